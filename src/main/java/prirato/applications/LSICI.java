/*
 * Describes a setup tree entry and, on Windows, checks one registry key to mark it already
 * installed and selected for uninstall. All field assignments, including infPath, come before the
 * inherited lookups that run next.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.AuRegistry;

import tools.install.engines.Inimodifier;

public class LSICI extends setup_App{
    
    public LSICI(setupClass ins, Inimodifier iniparser) {
    	m_sTreeDisplay = ins.getString("rbs_treemnlsici");

    	dependWarning  = DEPENDENCY;
    	label = "[LSI CI]";
    	
    	MsgTable 		= "rbs_1119";
    	// infPath is set after label and MsgTable but still before getAppInfoOnCD runs.
    	infPath = "[Symbios Agent]";    	
    	runTime = 40;

		m_strLabelInSil = "sym";
    	
		DBID = -1;
    	getAppInfoOnCD(ins, iniparser);
        getAppInfoOnSystem(ins);
        getInfoFromSilFile(ins); 
        if(ins.isWindows())
        {
        AuRegistry au = AuRegistry.createLocalAuRegistry(
        	"SOFTWARE\\LSI Logic; Inc.\\LSI Component Instrumentation\\2.09.03");
		if(au.keyExists())
			{
				m_bIsInstalled = true;
				m_bUninstallSelection = true;
				System.out.println("Symbios is already installed.");
				}
		}
    }
    
}
