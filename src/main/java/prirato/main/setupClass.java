/*
 * Runs a whole install or uninstall from one object built in main. The constructor parses the
 * command-line words into mode flags and checks for administrator or root rights. It then sets up
 * logging, builds the Swing frame (except for unattended Linux), and reads setup.inf. After that
 * it finds the database directory and drive and creates one setup_App object per component in a
 * shared list. From there it either runs the check, install or uninstall path with no GUI, ending
 * in AuExit.exit, or passes a starting page id to the frame. The instance is given to AuExit,
 * setupDCheck, setupStatus and uninstallStatus through their static Prirato fields, so its public
 * flags, paths and component objects are shared with them.
 */
package prirato.main;

import prirato.applications.AuBroadcomOMA;
import prirato.applications.AuIntelOMA;
import prirato.applications.AuNetstartNode;
import prirato.applications.AuNetstartStation;
import prirato.applications.Ihv_Node;
import prirato.applications.Ihv_Station;
import prirato.applications.Setup_StorageServices;
import prirato.applications.setup_ADPluginStation;
import prirato.applications.setup_App;
import prirato.applications.setup_BMC_Console;
import prirato.applications.setup_DataEngine_Node;
import prirato.applications.setup_Disney_Node;
import prirato.applications.setup_Drac3_Node;
import prirato.applications.setup_Drac3_Station;
import prirato.applications.setup_Drac4_Node;
import prirato.applications.setup_Drac4_Station;
import prirato.applications.setup_Drac_Node;
import prirato.applications.setup_Drac_Station;
import prirato.applications.setup_Ihv;
import prirato.applications.setup_LocalUpdate;
import prirato.applications.setup_MarbleNode;
import prirato.applications.setup_MarbleStation;
import prirato.applications.setup_OMA_Node;
import prirato.applications.setup_OlD;
import prirato.applications.setup_Sinatra_Station;
import prirato.applications.setup_Uninstall_Node;
import prirato.gui.PriratoFrame;
import prirato.gui.InstallErrorLog;
import prirato.gui.setupPage1;
import prirato.install.setupDCheck;
import prirato.install.setupStatus;
import prirato.uninstall.uninstallStatus;
import prirato.utility.AuExit;
import prirato.utility.AuUtility;
import prirato.utility.Debug;
import prirato.utility.DepCheck;
import prirato.utility.NTSecurity;
import prirato.utility.OSDepCode;
import prirato.utility.OSexception;
import prirato.utility.OmDependencyStatusLog;
import prirato.utility.OminstalLog;
import prirato.utility.OmstatusLog;

import dcominst.tools.OMDBJIntf;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.naming.AuthenticationException;
import javax.swing.JOptionPane;

import tools.install.engines.Inimodifier;
import tools.install.engines.OMARegistry;

/**
 * Almost all state is public instance fields, and this object is passed to every component
 * constructor and to several static Prirato fields, so defaults and field names here are visible
 * to all of those classes.
 */
public class setupClass {

	// Global Variables
	public static PriratoFrame priratoFrame;

	// Constants
	public static final int PAGE_GLOBAL			= 0;
	/**
	 * Page ids are not consecutive; each is only a key passed unchanged through Page to
	 * PriratoFrame.Page. The constructor starts on PAGE_GLOBAL, PAGE_LICENCE, PAGE_DEPENDENCY,
	 * PAGE_UNINSTATUS or PAGE_UNINSTALL, and CheckUpgradeFromOldPrirato moves to PAGE_REBOOT.
	 */
	public static final int PAGE_LICENCE		= 1;
	public static final int PAGE_INSTALLTYPE	= 2;
	public static final int PAGE_SYSTEMTYPE		= 3;
	public static final int PAGE_DESTPATH		= 4;
	public static final int PAGE_NODE			= 5;
	public static final int PAGE_STATION		= 6;
	public static final int PAGE_DEPENDENCY		= 10;
	public static final int PAGE_SUMMARY		= 50;
	public static final int PAGE_DESTINATION	= 99;
	public static final int PAGE_INFO			= 100;
	public static final int PAGE_QIG			= 200;
	public static final int PAGE_IHVNODE		= 300;
	public static final int PAGE_IHVSTATION		= 400;
	public static final int PAGE_REBOOT			= 2000;


	public static final int PAGE_ITACONFIG1		= 4000;
	public static final int PAGE_STATUS			= 6000;
	public static final int PAGE_UNATTEND		= 8000;   //For panel display in unattended.
	public static final int PAGE_UNINSTALLSUM   = 11000; //Display uninstall summary screen
	public static final int PAGE_UNINSTATUS		= 12000; //Display uninstall status screen.
    public static final int PAGE_INSTALLERROR   = 17000; //Display Install Error screen.


	public static final int PAGE_ITACONFIG2		= 500;
    public static final int PAGE_NSNODECONFIG   = 4600;
	public static final int PAGE_NSSTATIONCONFIG= 4500;
	public static final int PAGE_OMSACONFIG		= 5000;
	public static final int PAGE_MARBLECONFIG	= 5500;
	public static final int PAGE_STORAGECONFIG	= 5600;
	public static final int PAGE_UNINSTALL		= 9000;   //Display Maintab Screen.

	/**
	 * Values held in expNodeStation and tested by CheckUpgradeFromOldPrirato; setupUnattended
	 * always sets 1, the node type.
	 */
	public static final int INSTALLTYPE_NODE	= 1;
	public static final int INSTALLTYPE_STATION = 2;

	/**
	 * Static, so it holds the Date text taken at the top of the first constructor call.
	 */
	public static String	sStartTime			= "";


	/**
	 * PriratoLocale and Autrylang are set by supportedLanguages and set again in presetup to the
	 * same chosen locale; Autrylang prefers the translate.properties system property over the
	 * locale's language.
	 */
	public Locale			PriratoLocale;
	public String			Autrylang;

	// translate properties file resources
	ResourceBundle			table;

	// Controls
	private Locale			locale;
	private int				m_nCurrentPage		= PAGE_INSTALLTYPE;

	//It is used to display the content of log/trace file and is turn off for production....
	public boolean			PriratoDebug			= false;
	/**
	 * PriratoDebug is set by the "autrydebug" argument; when true, output is not sent to a file
	 * and cleanUp deletes nothing.
	 */
	public boolean			PriratoInstall		= true; // default: installer

	/**
	 * Starts as "C:\\" but setup replaces it with the first two characters of the database
	 * directory, e.g. "C:", and readSetupInf or cleanPreviousInstall may replace it again; install
	 * paths are PriratoDrive + PriratoPath.
	 */
	public String			PriratoDrive			= "C:\\";
	public String			SystemDrive			= "C:\\";		// location of windows directory
	public String			fileSeparator		= System
														.getProperty("file.separator");
	/**
	 * Replaced by readSetupInf with the [DestinationPath] entry chosen by OS and language, and
	 * overwritten by installdir= or by a previous install found in the database.
	 */
	public String			PriratoPath			= "\\Program Files\\Dell\\OpenManage";
	public String			PriratoPathSaved		= "";
	public String			PriratoTempDir		= "\\temp";
	/**
	 * Built once from the default drive; later changes to PriratoDrive do not update it.
	 */
	public String			hipTempFile			= PriratoDrive + PriratoTempDir
														+ "/hipchk.db";

	public boolean			PriratoCDWeb			= true;
	/**
	 * setSliceInstall sets this to false each time it runs.
	 */
	public boolean			PriratoSlice			= false;


	/**
	 * Set only by the first argument "dsa", which also turns on unAttend and the GUI.
	 */
	public boolean			Autrydsa			= false;

	/**
	 * When false, an unattended run is refused, and the unattended old-node upgrade exit (96)
	 * applies only while it is true.
	 */
	public boolean			AutryisServer		= true;
	public boolean			Autryis8GServer		= false;
	public boolean			SNMPinstalled		= false;
    private boolean         bIsTerminalServer   = false;

	public String			PriratoOEM			= "Dell Computer Corporation";
	/**
	 * The constructor compares this against two literal ids; with any other value, and not
	 * prepUnattend, auNetstartNode is excluded and unselected.
	 */
	public short			PriratoServerID		= 0;
	/**
	 * Prefix for the per-server "<id>.Version" key looked up first in setSliceInstall.
	 */
	public String			PriratoServerIDStr	= "";
	/**
	 * Result of DepCheck.spaceReq for PriratoDrive. checkSpace treats -1 as failure and 1 as
	 * enough space, matching the "1 - have enough space" log text. isValidDirectoryName sets it to
	 * 0 when spaceReq returns -1.
	 */
	public int				PriratoSize;
	/**
	 * os.name captured in presetup; every isXxx OS check compares against it, so those checks are
	 * only valid after presetup.
	 */
	public String			PriratoOS;

	public final int		PROCESSOR_ARCH_32	= 32;
	public final int		PROCESSOR_ARCH_64	= 64;
	public int       		ProcessorArch		= PROCESSOR_ARCH_32; // 32 or 64

	public boolean			PriratoCancel			= false;

	/**
	 * Root for setup.inf, the cleaner executable and relative sil file paths; isValidDirectoryName
	 * also refuses destinations that contain this path.
	 */
	public String			PriratoCD;
	public boolean			PriratoFinished		= false;
	/**
	 * setupUnattended sets 0; restoreExpressStateOfWarningObjects resets the Disney warnings only
	 * while it is 0.
	 */
	public int				PriratoExpressCustom	= 0;
	/**
	 * Current install type, one of INSTALLTYPE_NODE or INSTALLTYPE_STATION, read and written
	 * through get/setCurrentInstallType.
	 */
	private int				expNodeStation		= 1;

	// Java Swing Specific
	// J Panels
	/*
	 * if Prirato is running in silent mode, none of the JPanels are shown on any
	 * screen
	 */
	public boolean			unAttend			= false;
	/**
	 * Set with unAttend by "unattendcheckonly"; the run stops after dependency checks, copies the
	 * log and exits with the code from OmDependencyStatusLog.writeStatus.
	 */
	public boolean			checkOnly			= false;
	/**
	 * Used here only after an unattended uninstall, and only when at least one application was
	 * removed.
	 */
	public boolean			b_autoReboot		= false;
	/**
	 * Cleared by "clionly"; in unattended mode false also forces no web server start on reboot and
	 * no desktop icon.
	 */
	public boolean			b_installWebServer  = true;
	public boolean			b_iconOnDeskTop		= true;
	public boolean			b_startWebServerOnReboot = true;
	public boolean			b_installCIM        = true;
	/**
	 * The Marble flags are pushed into nodeMarble_Instance only in unattended mode, inside
	 * CreatOpenManageObjects.
	 */
	private boolean			b_MarbleConsole		= true;
	private boolean			b_MarbleLDM			= true;
	public boolean			b_MarbleUFD			= false;
	private boolean			b_ADPluginConsole	= true;
	/**
	 * Decides whether the constructor runs setupUnattended or opens a page. ParseArguments sets it
	 * true for no arguments, for "showgui" and for every first argument except "unattend",
	 * "unattendcheckonly" and "unatunin". The constructor forces it false for unattended Linux and
	 * when the frame cannot be built.
	 */
	public boolean			b_displayGUI		= false;
	public boolean			b_SilFilePresented	= false;
	public boolean			b_disneySNMPWrite	= true;

