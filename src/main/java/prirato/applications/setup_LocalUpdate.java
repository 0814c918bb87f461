/*
 * Describes the local update component, which a Java installer jar from a localupdate folder on
 * the CD installs. appRunNT carries the jar name and the main class separated by "|". install and
 * checkDependencies split it the same way and fall back to empty strings. Unlike the jre and iws
 * components, it installs straight into the install root rather than a subfolder. Removal goes
 * through uninstallJavaApp.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.JavaInstaller;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

public class setup_LocalUpdate extends setup_App {
	/**
	 * setup_LocalUpdate constructor comment.
	 */
	public setup_LocalUpdate() {
		super();
	}

	/**
	 * setup_LocalUpdate constructor comment.
	 * @param setup prirato.main.setupClass
	 * @param autryini tools.install.engines.Inimodifier
	 */
	public setup_LocalUpdate(setupClass setup , Inimodifier autryini) {
		super();

		infPath = "[LOCALUPDATE]";
		checkForSliceInstall(setup, autryini);
		label = "LU";
		// Path is set before the CD info is read. The jar resolves to PriratoCD + "\\localupdate/" +
		// jar, for example "D:\\localupdate/lu.jar" when PriratoCD is "D:".
		Path = "\\localupdate";
		dependWarning = OK ;
		runTime = 100;
		MsgTable = "rbs_omlu";
		m_strLabelInSil = "ups" ;
		DBID = 4;

		m_sTreeDisplay = setup.getString("rbs_treemgmtLocal");
		getAppInfoOnCD(setup, autryini);
		getAppInfoOnSystem(setup);
		getInfoFromSilFile(setup);

	}
	public void install(setupClass setup){

		String jarFile = "";
		String mainClass = "";
		// "lu.jar|Main" gives the jar "lu.jar" and the class "Main", while "lu.jar" alone leaves
		// the class empty.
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
		// The destination is PriratoDrive + PriratoPath itself, and uninstall data goes to its
		// "/uninstall" subfolder.
		jInstaller.install(setup.PriratoCD + Path, 
				setup.PriratoDrive + setup.PriratoPath,
				setup.PriratoDrive + setup.PriratoPath + "/" + "uninstall",
				setup.PriratoServerIDStr);										



		System.out.println("Installed Local Update");

	}
	public void unInstall(){
		uninstallJavaApp();
	}

	public void checkDependencies(setupClass setup, String sourceDir){

		String jarFile = "";
		String mainClass = "";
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
		// Passes sourceDir and the CD component folder to the installer's dependency check;
		// nothing is installed here.
		jInstaller.checkDependencies(sourceDir, setup.PriratoCD + Path) ;		

	}


}
