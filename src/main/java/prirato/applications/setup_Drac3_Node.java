/*
 * Detects an installed remote access controller agent, which has two parts with their own
 * uninstall commands, and stores three PCI device function IDs. On Linux, detection uses system
 * info and then the OMDB properties file. Elsewhere it queries OMDBJIntf for project IDs 36 and
 * 38, and on Windows NT/2000 it falls back to a registry key and builds both uninstall command
 * lines itself. A result starting with pass, upgrading or fail counts as installed, so a failed
 * install is still offered for removal, and the silent file is read last on both platforms.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.AuRegistry;

import dcominst.tools.OMDBJIntf;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import tools.install.engines.Inimodifier;

public class setup_Drac3_Node extends setup_App{

	/**
	 * These stay null until setpciDeviceIDFunction sets them.
	 */
	private String pciDeviceIDF1;
	private String pciDeviceIDF2;
	private String pciDeviceIDF3;

    /**
     * These defaults stay when the OMDBJIntf lookup throws; otherwise they are replaced by the
     * names for project IDs 36 and 38.
     */
    public String label1 = "rac_mn";
    public String label2 = "rac_vnc";
    /**
     * Windows uninstall commands for the two parts; they stay empty until detection fills them,
     * and unInstallMN and unInstallVNC then pass the empty string.
     */
    public String m_racmnUninstallString = "";
    public String m_racvncUninstallString = "";




    public setup_Drac3_Node(setupClass setupinstance, Inimodifier inimodifier)
	{
       m_sTreeDisplay = setupinstance.getString("rbs_treemndrac3");
       infPath = "[Drac 3 Agent]";

       this.checkForSliceInstall(setupinstance, inimodifier);
       dependWarning = DEPENDENCY;
	   size = 35000;
	   runTime = 100;
	   uninstallTime = 120;
	   MsgTable = "rbs_2000";
	   m_strLabelInSil = "rac";

	   /* machine-specific */
       this.getAppInfoOnCD(setupinstance, inimodifier);   /* machine-specific information */


	/* shared */
       if (setupinstance.isLinux())
	   {
           DBID = 36;
           this.getAppInfoOnSystem(setupinstance);   /* uninstall information */

           label = "RAC";
           // The properties file is read only when system info did not already find the agent.
           if (!m_bIsInstalled)
           {
               String inFileName = setupinstance.OMDBFilePath + setupinstance.fileSeparator + setupinstance.OMDBFileName;
               try
               {
                   OMDBJIntf imdbfile = new OMDBJIntf();
                   this.label1 = imdbfile.AuOMDBConvertProjectIDToString(36);
                   this.label2 = imdbfile.AuOMDBConvertProjectIDToString(38);

                   File tmpinf = new File(inFileName);
                   if (tmpinf.exists())
                   {
                       // The uninstall string comes through getUninstallString on the same file
                       // and the result from RAC.installationresult; a missing file skips both.
                       Properties omdbinf = new Properties();
                       FileInputStream omdbin = new FileInputStream(tmpinf);
                       omdbinf.load(omdbin);
                       omdbin.close();

                       this.m_strUninstallString = this.getUninstallString(inFileName, "RAC.uninstallstring");
                       this.m_strInstallationResult = omdbinf.getProperty("RAC.installationresult");
                       if (this.m_strInstallationResult != null &&
                           (this.m_strInstallationResult.startsWith("pass") ||
                           this.m_strInstallationResult.startsWith("upgrading") ||
                           this.m_strInstallationResult.startsWith("fail")
                           )
                          )
                       {
                           m_bIsInstalled = true;
                           m_bUninstallSelection = true;
                       }
                   }
               }
               catch (IOException ex)
               {
                   System.out.println("setup_Drac3_Node(): IOException: " + ex.getMessage());
               }
               catch (Exception x)
               {
               System.out.println("Exception occurred while communicating with the DB: " + x.getMessage());
               }

           }


       }
       else
       {
       label = "rac";
       try
       {
            OMDBJIntf imdbfile = new OMDBJIntf();
            this.label1 = imdbfile.AuOMDBConvertProjectIDToString(36);
	        this.label2 = imdbfile.AuOMDBConvertProjectIDToString(38);
            // The second argument selects what is read here: 5 is stored as each part's uninstall
            // command, 1 as the result and 3 as the display name, and a null result is queried
            // once more before the prefix check.
            this.m_racmnUninstallString = imdbfile.AuOMDBInstallSelect(36, 5) ;
            this.m_racvncUninstallString = imdbfile.AuOMDBInstallSelect(38, 5) ;
            this.m_strInstallationResult = imdbfile.AuOMDBInstallSelect(36, 1);
            if (this.m_strInstallationResult == null)
				/* Query the installation result once more if none came back. */
				this.m_strInstallationResult = imdbfile.AuOMDBInstallSelect(36, 1);
            this.m_strUninstallDisplayName = imdbfile.AuOMDBInstallSelect(36, 3);
            if (this.m_strInstallationResult != null
              && (this.m_strInstallationResult.startsWith("pass")
                  ||  this.m_strInstallationResult.startsWith("upgrading")
                  || this.m_strInstallationResult.startsWith("fail")
                 )
             )
            {
                m_bIsInstalled = true;
                m_bUninstallSelection = true;
            }
        }

            catch(Exception x)
       {
            System.out.println("Exception occurred while communicating with the DB: " + x.getMessage());
       }

        // Fallback when the DB shows no install: the registry key alone marks the agent installed,
        // with result "pass".
        if (!m_bIsInstalled && setupinstance.isWindowsNTOr2000())
       {
            AuRegistry DRACEntry = AuRegistry.createLocalAuRegistry("SOFTWARE\\Dell Computer Corporation\\OpenManage\\RAC VNC Remote Service");
            if (DRACEntry.keyExists())
            {
                m_bIsInstalled = true;
                m_bUninstallSelection = true;
                m_strInstallationResult = "pass";
                m_strUninstallDisplayName = "Remote Access Controller Managed Node";

                // These defaults stay when the project 15 lookup throws before replacing them; a
                // path it returns has its forward slashes flipped.
                String drive = "C:";
                String installpath = "\\Program Files\\Dell\\OpenManage";
                try
                {
                    OMDBJIntf imdbfile = new OMDBJIntf();
                    drive = imdbfile.AuOMDBInstallSelectString(15, "installdrive") ;
                    installpath = imdbfile.AuOMDBInstallSelectString(15, "installpath");
                    installpath = installpath.replace('/', '\\');
                }
                catch (Exception x)
                {
                    System.out.println("Exception occurred while communicating with the DB. ");
                }

                this.m_racmnUninstallString = "RunDll32 " + setupinstance.SystemDrive + "\\PROGRA~1\\COMMON~1\\INSTAL~1\\engine\\6\\INTEL3~1\\ctor.dll,LaunchSetup \"" + setupinstance.SystemDrive +
                    "\\Program Files\\InstallShield Installation Information\\{0E1CAC58-A9CF-11D4-88FF-00C04F22A4CC}\\setup.exe\"  -s -f1\"" + drive + installpath + "\\RAC\\MN\\uninst.iss\"";
                this.m_racvncUninstallString = "RunDll32 " + setupinstance.SystemDrive + "\\PROGRA~1\\COMMON~1\\INSTAL~1\\engine\\6\\INTEL3~1\\ctor.dll,LaunchSetup \"" + setupinstance.SystemDrive +
                    "\\Program Files\\InstallShield Installation Information\\{A44C5710-A0B2-11D4-88FC-00C04F22A4CC}\\setup.exe\"  -s -f1\"" + drive + installpath + "\\RAC\\VNC\\uninst.iss\"";
            // Flips every forward slash across the whole command, including any in values that
            // came from the DB.
            this.m_racmnUninstallString = this.m_racmnUninstallString.replace('/', '\\');
            this.m_racvncUninstallString = this.m_racvncUninstallString.replace('/', '\\');
            System.out.println("m_racmnUninstallString = " + this.m_racmnUninstallString);
            System.out.println("m_racvncUninstallString = " + this.m_racvncUninstallString);
                System.out.println("DRAC3 Managed Node piece is already installed.");
           }
       }
      }

	   // Runs on both platforms after all detection above has finished.
	   this.getInfoFromSilFile(setupinstance);   /* results from install silent file */
       System.out.println("m_bIsInstalled = " + this.m_bIsInstalled);

       System.out.println("m_bUninstallSelection = " + this.m_bUninstallSelection);
       return;
    }


    /**
     * Uses m_strUninstallString, which the Linux branch reads from system info or the properties
     * file.
     */
    public void unInstallForLinux() {
            uninstallWinApp(m_strUninstallString, true);
    }


    public void unInstallMN() {
            uninstallWinApp(m_racmnUninstallString, true);
    }


    public void unInstallVNC() {
            uninstallWinApp(m_racvncUninstallString, true);
    }

	/**
	 * 1 and 2 each select their own field, and any other number, such as 0, 3 or 7, selects F3;
	 * getpciDeviceIDFunction reads with the same mapping.
	 */
	public void setpciDeviceIDFunction(int nFunctionID, String pciDeviceIDFunction)
	{
		if (nFunctionID == 1)
			this.pciDeviceIDF1 = pciDeviceIDFunction;
		else if (nFunctionID == 2)
			this.pciDeviceIDF2 = pciDeviceIDFunction;
		else
			this.pciDeviceIDF3 = pciDeviceIDFunction;

	}

	public String getpciDeviceIDFunction(int nFunctionID)
	{
		String pciDeviceIDFunction;

		if (nFunctionID == 1)
			pciDeviceIDFunction = this.pciDeviceIDF1;
		else if (nFunctionID == 2)
			pciDeviceIDFunction = this.pciDeviceIDF2;
		else
			pciDeviceIDFunction = this.pciDeviceIDF3;

		return pciDeviceIDFunction;
	}



}
