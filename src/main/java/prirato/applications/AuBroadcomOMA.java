/*
 * Describes one installable setup entry and runs its install and dependency check through a
 * JavaInstaller. The constructor fills the inherited setup_App fields first, so the three
 * inherited lookups at its end run after those values are in place. install and checkDependencies
 * both split appRunNT into a jar name and an argument string, build a file URL under the CD folder
 * plus Path, and hand the work to JavaInstaller with this object as its owner. unInstall passes
 * straight to the inherited uninstallJavaApp.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.JavaInstaller;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

public class AuBroadcomOMA extends setup_App{
	/**
	 *Intialize internal variables for Broadcom OMA
	 */
    public AuBroadcomOMA(setupClass ins, Inimodifier iniparser){
		infPath = "[BROADCOMOMA]";
    	
    	label			= "brcmoma";
		Path			= "\\inteloma";
		dependWarning = DEPENDENCY;
    	runTime =  100;

		MsgTable		= "rbs_omlu";
		m_strLabelInSil = "brom";
		
		// Corresponding tree node
		m_sTreeDisplay = ins.getString("rbs_treebroadcomoma");
		
    	DBID = 40;
        
    	getAppInfoOnCD(ins, iniparser);    
    	getAppInfoOnSystem(ins);
    	getInfoFromSilFile(ins);
    }
    
      
        /**
         * installs the java installer using embedded java package.
         * install method is implemented in JavaInstaller class
         * @param ins
         */
    public void install( setupClass ins){
        // StringTokenizer merges runs of "|" and drops empty tokens. So "a.jar|-q" gives jarFile
        // "a.jar" and jArgs "-q", while "a.jar" or "a.jar|" leaves jArgs empty through the catch
        // below.
        StringTokenizer st = new StringTokenizer(appRunNT,"|");
        String jarFile;
    	try {
            jarFile = st.nextToken();
        } catch ( NoSuchElementException e) {
            jarFile = "";
        }
        String jArgs;
        try {
            jArgs   = st.nextToken();
        } catch ( NoSuchElementException e) {
            jArgs   = "";
        }

        String jarPath = ins.PriratoCD + Path + "/" + jarFile;
        JavaInstaller jint = new JavaInstaller("file:///" + jarPath,jArgs,this);

        // Passes the CD folder, the install folder under PriratoDrive+PriratoPath, its /uninstall
        // subfolder and the server ID string.
        jint.install(ins.PriratoCD + Path,ins.PriratoDrive + ins.PriratoPath,
                     ins.PriratoDrive + ins.PriratoPath + "/uninstall" ,
                     ins.PriratoServerIDStr);

        System.out.println("Installed Intel OMA piece");
    }
 	
    public void unInstall(){
        uninstallJavaApp();
    }
    
    		
        public void checkDependencies(setupClass ins,String option){
            StringTokenizer st = new StringTokenizer(appRunNT,"|");
        String jarFile;
            try {
            jarFile = st.nextToken();
        } catch ( NoSuchElementException e) {
            jarFile = "";
        }
        String jArgs;
        try {
            jArgs   = st.nextToken();
        } catch ( NoSuchElementException e) {
            jArgs   = "";
        }

        // This repeats the parsing in install, so the dependency check sees the same jar and CD
        // folder that install would use.
        String jarPath = ins.PriratoCD + Path + "/" + jarFile;
        JavaInstaller jint = new JavaInstaller("file:///" + jarPath,jArgs,this);
        jint.checkDependencies(option,ins.PriratoCD + Path);

        }

 }
