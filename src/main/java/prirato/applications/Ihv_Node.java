/*
 * Creating an Ihv_Node builds four agent entries in a fixed order and stores them in static
 * fields. A later construction replaces the instances that every other caller reads.
 */
package prirato.applications;

import prirato.main.setupClass;

import tools.install.engines.Inimodifier;

public class Ihv_Node {

	public static IntelAgents intelAgent;
	public static LSICI lsiCI;
	public static BroadComAgent brcmAgent;
	public static LSILogicCIM lsiLogicCIM;	

	public Ihv_Node(setupClass ins, Inimodifier iniparser)
		{
		 intelAgent = new IntelAgents(ins,iniparser);
		 lsiCI = new LSICI(ins,iniparser);	
		 brcmAgent = new BroadComAgent(ins,iniparser);
		 lsiLogicCIM = new LSILogicCIM(ins,iniparser);
		}
}
