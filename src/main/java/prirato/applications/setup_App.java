/*
 * Holds one installable application's setup state and the helpers that act on it. The state comes
 * from three places: getAppInfoOnCD reads an INI section named by infPath, getAppInfoOnSystem
 * queries the install database by DBID, and getInfoFromSilFile can drop the application through a
 * SIL file. Dependency and hardware checks move the selection flags, dependWarning and
 * dependencyError together, and saveState/restoreState snapshot four of those fields. The run and
 * uninstall helpers start external processes, and each one hands the process to drain before any
 * waitFor.
 */
package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.JavaInstaller;

import dcominst.tools.OMDBJIntf;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

import tools.install.engines.Inimodifier;

public class setup_App 
{
    
	/**
	 * INCLUDED and OK share the value 0, so compare isIncluded only against INCLUDED/NOTINCLUDED
	 * and dependWarning only against OK/DEPENDENCY/WARNING.
	 */
	public static final int INCLUDED = 0;
	public static final int NOTINCLUDED = 1;
    public static final int OK = 0;
    public static final int DEPENDENCY = 2;
    public static final int WARNING = 3;
    
	public int size = 0; 
	public int runTime = 0; 
	public int runTimeLinux = 0;
	public int uninstallTime = 0;
	//dependency check
	public String dependencyError = "";
	/**
	 * Snapshot slot filled by saveState and read back by restoreState; it has no other writer.
	 */
	private String sDependencyErrorSavedValue = "";
	public int isIncluded = NOTINCLUDED; 
    public int controlCode = -1;  //OK or DEPENDENCY or WARNING
    
	public int dependWarning = DEPENDENCY;
	/**
	 * Snapshot of dependWarning. It starts as DEPENDENCY, so calling restoreState before any
	 * saveState sets dependWarning to DEPENDENCY.
	 */
	private int dependWarningSavedValue = DEPENDENCY;
    public String MsgTable = "";
    
	public String label = "<NOTSET>";
	public boolean upgrade = false;
    public int unInstallFlag = 0;
	public int ucheckboxselected = 0;
	public String Path = "";
	public String infPath = "";
	public String appRunType = "";
	public String appRunNT = "";
	public String appRunLinux = "";
	public String appcheckLX = "";
	public String appArgNT = "";
	public String appcheckNT = "";
	public String sVersionOnCD = "";
	public String sLinuxSource = "", sWindowsSource = "";
    
	public boolean findPCI = false;	
    public boolean forcedUpgrade = false;
    
    /*System management integration manager variables*/
    public String m_sTreeDisplay = "<NOT SET>";
    
    public boolean m_bDefaultSelection = false;
    public boolean m_bCurrentSelection = false;
    protected boolean m_bCurrentSelectionSavedValue = false;
    protected boolean m_bDefaultSelectionSavedValue = false;

    public boolean m_bUninstallSelection = false;
    public boolean m_bIsInstalled = false;
    public String m_strInstalledVersion = new String("");
    public String m_strUninstallString = new String("");
    public String m_strUninstallDisplayName = new String("");
    public String m_strInstallationResult = new String("");
    public String m_strUninstallType = new String("");
    
    public int     m_iShowSVMStatus = 0;
    public String  m_strLabelInSil  = new String("");
    
    public int getDbId() 
    { 
        return DBID; 
    }
    
	/**
	 * On any exception, label keeps its previous value, which is "<NOTSET>" if nothing set it
	 * before.
	 */
	public void initDbLabel()
	{
		try
		{
			OMDBJIntf db = new OMDBJIntf();			
			label = db.AuOMDBConvertProjectIDToString(DBID);
		}
		catch (Exception ae)
		{
			System.out.println("Exception occurred while communicating with the DB: " + ae.getMessage());
		}
	}
    
    /**
     * The string form is the tree display text, not label, so anything that renders this object as
     * a string shows m_sTreeDisplay.
     */
    public String toString() 
    {
        return m_sTreeDisplay;
    }
    
    public String getSilFileLabel() { return m_strLabelInSil; }
    
    public String getInstalledVersion() {
        return m_strInstalledVersion;
    }
    
    public String getUninstallString() {
        return m_strUninstallString;
    }
    
