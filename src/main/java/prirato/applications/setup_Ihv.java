package prirato.applications;

import prirato.main.setupClass;

import tools.install.engines.Inimodifier;

public class setup_Ihv {	

	// overall selection
	public boolean isSelectedNode =  false;	
	public boolean isSelectedStation =  false;
	
	public Ihv_Station ihvStation;
	public Ihv_Node ihvNode;

	// The agents themselves are the statics of Ihv_Node and Ihv_Station; these name the same objects.
	public IntelAgents intelAgent;
	public BroadComAgent brcmAgent;
	public LSICI lsiCI;
	public LSILogicCIM lsiLogicCIM;
	public LSIDMIBrowser lsiDmiBrowser;
	
	public setup_Ihv(setupClass setup , Inimodifier autryini) {
		super();
		// Both parts are built from the same setup and ini; the station is built first.
		ihvStation = new Ihv_Station(setup, autryini);		
		ihvNode = new Ihv_Node(setup, autryini);
		intelAgent = Ihv_Node.intelAgent;
		brcmAgent = Ihv_Node.brcmAgent;
		lsiCI = Ihv_Node.lsiCI;
		lsiLogicCIM = Ihv_Node.lsiLogicCIM;
		lsiDmiBrowser = Ihv_Station.lsiDmiBrowser;
		
	}


}
