/*
 * Runs the OS-specific parts of setup by checking the shared setupClass instance's OS flags and
 * writing each result back into that instance's fields instead of returning it. The constructor
 * rejects anything but Windows or Linux by throwing OSexception. FileSystem sets the media root
 * and, on Linux, the install and temp paths. SystemInfo then gets the hardware system ID, from a
 * helper program on Windows or a properties file on Linux, and checks it against ini sections to
 * set the server flags. winSystemInfo builds its command from PriratoCD, which only FileSystem
 * sets here. DepSystemInfo and linuxDepSystemInfo then mark applications as selected, dependent or
 * unsupported.
 */
package prirato.utility;

import prirato.applications.Ihv_Node;
import prirato.applications.Ihv_Station;
import prirato.applications.setup_App;
import prirato.main.setupClass;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;

import javax.swing.JOptionPane;

import tools.install.engines.Inimodifier;

/**
 *
 * Class used to encapsulate all the OS-dependent code for
 * setup and autorun.
 *
 */
public class OSDepCode
{
    /**
     * Copied from the constructor argument and only read back through getOS; every OS decision
     * below uses Prirato's isWindows/isLinux checks instead.
     */
    private String OS;
    /**
     * Shared setup state: every method here reads its flags and stores its results in this
     * object's fields.
     */
    private setupClass Prirato; // should be set to caller

    /**
     * A constructed instance is therefore always on Windows or Linux, so the OS dispatch methods
     * below always take one branch.
     */
    public OSDepCode(setupClass _Prirato, String _OS, Locale _locale) throws OSexception
    {
       Prirato = _Prirato;
       OS = new String(_OS);

        // do basic OS check
        if (!supportedOS())
        {
            throw new OSexception("not supported OS..");
        }
    }
    private void setOS(String _OS)
    {
        OS = _OS;

    }
    public String getOS()
    {
        return OS;

    }
    private boolean supportedOS()
    {
        // True for Windows or Linux as Prirato reports them, false for anything else.
        if ((!Prirato.isWindows()) && (!Prirato.isLinux()))
        {
            return false;
        }
        return true;
    }
    /**
     * grabbing the file system paths for this OS
     */
    public void FileSystem()
    {
        if(Prirato.isWindows())
            winFileSystem();
        else if(Prirato.isLinux())
            linuxFileSystem();
    }
    private void winFileSystem()
    {
        Prirato.PriratoCD = System.getProperty("user.dir");
        // Drops the last 10 characters of the working directory to get the media root; a
        // 25-character directory keeps its first 15. A directory shorter than 10 characters makes
        // substring throw StringIndexOutOfBoundsException.
        Prirato.PriratoCD = Prirato.PriratoCD.substring(0, Prirato.PriratoCD.length() - 10);

        // A space anywhere after the first character triggers conversion to the Windows short-name
        // form of the path.
        if (Prirato.PriratoCD.indexOf(' ') > 0) {
        	System.out.println("Converting to short path. Prirato.PriratoCD before = " + Prirato.PriratoCD);
        	NTSecurity wintools = new NTSecurity();
        	String retVal = wintools.getWindowsShortFileName(Prirato.PriratoCD);
            // An empty result means the conversion failed, so the long path is kept and caught by
            // the second check below.
            if (retVal.length() > 0) {
            	Prirato.PriratoCD = retVal;
            	System.out.println("Prirato.PriratoCD after conversion = " + Prirato.PriratoCD);
            } else {
            	System.out.println("Conversion failed Prirato.PriratoCD = " + Prirato.PriratoCD);
            }
        	// Rechecked after conversion: a space that is still there, whether conversion failed
        	// or the short name kept one, ends setup.
        	if (Prirato.PriratoCD.indexOf(' ') > 0) {
        		Prirato.destroyLaunchWindow();
                //
                // Can not have spaces in the network Prirato.PriratoCD path
                //
	            OminstalLog.write(Prirato.getString("rbs_networkshareinvalid"));
				// In GUI mode the message goes to a dialog; otherwise it goes to standard error so
				// a run without a GUI needs no user action.
				if (Prirato.b_displayGUI) {
					JOptionPane.showMessageDialog(null,
					    Prirato.getString("rbs_networkshareinvalid"), Prirato
					        .getString("rbs_application"), JOptionPane.ERROR_MESSAGE);
				} else {
					System.err.println(Prirato.getString("rbs_networkshareinvalid"));
				}

	            // In check-only mode the log is closed and copied first, because System.exit below
	            // ends the program at once.
	            if(Prirato.checkOnly){
	                OminstalLog.CloseFile();
	                OminstalLog.CopyFileForDependecyCheckOnly();
	            }
	            // Ends the JVM with status 99; control never returns to the caller on this path.
	            System.exit(99);
        	}
        }

        System.out.println("System Info : <CD-ROM> =" + Prirato.PriratoCD);

    }
    private void linuxFileSystem()
    {
        System.out.println("Before Block");
        // Called before any path is set; the log lines before and after bracket this call.
        readKernel block = new readKernel();
        block.BlockLinuxKernel(Prirato);
        System.out.println("After Block");

        // remove the last 10 characters of the working directory
        Prirato.PriratoCD = System.getProperty("user.dir");
        // Same 10-character trim as on Windows, but no check or conversion for spaces.
        Prirato.PriratoCD = Prirato.PriratoCD.substring(0, Prirato.PriratoCD.length() - 10);

        // With an empty drive, PriratoDrive + PriratoPath is just the absolute path.
        Prirato.PriratoDrive = "";

        // Fixed install and temp locations on Linux; winFileSystem leaves these fields as they
        // were.
        Prirato.PriratoPath = "/usr/lib/dell/openmanage";
        Prirato.PriratoTempDir = "/var/log";
        System.out.println("System Info : <CD-ROM> =" + Prirato.PriratoCD);
        System.out.println("System Info : <Target Drive> =" + Prirato.PriratoDrive);
        System.out.println("DSystem Info : <Target Path> =" + Prirato.PriratoDrive + Prirato.PriratoPath);
    }

