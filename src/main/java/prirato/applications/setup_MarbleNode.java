/*
 * Sets up the node entry for the array manager and its console and volume-manager options, and
 * runs its Windows uninstall. The constructor sets the inherited fields and runs the inherited CD,
 * system and SIL lookups. Outside Linux and Windows 9x it then reads registry values to set each
 * option's selection flag, its enable flag and a message explaining any lock. The setters respect
 * the enable flags, so a locked option keeps the constructor's value. unInstall rewrites the
 * stored uninstall command so it points at a response file, and generates one when the referenced
 * file is missing.
 */
package prirato.applications;

import prirato.install.setupISS;
import prirato.main.setupClass;
import prirato.utility.OminstalLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tools.install.engines.Inimodifier;
import tools.install.engines.OMARegistry;

public class setup_MarbleNode
    extends setup_Marble {
  /**
   * Each option has a selection flag (bInstall...) and an enable flag (bEnable...). While the
   * enable flag is false the matching setter refuses changes, and the public DisabledInfo strings
   * hold the text explaining why.
   */
  private boolean bInstallConsole;
  private boolean bInstallVM;
  private boolean bNodeIsInstalled;
  private boolean bEnableConsole;
  private boolean bEnableVM;
  private boolean bConsoleIsInstalled;
  /**
   * Set only when the node is installed and its CurrentVersionNode value sorts below sVersionOnCD.
   */
  private boolean bInstalledVersionIsOlder;
  /**
   * Changed only through setMarbleFWDSelection, which accepts true only while m_iShowSVMStatus is
   * 1.
   */
  private boolean m_bFWDUpdate = false;
  /**
   * Stays empty unless the node is installed and CurrentVersion and BuildNumber can both be read;
   * getInstalledVersion returns it as is.
   */
  private String sInstallVersion = "";
  public String sConsoleDisabledInfo = "";
  public String sVolumeDisabledInfo = "";

  public setup_MarbleNode(setupClass inst, boolean consoleInstalled,
                          Inimodifier iniHandler) {
    m_sTreeDisplay = inst.getString("rbs_radiobuttonArray");
    MsgTable = "rbs_1001";
    infPath = "[ArrayManagerNode]";
    checkForSliceInstall(inst, iniHandler);

    label = "ArrayManager";
    DBID = 2;
    size = 35000;
    dependWarning = OK;
    runTime = 170;
    uninstallTime = 120;
    m_strLabelInSil = "am";

    bConsoleIsInstalled = consoleInstalled;
    bInstallConsole = true;
    bEnableConsole = true;
    bInstalledVersionIsOlder = false;
    if (inst.isWindowsXP() || inst.isWindowsNET() || inst.isWindowsNTOnly()) {
          // Disable option to install Volume Manager if running on .NET, XP or NT
      System.out.println("Running on windows.NET, windows XP or windows NT." +
                         " Turning off option to install VM.");
      // This platform lock is never lifted: the later VM branches for an installed node only
      // change the flags while bEnableVM is still true.
      bInstallVM = false;
      bEnableVM = false;
      sVolumeDisabledInfo = inst.getString("rbs_amvolumenotsupported");
    } else {
      bInstallVM = true;
      bEnableVM = true;
    }

    // These lookups run before the platform return below. Linux and Windows 9x therefore get the
    // CD, system and SIL information but none of the registry-based state, keep the console
    // selected and selectable, and report an empty installed version.
    getAppInfoOnCD(inst, iniHandler);
    getAppInfoOnSystem(inst);
    getInfoFromSilFile(inst);
    setMarbleCheckPath();

    if (inst.isLinux() || inst.isWindows9x()) {    // nothing more to check on Linux or Windows 9x
      return;
    }

    // check whether OMSS is excluded
    if (inst.b_SilFilePresented && isAppIncluded()) {
      // may need to remove omss
      if (inst.nodeOMSS_Instance != null) {
        // With a SIL file present and both this node and OMSS included, the non-Linux path drops
        // OMSS and prints the reason and writes it to the dependency log.
        if (inst.nodeOMSS_Instance.isAppIncluded()) {
          String removeOMSSmsg = null;
          if (inst.isLinux()) {
            setNotIncluded();
            removeOMSSmsg = inst.getString("rbs_radiobuttonArray") + " - "
                + inst.getString("rbs_nolinuxsupport");
          } else {
            inst.nodeOMSS_Instance.setNotIncluded();
            removeOMSSmsg = inst.getString("rbs_omss111");
          }
          System.out.println(removeOMSSmsg);
          OminstalLog.writeDependencyMsg(removeOMSSmsg);
        }
      }
    }

    // check whether the node is already installed
    OMARegistry reg = new OMARegistry(4,
                                      "SOFTWARE\\Dell\\Array Manager", null);

    // Only whether CurrentVersionNode can be read decides the installed state; any exception from
    // the read counts as not installed and clears the uninstall selection.
    try {
      String nodeVersion = reg.getStringValue("CurrentVersionNode");
      bNodeIsInstalled = true;
      m_bIsInstalled = true;
      m_bUninstallSelection = true;
      System.out.println("ArrayManager Node is already installed.");

      // This is a string comparison, not a numeric one: an installed "3.3.1" against a CD version
      // "3.4.0" compares below zero, so the node counts as older.
      if (nodeVersion.compareTo(sVersionOnCD) < 0) {
        System.out.println("Array Manager installed version is older than " +
                           "current version");
        bInstalledVersionIsOlder = true;
      }
    }
    catch (Exception ex) {
      bNodeIsInstalled = false;
      m_bIsInstalled = false;
      m_bUninstallSelection = false;
    }

    if (bNodeIsInstalled) {
      // For an installed node, an installed console is forced into the upgrade and locked;
      // otherwise the console starts unselected and the user may add it.
      if (bConsoleIsInstalled) {
        // Console is upgraded along with the node; it cannot be unselected
        System.out.println("ArrayManager console will be included in upgrade. " +
                           "User cannot unselect console.");
        bInstallConsole = true;
        bEnableConsole = false;
        sConsoleDisabledInfo = inst.getString("rbs_amconsoleinstalled");
      } else {
        System.out.println("ArrayManager console will not be included in " +
                           "upgrade. User can select or unselect console.");
        bInstallConsole = false;
        bEnableConsole = true;
      }

      // Disable the volume manager option if the installed version is <= 3.4.0.518.0
      String sBuildNo = "";
      String sVersion = "";
      boolean readInstallVer = false;
      OMARegistry versionReg = new OMARegistry(4,
                                         "SOFTWARE\\Dell\\Array Manager", null);
      try {
        sVersion = versionReg.getStringValue("CurrentVersion");
        sBuildNo = versionReg.getStringValue("BuildNumber");
        System.out.println("Successfully got the install version " + sVersion
                           + " and the build number " + sBuildNo);
        readInstallVer = true;
      }
      catch (Exception ex) {
        System.out.println("Failed to read the install version and build number.");
        sVersion = "";
      }
      sInstallVersion = sVersion;

      // When the platform has already locked VM, the registry values are read only to fill
      // sInstallVersion.
      if (!bEnableVM) {
        System.out.println("Installing on Windows NT or Windows.nt." +
                           " The VM option is invalid.");
      } else if (readInstallVer) {
        String sMaxAllowed = "3.4.0.518.0";
        String sInstallFull = sVersion + "." + sBuildNo;
        if (sInstallFull.compareTo(sMaxAllowed) <= 0) {
          // Array Manager installed version is older than or equal to 3.4.0.518.0
          System.out.println(
              "ArrayManager Node installed version is older than or equal to " +
              sMaxAllowed);
          bInstallVM = true;
          bEnableVM = false;
          sVolumeDisabledInfo = inst.getString("rbs_amvolumeinstalled");
        } else {
          // Array Manager installed version is newer than 3.4.0.518.0
          System.out.println(
              "ArrayManager Node installed version is newer than " + sMaxAllowed);

          // For newer installs, CurrentVersionVolume decides: if it can be read, VM stays selected
          // and locked; if not, VM starts unselected and selectable.
          boolean bVolumeIncluded = false;
          OMARegistry volumeReg = new OMARegistry(4,
                                             "SOFTWARE\\Dell\\Array Manager",
                                             null);
          try {
            volumeReg.getStringValue("CurrentVersionVolume");
            System.out.println("Installed version of ArrayManager Node " +
                               "installed with Volume.");
            bVolumeIncluded = true;
          }
          catch (Exception ex) {
            System.out.println("Installed version of ArrayManager Node " +
                               "installed without Volume.");
            bVolumeIncluded = false;
          }
          if (bVolumeIncluded) {
            bInstallVM = true;
            bEnableVM = false;
            sVolumeDisabledInfo = inst.getString("rbs_amvolumeinstalled");
          } else {
            bInstallVM = false;
            bEnableVM = true;
          }
        }
      } else if (bEnableVM) { // Version info in Registry not present
        bInstallVM = false;
        bEnableVM = true;
      }

    } else {
      // With no node installed, the console is always selected, and it is locked only when the
      // console is already installed. The VM flags keep their platform defaults.
      if (bConsoleIsInstalled) {
        System.out.println("ArrayManager Node is not installed but console is installed.");
        bInstallConsole = true;
        bEnableConsole = false;
        sConsoleDisabledInfo = inst.getString("rbs_amconsoleinstalled");
      } else {
        System.out.println("ArrayManager Node and Console are not installed.");
        bInstallConsole = true;
        bEnableConsole = true;
      }
    }

    String sysID;
    String sectionInString = "[MarbleDisabled]";

    try {
      // The server ID is turned into upper-case hex padded to four digits to form the key in
      // [MarbleDisabled]; for example, 419 gives "1a3", then "1A3", then "01A3". Longer values are
      // kept at full length.
      sysID = Integer.toHexString(inst.PriratoServerID).toUpperCase();
      while (sysID.length() < 4)
        sysID = "0" + sysID;
      System.out.println(
          "Looking for sysid override in section " + sectionInString +
          " for '" +
          sysID + "'.");

      String sMarbleDisabledValue = iniHandler.getEntry(sectionInString,
          sysID);
      // Any non-empty entry for the ID excludes this node and clears both its current and default
      // selection. An exception during the lookup is only logged and leaves the selection as set
      // above.
      if (sMarbleDisabledValue.length() > 0) {
        setNotIncluded(); // Exclude from install, if system is listed
        setCurrentSelection(false);
        setDefaultSelection(false);
        System.out.println("Sysid listed in section " + sectionInString +
                           " for '" + sysID + "'.");
      }
    }
    catch (Exception ex) {
      System.out.println("Exception in " + sectionInString +
                         " lookup: " + ex);
    }

    return;
  }

  public String getInstalledVersion() {
    return sInstallVersion;
  }

  /**
   * Expects m_strUninstallString to end with /f1" plus a file path plus one closing character. For
   * example, ...setup /f1"C:\a.iss" yields sourceFile C:\a.iss and a prefix ending in /f1". The
   * response file is copied to Path, or generated there if the source is missing. The command then
   * becomes the prefix, Path, a closing quote, and /f2 with volumeData in quotes. Without the
   * marker, or with it at index 0, only " /f2" and volumeData are appended, unquoted.
   */
  public void unInstall(setupClass inst, String volumeData, String Path) {
    // generate the ISS file
    String sourceFile = "";
    String newUninstPath = "";

    int f1Index = m_strUninstallString.indexOf("/f1\"");

    if (f1Index > 0) // have it, with quotes
    {
      sourceFile = m_strUninstallString.substring(f1Index + 4,
          m_strUninstallString.length() - 1);
      newUninstPath = m_strUninstallString.substring(0, f1Index + 4);
      File src = new File(sourceFile);
      if (src.exists()) {
        setupISS iss = new setupISS(inst);
        iss.copyISSFile(sourceFile, Path, "");
      } else {
        createUninstallISSFile(Path);
      }
      System.out.println("AuMarble:unInstall(): source string = " +
                         sourceFile);
      System.out.println("AuMarble:unInstall(): uninstall string pre = " +
                         newUninstPath);
      m_strUninstallString = newUninstPath + Path + '"' + " /f2" + '"' + volumeData +
          '"';
      System.out.println("AuMarble:unInstall(): uninstall string final = " +
                         m_strUninstallString);
    } else {
      System.out.println("AuMarble:unInstall(): uninstall string is not well formed.");
      newUninstPath = ' ' + "/f2" + volumeData;
      m_strUninstallString += newUninstPath;
    }

    uninstallWinApp(m_strUninstallString, true);
  }

  public boolean isConsoleEnabled() {
    return bEnableConsole;
  }

  public boolean isVMEnabled() {
    return bEnableVM;
  }

  public boolean getMarbleConsoleSelection() {
    return bInstallConsole;
  }

  /**
   * While bEnableConsole is false the call only logs, so a locked console keeps the constructor's
   * choice.
   */
  public void setMarbleConsoleSelection(boolean bInstall) {
    if (bEnableConsole)
      bInstallConsole = bInstall;
    else {
      System.out.println("setMarbleConsoleSelection(boolean): " +
                         "bEnableConsole = false. Cannot set bInstallConsole");
    }
  }

  public boolean getMarbleVMSelection() {
    return bInstallVM;
  }

  /**
   * While bEnableVM is false the call only logs, so a locked VM option keeps the constructor's
   * choice.
   */
  public void setMarbleVMSelection(boolean bInstall) {
    if (bEnableVM)
      bInstallVM = bInstall;
    else {
      System.out.println("setMarbleVMSelection(boolean): " +
                         "bEnableVM = false. Cannot set bInstallVM");
    }
  }

  public boolean getMarbleFWDSelection() {
    return m_bFWDUpdate;
  }

  /**
   * True is accepted only when the inherited m_iShowSVMStatus is 1; false is always accepted.
   */
  public void setMarbleFWDSelection(boolean bUpgrade) {
    if (bUpgrade == true && m_iShowSVMStatus == 1) {
      m_bFWDUpdate = bUpgrade;
    } else if (bUpgrade != true) {
      m_bFWDUpdate = bUpgrade;
    }
  }

  public boolean installedVersionIsOlder() {
    return this.bInstalledVersionIsOlder;
  }

  public boolean isNodeInstalled() {
    return bNodeIsInstalled;
  }

  /**
   * The old file is deleted first because RandomAccessFile in rw mode does not truncate, so a
   * longer old file would leave its tail after the new lines. The fixed response lines are written
   * with CRLF endings through writeBytes, which keeps only the low byte of each char. An
   * IOException is only printed to stderr, so callers get no failure signal.
   */
  public void createUninstallISSFile(String Path) {
    System.out.println("Generationg setup.iss for Marble Uninstall");
    try {
      File file = new File(Path);
      if (file.exists()) {
        file.delete();
      }

      RandomAccessFile raf = new RandomAccessFile(file, "rw");
      raf.writeBytes("[InstallShield Silent] \r\n");
      raf.writeBytes("Version=v6.00.000 \r\n");
      raf.writeBytes("File=Response File \r\n");
      raf.writeBytes("[File Transfer] \r\n");
      raf.writeBytes("OverwrittenReadOnly=NoToAll \r\n");
      raf.writeBytes("[Application] \r\n");
      raf.writeBytes("Name=Dell OpenManage Array Manager \r\n");
      raf.writeBytes("Version=3.4.0 \r\n");
      raf.writeBytes("Company=VERITAS \r\n");
      raf.writeBytes("Lang=0009 \r\n");
      raf.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-DlgOrder] \r\n");
      raf.writeBytes("Dlg0={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdFinishReboot" +
                     "-0 \r\n");
      raf.writeBytes("Count=1 \r\n");
      raf.writeBytes(
          "[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdFinishReboot-0] \r\n");
      raf.writeBytes("Result=1 \r\n");
      raf.writeBytes("BootOption=0 \r\n");
      raf.close();
    }
    catch (IOException ioe) {
      System.err.println(ioe);
    }
  }
}
