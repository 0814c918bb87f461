/*
 * Sets up the storage services node and hands its install and dependency check to a JavaInstaller.
 * The constructor fixes the node's labels and jar folder, loads CD, system and sil-file info,
 * drops one of two conflicting nodes when a sil file selects both, probes the registry off Linux
 * for an older node and the installed version, and adds the oem, root and system ID settings.
 * readDependencyInfo fills the driver and firmware update flags and messages from a properties
 * file, and resetOptions or setDriverFirmwareUpdateCheckBox decide whether install() writes "1"
 * for those keys. install and checkDependencies each split appRunNT into a jar name and a class
 * name the same way.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.JavaInstaller;
import prirato.utility.OminstalLog;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;
import tools.install.engines.OMARegistry;

public class Setup_StorageServices extends setup_App {

  // Keys used in the settings and the dependency info of the SS java installer
  public static final String UPDATE_DRIVER = "updatedriver";
  public static final String UPDATE_FIRMWARE = "updatefirmware";
  public static final String NUMOFMSGS = "numofmsgs";
  public static final String MSGID = "msgid";

  /**
   * True only when, off Linux, the registry value probed in the constructor could be read; it
   * stays false on Linux.
   */
  private boolean m_bOldMarbleInstalled;
  private boolean m_bUpdateDriver;
  private boolean m_bUpdateFirmware;
  /**
   * install() turns on the update settings only while this is true; resetOptions sets it to
   * whether either update is needed.
   */
  private boolean m_bCheckBoxUpdateDriverFirmware;
  /**
   * Set true only when the installed registry version equals sVersionOnCD, ignoring case.
   */
  private boolean bInstalledVersionIsSame;

  // messages for the driver/firmware update
  private String  m_sUpdateDriverMsg;
  /**
   * Both messages stay empty unless readDependencyInfo finds the matching flag set to "1"; each is
   * then a list of lines, every line ending with a newline.
   */
  private String  m_sUpdateFirmwareMsg;

  // message for update system not supported
  private String  m_sSupportedSystemMsg;

  public Setup_StorageServices(setupClass setup_class, Inimodifier inimodifier)
  {
    super();
    infPath = "[STORAGESERVICES]";
    checkForSliceInstall(setup_class, inimodifier);
    label = "omss";
    // With this Path, PriratoCD "D:" and jar "ss.jar" give the jar path "D:\\ss10/ss.jar".
    Path = "\\ss10";
    runTime = 100;
    MsgTable = "rbs_omss";
    m_strLabelInSil="omsm";
    m_sTreeDisplay = setup_class.getString("rbs_radiobuttonOMSS");
    m_bOldMarbleInstalled = false;
    bInstalledVersionIsSame = false;
    DBID = 33;

    m_sUpdateDriverMsg   = "";
    m_sUpdateFirmwareMsg = "";
    m_bUpdateDriver      = false;
    m_bUpdateFirmware    = false;
    m_bCheckBoxUpdateDriverFirmware = false;

    // The registry comparison further down reads sVersionOnCD only after these three loader calls
    // have run.
    getAppInfoOnCD(setup_class,inimodifier);
    getAppInfoOnSystem(setup_class);
    getInfoFromSilFile(setup_class);

   // the first condition says that a sil file is being used;
   // array manager and OMSS must not both be included
   if ( setup_class.b_SilFilePresented && (setup_class.nodeMarble_Instance != null) && setup_class.nodeMarble_Instance.isAppIncluded() &&  isAppIncluded()) {
     String strMsg = null;
     // On Linux the other node is dropped, with a no-Linux-support message; elsewhere this node is
     // dropped instead. Either way the message is printed and written to the dependency log.
     if(setup_class.isLinux())
     {
         setup_class.nodeMarble_Instance.setNotIncluded();
         strMsg = setup_class.getString("rbs_radiobuttonArray") + " - " + setup_class.getString("rbs_nolinuxsupport");
     } else {
         setNotIncluded();
         strMsg = setup_class.getString("rbs_omss111");
     }
     System.out.println(strMsg);
     OminstalLog.writeDependencyMsg(strMsg);
   }

   m_sSupportedSystemMsg = null;
   // On Linux neither registry probe runs, so the older-node and same-version flags stay false.
   if( setup_class.isLinux() == false )
   {
       // check if MARBLE is installed
       OMARegistry oInstalledVersionRegistry = new OMARegistry(4,"SOFTWARE\\Dell\\Array Manager",null);
       try{
           // The value itself is discarded; any exception while reading it, such as a missing key,
           // is taken as not installed.
           oInstalledVersionRegistry.getStringValue("CurrentVersionNode");
           m_bOldMarbleInstalled = true;
           System.out.println("ArrayManager Node is already installed.");
       }catch(Exception e){
           m_bOldMarbleInstalled = false;
       }

       // check if OMSS is installed
       OMARegistry oOMSSVersionRegistry = new OMARegistry(4,"SOFTWARE\\Dell\\omss",null);
       try{
           String installedVersion = oOMSSVersionRegistry.getStringValue("Version");
           // Being installed also preselects this node for uninstall; a failed read clears both
           // flags.
           m_bIsInstalled = true;
           m_bUninstallSelection = true;
           System.out.println("OMSS Node is already installed.");
           // compare the installed version vs. the version on the cd
           if(installedVersion.equalsIgnoreCase(sVersionOnCD) == true)
           {
               System.out.println("OMSS installed version is the same as the current version");
               bInstalledVersionIsSame = true;
           }
       }catch(Exception e){
           System.out.println("OMSS Node is not already installed.");
           m_bIsInstalled = false;
           m_bUninstallSelection = false;
       }
   }

    /*parameter added for oem*/
    //if no oem added this parameter, it will be default value "zero"
    if (!setup_class.isOemVersion())
       addSetting("oem","0");
    else
       addSetting("oem","1");

     // add prirato root directory
     addSetting("autryrootdir", setup_class.PriratoCD);
     // These constructor settings sit alongside the update keys that install() adds later;
     // systemID carries the same server ID that install() passes to the JavaInstaller.
     addSetting("systemID", setup_class.PriratoServerIDStr);
  }

  /**
   * Overides the install() in setup_App, to install StorageServices
   */
  public void install(setupClass setup_class)
  {

    // construct the settings to pass to the
    // java object
    addSetting(UPDATE_DRIVER, "0");
    // Both keys are written as "0" first, so each is present even when the checkbox is off; any
    // "1" is written later under the same key.
    addSetting(UPDATE_FIRMWARE, "0");

    // Example: checkbox on, driver update needed, firmware not, gives updatedriver 1 and
    // updatefirmware 0. With the checkbox off both stay 0 whatever the flags say.
    if( m_bCheckBoxUpdateDriverFirmware == true)
    {
        if( driverUpdateNeeded() == true)
        {
            addSetting(UPDATE_DRIVER, "1");
        }
        if( firmwareUpdateNeeded() == true)
        {
            addSetting(UPDATE_FIRMWARE, "1");
        }
    }

    // appRunNT is read as jar|class. For "ss.jar|a.Main" the jar is ss.jar and the class a.Main;
    // with no "|" the class becomes "", and an empty appRunNT makes both empty.
    StringTokenizer st = new StringTokenizer(appRunNT,"|");
    String sJarFileName;
    try{
        sJarFileName = st.nextToken();
    }catch(NoSuchElementException nse){
        sJarFileName = "";
    }
    String sClassName;
    try{
        sClassName = st.nextToken();
    }catch(NoSuchElementException nse){
        sClassName = "";
    }
    String sJarFilePath = setup_class.PriratoCD+Path+"/"+sJarFileName;
    System.out.println("SS sJarFilePath :" + sJarFilePath);
    JavaInstaller oJavaInstaller=new JavaInstaller("file:///"+sJarFilePath,sClassName,this);
    // Arguments are the CD source folder, the install folder, its uninstall subfolder and the
    // server ID.
    oJavaInstaller.install(setup_class.PriratoCD+Path,setup_class.PriratoDrive + setup_class.PriratoPath,
                         setup_class.PriratoDrive + setup_class.PriratoPath + "/uninstall",
                         setup_class.PriratoServerIDStr);
    System.out.println("Installed Storage Services");
  }

  public void unInstall()
  {
      uninstallJavaApp();
  }

  /**
  * Overrides the checkDependencies in setup_App to check for dependencies for
  * Storage Services.
  */
  public void checkDependencies(setupClass setup_class, String depFile)
  {
      System.out.println("checkDependencies invoked for Storage Services");
      StringTokenizer st = new StringTokenizer(appRunNT,"|");
      String sJarFileName;
      try{
        sJarFileName = st.nextToken();
      }catch(NoSuchElementException nse){
        sJarFileName = "";
      }
      String sClassName;
      try{
        sClassName = st.nextToken();
      }catch(NoSuchElementException nse){
        sClassName = "";
      }
      String sJarFilePath = setup_class.PriratoCD+Path+"/"+sJarFileName;
      JavaInstaller oJavaInstaller=new JavaInstaller("file:///"+sJarFilePath,sClassName,this);
      // Unlike install, only the dependency file name and the CD source folder are passed.
      oJavaInstaller.checkDependencies(depFile,setup_class.PriratoCD+Path);
      System.out.println("exiting checkDependencies for Storage Services");
  }


  public boolean marbleIsInstalled()
  {
      return m_bOldMarbleInstalled;
  }

  public boolean installedVersionIsSame()
  {
      return bInstalledVersionIsSame;
  }

  /**
   * True if either update is needed, e.g. driver true and firmware false gives true.
   */
  public boolean driverFirmwareUpdateNeeded()
  {
      return ((m_bUpdateDriver == true) || (m_bUpdateFirmware == true));
  }

  public boolean driverUpdateNeeded()
  {
      return m_bUpdateDriver;
  }

  public String driverUpdateMsg()
  {
      return m_sUpdateDriverMsg;
  }

  public boolean firmwareUpdateNeeded()
  {
      return m_bUpdateFirmware;
  }

  public String firmwareUpdateMsg()
  {
      return m_sUpdateFirmwareMsg;
  }

  public void setDriverFirmwareUpdateCheckBox( boolean bValue)
  {
      m_bCheckBoxUpdateDriverFirmware = bValue;
  }

  public boolean getDriverFirmwareUpdateCheckBox()
  {
      return m_bCheckBoxUpdateDriverFirmware;
  }

  /**
   * Resets the checkbox to whether any update is needed, replacing whatever
   * setDriverFirmwareUpdateCheckBox set; with no update needed it turns off.
   */
  public void resetOptions()
  {
      m_bCheckBoxUpdateDriverFirmware = (m_bUpdateDriver || m_bUpdateFirmware) ;
  }


    /**
     * Read dependency info
     */
     public void readDependencyInfo(setupClass setup_class, String sFileName)
     {
         // If the file can't be opened or read, the error is printed and parsing goes on with
         // whatever was loaded; with an empty set no flag changes.
         Properties depProps = new Properties();
         try
         {
             BufferedInputStream bufin = new BufferedInputStream(new FileInputStream(sFileName));
             depProps.load(bufin);
             bufin.close();
         }
         catch(IOException e)
         {
             System.out.println("IOException : Setup_StorageServices.readDependencyInfo" + e.getMessage());
         }

         // Keys are prefixed with label, e.g. "omss.updatedriver"; only the exact value "1" sets a
         // flag. Flags are never cleared here, so a later call with "0" keeps an earlier true.
         String sValueDriver = depProps.getProperty(label + "." + UPDATE_DRIVER);
         String sValueFirmware = depProps.getProperty(label + "." + UPDATE_FIRMWARE);
         if( (sValueDriver != null) &&
             (sValueDriver.compareTo("1") == 0) )
         {
             m_bUpdateDriver = true;
             m_sUpdateDriverMsg = getDependencyMsgs(setup_class, UPDATE_DRIVER, depProps);
         }
         if( (sValueFirmware != null) &&
             (sValueFirmware.compareTo("1") == 0) )
         {
             m_bUpdateFirmware = true;
             m_sUpdateFirmwareMsg = getDependencyMsgs( setup_class, UPDATE_FIRMWARE, depProps);
         }
     }

     /**
     * Read all of the dependency messages that have to do with this key.
     */
     private String getDependencyMsgs( setupClass setup_class,
                                       String sKey,
                                       Properties depProps)
     {
         // Reads label.key.numofmsgs, e.g. "omss.updatefirmware.numofmsgs" = 2, then msgid.0 and
         // msgid.1 under the same prefix; a missing count yields "" and a missing id is skipped.
         String sMsgs = "";
         String sKeyInfo = depProps.getProperty(label + "." + sKey + "." + NUMOFMSGS);
         if( sKeyInfo != null)
         {
             try
             {
                 // A non-numeric count throws before any message is added, so the result is ""; a
                 // zero or negative count also gives "".
                 int iNumOfMessages = Integer.parseInt(sKeyInfo);
                 for( int iLoop = 0; iLoop < iNumOfMessages; iLoop++)
                 {
                     String sMessageIdKey = label + "." + sKey + "." + MSGID + "." + iLoop;
                     String sMsgId   = depProps.getProperty(sMessageIdKey);
                     if( sMsgId != null)
                     {
                         // first token is the message key, later tokens fill the %s
                         StringTokenizer st = new StringTokenizer( sMsgId, ";");
                         String sMessage    = "";
                         String sCompoundMsg = "";
                         boolean bIsKey = true;
                         // Example: "7;C:" looks up MsgTable+"7", i.e. "rbs_omss7", then puts "C:"
                         // at its first %s. Each later token fills the next remaining %s; tokens
                         // with no %s left are dropped.
                         while ( st.hasMoreTokens() == true) {
                             sCompoundMsg = st.nextToken();
                             if( sCompoundMsg.length() > 0)
                             {
                                 if( bIsKey == true)
                                 {
                                     // The looked-up text replaces any earlier message; bIsKey
                                     // then stays false, so only the first non-empty token is used
                                     // as a key.
                                     sMessage = setup_class.getString( MsgTable + sCompoundMsg);
                                 }
                                 else
                                 {
                                     // insert the variable at the %s location
                                     int pos = sMessage.indexOf("%s");
                                     if( pos >= 0)
                                     {
                                         sMessage = sMessage.substring(0, pos) +
                                                    sCompoundMsg +
                                                    sMessage.substring(pos + 2, sMessage.length());
                                     }
                                 }
                                 bIsKey = false;
                             }
                         }
                         // An id whose text ends up empty adds nothing to the result.
                         if( sMessage.length() > 0)
                         {
                             sMsgs += sMessage + "\n";
                         }
                     }
                 }
             }
             catch(NumberFormatException e)
             {
                 System.out.println("NumberFormatException : Setup_StorageServices.getDependencyMsgs : "
                                     + e.getMessage());
             }
         }
         return sMsgs;
     }


}
