/*
 * Installs the data engine component, and the static dis_SNMP switch decides whether SNMP set
 * operations are allowed on both platforms. The constructor loads CD, system and silent-file
 * information. On Linux, install runs a shell script with OM_ variables. On Windows NT/2000 it
 * first runs the instrumentation component's preInstall, then a silent installer with properties,
 * and on any other platform it does nothing.
 */
package prirato.applications;

import prirato.main.setupClass;

import tools.install.engines.Inimodifier;

public class setup_DataEngine_Node extends setup_App {
    /**
     * Static, so one value applies to every instance; the default of true allows SNMP sets.
     */
    public static boolean dis_SNMP = true;

    public setupClass Prirato;


    public setup_DataEngine_Node(setupClass setupinstance, Inimodifier inimodifier) {
        Prirato = setupinstance;
        infPath = "[DataEngine]";
        this.checkForSliceInstall(Prirato, inimodifier);
        dependWarning = DEPENDENCY;
        label = "OMDataEngine";
        MsgTable = "rbs_dataengine";
        runTime = 900;
        m_strLabelInSil = "de";

        DBID = 34;

	    /* machine-specific */
        getAppInfoOnCD(Prirato, inimodifier);   /* machine-specific information */

        /* shared */
        getAppInfoOnSystem(Prirato);   /* uninstall information */
	    getInfoFromSilFile(Prirato);   /* results from install silent file */
    }



    public void unInstall() {
            uninstallWinApp(m_strUninstallString, true);
    }



    public void install(String tempDir) {
        if (Prirato.isLinux())
	        installOnLinux();
        else if (Prirato.isWindowsNTOr2000())
            installOnWindows(tempDir);
    }

    private void installOnLinux() {
        String args = "";
        String cmd = "sh " + Prirato.PriratoCD + "/" + this.appRunLinux;
        if( dis_SNMP == true)
            args = "OM_ALLOW_SNMP_SETS=yes";
        else
            args = "OM_ALLOW_SNMP_SETS=no";
        // OM_ISVC_DIR points at the instrumentation component's Linux source, not this one's.
        String paramList[] = { "OM_CDROM_DIR=" + Prirato.PriratoCD + this.sLinuxSource ,
                                args,
                               "OM_ISVC_DIR=" + Prirato.PriratoCD + Prirato.nodeDisney_Instance.sLinuxSource};
        this.applinux(cmd, paramList, Prirato);
    }

    private void installOnWindows(String tempDir) {
        // Must run first: for a 4.x upgrade it saves the old ini files that
        // CP_USE_SAVED_IS4_INI_FILES below tells the installer to reuse.
        Prirato.nodeDisney_Instance.preInstall(tempDir);

        // Forward slashes are flipped, e.g. drive "C:" and path "/A/B" give "C:\A\B".
        String installdir = (Prirato.PriratoDrive + Prirato.PriratoPath).replace('/', '\\');
        String createishivefiles = "";
        String snmpsets;

        if ( Prirato.nodeDisney_Instance.oldVersionInstalled() )
            createishivefiles = " CP_USE_SAVED_IS4_INI_FILES=YES ";

        if( dis_SNMP == true)
            snmpsets = " CP_ALLOW_SNMP_SETS=YES ";
        else
            snmpsets = " CP_ALLOW_SNMP_SETS=NO ";

        // Everything after /v is one quoted argument, so the inner quotes around the log and
        // install paths are escaped as \"; tempDir is joined directly to denginst.log and must end
        // in a separator.
        this.appRun(Prirato.PriratoCD + appRunNT + " /s /v" + '"' +
        "/qn /l*v " + '\\' + '\"' + tempDir + "denginst.log" + '\\' + "\" " +
        "REINSTALL=ALL " +
        "INSTALLDIR=" + '\\' + '\"' + installdir + '\\' + '\"' + " " +
        "REINSTALLMODE=vdmus REBOOT=ReallySuppress " +
        snmpsets + createishivefiles + '"', false, true, Prirato);
    }

}
