/*
 * Installs the instrumentation component and tracks whether a 4.x version is being upgraded. The
 * constructor sets that flag from the installed version on the system or, off Linux, from a
 * registry Version value. install hex-encodes the admin password and hands it to a Linux script or
 * a Windows installer. For an upgrade, preInstall saves the old ini files, removes the old version
 * with OMClean and marks two DLLs for deletion, and postInstall later deletes the saved files.
 * checkDataEngineDependency merges the data engine's dependency state into this one.
 */
package prirato.applications;

import prirato.install.setupISS;
import prirato.main.setupClass;

import tools.install.containers.OSFile;
import tools.install.engines.Inimodifier;
import tools.install.engines.OMARegistry;

public class setup_Disney_Node extends setup_App {

    public static boolean dis_CIM = true;

    public setupClass Prirato;
    private String sUsername = "root";
    /**
     * Admin password; setSNMPPassword replaces it, and it is hex-encoded into hPassword only when
     * install runs.
     */
    private String sPassword = "calvin";
    /**
     * True when a 4.x version is being upgraded; drives the saved-ini option and the preInstall
     * and postInstall work.
     */
    private boolean bOldVersionInstalled = false;
    private String hPassword;

    public setup_Disney_Node(setupClass setupinstance, Inimodifier inimodifier) {

        Prirato = setupinstance;
        m_sTreeDisplay = Prirato.getString("rbs_treemnoma");
        infPath = "[Instrumentation]";
        this.checkForSliceInstall(Prirato, inimodifier);

        dependWarning = DEPENDENCY;
        label = "Instrumentation";
        MsgTable = "rbs_disney";
        runTime = 900;
        m_strLabelInSil = "sa";

        DBID = 1;



	    /* machine-specific */
        getAppInfoOnCD(Prirato, inimodifier);   /* machine-specific information */

        /* shared */
        getAppInfoOnSystem(Prirato);   /* uninstall information */
	    getInfoFromSilFile(Prirato);   /* results from install silent file */

        // Either source is enough; the registry is read only when system info did not already show
        // 4.x, and never on Linux.
        if (m_strInstalledVersion != null && m_strInstalledVersion.startsWith("4.")) {
            bOldVersionInstalled = true;
            System.out.println("Disney 4.x is installed on the system.");
        }
        if(bOldVersionInstalled == false && ! Prirato.isLinux())
        {
        try
        {
            // Any failure opening or reading the key is swallowed and leaves the flag false.
            OMARegistry myRegistry = new OMARegistry( 4,"SOFTWARE\\Dell Computer Corporation\\Dell OMSA\\CurrentVersion", null ) ;
            String strDTVersion = myRegistry.getStringValue( "Version" );
            if ( strDTVersion.startsWith( "4." ) )
            {
                System.out.println("Disney 4.x is installed on the system.");

		bOldVersionInstalled = true;
            }
        }
        catch( Exception e )
        {
        }
        }

    }


    public void unInstall() {
            uninstallWinApp(m_strUninstallString, true);
    }


    public void install(String tempDir) {
	// Must come before either install path, since both embed hPassword; a password set after this
	// call has no effect on this run.
	hPassword = this.stringToHex(sPassword);

        if (Prirato.isLinux())
            this.installOnLinux();
        else
            this.installOnWindows(tempDir);



        return;
    }


    private void installOnLinux() {
        // Runs only when PriratoInstall is set, with the script and Linux source taken from the
        // shared instrumentation instance.
        if (Prirato.PriratoInstall)
        {
            String cmd = "sh " + Prirato.PriratoCD + "/" + Prirato.nodeDisney_Instance.appRunLinux;
            String[] paramlist = { "OM_CDROM_DIR=" + Prirato.PriratoCD + Prirato.nodeDisney_Instance.sLinuxSource ,
                                   "OM_ADMIN_PASSWORD=" + hPassword
                                 };
            this.applinux(cmd, paramlist, Prirato);
        }
    }


	private void installOnWindows(String tempDir) {
        String createishivefiles="";

        if ( bOldVersionInstalled ) {
            createishivefiles = " CP_USE_SAVED_IS4_INI_FILES=YES ";
        }

	    setupISS newISSFile = new setupISS(Prirato);

	    // The options file is written into tempDir first and then passed as CP_OPTIONS_FILE1;
	    // tempDir must end in a separator because file names are appended directly.
	    String mniniFile = tempDir + "isvcinst.opt";
	    newISSFile.Instrumentation_ManagedNode(mniniFile);

        this.appRun(Prirato.PriratoCD + this.appRunNT + " /s /v" + '"' +
            "/qn /l*v " + '\\' + '\"' + tempDir + "isvcinst.log" + '\\' + "\" " +
            "REINSTALL=ALL " +
            "REINSTALLMODE=vdmus " +
            "CP_ADMIN_PASSWORD=" + hPassword + " " +
            "CP_OPTIONS_FILE1=" + '\\' + '\"' + tempDir + "isvcinst.opt" + '\\' + '\"' +
            createishivefiles + '"', false, false, Prirato);
	}

