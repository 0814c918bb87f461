/*
 * Groups three child entries under one tree node and applies selection, install and uninstall to
 * them. The constructor builds the UI, Kickstart and OEM children, and each child runs its own
 * lookups. install covers the UI and Kickstart children, and unInstall removes them in reverse
 * order. The OEM child is removed only through unInstallOEM. The installed state and uninstall
 * selection are read from the UI child.
 */
package prirato.applications;

import prirato.main.setupClass;

import tools.install.engines.Inimodifier;

public class AuNetstartStation extends setup_App{
	public AuNetstartUI auNetstartUI;
    public AuKickstart auKickstart;
    public AuNetstartOEM auNetstartOEM;

    public AuNetstartStation(setupClass ins, Inimodifier iniparser){
	m_sTreeDisplay = ins.getString("rbs_treemgmtnet");
	infPath = "[Netstart Station]";    
	checkForSliceInstall(ins, iniparser);
    	    
	label		= "NetStart"; 
	runTime   =  600;
	    
	MsgTable 		= "rbs_net";
	dependWarning   =  OK;
	uninstallTime   =  200;
	DBID			= -1;

	// The children are built after this entry's own fields are set and before its own getAppInfo
	// calls run.
	auNetstartUI = new AuNetstartUI(ins,iniparser);
	auKickstart = new AuKickstart(ins,iniparser);
	auNetstartOEM = new AuNetstartOEM(ins,iniparser);

	getAppInfoOnCD(ins, iniparser);
	getAppInfoOnSystem(ins);		    		    	
    }

    public void setSelected(){
    	isIncluded = INCLUDED;
	// Sets isIncluded to INCLUDED here and in all three children.
	auNetstartUI.setSelected();
	auKickstart.setSelected();
	auNetstartOEM.setSelected();
    }
    
    public void install( setupClass ins){
	// The UI child is installed before Kickstart. This method never installs the OEM child.
	auNetstartUI.install(ins);
	auKickstart.install(ins);
    }
    
    public void unInstallOEM(){
	auNetstartOEM.unInstall();
    }

    public void unInstall(){
	// Kickstart is removed before the UI, which is the reverse of the order in install.
	auKickstart.unInstall();
	auNetstartUI.unInstall();
    }

    /**
     * Both the installed state and the uninstall selection come from the UI child alone.
     * setUninstallSelection, by contrast, writes to all three children.
     */
    public boolean isInstalled() 
	{ return auNetstartUI.isInstalled(); }
	public boolean isUninstallSelected() 
	{ return auNetstartUI.isUninstallSelected(); }
	public void setUninstallSelection(boolean val) {
		auNetstartUI.setUninstallSelection(val);
		auKickstart.setUninstallSelection(val);
		auNetstartOEM.setUninstallSelection(val);
	}
}
