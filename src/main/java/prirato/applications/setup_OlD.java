package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.JavaInstaller;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

/**
<em><strong>OLDiags</strong></em>
*/

public class setup_OlD extends setup_App  {


    /** Path of Diag */
    public String DiagPath;


  	/** Path of OLDiag */
    public String OLDiagPath;



    /**
    * Constructor
    */
    public setup_OlD () {
    }




	/**
	* Constructs a new OLDiags object
	* @param sc is the master setup class
	* @param inimod is the ini object
	* @see prirato.main.setupClass
	* @see tools.install.engines.Inimodifier
	*/
	public setup_OlD (setupClass sc, Inimodifier inimod) {

        super();
		// The tree display text comes from sc's resources, so sc must be ready before this
		// constructor runs.
		m_sTreeDisplay = sc.getString ("rbs_treemgmtold");
		infPath = "[O_L_Diags]";

        checkForSliceInstall (sc, inimod);

	    label  = "oldiags";
	    // Unlike the HIP node, this node assigns Path itself, before getAppInfoOnCD and the later
	    // steps that build jar paths from it.
	    Path = "OLDiags";
		OLDiagPath = "OLDiags";
		size = 50000;
        runTime      = 150;
        uninstallTime = 100;
        MsgTable = "rbs_diag";
       	m_strLabelInSil = "old";
		DBID = 5;
        getAppInfoOnCD (sc, inimod);
        getAppInfoOnSystem (sc);
        getInfoFromSilFile (sc);

    }


    /**
    * Diag is seledcted
    */
    public void setSelected () {
        isIncluded = INCLUDED;
    }


	/**
	*  Installs OLDiagnostics through the jar and class named in appRunNT
	*/
  public void install (setupClass sc) {
	// The same "jar|class" split as the other Java nodes. A missing class leaves classname "",
	// which is then passed on to JavaInstaller.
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
	// For example, PriratoCD "D:/" and jar "old.jar" give "D:/OLDiags/old.jar". Nothing is added
	// between PriratoCD and Path.
	String jarfilepath = sc.PriratoCD + "" +Path + "/" + jarfilename;
	JavaInstaller installer = new JavaInstaller("file:///"+jarfilepath,classname,this);
	installer.install(sc.PriratoCD + "" +Path, sc.PriratoDrive+sc.PriratoPath,sc.PriratoDrive+sc.PriratoPath+"/uninstall", sc.PriratoServerIDStr);
	System.out.println ("Installed OLDiags");
  }

    /**
    * Uninstall OLDiagnostics
    */
    public void unInstall () {
        uninstallJavaApp ();
    }

	/**
	 * This rebuilds exactly the jar path used by install, so the dependency check and the install
	 * read the same CD folder.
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
        String jarfilepath = sc.PriratoCD + "" +Path + "/" +jarfilename;
        JavaInstaller installer = new JavaInstaller("file:///"+jarfilepath,classname,this);
        installer.checkDependencies(dependencies, sc.PriratoCD + "" +Path);


	}
}