	/**
	 * Path from sil=; verifySilFile may rewrite it to lie under PriratoCD when the given file is
	 * not found.
	 */
	public String			strSilFile			= "";
	public String			logfile				= "";
	/**
	 * Full path from installdir=; readSetupInf splits its first two characters off as the drive.
	 */
	private String			installdir			= "";
	/**
	 * Value of pwd=; passed to nodeDisney_Instance.setSNMPPassword only in unattended mode and
	 * only when non-empty.
	 */
	private String			strDisneyPassword	= "";

	private boolean			bNTwithoutSP6		= false;

	/**
	 * Set by "forceinstall" and passed to OminstalLog.SetOutputFile in the constructor.
	 */
	public boolean			bForceInstall		= false;
	public boolean			b_ByPassSystemCheck = false;
	public boolean			bRebootRequired		= true;
    /**
     * Both are filled right after setup() by UpgradingFromOldPriratoNode and
     * UpgradingFromOldPriratoStation; they are read by CheckUpgradeFromOldPrirato and by the
     * constructor's unattended exit 96.
     */
    public boolean          m_bUpgradingFromOldPriratoNode    = false;
    public boolean          m_bUpgradingFromOldPriratoStation = false;
	/**
	 * When true, output-log setup, the NetStart exclusion and the downgrade block are skipped.
	 * setup also returns before its Linux and database steps, and remote drives pass
	 * isValidDirectoryName.
	 */
	public boolean 			prepUnattend = false;
	/**
	 * True on Linux, or once cleanPreviousInstall has taken the path of a previous install from
	 * the database.
	 */
	private boolean			bDestinationPathIsSet = false;


	public OSDepCode		OSDCode;
	public boolean			rtdnode = false;
	public boolean			rtdstation = false;

	/**
	 * UnattendUninstall comes from "unatunin", and unInstall comes from "uninstall", which needs a
	 * path and an image path after it.
	 */
	public boolean 			UnattendUninstall = false;
	public boolean 			unInstall = false;

	public String 			OMInstPath ;
	/**
	 * Windows directory on Windows or "/etc" on Linux; its first two characters give PriratoDrive
	 * and the drive for the launch marker file.
	 */
	public String 			OMDBFilePath;
	public String 			OMDBFileName = "ominstal.db";

    /**
     * The four version strings are reset and refilled by setSliceInstall: the CD values come from
     * setup.inf and the HD values from the install database.
     */
    public String OMSAVersionOnCD;
    public String PriratoVersionOnCD;
    public String PriratoVersionOnHD;
    public String OMSAVersionOnHD;

    /**
     * Set only by setSliceInstall from the CD/HD comparison and the database status values.
     */
    public boolean newerOMSAVersionONCD = false;//default value is false
    public boolean sameOMSAVersionONCD = false;//default value is false
    public boolean badOMSAVersionONHD = false; // default value is false.
	public boolean bUninstallEverything = true; // default value is true


	// x-tream PriratoI Components
	public setup_OMA_Node				nodeOMA_Instance;
	/**
	 * Each component object is null until CreatOpenManageObjects builds it with this instance and
	 * the setup.inf reader.
	 */
	public Setup_StorageServices		nodeOMSS_Instance;
	public setup_MarbleNode				nodeMarble_Instance;
	public setup_MarbleStation			stationMarble_Instance;
	public setup_ADPluginStation		stationADPlugin_Instance;
	public setup_Sinatra_Station		stationSinatra_Instance;
	public AuNetstartStation                auNetstartStation;
	public AuNetstartNode                   auNetstartNode;

	public setup_Disney_Node			nodeDisney_Instance;
	public setup_DataEngine_Node		nodeDataEngine_Instance;
	public setup_Drac_Node				nodeDrac_Instance;
	public setup_Drac_Station			stationDrac_Instance;
	public setup_Drac3_Node				nodeDrac3_Instance;
	public setup_Drac3_Station			stationDrac3_Instance;
	public setup_Drac4_Node             nodeDrac4_Instance;
	public setup_Drac4_Station          stationDrac4_Instance;
	public setup_OlD					stationOld_Instance;
	public setup_LocalUpdate			nodeLocalUpdate_Instance;
	public setup_Ihv					Ihv_Instance;
	public setup_Uninstall_Node		nodeUninstall_Instance;
	public AuIntelOMA					nodeIntelOMA_Instance;
	public AuBroadcomOMA				nodeBroadcomOMA_Instance;
	public setup_BMC_Console			stationBMCConsole_Instance;

	/**
	 * Raw List of setup_App in the fixed order of CreatOpenManageObjects; every loop over it casts
	 * each element back to setup_App.
	 */
	public List					applications;

	// GUI Error
	public InstallErrorLog instErrLog;



	/**
	 * Defaults to true and is set false only by the "unatunin" argument.
	 */
	public boolean						uninstallingFromAddRemove = true;
    //Global variable which decides whether uninstall is called from Add/Remove
      //programs Or from "Uninstall" link in "ProductID""0" folder
    public int uninstallon = 0;
    //Global variable which will be useful while uninstalling, depending on whether
      //trying to uninstall Prirato from Add/Remove programs Or
      //or from "Uninstall" link in "ProductID""0" folder

    public int currentPage= 0;

    public boolean systemSupportsDrac2 = false;

	/**
	 * presetup must run first. It sets PriratoOS and the resource table, which the OS checks and
	 * getString below rely on. Setup failures exit with 99.
	 */
	public setupClass(String args[]) {
	   // Initialize start time of this installation.
		sStartTime = (new Date()).toString();

		//run this code to setup group of members
		presetup();

	   	// Parse the arguments to get the command line options.
		ParseArguments(args);
		// Only os.name "Windows NT" or a name starting "Windows 200" (any case) gets the
		// administrator check, and only "Linux" gets the root check; other systems skip both. A
		// failed check removes the launch window, shows or prints the message, and exits with 99.
		if (System.getProperty("os.name").equalsIgnoreCase("Windows NT") ||
            System.getProperty("os.name").toLowerCase().startsWith("Windows 200".toLowerCase()))
		{
			// isAdministrator may throw AuthenticationException, which is handled the same as a
			// false result.
			NTSecurity ntUser = new NTSecurity();
            try{
				if (ntUser.isAdministrator()){
					//user is admininstrator
				}else {
					//user is not an admininstrator
					//invalid user id error message is needed
					destroyLaunchWindow();
					JOptionPane
							.showMessageDialog(
					    		priratoFrame,
					    		getString("User_not_administrator"),
					    		getString("rbs_application"),
					    		JOptionPane.ERROR_MESSAGE
					    		);

			    	AuExit.exit(99);

				}
            }catch (AuthenticationException e1){
            //user is not an administrator
				destroyLaunchWindow();
				JOptionPane
						.showMessageDialog(
				    		priratoFrame,
				    		getString("User_not_administrator"),
				    		getString("rbs_application"),
				    		JOptionPane.ERROR_MESSAGE
				    		);

		    	AuExit.exit(99);
			}
		}
		else if(System.getProperty("os.name").equalsIgnoreCase("Linux")){
			if (!System.getProperty("user.name").equalsIgnoreCase("root")){
			//	invalid user id error message is needed
				destroyLaunchWindow();
				if(unAttend)
				{
					System.err.println(getString("User_not_administrator"));
				}
				else
				{
					JOptionPane
							.showMessageDialog(
					    		priratoFrame,
					    		getString("User_not_administrator"),
					    		getString("rbs_application"),
					    		JOptionPane.ERROR_MESSAGE
					    		);
				}
	    		AuExit.exit(99);
			}
	    }

	     //Initialize output log file based on unattended and check only.
        if(!prepUnattend){
            // Skipped for prepUnattend; the first argument tells the log setup whether this run is
            // either kind of uninstall.
            OminstalLog.SetOutputFile(UnattendUninstall || unInstall, bForceInstall, this);
		}
    	// From here on AuExit holds this instance, so later exits can reach its state.
    	AuExit.Prirato = this;

        // Direct Output Streams to File if we're not in Debug Mode
		if (!PriratoDebug){
			Debug.SetDebugToFile();
		}

		System.out.println("OS: " + PriratoOS);
		System.out.println("OS version: " +
			System.getProperty("os.version"));
		// Unattended Linux is the only case with no frame; unattended Windows still builds
		// PriratoFrame, which the dialogs below use as parent.
		if(unAttend && isLinux())
		{
			System.out.println("Unattended Install on Linux.");
			b_displayGUI = false;
		}
		else{
			try {
				priratoFrame = new PriratoFrame(this);
			} catch (Exception e) {
				// Should we not display this if silent?
				b_displayGUI = false;
				OminstalLog.write(this.getString("rbs_displayerror"));
				System.out.println();
				// A frame that cannot be built is logged and ends the run through
				// fatalPriratoException with exit 99.
				fatalPriratoException(e);
			}

			// this method sets the actual values
			priratoFrame.setFrameAttributes();

			priratoFrame.getContentPane().setLayout(new BorderLayout());
			priratoFrame.getContentPane().add("Center", priratoFrame.m_JPanel);
		}
		// setup must come after ParseArguments, because it reads unInstall, UnattendUninstall,
		// prepUnattend and installdir, and after the frame, which its error dialogs use as parent.
		setup();


		// Both checks return false at once on Linux and Windows 9x and otherwise read version
		// strings from the registry.
		m_bUpgradingFromOldPriratoNode = UpgradingFromOldPriratoNode();
        m_bUpgradingFromOldPriratoStation = UpgradingFromOldPriratoStation();

       	// An unattended node install on a server with old node components found is stopped with
       	// exit 96; in check-only mode the log is first closed and copied.
       	if (unAttend && m_bUpgradingFromOldPriratoNode && AutryisServer ){
       		OminstalLog.writeDependencyMsg(this.getString("rbs_nodeupgradeunattend"));
			if(checkOnly)
			{
				OminstalLog.CloseFile();
				OminstalLog.CopyFileForDependecyCheckOnly();
			}
        	AuExit.exit(96);
		}

        if (b_displayGUI){
            priratoFrame.setTitle(getString("rbs_application"));
        }
        else{
            System.out.println("Unattended Install/uninstall without any GUI.");
        }
		//neuters the NetStart component
		if (PriratoServerID != 292 && PriratoServerID != 315 && !prepUnattend){
			auNetstartNode.setNotIncluded();
			auNetstartNode.setCurrentSelection(false);
			auNetstartNode.setDefaultSelection(false);
		}

		//fail if it not a valid server type for running unattended.
		if (unAttend && (!AutryisServer || isWindows9x()) ){
			destroyLaunchWindow();
      		OminstalLog.write("Cannot install any applications on this system.");
			if (b_displayGUI) {
				JOptionPane.showMessageDialog(priratoFrame,
					"Cannot install any applications on this system.",
					getString("rbs_application"),
					JOptionPane.ERROR_MESSAGE);
			}
			if (checkOnly)
			{
				// Need to get the rtdepcheck file out
				OminstalLog.CloseFile();
				OminstalLog.CopyFileForDependecyCheckOnly();
      			AuExit.exit(OmDependencyStatusLog.writeStatus(this));
			}
			else
			{
      			AuExit.exit(99);
			}
		}

		/*
		 * launch the first screen.
		 */
		if(b_displayGUI == false) {
			//if installing unattended
            try {
            	// Each path through setupUnattended ends in AuExit.exit, and any exception becomes
            	// fatalPriratoException with exit 99.
            	setupUnattended();
            } catch (Exception e) {
		    	fatalPriratoException(e);
            }
		} else if(unInstall == true) {
			// An interactive uninstall opens the uninstall tab only when node or station
			// components are installed and not just ITA. Otherwise it uninstalls with no GUI,
			// marks the database directory for deletion on reboot, and exits with 0.
			if((isNodeInstalled() || isStationInstalled() ) &&	!isOnlyITAInstalled() ){
				Page(PAGE_UNINSTALL);
			}else{
				this.UnattendUninstall = true;
				uninstallStatus.Prirato = this;
				uninstallStatus.noGUI = true;
				try {
					uninstallStatus.runJavaUninstall();
				} catch (Exception e) {
					fatalPriratoException(e);
				}

				uninstallon = 1;
				//mark this file for deleting  during reboot
				uninstallStatus.createFileAndMarkForDeleteOnReboot(this.OMDBFilePath, "uninstall");
		    	AuExit.exit(0);
			}
		}else if (UnattendUninstall == true) {
			// The remaining start pages are chosen in this priority: unattended uninstall status,
			// then unattended dependency page (reached only with showgui), then licence for
			// prepUnattend, else the first global page.
			Page(PAGE_UNINSTATUS);
		} else if (unAttend == true) {
            Page(PAGE_DEPENDENCY);
        } else if (prepUnattend){
            Page(PAGE_LICENCE);
		} else {
			Page(PAGE_GLOBAL);
        }

		// Start GUI.
		priratoFrame.pack();
		priratoFrame.screenSizeLocation();
		priratoFrame.show();
		System.out.println("After Show");

		// SPLASH SCREEN: we are launched so we remove the waiting window
		destroyLaunchWindow();
	}


//	silent install/uninstall is done from the below method.
	private void setupUnattended(){
		// The launch marker is created first so the launcher window goes away before the long
		// checks start.
		destroyLaunchWindow();
		// The static Prirato and noGUI fields must be set before any static setupDCheck call,
		// since those calls work on this instance.
		setupDCheck.Prirato = this;
		setupDCheck.noGUI = true;

		// Unattended uninstall runs entirely here and exits with 0, after an optional reboot
		// request.
		if( UnattendUninstall ) {
			uninstallStatus.Prirato = this;
			uninstallStatus.noGUI = true;
			uninstallStatus.runJavaUninstall();
            // A reboot is requested only when autoreboot was given and at least one application
            // was removed; the log is closed first.
            if (this.b_autoReboot && uninstallStatus.unInstalledAnApp)
            {
                OminstalLog.CloseFile();
				setupStatus.Prirato = this;
				setupStatus.rebootSystem();
            }
			AuExit.exit(0);
		}
		//unattended uninstall has exited by this point.
		if(isLinux()){
			setupDCheck.LinuxPrepSystemDiscovery();
			System.err.println("Checking Dependencies...");
			setupDCheck.LinuxRunCheckSystem();
      	}else {
			setupDCheck.WinPrepSystemDiscovery();
			setupDCheck.MnNodeRunCheckSystem();
		}

		setupDCheck.verifyAll(true);


		// Check-only runs stop right after verification, with the dependency log copied and the
		// status code as exit value.
		if( checkOnly ) {
			OminstalLog.CloseFile();
			OminstalLog.CopyFileForDependecyCheckOnly();
      		AuExit.exit(OmDependencyStatusLog.writeStatus(this));
		}

		// After the upgrade check, the run is forced to an express node install: expNodeStation 1
		// is INSTALLTYPE_NODE and PriratoExpressCustom 0 is the express mode.
		setupDCheck.checkForOMSAUpgrade();
		expNodeStation = 1;
		PriratoExpressCustom = 0;

		// If no node component is selected after the checks, nothing can be installed and the run
		// exits with 99.
		if( !nodeExpressInstallIsValid()){
			if(isLinux()){
				System.err.println("Setup cannot install/upgrade any applications.  Please view the file /var/log/ominstal.log for more information.");
			}
			OminstalLog.write("Setup cannot install/upgrade any applications.");
      		AuExit.exit(99);
		}
		setupStatus.Prirato = this;
		setupStatus.noGUI = true;
		if(isLinux()){
			System.err.println("Installing...");
		}

		// setAppsToInstall must run before installApplications; a finished install exits with 0.
		setupStatus.setAppsToInstall();

		setupStatus.installApplications();

		AuExit.exit(0);
	}


