/*
 * Describes a setup tree entry built from the inherited lookups, together with a config flag that
 * callers set and read. Uninstalling goes through the inherited uninstallWinApp with the stored
 * uninstall string.
 */
package prirato.applications;

import prirato.main.setupClass;

import tools.install.engines.Inimodifier;

public class AuNetstartNode extends setup_App{
	/**
	 * This flag is written only by setConfig and read only by isConfig. As a boolean field, it
	 * starts false.
	 */
	private boolean m_bIsConfig;

    public AuNetstartNode(setupClass ins, Inimodifier iniparser){
    	m_sTreeDisplay = ins.getString("rbs_treemnodenet");
        infPath 		= "[Netstart Node]";	
        // infPath is assigned before this call, so checkForSliceInstall can see it. label and the
        // fields below it are set only afterwards.
        checkForSliceInstall(ins, iniparser);
        label		= "NETSTARTAGENTS"; 
 		 
 		runTime		= 60;
    	MsgTable 	= "rbs_nsnode"; 
		m_strLabelInSil = "ria";
	    	
    	dependWarning  = OK;
		DBID 			= 29;
		uninstallTime   = 60;
		
	    getAppInfoOnCD(ins, iniparser);
	    getAppInfoOnSystem(ins);
	    getInfoFromSilFile(ins);	    	
    }

    public void setSelected(){
    	isIncluded = INCLUDED;
    } 
    
	public void setConfig(boolean bval)
		{
			m_bIsConfig = bval;
		}
		
		public boolean isConfig()
		{
					return m_bIsConfig;
		}
			
   public void install( setupClass ins){
    }

    public void unInstall(){		
    	// This passes m_strUninstallString, which comes from the inherited fields, together with
    	// true.
    	uninstallWinApp(m_strUninstallString,true);
    }
    
    public void checkDependencies(setupClass ins,String option){
    }

}