    public boolean isDefaultSelected() {
        return m_bDefaultSelection;
    }
    
    public void setDefaultSelection(boolean sel) {
        m_bDefaultSelection = sel;
    }
    
    public boolean isCurrentSelected() {
        return m_bCurrentSelection;
    }
    
    public void setUninstallSelection(boolean uninstallSel) {
        m_bUninstallSelection = uninstallSel;
    }
    
    public boolean isUninstallSelected() {
        return m_bUninstallSelection;
    }
    
    /** 
     * Saves methods current state
     */
    public void saveState(){
        dependWarningSavedValue = dependWarning;
        m_bCurrentSelectionSavedValue = m_bCurrentSelection;
        m_bDefaultSelectionSavedValue = m_bDefaultSelection;
        sDependencyErrorSavedValue = dependencyError;
    }
    
    /** 
     * Restores methods last saved state
     */
    public void restoreState(){
        dependWarning = dependWarningSavedValue;
        m_bCurrentSelection = m_bCurrentSelectionSavedValue;
        m_bDefaultSelection = m_bDefaultSelectionSavedValue;
        dependencyError = sDependencyErrorSavedValue;
    }
    
    protected int DBID = -2; // DB id of this product, -2 when not set
    
    /**
     * Example: with the current flag true, the default flag false and PriratoExpressCustom 0, the
     * result is false, because mode 0 looks only at the default flag.
     */
    public boolean isSelected(setupClass ss){
            boolean bSelect = false;
            // PriratoExpressCustom 1 uses the current selection and 0 the default selection; any
            // other value yields false.
            if( isCurrentSelected() && ss.PriratoExpressCustom==1){
                    bSelect = true;
            }else if( isDefaultSelected() && ss.PriratoExpressCustom==0 ){
                    bSelect = true;
            }
            return bSelect;
    }
    
    public void setCurrentSelection(boolean state) 
    {
    	m_bCurrentSelection = state;
    }
    
    public void install(setupClass ss)
    {
    }
    
    /**
     * The pciname argument is not read. The outcome depends only on findPCI, and true means the
     * check did not pass and both selection flags were cleared.
     */
    public boolean HWCheck(String pciname)
    {
    	if (findPCI)
    	{
			dependWarning = OK;
			setCurrentSelection(true);
			setDefaultSelection(true);
			return false; // not ignoring
    	}
    	else
    	{
			dependWarning = DEPENDENCY;
			setCurrentSelection(false);
			setDefaultSelection(false);			
			return true; // ignore me
    		
    	}
    }

    
    /**
     * Unlike setErrorMsg, this replaces dependencyError instead of appending, and it leaves the
     * selection flags as they are.
     */
    public void Win95Dependency(String sTxt)
    {
        dependWarning = DEPENDENCY;
        dependencyError=sTxt;
    }

    
    public void noWin95Dependency()
    {
		dependWarning = OK;
    }

    /**
     * Passes only on NT with an OS version starting with "Windows ".
     */
    public boolean Dependency(boolean isNT, String osVersion)
    {
		String windowsPrefix = new String("Windows ");
		// The comparison is case-insensitive and needs the trailing space. "WINDOWS Server"
		// passes, while "WindowsNT" fails.
		if (isNT && 
				osVersion.toLowerCase().startsWith(windowsPrefix.toLowerCase()))
		{
			dependWarning = OK;
			return false;
		}	
		dependWarning = DEPENDENCY;
		return true; //show which object did not pass my dependency check
    }

    
    /**
     * Messages accumulate. Two calls with "A; " and "B; " leave "A; B; " after whatever
     * dependencyError already held.
     */
    public void setErrorMsg(String s)
    {
		dependWarning = DEPENDENCY;
		dependencyError = dependencyError + s;
		setCurrentSelection(false);
		setDefaultSelection(false);
    }

    /**
     * Replaces the collected text with the given value instead of appending to it. It also clears
     * forcedUpgrade, which setErrorMsg leaves alone.
     */
    public void clearSetMsg(String savedDependency)
    {
		//clear the message collected
		dependWarning = DEPENDENCY;
		dependencyError = savedDependency;
		setCurrentSelection(false);
		setDefaultSelection(false);
    	forcedUpgrade = false;
    }
    
    
    public void setNotIncluded() {
        isIncluded = NOTINCLUDED;
        setCurrentSelection (false);
        setDefaultSelection (false);
    	
    }
    
