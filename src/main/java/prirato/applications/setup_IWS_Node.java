/*
 * Describes the IWS component, which is installed by running a Java installer taken from the CD.
 * appRunNT holds the jar name and the main class separated by "|". Both installIWS and
 * checkDependencies split it, resolve the jar under PriratoCD + Path and build a JavaInstaller
 * from it. Before installing, a false WebServerUponReboot stops the web server from starting,
 * through a marker file on Linux or installer configuration elsewhere. Removal goes through
 * uninstallJavaApp.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.JavaInstaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

public class setup_IWS_Node extends setup_App {
	public String IWSPath ;
	/**
	 * Defaults to true, and the full constructor sets it true again, so only a later assignment
	 * turns startup off.
	 */
	public boolean WebServerUponReboot = true;

	/**
	 * Leaves every setting at its field default; no CD, system or sil data is read.
	 */
	public setup_IWS_Node() { 
		super();
	}

	public setup_IWS_Node(setupClass setup , Inimodifier autryini) {
		super();

		infPath = "[IWS]";
		checkForSliceInstall(setup, autryini);
		
		label = "IWS" ;
		IWSPath = "iws" ;
		runTime = 40;
		MsgTable = "rbs_iws" ;
		dependWarning = OK ;
		WebServerUponReboot = true;
		m_strLabelInSil = "sa" ;
		DBID = 8;
		
		getAppInfoOnCD(setup, autryini);
		getAppInfoOnSystem(setup);		
		getInfoFromSilFile(setup);		

	}
	
	public void setSelected(){

		isIncluded=INCLUDED;


	}

	public void installIWS(setupClass setup){

		String jarFile = "";
		String mainClass = "";
		// A missing token becomes an empty string, so "iws.jar" alone gives the jar "iws.jar" and
		// the class "".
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
		if (!WebServerUponReboot)
		{// keep the web server from starting: marker file on Linux, startup configuration elsewhere
			System.out.println("Web Server, omawsd, will not start");
			if (setup.isLinux())
			{	
				linuxNoWeb(setup);
			}
			else
				jInstaller.configure(1);
		}

		// The destination is IWSPath under the install root, while the uninstall folder uses a
		// forward slash.
		jInstaller.install(setup.PriratoCD + Path, setup.PriratoDrive + setup.PriratoPath + setup.fileSeparator + IWSPath,
				setup.PriratoDrive + setup.PriratoPath + "/" + "uninstall",
				setup.PriratoServerIDStr);

		System.out.println("===========================================");
		System.out.println("finished installing installIWS");
		System.out.println("===========================================");


	}

	private void linuxNoWeb(setupClass setup){

		FileOutputStream fos = null;
		// Creating an empty file at this fixed path is the whole effect; an IO failure is only
		// printed, and the install continues.
		String fileName = "/var/log/priratoNoWeb";
		try
		{
			File markerFile = new File(fileName);
			fos = new FileOutputStream(markerFile);
			fos.close();
		}
		catch(IOException io)
		{
			System.out.println("Error occured while creating file " + fileName);
			return;
		}
		return;
	}


	public void unInstall(){
		uninstallJavaApp();
	}

	/**
	 * Builds the same installer as installIWS but installs nothing, handing sourceDir and the CD
	 * component folder to its dependency check.
	 */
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
		jInstaller.checkDependencies(sourceDir, setup.PriratoCD + Path) ;		

	}


}
