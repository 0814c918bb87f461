/*
 * Holds the IT Assistant station's install choices, such as UI and service selection, ports,
 * account and language flags, and detects an earlier install. The constructor reads the "[IT
 * Assistant]" section and, off Linux and Windows 9x, reads the Version and Directory registry
 * values; the version prefix sets the 6.5 flags and bInstallSPOnly. getInstallDir then prefers the
 * recorded Directory over the default path.
 */
package prirato.applications;

import prirato.main.setupClass;

import tools.install.engines.Inimodifier;
import tools.install.engines.OMARegistry;

/**
<em><strong>IT Assistant (Sinatra)</strong></em>
*/
public class setup_Sinatra_Station extends setup_Sinatra
{
	/** UI is selected for install */
	public boolean isUiSelected = true;
	/** hostname of computer */
	public String hostName = new String ("DellServer"); //NOT TRANSLATED
	/** Connection port for IT Assistant UI */
	public String uiConnection = new String ("2607");
	/** Service is selected for install or complete either UI and service selection */
    public boolean isServicesSelected = true;
	/** Connection port for IT Assistant services */
	public String servicesConnection = new String ("2607");
	/** Service monitor port for IT Assistant services */
	public String servicesMonitor = new String ("2606");
	/** Service language */
    public boolean isLangEng = false;
    public boolean isCimSelected = false;
    public boolean isWinmgmt = true;
    public boolean isDcomSelected = false;
	/** Service password*/
	public char [ ] Password = new char [256];
    public char [ ] Repassword = new char [256];
	/** in string format*/
	public String Strpassword = "";
    public String  domain = new String (""); //NOT TRANSLATED
	public String  user = new String ("LocalSystem");
    public boolean bServicesEnabled = true;
    public String sInstallDir = "";
    public String sVersion = "";
    public boolean bInstallSPOnly = false;
    public boolean bITA65Installed = false;
    public boolean bITAVersionGreaterThan65 = false;


	public setup_Sinatra_Station (setupClass sc, Inimodifier inimod)
	{
        super();
        m_sTreeDisplay = sc.getString ("rbs_treemgmtita");
		infPath = "[IT Assistant]";

        checkForSliceInstall (sc, inimod);
        dependWarning         = DEPENDENCY;
        label                 = "[ITAssistant]"; //NOT TRANSLATED
        MsgTable              = "rbs_1002"; //NOT TRANSLATED
        runTime               = 2000;
        DBID                  = 12;
        getAppInfoOnCD (sc, inimod);
        getAppInfoOnSystem (sc);
        // Registry checks are skipped on Linux and Windows 9x, so this constructor leaves
        // m_bIsInstalled and sInstallDir untouched there.
        if (!sc.isLinux() && !sc.isWindows9x()) {

            String subKey = "SOFTWARE\\Dell Computer Corporation\\Dell OpenManage IT Assistant"; //NOT TRANSLATED
            OMARegistry registry = new OMARegistry(4, subKey, null);

			try {
                sVersion = registry.getStringValue ("Version"); //NOT TRANSLATED
				System.out.println ("IT Assistant version "+sVersion+" is installed.");

                if ( sVersion.indexOf ("6.5.0") == 0){
                    bITA65Installed = true;
                    bInstallSPOnly = true;
                    System.out.println ("IT Assistant version 6.5 is installed.");
                }
                else if ( sVersion.indexOf ("6.5") == 0 && sVersion.indexOf ("6.5.0") != 0 ){
                    bITAVersionGreaterThan65 = true;
                    bInstallSPOnly = true;
                    System.out.println ("IT Assistant version greater than 6.5 is installed.");
                }
				// Reached only when reading and testing Version threw nothing.
				m_bIsInstalled = true;
                m_bUninstallSelection = false;
			} catch (Exception e){
				m_bIsInstalled = false;
				System.out.println ("IT Assistant is NOT installed."); //NOT TRANSLATED
			}
            // Read separately, so a missing Directory value is ignored, leaves sInstallDir empty
            // and does not change m_bIsInstalled.
            try {
                sInstallDir = registry.getStringValue ("Directory"); //NOT TRANSLATED
                System.out.println ("Previous ITA install done at "+sInstallDir);
            } catch (Exception e){}
		}
	}

    public String getInstallDir ( setupClass sc )
    {
		// Default is PriratoDrive, PriratoPath and Path joined with no separators.
		String sDir = sc.PriratoDrive + sc.PriratoPath + Path;

        // A non-empty registry Directory replaces the default; for example, sInstallDir "C:/ITA"
        // is returned as "C:\ITA".
        if (sInstallDir != null && sInstallDir.length() > 0)
            sDir = sInstallDir;
		return sDir.replace ( '/', '\\' );
    }
}
