/*
 * Describes a setup tree entry and provides a Linux-only dependency check. That check sets the
 * entry's selection depending on whether a fixed file path exists.
 */
package prirato.applications;

import prirato.main.setupClass;

import java.io.File;

import tools.install.engines.Inimodifier;

public class LSILogicCIM extends setup_App{

    public LSILogicCIM(setupClass ins, Inimodifier iniparser) {
    	m_sTreeDisplay = ins.getString("rbs_ihvmnodechk_lsicim");

    	infPath = "[LSI Logic CIM]";    	

    	dependWarning  = DEPENDENCY;
    	label = "[LSI Logic CIM]";
    	
    	MsgTable 		= "rbs_1011";
    	runTime = 20;

		m_strLabelInSil = "lsicim";
    	
		DBID = -1;
    	getAppInfoOnCD(ins, iniparser);
        getAppInfoOnSystem(ins);
	    getInfoFromSilFile(ins);	    	
    }

	public void checkDependency_linux(setupClass ins)
	{
		// An entry that is not included is left untouched: no message is printed and neither
		// selection nor dependWarning changes.
		if(!isAppIncluded())
		{
			return;
		}

		System.out.println("LSILogicCIM: checking Dependency");
		String checkFile = "/usr/local/bin/LSICim/CIMLSIBrowser";

		// If the file is absent, both selections are set and the state becomes OK. If it exists,
		// both selections are cleared and the state becomes WARNING with the rbs_1010801 error
		// text.
		if(!(new File(checkFile).exists()))
		{
			System.out.println("LSILogicCIM:checkDependency_linux: File "+
									checkFile+ " not found");
			setCurrentSelection(true);
			setDefaultSelection(true);
			dependWarning = OK;
		}
		else
		{
			dependWarning = WARNING;
			dependencyError = ins.getString("rbs_1010801");
			setCurrentSelection(false);
			setDefaultSelection(false);
		}
		
	}
}
