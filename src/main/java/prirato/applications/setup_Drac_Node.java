/*
 * Describes the Drac II agent component, built on setup_Drac. The constructor sets the component
 * settings, reads CD, system and sil file data, and on Windows marks the component installed when
 * its registry key exists. Version checks differ by platform: the Windows check returns a code
 * based on a versioned registry subkey, while the Linux check queries rpm and sets the selection
 * and warning state itself.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.AuRegistry;

import java.io.InputStream;

import tools.install.engines.Inimodifier;

public class setup_Drac_Node extends setup_Drac {

	public setup_Drac_Node(setupClass setup , Inimodifier autryini) {
		super();
		
		m_sTreeDisplay = setup.getString("rbs_treemndrac");
		infPath = "[Drac Agent]";	
		dependWarning = DEPENDENCY ;
		label = "[Drac]" ;
		appRunLinux = "sh /mnt/cdrom/drac232/server/linux/redhat/DRAC-install.sh";
		runTime = 80;
		
		m_strLabelInSil = "drac2" ;
		DBID = -1;		
		
		getAppInfoOnCD(setup, autryini);
		getAppInfoOnSystem(setup);
		getInfoFromSilFile(setup);
		
		if ( setup.isWindows() )
		{				
			
			AuRegistry auReg = 
					AuRegistry.createLocalAuRegistry(
						"SOFTWARE\\American Megatrends Inc.\\DRAC Server Agents"); 

			if (auReg.keyExists()) 
			{
				m_bIsInstalled = true;							
				m_bUninstallSelection = true;							
				System.out.println("DRAC2 Managed Node piece is already installed.");
						
			}
		}
	}

	/**
   *	check for the version of the software
   *	returns 0 if no version already exists
   *  1 if olderversion exists
   *  2 if currentversion already exists
	 */
	public int checkForPreviousVersion_Windows(){

		// Only a component already marked installed is examined; the versioned subkey then decides
		// between current (2) and older (1).
		if (m_bIsInstalled) 
		{
			AuRegistry auReg = 
										AuRegistry.createLocalAuRegistry(
											"SOFTWARE\\American Megatrends Inc.\\DRAC Server Agents\\2.5.0.0"); 	
			if (auReg.keyExists()) 
			{
				System.out.println("Current Version of DRAC2 Managed Node piece is already installed.");
				return 2;					
			}
			else
			{
				System.out.println("Version of DRAC2 Managed Node installed is an older version.");
				return 1;
			}
		}
		return 0;
		
	}
	
	/**
   *	check for the version of the software
	 */
	public void checkForCurrentVersion_Linux(setupClass setup){
		
		// rpm -q prints the package name when that exact release is installed, and ver stays 0
		// unless the output shows that.
		String cmd = "rpm -q DRAC-Common-2.5.0-1";
		int ver = 0; // version is NOT installed by default 
		
		try{
			Process pr = Runtime.getRuntime().exec(cmd);             
			pr.waitFor();
			
			int len = 1024;
          	byte buffer[] = new byte[len];
			InputStream is = pr.getInputStream();			          
          
			// Only output already available is read, at most 1023 bytes into a zeroed buffer; trim
			// also strips the unused zero bytes, and empty output keeps ver at 0.
			if (is.available() > 0) {

				is.read(buffer, 0, len - 1);				
				String ret = new String(buffer).trim();
				System.out.println("checkForPreviousVersion_Linux(): " + cmd + " returned " + ret);
				if( ret.startsWith("DRAC-Common-2.5.0-1") ) {											
					// The length limit accepts the bare name, for example "DRAC-Common-2.5.0-1" at
					// 19 characters after trim, and rejects longer output that merely starts the
					// same way.
					if (ret.length() < 25){						
						ver = 2;
						System.out.println("Current version of DRAC2 is already installed on the system.");																							
					}
				}				
			}
		}catch (Exception e){
			System.out.println("Exception while checking for previous version of DRAC2.");			
		}
		
		// if the current version is already installed we set the component to be grayed out
		if (ver == 2){					
			// It is marked installed and set for uninstall, carries a warning with the rbs_brcm801
			// text, and is deselected now and by default; any other result clears the warning and
			// selects it.
			m_bIsInstalled = true;
			m_bUninstallSelection = true;
			dependWarning = WARNING;
			dependencyError = setup.getString("rbs_brcm801");			
			setCurrentSelection(false);
			setDefaultSelection(false);
		} else {
			dependWarning = OK;
			setCurrentSelection(true);
			setDefaultSelection(true);
		}

	}

}
