/*
 * Same setup as the RAC3 populator entry, but for the "[Drac 4 Populator]" section with DBID 50;
 * install and uninstall come from setup_RAC_Populator.
 */
package prirato.applications;

import prirato.main.setupClass;

import tools.install.engines.Inimodifier;

/**
<em><strong>RAC4 Populator</strong></em>
*/
public class setup_RAC4_Populator extends setup_RAC_Populator {

    /**
    * Constructor.
    * @param sc setupClass object
    * @param inimod INI modifier
    */
    public setup_RAC4_Populator (setupClass sc, Inimodifier inimod) {
        super();
        infPath = "[Drac 4 Populator]";


        checkForSliceInstall (sc, inimod);

        label  = "rac4populator";
        MsgTable = "rbs_rac4populator";
        runTime = 300;
        m_strLabelInSil = "rac";
        DBID = 50;
       	// Runs once DBID holds 50, ahead of the CD and system info reads.
       	initDbLabel();
        getAppInfoOnCD (sc, inimod);
        getAppInfoOnSystem (sc);

    }
}
