/*
 * Describes the Drac II web console component, built on setup_Drac. The constructor sets the
 * component settings, reads CD and system data, and on Windows marks the component installed and
 * preselected for uninstall when its registry key exists.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.AuRegistry;

import tools.install.engines.Inimodifier;

public class setup_Drac_Station extends setup_Drac {


	public setup_Drac_Station(setupClass setup , Inimodifier autryini) {
		super();
		
		m_sTreeDisplay =setup.getString("rbs_treemgmtdrac");
		infPath = "[Drac II Web Console]";
		dependWarning = DEPENDENCY ;
		label = "[Drac]" ;
		runTime = 80;
		DBID = -1;
		
		getAppInfoOnCD(setup, autryini);
		getAppInfoOnSystem(setup);
		
		if ( setup.isWindows() )
		{				
			
			AuRegistry auReg = 
					AuRegistry.createLocalAuRegistry(
						"SOFTWARE\\American Megatrends Inc.\\DRAC II Web Console"); 

			if (auReg.keyExists()) 
			{
				m_bIsInstalled = true;							
				m_bUninstallSelection = true;							
				System.out.println("DRAC2 Management Station piece is already installed.");
						
			}
		}
	}


}