    /**
     * Also marks the dependency as OK, so including an application overrides any earlier
     * DEPENDENCY result until another check runs.
     */
    public void setIncluded() {
    	isIncluded = INCLUDED;
		setCurrentSelection(true);
		setDefaultSelection(true);
	    dependWarning = OK;
    }
    
    public boolean isAppIncluded() {
        if (isIncluded == INCLUDED) return true;
        return false;
    }

    
    public void postInstall(setupClass ss)
    {
    }

    public void unInstall () {
    }

    public boolean isInstalled() {
        return m_bIsInstalled;
    }

    /** uninstall java applications **/
    public void uninstallJavaApp() {
        if (m_strUninstallString != null && m_strUninstallString.length() > 0){
            System.out.println("--------------------------------------------------------------");
            System.out.println("uninstallJavaApp -- "+label); 
            System.out.println("UninstallString  -- "+m_strUninstallString); 
            System.out.println("--------------------------------------------------------------");
            //jarfile|classname
			StringTokenizer stk = new StringTokenizer(m_strUninstallString,"|");
            String jarfile = "";
            String classname = "";
            try {
                // A missing token becomes "" rather than null. StringTokenizer also skips empty
                // tokens, so "|pkg.Uninst" yields jarfile "pkg.Uninst" and classname "".
                jarfile = stk.nextToken();
            } catch (NoSuchElementException nse) {
                jarfile = "";
            }
            try {
                classname = stk.nextToken();
            } catch (NoSuchElementException nse) {
                classname = "";
            }
            try {
                if (jarfile != null && classname !=null) {
                    System.out.println("jarfile    -- "+jarfile);
                    System.out.println("className  -- "+classname);
                    JavaInstaller jinstall = new JavaInstaller("file:///"+jarfile,classname,this);
                    
                    jinstall.unInstall();
                }
            } catch(NullPointerException npe) {
            }
        }
    }

