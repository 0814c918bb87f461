/*
 * Describes the Drac 4 web console component. The constructor sets the component settings, reads
 * CD data, derives the console folder from the Windows run path and checks the registry on
 * Windows. The component counts as installed only when the key exists and its CurrentVersion
 * starts with "4.". Install does nothing unless PriratoInstall is set, only prints a warning on
 * Linux, and otherwise runs the Windows installer into the install root with a log file.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.AuRegistry;

import tools.install.engines.Inimodifier;

public class setup_Drac4_Station extends setup_App {

	public String sPath ;

	public setup_Drac4_Station(setupClass setup , Inimodifier autryini) {
		super();
		m_sTreeDisplay = setup.getString("rbs_treemgmtdrac4");
		infPath = "[Drac 4 Web Console]";
		checkForSliceInstall(setup, autryini);
		
		dependWarning = DEPENDENCY ;
		label = "rac4" ;
		MsgTable = "rbs_2000";
		runTime = 100;
		size = 10000;
		DBID = 37;
		getAppInfoOnCD(setup, autryini);
		
		// sPath is everything before the last backslash of appRunNT, so "drac4\\setup.exe" gives
		// "drac4"; without a backslash past index 0 it stays null.
		int index = appRunNT.lastIndexOf('\\');
		if ( index > 0 ) {
			sPath = appRunNT.substring(0, index);
			System.out.println("DRAC4 Station folder path = " + sPath);
		}
		else {
			System.out.println("DRAC4 Station folder is not set!!");
		}	
		
				
		if ( setup.isWindows() )		
		{				
			
			AuRegistry auReg = AuRegistry.createLocalAuRegistry("SOFTWARE\\Dell Computer Corporation\\OpenManage\\Remote Access Card Management Station"); 
				
			if (auReg.keyExists()) 
			{
				// A key whose CurrentVersion is, for example, "3.2" leaves the installed flags
				// unchanged, but system info is still read whenever the key exists.
				if (auReg.getStringValue("CurrentVersion").startsWith("4.")) 
				{
					m_bIsInstalled = true;							
					m_bUninstallSelection = true;							
					System.out.println("DRAC4 Management Station piece is already installed.");
				}
		
				getAppInfoOnSystem(setup);		
						
			}
			else {
				System.out.println("m_bIsInstalled = " + m_bIsInstalled);
				System.out.println("m_bUninstallSelection = " + m_bUninstallSelection);		
				
			}		
			
		}		
			
	}
	
	public void install(setupClass setup){
		
		if ( !setup.PriratoInstall ) return;
		
		if ( setup.isLinux() )
		{
			System.out.println("Warning: setup_Drac4_Station not installed on Linux");			
		}
		else	
			installOnWindows(setup);	
		
	}

	public void unInstall() {
		
		uninstallWinApp(m_strUninstallString, true);
				
	}
	
	private void installOnWindows(setupClass setup) {
		
		boolean waitFor = true;		
			
		// Unlike the agent command, no device id is passed here, and the verbose log goes to
		// drac4mt.log in the temp folder.
		String cmd = setup.PriratoCD + appRunNT + appArgNT + "\"" + "INSTALLDIR=\\\"" + setup.PriratoDrive + setup.PriratoPath + Path + "\\\"" + " /qn" + " /L*v " + setup.SystemDrive + setup.PriratoTempDir + "\\drac4mt.log" + "\""; 		
		appRun(cmd, waitFor, true, setup);			
	}
	
}
