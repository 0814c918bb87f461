package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.JavaInstaller;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

/**
<em><strong>HIP Node</strong></em>

*/
public class setup_OMHIP_Node extends setup_App {

    /**
    * constructor
    */
    public setup_OMHIP_Node () {
    }


    /**
    * constructor
    * @param sc setupClass object
    * @param inimod INI modifier
    */
    public setup_OMHIP_Node (setupClass sc, Inimodifier inimod) {
        super();
        infPath = "[OMHIP]";

        // The slice check runs right after infPath is assigned and before label, DBID and the
        // three lookups at the end are set.
        checkForSliceInstall (sc, inimod);

        label = "OMHIP";
        runTime = 40;
        MsgTable = "rbs_omhp";
        dependWarning = OK;
        m_strLabelInSil = "sa";
        DBID = 10;
        getAppInfoOnCD (sc, inimod);
        getAppInfoOnSystem (sc);
        getInfoFromSilFile (sc);
    }



    /**
    * HipNode is seledcted
    */
    public void setSelected () {
        // Always sets isIncluded to INCLUDED; nothing about the current state changes this.
        isIncluded = INCLUDED;
    }



    /**
    * Installs HipNode through the jar and class named in appRunNT
    */
    public void installOMHIP (setupClass sc) {

        // appRunNT is read as "jar|class". A missing part becomes "" instead of throwing. Empty
        // tokens are skipped, so "|Main" gives jar "Main" and class "". A null appRunNT throws
        // here.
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
        // No separator is inserted between PriratoCD and Path. For example, "D:/" + "OMHIP" + "/" +
        // "hip.jar" gives "D:/OMHIP/hip.jar".
        String jarfilepath = sc.PriratoCD + "" +Path +"/"+ jarfilename;

        JavaInstaller installer = new JavaInstaller("file:///"+jarfilepath,classname,this);
        // The arguments are the CD source folder, the target root PriratoDrive+PriratoPath, its
        // "/uninstall" subfolder, and the server ID.
        installer.install(sc.PriratoCD + "" +Path, sc.PriratoDrive+sc.PriratoPath,sc.PriratoDrive+sc.PriratoPath+"/uninstall", sc.PriratoServerIDStr);
		System.out.println("In install OMHIP");

    }




    /**
    * Uninstall HipNode
    */
    public void unInstall () {
        uninstallJavaApp ();
    }

	/**
    * Checks the dependencies of HipNode
    */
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
        String jarfilepath = sc.PriratoCD + "" +Path + "/"+jarfilename;


        System.out.println("OMAHIP =new JavaInstaller(jarfilepath,classname)= "+ jarfilepath + ", " +classname);
        JavaInstaller installer = new JavaInstaller("file:///"+jarfilepath,classname,this);
        installer.checkDependencies(dependencies, sc.PriratoCD + "" +Path);

    }
}
