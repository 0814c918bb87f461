package prirato.applications;

import prirato.main.setupClass;

import tools.install.engines.Inimodifier;

public class setup_Ihv {	

	// overall selection
	public boolean isSelectedNode =  false;	
	public boolean isSelectedStation =  false;
	
	public Ihv_Station ihvStation;
	public Ihv_Node ihvNode;
	
	public setup_Ihv(setupClass setup , Inimodifier autryini) {
		super();
		// Both parts are built from the same setup and ini; the station is built first.
		ihvStation = new Ihv_Station(setup, autryini);		
		ihvNode = new Ihv_Node(setup, autryini);
		
	}


}
