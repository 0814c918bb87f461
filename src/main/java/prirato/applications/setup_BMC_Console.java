/*
 * Sets up an optional console component and detects whether it is already installed. The
 * constructor loads CD, system and silent-file information, then checks a Windows uninstall
 * registry key or, elsewhere, calls findRpmFiles and asks rpm for the package. A hit marks the
 * component installed, preselects it for uninstall and raises a warning, and it is never selected
 * for install by default. findRpmFiles must run before the rpm query and before installOnLinux,
 * since it sets the package name and fills the file list that both rely on.
 */
package prirato.applications;

import prirato.install.setupISS;
import prirato.main.setupClass;
import prirato.utility.AuRegistry;
import prirato.utility.OminstalLog;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import tools.install.engines.Inimodifier;

public class setup_BMC_Console extends setup_App {

    /**
     * Package name given to rpm -q and rpm -e; findRpmFiles replaces this default with the last
     * path element of appRunLinux whenever that field is set.
     */
    private String rpmInstalledName = "osabmcutil";
    /**
     * Bare file names, not paths, of each .rpm in the package directory; findRpmFiles fills it and
     * installOnLinux installs them in list order, and on Windows it stays empty.
     */
    private List rpmInstallList = new ArrayList();


    public setup_BMC_Console(setupClass setupinstance, Inimodifier inimodifier) {
        m_sTreeDisplay = setupinstance.getString("rbs_bmcconsole");
        infPath = "[BMC Console]";
        dependWarning = OK;
        label = "[BMC Console]";
        MsgTable = "rbs_1010";
        runTime = 20;
        DBID = -1;



	/* machine-specific */
        this.getAppInfoOnCD(setupinstance,inimodifier);   /* machine-specific information */

        /* shared */
       this.getAppInfoOnSystem(setupinstance);   /* uninstall information */
	   this.getInfoFromSilFile(setupinstance);   /* results from install silent file */

       //check for already installed BMC Console.
       if(setupinstance.isWindows())
       {
           //Determine if BMC is installed on this system.
           AuRegistry BMCToolsEntry = AuRegistry.createLocalAuRegistry("SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\{C2AF77CE-C3F8-48CD-9E55-F5226AAFC57A}");
           // The key being present is enough to count as installed; no version is compared.
           if(BMCToolsEntry.keyExists()) {
               m_bIsInstalled = true;
               m_bUninstallSelection = true;
           }
       }
	   else {
			/*
			 * Determine if matching BMC rpm is installed on this system.
			 */
			this.findRpmFiles(setupinstance);
			try
			{
				Process pr = Runtime.getRuntime().exec ("rpm -q "+this.rpmInstalledName);
				pr.waitFor();
				byte buf[] = new byte[1024];

				InputStream is = pr.getInputStream();
				// Only output already buffered once the process has exited is read; if none is
				// available, the component stays not installed.
				if(is.available() > 0)
				{
					// One byte is left unread, so the fresh buffer always ends in zeros, and
					// trim() strips those zero chars along with the newline, since it removes
					// every char at or below a space.
					is.read(buf, 0, buf.length - 1);
					String name = new String(buf).trim();
					System.out.println("rpm -q " + this.rpmInstalledName + " returned " + name);
					// A result counts as installed if it starts with the package name, as
					// name-version-release.arch does; "package ... is not installed" does not.
					if (name.startsWith(this.rpmInstalledName)) {
						m_bIsInstalled = true;
						m_bUninstallSelection = true;
					}
				}
				pr.destroy();

			}catch( Exception e)
			{
				// A failed rpm call is only logged and leaves the component treated as not
				// installed.
				System.out.println("Exception while checking for previous version of BMC Console.");
			}
		}

       // An existing install is a WARNING rather than a blocking dependency, with rbs_brcm801 as
       // its message.
       if(m_bIsInstalled){
           dependWarning = WARNING;
           dependencyError = setupinstance.getString("rbs_brcm801");
           System.out.println("Current Version of BMC Console is already installed.");
       }
       /* BMC console is never selected by default. */
       this.setCurrentSelection(false);
       this.setDefaultSelection(false);
    }



    public void install(setupClass setupinstance) {
		if(setupinstance.isLinux())
	    	this.installOnLinux(setupinstance);
	    else
	    	this.installOnWindows(setupinstance);
    }

