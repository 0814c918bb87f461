/*
 * Sets up the core OMA component and owns the child components installed with it. The constructor
 * creates every child before running this node's own CD, system and SIL lookups. setSelected
 * includes this node plus the IWS, JRE, OMHIP and tools children. install runs tools, then JRE,
 * then the web-server step, then the core. unInstall always removes OMAM and HIP when they are
 * installed. checkDependencies checks the core jar and then four children.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.JavaInstaller;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

public class setup_OMA_Node
    extends setup_App {
  public String OmaCorePath;

  public setup_IWS_Node IWS_Node;
  public setup_JRE_Node JRE_Node;
  public setup_OMHIP_Node OMHIP_Node;
  public setup_OMAM_Node OMAM_Node;
  public setup_OMDRSC3 OMDRSC3_Node;
  public setup_OMDRSC4 OMDRSC4_Node;
  public Setup_OMAToolsNode OMTOOLS_Node;
  public setup_RAC3_Populator OMRAC3_POP_Node;
  public setup_RAC4_Populator OMRAC4_POP_Node;

  /**
   * Read by installOMACore and install respectively: false skips the desktop icon, or removes an
   * installed web server instead of installing one.
   */
  public boolean desktopicon = true;
  public boolean installWebServer = true;
  private boolean InstallOnStation = false;

  public setup_OMA_Node() {}

  public setup_OMA_Node(setupClass inst, Inimodifier iniHandler) {
    infPath = "[OMACORE]";
    checkForSliceInstall(inst, iniHandler);
    label = "OMACORE";
    OmaCorePath = "openmanage";
    runTime = 600;
    MsgTable = "rbs_omac";
    dependWarning = OK;
    uninstallTime = 200;
    m_strLabelInSil = "sa";
    DBID = 9;

    IWS_Node = new setup_IWS_Node(inst, iniHandler);
    JRE_Node = new setup_JRE_Node(inst, iniHandler);

    OMHIP_Node = new setup_OMHIP_Node(inst, iniHandler);
    OMAM_Node = new setup_OMAM_Node(inst, iniHandler);
    OMDRSC3_Node = new setup_OMDRSC3(inst, iniHandler);
    OMDRSC4_Node = new setup_OMDRSC4(inst, iniHandler);
    OMTOOLS_Node = new Setup_OMAToolsNode(inst, iniHandler);
    OMRAC3_POP_Node = new setup_RAC3_Populator(inst, iniHandler);
    OMRAC4_POP_Node = new setup_RAC4_Populator(inst, iniHandler);
    getAppInfoOnCD(inst, iniHandler);
    getAppInfoOnSystem(inst);
    getInfoFromSilFile(inst);
  }

  public void setSelected() {
    isIncluded = INCLUDED;
    IWS_Node.setSelected();
    JRE_Node.setSelected();
    OMHIP_Node.setSelected();
    OMTOOLS_Node.setSelected();
  }

  public void install(setupClass inst) {
    // Tools, JRE and the web-server step all run before the core, which is installed last.
    OMTOOLS_Node.install(inst); //always install

    JRE_Node.installJRE(inst);

    // With the web server deselected, an existing installation is removed rather than left in
    // place; if none is installed, nothing happens.
    if (installWebServer == false) {
      if (IWS_Node.isInstalled()) {
        IWS_Node.unInstall();
      }
    } else {
      IWS_Node.installIWS(inst);
    }

    this.installOMACore(inst);
  }

  public void unInstall(boolean fullui) {
    // Array Manager and HIP are always uninstalled;
    // the rest only when not in full UI mode
    if (OMAM_Node.isInstalled()) {
      OMAM_Node.unInstall();
    }

    if (OMHIP_Node.isInstalled()) {
      OMHIP_Node.unInstall();
    }

    if (fullui == false) {
      if (this.isInstalled()) {
        this.uninstallJavaApp();
      }

      if (IWS_Node.isInstalled()) {
        IWS_Node.unInstall();
      }

      if (OMTOOLS_Node.isInstalled()) {
        OMTOOLS_Node.unInstall();
      }
    }
  }

  public void installOMACore(setupClass inst) {
    StringTokenizer st = new StringTokenizer(appRunNT, "|");
    String jarfilename;

    try {
      jarfilename = st.nextToken();
    }
    catch (NoSuchElementException ex) {
      jarfilename = "";
    }
    String classname;
    try {
      classname = st.nextToken();
    }
    catch (NoSuchElementException ex) {
      classname = "";
    }

    String javafilepath = inst.PriratoCD + Path + "/" + jarfilename;

    JavaInstaller Jinst = new JavaInstaller("file:///" + javafilepath,
                                            classname, this);
    // configure(1) is called only when the icon is declined, and it runs before install on the
    // same JavaInstaller.
    if (desktopicon == false) {
      Jinst.configure(1);
      System.out.println("No icon on DeskTop");
    }
    Jinst.install(inst.PriratoCD + Path, inst.PriratoDrive + inst.PriratoPath,
                  inst.PriratoDrive +
                  inst.PriratoPath + "/uninstall",
                  inst.PriratoServerIDStr);
    System.out.println("=======================================");
    System.out.println("Finished Installing OMACore");
    System.out.println("=======================================");

  }

  public void checkDependencies(setupClass inst, String hostname) {
    StringTokenizer st = new StringTokenizer(appRunNT, "|");
    String jarfilename;
    try {
      jarfilename = st.nextToken();
    }
    catch (NoSuchElementException ex) {
      jarfilename = "";
    }

    String classname;
    try {
      classname = st.nextToken();
    }
    catch (NoSuchElementException ex) {
      classname = "";
    }

    String javafilepath = inst.PriratoCD + Path + "/" + jarfilename;
    System.out.println(
        "nodeOMA_Instance.checkDependencies(), jarfilePath, classname= " +
        javafilepath +
        ", " +
        classname);
    JavaInstaller Jinst = new JavaInstaller("file:///" + javafilepath,
                                            classname, this);

    // The core jar's own dependency check runs first, then the HIP, web-server, JRE and tools
    // children; OMAM, the OMDRSC nodes and the populators are not checked here.
    Jinst.checkDependencies(hostname, inst.PriratoCD + Path);
    OMHIP_Node.checkDependencies(inst, hostname);
    IWS_Node.checkDependencies(inst, hostname);
    JRE_Node.checkDependencies(inst, hostname);
    OMTOOLS_Node.checkDependencies(inst, hostname);

  }
}
