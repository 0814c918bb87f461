/*
 * Construction builds one LSIDMIBrowser entry and stores it in a static field shared by all
 * callers. Each new construction replaces it.
 */
package prirato.applications;

import prirato.main.setupClass;

import tools.install.engines.Inimodifier;

public class Ihv_Station {

	public static LSIDMIBrowser lsiDmiBrowser;

	public Ihv_Station(setupClass ins, Inimodifier iniparser)
		{
		 lsiDmiBrowser = new LSIDMIBrowser(ins,iniparser);
		}
		
}
