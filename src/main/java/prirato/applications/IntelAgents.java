/*
 * Describes a setup tree entry and detects a prior install from the registry. The inherited
 * lookups run first. Then, on Windows only, five uninstall key names are tried in turn. The first
 * key found marks the entry installed and selected for uninstall.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.AuRegistry;

import tools.install.engines.Inimodifier;

public class IntelAgents extends setup_App{
    /**
     * Package-private constructor, so only classes in prirato.applications can create this entry.
     */
    IntelAgents(setupClass ins, Inimodifier iniparser) {
       	m_sTreeDisplay = ins.getString("rbs_treemnintel");
    	infPath = "[Intel Agent]";    	

    	dependWarning  = DEPENDENCY;
    	label = "[Intel Agent]";
    	
    	MsgTable 		= "rbs_1010";
    	runTime = 20;

		m_strLabelInSil = "intc";
    	
		DBID = -1;
    	getAppInfoOnCD(ins, iniparser);
        getAppInfoOnSystem(ins);
        getInfoFromSilFile(ins);   	
		
		// The five names are tried in array order, and any one of them being present counts as
		// installed.
		String[] uninstNames = {"{AF76E5DB-F934-4B9C-9303-92E0BBC42F73}", "{8C6B9716-3E46-42D6-95C7-48865667E07A}",
								"{F385A508-5964-4DFB-989D-97BFEB6D5BB2}", "{95E0F051-3E25-40DF-98E3-D6CC86C057AE}",
								"ILanSnmp"};
		// check existence of keys
		if(ins.isWindows()){
			for(int idx = 0; idx < uninstNames.length; idx++){
				AuRegistry au = AuRegistry.createLocalAuRegistry("SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\" + uninstNames[idx]);
				if(au.keyExists()){
					m_bIsInstalled = true;
					m_bUninstallSelection = true;
					System.out.println("Intel Agent is already installed.");
					// The loop stops at the first key found, so the flags are set and the message
					// prints only once even when several keys exist.
					break;					
				}
			}
		}
    }
}
