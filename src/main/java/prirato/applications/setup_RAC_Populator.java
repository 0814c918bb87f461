package prirato.applications;

import prirato.main.setupClass;

/**
<em><strong>RAC Populator</strong></em>
*/
public class setup_RAC_Populator extends setup_App  {
    //install procedure
    public void install (setupClass sc) {
        if (sc.isLinux()) {
            installOnLinux (sc);
        } else {
            installOnWindows (sc);
        }
    }

    //uninstall procedure
    public void unInstall () {
        uninstallWinApp (m_strUninstallString, true);
    }

    private void installOnLinux (setupClass sc) {
        // On Linux the script runs only when PriratoInstall is true; otherwise install does nothing.
        if (sc.PriratoInstall == true) {
            String scriptPath = sc.PriratoCD+"/"+appRunLinux ;
            applinux ("sh " + scriptPath, null ,sc);
        }
    }

    private void installOnWindows (setupClass sc) {
        // PriratoCD, appRunNT and appArgNT are joined with no separators. The quoted tail passes
        // INSTALLDIR with escaped inner quotes, /qn, and a verbose log named racpop.log in the
        // temp dir.
        String strExe = sc.PriratoCD  + appRunNT + appArgNT +
		        "\"" +
		        "INSTALLDIR=\\\"" + sc.PriratoDrive + sc.PriratoPath + Path + "\\\" /qn " +
		        " /L*v "+sc.SystemDrive+sc.PriratoTempDir+"\\racpop.log" +
		        "\"";
        appRun ( strExe, true, true, sc );
    }
}