	/**
	 * Runs one rpm -U per collected file through quietexec.sh; e.g. PriratoCD "/mnt/cd",
	 * appRunLinux "app/bmc", separator "/" and file "a.rpm" give "sh /mnt/cd/app/quietexec.sh rpm
	 * -U /mnt/cd/app/bmc/a.rpm".
	 */
	private void installOnLinux(setupClass setupinstance) {
        // Nothing runs unless PriratoInstall is set. An empty rpm list also runs nothing.
        if (!setupinstance.PriratoInstall)
            return;

        Iterator it = rpmInstallList.iterator();
        while (it.hasNext()) {
            String rpmFileName = (String) it.next();
            String cmd = "sh " + setupinstance.PriratoCD + "/app/quietexec.sh "
                    + "rpm -U "
                    + setupinstance.PriratoCD + "/" + this.appRunLinux +
                    setupinstance.fileSeparator + rpmFileName;
            this.applinux(cmd, null, setupinstance);
        }
    }

	/**
	 * An upgrade copies upgrade.iss unchanged, while a fresh install goes through setupISS so the
	 * answer file gets the console instance's Path; the file is written even when PriratoInstall
	 * is false, but setup.exe runs only when it is true.
	 */
	private void installOnWindows(setupClass setupinstance) {
       String newApplicationISS = setupinstance.SystemDrive + setupinstance.PriratoTempDir +"bmcsetup.iss";

      if(this.isInstalled()){
		   OminstalLog.CopyFile(setupinstance.PriratoCD+setupinstance.stationBMCConsole_Instance.appRunNT+"\\upgrade.iss",newApplicationISS);
      }else{

		   new setupISS(setupinstance).copyISSFile(setupinstance.PriratoCD+setupinstance.stationBMCConsole_Instance.appRunNT+"\\setup.iss",newApplicationISS , setupinstance.stationBMCConsole_Instance.Path);
      }
       if(setupinstance.PriratoInstall){
          String cmd = setupinstance.PriratoCD + 	this.appRunNT + "\\setup.exe " +  this.appArgNT + "\"" + newApplicationISS +"\"";
          this.appRun(cmd, false, true, setupinstance);
       }
	}

	public void unInstall(setupClass setupinstance) {

        // Windows removal is driven by the omclean_bmc.ini script and logged to the temp
        // directory; other systems erase the package named in rpmInstalledName.
        if (setupinstance.isWindows())
        {
            /* Uninstall through OMClean */
    	    String ommanCleanArgs[] = new String[5];
            ommanCleanArgs[0] = "OMClean\\OMclean.exe";
            ommanCleanArgs[1] = "/s";
            ommanCleanArgs[2] = "/o";
            ommanCleanArgs[3] = "/f" + '"' + "omclean_bmc.ini" + '"';
            ommanCleanArgs[4] = "/l" + '"' + setupinstance.PriratoDrive + setupinstance.PriratoTempDir + "\\omclean_bmc.log" + '"';
            this.appRun(ommanCleanArgs, true, true);
        }
        else
        {
            String rpmEErase[] = {"rpm", "-e", this.rpmInstalledName};
            this.appRun(rpmEErase, true, true);
        }
    }


	/**
	 * Splits appRunLinux at its last separator: "app/bmc/osabmcutil" gives package name
	 * "osabmcutil" and directory "app/bmc". It must run only once per instance, and appRunLinux
	 * needs a separator, since otherwise substring(0, -1) throws.
	 */
	private boolean findRpmFiles(setupClass setupinstance) {
		if(this.appRunLinux == null)
			return false;

		this.rpmInstalledName =
			this.appRunLinux.substring(this.appRunLinux.lastIndexOf(setupinstance.fileSeparator) + 1);

		this.appRunLinux =
			this.appRunLinux.substring(0, this.appRunLinux.lastIndexOf(setupinstance.fileSeparator));

		// The directory is resolved under the CD root; if it is a plain file or listFiles returns
		// null, no rpm names are collected.
		File dir = new File(setupinstance.PriratoCD + setupinstance.fileSeparator + this.appRunLinux);
		if(dir == null) {
			System.out.println("BMCConsole: entry " + this.appRunLinux + " is a normal file, not a directory");
			return false;
		}
		else if(dir.isFile()) {
			System.out.println("BMCConsole: entry " + this.appRunLinux + " is a normal file, not a directory");
			return true;
		}

		System.out.println("BMCConsole " + this.appRunLinux + " contents");
		File[] contents = dir.listFiles();
		System.out.println((contents != null) ? "BMCConsole dir list: " + Arrays.asList(contents) : "BMCConsole dir list: invalid dir");
		if(contents == null)
			return false;

		for(int i = 0; i < contents.length; i++) {
			String filename = contents[i].getName();
			if(filename.endsWith(".rpm")) {
				System.out.println("BMCConsole rpm: " + filename);
				this.rpmInstallList.add(filename);
			}
		}
		return true;
    }
}
