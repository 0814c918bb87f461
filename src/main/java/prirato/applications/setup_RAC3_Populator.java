/*
 * Sets up the RAC populator entry for the "[Drac 3 Populator]" section; install and uninstall are
 * inherited from setup_RAC_Populator.
 */
package prirato.applications;

import prirato.main.setupClass;

import tools.install.engines.Inimodifier;

/**
<em><strong>RAC3 Populator</strong></em>
*/
public class setup_RAC3_Populator extends setup_RAC_Populator {

    /**
    * Constructor.
    * @param sc setupClass object
    * @param inimod INI modifier
    */
    public setup_RAC3_Populator (setupClass sc, Inimodifier inimod) {
        super();
        infPath = "[Drac 3 Populator]";


        checkForSliceInstall (sc, inimod);

        label  = "rac3populator";
        MsgTable = "rbs_rac3populator";
        runTime = 300;
        m_strLabelInSil = "rac";
        DBID = 51;
       	// Called once DBID holds 51, and before the CD and system info lookups.
       	initDbLabel();
        getAppInfoOnCD (sc, inimod);
        getAppInfoOnSystem (sc);

    }
}
