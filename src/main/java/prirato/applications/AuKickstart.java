/*
 * Describes an installable setup entry that is installed through a JavaInstaller. It also offers
 * setSelected, which forces the entry to be included. The constructor calls checkForSliceInstall
 * once infPath is set, and only then assigns the remaining fields and runs the two inherited info
 * lookups. install and checkDependencies split appRunNT into a jar name and arguments. They build
 * a file URL from PriratoCD plus the inherited Path and pass it to JavaInstaller.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.JavaInstaller;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

public class AuKickstart extends setup_App{
	public String KickstartPath;
	
    public AuKickstart(setupClass ins, Inimodifier iniparser){
		infPath = "[Kickstart]";    
       	// This runs before label, runTime, MsgTable and the other fields below are assigned, so
       	// during this call those fields still hold their earlier values.
       	checkForSliceInstall(ins, iniparser );
       	
    	label		= "KickStart";
		KickstartPath		= "Kickstart"; 
    	runTime 		= 600;

		MsgTable 		= "rbs_kic";
		dependWarning 	= OK; 
		uninstallTime   = 200;
		DBID = 18;
	    getAppInfoOnCD(ins, iniparser);
		getAppInfoOnSystem(ins);
    }

    /**
     * Always sets isIncluded to INCLUDED, whatever its earlier value.
     */
    public void setSelected(){
    	isIncluded = INCLUDED;
    }
          
    public void install( setupClass ins){
        // The split is on "|" with empty tokens skipped. Example: "ks.jar|-s" yields jarFile
        // "ks.jar" and jArgs "-s", and a value with no "|" leaves jArgs "".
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

        // This constructor never assigns Path, so the jar folder comes from the inherited Path
        // value.
        String jarPath = ins.PriratoCD + Path + "/" + jarFile;
        JavaInstaller jint = new JavaInstaller("file:///" + jarPath,jArgs,this);

        // The targets are the CD folder, the install folder PriratoDrive+PriratoPath, its
        // /uninstall subfolder, and the server ID string.
        jint.install(ins.PriratoCD + Path,ins.PriratoDrive + ins.PriratoPath,
                     ins.PriratoDrive + ins.PriratoPath + "/uninstall" ,
                     ins.PriratoServerIDStr);

        System.out.println("\n=======================================");
        System.out.println("Finished Install Kickstart");
        System.out.println("=======================================\n");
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

        String jarPath = ins.PriratoCD + Path + "/" + jarFile;
        JavaInstaller jint = new JavaInstaller("file:///" + jarPath,jArgs,this);
        jint.checkDependencies(option,ins.PriratoCD + Path);

    }
}