    /** runs the given uninstall command **/
    public void uninstallWinApp(String uninstallString, boolean bWait) {
        if (uninstallString != null && uninstallString.length() > 0) {
            System.out.println("--------------------------------------------------------------");
            System.out.println("uninstallWinApp    -- "+label); 
            System.out.println("UninstallString    -- "+uninstallString); 
            System.out.println("--------------------------------------------------------------");
            try {
                // The single command string is split on whitespace by Runtime.exec. Output is
                // drained before the optional wait, and the exit code is not read.
                Process tmpProc = Runtime.getRuntime().exec(uninstallString);
                drain(tmpProc);
                if (bWait) 
                	tmpProc.waitFor();
            } catch (Exception e) {
                System.out.println("Exception while uninstalling app: " + e.getMessage());
            }
        }
    }    
    
    
    public void getAppInfoOnCD(setupClass ss, Inimodifier im)
    {
	
		try {
			// Any Included value other than "included" in some letter case, for example "yes",
			// makes the application NOTINCLUDED.
			isIncluded = im.getEntry(infPath,"Included").equalsIgnoreCase("INCLUDED")?INCLUDED:NOTINCLUDED;
			Path = im.getEntry(infPath,"Path");
			appRunType = im.getEntry(infPath,"appRunType");
			appRunNT = im.getEntry(infPath,"appRunNT");
			appArgNT = im.getEntry(infPath,"appArgNT");
			appcheckNT = im.getEntry(infPath,"acheckNT");
			appRunLinux = im.getEntry(infPath,"RunLinux");
			appcheckLX = im.getEntry(infPath,"acheckLX");
			// Every entry is stored exactly as returned except the two source paths below, which
			// are trimmed. If an exception occurs, fields already assigned keep their new values
			// and the later ones keep their old values.
			sVersionOnCD = im.getEntry(infPath,"Version");
			sWindowsSource = im.getEntry(infPath,"windowssource");
			sLinuxSource = im.getEntry(infPath,"linuxsource"); 
			System.out.println("----------------------------------------------------");
			if (infPath.length() > 0)
				System.out.println("infPath = " + infPath);
			System.out.println("isIncluded = " + isIncluded);
			if (Path.length() > 0)
				System.out.println("Path = " + Path);
			if (appRunType.length() > 0)
				System.out.println("appRunType = " + appRunType);
			if (appRunNT.length() > 0)	
				System.out.println("appRunNT = " + appRunNT);
			if (appArgNT.length() > 0)
				System.out.println("appArgNT = " + appArgNT);
			if (appcheckNT.length() > 0)	
				System.out.println("appcheckNT = " + appcheckNT);
			if (appRunLinux.length() > 0)	
				System.out.println("appRunLinux = " + appRunLinux);
			if (appcheckLX.length() > 0)
				System.out.println("appcheckLX = " + appcheckLX); 
			if (sWindowsSource.length() > 0)
			{
				sWindowsSource = sWindowsSource.trim();
				System.out.println("sWindowsSource = " + sWindowsSource);
			}
			if (sLinuxSource.length() > 0)
			{
				sLinuxSource = sLinuxSource.trim();
				System.out.println("sLinuxSource = " + sLinuxSource);
			
			}
		} catch (Exception ex) {
			System.out.println("getAppInfoOnCD(): IOException: " + ex);
		}
    }
    
    
    protected void getAppInfoOnSystem(setupClass ss)
    {
        // The dialog does not stop the method, so the database queries below still run with the
        // unset id.
        if (DBID == -2)
        {
            // Not registered with managed install
    	    JOptionPane.showMessageDialog(setupClass.priratoFrame, 
				"This product is not registered with " +
				"Systems Management Installer", 
				ss.getString("rbs_application"), 
                JOptionPane.ERROR_MESSAGE); 	    
        }

        try {
            OMDBJIntf sysMgmt = new OMDBJIntf();
            // Five lookups on the same id fill the uninstall string, installed version,
            // installation result, display name and uninstall type. Their numeric selectors are
            // passed through as given.
            m_strUninstallString = sysMgmt.AuOMDBInstallSelect(DBID,5);
            System.out.println("m_strUninstallString = " + 
                m_strUninstallString);
		    m_strInstalledVersion = sysMgmt.AuOMDBInstallSelect(DBID,8);
            m_strInstallationResult = sysMgmt.AuOMDBInstallSelect(DBID,1);
            m_strUninstallDisplayName = sysMgmt.AuOMDBInstallSelect(DBID, 3);
            m_strUninstallType = sysMgmt.AuOMDBInstallSelect(DBID, 4);
            /* If registered with the DB, and ... */
            if ((m_strInstallationResult!=null) && (m_strInstallationResult.startsWith("pass") || m_strInstallationResult.startsWith("upgrading") || m_strInstallationResult.startsWith("fail")))
            { /* already installed */
                m_bIsInstalled=true;
                m_bUninstallSelection = true; /* ... should default to uninstall */
            }
        } catch (Exception ex) {
            System.out.println("Exception occurred while communicating with the DB interface. " + ex.getMessage());
        }
        
        System.out.println("m_bIsInstalled = " + m_bIsInstalled);
        System.out.println("m_bUninstallSelection = " + m_bUninstallSelection);
		
    }