    /**
     * Obtaining system info for this OS
     */
    public void DepSystemInfo()
    {
        //based on OS decide what to do
        if(Prirato.prepUnattend)
        {
            // Unattended preparation takes priority over the OS checks: the title is chosen by the
            // OEM flag and no OS-specific dependency method runs. On Linux without prepUnattend
            // nothing happens here; linuxDepSystemInfo is called separately.
            if(!Prirato.isOemVersion())
                setupClass.priratoFrame.setTitle("Dell OpenManage Unattended Setup") ;
            else
                setupClass.priratoFrame.setTitle("Unattended Setup") ;
            unattendDepSystemInfo();
        }

        else if(Prirato.isWindows9x())
            win9XDepSystemInfo();
        else if(Prirato.isWindowsNTOr2000() )
            winDepSystemInfo();
    }

    public boolean BlockDowngrade()
    {
        // Downgrade only when both versions are known and the disk version sorts after the media
        // version. String.compareTo is character by character, so "5.2" vs "5.1" is a downgrade
        // but "10.0" vs "9.0" is not, since '1' sorts before '9'. Either version null gives false.
        if(((Prirato.PriratoVersionOnHD != null) && (Prirato.PriratoVersionOnCD != null))     &&
           (Prirato.PriratoVersionOnHD.compareTo(Prirato.PriratoVersionOnCD ) > 0))
        {
            System.out.println("Downgrade");
            return true;
        }
        return false;
    }

    private void winDepSystemInfo()
    {
        // no dependencies to check
    }

    private void win9XDepSystemInfo()
    {
        // On Windows 9x, station apps get a localized message, node apps an empty string, and the
        // Sinatra station gets noWin95Dependency instead.
        Prirato.stationDrac_Instance.Win95Dependency(
                Prirato.getString("rbs_0000009"));
		Prirato.stationDrac3_Instance.Win95Dependency(
				"DRAC3: " + Prirato.getString("rbs_0000010"));
        Prirato.stationDrac4_Instance.Win95Dependency(
                "DRAC4: " + Prirato.getString("rbs_0000010"));
        Prirato.stationOld_Instance.Win95Dependency(
                Prirato.getString("rbs_0000008"));
        Prirato.stationSinatra_Instance.noWin95Dependency();
        // Ihv_Station and Ihv_Node apps are static members, not fields of Prirato.
        Ihv_Station.lsiDmiBrowser.Win95Dependency(Prirato.getString("rbs_0000003"));

        Prirato.nodeDisney_Instance.Win95Dependency("");
        Prirato.nodeDrac_Instance.Win95Dependency("");
        Prirato.nodeDrac3_Instance.Win95Dependency("");
        Prirato.nodeDrac4_Instance.Win95Dependency("");
        Prirato.nodeLocalUpdate_Instance.Win95Dependency("");
        Prirato.nodeIntelOMA_Instance.Win95Dependency("");
        Prirato.nodeBroadcomOMA_Instance.Win95Dependency("");
        Prirato.nodeOMSS_Instance.Win95Dependency("");
        Prirato.nodeMarble_Instance.Win95Dependency("");

        Ihv_Node.lsiLogicCIM.Win95Dependency("");
        Ihv_Node.brcmAgent.Win95Dependency("");
        Ihv_Node.intelAgent.Win95Dependency("");
        Ihv_Node.lsiCI.Win95Dependency("");
    }

