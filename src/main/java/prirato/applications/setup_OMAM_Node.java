/*
 * Installs and removes the OMAM component as a Java application. The constructor fills the
 * inherited fields and runs the CD, system and SIL lookups. installOMAM reads the jar and class
 * names from appRunNT and passes them, with the CD source folder and the target and uninstall
 * folders, to JavaInstaller. unInstall delegates to the inherited Java uninstall.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.JavaInstaller;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

public class setup_OMAM_Node
    extends setup_App {

  public setup_OMAM_Node() {}

  public setup_OMAM_Node(setupClass inst, Inimodifier iniHandler) {
    infPath = "[OMAM]";
    checkForSliceInstall(inst, iniHandler);
    label = "OMAM";
    runTime = 200;
    MsgTable = "rbs_omam";
    dependWarning = OK;
    m_strLabelInSil = "sa";
    DBID = 11;

    getAppInfoOnCD(inst, iniHandler);
    getAppInfoOnSystem(inst);
    getInfoFromSilFile(inst);
  }

  public void setSelected() {
    isIncluded = INCLUDED;
  }

  public void installOMAM(setupClass inst) {
    // appRunNT holds "jarfile|classname"
    StringTokenizer st = new StringTokenizer(appRunNT, "|");
    String jarfilename;

    // A missing token becomes an empty string; for example, "am.jar" alone gives the class name
    // "". Only the first two tokens are read.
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

    Jinst.install(inst.PriratoCD + Path, inst.PriratoDrive + inst.PriratoPath,
                  inst.PriratoDrive + inst.PriratoPath + "/uninstall",
                  inst.PriratoServerIDStr);

    System.out.println("In install OMAM");

  }

  public void unInstall() {
    uninstallJavaApp();
  }
}
