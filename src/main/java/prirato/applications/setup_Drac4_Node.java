/*
 * Describes the Drac 4 agent component. The constructor sets the component settings and reads data
 * from the CD, the system and the sil file. On Linux it swaps the label to an upper-case form,
 * after label1 has kept the value initDbLabel set. Install runs only when PriratoInstall is set:
 * as a shell script on Linux, or on Windows as an installer command that carries the device id.
 */
package prirato.applications;

import prirato.main.setupClass;

import tools.install.engines.Inimodifier;

public class setup_Drac4_Node extends setup_App {

	public String label1 = "rac4";
	public String deviceIDString ;

	public setup_Drac4_Node(setupClass setup , Inimodifier autryini) {
		super();
		m_sTreeDisplay = setup.getString("rbs_treemndrac4");
		infPath = "[Drac 4 Agent]";
		checkForSliceInstall(setup, autryini);
		
		dependWarning = DEPENDENCY ;
		size = 35000;
		runTime = 100;
		uninstallTime = 120;
		MsgTable = "rbs_2000";
		label = "rac4";	
		m_strLabelInSil = "rac" ;
		DBID = 48;
		
		initDbLabel();
		label1 = label; // store old value which have been set by initDbLabel.
		// The Linux label is assigned after initDbLabel, so label1 holds what initDbLabel left and
		// never "RAC4".
		if ( setup.isLinux() )
		{
			label = "RAC4";
		}
				
		getAppInfoOnCD(setup, autryini);
		getAppInfoOnSystem(setup);
		getInfoFromSilFile(setup);
	}
	
	public void install(setupClass setup){
			
		// Nothing is installed unless PriratoInstall is set.
		if ( !setup.PriratoInstall ) return;
		
		if ( setup.isLinux() )
			installOnLinux(setup);
		else
			installOnWindows(setup);	
		
	}

	public void unInstall() {
		
		uninstallWinApp(m_strUninstallString, true);
				
	}

	
	private void installOnLinux(setupClass setup) {		
		// The script path is PriratoCD, a slash, then appRunLinux, so "/mnt/cdrom" and
		// "x/install.sh" give "sh /mnt/cdrom/x/install.sh".
		String cmd = "sh " + setup.PriratoCD + "/" + appRunLinux; 		
		applinux(cmd, null, setup);			
	}
	
	private void installOnWindows(setupClass setup) {
		
		boolean waitFor = true;		
		
		// device id for drac4, converted to its decimal form
		
		String deviceID = String.valueOf (Integer.decode (deviceIDString).intValue ());
			
		
		
		System.out.println ("DRAC4 device id string: " + deviceIDString);	
		System.out.println ("DRAC4 device id is: " + deviceID);	
		// INSTALLDIR is wrapped in escaped quotes and, together with the device id, /qn and a
		// verbose log in the temp folder, sits inside one outer quoted argument after appArgNT.
		String cmd = setup.PriratoCD + appRunNT + appArgNT + "\"" +  "INSTALLDIR=\\\"" + setup.PriratoDrive + setup.PriratoPath + Path + "\\\"" + " DEVICEID=" + deviceID + " /qn " + " /L*v " + setup.SystemDrive + setup.PriratoTempDir + "\\drac4.log" + "\""; 		
		appRun(cmd, waitFor, true, setup);			
	}
	
}