    public void unattendDepSystemInfo()
    {
        // Each block below selects an app only if it is included and sets its warning to OK;
        // including OMA also selects the Disney node.
        if(Prirato.nodeOMA_Instance.isAppIncluded())
        {
            Prirato.nodeOMA_Instance.setCurrentSelection(true);
            Prirato.nodeOMA_Instance.dependWarning = setup_App.OK;
            Prirato.nodeDisney_Instance.setCurrentSelection(true);
            Prirato.nodeDisney_Instance.dependWarning = setup_App.OK;
        }

        if(Prirato.nodeDrac_Instance.isAppIncluded())
        {
            Prirato.nodeDrac_Instance.setCurrentSelection(true);
            Prirato.nodeDrac_Instance.dependWarning = setup_App.OK;
        }

        if(Prirato.nodeMarble_Instance.isAppIncluded())
        {
            Prirato.nodeMarble_Instance.setCurrentSelection(true);
            Prirato.nodeMarble_Instance.dependWarning = setup_App.OK;
        }

        if(Prirato.nodeOMSS_Instance.isAppIncluded())
        {
            Prirato.nodeOMSS_Instance.setCurrentSelection(true);
            Prirato.nodeOMSS_Instance.dependWarning = setup_App.OK;
        }

        if(Prirato.stationOld_Instance.isAppIncluded())
        {
            Prirato.stationOld_Instance.setCurrentSelection(true);
            Prirato.stationOld_Instance.dependWarning = setup_App.OK;
        }

        if(Prirato.nodeLocalUpdate_Instance.isAppIncluded())
        {
            Prirato.nodeLocalUpdate_Instance.setCurrentSelection(true);
            Prirato.nodeLocalUpdate_Instance.dependWarning = setup_App.OK;
        }

        if(Prirato.nodeDrac3_Instance.isAppIncluded())
        {
            Prirato.nodeDrac3_Instance.setCurrentSelection(true);
            Prirato.nodeDrac3_Instance.dependWarning = setup_App.OK;
        }

        if(Prirato.nodeDrac4_Instance.isAppIncluded())
        {
            Prirato.nodeDrac4_Instance.setCurrentSelection(true);
            Prirato.nodeDrac4_Instance.dependWarning = setup_App.OK;
        }

        if(Prirato.nodeIntelOMA_Instance.isAppIncluded())
        {
            Prirato.nodeIntelOMA_Instance.setCurrentSelection(true);
            Prirato.nodeIntelOMA_Instance.dependWarning = setup_App.OK;
        }

        if(Prirato.nodeBroadcomOMA_Instance.isAppIncluded())
        {
            Prirato.nodeBroadcomOMA_Instance.setCurrentSelection(true);
            Prirato.nodeBroadcomOMA_Instance.dependWarning = setup_App.OK;
        }

        // auNetstart
        if(Prirato.auNetstartNode.isAppIncluded())
        {
            Prirato.auNetstartNode.setCurrentSelection(true);
            Prirato.auNetstartNode.dependWarning = setup_App.OK;
        }

        // Same pattern for the static Ihv_Node apps.
        if (Ihv_Node.lsiLogicCIM.isAppIncluded()) {
        	Ihv_Node.lsiLogicCIM.setCurrentSelection(true);
        	Ihv_Node.lsiLogicCIM.dependWarning = setup_App.OK;
        }

        if (Ihv_Node.intelAgent.isAppIncluded()) {
        	Ihv_Node.intelAgent.setCurrentSelection(true);
        	Ihv_Node.intelAgent.dependWarning = setup_App.OK;
        }

        if (Ihv_Node.brcmAgent.isAppIncluded()) {
        	Ihv_Node.brcmAgent.setCurrentSelection(true);
        	Ihv_Node.brcmAgent.dependWarning = setup_App.OK;
        }

        if (Ihv_Node.lsiCI.isAppIncluded()) {
        	Ihv_Node.lsiCI.setCurrentSelection(true);
        	Ihv_Node.lsiCI.dependWarning = setup_App.OK;
        }
    }
    public void linuxDepSystemInfo()
    {

        // PCI enumeration runs first, then each listed app gets the same localized
        // no-Linux-support message.
        LinuxHWInfo();
        String noLinuxSupportMsg = Prirato.getString("rbs_nolinuxsupport");
        Prirato.nodeMarble_Instance.setErrorMsg(noLinuxSupportMsg);
        Prirato.nodeLocalUpdate_Instance.setErrorMsg(noLinuxSupportMsg);
        Prirato.stationMarble_Instance.setErrorMsg(noLinuxSupportMsg);
        Prirato.stationADPlugin_Instance.setErrorMsg(noLinuxSupportMsg);
        Prirato.stationSinatra_Instance.setErrorMsg(noLinuxSupportMsg);
        Prirato.stationDrac_Instance.setErrorMsg(noLinuxSupportMsg);
        Prirato.stationDrac3_Instance.setErrorMsg(noLinuxSupportMsg);
        Prirato.stationDrac4_Instance.setErrorMsg(noLinuxSupportMsg);
        Prirato.auNetstartStation.setErrorMsg(noLinuxSupportMsg);
        Ihv_Station.lsiDmiBrowser.setErrorMsg(noLinuxSupportMsg);
        Ihv_Node.intelAgent.setErrorMsg(noLinuxSupportMsg);
        Ihv_Node.brcmAgent.setErrorMsg(noLinuxSupportMsg);
        Ihv_Node.lsiCI.setErrorMsg(noLinuxSupportMsg);

	// Linux setup should not include these.
        Ihv_Node.intelAgent.setNotIncluded();
        // These three also got the error message above; this further excludes them from the Linux
        // setup.
        Ihv_Node.brcmAgent.setNotIncluded();
        Ihv_Node.lsiCI.setNotIncluded();

    }
    private void LinuxHWInfo()
    {
        //
        // Invoke the PCI enumerator to get the PCI bus and devices.
        //
        setupDell pciEnumerator = new setupDell(Prirato);
        // Runs the Linux PCI enumeration through setupDell on the shared instance.
        pciEnumerator.LinuxPCIEnumerate();
    }
    public void SystemInfo(Inimodifier iniReader){
        // Windows 9x skips ID detection and is never treated as a server; other Windows versions
        // and Linux read and check the system ID.
        if(Prirato.isWindows())
        {
            if(Prirato.isWindows9x())
            {
                Prirato.AutryisServer = false;
            }
            else
                winSystemInfo(iniReader);
        }
        else if(Prirato.isLinux())
            linuxSystemInfo(iniReader);
    }
    private void winSystemInfo(Inimodifier iniReader)
    {
        String systemid ="";
        String systemvendor = "";
        String servicetag = "";

        Process p;
        try
        {
            // During uninstall nothing is read, so systemid stays "" and is still passed to
            // supportedSystem below.
            if(!Prirato.unInstall)
            {
	            // Runs getidbyte.exe through NTRun.exe from the media's app folder, writing
	            // sysinfo.txt at the PriratoDrive root; waitFor makes sure the file is finished
	            // before it is read.
	            p = Runtime.getRuntime().exec(Prirato.PriratoCD + "\\app\\NTRun.exe " +
	                    Prirato.PriratoCD + "\\app\\getidbyte.exe -f \"" + Prirato.PriratoDrive + "\\sysinfo.txt\"");
	            p.waitFor();
	            Properties prop = new Properties();

	            FileInputStream sysinfo = new FileInputStream(Prirato.PriratoDrive + "\\sysinfo.txt");
	            try {
	                // The finally block closes the stream even when load throws.
	                prop.load(sysinfo);
	            } finally {
	                sysinfo.close();
	            }
	            // getProperty returns null when a key is missing; a null systemid takes the
	            // non-server branch below.
	            systemid = prop.getProperty("system.id");

	            systemvendor = prop.getProperty("system.vendor");

	            servicetag = prop.getProperty("system.servicetag");

            }
        }
        catch(IOException e) {  systemid = "0"; }
        catch(InterruptedException e)  { systemid = "0"; }

        // If running the helper or reading its file fails, systemid becomes "0" and is checked
        // like any other ID.
        System.out.println("System Info : <System ID> = " + systemid);

        System.out.println("System Info : <System Vendor> = " + systemvendor);
        System.out.println("System Info : <Service Tag> = " + servicetag);
        // The ID is upper-cased before lookup, so ini keys must be in upper case to match.
        if (systemid != null)
        {
            systemid = systemid.toUpperCase();
            Prirato.PriratoServerIDStr = systemid;
            supportedSystem(systemid, iniReader);
        }
        else
        {
            Prirato.PriratoServerID = 0;
            Prirato.AutryisServer = false;
        }
        // Runs after the ID check and can only clear AutryisServer, never set it, so a vendor
        // mismatch overrides a listed ID or the bypass.
        winOEMSupport(systemvendor);
    }
    private void winOEMSupport(String systemvendor)
    {
        if (systemvendor != null)
        {
        	// compare at most the first four characters of the vendor
        	int fourchecks = systemvendor.length() > 4 ? 4 : systemvendor.length();
        	// A vendor of "Dell Inc." compares "Dell" with the first four characters of PriratoOEM,
        	// which must be at least that long.
        	if(systemvendor.substring(0, fourchecks).equalsIgnoreCase(Prirato.PriratoOEM.substring(0, fourchecks))) {
        		System.out.println("AuOEM matches with Setup.inf");
        	} else {
        		System.out.println("AuOEM does not match with Setup.inf then Managed Node is not allowed");
        		Prirato.AutryisServer = false;
        	}
        }
    }
    private boolean supportedSystem(String systemid, Inimodifier iniReader)
    {
        //
        // convert string to hex integer value
        //
        Prirato.PriratoServerID = 0;
        // All flags are reset first so a previous result cannot remain; they stay cleared unless
        // the ini lookup and the hex parse both succeed.
        Prirato.AutryisServer = false;
        Prirato.Autryis8GServer = false;
        // The ID must appear in [SystemsSupported] with a non-empty value.
        if (iniReader.getEntry("[SystemsSupported]", systemid).length() > 0)
        {
	        try
	        {
	            // Parsed as hex: "1A2" decodes to 418. shortValue keeps the low 16 bits, so
	            // "12345" (74565) is stored as 9029. A non-hex ID is logged and leaves the flags
	            // false.
	            Integer bvalue = Integer.decode("0x" + systemid);
	            Prirato.PriratoServerID = bvalue.shortValue();

	            Prirato.AutryisServer = true;
	        }
	        catch (Exception te)
	        {
	            System.out.println("Exception while converting " + systemid +
	                     " to hex value.");
	        }
        }

        if (Prirato.AutryisServer)
            System.out.println("This is a supported dell server.");
        else{

            // The bypass makes any unlisted ID count as a server, while PriratoServerID stays 0.
            if (Prirato.b_ByPassSystemCheck)
            {
                System.out.println("BYPASS System Check - allow managed system to install");
                Prirato.AutryisServer = true;
            }
            else
            {
                System.out.println("This is not a supported dell server.");
            }
        }

        // The 8G flag needs both an entry in [8GSystemsSupported] and server status, which the
        // bypass can supply.
        if ((iniReader.getEntry("[8GSystemsSupported]", systemid).length() > 0) && (Prirato.AutryisServer))
        {
            Prirato.Autryis8GServer = true;
            System.out.println("This is an 8G Dell server.");
        }
        else{
            System.out.println("This is not an 8G Dell server.");
        }

        return Prirato.AutryisServer;
    }

    private void linuxSystemInfo(Inimodifier iniReader)
    {
        // On Linux the ID comes from this properties file; any exception while reading it gives
        // system.id "0".
        setupProperties prop  = new setupProperties("/var/log/prop.txt");
        try{
            prop.setProperties();
        }
        catch(Exception e){
            prop.setProp("system.id", "0");
        }

        System.out.println("id "+":"+prop.getProp("system.id"));
        String id = prop.getProp("system.id");
        // If the ID is missing, PriratoServerIDStr and the server flags keep their earlier values,
        // unlike the Windows path, which clears them.
        if (id != null)
        {
            id = id.toUpperCase();
            Prirato.PriratoServerIDStr = id;
            supportedSystem(id,iniReader);
        }

    }
}
