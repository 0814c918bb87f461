/*
 * Describes the Java runtime component, which a Java installer jar from the CD installs into a jre
 * folder under the install root. The constructor reads CD, system and sil file data. installJRE
 * overwrites appRunNT with a fixed jar and main class before splitting it, so the CD value is
 * ignored for install. checkDependencies uses the CD value only until installJRE has run. Removal
 * goes through uninstallJavaApp.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.JavaInstaller;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

public class setup_JRE_Node extends setup_App {
	public String JrePath ;

	public setup_JRE_Node(setupClass setup , Inimodifier autryini) {
		super();

		infPath = "[JAVA]";
		checkForSliceInstall(setup, autryini);
		label = "Java" ;
		JrePath = "jre" ;
		runTime = 40;
		MsgTable = "rbs_jre" ;
		dependWarning = OK ;
		m_strLabelInSil = "sa" ;
		DBID = 7;

		getAppInfoOnCD(setup, autryini);
		getAppInfoOnSystem(setup);
		getInfoFromSilFile(setup);

	}
	
	public void setSelected(){

		isIncluded=INCLUDED;
		
		
	}

	public void installJRE(setupClass setup){

		String jarFile = "";
		String mainClass = "";
		
		// After this assignment, later calls, checkDependencies included, also see the fixed
		// value.
		appRunNT = "javainst.jar|tools.install.JavaInstall";
						
		StringTokenizer st = new StringTokenizer(appRunNT, "|");			
			
		System.out.println("setup_App inside installJRE appRunNT-->" + appRunNT);
		
		// With the fixed value the split always yields "javainst.jar" and
		// "tools.install.JavaInstall", so the empty fallbacks never apply here.
		try {
			jarFile = st.nextToken();
		} catch (NoSuchElementException e) {
			jarFile = "";	
		}	

		try {
			mainClass = st.nextToken();
		} catch (NoSuchElementException e) {
			mainClass = "";						
		}
		
		jarFile = setup.PriratoCD + Path + "/" + jarFile;						
		
		System.out.println("Jarfile: " + jarFile);
		System.out.println("Classname: " + mainClass);		
		
		JavaInstaller jInstaller = new JavaInstaller("file:///" + jarFile, mainClass, this);

		System.out.println("Prirato.Drive: " + setup.PriratoDrive);
		System.out.println("Dest Path: " + setup.PriratoDrive + setup.PriratoPath + "/" + JrePath);
		
		// Files go to PriratoDrive + PriratoPath + "/jre", and uninstall data goes to an
		// "uninstall" sibling; both paths are joined with forward slashes.
		jInstaller.install(setup.PriratoCD + Path, 
				setup.PriratoDrive + setup.PriratoPath + "/" + JrePath,
				setup.PriratoDrive + setup.PriratoPath + "/" + "uninstall",
				setup.PriratoServerIDStr);

		System.out.println("===========================================");
		System.out.println("Finished installJRE");
		System.out.println("===========================================");

	}

	public void unInstall(){
		uninstallJavaApp();
	}

	public void checkDependencies(setupClass setup, String sourceDir){

		String jarFile = "";
		String mainClass = "";
		// Splits appRunNT as it stands: the constructor-time value before installJRE, and the
		// fixed value after it.
		StringTokenizer st = new StringTokenizer(appRunNT, "|");			
				
		try {
			jarFile = st.nextToken();
		} catch (NoSuchElementException e) {
			jarFile = "";	
		}	

		try {
			mainClass = st.nextToken();
		} catch (NoSuchElementException e) {
			mainClass = "";						
		}
		
		jarFile = setup.PriratoCD + Path + "/" + jarFile;	
				
		JavaInstaller jInstaller = new JavaInstaller("file:///" + jarFile, mainClass, this);
		jInstaller.checkDependencies(sourceDir, setup.PriratoCD + Path) ;		

	}


}