    /*! \brief Finds out whether the label is inlcuded in this SIL file
    *
	* If the label is not included in this Sil file, then the label
	* will not be included in the CD Set.
	*
	*/
    public void getInfoFromSilFile(setupClass ss)
    {
	    System.out.println("Inside getInfoFromSilFile for Label = " + m_strLabelInSil);
		
		// When no SIL file was given, or the file does not exist, the inclusion state stays
		// unchanged.
		if (ss.b_SilFilePresented == false)
		{
			return;
		}
		
		try
		{
		    File silfilehandle = new File(ss.strSilFile);
		    if (silfilehandle.exists())
		    {
				RandomAccessFile in = new RandomAccessFile(silfilehandle,"r");
				String line;
				boolean finishedReading = false;
				int splitindex = 0;
				
				// Stops at the first line whose label matches m_strLabelInSil, ignoring letter
				// case. Later lines for the same label are never read.
				while((line = in.readLine()) != null && finishedReading == false)
				{                        
					splitindex = line.indexOf('=');
					// The '=' must sit at index 2 or later. "AB=no" is parsed, while "A=no" and
					// lines without '=' are only logged as not well-formed.
					if (splitindex > 1)
					{
						String silLabel = line.substring(0,splitindex);
						String flagToBeIncluded = line.substring(splitindex+1, line.length());
						String strippedLabel = silLabel.trim();
						String strippedFlag = flagToBeIncluded.trim();
					    if (strippedLabel.equalsIgnoreCase(m_strLabelInSil))
						{
							// Only "no" or "n", in any letter case, exclude the label. Any other
							// value, including an empty one, keeps the current inclusion state.
							if (strippedFlag.equalsIgnoreCase("no") || strippedFlag.equalsIgnoreCase("n"))
							{
								System.out.println("Label " + m_strLabelInSil + " will NOT be included.");
								setNotIncluded();	
							}
							else
								System.out.println("Label " + m_strLabelInSil + " will be included.");
							finishedReading = true;
						}
					}
					else 
					{
						System.out.println("Line = " + line + " in sil file " + ss.strSilFile + " is not wellformed.");
					}
				}
				// A label missing from the file excludes only instances of the two types tested
				// here. Every other application keeps its state when it is not listed.
				if (finishedReading != true)
				{
					if (this instanceof setup_MarbleNode || this instanceof Setup_StorageServices)
					{
						System.out.println("Label " + m_strLabelInSil + " will NOT be included.");
						setNotIncluded();
					}
				}
				in.close();
			}	
		}
		catch (IOException ie)
		{
			System.out.println("IOException getAppInfoOnSystem: label = " + label);
		}
		catch (Exception ex)
		{
			System.out.println("Exception getAppInfoOnSystem: label = " + label);
		}
	}
        
    /*! \brief Parses each line of input.
    *
    * This a parser that does "raw" parsing: the value field may
    * contain more '=' characters, so the value is everything after
    * the first '=' of the first matching line.
    */
    public String getUninstallString(String fileToGetInfomationFrom, String labelToMatch)
    {
		File uninstallDatFile = new File(fileToGetInfomationFrom);
		String value = "";
		boolean found = false;
		try
		{
			RandomAccessFile in = new RandomAccessFile(uninstallDatFile,"r");
			String line;
			// Returns the value from the first line that, once trimmed, is longer than 10
			// characters and contains labelToMatch anywhere, not only as the key.
			while((line = in.readLine()) != null && found == false)
			{                        
				line = line + "\n";
				String stripped = line.trim();
					
				if (stripped.length() > 10 && stripped.indexOf(labelToMatch) > -1)
				{
					value = stripped.substring(stripped.indexOf('=') + 1 , stripped.length());
					found = true;
				}
			}
			in.close();
		}
		catch (IOException ie)
		{
			System.out.println("IOException getUninstallString label = " + labelToMatch + " value = " + value);
		}
		// Returns "" when no line matches or the file cannot be read.
		return value;
	}

    public void checkForSliceInstall(setupClass ss, Inimodifier im)
    {
        // The key joins the server id and the current section name. For example, id "7" with
        // infPath "[APP]" looks up "7.[APP]" under [CDINFO]. Because getAppInfoOnCD reads from
        // infPath, this must run before it for the alternate section to take effect.
        String sAltPath = im.getEntry("[CDINFO]",   ss.PriratoServerIDStr+"."+infPath);
        if (sAltPath.length()>0)
        {
        	infPath = sAltPath;
        }
    }
    
    private Properties oPropertiesSettings = null;
    public String sSVMMsg = "";
    public void resetSettings()
    {
        oPropertiesSettings.clear();
    }
    
    /**
     * The Properties object is created on the first call, so getSettings returns null until some
     * setting has been added.
     */
    public void addSetting( String sKey , String sValue)
    {
        if( oPropertiesSettings==null){oPropertiesSettings = new Properties();}
        // Keys are prefixed with the label. With label "Agent", the key "port" is stored as
        // "Agent.port".
        oPropertiesSettings.setProperty(label+"."+sKey,sValue);
    }
  
    public Properties getSettings()
    {
        return oPropertiesSettings;
    }
	
