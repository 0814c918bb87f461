/*
 * Sets up the OMDRSC 3 variant: after the empty base constructor it sets the inherited fields,
 * calls initDbLabel once label and DBID are set, then runs the CD and system lookups.
 */
package prirato.applications;

import prirato.main.setupClass;

import tools.install.engines.Inimodifier;

public class setup_OMDRSC3
    extends setup_OMDRSC {

  public setup_OMDRSC3(setupClass inst, Inimodifier iniHandler) {
    super(inst, iniHandler);

    infPath = "[OMDRSC 3]";
    checkForSliceInstall(inst, iniHandler);
    label = "OMDRSC";
    runTime = 20;
    MsgTable = "rbs_omam";
    dependWarning = OK;
    m_strLabelInSil = "rac";
    DBID = 16;

    initDbLabel();

    getAppInfoOnCD(inst, iniHandler);
    getAppInfoOnSystem(inst);

  }
}
