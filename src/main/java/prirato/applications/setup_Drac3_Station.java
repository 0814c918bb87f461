/*
 * Describes the Drac 3 web console component for the installer. The constructor fills the
 * component settings, reads install data from the CD and derives the console folder from the
 * Windows run path. On Windows it marks the component installed when its registry key exists.
 * Removal runs the Windows uninstaller and then a cleanup tool, and only the overload that takes
 * setup does any work.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.AuRegistry;

import tools.install.engines.Inimodifier;

public class setup_Drac3_Station extends setup_App {

	public String sPath ;

	public setup_Drac3_Station(setupClass setup , Inimodifier autryini) {
		super();
		m_sTreeDisplay = setup.getString("rbs_treemgmtdrac3");
		infPath = "[Drac 3 Web Console]";
		checkForSliceInstall(setup, autryini);
		
		dependWarning = DEPENDENCY ;
		label = "rac" ;
		MsgTable = "rbs_2000";
		runTime = 100;
		size = 10000;
		DBID = 37;
		getAppInfoOnCD(setup, autryini);
		
		// sPath is the run path up to its last backslash, so "drac3\\setup.exe" gives "drac3";
		// with no backslash, or one only at index 0, sPath stays null.
		int index = appRunNT.lastIndexOf('\\');
		if ( index > 0 ) {
			sPath = appRunNT.substring(0, index);
			System.out.println("DRAC3 Station folder path = " + sPath);
		}
		else {
			System.out.println("DRAC3 Station folder is not set!!");
		}	
		
				
		if ( setup.isWindows() )		
		{				
			
			AuRegistry auReg = AuRegistry.createLocalAuRegistry("SOFTWARE\\Dell Computer Corporation\\OpenManage\\Dell Remote Service Card Middle Tier"); 
				
			// A present key marks the piece as installed and preselects it for uninstall, and
			// installed system info is read only in that case.
			if (auReg.keyExists()) {
				m_bIsInstalled = true;							
				m_bUninstallSelection = true;							
				System.out.println("DRAC3 Management Station piece is already installed.");
			
				getAppInfoOnSystem(setup);		
						
			}
			else {
				System.out.println("m_bIsInstalled = " + m_bIsInstalled);
				System.out.println("m_bUninstallSelection = " + m_bUninstallSelection);		
				
			}		
			
		}		
			
	}
	
	public void unInstall() {
				
		throw new RuntimeException(this.getClass().getName() + ".unInstall() not supported!");		
	}

	public void unInstall(setupClass setup) {
		// The product uninstaller finishes first because its wait flag is true; only then does the
		// cleanup tool run with its own ini and log file.
		uninstallWinApp(m_strUninstallString, true);
		
		// DRAC clean up
		String[] cmd = new String[5];
							
		cmd[0] = "OMClean\\OMclean.exe";		
		cmd[1] = "/s";
		cmd[2] = "/o";
		cmd[3] = "/f\"omclean_drac3ms.ini\"";		
		// The log path is plain concatenation, so SystemDrive plus PriratoTempDir must already form
		// a valid folder prefix.
		cmd[4] = "/l\"" + setup.SystemDrive + setup.PriratoTempDir + "\\omclean_drac3ms.log\""; 						
		appRun(cmd, true, true);	
		
	}
	
	
}
