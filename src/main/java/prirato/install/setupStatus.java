package prirato.install;

import prirato.applications.Ihv_Node;
import prirato.applications.Ihv_Station;
import prirato.applications.setup_App;
import prirato.gui.InstallErrorLog;
import prirato.gui.setupPage1;
import prirato.main.setupClass;
import prirato.utility.AuExit;
import prirato.utility.AuProgressBar;
import prirato.utility.AuUtility;
import prirato.utility.Debug;
import prirato.utility.NTSecurity;
import prirato.utility.OminstalLog;
import prirato.utility.OmstatusLog;
import prirato.utility.StopSNMP;
import prirato.utility.setupJni;

import dcominst.tools.OMDBJIntf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingConstants;

import tools.install.containers.OSFile;
import tools.install.engines.FileManipulationUtils;
import tools.install.engines.InstallCriticalException;
import tools.install.engines.InstallLog;
import tools.install.engines.OMAInstallUtils;
import tools.install.engines.OMARegistry;

/**
 * The class <B>setupStatus</B> is a separate running thread which installs the selected
 * applications and displays their progress to the user. It displays a progress bar and
 * check boxes which indicate the software whose installations have finished.
 */

public class setupStatus extends setupPage1
    implements Runnable
{
    /**
     * Swing renders a label's text as HTML when it starts with <html>, so every status line is
     * built as this prefix plus the text, which shows it bold and blue.
     */
    private static final String HTML_BEGIN = "<html><strong><font color=blue>  ";

    /**
     * Process most recently started by any appRun overload, applinux or applinuxWait; each launch
     * overwrites it, so WaitForProcessToFinish waits on whichever installer was started last and
     * on no earlier one.
     */
    private static Process appProcess;
    /**
     * Start of the current wait; both appWatch and appWatchWait reset it on entry, so every
     * timeout and progress tick counts from the start of its own call.
     */
    private static long startTime;
    private static long elapsedTime;
    /**
     * Made only when rebootSystem runs on Windows, just before it asks for the reboot.
     */
    private static setupJni PriratoJNI;
    /**
     * One check box per application row; all are disabled so only the install thread ticks them.
     * While a row installs it turns light gray and, when done, is ticked and turned white. Marble
     * is shared by the array manager row and the storage services row, which setAppsToInstall
     * makes exclusive.
     */
    private static JCheckBox lu, intelOMA, brcmOMA,Sinatra, OMA, Marble, 
                             nodeIhv, Drac, Drac3, Drac4, Old, Ihv, 
                             NetstartAgent, Netstart, BMCConsole, ADPlugin;
    /**
     * Status line above the progress bar naming the step now running.
     */
    private static JLabel statusinfo;
    private static AuProgressBar progressBar;
    /**
     * Progress value last shown. The wait loops raise it by one per tick but never past
     * progressBarNextLimit or 99, and setProgressBar jumps it to that limit when an application
     * finishes.
     */
    private static int percent = 0;
    /**
     * setAppsToInstall sets these piece flags to true, and none of its code sets them back to
     * false. They choose between the node and station variants of an application, which check box
     * text is shown, and which database entries are marked as upgrading.
     */
    public static boolean installingNodePieceOfMarble = false;
    private static boolean installingStationPieceOfMarble = false;
    private static boolean installingStationPieceOfADPlugin = false;
    public static boolean installingStorageServices = false;
    public static boolean installingNodePieceOfDrac3 = false;
    public static boolean installingNodePieceOfDrac4 = false;
    private static boolean installingStationPieceOfDrac3 = false;
    private static boolean installingStationPieceOfDrac4 = false;
    /**
     * Starts true; snmpstop clears it only when StopSNMP reports 0. StartServices tries to start
     * the snmp service only when it is false.
     */
    private static boolean m_bSNMPAlreadyStopped = true;

    /**
     * Starts true and StartServices only sets it to true again; the Autrydsa ending of
     * installApplications asks the user to reboot only while it is true.
     */
    private static boolean m_bRebootRequired = true;
        
    /**
     * One flag per application row. setAppsToInstall sets them from the selections and the install
     * type, the constructor adds a check box for each true flag, and installApplications runs one
     * install block per true flag.
     */
    public static boolean nodeIhvInLeftColumn, disneyInLeftColumn, sinatraInLeftColumn, 
                          dracInLeftColumn, drac3InLeftColumn, drac4InLeftColumn,oldInLeftColumn, 
                          storageServicesInLeftColumn, marbleInLeftColumn, adpluginInLeftColumn,
                          netStartAgentInLeftColumn, netStartInLeftColumn, bmcConsoleInLeftColumn, 
                          luInLeftColumn, intelOMAInLeftColumn, brcmOMAInLeftColumn;
    /**
     * Number of rows setAppsToInstall flagged; the constructor splits the progress bar into this
     * many steps.
     */
    private static int numberOfAppsInLeftColumn; 
    /**
     * Highest value the wait loops may move the bar to before the current application finishes;
     * setProgressBar raises it by progressBarInterval and caps it at 99.
     */
    private static int progressBarNextLimit;
    /**
     * Width of one application's share of the bar, from 100 divided by the row count.
     */
    private static int progressBarInterval;

    /** The default temporary directory which hold the .iss files and setup.log file.*/
    public static String sTempDir;
    /**
     * Base step in milliseconds for the progress ticks: a wait raises percent once per 2 × its
     * interval argument, so callers passing this value tick about every 2384 ms and those passing
     * it doubled about every 4768 ms.
     */
    public static int progressBarAdj = 1192;
    // true when setup is running in the console mode
    public static boolean noGUI = false;
    /**
     * Shared setup context read by all the static methods; the constructor sets it, so none of the
     * static helpers can run before a setupStatus has been built.
     */
    public static setupClass Prirato;
    /**
     * Exit code handed to AuExit; installApplications sets it from OmstatusLog.writeStatus for
     * node installs and otherwise leaves it at 0.
     */
    public static int returnCode = 0;

    /**
     * Install thread, kept so the Back handler can interrupt it.
     */
    private Thread runThread;

    /**
     * Holds the list of application rows on the left and the status line with the progress bar on
     * the right.
     */
    private JSplitPane splitPane;

    /**
     * Constructor <B>setupStatus</B> constructs the jpanel which displays the progress of 
     * the installation.
     * @param Au object of class setupClass.
     */
    public setupStatus(setupClass Au)
    {
        // The base page creates the shared frame widgets (top and bottom buttons, Left, Center,
        // the welcome and unattended labels) that this constructor changes.
        super( Au );
        // Stored statically so the install thread and every static helper use the same context
        // object.
        Prirato = Au;

        // Takes the frame's winClose listener off, so closing the window is no longer handled by
        // it while the install runs.
        setupClass.priratoFrame.removeWindowListener(setupClass.priratoFrame.winClose);

        // On NT or 2000, when neither a station nor a node install is found, the target folder is
        // created up front from the drive, a backslash and the install path.
        if (Prirato.isWindowsNTOr2000() && !Prirato.isStationInstalled() && !Prirato.isNodeInstalled()) 
        {
            Prirato.createDir( Prirato.PriratoDrive + "\\" + Prirato.PriratoPath);
        }

        // Disable  the navigational buttons on the top.
        TopCenter_Setup.setEnabled(false);
        TopCenter_Qig.setEnabled(false);
        TopCenter_Info.setEnabled(false);
        TopCenter_Exit.setEnabled(false);
        // Back, Next and Cancel are hidden for the whole install; Back still gets its text and a
        // listener further down.
        BottomCenter_Back.setVisible(false);
        BottomCenter_Next.setVisible(false);
        BottomCenter_Cancel.setVisible(false);
        BottomCenter_Back.setText( getString("rbs_statusbottomcenter_back") );
        // The left navigation area is hidden while the install runs.
        Left.setVisible(false);
        statusinfo = new JLabel(" ",SwingConstants.CENTER);
        // The first status line is shown until installApplications names the first running
        // application.
        statusinfo.setText(HTML_BEGIN +getString("rbs_statusstatusinfo"));
        // The bold 16 point Arial title is set only when not on Linux and the language is neither
        // zh nor ja; in those cases the title keeps the font the base page gave it.
        if( Prirato.isLinux() || Prirato.Autrylang.equalsIgnoreCase("zh") || Prirato.Autrylang.equalsIgnoreCase("ja")  )
			// do nothing
                   ;
        else
       			CenterTop_Welcome.setFont(new Font("Arial",Font.BOLD,16));		
        CenterTop_Welcome.setText( getString("rbs_statusscomplete") );

        // The top panel fills Center and holds only the split pane.
        JPanel topPanel     = new JPanel();
        
        // Draw the label showing that we have finished installing {software}.
        // Also the space below it holds the progress bar.
        JPanel labelPanel  = new JPanel();
        JPanel progressPanel = new JPanel();
        
        // Split Label Panel and Progress Panel
        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true,
                                   labelPanel, progressPanel);

        // BorderLayout lets the split pane take the whole top panel.
        topPanel.setLayout(new BorderLayout());
        // A GridLayout with 10 rows and 0 columns keeps ten rows and adds columns once more than
        // ten components are added; up to sixteen can be added here, the blank spacer and fifteen
        // check boxes.
        labelPanel.setLayout(new GridLayout(10,0));
        // Three rows on the right: a blank spacer, then the status bar panel, with the third row
        // left empty.
        progressPanel.setLayout(new GridLayout(3,0));
        // The divider starts 310 pixels from the left edge, giving the check box list its width.
        splitPane.setDividerLocation(310);

        progressPanel.setBackground(Color.white);

        JPanel statusBarPanel = new JPanel();
        // Three rows: the status line, a blank spacer and the progress bar.
        statusBarPanel.setLayout(new GridLayout(3,0));

        JLabel blankLabel = new JLabel("");
        // The bar runs from 0 to 100; the wait loops and setProgressBar stay at or below 99, and
        // only appWatchfinal sets 100.
        progressBar = new AuProgressBar(Prirato, 0, 100);
        progressBar.setValue(0);
        progressBar.setStringPainted(true);

        // Each check box text comes from the resource bundle key; some are replaced below
        // depending on which piece is being installed.
        lu = new JCheckBox(getString("rbs_treemgmtLocal"));
        Sinatra = new JCheckBox(getString("rbs_statussinatra"));
        Netstart = new JCheckBox(getString("rbs_statusnetstart"));
        NetstartAgent = new JCheckBox(getString("rbs_treemnodenet"));
        OMA = new JCheckBox(getString("rbs_statusoma"));
        Marble = new JCheckBox(getString("rbs_statusmarble"));
        nodeIhv = new JCheckBox(getString("rbs_statusdisney"));
        Drac = new JCheckBox(getString("rbs_statusdrac"));
        Drac3 = new JCheckBox(getString("rbs_statusdrac3"));
        Drac4 = new JCheckBox(getString("rbs_statusdrac4"));
        Old = new JCheckBox(getString("rbs_statusold"));
        Ihv = new JCheckBox(getString("rbs_statusihv"));
        brcmOMA = new JCheckBox(getString("rbs_treebroadcomoma"));
        intelOMA = new JCheckBox(getString("rbs_treeinteloma"));
        BMCConsole = new JCheckBox(getString("rbs_bmcconsole"));
        ADPlugin = new JCheckBox(getString("rbs_statusadplugin"));    
        	
        // Disabled so the user cannot tick them; installApplications ticks each one with
        // setSelected when its install finishes.
        brcmOMA.setEnabled(false);
        intelOMA.setEnabled(false);
        lu.setEnabled(false);
        Sinatra.setEnabled(false);
        Netstart.setEnabled(false);
        NetstartAgent.setEnabled(false);
        OMA.setEnabled(false);
        Marble.setEnabled(false);
        nodeIhv.setEnabled(false);
        Drac.setEnabled(false);
        Drac3.setEnabled(false);
        Drac4.setEnabled(false);
        Old.setEnabled(false);
        Ihv.setEnabled(false);
        BMCConsole.setEnabled(false);
        ADPlugin.setEnabled(false);

        // White text on a white background makes the blank label an invisible spacer in the first
        // row.
        blankLabel.setBackground(Color.white);
        blankLabel.setForeground(Color.white); 

	lu.setBackground(Color.white);
        lu.setForeground(Color.black); 
        brcmOMA.setBackground(Color.white);
        brcmOMA.setForeground(Color.black); 
        intelOMA.setBackground(Color.white);
        intelOMA.setForeground(Color.black); 
        Sinatra.setBackground(Color.white);
        Sinatra.setForeground(Color.black); 
        BMCConsole.setBackground(Color.white);
        BMCConsole.setForeground(Color.black); 
        Netstart.setBackground(Color.white);
        Netstart.setForeground(Color.black); 
        NetstartAgent.setBackground(Color.white);
        NetstartAgent.setForeground(Color.black); 
        OMA.setBackground(Color.white);
        OMA.setForeground(Color.black); 
        Marble.setBackground(Color.white);
        Marble.setForeground(Color.black); 
        nodeIhv.setBackground(Color.white);
        Drac.setBackground(Color.white);
        Drac.setForeground(Color.black);
        Drac3.setBackground(Color.white);
        Drac3.setForeground(Color.black); 
        Drac4.setBackground(Color.white);
        Drac4.setForeground(Color.black); 
        Old.setBackground(Color.white);
        Old.setForeground(Color.black); 
        Ihv.setBackground(Color.white);
        Ihv.setForeground(Color.black); 
        ADPlugin.setBackground(Color.white);
        ADPlugin.setForeground(Color.black); 

        labelPanel.setBorder(BorderFactory.createLineBorder(Color.darkGray,2));
        labelPanel.setBackground(Color.white);
        labelPanel.setForeground(Color.white);
       
        progressPanel.setBackground(Color.white);
        progressPanel.setForeground(Color.white);
       
        statusinfo.setBackground(Color.black);
        statusinfo.setForeground(Color.blue);

        Center.setBackground(Color.white);
        Center.setForeground(Color.white);

        statusBarPanel.setBackground(Color.white);

        // The spacer is added first so it takes the top row above every application row.
        labelPanel.add(blankLabel);
	// Must run before the rows are added: it sets every flag and the count that the code below and
	// installApplications read.
	setAppsToInstall();
        // Each true flag adds its check box in this fixed order; a false flag leaves its row out,
        // so the list shows only what will be installed.
        if (nodeIhvInLeftColumn == true)
        {
                 labelPanel.add(nodeIhv);
        }
        if (disneyInLeftColumn == true)
        {
                 labelPanel.add(OMA);
        }
        if (luInLeftColumn == true)
        {
                 labelPanel.add(lu);
        }
        if (brcmOMAInLeftColumn == true)
        {
                 labelPanel.add(brcmOMA);
        }
        if (intelOMAInLeftColumn == true)
        {
                 labelPanel.add(intelOMA);
        }
        if (netStartInLeftColumn == true)
        {
                 labelPanel.add(Netstart);
        }
        if (netStartAgentInLeftColumn == true)
        {
                 labelPanel.add(NetstartAgent);
        }
        if (sinatraInLeftColumn == true)
        {
                 // When the DMI browser is not selected the row is relabeled with the
                 // rbs_treemgmtita text; otherwise it keeps the rbs_statussinatra text.
                 if (Ihv_Station.lsiDmiBrowser.isSelected(Prirato) != true) 
                 {
                        Sinatra.setText(getString("rbs_treemgmtita"));
                 }

                 labelPanel.add(Sinatra);
        }
        if (bmcConsoleInLeftColumn == true)
        {
                 labelPanel.add(BMCConsole);
        }
        if (dracInLeftColumn == true)
        {
                 labelPanel.add(Drac);
        } 
        if (drac3InLeftColumn == true)
        {
            labelPanel.add(Drac3);
            // When the station piece of DRAC 3 is being installed the row shows the management
            // station text instead.
            if (installingStationPieceOfDrac3)
                 Drac3.setText(getString("rbs_statusmsdrac3"));
        } 
        if (drac4InLeftColumn == true)
        {
            labelPanel.add(Drac4);
            // Same relabeling for the DRAC 4 station piece.
            if (installingStationPieceOfDrac4)
                 Drac4.setText(getString("rbs_statusmsdrac4"));
        } 
        if (oldInLeftColumn == true)
        {
                 labelPanel.add(Old);
        }
        if (marbleInLeftColumn == true)
        {
                 // The Marble row shows the management station text for the station piece and the
                 // array text otherwise.
                 if (installingStationPieceOfMarble)
                     Marble.setText(getString("rbs_treemgmtmarble"));
                 else
                     Marble.setText(getString("rbs_radiobuttonArray"));
                 labelPanel.add(Marble);
        }
        else if (storageServicesInLeftColumn == true)
        {
                 // Storage services reuse the Marble check box with the OMSS text;
                 // setAppsToInstall never flags both marbleInLeftColumn and
                 // storageServicesInLeftColumn.
                 Marble.setText(getString("rbs_radiobuttonOMSS"));
                 labelPanel.add(Marble);
        }
        if (adpluginInLeftColumn == true)
        {
                 labelPanel.add(ADPlugin);
                 if (installingStationPieceOfADPlugin == true)
                     ADPlugin.setText(getString("rbs_statusadplugin"));
        }

        // Blank first row on the right lines the status panel up below the top of the list.
        progressPanel.add(new JLabel(""));

        statusBarPanel.add(statusinfo);
        statusBarPanel.add(new JLabel(""));
        statusBarPanel.add(progressBar);

        // The status line, spacer and progress bar sit in the second row on the right.
        progressPanel.add(statusBarPanel);

        topPanel.add(splitPane);
        // The top panel goes into the base page's Center area under the "Center" constraint.
        Center.add(topPanel,"Center");

        // Integer division splits 100 by the row count, e.g. 3 rows give 33 and limits of 33, 66
        // and 99; 7 rows give 14 and limits 14 up to 98, then 99. With one row, or none, the
        // interval is 99.
        if( numberOfAppsInLeftColumn > 1)
        { 
	    progressBarInterval = 100 / numberOfAppsInLeftColumn;
        }
	else 
	    progressBarInterval = 99;     // 99 so that it doesn't get set to 100

        // The first application's ticks may climb up to one interval before setProgressBar moves
        // the limit on.
        progressBarNextLimit = progressBarInterval;

        // Printed so the step sizes can be read in the console output.
        System.out.println("Number of Apps In Left Column = " + numberOfAppsInLeftColumn);
        System.out.println("Progress Bar Interval = " + progressBarInterval);
        System.out.println("Progress Bar Next Limit = " + progressBarNextLimit);

        // Run the installation on its own thread.
        runThread = new Thread(this,"status");
        // The install starts here, before the Back listener is attached below; installApplications
        // reads only static state that has already been set by this point.
        runThread.start();

        // The Back handler asks whether to resume or exit; exiting interrupts the install thread
        // and moves to the reboot page.
        BottomCenter_Back.addActionListener( new ActionListener()
                                {
                                    public void actionPerformed( ActionEvent theEvent)
                                    {
                                        BottomCenter_Back_actionPerformed( theEvent );
                                    }
                                }
                            );

    }

        /**
         * Method <B>stopService</B> stops services given as a parameter.
         * @param sService name of the  service to be stopped
         * @param sServiceDisplayName display name of the service to be stopped.
         */
        public static void stopService(String sService, String sServiceDisplayName) 
        {
            // Reads the service state first and asks for a stop only when the state is neither 1
            // nor -1, which the printed messages treat as already stopped and as missing or not
            // running.
            OMARegistry registry = new OMARegistry();
            int returnCode;

            returnCode = registry.getServiceStatus(sService, sServiceDisplayName, false);
            System.out.println("setupStatus:stopService(): sService = " + sService + 
                                         " sServiceDisplayName = " + sServiceDisplayName + 
                                         " return code1 = " + returnCode ); 

            if (returnCode == 1) 
            {
                System.out.println(sService + " service has already been stopped.");
            }
            else if (returnCode == -1) 
            {
                System.out.println(sService + " does not exist or is not running.");
            }
            else 
            {
                // A stop result of -1 is printed as a failure and any other value as success;
                // nothing is returned, so the install carries on either way.
                returnCode = registry.stopService(sService, sServiceDisplayName, false, false);
                System.out.println("Return Code2 = " + returnCode);
                if( returnCode == -1)
                {
                    System.out.println("Failed to stop the " + sService + " Service.");
                }
                else 
                {
                    System.out.println(sService + " stopped successfully.");
                }
            }
        }

	/**
         * Method <B>startService</B> start services provided as a parameter.
         * @param sService name of the  service to be started.
         * @param sServiceDisplayName display name of the service to be started.
	 * @return boolean starting of the service failed or successful.
         */
        public static boolean startService(String sService, String sServiceDisplayName) 
        {
            // Every call builds a new registry helper, so no service state is kept between calls.
            OMARegistry registry = new OMARegistry();
            int returnCode;
			boolean Success = false;

            returnCode = registry.getServiceStatus(sService, sServiceDisplayName, false);
            System.out.println("setupStatus:stopService(): sService = " + sService + 
                                         " sServiceDisplayName = " + sServiceDisplayName + 
                                         " return code1 = " + returnCode ); 
			
			// Only a status of -1 skips the start; any other status, including a service that is
			// already running, leads to a start request.
			if( returnCode == -1 ) 
            {
                System.out.println(sService + " does not exist.");
                Success = false;
            }
            else 
            {
                    returnCode = registry.startService(sService, sServiceDisplayName, false);

                    System.out.println("Return Code2 = " + returnCode);
                    if( returnCode == -1)
                    {
                        System.out.println("Failed to start the " + sService + " Service.");
						Success = false;
                    }
                    else 
                    {
                        System.out.println(sService + " started successfully.");
						Success = true;
                    }
            }
			// True only when startService returned a value other than -1; a missing service or a
			// failed start gives false.
			return Success;
        }

        /**
         * Method <B>getStatusString</B> composes the status string for display.
         */
        public static String getStatusString( String displayName, String action )
        {
            // English joins with a space, e.g. "Name" and "running" give "Name running"; any other
            // language gives "Name : running".
            if( Prirato.Autrylang.equalsIgnoreCase("en") )
                return displayName + " " + action;
            else
                return displayName + " : " + action;
        }

        /**
         * run method of thread status.
         */
        
        public void run() 
        {
            // The whole install runs on this thread, so the Swing widgets below are changed from
            // it and not from the event thread.
            installApplications();
        }
    
        public static void SetEntryInDB( int componentID, int fieldID, String fieldInfo )
        {
             // A new OMDBJIntf is made for each call; every exception is printed and swallowed, so
             // a database failure never stops the install.
             try
             {
                 OMDBJIntf omdbObj = new OMDBJIntf();
                 omdbObj.AuOMDBInstallUpdate( componentID, fieldID, fieldInfo );
             }
             catch ( Exception exp )
             {
                 System.out.println( "Exception occurred while communicating with the DB interface. " + exp.getMessage() );
             }
        }

        /**
         * Same as SetEntryInDB but the field is named by a string such as installdrive; failures
         * are likewise only printed.
         */
        public static void SetEntryInDBByName( int componentID, String fieldID, String fieldInfo )
        {
             try
             {
                 OMDBJIntf omdbObj = new OMDBJIntf();
                 omdbObj.AuOMDBInstallUpdateString( componentID, fieldID, fieldInfo );
             }
             catch ( Exception exp )
             {
                 System.out.println( "Exception occurred while communicating with the DB interface. " + exp.getMessage() );
             }
        }

        /**
         * Deletes every entry stored for the component id; used when a component is removed rather
         * than upgraded.
         */
        public static void RemoveEntryFromDB( int componentID )
        {
             try
             {
                 OMDBJIntf omdbObj = new OMDBJIntf();
                 omdbObj.AuOMDBInstallDeleteAll( componentID );
             }
             catch ( Exception exp )
             {
                 System.out.println( "Exception occurred while communicating with the DB interface. " + exp.getMessage() );
             }
        }

    /**
     * Method <B>installApplications</B> starts the installation of applications
     */
    public static void installApplications() 
    {  
        // A dependency warning is logged when OLD is installed without the Marble node piece or
        // storage services, and the Marble node is either installed at an older version or missing
        // together with OMSS.
        if( ( oldInLeftColumn == true) 
              && installingNodePieceOfMarble == false 
              && installingStorageServices == false 
              && ( ( Prirato.nodeMarble_Instance.isNodeInstalled() == true && Prirato.nodeMarble_Instance.installedVersionIsOlder() == true )
                    || ( Prirato.nodeMarble_Instance.isNodeInstalled() == false && Prirato.nodeOMSS_Instance.isInstalled() == false ) 
                    )
           )
        {
            String sWarning = "WARNING: " + Prirato.getString("rbs_oldmarbleinfo");
            OminstalLog.writeDependencyMsg( sWarning );
        }

        // Set first, because every .iss, log and flag path below is built from it; e.g.
        // SystemDrive C: gives C:\temp\, and other systems use /var/log/.
        if( Prirato.isWindows() )
            sTempDir = Prirato.SystemDrive + "\\temp\\";
        else
            sTempDir = "/var/log/";


        // Becomes true when a flagged application needs the shared steps: writing the version
        // fields to the database and installing the JRE and Uninstall near the end.
        boolean anyComponents = false;

        AuUtility utility = new AuUtility();

        // A fresh error log per run; each application passed to addAppToInstallLogMonitor is
        // examined by checkForErrors once every install has finished.
        Prirato.instErrLog = new InstallErrorLog( Prirato, Prirato.PriratoLocale );

        // Install flag file, removed again when setup is done.
        File flgFile = new File( Prirato.OMDBFilePath + Prirato.fileSeparator + "ominsflg.db");
        // A failed create is only printed; the end of this method deletes the file when it exists,
        // or marks it for deletion at reboot when the delete fails.
        try{ flgFile.createNewFile(); } catch (IOException e) { System.out.println("setupStatus: ominsflg.db file could not be created.");}

        // SNMP is stopped before any installer runs; if snmpstop cannot stop it, it ends the whole
        // setup with exit code 99.
        snmpstop();

        // Five second pause; the bar may tick forward twice during it.
        appWatch(5);

        try 
        {
            // On NT or 2000 the database library is copied from the CD first; because the registry
            // step sits in the same try, a failed copy also skips writing OmInstallPath.
            if( Prirato.isWindowsNTOr2000() ) {

                InstallLog Au_oms_LogObject;

                // Copy dcomdb.dll from the CD.
                Au_oms_LogObject = new InstallLog(Prirato.OMDBFilePath + "\\nsosia.log");
                FileManipulationUtils fileUtils = new FileManipulationUtils( Au_oms_LogObject );
                fileUtils.copyFile( Prirato.PriratoCD + "\\app\\dcomdb.dll", Prirato.OMDBFilePath );

                try {
                        // Opens the SOFTWARE key to create the shared subkey, then opens that
                        // subkey itself to write the value; any failure is printed and the install
                        // goes on.
                        OMARegistry reg = new OMARegistry( 4, "SOFTWARE", null);
                        reg.createKey( "Dell Computer Corporation\\OpenManage\\Shared");
                        reg = new OMARegistry( 4, 
                                              "SOFTWARE\\Dell Computer Corporation\\OpenManage\\Shared"
                                            );
                        // The value is the drive and install path joined with no separator added
                        // between them.
                        reg.setValue("OmInstallPath", Prirato.PriratoDrive + Prirato.PriratoPath );
                        System.out.println( "Successfully set environment variable OMINSTALLPATH=" + Prirato.PriratoDrive + Prirato.PriratoPath );

                    }
                    catch (Exception x) { System.out.println("Failed to create environment variable OMINSTALLPATH"); }

            }
        }

        catch ( InstallCriticalException e ) { System.out.println("Error: Unable to copy DCOMDB.DLL"); }
        catch ( IOException e )              { System.out.println("Error: Unable to copy DCOMDB.DLL");}

        System.out.println( "Drive = " + Prirato.PriratoDrive );
        System.out.println( "Path = " + Prirato.PriratoPath );
        System.out.println( "sTempDir = " + sTempDir );

        // Clears flag files and .iss or log files left by an earlier run before any wait starts; a
        // stale pass or fail flag would otherwise end the matching wait at once.
        RemoveAllTemporaryFiles();
        // Recreates the temp folder after the cleanup so the .iss and flag files below can be
        // written.
        Prirato.createDir( sTempDir);
        // The two services are stopped only on NT-family Windows; on Linux and 9x this step is
        // skipped.
        if (Prirato.isLinux() ==false && Prirato.isWindows9x() == false)
        { 
            stopService( "dellw3c", "dellw3c" );
            stopService( "dellw3j", "dellw3j" );
        }

        // 1 means the OMSA block below runs; 0 also makes the end of the method install the JRE
        // itself when it is missing, and lets the Disney block print its console line.
        int omsaUpgrade=0;

        // Any of these rows makes anyComponents true; the DMI browser counts even when its row was
        // flagged through the station install.
        if( Ihv_Station.lsiDmiBrowser.isSelected(Prirato) || marbleInLeftColumn || bmcConsoleInLeftColumn || 
            adpluginInLeftColumn || installingStorageServices || drac3InLeftColumn || drac4InLeftColumn ||
            nodeIhvInLeftColumn || disneyInLeftColumn || dracInLeftColumn || netStartAgentInLeftColumn || 
            netStartInLeftColumn )
        {
            anyComponents = true;
        }
        // No OMSA version on disk means a fresh install, so OMSA is installed without marking old
        // entries.
        if( ( disneyInLeftColumn || netStartInLeftColumn ) && Prirato.OMSAVersionOnHD == null )
        {
	    omsaUpgrade = 1;
            System.out.println("Setup will install OMSA. This is a fresh Install." );
        }
        else if ( ( disneyInLeftColumn || netStartInLeftColumn || oldInLeftColumn
                    || installingStorageServices || installingNodePieceOfMarble || installingNodePieceOfDrac3 )
                  && Prirato.OMSAVersionOnHD != null
                )
        {
            // With OMSA already on disk and any of these pieces coming, the secure port service is
            // stopped first; a failure is only printed.
            OMAInstallUtils omUtils = new OMAInstallUtils();
            try {
                    omUtils.stopIWSService();
                    System.out.println("Secure Port Service stopped successfully.");
            }
            catch (Exception e) {
                    System.out.println("Unable to stop the Secure Port Service");
            }
            
        }

	// If there is a higher version of OMSA on the CD,
        // or the same version with an express upgrade,
        // or the same version AND OMSA dependency warning == 3,
	// or if the version on HD is bad, then install OMSA
        // after marking its entries in the OMINSTALL.DB file as upgrading.

	if ( ( disneyInLeftColumn || netStartInLeftColumn )
              && ( Prirato.newerOMSAVersionONCD
                      || ( Prirato.sameOMSAVersionONCD && Prirato.PriratoExpressCustom == 1 )
                      || ( Prirato.sameOMSAVersionONCD && Prirato.nodeOMA_Instance.dependWarning == setup_App.WARNING)
                      || Prirato.badOMSAVersionONHD 
                 )
            )
            {

              // An upgrade also sets omsaUpgrade and marks the entries for ids 9 and 7 as
              // upgrading, plus id 8 when installWebServer is set; the condition covers a newer CD
              // version, the same version with express install or a WARNING dependency, or a bad
              // version on disk.
              System.out.println("Setup will install OMSA. This is NOT a fresh Install." );
              System.out.println("Removing entries in ominstal.db file...install OMSA.");
	      omsaUpgrade=1;
              SetEntryInDB( 9, 1, "upgrading" );
              SetEntryInDB( 7, 1, "upgrading" );
              if( Prirato.nodeOMA_Instance.installWebServer )
              {
                  SetEntryInDB( 8, 1, "upgrading" );
              }
            }
        
        // Any OMSA-related row forces anyComponents true so Uninstall is reinstalled at the end;
        // its existing entry is marked only when it is installed.
        if( disneyInLeftColumn || netStartInLeftColumn )
        {
            // Mark the existing Uninstall entry as upgrading
            System.out.println("Removing entries in ominstal.db file...install Uninstall.");
            anyComponents = true;
            if( Prirato.nodeUninstall_Instance.isInstalled() )
              SetEntryInDB( 3, 1, "upgrading" );
        }
        
        if( disneyInLeftColumn == true)
        {
            // Only an installed Disney has entries to mark; which populator or DRSC entry is
            // marked depends on Autryis8GServer and on that piece being installed, and id 11 is
            // marked only off Linux.
            if( Prirato.nodeDisney_Instance.isInstalled() )
            {
              System.out.println("Removing entries in ominstal.db file...install Disney.");
              SetEntryInDB( 10, 1, "upgrading" );
              SetEntryInDB( 1, 1, "upgrading" );
              SetEntryInDB( 34, 1, "upgrading" );
            
              if (Prirato.Autryis8GServer == false && Prirato.nodeOMA_Instance.OMRAC3_POP_Node.isInstalled() ) 
             { SetEntryInDB( 51, 1, "upgrading" ); }
            if (Prirato.Autryis8GServer == true && Prirato.nodeOMA_Instance.OMRAC4_POP_Node.isInstalled() ) 
             { SetEntryInDB( 50, 1, "upgrading" ); }
            if (Prirato.Autryis8GServer == true && Prirato.nodeOMA_Instance.OMDRSC4_Node.isInstalled() ) 
            { SetEntryInDB( 49, 1, "upgrading" ); }

            if( Prirato.isLinux() == false )
                SetEntryInDB( 11, 1, "upgrading" );
            }
        }

        // Remove LocalUpdate Entry
        if( luInLeftColumn && Prirato.nodeLocalUpdate_Instance.isInstalled() )
            {
                // Each of these blocks marks an existing entry as upgrading only when its row is
                // flagged and isInstalled reports true; a first install leaves the database
                // unchanged.
                System.out.println("Removing entries in ominstal.db file...install LU.");
                SetEntryInDB( 4, 1, "upgrading" );
            }

        // Remove IntelOMA Entry
        if( intelOMAInLeftColumn && Prirato.nodeIntelOMA_Instance.isInstalled() )
            {
                System.out.println("Removing entries in ominstal.db file...install Intel OMA.");
                SetEntryInDB( 39, 1, "upgrading" );
            }

        // Remove BROADCOMOMA Entry
        if( brcmOMAInLeftColumn && Prirato.nodeBroadcomOMA_Instance.isInstalled() )
            {
                System.out.println("Removing entries in ominstal.db file...install Broadcom OMA.");
                SetEntryInDB( 40, 1, "upgrading" );
            }

        // Remove OLD entry
        
        if( oldInLeftColumn )
        {
            if( Prirato.stationOld_Instance.isInstalled() )
            {
        	System.out.println("Removing entries in ominstal.db file...install OLD.");
                SetEntryInDB( 5, 1, "upgrading" );
            }
            
        }

        if( netStartInLeftColumn && Prirato.auNetstartStation.isInstalled() )
        {
           // The NetStart station has three entries, all marked together.
           System.out.println("Removing entries in ominstal.db file...install NetStartStation.");
           SetEntryInDB(17, 1, "upgrading");
           SetEntryInDB(18, 1, "upgrading");
           SetEntryInDB(19, 1, "upgrading");
        }


        if( netStartAgentInLeftColumn && Prirato.auNetstartNode.isInstalled() )
        {
           System.out.println("Removing entries in ominstal.db file...install NetStartNode.");
           SetEntryInDB(29, 1, "upgrading");
        }

        if( sinatraInLeftColumn ) 
        {
             // ITA's entry is marked only when ITA itself was selected, not when the row exists
             // only for the DMI browser; its id comes from getDbId.
             if( Prirato.stationSinatra_Instance.isSelected(Prirato) == true )
             {
                  if( true == Prirato.stationSinatra_Instance.isInstalled() )
                  {
                    System.out.println("Removing entries in ominstal.db file...install ITA" );
                    SetEntryInDB(Prirato.stationSinatra_Instance.getDbId(), 1, "upgrading");
                  }
             }
        }

        if( adpluginInLeftColumn)
        {
            if (Prirato.stationADPlugin_Instance.isSelected(Prirato) == true)
            {
            // The ADPlugin entry is marked only when it is both selected and installed; its id
            // also comes from getDbId.
            if( true == Prirato.stationADPlugin_Instance.isInstalled() )
                {
                    System.out.println("Removing entries in ominstal.db file...install ADPlugin");
                    SetEntryInDB(Prirato.stationADPlugin_Instance.getDbId(), 1, "upgrading");
                }
            }
        }
    
        // Remove Drac 3 Entry
        if( installingNodePieceOfDrac3 && Prirato.nodeDrac3_Instance.isInstalled() )
        {
        	// DRAC 3 node entries; id 38 is marked only off Linux, like the other Windows-only
        	// entries above.
        	System.out.println("Removing entries in ominstal.db file...install DRAC3 Node." );
            SetEntryInDB( 16, 1, "upgrading" );
            SetEntryInDB( 36, 1, "upgrading" );
            if( Prirato.isLinux() == false )
                SetEntryInDB( 38, 1, "upgrading" );
            
        }
    
        // Remove Drac 4 Entry
        if( installingNodePieceOfDrac4 && Prirato.nodeDrac4_Instance.isInstalled() )
        {
        	System.out.println("Removing entries in ominstal.db file...install DRAC4 Node." );
            SetEntryInDB( 48, 1, "upgrading" );
        }
    
        // Remove Marble Manager if installed
        if( installingNodePieceOfMarble == true)
        {
            // Only the node piece of Marble has an entry to mark; the station piece leaves the
            // database alone.
            if( Prirato.nodeMarble_Instance.isInstalled() == true )
            {

                System.out.println("Removing entries in ominstal.db file...Marble Node.");
                SetEntryInDB( 2, 1, "upgrading" );
            }
        }

        if( storageServicesInLeftColumn == true )
        {
           // OMSS is marked only when the installed version differs from the CD; the same version
           // is not reinstalled further down either.
           if( Prirato.nodeOMSS_Instance.isInstalled() == true &&
               Prirato.nodeOMSS_Instance.installedVersionIsSame() == false
             ) 
            {

                System.out.println("Removing entries in ominstal.db file...OMSS Node.");
                SetEntryInDB( 33, 1, "upgrading" );
            }
        }

        if( anyComponents == true)
        	{
		// Writes the CD version into field 8 of id 31 whenever any component is being installed.
		SetEntryInDB( 31, 8, Prirato.PriratoVersionOnCD );
                if (Prirato.AutryisServer) {
	                try
        	        {
				// The server id is stored as lowercase hex with a 0x prefix, e.g. 498 becomes
				// "0x1f2"; the write happens only on servers.
				SetEntryInDB( 31, 16, "0x" + Integer.toHexString(Prirato.PriratoServerID));
                	}
	                catch( Exception e)
        		{ System.out.println("Error occured while converting ServerID to Hex number."); }
                }
		// Drive and path go into named fields of id 15 so later runs can read where the files
		// went.
		SetEntryInDBByName( 15, "installdrive", Prirato.PriratoDrive );
                SetEntryInDBByName( 15, "installpath", Prirato.PriratoPath );
	}

        // install node ihv software.
        if( true == nodeIhvInLeftColumn )  
        {
                if( ! noGUI )
                {
                    // GUI mode highlights the running row and names it in the status line, and
                    // also in the unattended label when unattended.
                    nodeIhv.setBackground(Color.lightGray);
                    statusinfo.setText(HTML_BEGIN + getStatusString(Prirato.getString("rbs_statusdisney"), Prirato.getString("rbs_statusrun") ) );
                    if( Prirato.unAttend )
                    {
                        labelUnattend.setText( getStatusString(Prirato.getString("rbs_statusdisney"), Prirato.getString("rbs_statusrun") ) );
                    }
                }

                // The lsiLogicCIM script runs through applinuxWait, which blocks until it ends, so
                // no flag wait follows.
                if( Ihv_Node.lsiLogicCIM.isSelected(Prirato) == true ) 
                 {
                    if( noGUI ) System.err.println( getStatusString( Prirato.getString("rbs_ihvmnodechk_lsicim"), Prirato.getString("rbs_statusrun") ) );
                    applinuxWait(Prirato.PriratoCD +"/" + Ihv_Node.lsiLogicCIM.appRunLinux);
                    OminstalLog.write("Finished Installing LSI Logic CIM Solution." );
                    System.out.println("Finished Installing LSI Logic CIM Solution.");

                 }
                 
                if( Ihv_Node.lsiCI.isSelected(Prirato) ==true )
                  {
            	       	// SNMP is stopped again and DMI installed if missing; setup.log is deleted
            	       	// so the ResultCode wait sees only this installer's log, and the .iss is
            	       	// written before the run.
            	       	snmpstop();
                        InstallDMI(); 
                        utility.delete(sTempDir +  "setup.log" );
                        (new setupISS(Prirato)).Mnode_Lsi(sTempDir + "lsi_mn_setup.iss");
                        if (Prirato.PriratoInstall)
                        {
                                // Started without waiting; appWatchWait then polls setup.log for a
                                // line beginning with ResultCode for up to lsiCI.runTime seconds.
                                appRun(Ihv_Node.lsiCI, true , sTempDir + "lsi_mn_setup.iss", false);
                        }
                        
                    	appWatchWait(Ihv_Node.lsiCI.runTime, sTempDir + "setup.log","ResultCode","", progressBarAdj );

                        OminstalLog.write("Finished Installing Symbios Agent.");
                        System.out.println("Finished Installing Symbios Agent.");
                  }
             
                if( Ihv_Node.intelAgent.isSelected(Prirato) == true)
                  {
			// Nothing is run for the Intel agent unless PriratoInstall is set, but the finished line
			// is still logged.
			if( true == Prirato.PriratoInstall )
			{
				// With dependWarning OK, the uninstall key of an older agent is read;
				// getStringValue throws when the key or value is absent and the catch prints that
				// it is missing. When present its uninstall string runs through NTRun with a
				// closing quote and -a appended, waiting for it.
				if( Ihv_Node.intelAgent.dependWarning == setup_App.OK )
				{
					OMARegistry reg = new OMARegistry( 4, 
									   "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\ILanSnmp",
									   null );


                        				try {
                                                                     String uninstallCmd = reg.getStringValue( "UninstallString" );
                            					System.out.println("Intel Agent 1.39 is installed." );
                               					appRun( uninstallCmd + "\" -a", true, true);
								System.out.println("Intel Agent 1.39 has been uninstalled.");
                                                                appWatch(5);
                            				}
                            				catch (Exception x)
                              				{ 
                                		 		System.out.println("Intel Agent version 1.39 is not installed on the system."); 
                              		 		}
			 
					
				}
                                
                        	// Installs the agent package through msiexec with the quiet switch and
                        	// waits for it to end, then pauses five seconds.
                        	appRun( new String[] { 
                                                       "msiexec.exe", "/i", Prirato.PriratoCD + Ihv_Node.intelAgent.appRunNT, 
                                                       "/q" 
                                                      }
                                , true, true
                                ); 
			        appWatch(5);
			}

                        // Logged even when PriratoInstall is false and nothing ran.
                        OminstalLog.write("Finished Installing Intel Agent.");
                        System.out.println("Finished Installing Intel Agent.");
                  }

                if( Ihv_Node.brcmAgent.isSelected(Prirato) == true )
                  {
                        // SNMP is stopped, setup.log cleared and the .iss written even when
                        // PriratoInstall is false, so the temp file exists for a later cleanup
                        // either way.
                        snmpstop();
                        utility.delete(sTempDir +  "setup.log" );
                        (new setupISS(Prirato)).BroadComAgent( sTempDir + "brcm_agent_setup.iss" );
                        if (Prirato.PriratoInstall)
                        {
			// Detect the old broadcom agent
				OMARegistry reg = new OMARegistry( 4, 
								   "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall\\{750DFF5E-C559-11D4-A441-00B0D0436EE7}",
								   null );
				// The older agent is found by its uninstall key; when present, OMClean runs
				// silently with omclean_brcm.ini and writes its log to the temp folder, and setup
				// waits for it to end.
				try 
                {
                	reg.getStringValue( "UninstallString" );
                    System.out.println("OLD broadcom agent is installed." );
                    appRun( new String[]
                        {
                            "OMClean\\OMclean.exe",
                            "/s",
                            "/o",
                            "/f\"omclean_brcm.ini\"",
                            "/l\"" + sTempDir + "omclean_brcm.log\""
                        },
                    		true, true
                        );
						System.out.println("Old broadcom agent has been uninstalled.");
                	appWatch(5);
				}
				catch (Exception x) 
				{ 
                    System.out.println("OLD broadcom agent is not installed on the system."); 
				}
                                // The agent setup runs through NTRun with appArgNT and the quoted
                                // .iss path, without waiting; the ResultCode poll of setup.log
                                // decides when it is done.
                                appRun( Prirato.PriratoCD + Ihv_Node.brcmAgent.appRunNT + " " + Ihv_Node.brcmAgent.appArgNT + "\"" + sTempDir + "brcm_agent_setup.iss\""
                                        , false, true
                                      ); 
                                appWatchWait(Ihv_Node.brcmAgent.runTime, sTempDir + "setup.log", "ResultCode","", progressBarAdj);
                        }
                        // This 10 s pause runs even when PriratoInstall is false.
                        waitTime(10);

                        OminstalLog.write("Finished Installing Broadcom Agent.");
                        System.out.println("Finished Installing Broadcom Agent.");
                  }

            // The row is done: ticked, turned white, and the bar jumps to its limit.
            if(  ! noGUI ) { 
                nodeIhv.setSelected( true );
                nodeIhv.setBackground(Color.white ); 
                setProgressBar();
            }
        }
        
	// Install OMSA when a fresh install or an upgrade is needed.
        if ( omsaUpgrade == 1)
         {
             // The OMSA step is shown on the OMA row when Disney is flagged, otherwise on the
             // NetStart row; console mode prints the name to standard error instead.
             if (disneyInLeftColumn)
		 {
		  if( ! noGUI ) { OMA.setBackground(Color.lightGray);
                     statusinfo.setText(HTML_BEGIN + getStatusString( Prirato.getString("rbs_statusoma"), Prirato.getString("rbs_statusrun") ) );
                     if( Prirato.unAttend )
                     {
                         labelUnattend.setText( getStatusString(Prirato.getString("rbs_statusoma"), Prirato.getString("rbs_statusrun") ) );
                     }
		  }
                    else
                    {
                        System.err.println( getStatusString( Prirato.getString("rbs_statusoma"), Prirato.getString("rbs_statusrun") ) );
                    }

		 }
              else if (netStartInLeftColumn == true)
		{
                    if( ! noGUI ) { 
                    Netstart.setBackground(Color.lightGray);
                    statusinfo.setText(HTML_BEGIN + getStatusString( Prirato.getString("rbs_statusnetstart"), Prirato.getString("rbs_statusrun") ) );
                    if( Prirato.unAttend )
                    {
                        labelUnattend.setText( getStatusString(Prirato.getString("rbs_statusnetstart"), Prirato.getString("rbs_statusrun") ) );
                    }
                    }
                    else
                    {
                        System.err.println( getStatusString( Prirato.getString("rbs_statusnetstart"), Prirato.getString("rbs_statusrun") ) );
                    }
		}
	     else
	     {
		    System.out.println("ERROR while installing OMSA");
	     }

            // The product name and CD version go into fields 9 and 8 of id 15 before OMSA
            // installs.
            SetEntryInDB( 15, 9, "Server Administrator" );
            SetEntryInDB( 15, 8, Prirato.OMSAVersionOnCD );
            // The install thread starts only when PriratoInstall is set, but the monitors are
            // registered regardless, so checkForErrors still inspects them.
            if( Prirato.PriratoInstall )
                invokeJavaInstall( Prirato.nodeOMA_Instance );

            Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.nodeOMA_Instance );
            Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.nodeOMA_Instance.JRE_Node );

            // Each wait allows up to nodeOMA_Instance.runTime seconds for a line beginning with
            // pass or fail in that piece's flag file, ticking about every 4768 ms; the order is
            // web server, then JRE, then OMSA itself.
            if( ( Prirato.nodeOMA_Instance.installWebServer ) ) 
            {
                Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.nodeOMA_Instance.IWS_Node );
                appWatchWait( Prirato.nodeOMA_Instance.runTime, sTempDir + Prirato.nodeOMA_Instance.IWS_Node.label + ".flag", "pass", "fail", progressBarAdj*2);
            }

            appWatchWait( Prirato.nodeOMA_Instance.runTime, sTempDir + Prirato.nodeOMA_Instance.JRE_Node.label + ".flag", "pass", "fail", progressBarAdj*2);
            appWatchWait( Prirato.nodeOMA_Instance.runTime, sTempDir + Prirato.nodeOMA_Instance.label + ".flag","pass", "fail", progressBarAdj*2  );

            System.out.println( "Finished Installing OMSA.");
        }
        else
        {
            System.out.println( "Setup will NOT install OMSA." );
	}
 

    // Install Disney 
     if( true == disneyInLeftColumn)
     {
             // In console mode the Disney line is printed only when the OMSA block above did not
             // already print it.
             if( ! noGUI ) { 
                    OMA.setBackground(Color.lightGray);
                    statusinfo.setText(HTML_BEGIN + getStatusString(Prirato.getString("rbs_statusoma"), Prirato.getString("rbs_statusrun") ) );
                    if( Prirato.unAttend )
                    {
                        labelUnattend.setText( getStatusString(Prirato.getString("rbs_statusoma"), Prirato.getString("rbs_statusrun") ) );
                    }
             } else if( omsaUpgrade == 0 ) {
                  System.err.println( getStatusString( Prirato.getString("rbs_statusoma"), Prirato.getString("rbs_statusrun") ) );
             }

        
        // SNMP is stopped again before the data engine, since earlier installers may have
        // restarted it.
        snmpstop();
        appWatch(5);

        // The data engine's result is read from the database file: a line beginning with its label
        // followed by .installationresult=pass or =fail ends the wait.
        Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.nodeDataEngine_Instance );
        Prirato.nodeDataEngine_Instance.install( sTempDir  );
        appWatchWait( Prirato.nodeDataEngine_Instance.runTime, Prirato.OMDBFilePath + Prirato.fileSeparator + Prirato.OMDBFileName, 
                      Prirato.nodeDataEngine_Instance.label  + ".installationresult=pass",
                      Prirato.nodeDataEngine_Instance.label  + ".installationresult=fail",
                      progressBarAdj*2
                    );
        // Ten second pause before the next piece.
        appWatch(10);

        Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.nodeDisney_Instance );
        // biosupdatechk runs with /abort through NTRun before Disney installs, only on NT or 2000
        // and only with PriratoInstall set; setup waits for it.
        if( Prirato.isWindowsNTOr2000() && Prirato.PriratoInstall)
        {
                appRun( new String[]{ 
                                      Prirato.PriratoCD + "\\app\\NTRun.exe", 
                                      Prirato.PriratoCD + "\\app\\biosupdatechk.exe",
                                      "/abort"
                                    }
                        , true, true
                      );
        }
        // Disney installs from the temp folder and is judged the same way as the data engine, by
        // its installationresult line in the database file.
        Prirato.nodeDisney_Instance.install( sTempDir);
        appWatchWait(Prirato.nodeDisney_Instance.runTime, Prirato.OMDBFilePath + Prirato.fileSeparator + Prirato.OMDBFileName, 
                                  Prirato.nodeDisney_Instance.label + ".installationresult=pass",
                                  Prirato.nodeDisney_Instance.label + ".installationresult=fail", progressBarAdj*2);
   	appWatch(10);
        // postInstall and the /apply run happen on any non-Linux system, whether or not
        // PriratoInstall is set.
        if( Prirato.isLinux() == false)
        {
                Prirato.nodeDisney_Instance.postInstall( sTempDir );
                // Invoke NTRun with biosupdatechk command line tool to apply the flash update.
                appRun( new String[]{ 
                                        Prirato.PriratoCD + "\\app\\NTRun.exe", 
                                        Prirato.PriratoCD + "\\app\\biosupdatechk.exe",
                                        "/apply"
                                     }
                        , true, true
                      );
        }

	appWatch(5);
		
	// OMHIP is installed only when PriratoInstall is set, but its flag is always waited on, until
	// runTime if it never appears.
	if( true == Prirato.PriratoInstall )
		Prirato.nodeOMA_Instance.OMHIP_Node.installOMHIP( Prirato );
            
        Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.nodeOMA_Instance.OMHIP_Node );
        appWatchWait( Prirato.nodeOMA_Instance.runTime, sTempDir + Prirato.nodeOMA_Instance.OMHIP_Node.label + ".flag","pass", "fail", progressBarAdj*2 );

        if( Prirato.isLinux() == false)
        {
            appWatch(5);

            // When OMSS is installed its omcli32.ini is renamed to .in0 before OMAM installs and
            // renamed back afterwards, so the file OMAM writes does not replace it.
            String sFile1 = Prirato.PriratoDrive + Prirato.PriratoPath + "\\oma\\ini\\" + "omcli32.ini";
            String sFile2 = Prirato.PriratoDrive + Prirato.PriratoPath + "\\oma\\ini\\" + "omcli32.in0";
            
            if( Prirato.nodeOMSS_Instance.isInstalled() == true ) {
                System.out.println("OMSS in the box - preserving omcli32.ini");
                System.out.println( "Name of file1: " + sFile1 );
                System.out.println( "Name of file2: " + sFile2 );
                if( (new File(sFile1)).renameTo( new File( sFile2 ) ) )
                    System.out.println("Renaming omcli32.ini to omcli32.in0 successful");
                else
                    System.out.println("Renaming of ini to in0 failed");
            }
            
	    // OMAM installs only when PriratoInstall is set, but its flag is waited on in every case.
	    if( true == Prirato.PriratoInstall )
		Prirato.nodeOMA_Instance.OMAM_Node.installOMAM( Prirato );
            
            Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.nodeOMA_Instance.OMAM_Node );
            appWatchWait( Prirato.nodeOMA_Instance.runTime, sTempDir + Prirato.nodeOMA_Instance.OMAM_Node.label + ".flag", "pass", "fail", progressBarAdj*2 );
            
            if( Prirato.nodeOMSS_Instance.isInstalled() == true ) {
                System.out.println("OMSS in the box - revive backup copy of omcli32.ini");
                File f1 = new File( sFile1 );
                File f2 = new File( sFile2 );
                // The ini OMAM just wrote is deleted first so the backup can take the name back;
                // each failure is only printed.
                if( !f1.delete() ) System.out.println("Failed to delete omcli32.ini");
                if( f2.renameTo( f1 ) ) 
                    System.out.println("Renaming omcli32.in0 to omcli32.ini successful");
                else
                    System.out.println("Renaming of in0 to ini failed");
            }
            
        }
       
    // 8G servers get the RAC4 populator, with no flag wait, then DRSC4, whose flag is waited on
    // with ticks about every 2384 ms; other servers get the RAC3 populator with no flag wait.
    if (Prirato.Autryis8GServer == true)
       {
           appWatch(5);
           
           if( true == Prirato.PriratoInstall )
               Prirato.nodeOMA_Instance.OMRAC4_POP_Node.install( Prirato );
           
           Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.nodeOMA_Instance.OMRAC4_POP_Node );
           
           appWatch(5);
           
           if( true == Prirato.PriratoInstall )
               Prirato.nodeOMA_Instance.OMDRSC4_Node.installOMDRSC( Prirato );
           
           Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.nodeOMA_Instance.OMDRSC4_Node );
           appWatchWait( Prirato.nodeOMA_Instance.runTime, sTempDir + Prirato.nodeOMA_Instance.OMDRSC4_Node.label + ".flag", "pass", "fail", progressBarAdj  );

       }
    else
      {

             appWatch(5);
           
 	     if( true == Prirato.PriratoInstall )
             {
                System.out.println("About to install RAC3 populator!");
    	        Prirato.nodeOMA_Instance.OMRAC3_POP_Node.install( Prirato );
             }
            
            Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.nodeOMA_Instance.OMRAC3_POP_Node );
        }

         // OMSA and Disney together fill one row: ticked, white and the bar at its limit.
         if( ! noGUI )  {
             OMA.setSelected(true);
             OMA.setBackground(Color.white); 
             setProgressBar();
         }

         OminstalLog.write("Finished Installing Server Administrator.");
         System.out.println("Finished Installing Server Administrator.");
     }

       // Install Management Local
    
        if( true == luInLeftColumn)
        {
                // Same pattern for each remaining node piece: highlight and name the row, pause,
                // install when PriratoInstall is set, register with the error log, wait for its
                // flag, then tick the row.
                if( ! noGUI ) { 
                        lu.setBackground(Color.lightGray);
                        statusinfo.setText(HTML_BEGIN + getStatusString(Prirato.getString("rbs_treemgmtLocal"), Prirato.getString("rbs_statusrun")));
                        if( Prirato.unAttend )
                        {
                            labelUnattend.setText( getStatusString(Prirato.getString("rbs_treemgmtLocal"), Prirato.getString("rbs_statusrun")) );
                        }
                }
                else
                {
                    System.err.println( getStatusString( Prirato.getString("rbs_treemgmtLocal"), Prirato.getString("rbs_statusrun")));
                }

                appWatch(5);

                if (Prirato.PriratoInstall)	
                    Prirato.nodeLocalUpdate_Instance.install( Prirato);
	
                Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.nodeLocalUpdate_Instance );
                // The timeout comes from nodeOMA_Instance.runTime, not from the local update's own
                // runTime.
                appWatchWait( Prirato.nodeOMA_Instance.runTime, sTempDir + Prirato.nodeLocalUpdate_Instance.label + ".flag","pass", "fail", progressBarAdj*2 );

                if( ! noGUI ) { 
                    lu.setSelected( true );
                    lu.setBackground(Color.white); 
                    setProgressBar();
                }

                OminstalLog.write("Finished Installing Update Service.");
                System.out.println("Finished Installing Update Service.");
        
        }

   // Install Intel OMA 

        if( true == intelOMAInLeftColumn)
        {
                if( ! noGUI ) { 
                        intelOMA.setBackground(Color.lightGray);
                        statusinfo.setText(HTML_BEGIN + getStatusString(Prirato.getString("rbs_treeinteloma"), Prirato.getString("rbs_statusrun")));
                        if( Prirato.unAttend )
                        {
                            labelUnattend.setText( getStatusString(Prirato.getString("rbs_treeinteloma"), Prirato.getString("rbs_statusrun")) );
                        }
                }
                else
                {
                    System.err.println( getStatusString( Prirato.getString("rbs_treeinteloma"), Prirato.getString("rbs_statusrun")));
                }

                appWatch(5);

                // Started on its own thread by invokeJavaInstall; the flag wait below is what
                // tracks its completion.
                if (Prirato.PriratoInstall)	
                    invokeJavaInstall( Prirato.nodeIntelOMA_Instance );
	
                Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.nodeIntelOMA_Instance );
                appWatchWait( Prirato.nodeOMA_Instance.runTime, sTempDir + Prirato.nodeIntelOMA_Instance.label + ".flag","pass", "fail", progressBarAdj*2 );

                if( ! noGUI ) { 
                    intelOMA.setSelected( true );
                    intelOMA.setBackground(Color.white); 
                    setProgressBar();
                }

                OminstalLog.write("Finished Installing " + Prirato.getString("rbs_treeinteloma") + ".");
                System.out.println("Finished Installing " + Prirato.getString("rbs_treeinteloma") + ".");
        }

   // Install Broadcom OMA 

        if( true == brcmOMAInLeftColumn)
        {
                if( ! noGUI ) { 
                        brcmOMA.setBackground(Color.lightGray);
                        statusinfo.setText(HTML_BEGIN + getStatusString(Prirato.getString("rbs_treebroadcomoma"), Prirato.getString("rbs_statusrun")));
                        if( Prirato.unAttend )
                        {
                            labelUnattend.setText( getStatusString(Prirato.getString("rbs_treebroadcomoma"), Prirato.getString("rbs_statusrun")) );
                        }
                }
                else
                {
                    System.err.println( getStatusString( Prirato.getString("rbs_treebroadcomoma"), Prirato.getString("rbs_statusrun")));
                }

                appWatch(5);

                // Same flow as the Intel OMA piece, with its own label, row and flag file.
                if (Prirato.PriratoInstall)	
                    invokeJavaInstall( Prirato.nodeBroadcomOMA_Instance );
	
                Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.nodeBroadcomOMA_Instance );
                appWatchWait( Prirato.nodeOMA_Instance.runTime, sTempDir + Prirato.nodeBroadcomOMA_Instance.label + ".flag","pass", "fail", progressBarAdj*2 );

                if( ! noGUI ) { 
                    brcmOMA.setSelected( true );
                    brcmOMA.setBackground(Color.white); 
                    setProgressBar();
                }

                OminstalLog.write("Finished Installing " + Prirato.getString("rbs_treebroadcomoma") + ".");
                System.out.println("Finished Installing " + Prirato.getString("rbs_treebroadcomoma") + ".");
        }

    //  Install  NetStart Station
    
        if( true == netStartInLeftColumn)
        { 
            // In console mode this step prints nothing when it starts.
            if (  ! noGUI ) {
                Netstart.setBackground(Color.lightGray);
                statusinfo.setText(HTML_BEGIN + getStatusString(Prirato.getString("rbs_statusnetstart"), Prirato.getString("rbs_statusrun"))); 
                if( Prirato.unAttend )
                {
                    labelUnattend.setText( getStatusString(Prirato.getString("rbs_statusnetstart"), Prirato.getString("rbs_statusrun")) );
                }
            }
            appWatch(5);

            // The station part installs on its own thread; its two fixed flag files OMKS.flag and
            // OMNSUI.flag are then waited on in turn.
            if (Prirato.PriratoInstall)	
                invokeJavaInstall( Prirato.auNetstartStation );

            Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.auNetstartStation );
            appWatchWait( Prirato.auNetstartStation.runTime, sTempDir + "OMKS.flag", "pass", "fail", progressBarAdj*2  );
            appWatchWait( Prirato.auNetstartStation.runTime, sTempDir + "OMNSUI.flag", "pass", "fail", progressBarAdj*2  );

			appWatch(5);
		
			if (Prirato.PriratoInstall)
			{
				// The OEM part runs through NTRun with upgrade when already installed, otherwise
				// install, followed by the drive and the quoted full install path; it starts in
				// the OEM folder on the CD and is not waited on directly.
				if( Prirato.auNetstartStation.auNetstartOEM.isInstalled() )
				{
     					appRun( new String[]{
								Prirato.PriratoCD + "\\app\\NTRun.exe",
     	                  			  	Prirato.PriratoCD + Prirato.auNetstartStation.auNetstartOEM.appRunNT,
                                  			"upgrade",
                                  			Prirato.PriratoDrive,
                                  			"\"" + Prirato.PriratoDrive + Prirato.PriratoPath + "\""
                                  		  }
                                     		,Prirato.PriratoCD + Prirato.auNetstartStation.auNetstartOEM.Path
                                     		, false
                                     		, true
                        	      );
				}
				else
				{
     					appRun( new String[]{
								Prirato.PriratoCD + "\\app\\NTRun.exe",
     	                  			  	Prirato.PriratoCD + Prirato.auNetstartStation.auNetstartOEM.appRunNT,
                                  			"install",
                                  			Prirato.PriratoDrive,
                                  			"\"" + Prirato.PriratoDrive + Prirato.PriratoPath + "\""
                                  		  }
                                     		,Prirato.PriratoCD + Prirato.auNetstartStation.auNetstartOEM.Path
                                     		, false
                                     		, true
                        	      );
				}
	

        			// Waits at most 300 seconds for the OEM label's installationresult line in the
        			// database file, then for the OEM process itself, which is the last one
        			// started.
        			appWatchWait( 300, Prirato.OMDBFilePath + Prirato.fileSeparator + Prirato.OMDBFileName, 
                      	            Prirato.auNetstartStation.auNetstartOEM.label + ".installationresult=pass",
                      	            Prirato.auNetstartStation.auNetstartOEM.label + ".installationresult=fail",
                      	            progressBarAdj*2
                    	      );

	    		WaitForProcessToFinish();
			}
            
        		appWatch(5);
		
			if (Prirato.PriratoInstall)
			{
				// The station's own program runs with the drive as argument, not waited on; the
				// fixed ten second pause below is all that follows it.
				appRun( Prirato.PriratoCD + Prirato.auNetstartStation.appRunNT + " " + Prirato.PriratoDrive
	         	          , false, true
		           );
			}
			appWatch(10);

            if( ! noGUI )
            {
                Netstart.setSelected( true );
                Netstart.setBackground(Color.white); 
                setProgressBar();
            }

            OminstalLog.write("Finished Installing Remote Install.");
            System.out.println("Finished Installing Remote Install.");
        }
 
    //  Install NetStart Node
    
        if( true == netStartAgentInLeftColumn)
        {
               // The agent command gets two words, e.g. "u cfg" for an installed, configured agent
               // and "i nocfg" for a fresh one without configuration.
               String cfg = "nocfg";
               String prompt = "i";
               
               if ( Prirato.auNetstartNode.isConfig() ) cfg = "cfg";
               
               if ( Prirato.auNetstartNode.isInstalled() ) prompt = "u";
               
            if (  ! noGUI ) {
                NetstartAgent.setBackground(Color.lightGray);
                statusinfo.setText(HTML_BEGIN + getStatusString(Prirato.getString("rbs_treemnodenet"), Prirato.getString("rbs_statusrun"))); 
                if( Prirato.unAttend )
                {
                    labelUnattend.setText( getStatusString(Prirato.getString("rbs_treemnodenet"), Prirato.getString("rbs_statusrun")) );
                }
            }
            else
            {
                 System.err.println( getStatusString( Prirato.getString("rbs_treemnodenet"), Prirato.getString("rbs_statusrun") ) );
            }

            if (Prirato.PriratoInstall)
            {
			 appWatch(5);
				
              // On Linux the script runs through applinux, whose environment holds only the
              // library path and CD folder variables; it is not waited on here.
              if( Prirato.isLinux() )
              {
                  applinux("sh " + Prirato.PriratoCD +"/" + Prirato.auNetstartNode.appRunLinux + " " + prompt + " " + cfg );
		  System.out.println( "sh " + Prirato.PriratoCD +"/" + Prirato.auNetstartNode.appRunLinux + " " + prompt + " " + cfg );
              }
              else
              {
              	  // Windows passes only the drive letter, e.g. "C:" gives "C".
              	  appRun( Prirato.PriratoCD + Prirato.auNetstartNode.appRunNT + " " + prompt + " " + cfg + " " + Prirato.PriratoDrive.substring(0,1)
			  , false, true
			 );
		  System.out.println( Prirato.PriratoCD + Prirato.auNetstartNode.appRunNT + " " + prompt + " " + cfg + " " + Prirato.PriratoDrive.substring(0,1)
			  );
  	      }
            // The result wait runs only with PriratoInstall set, reading the agent's
            // installationresult line from the database file.
            Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.auNetstartNode );
            appWatchWait( Prirato.auNetstartNode.runTime, Prirato.OMDBFilePath + "/" + Prirato.OMDBFileName, 
                                  Prirato.auNetstartNode.label + ".installationresult=pass",
                                  Prirato.auNetstartNode.label + ".installationresult=fail", progressBarAdj
						 );
            }

	    appWatch(5);

            if( ! noGUI )
            {
                NetstartAgent.setSelected( true );
                NetstartAgent.setBackground(Color.white); 
                setProgressBar();
            }

            OminstalLog.write("Finished Installing Remote Install Agent.");
            System.out.println("Finished Installing Remote Install Agent.");
        }
    // Start installing IT Assistant
    
        if( true == sinatraInLeftColumn )
        {
            Sinatra.setBackground(Color.lightGray);
            statusinfo.setText(HTML_BEGIN + getStatusString(Prirato.getString("rbs_statussinatra"), Prirato.getString("rbs_statusrun"))); 
            if( Prirato.unAttend )
            {
                labelUnattend.setText( getStatusString(Prirato.getString("rbs_statussinatra"), Prirato.getString("rbs_statusrun")) );
            }
            // Everything up to the flag wait runs only when ITA itself was selected; the DMI
            // browser below can run without it.
            if ( Prirato.stationSinatra_Instance.isSelected(Prirato) ==  true )
              {
                   // The label is set to ITA before it is registered with the error log monitor.
                   Prirato.stationSinatra_Instance.label = "ITA";
                   Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.stationSinatra_Instance );
                   String issFullFileName =  sTempDir + "itasetup.iss";
                   String logFullFileName =  sTempDir + "itasetup.log";
                   String flagFullFileName = sTempDir + "ita.flag";
                   
                   // Without SNMP or enabled services only the UI is installed.
                   if ( Prirato.SNMPinstalled == false || Prirato.stationSinatra_Instance.bServicesEnabled == false ) {
                       Prirato.stationSinatra_Instance.isServicesSelected = false;
                        Prirato.stationSinatra_Instance.isUiSelected       = true;
                   }

		               (new setupISS(Prirato)).Ita_ManagementStation( issFullFileName );
                   // The log from an earlier ITA run is deleted so the new run starts with no log.
                   utility.delete(logFullFileName);
                  
                   // Every command is a single line: CD plus appRunNT and appArgNT, the word
                   // prirato, EN for English only, \config with NONE, CIM or DCOM in quotes,
                   // quoted \domain, -name and \password values, -s, then -f1 with the .iss and
                   // -f2 with the log, plus the optional SP-only switch. printToDebug is false, so
                   // the line with the password is not echoed.
                   String sArgSPOnly = "";
                   // The SP-only switch is appended to whichever command runs below.
                   if (  Prirato.stationSinatra_Instance.bInstallSPOnly ) {
                       System.out.println("ITA should install Service Pack only");
                       sArgSPOnly = " \\SPONLY" ;
                   } else
                       System.out.println("ITA should install the full suite");


                                      
                   // Only English runs pass "EN" after "prirato". The \config value is NONE, CIM or
                   // DCOM, depending on the CIM and DCOM choices.
                   if (Prirato.stationSinatra_Instance.isLangEng)
			      { 	if ( Prirato.stationSinatra_Instance.isCimSelected == false && Prirato.stationSinatra_Instance.isDcomSelected == false)
				          {  if (Prirato.PriratoInstall)
                               appRun( Prirato.PriratoCD + 
                                   Prirato.stationSinatra_Instance.appRunNT + 
                                   Prirato.stationSinatra_Instance.appArgNT +
                                   " prirato " +
                                   "EN" +
                                   " \\config" + 
                                   " \"" + "NONE" + "\" " + 
                                   "\\domain " + "\"" + Prirato.stationSinatra_Instance.domain + "\" " + 
                                   "-name " + "\"" + Prirato.stationSinatra_Instance.user + "\" " + 
                                   "\\password " + "\"" + Prirato.stationSinatra_Instance.Strpassword + "\" " + 
                                   "-s " +
                                   "-f1" + "\"" + issFullFileName + "\"" + 
                                   " -f2" + "\"" + logFullFileName + "\""  + sArgSPOnly
                               , false, false
				              );
					       }
				else if (Prirato.stationSinatra_Instance.isCimSelected == true && Prirato.stationSinatra_Instance.isDcomSelected == true)
				     {  if (Prirato.PriratoInstall)
                               appRun( Prirato.PriratoCD + 
                                   Prirato.stationSinatra_Instance.appRunNT + 
                                   Prirato.stationSinatra_Instance.appArgNT +
                                   " prirato " +
                                   "EN" +
                                   " \\config" + 
                                   " \"" + "CIM" + "\" " + 
                                   "\\domain " + "\"" + Prirato.stationSinatra_Instance.domain + "\" " + 
                                   "-name " + "\"" + Prirato.stationSinatra_Instance.user + "\" " + 
                                   "\\password " + "\"" + Prirato.stationSinatra_Instance.Strpassword + "\" " + 
                                   "-s " +
                                   "-f1" + "\"" + issFullFileName + "\"" + 
                                   " -f2" + "\"" + logFullFileName + "\"" + sArgSPOnly
                               , false, false
				              );
					   }
				else  if (Prirato.stationSinatra_Instance.isCimSelected == false && Prirato.stationSinatra_Instance.isDcomSelected == true)
				      {	   if (Prirato.PriratoInstall)
                               appRun( Prirato.PriratoCD + 
                                   Prirato.stationSinatra_Instance.appRunNT + 
                                   Prirato.stationSinatra_Instance.appArgNT +
                                   " prirato " + 
                                   "EN" +
                                   " \\config" + 
                                   " \"" + "DCOM" + "\" " + 
                                   "\\domain " + "\"" + Prirato.stationSinatra_Instance.domain + "\" " + 
                                   "-name " + "\"" + Prirato.stationSinatra_Instance.user + "\" " + 
                                   "\\password " + "\"" + Prirato.stationSinatra_Instance.Strpassword + "\" " + 
                                   "-s " +
                                   "-f1" + "\"" + issFullFileName + "\"" + 
                                   " -f2" + "\"" + logFullFileName + "\"" + sArgSPOnly
                               , false, false
				              );
					   }
			  }
			else	
			  { if ( Prirato.stationSinatra_Instance.isCimSelected == false && Prirato.stationSinatra_Instance.isDcomSelected == false)
		          		{    if (Prirato.PriratoInstall)
                             appRun( Prirato.PriratoCD + 
                                   Prirato.stationSinatra_Instance.appRunNT + 
                                   Prirato.stationSinatra_Instance.appArgNT +
                                   " prirato " +
                                   " \\config" + 
                                   " \"" + "NONE" + "\" " + 
                                   "\\domain " + "\"" + Prirato.stationSinatra_Instance.domain + "\" " + 
                                   "-name " + "\"" + Prirato.stationSinatra_Instance.user + "\" " + 
                                   "\\password " + "\"" + Prirato.stationSinatra_Instance.Strpassword + "\" " + 
                                   "-s " +
                                   "-f1" + "\"" + issFullFileName + "\"" + 
                                   " -f2" + "\"" + logFullFileName + "\"" + sArgSPOnly
                               , false, false
				              );
					     }
		else if ( Prirato.stationSinatra_Instance.isCimSelected == true && Prirato.stationSinatra_Instance.isDcomSelected == true)
		    {
				// Non-English CIM command: same as the English one without the EN word.
				if (Prirato.PriratoInstall)
                        		appRun( Prirato.PriratoCD + 
                                   		Prirato.stationSinatra_Instance.appRunNT + 
                                   		Prirato.stationSinatra_Instance.appArgNT +
                                   		" prirato " +
                                   		" \\config" + 
                                   		" \"" + "CIM" + "\" " + 
                                   		"\\domain " + "\"" + Prirato.stationSinatra_Instance.domain + "\" " + 
                                   		"-name " + "\"" + Prirato.stationSinatra_Instance.user + "\" " + 
                                   		"\\password " + "\"" + Prirato.stationSinatra_Instance.Strpassword + "\" " + 
                                   		"-s " +
                                   		"-f1" + "\"" + issFullFileName + "\"" + 
                                   		" -f2" + "\"" + logFullFileName + "\"" + sArgSPOnly
                               	, false, false
			);
			}
		else if ( Prirato.stationSinatra_Instance.isCimSelected == false && Prirato.stationSinatra_Instance.isDcomSelected == true)
			{
				// Non-English DCOM command: same as the English one without the EN word.
				if (Prirato.PriratoInstall)
                        		appRun( Prirato.PriratoCD + 
                                   		Prirato.stationSinatra_Instance.appRunNT + 
                                   		Prirato.stationSinatra_Instance.appArgNT +
                                   		" prirato " + 
                                   		" \\config" + 
                                   		" \"" + "DCOM" + "\" " + 
                                   		"\\domain " + "\"" + Prirato.stationSinatra_Instance.domain + "\" " + 
                                   		"-name " + "\"" + Prirato.stationSinatra_Instance.user + "\" " + 
                                   		"\\password " + "\"" + Prirato.stationSinatra_Instance.Strpassword + "\" " + 
                                   		"-s " +
                                   		"-f1" + "\"" + issFullFileName + "\"" + 
                                   		" -f2" + "\"" + logFullFileName + "\"" + sArgSPOnly
                               	, false, false
                              );
			}
			  }
				// The flag wait runs only with PriratoInstall set: up to 700 seconds on 9x,
				// ticking about every 11920 ms, otherwise up to 5000 seconds, ticking about every
				// 9536 ms.
				appWatch(4);		
            if (Prirato.PriratoInstall)
            {
                            if( Prirato.isWindows9x() )
                                    appWatchWait( 700, flagFullFileName, "pass", "fail", progressBarAdj*5 );
                            else
                                    appWatchWait( 5000, flagFullFileName, "pass", "fail", progressBarAdj*4);
            }

            appWatch(10);

            OminstalLog.write("Finished Installing IT Assistant.");
            System.out.println("Finished Installing IT Assistant.");
                  
           }

                // The DMI browser shares this row; setup.log is cleared and its .iss written
                // before the run, which is not waited on, and setup.log is then polled for
                // ResultCode.
                if( Ihv_Station.lsiDmiBrowser.isSelected(Prirato) ) {
                    utility.delete(sTempDir +  "setup.log" );
                    String sLSIDmi = "lsi_ms_setup.iss";
                    (new setupISS(Prirato)).Mgmtst_Lsi(sTempDir + sLSIDmi);
		    if( Prirato.PriratoInstall )
                    {
                    	appRun( Ihv_Station.lsiDmiBrowser, true, sTempDir + sLSIDmi, false) ;
		    }    
                    
                    appWatchWait( Ihv_Station.lsiDmiBrowser.runTime, sTempDir + "setup.log","ResultCode","", progressBarAdj );
	            appWatch(5);

                    OminstalLog.write("Finished Installing LSIDMI Browser.");
                    System.out.println("Finished Installing LSIDMI Browser.");
                }

                // ITA and the DMI browser share one row, ticked once both are done.
                Sinatra.setSelected( true );
                Sinatra.setBackground(Color.white);  

                setProgressBar();

    }

    // Install BMCConsole

        if( bmcConsoleInLeftColumn == true )
        {
                if( ! noGUI ) {
                    BMCConsole.setBackground(Color.lightGray);
                    statusinfo.setText(HTML_BEGIN + getStatusString(Prirato.getString("rbs_bmcconsole"), Prirato.getString("rbs_statusrun"))); 
                }
                
				// On NT or 2000 SNMP is stopped and setup.log cleared before BMC installs; with
				// PriratoInstall set, setup waits for a line beginning with Lang and then for the
				// last started process. Other systems only call install.
				if (Prirato.isWindowsNTOr2000())
				{
					snmpstop();
					utility.delete(sTempDir +  "setup.log" );
					Prirato.stationBMCConsole_Instance.install( Prirato );
	
	    				if( Prirato.PriratoInstall )
                    	{
						appWatchWait(Prirato.stationBMCConsole_Instance.runTime, sTempDir + "setup.log","Lang","", progressBarAdj );
		    				WaitForProcessToFinish();
		    		}
				}
				else	// Linux OS
				{
					Prirato.stationBMCConsole_Instance.install( Prirato );
				}

		
                if( ! noGUI ) { 
                        BMCConsole.setSelected( true);
                        BMCConsole.setBackground(Color.white); 

                    setProgressBar();
                }

                OminstalLog.write("Finished Installing BMC Console.");
                System.out.println("Finished Installing BMC Console.");
        }

    // Start Installing DRAC II Console
        if( true == dracInLeftColumn )
        {
                if( ! noGUI ) {
                    Drac.setBackground(Color.lightGray);

		}
                
                String sIssFullFileName;

                // The node piece runs only for node installs and the station piece only for
                // station installs, each only when selected; a flagged row with neither still gets
                // ticked below.
                if( Prirato.nodeDrac_Instance.isSelected( Prirato ) == true  
                                                 && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE )
                {
                    if( ! noGUI ) {
                    	String statStr = getStatusString(Prirato.getString("rbs_statusdrac"), Prirato.getString("rbs_statusrun") );
                    	statusinfo.setText(HTML_BEGIN + statStr); 
                    	if( Prirato.unAttend )
                    	{
                       	    labelUnattend.setText( statStr  );
                    	}
				   }
                    else System.err.println(getStatusString(Prirato.getString("rbs_statusdrac"), Prirato.getString("rbs_statusrun")));

                    sIssFullFileName = "drac2_mn_setup.iss";
                    if( Prirato.isWindowsNTOr2000() )
                    {
                        // On NT or 2000 OMClean first removes older DRAC II node files; setup
                        // waits for END TIME in its log, ticking about every 9536 ms, before
                        // writing the node .iss.
                        snmpstop();
                        utility.delete(sTempDir +  "setup.log" );
                        utility.delete(sTempDir +  "omclean_drac2mn.log" );
                        appRun( new String[]
                        {
                            "OMClean\\OMclean.exe",
                            "/s","/o",
                            "/f\"omclean_drac2mn.ini\"",
                            "/l\"" + sTempDir + "omclean_drac2mn.log\""
                        }, false, true
                        );
                		appWatchWait( Prirato.nodeDrac_Instance.runTime, sTempDir + "omclean_drac2mn.log", "END TIME", "", 4*progressBarAdj);
                        (new setupISS(Prirato)).Mnode_Drac(sTempDir + sIssFullFileName);
                    }
                    if( Prirato.PriratoInstall ) 
                    {
                        // With usePath true the installer reads the .iss from the temp folder
                        // instead of the one in its install folder.
                        appRun( Prirato.nodeDrac_Instance, true, sTempDir + sIssFullFileName , false );
                        
                    }
					
                    // Setup waits for ResultCode and then Lang in setup.log, then for the last
                    // started process.
                    appWatchWait( Prirato.nodeDrac_Instance.runTime, sTempDir + "setup.log","ResultCode","", progressBarAdj);
		    		appWatchWait( Prirato.nodeDrac_Instance.runTime, sTempDir + "setup.log","Lang","", progressBarAdj );
	            	WaitForProcessToFinish();
		}
                else if ( Prirato.stationDrac_Instance.isSelected( Prirato ) == true 
                                                 && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION ) 
                {
                    statusinfo.setText(HTML_BEGIN + getStatusString(Prirato.getString("rbs_statusdrac"), Prirato.getString("rbs_statusrun"))); 
                    if( Prirato.unAttend )
                    {
                        labelUnattend.setText( getStatusString(Prirato.getString("rbs_statusdrac"), Prirato.getString("rbs_statusrun")) );
                    }
                    
                    utility.delete(sTempDir +  "setup.log" );
                    sIssFullFileName = sTempDir + "drac2_ms_setup.iss";
                    // An installed station piece gets the upgrade .iss, otherwise the fresh
                    // install one.
                    if( Prirato.stationDrac_Instance.isInstalled() )
                        (new setupISS(Prirato)).Mgmtst_DracUpgrade(sIssFullFileName);
                    else
                        (new setupISS(Prirato)).Mgmtst_Drac(sIssFullFileName);

                    if( Prirato.PriratoInstall == true ) {
                        appRun( Prirato.stationDrac_Instance, true, sIssFullFileName, false );
                    }
					
                    appWatchWait( Prirato.stationDrac_Instance.runTime, sTempDir + "setup.log","ResultCode","", progressBarAdj);
	            	appWatchWait( Prirato.stationDrac_Instance.runTime, sTempDir + "setup.log","Lang","", progressBarAdj );
		    		WaitForProcessToFinish();
                    
                    // Create the IIS virtual directories.
                    String sVDrac = "\"DRAC2\"";

                    // Slashes are turned into backslashes, e.g. drive C:, path \X and Path /drac
                    // give C:\X\drac\web.
                    String drivePath =  (Prirato.PriratoDrive + Prirato.PriratoPath + Prirato.stationDrac_Instance.Path + "/web")
                                         .replace('/', '\\');
                   
                    
                    // The script runs through NTRun and cscript from the system32 folder under
                    // OMDBFilePath, with the CD's app folder as working directory; it gets an
                    // empty quoted argument, the quoted DRAC2 name twice and the quoted web
                    // folder, and setup waits for it.
                    appRun( new String[] 
                    {
                        Prirato.PriratoCD + "\\app\\NTRun.exe",
                        Prirato.OMDBFilePath  + "\\system32\\cscript", 
                        Prirato.PriratoCD + "\\app\\IIS.vbs",
                        "\"\"", sVDrac, sVDrac, "\"" + drivePath + "\"" 
                    },
                    Prirato.PriratoCD + "\\app",
                    true, true);
                    
            	}
            
                if( ! noGUI ) {
                        Drac.setSelected( true);
                        Drac.setBackground(Color.white ); 

                    setProgressBar();
                }

                OminstalLog.write("Finished Installing DRACII.");
                System.out.println("Finished Installing DRACII.");
      
        }

    // Start Installing Drac 3 Node 
    
        if( true == drac3InLeftColumn )
        {
                if( ! noGUI ) {
                        Drac3.setBackground(Color.lightGray);

                }

            // The node and station pieces of DRAC 3 each run when their piece flag is set; both
            // share one row.
            if( installingNodePieceOfDrac3 )  
            {
                String statStr = getStatusString(Prirato.getString("rbs_statusdrac3"), Prirato.getString("rbs_statusrun")); 
                if( ! noGUI ) {
                    statusinfo.setText(HTML_BEGIN + statStr); 
                    if( Prirato.unAttend )
                    {
                        labelUnattend.setText( statStr);
                    }
                }
                else System.err.println( statStr );

                appWatch(5);
               
	            // Not an 8G server: install OMDRSC3
	            if( Prirato.Autryis8GServer == false  )
	       {
                        // Only non-8G servers get OMDRSC3, whose flag is waited on with ticks
                        // about every 2384 ms.
                        if( true == Prirato.PriratoInstall )
                            Prirato.nodeOMA_Instance.OMDRSC3_Node.installOMDRSC( Prirato );

                        Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.nodeOMA_Instance.OMDRSC3_Node );
	                appWatchWait( Prirato.nodeOMA_Instance.runTime, sTempDir + Prirato.nodeOMA_Instance.OMDRSC3_Node.label + ".flag", "pass", "fail", progressBarAdj );
	                appWatch(5);
                }


        // On Windows SNMP is stopped, setup.log cleared, and the MN and VNC .iss files are
        // prepared.
        if( !Prirato.isLinux() )
        {
	            utility.delete(sTempDir +  "setup.log" );
	            snmpstop();
                String sMnIssFile = sTempDir + "drac3_mn_setup.iss";
                String sVncIssFile = sTempDir + "drac3_vnc_setup.iss";

	            // A fresh install gets .iss files rewritten by copyISSFile with the target
	            // folders; an upgrade copies the CD's upgrade.iss files unchanged.
	            if ( Prirato.nodeDrac3_Instance.isInstalled() == false )						//Install
	            {
                    	(new setupISS(Prirato)).copyISSFile(Prirato.PriratoCD + Prirato.nodeDrac3_Instance.appRunNT + "\\mn_pkg\\setup.iss", 
                    			                             sMnIssFile, Prirato.nodeDrac3_Instance.Path + "\\MN"); 
                    	(new setupISS(Prirato)).copyISSFile(Prirato.PriratoCD + Prirato.nodeDrac3_Instance.appRunNT + "\\vnc_pkg\\setup.iss", 
                    			                              sVncIssFile, Prirato.nodeDrac3_Instance.Path + "\\VNC");  
	            }	
                	else					//Upgrade
                	{	
                        	OminstalLog.CopyFile(Prirato.PriratoCD + Prirato.nodeDrac3_Instance.appRunNT + "\\mn_pkg\\upgrade.iss", 
                                                         sMnIssFile); 
                        	OminstalLog.CopyFile(Prirato.PriratoCD + Prirato.nodeDrac3_Instance.appRunNT + "\\vnc_pkg\\upgrade.iss", 
                                                         sVncIssFile); 
            	            }
	      
                    // The MN setup gets three PCI device id arguments, numbered 1 to 3, before
                    // appArgNT and the quoted .iss path.
                    if( Prirato.PriratoInstall )
                        appRun( Prirato.PriratoCD + 
                                 Prirato.nodeDrac3_Instance.appRunNT + "\\mn_pkg\\setup.exe " +
                                 Prirato.nodeDrac3_Instance.getpciDeviceIDFunction(1) + " " +
                                 Prirato.nodeDrac3_Instance.getpciDeviceIDFunction(2) + " " +
                                 Prirato.nodeDrac3_Instance.getpciDeviceIDFunction(3) + " " +
                                 Prirato.nodeDrac3_Instance.appArgNT + "\"" + sMnIssFile + "\""
                                 , false, true);

                   			appWatchWait( Prirato.nodeDrac3_Instance.runTime, 
                                                      sTempDir + "setup.log","ResultCode","", progressBarAdj );
       	            	WaitForProcessToFinish();
       	            	appWatch(5);

		        // setup.log is deleted between the two installers so the VNC wait cannot match the
		        // ResultCode the MN installer wrote.
		        utility.delete(sTempDir +  "setup.log" );

                    if( Prirato.PriratoInstall )
                        appRun( Prirato.PriratoCD + 
                                Prirato.nodeDrac3_Instance.appRunNT + "\\vnc_pkg\\setup.exe" + 
                                Prirato.nodeDrac3_Instance.appArgNT + "\"" + sVncIssFile + "\""
                              , false, true
                              );

                	appWatchWait( Prirato.nodeDrac3_Instance.runTime, sTempDir + "setup.log","ResultCode","", progressBarAdj );
    	            	WaitForProcessToFinish();
	      	}
        	    	else
        	    	{
        	    		// On Linux the script runs with PriratoInstall set, and the result is read
        	    		// as the rac_mn installationresult line in the database file.
        	    		if( Prirato.PriratoInstall ) applinux("sh " + Prirato.PriratoCD + "/" + Prirato.nodeDrac3_Instance.appRunLinux);
					appWatchWait( Prirato.nodeDrac3_Instance.runTime, Prirato.OMDBFilePath + "/" + Prirato.OMDBFileName, 
				      		"rac_mn.installationresult=pass",
				      		"rac_mn.installationresult=fail", 
				      		progressBarAdj
						);
        	    	}

                String sInstLabel = "Remote Access Managed System piece" ;
            
                OminstalLog.write("Finished Installing " + sInstLabel +".");
                System.out.println("DRAC 3: " + "Finished Installing " + sInstLabel + ".");
            }

            // Start installing the drac 3 station piece.
            if( installingStationPieceOfDrac3 == true ) 
            {
                // The station piece always updates the status line, and the unattended label when
                // unattended.
                String statStr = getStatusString(Prirato.getString("rbs_statusmsdrac3"), Prirato.getString("rbs_statusrun"));
                
                statusinfo.setText(HTML_BEGIN + statStr); 
                if( Prirato.unAttend )
                {
                    labelUnattend.setText( statStr);
                }

                utility.delete(sTempDir +  "setup.log" );

		String sIssFile = sTempDir + "drac3_ms_setup.iss";

                // An installed station piece gets the CD's upgrade.iss copied as is; otherwise
                // setup.iss is rewritten for the target folder.
                if( Prirato.stationDrac3_Instance.isInstalled() )
                    OminstalLog.CopyFile( 
                        Prirato.PriratoCD + Prirato.stationDrac3_Instance.sPath + "\\upgrade.iss",
                        sIssFile 
                        );
                else
                    (new setupISS(Prirato)).copyISSFile(
                                             Prirato.PriratoCD + Prirato.stationDrac3_Instance.sPath + "\\setup.iss",
                                             sIssFile, Prirato.stationDrac3_Instance.Path 
                                         ); 

                appWatch(5);

                if( Prirato.PriratoInstall == true ) 
                {
                    // This appRun waits for the installer to end, and the ResultCode and Lang
                    // waits follow.
                    appRun( Prirato.stationDrac3_Instance, true, sIssFile, true );
                }

		appWatchWait( Prirato.stationDrac3_Instance.runTime, sTempDir + "setup.log","ResultCode","", progressBarAdj );
		appWatchWait( Prirato.stationDrac3_Instance.runTime, sTempDir + "setup.log","Lang","", progressBarAdj );

                WaitForProcessToFinish();

                String sInstLabel = "Management station piece.";
                OminstalLog.write("Finished Installing DRAC 3 " + sInstLabel );
                System.out.println( "Finished Installing DRAC 3 " + sInstLabel );
            }
              
		if( ! noGUI ) {
			Drac3.setSelected( true );
	                Drac3.setBackground(Color.white ); 
                	setProgressBar();
            	}
    }

        // Start Installing DRAC 4 Node 
    
        if( drac4InLeftColumn == true )
        {
                if( ! noGUI ) {
                        Drac4.setBackground(Color.lightGray);

                }

            // The DRAC 4 node piece is installed by its application object; SNMP is stopped only
            // off Linux, and only a fixed five second pause follows, with no result wait.
            if( installingNodePieceOfDrac4 == true )  
            {
                String statStr = getStatusString ( Prirato.getString("rbs_statusdrac4"), Prirato.getString("rbs_statusrun") );
                if( ! noGUI )
                {
                    statusinfo.setText(HTML_BEGIN + statStr); 
                    if( Prirato.unAttend )
                    {
                        labelUnattend.setText( statStr );
                    }
                }
                else System.err.println( statStr );

		if( ! Prirato.isLinux() )
                snmpstop();
                Prirato.nodeDrac4_Instance.install( Prirato);

                appWatch(5);
                String sLabel = "Managed System piece";
                OminstalLog.write("Finished Installing DRAC 4 Remote Access " + sLabel + ".");
                System.out.println("Finished Installing DRAC 4 Remote Access " + sLabel + ".");
            }

            // Start Installing the drac4 station piece.

            if( installingStationPieceOfDrac4 == true )
            {
                String statStr = getStatusString ( Prirato.getString("rbs_statusmsdrac4"), Prirato.getString("rbs_statusrun")  );
                statusinfo.setText(HTML_BEGIN + statStr); 
                if( Prirato.unAttend )
                {
                    labelUnattend.setText( statStr  );
                }

                // An installed DRAC 3 station piece is uninstalled first and its database entries
                // deleted before DRAC 4's station piece goes in.
                if( Prirato.stationDrac3_Instance.isInstalled() == true )
                {
                    snmpstop();
                    Prirato.stationDrac3_Instance.unInstall( Prirato );
                    // We don't want to keep an entry for the DRAC 3 Mgmt
                    // station app if is not installed
                    RemoveEntryFromDB( Prirato.stationDrac3_Instance.getDbId() );
                }
                Prirato.stationDrac4_Instance.install(  Prirato);

                appWatch(5);
                String sLabel = "Management station piece";
                
                OminstalLog.write("Finished Installing DRAC 4 " + sLabel + ".");
                System.out.println("Finished Installing DRAC 4 " + sLabel + ".");
            }
	    if( ! noGUI ) {
	        Drac4.setSelected( true );
	        Drac4.setBackground(Color.white ); 
            	setProgressBar();
            }
        }

    // Install OLD
    
        if( true == oldInLeftColumn )
        {
            if( ! noGUI ) {
                    Old.setBackground(Color.lightGray);
                    statusinfo.setText(HTML_BEGIN + getStatusString(Prirato.getString("rbs_statusold"), Prirato.getString("rbs_statusrun"))); 
                    if( Prirato.unAttend )
                    {
                        labelUnattend.setText( getStatusString(Prirato.getString("rbs_statusold"), Prirato.getString("rbs_statusrun")) );
                    }
            } else
                       System.err.println(getStatusString(Prirato.getString("rbs_statusold"), Prirato.getString("rbs_statusrun")));

            appWatch(5);

            // OLD installs only with PriratoInstall set; its flag is waited on either way, ticking
            // about every 2384 ms.
            if (Prirato.PriratoInstall)	
                    Prirato.stationOld_Instance.install( Prirato );

            Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.stationOld_Instance );
            appWatchWait( Prirato.stationOld_Instance.runTime, sTempDir + Prirato.stationOld_Instance.label + ".flag","pass", "fail", progressBarAdj  );

            if( ! noGUI ) {
                    Old.setSelected( true );
                    Old.setBackground(Color.white);  
                    setProgressBar();
            }

            OminstalLog.write("Finished Installing Diagnostic Service.");
            System.out.println("Finished Installing Diagnostic Service.");
        } 

