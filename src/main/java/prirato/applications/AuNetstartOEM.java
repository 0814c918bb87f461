/*
 * Describes a setup entry whose removal goes through the inherited uninstallWinApp. It carries
 * public fields for a password buffer, an address string and an address list.
 */
package prirato.applications;

import prirato.main.setupClass;

import java.util.Vector;

import tools.install.engines.Inimodifier;

public class AuNetstartOEM extends setup_App{
	public String NetstartoemPath;

	public static char Password[] = new char[256];
    public String Ipaddress = new String("0.0.0.0");
	public Vector vIP;

	public AuNetstartOEM(setupClass ins, Inimodifier iniparser){
    	infPath = "[Netstart OEM]";	
    	// checkForSliceInstall runs as soon as infPath is set, before label and the other fields
    	// below are assigned.
    	checkForSliceInstall(ins, iniparser);

    	label		= "NetStartOEM"; 
		NetstartoemPath		= "NetstartOEM";
    	runTime    =  600;
		MsgTable = "rbs_noem";
		dependWarning = OK;
		uninstallTime   = 200;
		DBID = 19;
	    getAppInfoOnCD(ins, iniparser);
		getAppInfoOnSystem(ins);		    	
    }

    public void setSelected(){
    	isIncluded = INCLUDED;
    } 

   public void installNetstartoem()
   		{ }
 	 
	public void unInstall(){
		uninstallWinApp(m_strUninstallString,true);
    }

    public void checkDependencies(){
    }

}