	/**
	 * The whole run happens inside the constructor; main keeps no reference to the object.
	 */
	public static void main(String args[]) {
		new setupClass(args);
	}

	/**
	 * Reads every argument as an option word or a key=value pair, in any position and ignoring
	 * case for option words. Only args[0] sets the run mode. A key=value pair with an empty value
	 * exits with 99.
	 */
	private void ParseArguments(String args[]){
		for(int i=0; i<args.length; i ++) {
			if (args[i].equalsIgnoreCase("autrydebug"))
				PriratoDebug = true;
			if (args[i].equalsIgnoreCase("noinstall"))
				PriratoInstall = false;
			if (args[i].equalsIgnoreCase("autoreboot"))
				b_autoReboot = true;
			// The value is everything after the first '=', so "pwd=a=b" gives "a=b".
			if (args[i].startsWith("pwd=") ){
				int nPos = args[i].indexOf('=');
				if ( nPos >  0 ){
					strDisneyPassword = args[i].substring(nPos+1);
					strDisneyPassword.trim();
					if ( strDisneyPassword.length() <= 0 ){
						AuExit.exit(99);
					}
				}else{
					AuExit.exit(99);
				}
			}
			// Surrounding whitespace and one pair of quotes are stripped, so sil="C:\\opts.ini"
			// gives C:\\opts.ini.
			if (args[i].startsWith("sil=")){
				int nPos = args[i].indexOf('=');
				if ( nPos >  0 ){
					b_SilFilePresented = true;
					strSilFile = args[i].substring(nPos+1);
					strSilFile = strSilFile.trim();
					if ( strSilFile.length() <= 0 ){
						AuExit.exit(99);
					}
					strSilFile=trimquotes(strSilFile);
				}else{
					AuExit.exit(99);
				}
			}
			// The file name goes to both status logs at once, before any log is opened.
			if (args[i].startsWith("logfile=")){
				int nPos = args[i].indexOf('=');
				if ( nPos >  0 ){
					logfile = args[i].substring(nPos+1);
					logfile = logfile.trim();
					if ( logfile.length() <= 0 ){
						AuExit.exit(99);
					}
					logfile=trimquotes(logfile);
                    OmDependencyStatusLog.setFileName(logfile);
					OmstatusLog.setFileName(logfile);
				}else{
					AuExit.exit(99);
				}
			}
			// Quotes are stripped the same way as sil=; the path is checked later in readSetupInf.
			if (args[i].startsWith("installdir=")){
				int nPos = args[i].indexOf('=');
				if ( nPos >  0 ){
					installdir = args[i].substring(nPos+1);
					installdir = installdir.trim();
					if ( installdir.length() <= 0 ){
						AuExit.exit(99);
					}
					installdir=trimquotes(installdir);
				}else{
					AuExit.exit(99);
				}
			}
			if (args[i].equalsIgnoreCase("clionly"))
				b_installWebServer = false;
			if (args[i].equalsIgnoreCase("noicon"))
				b_iconOnDeskTop = false;
			if (args[i].equalsIgnoreCase("noweb"))
				b_startWebServerOnReboot = false;
			if (args[i].equalsIgnoreCase("nocim"))
				b_installCIM = false;
			if (args[i].equalsIgnoreCase("nosnmpwrite"))
				b_disneySNMPWrite = false;
			if (args[i].equalsIgnoreCase("noamconsole"))
				b_MarbleConsole = false;
			if (args[i].equalsIgnoreCase("noamldm"))
				b_MarbleLDM = false;
			if (args[i].equalsIgnoreCase("amufd"))
				b_MarbleUFD = true;
			if (args[i].equalsIgnoreCase("bypass"))
				b_ByPassSystemCheck = true;
			if (args[i].equalsIgnoreCase("noadplugin"))
				b_ADPluginConsole = false;
			if (args[i].equalsIgnoreCase("showgui"))
				b_displayGUI = true;
			if (args[i].equalsIgnoreCase("forceinstall"))
				bForceInstall = true;
		}

		//seting default for unattended and unattended uninstall.
		if(args.length < 1) {
				unAttend = false;
				prepUnattend = false;
				Autrydsa     = false;
				UnattendUninstall = false;
				b_displayGUI = true;
		}else{
				// The mode comes only from the first word, so "autoreboot unattend" is an
				// interactive GUI run with autoreboot set, while "unattend showgui" is unattended
				// with the GUI shown.
				if( args[0].equalsIgnoreCase("rtdnode")) {
					rtdnode = true;
					b_displayGUI = true;
					return;
				}else if( args[0].equalsIgnoreCase("rtdstation")) {
					rtdstation = true;
					b_displayGUI = true;
					return;
				} else if (args[0].equalsIgnoreCase("dsa")){
					Autrydsa   = true;
					unAttend   = true;
					b_displayGUI = true;
					return;
				} else if( args[0].equalsIgnoreCase("unattend")) {
					unAttend = true;
				} else if( args[0].equalsIgnoreCase("unattendcheckonly")) {
					unAttend = true;
					checkOnly = true;
				}else if(args[0].equalsIgnoreCase("prepUnattend")) {
					prepUnattend = true;
					b_displayGUI = true;
				} else if( args[0].equalsIgnoreCase("unatunin")) {
					UnattendUninstall = true;
					uninstallingFromAddRemove = false;
				} else if( args[0].equalsIgnoreCase("uninstall")) {
					b_displayGUI = true;
					// "uninstall" needs two more arguments: args[1] becomes OMInstPath and args[2]
					// is passed to setupPage1.setImgpath; fewer arguments exit with 1.
					if (args.length < 3) {
						System.out.println("Error in args");
						AuExit.exit(1);
					}
					unInstall = true;
					OMInstPath = args[1];
					setupPage1.setImgpath(args[2]);
				} else{
					b_displayGUI = true;
				}
		}
	}

	/**
    * Signals the launcher to remove its window by creating the appcdready.txt file.
    */
   public void destroyLaunchWindow() {
   		// Uninstall runs create no marker.
   		if(!unInstall) {
			String sMarkerFile = "";
			if ( System.getProperty("os.name").equalsIgnoreCase("Linux")){
				sMarkerFile = "/var/log/appcdready.txt";
			}
			else if(OMDBFilePath != null)
			{
				// The marker goes to the root of the Windows directory's drive, e.g. "C:\\WINDOWS"
				// gives "C:\\appcdready.txt".
				sMarkerFile = OMDBFilePath.substring(0,2) + "\\appcdready.txt";
			}
			else {
				// Before setup has found the database directory, for example during the
				// administrator check, Windows uses drive C:.
				sMarkerFile = "C:\\appcdready.txt";
			}

			// An empty file is created (an existing one is emptied); an error is only printed and
			// the run goes on.
			try{
				File fileHandle = new File(sMarkerFile);
				FileOutputStream fos = new FileOutputStream(fileHandle);
				fos.close();
			}catch(IOException e){
				System.out.println("Error occured while creating file appcdready.txt");
			}
		}
   }

	/**
	 * Needs priratoFrame, so it may only be called on paths where the constructor built the frame.
	 */
	public void Page(int nPage) {
		System.out.println("setupClass.java: Page");
		priratoFrame.Page(nPage);
	}

