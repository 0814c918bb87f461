/*
 * Describes an installable setup entry that a JavaInstaller handles. setSelected forces the entry
 * to be included. The constructor sets infPath, calls checkForSliceInstall, then fills the other
 * fields and runs the two inherited info lookups. install and checkDependencies parse appRunNT the
 * same way into a jar name and arguments. Both point a JavaInstaller at the resulting file URL
 * under PriratoCD plus Path. unInstall uses the inherited uninstallJavaApp.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.JavaInstaller;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

public class AuNetstartUI extends setup_App{
	public String NetstartUIPath;

    public AuNetstartUI(setupClass ins, Inimodifier iniparser){
    	infPath = "[Netstart UI]";    	
       	checkForSliceInstall(ins, iniparser);
       	
    	label		= "ns";
		NetstartUIPath		= "NetstartUI"; 
    	runTime    =  600;
		
		MsgTable = "rbs_nui";
		dependWarning = OK;
		uninstallTime   = 200;
		DBID = 17;
		getAppInfoOnCD(ins, iniparser);
		getAppInfoOnSystem(ins);		    	
    }

    public void setSelected(){
    	isIncluded = INCLUDED;
    }
  
        /**
         * installs the java installer using embedded java package.
         * install method is implemented in JavaInstaller class
         * @param ins
         */
    public void install( setupClass ins){
        // Empty fields between delimiters are skipped. "ui.jar|-a" yields "ui.jar" and "-a", and a
        // missing second token yields "" rather than an exception.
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
        System.out.println("====================================");
        System.out.println("finished Install NetstartUI");
        System.out.println("====================================");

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
	    // Only the option and the CD folder are passed here. The install and uninstall folders do
	    // not take part in the dependency check.
	    jint.checkDependencies(option,ins.PriratoCD + Path);

    }

}
