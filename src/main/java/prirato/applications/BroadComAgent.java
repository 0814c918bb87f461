/*
 * Describes a setup tree entry and checks whether the agent is already present. After the
 * inherited lookups run, on Windows it looks for either of two uninstall registry keys. If either
 * key exists, the entry is marked installed and selected for uninstall. On other systems it keeps
 * whatever the lookups produced.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.AuRegistry;

import tools.install.engines.Inimodifier;

public class BroadComAgent extends setup_App{
    public BroadComAgent(setupClass ins, Inimodifier iniparser) {
    	m_sTreeDisplay = ins.getString("rbs_ihvmnodechk_brcm");

    	infPath = "[BRCM Agent]";    	

    	dependWarning  = DEPENDENCY;
    	label = "[BRCM Agent]";
    	
    	MsgTable 		= "rbs_brcm";
    	runTime = 80;

		m_strLabelInSil = "brcm";
    	
		DBID = -1;
    	getAppInfoOnCD(ins, iniparser);
        getAppInfoOnSystem(ins);
	    getInfoFromSilFile(ins);	    
        if(ins.isWindows()){
			AuRegistry au = AuRegistry.createLocalAuRegistry("SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\{750DFF5E-C559-11D4-A441-00B0D0436EE7}");
			// Because || short-circuits, the second key is only created and checked when the first
			// key is absent.
			if(au.keyExists()||AuRegistry.createLocalAuRegistry("SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\{64A77F14-0E08-4A97-A859-E93CFF428756}").keyExists()){
				m_bIsInstalled = true;
				m_bUninstallSelection = true;
				System.out.println("Broadcom Agent is already installed.");
				}
			}
    }
}