	/*
	 *	Presetup is used for OS check
	 *	language check
	 * 	etc
	 */
	private void presetup() {

		PriratoOS = System.getProperty("os.name");

		// supportedLanguages may swap the default locale for English, and it loads the resource
		// table that getString uses.
		locale = java.util.Locale.getDefault();
		locale = supportedLanguages(locale);

		PriratoLocale = locale;

		Autrylang = System.getProperty("translate.properties", locale
				.getLanguage());
	}

	/*
	 *	Used to setup global variables
	 *  Prepares path values.
	 */
	private void setup() {
		//Create OSDepCode object for OS Specific Check
		try {
			// An OS that OSDepCode rejects ends the run with exit 99 after the message.
			OSDCode = new OSDepCode(this, PriratoOS, locale);
		} catch (OSexception s) {
			destroyLaunchWindow();
			JOptionPane.showMessageDialog(priratoFrame, "This Operating System is not supported !", getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
			AuExit.exit(99);
		}
		// get cd drive
		OSDCode.FileSystem();

		Inimodifier ini = null;
		try {
			// setup.inf is read from PriratoCD/app/setup.inf. A missing file or an empty [CDINFO]
			// Version stops an install with 99, while an uninstall continues with ini possibly
			// null.
			ini = new Inimodifier(
					PriratoCD + fileSeparator + "app" + fileSeparator + "setup.inf" );
		}catch(Exception e){
			System.out.println("Setup failed to find the setup.inf file.");
		}

		if((ini == null) || ini.getEntry("[CDINFO]", "Version").length() == 0)
		{
			if(!unInstall && !UnattendUninstall)
			{
				destroyLaunchWindow();
				JOptionPane
					.showMessageDialog(
							priratoFrame,
							"Setup failed to locate the setup.inf file. Installation cannot continue.",
							getString("rbs_alert"),
							JOptionPane.ERROR_MESSAGE);
				AuExit.exit(99);
			}
		}
		// The database directory is "/etc" on Linux; on Windows it is the Windows directory, read
		// from the windir value and then from NTSecurity if that fails.
		if (  isLinux()){
			OMDBFilePath = "/etc";
		}
		else{
			String sPathToDatabase = null;

			// get path using OMA Registry
	      if ( isWindowsNTOr2000() ){
				OMARegistry oReg = new OMARegistry();
				sPathToDatabase = oReg.getEnv("windir");
				if (sPathToDatabase != null){
					OMDBFilePath = sPathToDatabase;
					System.out.println("setupClass: Using OMARegistry setting OMDBFilePath to: " + sPathToDatabase);
				}
			}

			// if not nt, or, oma registry failed
			if (sPathToDatabase == null){
				// Reached on non-NT Windows or when the windir lookup gave null; the result is
				// printed even when null.
				NTSecurity oNTSecurity = new NTSecurity();
				sPathToDatabase = oNTSecurity.windowsDirectory();
				if (sPathToDatabase != null){
					OMDBFilePath = sPathToDatabase;
				}
				System.out.println("setupClass:Using NTSecurity setting OMDBFilePath to: " + sPathToDatabase);
			}

			// Without a Windows directory there is no drive or database path, so the run stops
			// with 99.
			if (null == OMDBFilePath) {
            	destroyLaunchWindow();
				System.out.println("Setup was unable to locate the windows directory.");
				OminstalLog.write("Setup was unable to locate the windows directory.");
           		JOptionPane.showMessageDialog(priratoFrame, "Setup was unable to locate the windows directory. Installation cannot continue.", getString("rbs_application"), JOptionPane.ERROR_MESSAGE);
				AuExit.exit(99);
			}

			try {
				// For example "C:\\WINDOWS" gives PriratoDrive and SystemDrive "C:". Any exception
				// here is swallowed, which leaves the defaults and the earlier PriratoSize.
				PriratoDrive = OMDBFilePath.substring(0,2) ;
				SystemDrive = PriratoDrive ;
				System.out.println("Using OMDBFilePath to set PriratoDrive = " + PriratoDrive);
				DepCheck dc = new DepCheck();
				PriratoSize = dc.spaceReq(PriratoDrive);
				System.out.println("System Info : <Free Space;1 - have enough space> =" + PriratoSize);
				System.out.println("System Info : <Target Path> =" + PriratoDrive + PriratoPath);
	        } catch (Exception ex) {
			}

			//Check whether the installer folder (holding ominstal.db) is writable.
			if(isWindowsNTOr2000()){
			    // Only an existing installer folder is tested; a file that cannot be created and
			    // closed there stops the run with 99, and the test file is deleted on success.
			    String installerFolderPath = OMDBFilePath + "\\installer";
			    String installerCheckFile = installerFolderPath + "\\omcheck.txt";
			    File fileInstallerFolder = new File(installerFolderPath);
			    if(fileInstallerFolder.isDirectory()){
			        boolean bValidInstallDirectory = false;
					try{
					    File fileCheckFile = new File(installerCheckFile);
					    FileOutputStream fos = new FileOutputStream(fileCheckFile);
				        fos.close();
					    bValidInstallDirectory = true;
					    fileCheckFile.delete();
				    }catch(Exception e){
					}
					if(false == bValidInstallDirectory){
			            destroyLaunchWindow();
						System.out.println("Setup does not have write access to " + installerFolderPath);
						OminstalLog.write("Setup does not have write access to " + installerFolderPath);
						JOptionPane.showMessageDialog(priratoFrame, "Setup does not have write access to " + installerFolderPath + "\n"+ "Installation cannot continue.",  getString("rbs_application"), JOptionPane.ERROR_MESSAGE);
				        AuExit.exit(99);
					}
		        }
			}
		}

		if( isWindowsNTOr2000() ) {
			// These well-known Java 2D properties turn off DirectDraw and Direct3D drawing on the
			// Windows NT family for the rest of the run.
			System.setProperty("sun.java2d.noddraw", "true");
			System.setProperty("sun.java2d.d3d", "false");
			System.out.println("System property sun.java2d.noddraw: "
					+ System.getProperty("sun.java2d.noddraw"));
			System.out.println("System property sun.java2d.d3d: "
					+ System.getProperty("sun.java2d.d3d"));
		}

 		/*
		 * Read all the entries from setup.inf
		 */
		if (ini != null){
			// setup.inf values, including any installdir override, are read before SystemInfo and
			// component creation, which rely on PriratoPath and PriratoOEM.
			readSetupInf(ini);
		}

		if(!unInstall && !UnattendUninstall) {
			// System information is gathered only for installs, not for either uninstall mode.
			OSDCode.SystemInfo(ini);
		}

		// Component objects are created even when ini is null, which can only happen in an
		// uninstall run.
		CreatOpenManageObjects(ini);

		OSDCode.DepSystemInfo();

		if(ini != null ){
			// Decides whether the slice install applies
			setSliceInstall(ini);
		}

		// A blocked downgrade ends a plain install with exit 0 after the message.
		if (OSDCode.BlockDowngrade() && !prepUnattend && !unInstall && !UnattendUninstall){
            destroyLaunchWindow();
	    	JOptionPane.showMessageDialog(priratoFrame, getString("Downgrade_Error_Msg"));
            AuExit.exit(0);
		}

		//neuters the LSI CIM
		Ihv_Node.lsiLogicCIM.setNotIncluded();

		if (isLinux()){

			OSDCode.linuxDepSystemInfo();

		}
		// prepUnattend and Linux both return here, so neither looks up a previous install in the
		// database.
		if (prepUnattend){
			OSDCode.unattendDepSystemInfo();

			return;
		}
		if(isLinux()){
			bDestinationPathIsSet = true;
			return;
		}
		OMDBJIntf OMDB;

		try{

			OMDB = new OMDBJIntf();
			// A previous install is taken into account only when both the drive and the path
			// values are found.
			String installDrive = OMDB.AuOMDBInstallSelectString(15, "installdrive");
			String installPath = OMDB.AuOMDBInstallSelectString(15, "installpath");

			if(installDrive != null && installPath != null){
			    cleanPreviousInstall(installDrive, installPath);
			}

		}catch(Exception e){
			System.out.println("Failed to read install path from DB.");
		}

	}

	/*
	 *  cleanPreviousInstall
	 */
	private void cleanPreviousInstall(String installDrive, String installPath) throws InterruptedException,IOException {

		// Overwrites the drive and path set by readSetupInf, including any installdir override.
		PriratoDrive = installDrive;
		PriratoPath = installPath;
		// The Windows NT family gets backslashes, e.g. "/Apps/X" becomes "\\Apps\\X".
		if (isWindowsNTOr2000() ) {
			//For NT replace forward slash with back one.
			PriratoPath = PriratoPath.replace('/', '\\');
		}
		System.out.println("Previous Install done at " +
			PriratoDrive + PriratoPath);
        bDestinationPathIsSet = true;

		// Without installdir= the previous path is simply reused. With it, the warning is logged,
		// and a previous path that passes isValidDirName is still kept.
		if(installdir.length() > 0) {
			OminstalLog.write("Warning: previous install exists at " + PriratoDrive
				+ PriratoPath + ".  The install directory supplied by the command line, "
				+ installdir + ", will be ignored.");

			if (isValidDirName(PriratoPath)) {
				return;
			}
			destroyLaunchWindow();
			Object[] options = { getString("Yes"), getString("No") };

			// For an invalid previous path the user may run the cleaner, which is awaited, before
			// a reboot message. Both answers then exit with 99.
			if (JOptionPane.showOptionDialog(priratoFrame,
						getString("rbs_invaliddirupgrade"),
						getString("rbs_application"),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE,
						null,
						options,
						options[0])
					== JOptionPane.YES_OPTION) {
				String cmdOMClean;
				Process omcleanProc;

				cmdOMClean = PriratoCD + "\\app\\class\\Omclean\\Omclean.exe "
									+ "/c /o /f\"omclean.ini\" /l\""
									+ SystemDrive + "\\temp\\omclean_node.log\"";
				try {
					omcleanProc = Runtime.getRuntime().exec(cmdOMClean);
					omcleanProc.waitFor();
				} catch (Exception e) {
					System.out.println("Exception occurred while calling OMClean. ");
				}
				uninstallon = 1;
				//mark this file for deleting  during reboot
				uninstallStatus.createFileAndMarkForDeleteOnReboot(this.OMDBFilePath, "uninstall");

				Object[] options1 = { getString("rbs_ok") };
				JOptionPane.showOptionDialog(priratoFrame, getString("rbs_rebootmsgunin"), getString("rbs_application"), JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options1, options1[0]);
			}
			AuExit.exit(99);
		}
	}
	/*
	 * setSliceInstall
	 */
	private void setSliceInstall(Inimodifier ini) {
		PriratoSlice = false;

		OMSAVersionOnCD = null;
		OMSAVersionOnHD = null;
		PriratoVersionOnCD = null;
		PriratoVersionOnHD  = null;

		// The per-server key is tried first, e.g. "<id>.Version", and an empty result falls back
		// to the plain Version entry.
		OMSAVersionOnCD = ini.getEntry("[CDINFO]", PriratoServerIDStr + ".Version");
		if (OMSAVersionOnCD.length() == 0)
        	OMSAVersionOnCD = ini.getEntry( "[CDINFO]" , "Version");

		PriratoVersionOnCD = ini.getEntry( "[CDINFO]", "CDVersion");

	    try{

			OMDBJIntf OMDB = new OMDBJIntf();
	        PriratoVersionOnHD = OMDB.AuOMDBInstallSelect(31, 8);
			OMSAVersionOnHD = OMDB.AuOMDBInstallSelect(15, 8);
	        String sSetupStatusOMSA = OMDB.AuOMDBInstallSelect(7, 8);
	        String sSetupStatusOMSABak = OMDB.AuOMDBInstallSelect(7, 1);
	        // A non-null backup status other than "pass" clears the main status, so an HD version
	        // then counts as bad.
	        if (sSetupStatusOMSABak != null && sSetupStatusOMSABak.equalsIgnoreCase("pass") == false){
	            sSetupStatusOMSA = null;
	        }
	        if (OMSAVersionOnHD != null && sSetupStatusOMSA == null){
	            badOMSAVersionONHD = true;
	        }

	    }catch(Exception e){
			System.out.println("Failed to read JAVA/IWS/PRIRATO/OMSA version from the DB.");
		}

        //comparing the OMSA versions on the CD and the HD
        //get it from DB and compare the OMSA version on CD with HD
        //Turn on the switch if the version on the CD is later than the one on HD

        if (OMSAVersionOnHD != null){

	        // compareTo orders versions character by character, e.g. "4.2" is older than "4.3";
	        // equal text ignoring case is treated as the same version.
	        if (OMSAVersionOnCD != null && OMSAVersionOnHD.compareTo(OMSAVersionOnCD) < 0) {
		        System.out.println("The CD has newer version of OMSA");
				newerOMSAVersionONCD = true;
			}else if (OMSAVersionOnCD != null && OMSAVersionOnHD.equalsIgnoreCase(OMSAVersionOnCD)) {
		        System.out.println("The CD and HD have same version of OMSA. OMSA is already installed.");
				sameOMSAVersionONCD = true;
			}
		}

		System.out.println("AuVersionOnCD = " + PriratoVersionOnCD);
		System.out.println("AuVersionOnHD = " + PriratoVersionOnHD);
		System.out.println("OMSAVersionOnCD = " + OMSAVersionOnCD);
		System.out.println("OMSAVersionOnHD = " + OMSAVersionOnHD);

		if(badOMSAVersionONHD){
		 System.out.println("OMSA Version on System is corrupted.");
		}


	}

	/*
	 * CreatOpenManageObjects
	 */
	private void CreatOpenManageObjects(Inimodifier ini) {


		// The sil file is checked and printed before any component exists, so a missing file stops
		// the run before objects are built.
		if (unAttend && b_SilFilePresented) {
			verifySilFile();
		}

		nodeOMA_Instance = new setup_OMA_Node(this, ini);
		nodeUninstall_Instance = new setup_Uninstall_Node(this, ini);
		stationMarble_Instance  = new setup_MarbleStation(this,ini);
		// The station object is built first because the node constructor takes whether the Marble
		// station is installed.
		nodeMarble_Instance = new setup_MarbleNode(this, stationMarble_Instance.isInstalled(), ini);
		stationADPlugin_Instance  = new setup_ADPluginStation(this,ini);
		nodeOMSS_Instance = new Setup_StorageServices(this, ini);
		stationSinatra_Instance = new setup_Sinatra_Station(this, ini);
		auNetstartStation = new AuNetstartStation(this,ini);
                auNetstartNode = new AuNetstartNode(this,ini);

		nodeDisney_Instance = new setup_Disney_Node(this,ini);
		nodeDataEngine_Instance = new setup_DataEngine_Node(this,ini);
		nodeDrac_Instance = new setup_Drac_Node(this,ini);
		stationDrac_Instance = new setup_Drac_Station(this,ini);
		nodeDrac3_Instance = new setup_Drac3_Node(this,ini);
		stationDrac3_Instance = new setup_Drac3_Station(this,ini);
		nodeDrac4_Instance = new setup_Drac4_Node(this, ini);
		stationDrac4_Instance = new setup_Drac4_Station(this, ini);
		stationOld_Instance = new setup_OlD(this,ini);
		nodeLocalUpdate_Instance= new setup_LocalUpdate(this,ini);

        nodeIntelOMA_Instance = new AuIntelOMA(this, ini);
		nodeBroadcomOMA_Instance = new AuBroadcomOMA(this, ini);

		stationBMCConsole_Instance = new setup_BMC_Console(this, ini);

		Ihv_Instance = new setup_Ihv(this,ini);


		setup_App[] totalApps = {
 			nodeOMA_Instance,
 			nodeMarble_Instance,
			nodeOMSS_Instance,
 			stationMarble_Instance,
 			stationSinatra_Instance,
			auNetstartStation,
                        auNetstartNode,
 			nodeDisney_Instance,
			nodeDataEngine_Instance,
 			nodeDrac_Instance,
 			stationDrac_Instance,
			nodeDrac3_Instance,
			stationDrac3_Instance,
            nodeDrac4_Instance,
			stationDrac4_Instance,
 			stationOld_Instance,
 			nodeLocalUpdate_Instance,
 			nodeUninstall_Instance,
 			nodeIntelOMA_Instance,
			nodeBroadcomOMA_Instance,
			stationBMCConsole_Instance,
			Ihv_Node.brcmAgent,
 			Ihv_Node.lsiCI,
 			Ihv_Node.lsiLogicCIM,
 			Ihv_Node.intelAgent,
 			Ihv_Station.lsiDmiBrowser,
 			stationADPlugin_Instance
			};
		// The list copies the fixed order above, which is the order for saveState, restoreState
		// and the sil key search.
		applications = new ArrayList(Arrays.asList(totalApps));
		System.out.println("----------------------------------------------------");

		// Command-line options are pushed into the components only in unattended mode, after
		// verifySilFileEntries has matched keys against the list.
		if (unAttend) {

			if (b_SilFilePresented) {
				verifySilFileEntries();
			}

			nodeOMA_Instance.installWebServer = b_installWebServer;
			nodeOMA_Instance.IWS_Node.WebServerUponReboot = b_startWebServerOnReboot;
			setup_Disney_Node.dis_CIM = b_installCIM;
			nodeOMA_Instance.desktopicon      = b_iconOnDeskTop;
			nodeMarble_Instance.setMarbleConsoleSelection(b_MarbleConsole);
			nodeMarble_Instance.setMarbleVMSelection(b_MarbleLDM);

			// Without the web server, starting it on reboot and the desktop icon are both forced
			// off, whatever the other options said.
			if (b_installWebServer == false){
				nodeOMA_Instance.IWS_Node.WebServerUponReboot = false;
				nodeOMA_Instance.desktopicon      = false;
			}


			System.out.println("Setup Options....");

			if ( strDisneyPassword.length() > 0 )
			{
				nodeDisney_Instance.setSNMPPassword(strDisneyPassword);
			}

			if ( b_autoReboot )
				System.out.println("Automatically reboot.");
			if ( logfile.length() > 0 ){
				System.out.println("log file = " + logfile );
			}
			if ( b_installWebServer == false )
				System.out.println("Do not install web server" );
			if ( b_iconOnDeskTop == false )
				System.out.println("No Icon on Desktop" );
			if ( b_startWebServerOnReboot ==  false )
				System.out.println("Do not start webserver upon Reboot" );
			if ( b_installCIM == false )
				System.out.println("Do not install CIM" );
			if ( b_MarbleConsole == false )
				System.out.println("Do not install Array Manager Console" );
			if ( b_MarbleLDM == false )
				System.out.println("Do not install Array Manager LDM" );
			if ( b_MarbleUFD == true )
				System.out.println("Update RAID driver/firmware via Array Manager if applicable.");
			if ( b_ADPluginConsole == false )
				System.out.println("Do not install ActiveDirectory Snap-in" );
			if ( b_displayGUI  == true )
				System.out.println("Display GUI" );
			if ( bForceInstall == true )
				System.out.println("Force Install Enabled.");
			if ( b_disneySNMPWrite == false){
				// dis_SNMP and dis_CIM are static, so these settings apply to the component
				// classes, not to single objects.
				setup_DataEngine_Node.dis_SNMP = false;
				System.out.println("Disallow SNMP sets to Instrumentation service.");
			}
		}
	}

	/**
	 * Calls saveState on every component in list order; restoreStateOfAllObjects undoes it the
	 * same way.
	 */
	public void saveStateOfAllObjects() {

		Iterator iterator = applications.iterator();

		while (iterator.hasNext()) {
			setup_App ia = (setup_App) iterator.next();
			ia.saveState();
		}

	}

	public void restoreStateOfAllObjects() {

		Iterator iterator = applications.iterator();

		while (iterator.hasNext()) {
			setup_App ia = (setup_App) iterator.next();
			ia.restoreState();
		}

	}

	public void restoreExpressStateOfWarningObjects() {

		Iterator iterator = applications.iterator();

		while (iterator.hasNext()) {
			setup_App ia = (setup_App) iterator.next();

			// Components whose dependWarning equals 3 lose their default selection; other warning
			// levels are left as they are.
			if (ia.dependWarning == 3)
			{
				ia.m_bDefaultSelection = false;
			}
		}

		if ( PriratoExpressCustom == 0 )
			setupDCheck.resetDisneyWarnings(); // by default set Disney  to non-selected
	}

	/*	Function Name: createDir
	 **	Function Use: it will make any directry nedded for the application.
	 **	User Input: 		  N/A
	 **	Parameter input:		used for giving directry name
	 **	Parameter output:	N/A
	 */

	public void createDir(String s) {
		// Creates missing parent directories too; an existing path does nothing, and a failure
		// only shows a message.
		File dir = new File(s);
		if (!dir.exists()) {
			if (!dir.mkdirs())
				JOptionPane.showMessageDialog(priratoFrame, getString("rbs_autrydir") + s);
		}
	}

	/*	Function Name:		isWindowsNTOnly() and the other OS checks
	 **	Function Use: 		used for checking for the OS.
	 **	User Input: 		N/A
	 **	Parameter input:	N/A
	 **	Parameter output:	if the OS matches return true, else false.
	 */
	public boolean isWindowsNTOnly() {
		if (PriratoOS.equalsIgnoreCase("Windows NT") ){
			return true;
		}
		return false;
	}

	/**
	 * XP and the later release are found by os.version "5.1" and "5.2" with any "Windows " name,
	 * so this is true for NT, 2000 and both of those.
	 */
	public boolean isWindowsNTOr2000() {
		if (PriratoOS.equalsIgnoreCase("Windows NT") || PriratoOS.equalsIgnoreCase("Windows 2000") || isWindowsNET() ||
			isWindowsXP()){
			return true;
		}
		return false;
	}

	public boolean isWindows9x() {
		if (PriratoOS.equalsIgnoreCase("Windows 95") || PriratoOS.equalsIgnoreCase("Windows 98") ){
			return true;
		}
		return false;
	}

	public boolean isWindows() {
		// Any os.name starting with "Windows " counts, so the added checks matter only for names
		// without that prefix.
		if (PriratoOS.toLowerCase().startsWith("Windows ".toLowerCase()) || isWindowsXP() || isWindowsNET() || isWindows9x()){
			return true;
		}
		return false;
	}

	public boolean isWindowsXP(){
		if((PriratoOS.toLowerCase().startsWith("Windows ".toLowerCase()) || PriratoOS.equalsIgnoreCase("Windows XP"))
		      && System.getProperty("os.version").equals("5.1"))
			return true;
	   	return false;
	}

	public boolean isWindowsNET(){
		if((PriratoOS.toLowerCase().startsWith("Windows ".toLowerCase()) || PriratoOS.equalsIgnoreCase("Windows XP"))
		    && System.getProperty("os.version").equals("5.2"))
			return true;
	   	return false;
	}

	public boolean isLinux() {
		if (PriratoOS.equalsIgnoreCase("linux")){
	    	return true;
		}
		return false;
	}

    public boolean destinationPathIsSet(){
         return bDestinationPathIsSet;
     }

	public boolean isTerminalServer(){
		return bIsTerminalServer;
	}

	public boolean isNTwithoutSP6(){
		return bNTwithoutSP6;
	}
	public void setNT4withoutSP6(boolean value){
		bNTwithoutSP6 = value;
	}


	/**
	 * readSetupInf
	 */
	public void readSetupInf(Inimodifier ini) {

		// PriratoPath comes from a language-specific key only for German and Spanish; every other
		// language uses DestPath.
		if (isLinux()){
			PriratoPath = ini.getEntry("[DestinationPath]", "Linux.DestPath");
		}else if (locale.getLanguage().equalsIgnoreCase("de")){
			PriratoPath = ini.getEntry("[DestinationPath]", "DestPath.German");
		}else if (locale.getLanguage().equalsIgnoreCase("es")){
			PriratoPath = ini.getEntry("[DestinationPath]", "DestPath.Spanish");
		}else{
			PriratoPath = ini.getEntry("[DestinationPath]", "DestPath");
		}
		PriratoOEM = ini.getEntry("[CDINFO]", "VendorID");
		System.out.println("Vendor ID is " + PriratoOEM);

		// An installdir that fails validation removes the launch window and exits with 99, with
		// messages shown because bFromOutSide is true.
		if(installdir.length() > 0) {
			if(!isValidDirectoryName(installdir, true)) {
				 destroyLaunchWindow();
				 AuExit.exit(99);
			}
		    // For example "D:\\Apps\\OM" gives PriratoDrive "D:" and PriratoPath "\\Apps\\OM".
		    PriratoDrive = installdir.substring(0,2);
			PriratoPath = installdir.substring(2,installdir.length());
			System.out.println("User set PriratoDrive = " + PriratoDrive);
			System.out.println("User set PriratoPath = " + PriratoPath);
		}

 		// PriratoPathSaved keeps the path as it stood after setup.inf and installdir;
 		// cleanPreviousInstall may change PriratoPath later without updating it.
 		PriratoPathSaved=PriratoPath;
	}

	/**
	 * Checks a full path like "C:\\Apps" in order: split, drive, name characters, length, a
	 * read-only folder, write access, drive type, and source containment. Each failure is logged,
	 * shown only when bFromOutSide, and returns false.
	 */
	public boolean isValidDirectoryName(String sDirectoryPath, boolean bFromOutSide){

		String sRemaining;
		String sDriveSpec;

		// A path shorter than two characters, e.g. "C", makes substring throw and is rejected
		// here.
		try {
			 sRemaining = sDirectoryPath.substring(2,sDirectoryPath.length()).trim();
			 sDriveSpec = sDirectoryPath.substring(0,2);
	     }
	    catch ( Exception e ) {
			OminstalLog.write(getString("rbs_destpagemsg3"));// this will work for both linux and windows
			if (bFromOutSide){

            	JOptionPane.showMessageDialog(priratoFrame, getString("rbs_destpagemsg3"), getString("rbs_application"), JOptionPane.ERROR_MESSAGE);
			}
			return false;
		}
		if (( sDriveSpec == null) || ( sDriveSpec.length() == 0)){
			OminstalLog.write(getString("rbs_invaliddirectory"));
			if (bFromOutSide){
            	JOptionPane.showMessageDialog(priratoFrame, getString("rbs_invaliddirectory"), getString("rbs_application"), JOptionPane.ERROR_MESSAGE);
			}
			return false;
		}
		if (  isValidDirName(sRemaining) == false ) {
			OminstalLog.write(getString("rbs_invaliddirectory"));
			if (bFromOutSide){
            	JOptionPane.showMessageDialog(priratoFrame, getString("rbs_invaliddirectory"), getString("rbs_application"), JOptionPane.ERROR_MESSAGE);
			}
			return false;
		}

		DepCheck oDepCheck = new DepCheck();

		int nDriveType = oDepCheck.isNetworkDrive( sDriveSpec );
		int iSpace = oDepCheck.spaceReq( sDriveSpec );

		// The part after the drive may be at most 126 characters.
		if(sRemaining.length() > 126){
			OminstalLog.write(getString("rbs_destpagemsg4"));
			if (bFromOutSide){

              	JOptionPane.showMessageDialog(priratoFrame, getString("rbs_destpagemsg4"), getString("rbs_application"), JOptionPane.ERROR_MESSAGE);
			}
			return false;
		}

		if(sRemaining.equalsIgnoreCase("\\System Volume Information")){
			OminstalLog.write(getString("rbs_readonly_folder"));
			if (bFromOutSide){

              	JOptionPane.showMessageDialog(priratoFrame, getString("rbs_readonly_folder"), getString("rbs_application"), JOptionPane.ERROR_MESSAGE);
			}
			return false;
		}

		File fileDir = new File(sDirectoryPath);
		// Only an existing directory gets the write test: checkfile.txt is created and deleted,
		// and failure to create it rejects the path.
		if(fileDir.exists()) {
			boolean bValidInstallDirectory = false;
			String sTempCheck = sDirectoryPath +  "/checkfile.txt" ;

			try{

				File fileCheckFile = new File(sTempCheck);
				FileOutputStream fos = new FileOutputStream(fileCheckFile);
		        fos.close();
				bValidInstallDirectory = true;
				fileCheckFile.delete();
			}catch(Exception e){
			}

			if(false == bValidInstallDirectory){

				OminstalLog.write(getString("rbs_readonly_folder"));
				if (bFromOutSide){
	              	JOptionPane.showMessageDialog(priratoFrame, getString("rbs_readonly_folder"), getString("rbs_application"), JOptionPane.ERROR_MESSAGE);
				}
				return false;
			}
		}

		if (iSpace == -1){
			PriratoSize = 0; //temporarily no check.
		}

		boolean bRetVal = false;
		// Only type 3, a fixed drive, passes in general; type 4 (remote) passes only for
		// prepUnattend; type 0 is rejected without a log entry.
		switch (nDriveType){
		 case 0:
			System.out.println("DRIVE_UNKNOWN");
			break;
		 case 1:
			System.out.println("DRIVE_NO_ROOT_DIR Please select another Drive");
			OminstalLog.write(getString("rbs_destinationnodir") );
			if (bFromOutSide){

      	    	JOptionPane.showMessageDialog(priratoFrame, getString("rbs_destinationnodir"), getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
			}
			break;
		 case 2:
			System.out.println("DRIVE_REMOVABLE Please select another Drive");
			OminstalLog.write(getString("rbs_destinationremdrive"));
			if (bFromOutSide){

      	    	JOptionPane.showMessageDialog(priratoFrame, getString("rbs_destinationremdrive"), getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
			}
			break;
		 case 3:
			System.out.println("DRIVE_FIX");

			bRetVal = true;
			break;
		 case 4:
			System.out.println("DRIVE_REMOTE");
			if (!prepUnattend){
				OminstalLog.write(getString("rbs_remote_drive"));
				if (bFromOutSide){

		      	    JOptionPane.showMessageDialog(priratoFrame, getString("rbs_remote_drive"), getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
				}

			}else
				bRetVal = true;
			break;
		 case 5:
			System.out.println("DRIVE_CDROM Please select another Drive");
			OminstalLog.write(getString("rbs_destinationcdrom"));
			if (bFromOutSide){

      	    	JOptionPane.showMessageDialog(priratoFrame, getString("rbs_destinationcdrom"), getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
			}
			break;
		 case 6:
			System.out.println("DRIVE_RAMDISK Please select another Drive");
			OminstalLog.write(getString("rbs_destinationramdisk"));
			if (bFromOutSide){

      	    	JOptionPane.showMessageDialog(priratoFrame, getString("rbs_destinationramdisk"), getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
			}
			break;
		 default:
			System.out.println("DRIVE_UNKNOWN");
			OminstalLog.write(getString("rbs_destinationdriveunknown"));
			if (bFromOutSide){

      	    	JOptionPane.showMessageDialog(priratoFrame, getString("rbs_destinationdriveunknown"), getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
			}
	    }

		if ( bRetVal == true){

			String sComparePath = sDirectoryPath;
			// A path with a space after its first character is converted to its Windows short name
			// before the PriratoCD comparison below.
			if ( sDirectoryPath.indexOf(' ') > 0 ) {
				System.out.println("Converting entered path to short path. sDirectoryPath before = " + sDirectoryPath);

				NTSecurity oNTSecurity = new NTSecurity();
				sComparePath = oNTSecurity.getWindowsShortFileName(sDirectoryPath);
			}
			// A destination whose path contains the PriratoCD path, ignoring case, is refused, so
			// nothing is installed inside the source.
			if (   sComparePath.length() > 0     &&
				(sComparePath.toLowerCase().indexOf(this.PriratoCD.toLowerCase()) >= 0)){
				System.out.println("Target is within source error");
				OminstalLog.write(getString("rbs_invalid_dest_directory"));
				if (bFromOutSide){

		      	    JOptionPane.showMessageDialog(priratoFrame, getString("rbs_invalid_dest_directory"), getString("rbs_application"), JOptionPane.ERROR_MESSAGE);
				}
				return false;
			}
		}

		return bRetVal;
	}

	/**
	 * Accepts only letters, digits, space, '/', '_', '.', '\\' and the double quote. It rejects
	 * empty paths, a leading dot or space, a trailing dot, and the pairs " \\", "\\ ", "..",
	 * ".\\", "\\." and "\\\\". So "\\Apps\\OM" passes, while "\\my-app" and "\\Apps \\x" fail.
	 */
	private boolean isValidDirName( String sPath){

		String sValidChars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ /_.\\\"";
		boolean bValidInstallDirectory = true;

	check:{
		if (sPath == null || sPath.length() == 0){
			bValidInstallDirectory = false;
			break check;
		}

		if (sPath.indexOf(" \\") > -1 ||
		   	sPath.indexOf("\\ ") > -1 ||
			sPath.indexOf("..") > -1  ||
			sPath.indexOf(".\\") > -1 ||
			sPath.indexOf("\\.") > -1 ||
			sPath.indexOf("\\\\") > -1){
			bValidInstallDirectory = false;
			break check;
		}

		if (sPath.charAt(sPath.length()-1) == '.' ||
			sPath.charAt(0) == '.'||
			sPath.charAt(0) == ' ') {
			bValidInstallDirectory = false;
			break check;
		}

		for ( int l=0 ; l< sPath.length(); l++){
			if ( sValidChars.indexOf(sPath.charAt(l)) < 0 ) {
				bValidInstallDirectory = false;
				break;
			}
		}
	}
		return bValidInstallDirectory;
	}

	/**
	 * A missing key yields "resource mistake" rather than an exception, so callers always get a
	 * string to show.
	 */
	public String getString(String key) {
		String val = "resource not found";

		try {
			val = table.getString(key);
		} catch (MissingResourceException mre) {
			System.out.println(mre.getMessage());
			val = "resource mistake";
		}

		return val;
	}


	Locale supportedLanguages(Locale loc) {
		// The original default language and country are stored in system properties before the
		// default may be changed to English below.
		System.setProperty ("installtime.defaultlocale.language", Locale.getDefault().getLanguage());
		System.setProperty ("installtime.defaultlocale.country", Locale.getDefault().getCountry());

		// Chinese is supported only on non-Linux systems and not for country TW, so zh_CN keeps
		// Chinese while zh_TW and, for example, pt_BR fall back to English.
		if (loc.getLanguage().equalsIgnoreCase("en") ||
			loc.getLanguage().equalsIgnoreCase("es") ||
			loc.getLanguage().equalsIgnoreCase("de") ||
			loc.getLanguage().equalsIgnoreCase("fr") ||
			loc.getLanguage().equalsIgnoreCase("ja") ||
			(loc.getLanguage().equalsIgnoreCase("zh") &&
			           !isLinux() && !loc.getCountry().equalsIgnoreCase("TW")) ) {
			PriratoLocale = loc;
			Autrylang = System.getProperty("translate.properties", loc.getLanguage());
			table = ResourceBundle.getBundle("prirato.utility.Train", loc);
			return loc;

		} else {
			// Unsupported languages also change the JVM default locale, so later locale-dependent
			// calls use English as well.
			Locale.setDefault(Locale.ENGLISH);
			table = ResourceBundle.getBundle("prirato.utility.Train", Locale.ENGLISH);
			PriratoLocale = Locale.ENGLISH;
			Autrylang = System.getProperty("translate.properties", Locale.ENGLISH.getLanguage());
			return Locale.ENGLISH;
		}
	}

	/**
	 * Any vendor string from setup.inf that does not start with the prefix tested here, ignoring
	 * case, counts as an OEM version.
	 */
	public boolean isOemVersion()
	{
		if(PriratoOEM.toLowerCase().startsWith("dell")){
			return false;
		}
		else{
		    return true;
		}
	}


	/**
	 * False only when none of the nine node components tested in isOnlyAMNodeInstalled is
	 * installed and the Marble node is not installed either.
	 */
	public boolean isNodeInstalled(){
		if(isOnlyAMNodeInstalled() && !nodeMarble_Instance.isInstalled()){
			return false;
		}else {
			return true ;
		}
	}

	/**
	 * True when none of the nine listed node components is installed; the Marble node itself is
	 * not part of the test.
	 */
	public boolean isOnlyAMNodeInstalled(){
		if (!(nodeDisney_Instance.isInstalled() || nodeOMSS_Instance.isInstalled() ||
				auNetstartNode.isInstalled() || nodeDrac_Instance.isInstalled() ||
				nodeDrac3_Instance.isInstalled() || nodeDrac4_Instance.isInstalled()||
				Ihv_Node.intelAgent.isInstalled() || Ihv_Node.lsiCI.isInstalled() ||
				Ihv_Node.brcmAgent.isInstalled() )){
    			return true;
		}else{
    			return false;
		}
	}


	/**
	 * Mirrors isNodeInstalled for stations: false only when neither the Sinatra station, any base
	 * station nor the Marble station is installed.
	 */
	public boolean isStationInstalled(){
		if(isOnlyAMConsoleInstalled() && !stationMarble_Instance.isInstalled()){
			return false;
		}else {
			return true ;
		}
	}

	public boolean isOnlyAMConsoleInstalled(){
		if (!(stationSinatra_Instance.isInstalled() || isAnyBaseStationInstalled() )){
				return true;
		}else
    		return false;
	}

	/**
	 * True when no node, no Marble station and no base station is installed.
	 */
	public boolean isOnlyITAInstalled(){
		if (!(isNodeInstalled() || stationMarble_Instance.isInstalled() || isAnyBaseStationInstalled() )){
				return true;
		}else
    		return false;
	}


	/**
	 * True when any one of the seven listed station components is installed.
	 */
	private boolean isAnyBaseStationInstalled(){
		if (!(auNetstartStation.isInstalled() || stationADPlugin_Instance.isInstalled() || stationDrac3_Instance.isInstalled()||
        	stationDrac4_Instance.isInstalled() || stationDrac_Instance.isInstalled() ||
			stationBMCConsole_Instance.isInstalled() || Ihv_Station.lsiDmiBrowser.isInstalled() )){
		   return false;
		}
		return true;
	}


	/**
	 * True when any one of the fifteen listed node components is selected; setupUnattended exits
	 * with 99 when this is false.
	 */
	public boolean nodeExpressInstallIsValid(){
			if(nodeDisney_Instance.isSelected(this) || nodeMarble_Instance.isSelected(this) || nodeOMSS_Instance.isSelected(this) ||
				nodeDrac3_Instance.isSelected(this) || nodeDrac4_Instance.isSelected(this) || nodeDrac_Instance.isSelected(this) ||
				stationOld_Instance.isSelected(this) || nodeLocalUpdate_Instance.isSelected(this) || nodeIntelOMA_Instance.isSelected(this)||
				nodeBroadcomOMA_Instance.isSelected(this) || auNetstartNode.isSelected(this)|| Ihv_Node.lsiLogicCIM.isSelected(this) ||
				Ihv_Node.intelAgent.isSelected(this) || Ihv_Node.brcmAgent.isSelected(this) || Ihv_Node.lsiCI.isSelected(this))
				return true;
		   return false;
	}

	public void setCurrentPage(int nPage) {
		m_nCurrentPage = nPage;
	}

	public void setCurrentInstallType(int type) {
		expNodeStation = type;
	}

	public int getCurrentInstallType() {
		return expNodeStation;
	}

	/**
	 * In debug mode nothing is removed; Linux files are deleted at exit, while Windows files under
	 * the temp directory are deleted at once, e.g. "C:" + "\\temp" + "\\node.txt".
	 */
	public void cleanUp(){
		if (PriratoDebug)
			return;

		AuUtility au = new AuUtility();
		if (isLinux())
		{
			au.deleteOnExit("/var/log/appcdready.txt");
			au.deleteOnExit("/var/log/prop.txt");
			au.deleteOnExit("/var/log/linpci.txt");
		}

		if (isWindows())
		{
			au.delete(PriratoDrive + PriratoTempDir +  "\\node.txt");
			au.delete(PriratoDrive + PriratoTempDir +  "\\station.txt");
			au.delete(PriratoDrive + PriratoTempDir + "\\omdepchk.db");
			au.delete(PriratoDrive + "\\sysinfo.txt");
		}
	}

	/**
	 * Starts from 250000, then adds half the size of some selected components and the full size of
	 * others. For example, Marble size 100000 and Disney size 20000 give 250000 + 50000 + 20000 =
	 * 320000, which fails against a PriratoSize of 300000.
	 */
	public boolean checkSpace() {

   		int iReq = 250000;
		if (nodeMarble_Instance.isSelected(this))
			iReq += (nodeMarble_Instance.size/2);

		if (stationADPlugin_Instance.isSelected(this))
			iReq += (stationADPlugin_Instance.size/2);

		if (nodeOMSS_Instance.isSelected(this))
			iReq += (nodeOMSS_Instance.size/2);

		if (nodeDrac_Instance.isSelected(this))
			iReq += (nodeDrac_Instance.size/2);

		if (nodeDrac3_Instance.isSelected(this))
			iReq += (nodeDrac3_Instance.size/2);

        if (nodeDrac4_Instance.isSelected(this))
            iReq += (nodeDrac4_Instance.size/2);

		if (nodeIntelOMA_Instance.isSelected(this))
			iReq += (nodeIntelOMA_Instance.size/2);

		if (nodeBroadcomOMA_Instance.isSelected(this))
			iReq += (nodeBroadcomOMA_Instance.size/2);

		if (stationDrac_Instance.isSelected(this))
			iReq += (stationDrac_Instance.size/2);

		if (stationDrac3_Instance.isSelected(this))
			iReq += stationDrac3_Instance.size;

		if (stationDrac4_Instance.isSelected(this))
			iReq += stationDrac4_Instance.size;

		if (nodeDisney_Instance.isSelected(this))
			iReq += nodeDisney_Instance.size;

		if (nodeDataEngine_Instance.isSelected(this))
			iReq += nodeDataEngine_Instance.size;

		if (stationSinatra_Instance.isSelected(this))
			iReq += stationSinatra_Instance.size;

		if (stationOld_Instance.isSelected(this))
			iReq += stationOld_Instance.size;

		// Whichever of these three IHV node entries is selected first, half of
		// Ihv_Node.intelAgent.size is added once.
		if(Ihv_Node.lsiLogicCIM.isSelected(this)){
			iReq += Ihv_Node.intelAgent.size/2;
		}else if (Ihv_Node.intelAgent.isSelected(this)){
			iReq += Ihv_Node.intelAgent.size/2;
		}else if(Ihv_Node.lsiCI.isSelected(this)){
			iReq += Ihv_Node.intelAgent.size/2;
		}

		if(Ihv_Station.lsiDmiBrowser.isSelected(this))
			iReq += Ihv_Node.intelAgent.size/2;

		// Free space is read again on Windows, since the destination drive may have changed since
		// setup.
		if (isWindows()) {
			 DepCheck dc = new DepCheck();
			 PriratoSize = dc.spaceReq(PriratoDrive);
		}

		System.out.println("Required Space:" + iReq);
		System.out.println("Free Space is :" + PriratoSize);

		if (PriratoSize == -1){
				return false;
		}

		if (PriratoSize ==1) {
				return true;
		}

		if ( iReq > PriratoSize) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Text before the first dot, e.g. "4.51.2" gives 4 and "7" gives 7; null or non-numeric text
	 * gives -1.
	 */
	private int getMajorVersion(String version){

		int v = -1;

		try{
			int i = version.indexOf(".");

			if(i > 0){
				String sTemp = version.substring(0, i);
				v = Integer.parseInt(sTemp);
			}else{
				v = Integer.parseInt(version);
			}
		}catch(Exception e){
			System.out.println("Exception occurred while getting major version from " + version);
		}

		return v;
	}




	/**
	 * Text between the first and second dot, e.g. "4.51.2" gives 51; a version with no dot such as
	 * "4" gives -1.
	 */
	private int getMinorVersion(String version){

		int v = -1;

		try{
			int i = version.indexOf(".");

			if(i > 0){
				version = version.substring(i + 1, version.length());

				i = version.indexOf(".");

				if(i > 0){
					String sTemp = version.substring(0, i);
					v = Integer.parseInt(sTemp);
				}else{
					v = Integer.parseInt(version);
				}
			}
		}catch(Exception e){
			System.out.println("Exception occurred while getting minor version from " + version);
		}

		return v;
	}


	/**
	 * True when the first registry version is below 4.51 or the second is below 3.1 or exactly
	 * "3.1". For example "4.50" gives major 4, minor 50 and true, while "4" alone also returns
	 * true because its minor is -1. A missing key is caught and checking moves on.
	 */
	public boolean UpgradingFromOldPriratoNode(){

		if(isLinux() || isWindows9x()){
			return false;
		}

		OMARegistry oma = new OMARegistry(4, "SOFTWARE\\Dell Computer Corporation\\DellHAPI\\CurrentVersion", null);
		try{
			String sVersion = oma.getStringValue("Version");
			System.out.println("Some version of HAPI is installed.");


			int major = getMajorVersion(sVersion);
			int minor = getMinorVersion(sVersion);

			System.out.println("HAPI major version = " + major);
			System.out.println("HAPI minor version = " + minor);

			if((minor != -1 && major != -1 && major < 4) || (major == 4 && minor < 51)){
				return true;
			}
		}catch(Exception e){
			System.out.println("HAPI is NOT installed.");
		}

		oma = new OMARegistry(4, "SOFTWARE\\Dell\\Array Manager", null);
		try{
			String sVersion = oma.getStringValue("CurrentVersion");
			System.out.println("Some version of ArrayManager is installed.");

			int major = getMajorVersion(sVersion);
			int minor = getMinorVersion(sVersion);

			System.out.println("ArrayManager major version = " + major);
			System.out.println("ArrayManager minor version = " + minor);

			// "3.1" itself is treated as old, but "3.10" has minor 10 and is not.
			if((minor != -1 && major != -1 && major < 3) || (major == 3 && minor < 1)){
				return true;
			}else if(sVersion.equalsIgnoreCase("3.1")){
                        	return true;
                        }
		}catch(Exception e){
			System.out.println("ArrayManager is NOT installed.");
		}

		return false;

	}



	/**
	 * True when the registry version is below 6.2, e.g. "5.9" or "6.1"; "6.2" or a missing key
	 * gives false.
	 */
	public boolean UpgradingFromOldPriratoStation(){

		if(isLinux() || isWindows9x()){
			return false;
		}

		OMARegistry oma = new OMARegistry(4, "SOFTWARE\\Dell Computer Corporation\\Dell OpenManage IT Assistant", null);
		try{
			String sVersion = oma.getStringValue("Version");
			System.out.println("Some version of ITA is installed.");


			int major = getMajorVersion(sVersion);
			int minor = getMinorVersion(sVersion);

			System.out.println("ITA major version = " + major);
			System.out.println("ITA minor version = " + minor);

			if((minor != -1 && major != -1 && major < 6) || (major == 6 && minor < 2)){
				return true;
			}
		}catch(Exception e){
			System.out.println("ITA is NOT installed.");
		}

		return false;

	}




    /**
     * Returns true whenever the matching old-version flag is set for the given type, whether or
     * not the user agrees. Yes runs the cleaner with the node or station settings, marks the
     * uninstall file and moves to the reboot page; No changes nothing.
     */
    public boolean CheckUpgradeFromOldPrirato(int installType){
		boolean bRetVal = false;
        Process omcleanProc;
        String cmdOMClean;
        Object[] options = {getString("Yes"),getString("No")};

       	if( (m_bUpgradingFromOldPriratoNode && installType == INSTALLTYPE_NODE) || (m_bUpgradingFromOldPriratoStation && installType == INSTALLTYPE_STATION)){
			String sUpgradeMsg;

       		if ( installType == INSTALLTYPE_NODE){
       			sUpgradeMsg = this.getString("rbs_nodeupgrade");
                cmdOMClean = PriratoCD + "\\app\\class\\Omclean\\Omclean.exe /c /o /f\"omclean.ini\" /l\"" + SystemDrive + "\\temp\\omclean_node.log\"";
			}else{
				sUpgradeMsg = this.getString("rbs_stationupgrade");
                cmdOMClean = PriratoCD + "\\app\\class\\Omclean\\Omclean.exe /c /o /f\"omclean_ita.ini\" /l\"" + SystemDrive + "\\temp\\omclean_station.log\"";
			}

            if (JOptionPane.showOptionDialog(priratoFrame,
                                 sUpgradeMsg,
                                 getString("rbs_application"),
                                 JOptionPane.YES_NO_OPTION,
                                 JOptionPane.QUESTION_MESSAGE,
                                 null,
                                 options,
                                 options[0]) == JOptionPane.YES_OPTION)
            {
                try {
                	//Call OMClean to uninstall OM Applications.
        	   	    omcleanProc = Runtime.getRuntime().exec(cmdOMClean);
					// The process gets five seconds before waitFor blocks until it ends; any
					// failure is only printed.
					Thread.sleep(5000);
					omcleanProc.waitFor();
                } catch (Exception e) {
                	System.out.println("Exception occurred while calling OMClean. ");
                }

				 uninstallon = 1;
				//mark this file for deleting  during reboot
				uninstallStatus.createFileAndMarkForDeleteOnReboot(this.OMDBFilePath, "uninstall");
                 this.Page(PAGE_REBOOT);
            }
			bRetVal = true;
		}

	    return bRetVal;
	}


	/**
	 * Prints the stack trace and builds a message with the temp path filled into the resource
	 * text, prefixed by the exception class, e.g. "class java.io.IOException, ...". It writes this
	 * to the log, to stderr on Linux and to a dialog when there is a GUI, then exits with 99.
	 */
	public void fatalPriratoException(Exception e) {

		e.printStackTrace(System.out);

		String sTmpFile = SystemDrive + "\\temp\\omprog";
		if(isLinux()){
			sTmpFile = "/var/log/omprog";
		}

		StringBuffer sbMsg = errorMessage( "rbs_javaException", sTmpFile );
		sbMsg.insert( 0, e.getClass() + ", ");
		if(isLinux()){
			System.err.println(sbMsg.toString());
		}
		OminstalLog.write(sbMsg.toString());
		if(b_displayGUI){
			JOptionPane.showMessageDialog(priratoFrame, sbMsg.toString(), getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
		}

		System.out.println("Java Exception: " + e.getMessage() + ", exiting Prirato" );

		AuExit.exit(99);
	}



	private void verifySilFile() {
		File inputFile = null;
		String line = null;

        System.out.println("Sil file = " + strSilFile);

		inputFile = new File(strSilFile);
		// A path that is not found is taken as relative to PriratoCD when it does not start with a
		// separator on Linux or ":\\" after the drive letter on Windows, e.g. "opts.ini" becomes
		// PriratoCD + "\\opts.ini". A file still missing exits with 99.
		if (null == inputFile || false == inputFile.exists() ){
			if (isLinux() ){
				if (strSilFile.substring(0,1).equals(File.separator)== false)
					strSilFile = PriratoCD + File.separator +strSilFile;
			}
			else if (strSilFile.substring(1,3).equals(":" + File.separator)== false)
				strSilFile = PriratoCD + File.separator +strSilFile;

			inputFile = new File(strSilFile);
			if (null == inputFile || false == inputFile.exists() ){
				System.out.println("strSilFile does not exist");
				StringBuffer sbMsg = errorMessage( "rbs_silfileError", strSilFile );

				if(isLinux()){
					System.err.println(sbMsg.toString());
				}
				OminstalLog.write(sbMsg.toString());
				if(b_displayGUI){
					JOptionPane.showMessageDialog(priratoFrame, sbMsg.toString(), getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
				}
				System.out.println("Silent install file Exception, exiting Prirato");
				AuExit.exit(99);
			}
		}


		try {
			System.out.println("strSilFile," + strSilFile + " , contents:");
			// The sil file is only echoed line by line to the output here; its entries are checked
			// later by verifySilFileEntries.
			BufferedReader inFile = new BufferedReader(new FileReader(inputFile));
			while ((line = inFile.readLine()) != null) {
				System.out.println("   " + line);
			}
			inFile.close();

		}catch(IOException e) {
			System.out.println("IOException silFile: " + strSilFile);
			fatalPriratoException(e);
		}
		catch(Exception e) {
			System.out.println("Exception silFile: " + strSilFile);
			fatalPriratoException(e);
		}
	}

	/**
	 * Each line of the form key=value, with '=' at index 2 or later, must name a component's
	 * m_strLabelInSil (ignoring case) and have the value yes or no. Any other line of that form
	 * exits with 99, and lines without such an '=' are only reported.
	 */
	private void verifySilFileEntries() {
		File inputFile = null;
		RandomAccessFile input = null;
		String line = null;

		if ( b_SilFilePresented == false)
			return;
		try {
			inputFile = new File(strSilFile);
			if (null != inputFile && true == inputFile.exists() ){
				input = new RandomAccessFile(inputFile, "r");

				boolean bStorageSelect = false;
				boolean bMarbleSelect  = false;
				while ((line = input.readLine()) != null) {
					int nPos = line.indexOf('=');
					if (nPos > 1){
						String key   = line.substring(0,nPos);
						String value = line.substring(nPos + 1 ,line.length());
						String k     = key.trim();
						String v     = value.trim();
						setup_App ia =null;

						boolean bFound = false;
						Iterator iterator = applications.iterator();
				    	while (iterator.hasNext()) {
				          	ia = (setup_App) iterator.next();
				          	if (k.equalsIgnoreCase(ia.m_strLabelInSil)){
				          		bFound = true;
				          		break;
				          	}
						}
						if (bFound == false || (!v.equalsIgnoreCase("no") &&
							!v.equalsIgnoreCase("yes") ) ){

							StringBuffer sbMsg = this.errorMessage( "rbs_silfileInvalidEntry", k + "=" + v );

							if(isLinux()){
								System.err.println(sbMsg.toString());
							}
							OminstalLog.write(sbMsg.toString());
							if(b_displayGUI){
								JOptionPane.showMessageDialog(priratoFrame, sbMsg.toString(), getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
							}
							System.out.println("Silent install file Exception, exiting Prirato");
							AuExit.exit(99);
						}
						// The storage and Marble flags record only that their key appears,
						// whatever its value.
						if (ia instanceof Setup_StorageServices)
							bStorageSelect = true;
						if (ia instanceof setup_MarbleNode)
							bMarbleSelect = true;
					}else{
						System.out.println("Line = " + line + " in sil file " + strSilFile + " is not wellformed.");
					}
				}
				input.close();

				// When only one of the Marble node and storage services keys appears in the file,
				// the other component is marked not included.
				if ( bMarbleSelect && bStorageSelect == false){
	                nodeOMSS_Instance.setNotIncluded();
				}else if (bStorageSelect && bMarbleSelect == false){
	                nodeMarble_Instance.setNotIncluded();
				}
			}
	    }
	    catch(IOException e) {
			System.out.println("IOException silFile: " + strSilFile);
			fatalPriratoException(e);
		}
		catch(Exception e) {
			System.out.println("Exception silFile: " + strSilFile );
			fatalPriratoException(e);
		}
	}

	/**
	 * One leading and one trailing quote of either kind are removed separately, e.g.
	 * "\"C:\\a.ini\"" becomes C:\\a.ini; mixed quotes are removed too.
	 */
	private String trimquotes(String str)
	{
		if(str.startsWith("\"") || str.startsWith("'")){
									str = str.substring(1);
		}
		if(str.endsWith("\"") || str.endsWith("'")){
				str = str.substring(0, str.length() - 1);
		}
		return str;
	}

// a method for putting in input strings into values in translate.properties
	public StringBuffer errorMessage ( String sResourceID, String sLocation ){
		StringBuffer sbMsg = new StringBuffer();
		String sMsg = this.getString(sResourceID);
		// Only the first "%s" is replaced, e.g. "File %s missing" with "C:\\a" gives "File C:\\a
		// missing"; text without "%s" is used unchanged and the location is dropped.
		int nFirst = sMsg.indexOf("%s");
		if ( nFirst != -1 ){
			sbMsg.append( sMsg.substring( 0, nFirst ) + sLocation + sMsg.substring( nFirst + 2 ));
		}else
			sbMsg.append(sMsg);

		return sbMsg;
	}
}