    /**
     * Writes "0x" and then two lowercase hex digits per char, high nibble first, so "ab" gives
     * "0x6162" and an empty string gives "0x". A char above 0xFF yields an index over 15 and makes
     * charAt throw.
     */
    private String stringToHex(String s) {
        String retVal = "0x";
        final char byte2Hex[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                                 '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        String hexDigits = new String(byte2Hex);

        for(int i = 0; i < s.length(); i++) {
            retVal = retVal + hexDigits.charAt(s.charAt(i) >> 4) +
                hexDigits.charAt(s.charAt(i) & 0x0F);
        }
        return(retVal);
    }

    /**
     * Checks the dependency of Data Engine (Managed Node Software) with
     * the instrumentation. Ensures that dependency error is set properly.
     * @param dEngine  The handle of the Data Engine Setup Application.
     */
    public void checkDataEngineDependency(setup_App dEngine) {
        //if there's no instrumentation warning, but there is d-engine warning
        if(this.dependWarning == OK && dEngine.dependWarning != OK) {
            // This component takes the data engine's level and appends its message on a new line
            // when its own level is OK and the data engine's is not, or when its own is WARNING
            // and the data engine's is DEPENDENCY; otherwise nothing changes.
            this.dependWarning = dEngine.dependWarning;
            this.dependencyError = this.dependencyError + "\n" + dEngine.dependencyError;
        }

        else if (this.dependWarning == WARNING && dEngine.dependWarning == DEPENDENCY) {
            this.dependWarning = dEngine.dependWarning;
            this.dependencyError = this.dependencyError + "\n" + dEngine.dependencyError;
        }
    }

    public void preInstall(String tempDir) {

        // Only for a 4.x upgrade: the ini files are saved first, then OMClean removes 4.x with a
        // script chosen by whether the system is Windows .NET, logging to tempDir.
        if ( bOldVersionInstalled )
        {
	        this.appRun(Prirato.PriratoCD + Prirato.nodeDisney_Instance.sWindowsSource + "\\tools\\dciist32.exe command=inisavefiles", true, true, Prirato);

            System.out.println("Upgrade from Disney 4.x detected. Running omclean to remove Disney 4.x");
            if ( Prirato.isWindowsNET() )
            {
                this.appRun(Prirato.PriratoCD + "\\app\\class\\OMClean\\OMclean.exe /s /o /f" +
                "\"omclean_insw2k3.ini\" /l\"" + tempDir + "omclean_ins.log\"", true, true, Prirato);
            }
            else
            {
                this.appRun(Prirato.PriratoCD + "\\app\\class\\OMClean\\OMclean.exe /s /o /f" +
                "\"omclean_insw2k.ini\" /l\"" + tempDir + "omclean_ins.log\"", true, true, Prirato);
            }
            /* Mark files for deletion on reboot */
            OSFile osfile = new OSFile(Prirato.OMDBFilePath + Prirato.fileSeparator + "dcsmil32.dll");
            if( osfile.exists() == true )
                osfile.deleteOnReboot();
            osfile = new OSFile(Prirato.OMDBFilePath + Prirato.fileSeparator + "dcsupt32.dll");
            if( osfile.exists() == true )
                osfile.deleteOnReboot();
        }
    }


    public void postInstall(String tempDir) {
        /*
         * When old version is installed, delete the ini files
         * that were saved before the upgrade.
         */
        if ( bOldVersionInstalled ) {
		// Deletes the ini files that preInstall saved, so it belongs after the install that reused
		// them.
		this.appRun(Prirato.PriratoCD + Prirato.nodeDisney_Instance.sWindowsSource + "\\tools\\dciist32.exe command=inideletesavedfiles", true, true, Prirato);
        }
    }


    public boolean oldVersionInstalled() {
        return bOldVersionInstalled;
    }

    /**
     * Changes only sPassword; install must follow for the new value to be encoded.
     */
    public void setSNMPPassword( String pass ) {
    	sPassword = pass;
    }

    public String getSNMPPassword() {
    	return sPassword;
    }

    public String getUsername() {
        return sUsername;
    }
}
