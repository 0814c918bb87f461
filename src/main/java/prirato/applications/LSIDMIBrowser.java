/*
 * Describes a setup tree entry and sets its selection and warning state from the registry and the
 * Windows version. On non-Windows systems, none of the checks below run.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.AuRegistry;

import tools.install.engines.Inimodifier;

public class LSIDMIBrowser extends setup_App
{
	LSIDMIBrowser(setupClass ins, Inimodifier iniparser)
	{
    	m_sTreeDisplay = ins.getString("rbs_treemgmtihvlsi");
    	infPath = "[LSI DMI Browser]";    	
    	dependWarning  = DEPENDENCY;
    	label = "[LSI DMI Browser]";
    	
    	MsgTable 		= "rbs_1019";
    	runTime = 30;

		m_strLabelInSil = "sym";
    	
		DBID = -1;
    	getAppInfoOnCD(ins, iniparser);
        getAppInfoOnSystem(ins); 
			
		if(ins.isWindows())
        {
			AuRegistry au = AuRegistry.createLocalAuRegistry(
				"SOFTWARE\\LSI LOGIC\\LSI DMI Browser\\2.03.03");
			// If the key is present, the entry is marked installed with a WARNING message. If it
			// is absent, both the current and default selections are cleared and the state becomes
			// OK.
			if(au.keyExists())
			{
				m_bIsInstalled = true;
				m_bUninstallSelection = true;
				System.out.println("LSIDMI Browser is already installed.");
				clearSetMsg(ins.getString("rbs_brcm801"));
				dependWarning = WARNING;
			}
			else
			{
				setCurrentSelection(false);
				setDefaultSelection(false);
				dependWarning = OK;
			}
			
			// This runs after either branch above. On Windows .NET or XP the message and
			// DEPENDENCY replace the earlier state, whether or not the key was found.
			if(ins.isWindowsNET() || ins.isWindowsXP())
			{
				clearSetMsg(ins.getString("rbs_1019001"));
				dependWarning = DEPENDENCY;
			}
        } 
	}    	
}
