/*
 * Sets up the snap-in node for a management station: fixed labels, CD and system info, then the
 * check path taken from appcheckNT. Off Linux and Windows 9x it reads the installed version from
 * the registry.
 */
package prirato.applications;

import prirato.main.setupClass;

import tools.install.engines.Inimodifier;
import tools.install.engines.OMARegistry;

/**
 * This class handles the installation of the ActiveDirectory Snap-in
 * on a management station.
 */
public class setup_ADPluginStation extends setup_ADPlugin {

    public setup_ADPluginStation(setupClass setup_class, Inimodifier inimodifier)
    {
        super();
        m_sTreeDisplay = setup_class.getString("rbs_treemgmtadplugin");
        MsgTable = "rbs_1120";
        dependWarning = OK;
        runTime = 60;
        label = "[ActiveDirectory Snap-in]";
        infPath = "[ADPlugin]";
        DBID = -1;

        checkForSliceInstall(setup_class, inimodifier);
        getAppInfoOnCD(setup_class, inimodifier);
        getAppInfoOnSystem(setup_class);
        setADPluginCheckPath();

        // On Linux and Windows 9x no registry read happens, so the installed flags are not changed
        // here.
        if(!setup_class.isLinux() && !setup_class.isWindows9x()) {

            OMARegistry oRegistry = new OMARegistry(4,
                            "SOFTWARE\\Dell Computer Corporation\\OpenManage\\ActiveDirectory Snap-in", null);

            try {
                String sValue = oRegistry.getStringValue("CurrentVersion");
                m_bIsInstalled = true;
                m_bUninstallSelection = true;
                System.out.println("ActiveDirectory Snap-in is installed.");
                // compareTo is an exact, case-sensitive match; an equal CD version only raises a
                // WARNING with the rbs_1120011 text and does not deselect the node.
                if (sValue.compareTo(sVersionOnCD) == 0)
                {
                    dependWarning = WARNING;
                    dependencyError = setup_class.getString("rbs_1120011");
                }
            }
            catch (Exception e)
            {
                // Any exception from the read, such as a missing key, marks the snap-in as not
                // installed and not selected for uninstall.
                System.out.println("ActiveDirectory Snap-in is NOT installed.");
                m_bIsInstalled = false;
                m_bUninstallSelection = false;
            }
        }
    }
}