	public void applinux(String app, String[] args, setupClass ss)
	{
		try
		{
			// The array replaces the child's whole environment rather than extending it. The args
			// are environment entries of the form NAME=value, not command-line arguments, and
			// LD_LIBRARY_PATH always comes first.
			String[] env = null;
			if (args != null && args.length > 0)
			{
				// Example: two args give an array of length 3, holding LD_LIBRARY_PATH followed by
				// args[0] and args[1].
				env = new String[args.length + 1];
				env[0] = "LD_LIBRARY_PATH=" + ss.PriratoCD + "/app";
				for (int i = 0; i < args.length; i++)
				{
				    env[i + 1] = args[i];
				}				
			}
			else
			{
				env = new String[1];
				env[0] = "LD_LIBRARY_PATH=" + ss.PriratoCD + "/app";
			}
			// Unlike the appRun variants, this always waits for the child to finish.
			Process tmpProc = Runtime.getRuntime().exec(app,env);
			drain(tmpProc);
			tmpProc.waitFor();
		}
		catch (Exception e)
		{
			System.out.println("applinux(String) Failed to run " + app);
            System.out.println("applinux(String) Failed to run " + e.getMessage());
		}		
	}
    
    public void appRun(String app, boolean bWait, boolean printCommandLine, setupClass ss)
    {
         try 
         {
            if (printCommandLine)
                System.out.println(ss.PriratoCD+"\\app\\NTRun.exe "+app);
             // The command is started through NTRun.exe from the CD's app folder. bWait
             // only makes the call wait; the exit value is not read.
             Process P = Runtime.getRuntime().exec(ss.PriratoCD+"\\app\\NTRun.exe "+app);
             drain(P);
             if (bWait) P.waitFor();
         } 
         catch(Exception e) 
         {
            System.out.println("appRun(String): Failed to run "+app);
         }
    }

    
    public void appRun(String[] app, boolean bWait, boolean printCommandLine)
    {
    	System.out.println("appRun : Trying to run: ");
    	// The header line always prints. The numbered command elements print only when
    	// printCommandLine is true.
    	for (int i = 0; i < app.length && printCommandLine; i++)
    	{
    		System.out.println(i + ": " + app[i]);
    	}
        try
        {
			// The array form passes each element as one argument, so elements containing spaces
			// are not split.
			Process P = Runtime.getRuntime().exec(app);
			drain(P);
			if (bWait) P.waitFor();
        }
        catch (Exception e) 
        {
            System.out.println("appRun(String[], boolean ): Failed to run ");
            System.out.println("appRun(String[], boolean ): Failed to run " + e.getMessage());
        } 
    }

    
    public void appRun(String[] app, String dir, boolean bWait, boolean printCommandLine)
    {
        System.out.println("setupStatus: Trying to run the following in folder: " + dir);
        for (int i = 0; i < app.length && printCommandLine; i++)
        {
            System.out.println(i + ": " + app[i]);
        }
        try
        {
        	File d = new File (dir);
			// A null environment means the child inherits this process's environment, and d
			// becomes its working directory.
			Process P = Runtime.getRuntime().exec(app, null, d);
			drain(P);
			if (bWait) P.waitFor();
        }
        catch (Exception e) 
        {
            System.out.println("appRun(String[], String, boolean ): Failed to run ");
            System.out.println("appRun(String[], String, boolean ): Failed to run " + e.getMessage());
        } 
    }

    /**
     * Reads a child's output and error output to their ends and drops them, so that a full pipe
     * never stops the child.
     */
    public static void drain(Process child)
    {
        // Each stream gets its own reader thread, so a child that fills its error pipe while the
        // standard output pipe stays empty is still drained.
        final InputStream[] outputs = { child.getInputStream(), child.getErrorStream() };
        for (int i = 0; i < outputs.length; i++) {
            final InputStream in = outputs[i];
            Thread t = new Thread() {
                public void run() {
                    byte[] buf = new byte[4096];
                    try {
                        while (in.read(buf) != -1) {
                        }
                        in.close();
                    } catch (IOException e) {
                    }
                }
            };
            // Daemon threads do not keep the JVM alive if a child outlives the setup program.
            t.setDaemon(true);
            t.start();
        }
    }

}
