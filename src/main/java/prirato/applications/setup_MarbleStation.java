/*
 * Sets up the array-manager console entry. The constructor sets the inherited fields and runs the
 * CD and system lookups. Outside Linux and Windows 9x, a readable CurrentVersionConsole registry
 * value marks the console installed and preselects it for uninstall; any exception from that read
 * marks it not installed.
 */
package prirato.applications;

import prirato.main.setupClass;

import tools.install.engines.Inimodifier;
import tools.install.engines.OMARegistry;

public class setup_MarbleStation
    extends setup_Marble {

  public setup_MarbleStation(setupClass inst, Inimodifier iniHandler) {
    m_sTreeDisplay = inst.getString("rbs_checkboxArray");
    MsgTable = "rbs_1001";
    dependWarning = OK;
    runTime = 60;
    label = "[Array Manager]";
    infPath = "[ArrayManagerStation]";
    DBID = -1;

    checkForSliceInstall(inst, iniHandler);
    getAppInfoOnCD(inst, iniHandler);
    getAppInfoOnSystem(inst);
    setMarbleCheckPath();

    // On Linux and Windows 9x the method returns before the registry check, so the installed flags
    // keep whatever the inherited lookups set.
    if (inst.isLinux() || inst.isWindows9x()) {    // nothing more to check on Linux or Windows 9x
      return;
    }

    OMARegistry reg = new OMARegistry(4,
                                      "SOFTWARE\\Dell\\Array Manager", null);
    try {
      reg.getStringValue("CurrentVersionConsole");
      m_bIsInstalled = true;
      m_bUninstallSelection = true;
      System.out.println("ArrayManager Console is installed.");
    }
    catch (Exception ex) {
      System.out.println("ArrayManager Console is NOT installed.");
      m_bIsInstalled = false;
      m_bUninstallSelection = false;
    }
  }
}
