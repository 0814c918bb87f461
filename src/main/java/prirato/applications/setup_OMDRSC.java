/*
 * Shared base for the OMDRSC components. Its constructor sets nothing, so each subclass assigns
 * the inherited fields after super() and runs its own lookups. installOMDRSC takes the jar and
 * class names from appRunNT and installs through JavaInstaller into the product folder, with an
 * uninstall subfolder. unInstall uses the inherited Java uninstall.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.JavaInstaller;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

public class setup_OMDRSC
    extends setup_App {

  public setup_OMDRSC(setupClass inst, Inimodifier iniHandler) {
  }

  public void setSelected() {
    isIncluded = INCLUDED;
  }

  public void installOMDRSC(setupClass inst) {
    System.out.println("installing " + label + appRunNT);

    // This uses the same parsing as the other Java components: "x.jar|pkg.Main" gives jar x.jar
    // and class pkg.Main, and any missing token becomes empty.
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
    System.out.println("jar file: " + javafilepath);
    System.out.println("classname: " + classname);
    JavaInstaller Jinst = new JavaInstaller("file:///" + javafilepath,
                                            classname, this);
    Jinst.install(inst.PriratoCD + Path, inst.PriratoDrive + inst.PriratoPath,
                  inst.PriratoDrive +
                  inst.PriratoPath + "/uninstall",
                  inst.PriratoServerIDStr);
    System.out.println("In install " + label);
  }

  public void unInstall() {

    uninstallJavaApp();

  }
}