//  Start Installing Marble Manager 
    
        if( true == marbleInLeftColumn )
        {
                if( ! noGUI ) {
                        Marble.setBackground(Color.lightGray);
                }
                utility.delete(sTempDir +  "setup.log" );

                // A path not yet set is made absolute by prefixing drive and install path, e.g.
                // C:, \X and \am give C:\X\am.
                if( Prirato.nodeMarble_Instance.pathIsSet == false )
                    Prirato.nodeMarble_Instance.Path = Prirato.PriratoDrive + Prirato.PriratoPath + Prirato.nodeMarble_Instance.Path;

                if( Prirato.stationMarble_Instance.pathIsSet == false )
                    Prirato.stationMarble_Instance.Path = Prirato.PriratoDrive + Prirato.PriratoPath + Prirato.stationMarble_Instance.Path;

                if( ! noGUI ) {
                        String statStr = getStatusString(Prirato.getString("rbs_statusmarble"), Prirato.getString("rbs_statusrun"));
                        statusinfo.setText(HTML_BEGIN + statStr); 
                        if( Prirato.unAttend )
                        {
                            labelUnattend.setText( statStr );
                        }
                }
       
                // The node piece uses amsetup.iss and /omsa, adding /update when
                // getMarbleFWDSelection is true; the station piece uses consetup.iss. Each then
                // waits for ResultCode, then Lang, then the last started process.
                if (installingNodePieceOfMarble == true)
                {

                          (new setupISS(Prirato)).ArrayManager_ManagedNode( sTempDir + "amsetup.iss" );
	            
                          if (Prirato.PriratoInstall)
                          {
                         	if ( Prirato.nodeMarble_Instance.getMarbleFWDSelection() == true)
                		    appRun( Prirato.PriratoCD + 
                            			Prirato.nodeMarble_Instance.appRunNT + 
                            			" -s -f1" + "\"" + sTempDir + "amsetup.iss\"" + " /omsa /update"
                        			, false, true
                    			   );
                		else
                		    appRun( Prirato.PriratoCD + 
                            			Prirato.nodeMarble_Instance.appRunNT + 
                            			" -s -f1" + "\"" + sTempDir + "amsetup.iss\"" + " /omsa "
                        			, false, true
                    			   );
                          }

                        appWatchWait( Prirato.nodeMarble_Instance.runTime, sTempDir + "setup.log","ResultCode","", progressBarAdj );
                    	appWatchWait( Prirato.nodeMarble_Instance.runTime, sTempDir + "setup.log","Lang","", progressBarAdj );
	            	WaitForProcessToFinish();
                }
                else
                {
	                
		     (new setupISS(Prirato)).ArrayManager_Mgmtst( sTempDir +  "consetup.iss" );

                     if( Prirato.PriratoInstall )
                         appRun( Prirato.PriratoCD + 
                            	Prirato.stationMarble_Instance.appRunNT +
                           	Prirato.stationMarble_Instance.appArgNT + 
                        	"\"" + sTempDir + "consetup.iss\""
                    		 , false, true
                   	         );  
                     appWatchWait( Prirato.stationMarble_Instance.runTime, sTempDir + "setup.log","ResultCode","", progressBarAdj );
                     appWatchWait( Prirato.stationMarble_Instance.runTime, sTempDir + "setup.log","Lang","", progressBarAdj );
            	     WaitForProcessToFinish();

                }
	            
           
                if( ! noGUI ) {
                        Marble.setSelected( true);
                        Marble.setBackground(Color.white); 
                        setProgressBar();
                }
                OminstalLog.write("Finished Installing Array Manager.");
                System.out.println("Finished Installing Array Manager.");
        }
        else
        {
		// Off Linux the log records that the array manager was not selected.
		if ( !Prirato.isLinux() )
		{
                	OminstalLog.write("Not selected for install: Array Manager.");
                	System.out.println("Not selected for install: Array Manager.");
		}
        }

    // Start Installing Storage Services... ( Marble Manager node )
    
        if( true == storageServicesInLeftColumn )
        {
                if( ! noGUI ) {
                        Marble.setBackground(Color.lightGray);
                }
                String statStr = getStatusString(Prirato.getString("rbs_statusomss"), Prirato.getString("rbs_statusrun"));
                if( ! noGUI ) {
                        statusinfo.setText(HTML_BEGIN + statStr); 
                        if( Prirato.unAttend )
                        {
                            labelUnattend.setText( statStr );
                        }
                } else {
                     System.err.println(statStr);
                }

                appWatch(5);

                if( Prirato.PriratoInstall == true )
                {
                    // When both OMSS and Marble report Marble installed, it is removed before OMSS
                    // goes in: dvnp32 runs, every id 2 entry is deleted, OMClean removes files,
                    // then Adaregkey runs.
                    if( Prirato.nodeOMSS_Instance.marbleIsInstalled() &&
                        Prirato.nodeMarble_Instance.isInstalled()
                      ) 
                    {
                        // Run DVNP32.exe
                        String dvnp = "dvnp32.exe";
                        System.out.println( "Executing " + dvnp );
                        // substring(1) drops the first character of the OMSS path, e.g. \omss
                        // becomes omss, so the command is the CD, a separator, omss, a separator
                        // and the program name.
                        appRun( Prirato.PriratoCD + Prirato.fileSeparator + 
                                Prirato.nodeOMSS_Instance.Path.substring(1) + Prirato.fileSeparator + dvnp,
                                true, true 
                               );
                        appWatch(5); 
                    
                        // Remove all Marble entries from ominstal.db
                        System.out.println("Removing Marble." );
                        RemoveEntryFromDB( 2 );
                    
                        // Run omclean to remove marble files.
                        utility.delete(sTempDir +  "omclean_am.log" );
                        appRun( new String[]
                            {
                                "OMClean\\OMclean.exe",
                                "/s",
                                "/o",
                                "/f\"omclean_am.ini\"",
                                "/l\"" + sTempDir + "omclean_am.log\""
                            },
                    		false, true
                            );
                        // Waits for END TIME in the OMClean log for up to OMSS's runTime, ticking
                        // about every 9536 ms.
                        appWatchWait( Prirato.nodeOMSS_Instance.runTime, sTempDir + "omclean_am.log", "END TIME", "", 4*progressBarAdj);
                        // Run Adaregkey.exe.
                        appWatch(5);
                        {
                            String ada = "Adaregkey.exe";
                            System.out.println( "Executing " + ada );
                            appRun( Prirato.PriratoCD + 
                                Prirato.fileSeparator + 
                                Prirato.nodeOMSS_Instance.Path.substring(1) + 
                                Prirato.fileSeparator + 
                                ada,
                                true, true 
                               );
                            appWatch(5); 
                        }
                    } // if marble installed
                    
                    // if the version on CD is the same as the version installed
                    if( Prirato.nodeOMSS_Instance.installedVersionIsSame() == true)
                    {
                        OminstalLog.write( getStatusString( Prirato.getString("rbs_statusomss"), 
                                           Prirato.getString("rbs_omss028") + "  Please uninstall before re-installing." ) );
                    }
                    else 
                    {
                        invokeJavaInstall( Prirato.nodeOMSS_Instance );
                        Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.nodeOMSS_Instance );
                        appWatchWait( Prirato.nodeOMSS_Instance.runTime, sTempDir + Prirato.nodeOMSS_Instance.label + ".flag", "pass", "fail", progressBarAdj );
                    }
                    
                } // if( Prirato.PriratoInstall == true )
                
             
                if( ! noGUI ) {
                        Marble.setSelected( true);
                        Marble.setBackground(Color.white); 
                        setProgressBar();
                }
                // The finished message is logged only when OMSS was not the same version.
                if( Prirato.nodeOMSS_Instance.installedVersionIsSame() == false )
                {
                    OminstalLog.write("Finished Installing Storage Management.");
                    System.out.println("Finished Installing Storage Management.");
                }
        }
        else
        {
                OminstalLog.write("Not selected for install: Storage Management.");
                System.out.println("Not selected for install: Storage Management.");
        }

    // Install ActiveDirectory Plugin
	if ( true == adpluginInLeftColumn)
    {
                if( ! noGUI ) {
                ADPlugin.setBackground(Color.lightGray);
                statusinfo.setText(HTML_BEGIN + getStatusString(Prirato.getString("rbs_statusadplugin"), Prirato.getString("rbs_statusrun"))); 
                if( Prirato.unAttend )
                {
                    labelUnattend.setText( getStatusString(Prirato.getString("rbs_statusadplugin"), Prirato.getString("rbs_statusrun")) );
                }
                }
            	// An installed plugin is reinstalled with the standard Windows Installer
            	// properties REINSTALL=ALL and REINSTALLMODE=vamus; a new one is installed
            	// plainly. Both run without UI, with ARPSYSTEMCOMPONENT=1, and setup waits.
            	if ( Prirato.stationADPlugin_Instance.isInstalled() == true)
            	{
				appRun(new String[] { "msiexec.exe", "/i",
                                              Prirato.PriratoCD + Prirato.stationADPlugin_Instance.appRunNT, "/qn", 
                                              "ARPSYSTEMCOMPONENT=1", "REINSTALLMODE=vamus", "REINSTALL=ALL" 
                                    }, true, true
                      );
            		} //endif component is already installed, upgrade time
            		else
            		{
				appRun(new String[] { "msiexec.exe", "/i",
                                              Prirato.PriratoCD + Prirato.stationADPlugin_Instance.appRunNT, "/qn", 
                                              "ARPSYSTEMCOMPONENT=1"
                                    }, true, true
                      );

 			} //endelse component is not installed, it's a brand new install
		
            appWatch(5);
            OminstalLog.write("Finished Installing ActiveDirectory Snap-in.");
            System.out.println("Finished Installing ActiveDirectory Snap-in.");
            if( ! noGUI ) 
            {
                ADPlugin.setSelected( true);
                ADPlugin.setBackground(Color.white);  
                setProgressBar();
            }
        } // end if install ADPlugin

    // Install the common components ( JRE when OMSA was not installed, and Uninstall )
        if( anyComponents == true )
        {
            // The components text is shown only in attended GUI mode.
            if( ! noGUI && ! Prirato.unAttend )
            {
                statusinfo.setText(HTML_BEGIN + Prirato.getString("rbs_statuscomponents"));
            }

            appWatch(5);

            // The JRE is installed here only when the OMSA block did not run and no JRE is
            // installed.
            if( omsaUpgrade == 0 && ! Prirato.nodeOMA_Instance.JRE_Node.isInstalled() )
            {
                Prirato.nodeOMA_Instance.JRE_Node.installJRE( Prirato );
                appWatchWait( Prirato.nodeUninstall_Instance.runTime, sTempDir + Prirato.nodeOMA_Instance.JRE_Node.label + ".flag", "pass", "fail", progressBarAdj );
                appWatch(5);
            }

            // Uninstall is installed whenever anyComponents is set, with no PriratoInstall check,
            // and its flag is waited on.
            Prirato.nodeUninstall_Instance.install( Prirato );
            Prirato.instErrLog.addAppToInstallLogMonitor( Prirato.nodeUninstall_Instance );
            appWatchWait( Prirato.nodeUninstall_Instance.runTime, sTempDir + Prirato.nodeUninstall_Instance.label + ".flag", "pass", "fail", progressBarAdj );
            System.out.println("Finished Installing Uninstall.");
        }
    
        appWatch(5);

        // Runs once every install is done, over all the applications registered with the monitor.
        Prirato.instErrLog.checkForErrors();

        // A delete that fails leaves the flag file to be removed at reboot.
        if( flgFile != null && flgFile.exists() )
        {
            
	    if( !flgFile.delete() )
	    { 
		( new OSFile( Prirato.OMDBFilePath + Prirato.fileSeparator + "ominsflg.db" ) ).deleteOnReboot(); 
	    } 
        }

        // Temporary and flag files are cleared again, then the shared context cleans up.
        RemoveAllTemporaryFiles();
        Prirato.cleanUp();

        System.out.println( "setupStatus.setupStatus: numErrors: " + Prirato.instErrLog.numErrors() );

        // Sets the bar to 100, the one place it reaches 100.
        appWatchfinal();

        if( Prirato.isWindows() )
        {
            AuUtility au = new AuUtility();
            // On Windows the library copied at the start is deleted again.
            au.delete( Prirato.OMDBFilePath + "\\" + "dcomdb.dll" );
        }
        
        // Only node installs take returnCode from the status log.
        if( Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE ) 
            returnCode = OmstatusLog.writeStatus(Prirato);
            
        OminstalLog.write("Installation Finished.");
        System.out.println("Installation Finished.");
        // The install log is closed here, so any messages after this point go only to the console.
        OminstalLog.CloseFile();

        if ( true == noGUI )
        {
            // Console mode ends with a message, and reminds the user to reboot before using the
            // Remote Install agent.
            if( true == netStartAgentInLeftColumn  ) 
            {
                // do not launch the nsinstallagent automatically in console mode. User needs to reboot and then manually run this. 
                System.err.println( "Installation Complete.  You must reboot the system before using the Remote Install agent." );
            } else
                System.err.println( "Installation Complete."  );
        }


	// Unattended, non-Autrydsa runs reboot when b_autoReboot is set and then exit with returnCode.
	if( Prirato.unAttend && !Prirato.Autrydsa ) {
     	    if (Prirato.b_autoReboot) {
                 rebootSystem ();
             }
             AuExit.exit( returnCode );
	}

	// Unattended Linux runs also exit here.
	if( ( Prirato.unAttend == true ) && ( Prirato.isLinux() ) )
	{
        	AuExit.exit( returnCode );
	}

        // Autrydsa runs show the finished text, ask for a reboot while m_bRebootRequired is true,
        // and exit whatever the answer.
        if( true == Prirato.Autrydsa )
        {

	    setupPage1.labelUnattend.setText(Prirato.getString("rbs_statusfinished"));

            // Get confirmation to restart the server
            if ( ( true == m_bRebootRequired ) && 
               ( JOptionPane.showConfirmDialog( 
                      setupClass.priratoFrame, 
                      Prirato.getString("rbs_rebootmsg2"), 
                      Prirato.getString("rbs_rebootalert"), 
                      JOptionPane.OK_CANCEL_OPTION ) == JOptionPane.OK_OPTION ) 
               )
        	{
            		rebootSystem();
        	}

            AuExit.exit( returnCode );

        }else {
            
            // Attended GUI runs show the finished text for five seconds, then open the error page
            // when errors were logged, otherwise the reboot page.
            statusinfo.setText(HTML_BEGIN + Prirato.getString("rbs_statusfinished"));         
            waitTime( 5 );
            if( Prirato.instErrLog.numErrors() > 0 )   { Prirato.Page( setupClass.PAGE_INSTALLERROR ); }
            else Prirato.Page( setupClass.PAGE_REBOOT );
        }
    }

    /**
     * Method <B>StartServices</B> starts the SNMP and server agent services after the installation.
     * A reboot is required when one of them fails to start.
     */
    public static void StartServices( boolean bServerAgentOnly )
    {
        
        // Services are started only on Windows; other systems return at once.
        if( Prirato.isWindows() == false )
            return;
            
        NTSecurity secObject;
        secObject = new NTSecurity();
        boolean bSuccess = true;

        // A failed environment refresh flags a reboot and skips every service start below.
        try 
        {
            secObject.refreshEnvironment();
        }
        catch (Exception e) 
        {
            System.out.println("Exception occurred while calling refreshEnvironment.");
            bSuccess = false;
            m_bRebootRequired = true;
        }

	if (bSuccess == true) {

	    // The starting services text goes to the unattended label when unattended, otherwise to
	    // the status line.
	    if( Prirato.unAttend ) 
	    {
		labelUnattend.setText(Prirato.getString("rbs_startingservices"));
	    }
	    else
	    {
		statusinfo.setText(HTML_BEGIN + Prirato.getString("rbs_startingservices"));         
	    } 
    

	    System.out.println("Starting Services.");

	    // bSuccess is reset here, so it becomes true only by the SNMP start, which is tried only
	    // when snmpstop found SNMP running.
	    bSuccess = false;
	    if (! m_bSNMPAlreadyStopped)
		    bSuccess = startService( "snmp", "snmp" );


	    // Unless bServerAgentOnly is set, the server agent services start in turn, each only while
	    // the one before succeeded; the secure port service also needs the web server installed
	    // and flagged to start on reboot.
	    if( ! bServerAgentOnly ) 
	    {
		if ( true == bSuccess )
		    bSuccess = startService( "dcstor32", "Server Agent" );
		if ( true == bSuccess )
		    bSuccess = startService( "dcevt32", "Server Agent Event Monitor" );
                if( true == bSuccess && Prirato.nodeOMA_Instance.installWebServer
                    &&  Prirato.nodeOMA_Instance.IWS_Node.WebServerUponReboot )
                {
		    bSuccess = startService( "Server Administrator", "Secure Port Server" );
                }
	    }

	    // Any failed or skipped start flags a reboot.
	    if (bSuccess == false) {
		System.out.println("Error occured while staring one of the services. A reboot is now required.");
		m_bRebootRequired = true;
	    }
	}
    }
    
    public static void rebootSystem()
    {
        // Linux reboots at once with shutdown -r 0; a launch failure shows a dialog in GUI mode
        // only.
        if( Prirato.isLinux() ) 
        {
            try
            {
                System.out.println("linux shutdown ->>");
                Runtime.getRuntime().exec( "shutdown -r 0" );
            }
            catch (IOException e)
            {
                if ( false == noGUI ) 
                {
                    JOptionPane.showMessageDialog( setupClass.priratoFrame, "Shutdown failed", Prirato.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
                }
            }
        } 
        else if( Prirato.isWindows() )
        {
            try 
            {
                // Windows reboots through the JNI helper; an exception shows a dialog in GUI mode
                // only.
                PriratoJNI = new setupJni();
                PriratoJNI.Reboot();
            }
            catch (Exception e)
            {
                if ( false == noGUI ) 
                {
                    JOptionPane.showMessageDialog( setupClass.priratoFrame, "Shutdown failed.\nClose all the open applications and shutdown your system manually.", Prirato.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }
    
    
    
    /**
     * @return boolean Return true if there are applications to be installed in the left column.
     *
     */
    
    public static boolean setAppsToInstall()
    {
        // The count and most row flags are cleared first, so each call recounts from the current
        // selections.
        numberOfAppsInLeftColumn = 0;
        nodeIhvInLeftColumn = false;
        disneyInLeftColumn = false;
        sinatraInLeftColumn = false;
        dracInLeftColumn = false;
        drac3InLeftColumn = false;
        drac4InLeftColumn = false;
        oldInLeftColumn = false;
        marbleInLeftColumn = false;
        adpluginInLeftColumn = false;
        storageServicesInLeftColumn = false;
        netStartAgentInLeftColumn = false;
        netStartInLeftColumn = false;
        bmcConsoleInLeftColumn = false; 
	
        // ADPlugin counts only for station installs.
        if ( (Prirato.stationADPlugin_Instance.isSelected(Prirato) == true) && (Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION) )
        {
            numberOfAppsInLeftColumn++;
            adpluginInLeftColumn = true;
        }

        // Any of the four IHV agents adds one row, and only for node installs.
        if( Ihv_Node.lsiLogicCIM.isSelected( Prirato ) ||
            Ihv_Node.intelAgent.isSelected( Prirato )  || 
            Ihv_Node.brcmAgent.isSelected( Prirato )   ||   
            Ihv_Node.lsiCI.isSelected( Prirato )  
          )
        {
            if( Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE )
            {
                numberOfAppsInLeftColumn++;
                nodeIhvInLeftColumn = true;
            }
        }

        // Node pieces count when selected on a node install, or on a station install when
        // forcedUpgrade is set and the NetStart station is selected; the later node pieces follow
        // the same rule.
        if( ( Prirato.nodeDisney_Instance.isSelected(Prirato) == true  
              && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE
            )
            ||
            ( Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION 
              && Prirato.nodeDisney_Instance.forcedUpgrade == true
              && Prirato.auNetstartStation.isSelected(Prirato) == true 
            )
            
          )
        {
            numberOfAppsInLeftColumn++;
            disneyInLeftColumn = true;
        }

        // The NetStart station counts when selected on a station install, or on a node install
        // when its forcedUpgrade is set and Disney is selected.
        if( ( Prirato.auNetstartStation.isSelected(Prirato) == true  
              && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION
            )
            ||
            ( Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE
              && Prirato.auNetstartStation.forcedUpgrade == true 
              && Prirato.nodeDisney_Instance.isSelected(Prirato) == true
            )
            
          )
        {
            numberOfAppsInLeftColumn++;
            netStartInLeftColumn = true;
                                       
        }

        // The NetStart agent counts only when selected on a node install.
        if( ( Prirato.auNetstartNode.isSelected(Prirato) == true  
              && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE
            )
            
          )
        {
            numberOfAppsInLeftColumn++;
            netStartAgentInLeftColumn = true;
                                       
        }




        // ITA or the DMI browser gives the row, only for station installs.
        if( true == Prirato.stationSinatra_Instance.isSelected(Prirato) ||
            true == Ihv_Station.lsiDmiBrowser.isSelected(Prirato) )
        {
            if( Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION )
            {
                numberOfAppsInLeftColumn++;
                sinatraInLeftColumn = true;
            }
        }

        // DRAC II counts as one row, from the node piece on node installs or the station piece on
        // station installs.
        if( ( Prirato.nodeDrac_Instance.isSelected(Prirato) == true  
                && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE ) || 
              ( Prirato.stationDrac_Instance.isSelected(Prirato) == true  
              && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION )
            )
        {
            numberOfAppsInLeftColumn++;
            dracInLeftColumn = true;
        }

        if( ( Prirato.stationBMCConsole_Instance.isSelected(Prirato) == true 
               && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION )
                )
        {
            numberOfAppsInLeftColumn++;
            bmcConsoleInLeftColumn = true;
        }

	// Both this check and the station check below can set drac3InLeftColumn, and each one that
	// passes adds to the count.
	if( ( Prirato.nodeDrac3_Instance.isSelected(Prirato) == true 
               && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE 
            )
            ||
            ( Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION 
              && Prirato.nodeDrac3_Instance.forcedUpgrade == true
              && Prirato.auNetstartStation.isSelected(Prirato) == true
            )
          )
        {
            numberOfAppsInLeftColumn++;
            drac3InLeftColumn = true;
            installingNodePieceOfDrac3 = true;
        }

	// The DRAC 4 node piece counts only when selected on a node install.
	if( Prirato.nodeDrac4_Instance.isSelected(Prirato) == true 
               && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE 
            ) 
        {
            numberOfAppsInLeftColumn++;
            drac4InLeftColumn = true;
            installingNodePieceOfDrac4 = true;
        }

	if( Prirato.stationDrac3_Instance.isSelected(Prirato) == true && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION  )
        {
            numberOfAppsInLeftColumn++;
            drac3InLeftColumn = true;
            installingStationPieceOfDrac3 = true;
        }

	if (Prirato.stationDrac4_Instance.isSelected(Prirato) == true && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION  )
        {
            numberOfAppsInLeftColumn++;
            drac4InLeftColumn = true;
            installingStationPieceOfDrac4 = true;
        }

        if( ( Prirato.stationOld_Instance.isSelected(Prirato) == true  
              && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE 
            )
            ||
            ( Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION 
              && Prirato.stationOld_Instance.forcedUpgrade == true
              && Prirato.auNetstartStation.isSelected(Prirato) == true 
            )
            
          )
        {
            numberOfAppsInLeftColumn++;
            oldInLeftColumn = true;
        }

        if( ( Prirato.nodeLocalUpdate_Instance.isSelected(Prirato) == true  
              && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE 
            )
            ||
            ( Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION 
              && Prirato.nodeLocalUpdate_Instance.forcedUpgrade == true
              && Prirato.auNetstartStation.isSelected(Prirato) == true 
            )
            
          )
        {
            numberOfAppsInLeftColumn++;
            luInLeftColumn = true;
        }

        if( ( Prirato.nodeIntelOMA_Instance.isSelected(Prirato) == true  
              && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE 
            )
            ||
            ( Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION 
              && Prirato.nodeIntelOMA_Instance.forcedUpgrade == true
              && Prirato.auNetstartStation.isSelected(Prirato) == true 
            )
            
          )
        {
            numberOfAppsInLeftColumn++;
            intelOMAInLeftColumn = true;
        }

        if( ( Prirato.nodeBroadcomOMA_Instance.isSelected(Prirato) == true  
              && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE 
            )
            ||
            ( Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION 
              && Prirato.nodeBroadcomOMA_Instance.forcedUpgrade == true
              && Prirato.auNetstartStation.isSelected(Prirato) == true 
            )
            
          )
        {
            numberOfAppsInLeftColumn++;
            brcmOMAInLeftColumn = true;
        }

        // The else-if chain makes the Marble node piece, storage services and the Marble station
        // piece exclusive, tried in that order; e.g. with both Marble node and OMSS selected on a
        // node install only the Marble node row is used.
        if( ( ( Prirato.nodeMarble_Instance.isSelected(Prirato) == true  
                && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE 
              )
              ||
              ( Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION 
                && Prirato.nodeMarble_Instance.forcedUpgrade == true
                && Prirato.auNetstartStation.isSelected(Prirato) == true 
              )
            
            )
           )
        {
            numberOfAppsInLeftColumn++;
            marbleInLeftColumn = true;
            installingNodePieceOfMarble = true;
        } else if( ( ( Prirato.nodeOMSS_Instance.isSelected(Prirato) == true  
                      && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE 
                     )
                     ||
                     ( Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION 
                       && Prirato.nodeOMSS_Instance.forcedUpgrade == true
                       && Prirato.auNetstartStation.isSelected(Prirato) == true 
                     )
                   )
                 )
        {
            numberOfAppsInLeftColumn++;
            storageServicesInLeftColumn = true;
            installingStorageServices = true;
        } else if( installingNodePieceOfMarble == false && installingStorageServices == false &&
              ( Prirato.stationMarble_Instance.isSelected(Prirato) == true 
                && Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION  
              )                                                             
            )
        {
            numberOfAppsInLeftColumn++;
            marbleInLeftColumn = true;
            installingStationPieceOfMarble = true;
        }
        
        // True when at least one row was flagged.
        if( numberOfAppsInLeftColumn > 0 ) return true;

        return false; 

    }// end of setAppsToinstall

    void BottomCenter_Back_actionPerformed( ActionEvent theEvent )
    {
        Object options[] = { getString("rbs_resume"), 
                             getString("rbs_exit") 
                           };

        // Option 1 is Exit; Resume, or closing the dialog, lets the install go on.
        if( JOptionPane.showOptionDialog( setupClass.priratoFrame, getString("rbs_quit"),
                                      getString("rbs_alert"), JOptionPane.YES_NO_OPTION,
                                      JOptionPane.QUESTION_MESSAGE, null,
                                      options, options[0] ) == 1
          )
        {
            // The wait loops catch InterruptedException and carry on, so the interrupt by itself
            // only cuts short the current sleep; PriratoCancel is set and the page changes.
            runThread.interrupt();
            Prirato.PriratoCancel = true;
            Prirato.Page( setupClass.PAGE_REBOOT );
        }
    }

    /**
     * Method <B>invokeJavaInstall</B> invokes the java install thread 
     * in order to start the installation.
     * @param appRef reference to the application to be installed.
     */
    private static void invokeJavaInstall( setup_App appRef )
    {
        // Logs the calling thread, which is the install thread.
        System.out.println("Invoking install thread for: " + appRef.label + ". Thread id: " + Thread.currentThread() );
        // Time to start install thread.
        JavaInstallThread javaInstallThread = new JavaInstallThread( appRef, Prirato );
        Thread installThread = new Thread( javaInstallThread );
        installThread.start();
        try
        {
            // Waits at most four seconds, then returns while the install may still run; callers
            // track completion through the application's flag file.
            installThread.join(4000);
        }
        catch( InterruptedException exp )
        {
            System.out.println( exp.getMessage() );
            if ( false == noGUI ) 
            {
                Debug.showErrorMessage( "invokeJavaInstall: " + appRef.label + " ERROR" );
            }
        }
    }
    
    
    /**
     * Method <B>appRun</B> invokes <i>setup.exe</i> with different option switches 
     * depending upon the application to be installed.
     * @param appRef application to be installed
     * @param usePath use issFullFileName instead of the setup.iss in the application folder
     * @param issFullFileName Full file name of .iss file provided for installation of software
     * @param waitForFinish Execute the install process and wait for it to finish
     */
    
    private static void appRun( setup_App appRef, boolean usePath, String issFullFileName, boolean waitForFinish ) 
    {

        try
        {
            // On Windows the command is NTRun.exe followed by the CD, appRunNT, appArgNT and a
            // quoted .iss path.
            if( Prirato.isWindows() ) 
            {
                String issArgs;
                if( ! usePath )
                {
                    // Without usePath the .iss is the setup.iss in the application's install
                    // folder, made from drive, install path and the application's Path.
                    issArgs = Prirato.PriratoCD + appRef.appRunNT
                                + appRef.appArgNT + "\""
                                + Prirato.PriratoDrive + Prirato.PriratoPath + appRef.Path + "\\setup.iss"
                                + "\"";
                }
                else
                {
                    issArgs = Prirato.PriratoCD + appRef.appRunNT
                                + appRef.appArgNT + "\""
                                + issFullFileName
                                + "\"";
                }

                // The full command line is one string for Runtime.exec, starting with the
                // NTRun.exe from the CD.
                appProcess = Runtime.getRuntime().exec( 
                                Prirato.PriratoCD + "\\app\\NTRun.exe "
                                + issArgs
                             );
                setup_App.drain(appProcess);
                // waitForFinish false leaves the process running; callers then poll a log or call
                // WaitForProcessToFinish.
                if( waitForFinish == true )  
                {
                    appProcess.waitFor();
                }
            }
            else if( appRef.appRunLinux != "" )   //empty means no support for linux.
            {
                // Linux runs the application's script with sh; the .iss arguments are not used.
                String linuxCmd = "sh " + Prirato.PriratoCD + "/" + appRef.appRunLinux;

                System.out.println("linux:" + linuxCmd);
                appProcess = Runtime.getRuntime().exec( linuxCmd );
                setup_App.drain(appProcess);

                if( waitForFinish ) appProcess.waitFor();

            }

            // postInstall runs after either branch, including when the process was not waited on
            // and when neither branch launched anything.
            appRef.postInstall( Prirato );
        }
        catch (Exception exp ) 
        {
            // Any failure, including in postInstall, shows an error dialog in GUI mode and only a
            // console line otherwise.
            if ( false == noGUI ) 
            {
                JOptionPane.showMessageDialog( setupClass.priratoFrame, 
                        "Error during your installation, please close your setup program.",
                        Prirato.getString("rbs_alert"), 
                        JOptionPane.ERROR_MESSAGE );
            } else
                System.out.println("Error in appRun(setup_App appObject, boolean useISSFilePath, String issFilePath )");
        }
    }// end of appRun( setup_App )



	/**
     * Method <B>applinux</B> invokes sh script 
     * @param command sh script to excecute 
     */
    private static void applinux( String command) 
    {
        try
        { 
                System.out.println("linux: " + command);
                // A non-null environment array replaces the inherited environment, so the script
                // sees only these two variables; the process is not waited on.
                appProcess = Runtime.getRuntime().exec( command, new String[] { "LD_LIBRARY_PATH=" + Prirato.PriratoCD + "/app", "CDROM_DIR=" + Prirato.PriratoCD + Prirato.nodeDisney_Instance.sLinuxSource} );
                setup_App.drain(appProcess);
        }
        catch ( IOException exp )
        {
                    System.out.println( "applinux(String) Failed to run " + command );
        }
                

    }


   /**
     * Method <B>applinuxWait</B> invokes sh script and waits for it to finish
     * @param command sh script to excecute 
     */
    private static void applinuxWait( String command) 
    {
        try
        { 
                System.out.println("linux: " + command);
                // Unlike applinux this inherits the setup's environment and blocks until the
                // script ends.
                appProcess = Runtime.getRuntime().exec( command );
                setup_App.drain(appProcess);
                appProcess.waitFor();
        }
        catch ( Exception exp )
        {
                    System.out.println( "applinux(String) Failed to run " + command );
        }
                

    }
    
    private static void appRun( String appArgs, boolean waitForFinish, boolean printToDebug ) 
    {
        try
        {
            // The arguments are appended to NTRun.exe on the CD as one command line.
            if( printToDebug ) System.out.println( Prirato.PriratoCD + "\\app\\NTRun.exe " + appArgs );
            appProcess = Runtime.getRuntime().exec( Prirato.PriratoCD + "\\app\\NTRun.exe " + appArgs );
            setup_App.drain(appProcess);
            if( waitForFinish ) 
                appProcess.waitFor();
        }
        catch (Exception exp ) 
        {
            // The arguments may hold credentials, so they are only shown when printing is allowed.
            System.out.println( "appRun(String): Failed to run " + ( printToDebug ? appArgs : "" ) );
        }
    }

    private static void appRun( String cmdArgsArray[], boolean waitForFinish, boolean printToDebug ) 
    {
        int i;

        System.out.println("setupStatus: Trying to run: ");
        // The loop condition includes printToDebug, so without it only the header line is printed.
        for( i=0; i < cmdArgsArray.length && printToDebug; i++ )
        {
            System.out.println( i + ": " + cmdArgsArray[i] );
        }

        try
        {
            // The array form passes each element as its own argument, so spaces inside an element
            // stay within that argument.
            appProcess = Runtime.getRuntime().exec( cmdArgsArray );
            setup_App.drain(appProcess);
            if( waitForFinish ) 
                appProcess.waitFor();
        }
        catch (Exception exp ) 
        {
            System.out.println( "appRun(String[], boolean ): Failed to run " );
        }
    }

    private static void appRun( String cmdArgsArray[], String workingDir, boolean waitForFinish, boolean printToDebug ) 
    {
        int i;

        System.out.println("setupStatus: Trying to run the following in folder: " + workingDir );
        for( i=0; i < cmdArgsArray.length && printToDebug; i++ )
        {
            System.out.println( i + ": " + cmdArgsArray[i] );
        }

        try
        {
            // A null environment inherits the setup's own; the process starts in workingDir.
            appProcess = Runtime.getRuntime().exec( cmdArgsArray, null, new File( workingDir ) );
            setup_App.drain(appProcess);
            if( waitForFinish ) 
                appProcess.waitFor();
        }
        catch (Exception exp ) 
        {
            System.out.println( "appRun(String[], String, boolean ): Failed to run " );
        }
    }

    /**
     * Method <B>snmpstop</B> stops snmp service if it is running
     *
     */
    private static void snmpstop()
    {

        // Only NT-family Windows stops SNMP here; 9x and other systems do nothing.
        if( Prirato.isWindows() ) {

        	if( false == Prirato.isWindows9x() )
        	{
            		StopSNMP snmpStopper = new StopSNMP();

            		int result = snmpStopper.stopSNMPService();

            		// -1 ends the setup with exit code 99 after logging; the dialog is shown only
            		// in attended GUI mode.
            		if ( result == -1 )
            		{
                		System.out.println("Setup failed to stop the snmp service.");
                		if( ! noGUI && Prirato.unAttend == false )
                		{
                        		JOptionPane.showMessageDialog( setupClass.priratoFrame,
		                        "Setup failed to stop the SNMP service. Stop the SNMP service manually and then run setup.\nSetup will now exit.",
        		                Prirato.getString("rbs_application"), JOptionPane.ERROR_MESSAGE);
                		}
                		OminstalLog.write("Setup failed to stop the SNMP service. Stop the SNMP service manually and then run setup.");
                		AuExit.exit( 99 );
            		}
            		else
                	{
                    		// 0 clears m_bSNMPAlreadyStopped so StartServices will try to start
                    		// SNMP again; any other value just prints success.
                    		if( result == 0 )
                    		{
                        		m_bSNMPAlreadyStopped = false;
                    		}
            		System.out.println("Setup successfully stopped the SNMP service.");
                	}
           	}
        }
   }

    private static void appWatchfinal()
    {
        try
        {
            // once we completed all installations. Set the percent to 100 and that convinces the user that we have 
            // finished installing.    
            if ( false == noGUI ) 
            {
                // GUI mode only; console runs just sleep briefly.
                progressBar.setValue( 100 );
            }
            Thread.sleep(100); 
            System.out.println( "setupStatus inside appWatchfinal() after setting the progressbar" );
        }
        catch ( InterruptedException e )
        {
             System.out.println( "The Exception" + e );
        }
    }


    private static void WaitForProcessToFinish()
    {
	try
         {
             // Waits on the last started process only; with none started yet the exception is
             // caught and a message printed.
             appProcess.waitFor();
         }
         catch (Exception e) {
         System.out.println( "No processes are currently running" );
     	}
     }

    private static void appWatchWait( int runTime, String file, String label1, String label2, int interval)
    {
        System.out.println( "Appwatchwait: timeout= " + runTime + " file= " + file + " label1= " + label1 + " label2= " + label2 );
        // Resets the shared start time; the first readiness check runs before any sleep, so an
        // already present result returns at once.
        startTime = System.currentTimeMillis();
        int progResetTime = 1;
        
        while ( false == isProcessReady( file, label1, label2 ) )
        {
            System.out.println( "not ready" );
            try
            {
                //Do some slice of sleep time.
                Thread.sleep(2000);
        		// Ticks when elapsed time passes 2 × progResetTime × interval ms; with interval
        		// 2384 the ticks come at about 4.8 s, 9.5 s, 14.3 s and so on, checked every 2 s.
        		if( System.currentTimeMillis() - startTime >= ( 2 * progResetTime * interval ) )
            	{
	        	percent ++;
                        // Ticks never pass the current application's limit or 99.
                        if( percent > progressBarNextLimit ) percent = progressBarNextLimit;
                        if( percent > 99 ) percent = 99;
				
                	if ( false == noGUI ) 
                	{
                   		progressBar.setValue( percent );
                	}
                	progResetTime++;
               	}
            }
            catch ( InterruptedException exc)
            {
                System.out.println("appWatchWait(): InterruptedException " + exc );
            }
            catch ( Exception exc )
            {
                System.out.println("appWatchWait(): Exception " + exc );
            }
            // Returns once runTime seconds have passed even with no result, e.g. 300 gives up
            // after about 300 s; callers cannot tell a timeout from success.
            if( System.currentTimeMillis() - startTime >= runTime * 1000 )
            {
                return;
            }

        }// while Ends here.
    }
    
    private static boolean isProcessReady( String file, String label1, String label2 )
    {
        boolean bIsReady = false;
        try
        {
            RandomAccessFile input;
            File logFile;
            logFile = new File( file );


            // A missing file counts as not ready.
            if ( ! logFile.exists() )
                {
                    System.out.println( "File " + file + " does not exist yet." );
                    return bIsReady;
                }
            else
                {
                    System.out.println( "File " + file + " exists.");
                }
            
            // The file is opened read-only and scanned from the start on every poll.
            input = new RandomAccessFile(logFile, "r");


            String line;

            while ( ( line = input.readLine() ) != null )
            {
	            // trim strips leading blanks as well, so indented lines still match.
	            line = line.trim(); 	 // remove blanks from the end	 

    	        // Case-insensitive prefix match: "PASS" at the start matches label pass, and
    	        // "ResultCode=0" matches ResultCode; an empty label is skipped, so an empty label2
    	        // never matches.
    	        if (  ( label1.length() > 0 && line.regionMatches( true, 0, label1, 0, label1.length() ) )
        	      ||( label2.length() > 0 && line.regionMatches( true, 0, label2, 0, label2.length() ) ) 
               )
                {
                    bIsReady = true;
                    break;
                }
            }

            input.close();
            if (bIsReady == true) 
            {
            	System.out.println( " ready.." );
            	return true;
            } 
                System.out.print( " Not ready.." );
            return false;

            }
        catch ( IOException exc)
        {
            // Read errors count as not ready, so the caller keeps polling until its timeout.
            System.out.print( "setupStatus.isProcessReady(): IOException: " + exc);
            return false;
        }
        catch ( Exception exc)
        {
            System.out.print( "setupStatus.isProcessReady(): Exception: " + exc);
            return false;
        }
    }


    private static void waitTime( int time)
    {
        try 
        {
            // Sleeps time seconds; an interrupt only ends it early.
            Thread.sleep( time * 1000);
                
        }
        catch (InterruptedException exc) 
        {
            System.out.println( "Exception in waitTime(int)" + exc );
        }
    }

    private static void appWatch( int timeOut)
    {
        System.out.println("setupStatus inside appwatch(int) timeOut = " + timeOut);    
        // Waits timeOut seconds, ticking at 2 × progResetTime × progressBarAdj ms; appWatch(5)
        // ticks twice, at about 3 s and 5 s, then stops.
        startTime = System.currentTimeMillis();
        int progResetTime = 1;
        boolean bIsReady = false;
        while ( false == bIsReady ) 
        {
            try
            {
                Thread.sleep( 1000 );
                System.out.println( "not ready" );
		if( System.currentTimeMillis() - startTime >= ( 2 * progResetTime * progressBarAdj ) )
            	{
                    percent ++;
                    
                    if( percent > progressBarNextLimit ) percent = progressBarNextLimit;
                    if( percent > 99 ) percent = 99;

                if ( false == noGUI ) 
                {
                   	progressBar.setValue( percent );
                }
		    progResetTime++;
		}
            }
            catch ( InterruptedException exc) 
            {
                System.out.println( "Exception in appWatch(int)" + exc );
            }
            // Leaves once timeOut seconds have passed since entry.
            if( System.currentTimeMillis() - startTime >= timeOut * 1000 )
            {
                break;
            }
        }// while Ends here.
        System.out.println("ready");
    } 



	private static void setProgressBar( )
	{
	     // Jumps to the current limit, then raises the limit; e.g. with interval 33 the bar shows
	     // 33 and the limit becomes 66, and at 99 it stays 99.
	     percent = progressBarNextLimit;
	     progressBar.setValue( percent );

             progressBarNextLimit = progressBarInterval + progressBarNextLimit;
             if( progressBarNextLimit > 99 )   progressBarNextLimit = 99;
             System.out.println("Next Progress Bar Limit = " + progressBarNextLimit );
	}


    private static boolean InstallDMI()
    {

	    // DMI counts as installed when the 'Type' value can be read.

        OMARegistry reg = new OMARegistry( 4,  
                   	  		"SOFTWARE\\Intel\\DMI 2.0 SDK\\Current Version\\Service Provider\\Remoting\\DCE RPC", 
					                	null
                         );

        // DMI counts as installed when the Type value can be read; any exception leaves dmiMissing
        // true.
        boolean dmiMissing = true;

        try 
        {
				reg.getStringValue( "Type" );
                dmiMissing = false;

                System.out.println("DMI is already installed. Setup will NOT install DMI.");
                   
        }
        catch (Exception x)
        { 
            System.out.println("DMI is not installed. Setup will install DMI." ); 
        }

        if ( dmiMissing == true)
        {
			// Two installers run in turn, isscript.msi through msiexec without UI and then DMI
			// setup silently, each waited on and followed by a five second pause.
			appRun( new String[] { 
								  "msiexec.exe", "/i", Prirato.PriratoCD + "\\common\\dmi\\isscript.msi", 
								  "/qn" 
							     }, 
					true,true
				  ); 
			appWatch(5);
			appRun( new String[] { 
								 Prirato.PriratoCD + "\\common\\dmi\\setup.exe", "/s","/v/qn"
							     }, 
					true,true
				  ); 
                        appWatch(5);
        }	

        // True when the installers were started because DMI was missing.
        return dmiMissing;
    }

    public static void RemoveAllTemporaryFiles()
    {
	AuUtility utility = new AuUtility();
	// This group is skipped on Linux and kept in debug mode so the .iss and log files can be
	// inspected.
	if( ( ! Prirato.isLinux() ) && ( ! Prirato.PriratoDebug ) )
        {    
        	utility.delete(sTempDir + "setup.sil");
         	utility.delete(sTempDir + "setup.iss");
         	utility.delete(sTempDir +  "amsetup.iss" );
        	utility.delete(sTempDir +  "drac2_mn_setup.iss" );
        	utility.delete(sTempDir +  "drac2_ms_setup.iss" );
        	utility.delete(sTempDir +  "drac3_mn_setup.iss" );
			utility.delete(sTempDir +  "drac3_vnc_setup.iss" );
			utility.delete(sTempDir +  "adaptecCIO_mn_setup.iss" );
      	utility.delete(sTempDir +  "lsi_mn_setup.iss" );	
      	utility.delete(sTempDir +  "brcm_agent_setup.iss" );
        utility.delete(sTempDir +  "lsi_ms_setup.iss" );
        utility.delete(sTempDir +  "cio_ms_setup.iss" );
        utility.delete(sTempDir +  "consetup.iss" );
		utility.delete(sTempDir +  "drac3_ms_setup.iss" );
        utility.delete(sTempDir +  "setup.log" );
        utility.delete(sTempDir +  "node.txt" );
        utility.delete(sTempDir +  "station.txt" );
        utility.delete(Prirato.SystemDrive + "\\sysinfo.txt");
	utility.delete(sTempDir +  "omclean_brcm.log" );
	utility.delete(sTempDir +  "omclean_am.log" );
	utility.delete(sTempDir +  "bmcsetup.iss" );
	utility.delete(sTempDir +  "ita.flag" );
    }

	// The dependency file and every flag file are always deleted, their names built from each
	// application's label, which needs the Prirato application objects to exist.
	utility.delete(sTempDir +  "omdepchk.db" );	
	utility.delete(sTempDir + Prirato.nodeOMA_Instance.label + ".flag");	
	utility.delete(sTempDir + Prirato.nodeOMA_Instance.JRE_Node.label + ".flag");
	utility.delete(sTempDir + Prirato.nodeOMA_Instance.IWS_Node.label + ".flag");
	utility.delete(sTempDir + Prirato.nodeUninstall_Instance.label+ ".flag");
	utility.delete(sTempDir + Prirato.nodeOMA_Instance.OMHIP_Node.label+ ".flag");	
	utility.delete(sTempDir + Prirato.nodeLocalUpdate_Instance.label+ ".flag");	
	utility.delete(sTempDir + Prirato.nodeIntelOMA_Instance.label+ ".flag");	
	utility.delete(sTempDir + Prirato.nodeBroadcomOMA_Instance.label+ ".flag");	
	utility.delete(sTempDir + Prirato.stationOld_Instance.label + ".flag");	
	utility.delete(sTempDir + Prirato.nodeOMA_Instance.OMDRSC3_Node.label + ".flag");
	utility.delete(sTempDir + Prirato.nodeOMA_Instance.OMDRSC4_Node.label + ".flag");	
	utility.delete(sTempDir + Prirato.auNetstartStation.auKickstart.label + ".flag");	
	utility.delete(sTempDir + Prirato.auNetstartStation.auNetstartUI.label + ".flag");	
	utility.delete(sTempDir + Prirato.nodeOMA_Instance.OMTOOLS_Node.label + ".flag");	
        utility.delete(sTempDir + Prirato.nodeOMSS_Instance.label+ ".flag");
        utility.delete(sTempDir + Prirato.nodeMarble_Instance.label+ ".flag");
	utility.delete(sTempDir + Prirato.nodeOMA_Instance.OMAM_Node.label+ ".flag");
    utility.delete(sTempDir + "OMKS.flag");
    utility.delete(sTempDir + "OMNSUI.flag");
    }

}
