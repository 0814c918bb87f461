package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.JavaInstaller;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

/**
<em><strong>Uninstall Node</strong></em>
*/
public class setup_Uninstall_Node extends setup_App  {

    public String UninstallPath;

    /**
    * Costructor.
    * @param sc setupClass object
    * @param inimod INI modifier
    */
    public setup_Uninstall_Node (setupClass sc, Inimodifier inimod) {
        super();
        infPath = "[UNINSTALL]";

        checkForSliceInstall (sc, inimod);

        label  = "Uninstall";
        runTime = 40;
        MsgTable = "rbs_unin";
		// UninstallPath is set here, but the jar path below is built from Path, not UninstallPath.
		UninstallPath  = "Uninstall";
		dependWarning = OK;
        DBID = 3;
        getAppInfoOnCD (sc, inimod);
        getAppInfoOnSystem (sc);
        getInfoFromSilFile (sc);
    }



    /**
    * Uninstall is seledcted
    */
    public void setSelected () {
        // Always sets isIncluded to INCLUDED, whatever the current state.
        isIncluded = INCLUDED;
    }



    /**
    * Installs the uninstall node through the jar and class named in appRunNT
    */
    public void install (setupClass sc) {

    // appRunNT is split as "jar|class". A missing part becomes "" rather than throwing; a null
    // appRunNT throws.
    StringTokenizer st = new StringTokenizer(appRunNT,"|");
    String jarfilename,classname;
    try {
        jarfilename = st.nextToken();
    } catch (NoSuchElementException ex) {
        jarfilename = "";
    }
    try {
        classname = st.nextToken();
    } catch (NoSuchElementException ex) {
        classname = "";
    }
    // Nothing separates PriratoCD from Path. For example, "D:/" + "Uninstall" + "/" + "u.jar" gives
    // "D:/Uninstall/u.jar".
    String jarfilepath = sc.PriratoCD + "" +Path + "/" + jarfilename;
    JavaInstaller uninst = new JavaInstaller("file:///"+jarfilepath,classname,this);
    // The install target is PriratoDrive+PriratoPath, with its "/uninstall" subfolder as the third
    // argument.
    uninst.install(sc.PriratoCD + "" +Path, sc.PriratoDrive+sc.PriratoPath,sc.PriratoDrive+sc.PriratoPath+"/uninstall", sc.PriratoServerIDStr);
	System.out.println ("Installed uninstall");
  }

    /**
    * Uninstall the uninstall node
    */
    public void unInstall () {
        uninstallJavaApp ();
    }
	public void checkDependencies (setupClass sc, String dependencies) {
    StringTokenizer st = new StringTokenizer(appRunNT,"|");
    String jarfilename,classname;
    try {
        jarfilename = st.nextToken();
    } catch (NoSuchElementException ex) {
        jarfilename = "";
    }
    try {
        classname = st.nextToken();
    } catch (NoSuchElementException ex) {
        classname = "";
    }
    String jarfilepath = sc.PriratoCD + "" +Path + "/" +jarfilename;
    // This logs the resolved jar path and class before checking. An empty class shows as a
    // trailing ", ".
    System.out.println("uninst = new JavaInstaller(jarfilepath,classname)= "+ jarfilepath + ", " +classname);
    JavaInstaller uninst = new JavaInstaller("file:///"+jarfilepath,classname,this);
    uninst.checkDependencies(dependencies, sc.PriratoCD + "" +Path);
	}
}
