/*
 * Runs the whole uninstall. The constructor builds a status page with one disabled checkbox for
 * each installed component selected for removal, counts those rows and starts a worker thread,
 * whose run method calls runJavaUninstall. runJavaUninstall visits the components in a fixed
 * order; for each one it stops SNMP where needed, runs the removal (OMclean.exe, rpm, msiexec or
 * the component object's own unInstall), waits or polls a file, deletes its install-database rows,
 * then ticks its checkbox and advances the bar. All state is static and shared by the helpers:
 * Prirato, the checkboxes, the progress fields and unInstalledAnApp. Prirato must therefore be
 * set, and unless noGUI is true the widgets must exist, before runJavaUninstall starts; the
 * constructor does both. Afterwards, temp logs, the install folder, the database files and
 * registry keys are cleaned up, depending on whether anything was removed and whether everything
 * is being uninstalled.
 */
package prirato.uninstall;

import prirato.applications.Ihv_Node;
import prirato.applications.Ihv_Station;
import prirato.gui.setupPage1;
import prirato.install.setupStatus;
import prirato.main.setupClass;
import prirato.utility.AuExit;
import prirato.utility.AuProgressBar;
import prirato.utility.AuRegistry;
import prirato.utility.AuUtility;
import prirato.utility.Debug;
import prirato.utility.OminstalLog;
import prirato.utility.StopSNMP;
import prirato.utility.setupJni;

import dcominst.tools.OMDBJIntf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import tools.install.engines.OMAInstallUtils;

/**
 * Runnable so the constructor can pass the page itself to a thread named Uninstall. The page only
 * shows progress, because every navigation button is disabled or hidden before the thread starts.
 */
public class uninstallStatus extends setupPage1 implements Runnable {

    /**
     * Start time shared by appWatchWait and appWatchWaitLinux. Each of them resets it on entry, so
     * a second call overwrites the first one's value; appWatch uses its own local variable
     * instead.
     */
    private static long startTime;
    private static JLabel statusinfo;
    /**
     * Public and static so other classes can reach it. Every write in this class is skipped when
     * noGUI is true, because the bar may never have been built in that case.
     */
    public static AuProgressBar progressBar;
    /**
     * Each component group gets one display-only checkbox. They are static so that the static
     * runJavaUninstall can grey them out and tick them.
     */
    private static JCheckBox Chk_OpenManage;
    private static JCheckBox Chk_ArrayManager;
    private static JCheckBox Chk_Diags;
    private static JCheckBox Chk_LU;
    private static JCheckBox Chk_IntelOMA;
    private static JCheckBox Chk_BrcmOMA;
    private static JCheckBox Chk_Remote;
    private static JCheckBox Chk_Remote4;
    private static JCheckBox Chk_RemoteStation3;
    private static JCheckBox Chk_RemoteStation4;
    private static JCheckBox Chk_NetstartNode;
    private static JCheckBox Chk_NetstartStation;
    private static JCheckBox Chk_Agents;
    private static JCheckBox Chk_Consoles;
    private static JCheckBox Chk_Drac2;
    private static JCheckBox Chk_BMC;
    private static JCheckBox Chk_ADPlugin;
    /**
     * The first row the constructor added, or null when it added none.
     */
    private static JCheckBox firstCheckBoxInLeftColumn = null;
    /**
     * The number of component rows the constructor added. It sets progressBarInterval, and when it
     * is zero in an interactive run, run exits at once.
     */
    private static int numberOfAppsInLeftColumn;
    /**
     * The highest value the one-percent ticks in the wait helpers may reach before the current
     * component finishes. setProgressBar jumps the bar to this value and then moves the limit one
     * interval further, never above 99.
     */
    private static int progressBarNextLimit;
    /**
     * Each component's share of the bar in percent: 100 divided by the row count using integer
     * division, or 99 when there is at most one row.
     */
    private static int progressBarInterval;
    /**
     * Current bar value in percent, written by setProgressBar and the three wait helpers. It stays
     * at 99 or below; only appWatchfinal puts 100 on the bar, and it does so without changing this
     * field.
     */
    private static int percent;
    /**
     * Milliseconds of waiting per one-percent tick in appWatch. appWatchWait and appWatchWaitLinux
     * double it, so a tick there needs twice as long.
     */
    public static int progressBarAdj = 1192;
    /**
     * When true, no Swing component is touched. Checkbox, label and progress updates are all
     * skipped, and snmpstop shows no dialog.
     */
    public static boolean noGUI = false;
    /**
     * Setup context read by every static method here. The constructor sets it, so runJavaUninstall
     * relies on it being set before the worker runs.
     */
    public static setupClass Prirato = null;
    /**
     * Set to true by each component block in runJavaUninstall that runs. run and the cleanup at
     * the end of runJavaUninstall use it to choose between reboot, error dialog and temp-file
     * cleanup.
     */
    public static boolean unInstalledAnApp = false;
    static setupJni PriratoJNI;

    /**
     * The worker thread that runs run(). It is created and started as the constructor's last step.
     */
    public Thread mythread;
    public Thread GUIThread;

    private JSplitPane splitPane;


    /**
     * Builds the page and immediately starts the uninstall. It disables the top buttons and hides
     * Back, Next, Cancel and the left pane, so the wizard cannot be left mid-run. It then adds a
     * row for each installed and selected component and derives the size of each progress slice
     * from the row count.
     */
    public uninstallStatus(setupClass sc) {
        super(sc);
        Prirato = sc;
        percent = 0;
        // With winClose detached, closing the frame no longer goes through that listener while the
        // uninstall runs.
        Prirato.priratoFrame.removeWindowListener(Prirato.priratoFrame.winClose);
        numberOfAppsInLeftColumn = 0;

        TopCenter_Setup.setEnabled(false);
        TopCenter_Qig.setEnabled(false);
        TopCenter_Info.setEnabled(false);
        TopCenter_Exit.setEnabled(false);
        BottomCenter_Back.setVisible(false);
        BottomCenter_Next.setVisible(false);
        BottomCenter_Cancel.setVisible(false);
        Left.setVisible(false);

        // The bold Arial heading is skipped on Linux and for the zh and ja languages, which keep
        // the default font.
        if (!sc.isLinux()) {
            if (!sc.Autrylang.equalsIgnoreCase("zh") && !sc.Autrylang.equalsIgnoreCase("ja")) {
                CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
            }
        }
        CenterTop_Welcome.setText(getString("rbs_uninbtn"));

        JPanel leftPanel, rightPanel;
        Container topPanel = new JPanel();
        leftPanel = new JPanel();
        rightPanel = new JPanel();
        JPanel statusPanel = new JPanel();
        splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, leftPanel, rightPanel);

        topPanel.setLayout(new BorderLayout());
        // GridLayout with 12 rows and 0 columns fixes the row count and adds columns as needed.
        // The blank label plus up to 11 checkboxes fit in one column, and any more wrap into a
        // further column.
        leftPanel.setLayout(new GridLayout(12, 0));
        rightPanel.setLayout(new GridLayout(3, 0));
        // A divider at 310 pixels gives the checkbox list the left part of the split pane and the
        // status panel the rest.
        splitPane.setDividerLocation(310);

        rightPanel.setBackground(Color.white);
        statusPanel.setLayout(new GridLayout(3, 0));
        JLabel blankLabel = new JLabel("");

        statusinfo = new JLabel(" ");
        // The HTML markup in the text makes Swing render the label bold and blue.
        statusinfo.setText("<html><strong><font color=blue>  " + getString("rbs_statusuninstall"));
        progressBar = new AuProgressBar(sc, 0, 100);
        progressBar.setValue(0);
        progressBar.setStringPainted(true);

        Chk_OpenManage = new JCheckBox(getString("rbs_Open"));
        // Each checkbox is disabled so it only displays state; runJavaUninstall ticks it with
        // setSelected once its component is done.
        Chk_OpenManage.setEnabled(false);

        // The array-manager label depends on which storage component is being removed.
        // nodeOMSS_Instance is tested first, then nodeMarble_Instance, and otherwise a generic
        // string is used.
        if (sc.nodeOMSS_Instance.isInstalled() && sc.nodeOMSS_Instance.isUninstallSelected()) {
            Chk_ArrayManager = new JCheckBox(getString("rbs_checkboxArray"));
        } else if (sc.nodeMarble_Instance.isInstalled() && sc.nodeMarble_Instance.isUninstallSelected()) {
            Chk_ArrayManager = new JCheckBox(getString("rbs_radiobuttonArray"));
        } else {
            Chk_ArrayManager = new JCheckBox(getString("rbs_autrymgmtstchk_am"));
        }
        Chk_ArrayManager.setEnabled(false);

        Chk_Diags = new JCheckBox(getString("rbs_statusold"));
        Chk_Diags.setEnabled(false);

        Chk_LU = new JCheckBox(getString("rbs_treemgmtLocal"));
        Chk_LU.setEnabled(false);

        Chk_IntelOMA = new JCheckBox(getString("rbs_treeinteloma"));
        Chk_IntelOMA.setEnabled(false);

        Chk_BrcmOMA = new JCheckBox(getString("rbs_treebroadcomoma"));
        Chk_BrcmOMA.setEnabled(false);

        Chk_Remote = new JCheckBox(getString("rbs_checkboxRemote"));
        Chk_Remote.setEnabled(false);

        Chk_Remote4 = new JCheckBox(getString("rbs_checkboxRemote4"));
        Chk_Remote4.setEnabled(false);

        Chk_RemoteStation3 = new JCheckBox(getString("rbs_autrymgmtstchk_drac3"));
        Chk_RemoteStation3.setEnabled(false);

        Chk_RemoteStation4 = new JCheckBox(getString("rbs_autrymgmtstchk_drac4"));
        Chk_RemoteStation4.setEnabled(false);

        Chk_NetstartNode = new JCheckBox(getString("rbs_treemnodenet"));
        Chk_NetstartNode.setEnabled(false);

        Chk_NetstartStation = new JCheckBox(getString("rbs_treemgmtnet"));
        Chk_NetstartStation.setEnabled(false);

        Chk_Agents = new JCheckBox(getString("rbs_statusdisney"));
        Chk_Agents.setEnabled(false);

        Chk_Consoles = new JCheckBox(getString("rbs_statussinatra"));
        Chk_Consoles.setEnabled(false);

        Chk_Drac2 = new JCheckBox(getString("rbs_statusdrac"));
        Chk_Drac2.setEnabled(false);

        Chk_BMC = new JCheckBox(getString("rbs_bmcconsole"));
        Chk_BMC.setEnabled(false);

        Chk_ADPlugin = new JCheckBox(getString("rbs_checkboxADPlugin"));
        Chk_ADPlugin.setEnabled(false);

        blankLabel.setBackground(Color.white);
        blankLabel.setForeground(Color.white);
        Chk_OpenManage.setBackground(Color.white);
        Chk_OpenManage.setForeground(Color.black);
        Chk_ArrayManager.setBackground(Color.white);
        Chk_ArrayManager.setForeground(Color.black);
        Chk_Diags.setBackground(Color.white);
        Chk_Diags.setForeground(Color.black);
        Chk_LU.setBackground(Color.white);
        Chk_LU.setForeground(Color.black);
        Chk_IntelOMA.setBackground(Color.white);
        Chk_IntelOMA.setForeground(Color.black);
        Chk_BrcmOMA.setBackground(Color.white);
        Chk_BrcmOMA.setForeground(Color.black);
        Chk_Remote.setBackground(Color.white);
        Chk_Remote.setForeground(Color.black);
        Chk_Remote4.setBackground(Color.white);
        Chk_Remote4.setForeground(Color.black);
        Chk_RemoteStation3.setBackground(Color.white);
        Chk_RemoteStation3.setForeground(Color.black);
        Chk_RemoteStation4.setBackground(Color.white);
        Chk_RemoteStation4.setForeground(Color.black);
        Chk_NetstartStation.setBackground(Color.white);
        Chk_NetstartStation.setForeground(Color.black);
        Chk_NetstartNode.setBackground(Color.white);
        Chk_NetstartNode.setForeground(Color.black);
        Chk_Agents.setBackground(Color.white);
        Chk_Agents.setForeground(Color.black);
        Chk_Consoles.setBackground(Color.white);
        Chk_Consoles.setForeground(Color.black);
        Chk_Drac2.setBackground(Color.white);
        Chk_Drac2.setForeground(Color.black);
        Chk_BMC.setBackground(Color.white);
        Chk_BMC.setForeground(Color.black);
        Chk_ADPlugin.setBackground(Color.white);
        Chk_ADPlugin.setForeground(Color.black);
        leftPanel.setBorder(BorderFactory.createLineBorder(Color.darkGray, 2));
        leftPanel.setBackground(Color.white);
        leftPanel.setForeground(Color.white);
        statusinfo.setBorder(BorderFactory.createRaisedBevelBorder());
        rightPanel.setBackground(Color.white);
        rightPanel.setForeground(Color.white);
        statusinfo.setBackground(Color.black);
        statusinfo.setForeground(Color.blue);
        Center.setBackground(Color.white);
        Center.setForeground(Color.white);

        statusPanel.setBackground(Color.white);

        // The blank label takes the first grid row. It counts toward the 12 rows but not toward
        // numberOfAppsInLeftColumn.
        leftPanel.add(blankLabel);

        // Reset here because the field is static and could still hold a checkbox from an earlier
        // page.
        firstCheckBoxInLeftColumn = null;

		// Each block below adds a row only when its component is both installed and selected for
		// removal, and each added row raises the count used for the progress slices. The tests
		// match those in runJavaUninstall, except that there the Marble and
		// stationADPlugin_Instance blocks also require a system other than Linux. A single Agents
		// row covers all three Ihv_Node agents.
		if ( Ihv_Node.intelAgent.isInstalled() && Ihv_Node.intelAgent.isUninstallSelected() ||
            Ihv_Node.brcmAgent.isInstalled() && Ihv_Node.brcmAgent.isUninstallSelected() ||
			Ihv_Node.lsiCI.isInstalled() && Ihv_Node.lsiCI.isUninstallSelected()) {
				numberOfAppsInLeftColumn++;
				leftPanel.add(Chk_Agents);
				if (firstCheckBoxInLeftColumn == null)
					firstCheckBoxInLeftColumn = Chk_Agents;
		}

        if (Ihv_Station.lsiDmiBrowser.isInstalled() && Ihv_Station.lsiDmiBrowser.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftPanel.add(Chk_Consoles);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_Consoles;
        }

        if (sc.stationBMCConsole_Instance.isInstalled() && sc.stationBMCConsole_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftPanel.add(Chk_BMC);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_BMC;
        }

        // One Chk_Drac2 row stands for the node piece, the station piece or both.
        if ((sc.nodeDrac_Instance.isInstalled() && sc.nodeDrac_Instance.isUninstallSelected()) ||
                (sc.stationDrac_Instance.isInstalled() && sc.stationDrac_Instance.isUninstallSelected())) {
            numberOfAppsInLeftColumn++;
            leftPanel.add(Chk_Drac2);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_Drac2;
        }

        if (sc.nodeDrac3_Instance.isInstalled() && sc.nodeDrac3_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftPanel.add(Chk_Remote);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_Remote;
        }

        if (sc.nodeDrac4_Instance.isInstalled() && sc.nodeDrac4_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftPanel.add(Chk_Remote4);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_Remote4;
        }
        if (sc.stationDrac3_Instance.isInstalled() && sc.stationDrac3_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftPanel.add(Chk_RemoteStation3);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_RemoteStation3;
        }
        if (sc.stationDrac4_Instance.isInstalled() && sc.stationDrac4_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftPanel.add(Chk_RemoteStation4);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_RemoteStation4;
        }
        if (sc.stationOld_Instance.isInstalled() && sc.stationOld_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftPanel.add(Chk_Diags);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_Diags;
        }
        if (sc.nodeLocalUpdate_Instance.isInstalled() && sc.nodeLocalUpdate_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftPanel.add(Chk_LU);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_LU;
        }

        if (sc.nodeIntelOMA_Instance.isInstalled() && sc.nodeIntelOMA_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftPanel.add(Chk_IntelOMA);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_IntelOMA;
        }
        if (sc.nodeBroadcomOMA_Instance.isInstalled() && sc.nodeBroadcomOMA_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftPanel.add(Chk_BrcmOMA);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_BrcmOMA;
        }

        if (sc.nodeOMSS_Instance.isInstalled() && sc.nodeOMSS_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftPanel.add(Chk_ArrayManager);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_ArrayManager;
        }
        if (sc.auNetstartStation.isInstalled() && sc.auNetstartStation.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftPanel.add(Chk_NetstartStation);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_NetstartStation;
        }
        if (sc.auNetstartNode.isInstalled() && sc.auNetstartNode.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftPanel.add(Chk_NetstartNode);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_NetstartNode;
        }
        // Presence is tested on nodeDisney_Instance but the selection on nodeOMA_Instance, the
        // same way the matching block in runJavaUninstall tests them.
        if (sc.nodeDisney_Instance.isInstalled() && sc.nodeOMA_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftPanel.add(Chk_OpenManage);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_OpenManage;
        }

        if ((sc.nodeMarble_Instance.isInstalled() && sc.nodeMarble_Instance.isUninstallSelected()) ||
                (sc.stationMarble_Instance.isInstalled() && sc.stationMarble_Instance.isUninstallSelected())) {
            numberOfAppsInLeftColumn++;
            leftPanel.add(Chk_ArrayManager);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_ArrayManager;
        }

        if (sc.stationADPlugin_Instance.isInstalled() && sc.stationADPlugin_Instance.isUninstallSelected()) {
            numberOfAppsInLeftColumn++;
            leftPanel.add(Chk_ADPlugin);
            if (firstCheckBoxInLeftColumn == null)
                firstCheckBoxInLeftColumn = Chk_ADPlugin;
        }

        // Example: 3 rows give 100/3 = 33, so the limits run 33, 66, 99. One row, or none, gives
        // 99, which leaves the last step to appWatchfinal.
        if (numberOfAppsInLeftColumn > 1)
            progressBarInterval = 100 / numberOfAppsInLeftColumn; //FOR percentages--compatible with GUI
        else
            progressBarInterval = 99; //FOR percentages--compatible with GUI
        // The first slice ends at one interval. setProgressBar moves the limit forward after each
        // component.
        progressBarNextLimit = progressBarInterval;
        System.out.println("Number of Apps In Left Column = " + numberOfAppsInLeftColumn);
        System.out.println("Progress Bar Interval = " + progressBarInterval);
        System.out.println("Progress Bar Next Limit = " + progressBarNextLimit);

        rightPanel.add(new JLabel(""));
        statusPanel.add(statusinfo);

        statusPanel.add(new JLabel(""));
        statusPanel.add(progressBar);

        rightPanel.add(statusPanel);
        topPanel.add(splitPane);

        Center.add(topPanel, "Center");

        // Started last, once Prirato, the checkboxes and progressBar all exist, because the worker
        // reaches them through the static fields.
        mythread = new Thread(this, "Uninstall");
        mythread.start();
    }

    //' Methods
    private static void setProgressBar() {
        // Called once per finished component. It snaps the bar to the slice limit even if the wait
        // ticks fell short, then opens the next slice. With an interval of 33: the bar goes to 33
        // and the limit to 66, then 66 with limit 99, then 99 with the limit held at 99.
        percent = progressBarNextLimit;
        if (!noGUI)
            progressBar.setValue(percent);
        progressBarNextLimit = progressBarInterval + progressBarNextLimit;
        // Capped at 99 so the bar never shows completion before appWatchfinal sets 100. With an
        // interval of 30 the limits go 30, 60, 90, and then 120 is cut back to 99.
        if (progressBarNextLimit > 99) {
            progressBarNextLimit = 99; //FOR percentages--compatible with GUI
        }
        System.out.println("Next Progress Bar Limit = " + progressBarNextLimit);

    }


    /**
     * Creates a new OMDBJIntf for each call and asks it to delete every install-database entry for
     * AppId. Any exception is printed and swallowed, so a database failure never stops the
     * remaining uninstall steps.
     */
    public static void RemoveEntryFromDB(int AppId) {
 		try {
			new OMDBJIntf().AuOMDBInstallDeleteAll(AppId);
        }
        catch (Exception e) {
            System.out.println("Exception occurred while communicating with the DB interface. " + e.getMessage());
        }
    }


    /**
     * Worker body. It exits at once when nothing was selected in an interactive run. Otherwise it
     * removes everything, then either ends the process (unattended runs) or moves the wizard to
     * the reboot page.
     */
    public void run() {
        if (numberOfAppsInLeftColumn == 0 && !Prirato.UnattendUninstall)
        {
             AuExit.exit(0);
        }

        // Blocks this thread until every selected component has been handled and cleanup has
        // finished.
        runJavaUninstall();
        if (Prirato.UnattendUninstall) {
            // The log file is closed and setupStatus.Prirato is set first, so setupStatus has the
            // setup context when rebootSystem runs.
            if (Prirato.b_autoReboot && unInstalledAnApp == true) {
                OminstalLog.CloseFile();
                setupStatus.Prirato = Prirato;
                setupStatus.rebootSystem();
            }

            // Unattended runs still show this dialog before exiting when nothing was removed. Its
            // options array holds a single OK button.
            if (unInstalledAnApp == false) {
                OminstalLog.write("Setup was unable to uninstall any applications on this system.");
                System.out.println("Setup was unable to uninstall any applications on this system.");

                Object[] options = {getString("rbs_ok")};

                JOptionPane.showOptionDialog(Prirato.priratoFrame, "Setup was unable to uninstall any applications on this system.",
                        getString("rbs_application"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.ERROR_MESSAGE,
                        null,
                        options,
                        options[0]);
            }

             // An unattended run that gets this far always ends the process with code 0, whatever
             // was removed.
             AuExit.exit(0);
        } else
            Prirato.Page(setupClass.PAGE_REBOOT);

    }

    /**
     * Fixed wait used after unInstall calls whose completion is not polled. It sleeps in
     * one-second steps for timeOut seconds and adds one percent each time another incPercentage
     * milliseconds have passed. With timeOut 20 and 1192, the first tick comes after the second
     * sleep and there are roughly 17 ticks in all, unless the slice limit stops them sooner.
     */
    public static void appWatch(int timeOut, int incPercentage) {
        System.out.println("setupStatus inside appwatch(int) timeOut = " + timeOut);
        int i = 1;
        long startTime = System.currentTimeMillis();
        while (true) {
            try {
                Thread.sleep(1000);
                System.out.println("not ready");

                // At most one tick happens per one-second pass, so ticks that fall behind schedule
                // are spread over later passes rather than added together.
                if ((System.currentTimeMillis() - startTime) >= (i * incPercentage)) {
                    //Increment the progress bar by 1 after each interval
                    percent++;  //FOR percentages--compatible with GUI
                    // Ticks stop at progressBarNextLimit, so a long wait cannot push the bar into
                    // the next component's slice, and they never go above 99.
                    if (percent > progressBarNextLimit)
                        percent = progressBarNextLimit; //FOR percentages--compatible with GUI
                    if (percent > 99)
                        percent = 99; //FOR percentages--compatible with GUI
                    if (!noGUI)
                        progressBar.setValue(percent);
                    i++;
                }
            } catch (InterruptedException e) {
                // An interrupt only cuts the current sleep short; the loop keeps running until the
                // timeout.
                System.out.println("Exception in appWatch(int)" + e);
            }

            // The timeout is checked after each pass, so the wait lasts at least one second even
            // when timeOut is 0.
            if ((System.currentTimeMillis() - startTime) >= (timeOut * 1000))
                break;
        }
        System.out.println("ready");
    }

    /**
     * Waits while inputfile still holds a line starting with label, ticking the bar every 2 ×
     * incprogressbar milliseconds, and gives up after timeout seconds. Unlike appWatchWait, it
     * neither pauses nor deletes the file when the wait ends.
     */
    private static void appWatchWaitLinux(int timeout, String inputfile, String label, int incprogressbar) {
        System.out.println("Appwatchwait: timeout: " + timeout + "\tfile: " + inputfile + "\tlabel: " + label);

        startTime = System.currentTimeMillis();

        int iterator = 1;

        // The test is the opposite of appWatchWait's: the wait ends when the label has gone from
        // the file or the file does not exist.
        while (!DataBaseIsClean(inputfile, label)) {
            try {
                Thread.sleep(1000);

                // Doubling incprogressbar halves the tick rate compared with appWatch; with 1192,
                // a tick needs about 2.4 seconds of waiting.
                if ((System.currentTimeMillis() - startTime) >= (2 * iterator * incprogressbar)) {
                    //Increment the progress bar by 1 after each interval
                    percent++;  //FOR percentages--compatible with GUI
                    if (percent > progressBarNextLimit)
                        percent = progressBarNextLimit; //FOR percentages--compatible with GUI
                    if (percent > 99)
                        percent = 99;  //FOR percentages--compatible with GUI
                    if (!noGUI)
                        progressBar.setValue(percent);
                    iterator++;
                }
            } catch (InterruptedException e) {
                System.out.println("Exception in appWatchWaith()");
            }
            if (System.currentTimeMillis() - startTime >= (timeout * 1000))
                break;
        }
    }


    /**
     * Returns true when inputfile does not exist, or when no trimmed line starts with label
     * (ignoring case). Returns false when a matching line is found or reading throws an
     * IOException.
     */
    private static boolean DataBaseIsClean(String inputfile, String label) {
        File inFile = null;
        RandomAccessFile randomFile;

        try {
            inFile = new File(inputfile);
            if (!inFile.exists()) {
                System.out.println(" ready..");
                return true;
            }
            randomFile = new RandomAccessFile(inFile, "r");
            String line = null;
            while (true) {
                // The loop stops at end of file or at the first matching line, so afterwards line
                // is null exactly when no match was found.
                if ((line = randomFile.readLine()) == null) {
                    break;
                }
                // regionMatches with ignoreCase true compares only the first label.length()
                // characters, which makes this a case-insensitive prefix test. A trimmed line
                // shorter than the label never matches.
                if ((line.trim().regionMatches(true, 0, label, 0, label.length()))) {
                    break;
                }
            }
            randomFile.close();
            if (line == null) {
                System.out.println(" ready..");
                return true;
            } else {
                System.out.println(" not ready..");
                return false;
            }
        } catch (IOException e) {
            System.out.println(" IOException in DataBaseIsClean() method " + e);
        }
        // After an IOException the file counts as still holding the label, so the caller keeps
        // waiting until its timeout.
        System.out.println(" not ready..");
        return false;
    }

    /**
     * Polls inputfile once a second for a line starting with label, for up to timeout seconds,
     * ticking the bar meanwhile. When the label is found it waits 5 more seconds, deletes
     * inputfile and returns early; if the timeout passes first, the file is left in place. With a
     * timeout of 200, the auNetstartStation removal can hold the thread for more than three
     * minutes.
     */
    private static void appWatchWait(int timeout, String inputfile, String label, int incprogressbar) {
        System.out.println("uninstallStatus.java: Appwatchwait(): timeout: " + timeout + "\tfile: " + inputfile + "\tlabel: " + label);

        startTime = System.currentTimeMillis();
        int iterator = 1;

        do {
            // once the label shows up, give the process time to finish and remove the file
            if (isProcessReady(inputfile, label)) {
                try {
                    Thread.sleep(5000);
                    // Deleting the file means a later call watching the same path cannot match the
                    // old label.
                    DeleteFile(inputfile);
                }
                catch (InterruptedException e)
                {
                    System.out.println("uninstallStatus.java: appWatchWait() : InterruptedException 2");
                }
                return;
            }
            try {
                Thread.sleep(1000);
                if ((System.currentTimeMillis() - startTime) >= (2 * iterator * incprogressbar)) {
                    //Increment the progress bar by 1 after each interval
                    percent++;  //FOR percentages--compatible with GUI
                    if (percent > progressBarNextLimit)
                        percent = progressBarNextLimit; //FOR percentages--compatible with GUI
                    if (percent > 99)
                        percent = 99;  //FOR percentages--compatible with GUI
                    if (!noGUI)
                        progressBar.setValue(percent);
                    iterator++;
                }
            } catch (InterruptedException e) {
                System.out.println("uninstallStatus.java: appWatchWait() : InterruptedException 1");
            }
        } while (System.currentTimeMillis() - startTime < (timeout * 1000));
    }

    /**
     * Last step of runJavaUninstall. It shows 100 on the bar whatever percent holds, then pauses
     * one second so the full bar is visible before run changes page or exits.
     */
    private static void appWatchfinal() {
        try {
            if (!noGUI)
                progressBar.setValue(100);
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            System.out.println("The Exception" + e);
        }
    }

    private static void DeleteFile(String inputfile) {
        File inFile = new File(inputfile);
        // Deletes only when the file exists. If File.delete fails, nothing is reported.
        if (inFile.exists()) {
            System.out.println("Delete on exit");
            inFile.delete();
        }
    }


    /**
     * Case-insensitive prefix test like DataBaseIsClean, but here a missing file means not ready,
     * and each line is first reduced to its printable ASCII characters. RandomAccessFile.readLine
     * turns each byte into one char, so a log written with two bytes per character reads as E, 0,
     * N, 0, D, 0 and becomes END after filtering, which lets the label END TIME match.
     */
    private static boolean isProcessReady(String inputfile, String label) {
        System.out.println("isProcessReady() inputfile = " + inputfile + " Label = " + label);
        File inFile = null;
        RandomAccessFile randomFile;

        try {
            inFile = new File(inputfile);
            if (!inFile.exists()) {
                System.out.println("File " + inputfile + " does not exist yet! ");
                return false;
            }

            randomFile = new RandomAccessFile(inFile, "r");
            System.out.println("File " + inputfile + " opened successfully! ");

            String line = null;
            while ((line = randomFile.readLine()) != null) {
                //remove junk characters from line but leave spaces
                line = line.trim();

                // tempArray keeps the line's original length, and the slots after count stay as
                // NUL characters. They do not affect the prefix test as long as the filtered text
                // is at least as long as the label.
                char[] tempArray = new char[line.length()];
                int count = 0;

                for (int j = 0; j < line.length(); j++) {
                    // Keeps character codes 32 through 126, the printable ASCII range. Tabs, NULs
                    // and any byte above 126 are dropped.
                    if (line.charAt(j) >= 32 && line.charAt(j) <= 126) {
                        tempArray[count] = line.charAt(j);
                        count++;
                    }
                }


                if ((new String(tempArray).regionMatches(true, 0, label, 0, label.length()))) {
                    // The file is closed before returning because on Windows an open handle would
                    // block the DeleteFile that appWatchWait issues next.
                    randomFile.close();
                    System.out.println(" ready..");
                    return true;
                }
            }
            randomFile.close();
            System.out.println(" Not ready..");
            return false;
        }
        catch (IOException e) {
            System.out.println("uninstallStatus.isProcessReady(): IOException: " + e);
        }
        System.out.println(" Not ready..");
        return false;
    }

    /**
     * Removes each installed component selected for removal, one block per component in a fixed
     * order, then cleans up. Every block follows the same pattern: grey the checkbox and, in
     * unattended runs, name the component in labelUnattend; stop SNMP where needed; run the
     * removal; wait or poll; delete database rows; then tick the checkbox, advance the bar and set
     * unInstalledAnApp. Failures inside a block are only printed, so later blocks still run; the
     * exception is a failed SNMP stop, which ends the process.
     */
    public static void runJavaUninstall() {
        OMAInstallUtils utils = new OMAInstallUtils();
        
        try
        {
            // A failure to stop this service is only printed; the uninstall goes ahead either way.
            utils.stopIWSService();
            System.out.println("Secure Port Service stopped successfully.");
        }
        catch( Exception exp )
        {
            System.out.println("Unable to stop the Secure Port Service");
        }
        
        AuUtility utility = new AuUtility();
        // tmpDir ends with a separator, so log file names are appended to it directly.
        String tmpDir = Prirato.SystemDrive + "\\temp\\";

        if (Prirato.isLinux()) {
            tmpDir = "/var/log/";
        }

        if (!Prirato.isLinux()) PriratoJNI = new setupJni();

        // Lower-cased install path, passed to CleanupOMFolder when everything is being removed.
        String PriratoFullPath = Prirato.PriratoDrive + Prirato.PriratoPath;
        PriratoFullPath = PriratoFullPath.toLowerCase();

		// Uninstall IHV agents first
        if ((Ihv_Node.intelAgent.isInstalled() && Ihv_Node.intelAgent.isUninstallSelected()) ||
		    (Ihv_Node.brcmAgent.isInstalled() && Ihv_Node.brcmAgent.isUninstallSelected()) ||
			(Ihv_Node.lsiCI.isInstalled() && Ihv_Node.lsiCI.isUninstallSelected())) {
            // The three agents share one checkbox and one progress slice, so the bar advances once
            // however many of them are removed.
            if (!noGUI) {
                Chk_Agents.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText(getStatusString(Prirato.getString("rbs_statusdisney")));
            }

            System.out.println("Uninstalling IHV Agents");
            if (Ihv_Node.intelAgent.isInstalled() && Ihv_Node.intelAgent.isUninstallSelected())
            {
                // snmpstop runs before each OMclean.exe call. If the service cannot be stopped, it
                // ends the whole process with code 99.
                snmpstop();
                // waitForFinish true blocks this thread until OMclean.exe exits. The ini and log
                // arguments carry their own quotation marks inside the strings.
                appRun(new String[]{"OMClean\\OMclean.exe", "/s", "/o", "/f\"omclean_intel.ini\"", "/l\"" + tmpDir + "omclean_intel.log\""}, true, true);
                OminstalLog.write("Finished Uninstalling Intel Agent.");
                System.out.println("Finished Uninstalling Intel Agent.");
            }

            if (Ihv_Node.brcmAgent.isInstalled() && Ihv_Node.brcmAgent.isUninstallSelected())
            {
                snmpstop();
                appRun(new String[]{"OMClean\\OMclean.exe", "/s", "/o", "/f\"omclean_brcm.ini\"", "/l\"" + tmpDir + "omclean_brcm.log\""}, true, true);
                OminstalLog.write("Finished Uninstalling Broadcom Agent.");
                System.out.println("Finished Uninstalling Broadcom Agent.");
            }

            if (Ihv_Node.lsiCI.isInstalled() && Ihv_Node.lsiCI.isUninstallSelected())
            {
                snmpstop();
                appRun(new String[]{"OMClean\\OMclean.exe", "/s", "/o", "/f\"omclean_sym.ini\"", "/l\"" + tmpDir + "omclean_sym.log\""}, true, true);
                OminstalLog.write("Finished Uninstalling Symbios Agent.");
                System.out.println("Finished Uninstalling Symbios Agent.");
            }

            if (!noGUI) {
                Chk_Agents.setSelected(true);
                Chk_Agents.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
        }


		if (Ihv_Station.lsiDmiBrowser.isInstalled() && Ihv_Station.lsiDmiBrowser.isUninstallSelected()) {
            if (!noGUI) {
                Chk_Consoles.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText(getStatusString(Prirato.getString("rbs_statussinatra")));
            }

            System.out.println("Uninstalling IHV Consoles");
            snmpstop();
            appRun(new String[]{"OMClean\\OMclean.exe", "/s", "/o", "/f\"omclean_lsi.ini\"", "/l\"" + tmpDir + "omclean_lsi.log\""}, true, true);
            if (!noGUI) {
                Chk_Consoles.setSelected(true);
                Chk_Consoles.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
            OminstalLog.write("Finished Uninstalling LSI DMI browser.");
            System.out.println("Finished Uninstalling LSI DMI browser.");
        }

        if (Prirato.stationBMCConsole_Instance.isInstalled() && Prirato.stationBMCConsole_Instance.isUninstallSelected()) {
            if (!noGUI) {
                Chk_BMC.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText(getStatusString(Prirato.getString("rbs_bmcconsole")));
            }

            System.out.println("Uninstalling BMC Console");
            if (Prirato.isWindows())
                snmpstop();
            // The component object's own unInstall does the removal here, and this block deletes
            // no database rows.
            Prirato.stationBMCConsole_Instance.unInstall(Prirato);
            if (!noGUI) {
                Chk_BMC.setSelected(true);
                Chk_BMC.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
            OminstalLog.write("Finished Uninstalling BMC Console.");
            System.out.println("Finished Uninstalling BMC Console.");
        }

        if ((Prirato.nodeDrac_Instance.isInstalled() && Prirato.nodeDrac_Instance.isUninstallSelected()) ||
                (Prirato.stationDrac_Instance.isInstalled() && Prirato.stationDrac_Instance.isUninstallSelected())) {
            if (!noGUI) {
                Chk_Drac2.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText(getStatusString(Prirato.getString("rbs_statusdrac")));
            }

            System.out.println("Uninstalling DRAC II");
            if (Prirato.nodeDrac_Instance.isInstalled() && Prirato.nodeDrac_Instance.isUninstallSelected()) {
                System.out.println("Uninstalling DRAC II Node piece");
                // On Windows the node piece is removed with OMclean.exe; on other systems rpm -e
                // is run on a list of package names, and the thread blocks until rpm exits.
                if (Prirato.isWindows()) {
                    snmpstop();
                    appRun(new String[]{"OMClean\\OMclean.exe", "/s", "/o", "/f\"omclean_drac2mn.ini\"", "/l\"" + tmpDir + "omclean_drac2mn.log\""}, true, true);
                }
                else {
                    appRun(new String[]{"rpm", "-e", "DRAC-Driver-2.5.0-1", "dellomsa-omsasync-1.0-2918", "DRAC-Common-2.5.0-1", "DRAC-Common-2.5.0-2", "DRAC-Common-2.5.0-4"}, true, true);
                }
                OminstalLog.write("Finished Uninstalling DRACII node piece.");
                System.out.println("Finished Uninstalling DRACII node piece.");
            }
            // The station piece has no operating-system test and always uses OMclean.exe.
            if (Prirato.stationDrac_Instance.isInstalled() && Prirato.stationDrac_Instance.isUninstallSelected())
            {
                System.out.println("Uninstalling DRAC II Station piece");
                snmpstop();
                appRun(new String[]{"OMClean\\OMclean.exe", "/s", "/o", "/f\"omclean_drac2ms.ini\"", "/l\"" + tmpDir + "omclean_drac2ms.log\""}, true, true);
                OminstalLog.write("Finished Uninstalling DRACII station piece.");
                System.out.println("Finished Uninstalling DRACII station piece.");
            }

            if (!noGUI) {
                Chk_Drac2.setSelected(true);
                Chk_Drac2.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
        }

//Next, we uninstall DRAC III node (DRAC III card)
        if (Prirato.nodeDrac3_Instance.isInstalled() && Prirato.nodeDrac3_Instance.isUninstallSelected()) {
            if (!noGUI) {
                Chk_Remote.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText(getStatusString(Prirato.getString("rbs_statusdrac3")));
            }

            System.out.println("Uninstalling DRAC 3");
            // Linux removes one piece and waits once. Windows removes two pieces, unInstallMN then
            // unInstallVNC, waits after each, and deletes database ids 36 and 38 instead of 36
            // alone.
            if (Prirato.isLinux()) {
                Prirato.nodeDrac3_Instance.unInstallForLinux();
                // appWatchWait on the install database file returns early only if a line starting
                // with notfoundvaluewait appears. Otherwise it runs its full 10 seconds and acts
                // as a timed pause that also advances the bar.
                appWatchWait(10, Prirato.OMDBFilePath + Prirato.fileSeparator + Prirato.OMDBFileName, "notfoundvaluewait", progressBarAdj);
                RemoveEntryFromDB(36);
            } else {
                Prirato.nodeDrac3_Instance.unInstallMN();
                appWatchWait(10, Prirato.OMDBFilePath + Prirato.fileSeparator + Prirato.OMDBFileName, "notfoundvaluewait", progressBarAdj);
                Prirato.nodeDrac3_Instance.unInstallVNC();
                appWatchWait(10, Prirato.OMDBFilePath + Prirato.fileSeparator + Prirato.OMDBFileName, "notfoundvaluewait", progressBarAdj);
                RemoveEntryFromDB(36);
                RemoveEntryFromDB(38);
            }

            //We also remove the DRAC 3 DRSC Node piece
            if (Prirato.nodeOMA_Instance.OMDRSC3_Node.isInstalled()) {
                // Removed whenever it is installed; no selection flag of its own is checked.
                Prirato.nodeOMA_Instance.OMDRSC3_Node.unInstall();
                RemoveEntryFromDB(Prirato.nodeOMA_Instance.OMDRSC3_Node.getDbId());
            }

            if (!noGUI) {
                Chk_Remote.setSelected(true);
                Chk_Remote.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
            String message = "Finished Uninstalling DRAC 3.";
            OminstalLog.write(message);
            System.out.println(message);
        }

        //Uninstall DRAC III station piece
        if (Prirato.stationDrac3_Instance.isInstalled() && Prirato.stationDrac3_Instance.isUninstallSelected()) {
            if (!noGUI) {
                Chk_RemoteStation3.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText(getStatusString("DRAC 3 " + Prirato.getString("rbs_statusmsdrac3")));
            }

            System.out.println("Uninstalling DRAC 3 Station");
            snmpstop();
            Prirato.stationDrac3_Instance.unInstall(Prirato);
            RemoveEntryFromDB(Prirato.stationDrac3_Instance.getDbId());
            if (!noGUI) {
                Chk_RemoteStation3.setSelected(true);
                Chk_RemoteStation3.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
            String message = "Finished Uninstalling DRAC 3 station piece.";
            OminstalLog.write(message);
            System.out.println(message);
        }

        //Uninstall DRAC 4
        if (Prirato.nodeDrac4_Instance.isInstalled() && Prirato.nodeDrac4_Instance.isUninstallSelected()) {
            if (!noGUI) {
                Chk_Remote4.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText(getStatusString(Prirato.getString("rbs_statusdrac4")));
            }
            System.out.println("Uninstalling DRAC 4");
            Prirato.nodeDrac4_Instance.unInstall();
            // The same timed 10-second pause on the database file as the nodeDrac3_Instance block
            // uses.
            appWatchWait(10, Prirato.OMDBFilePath + Prirato.fileSeparator + Prirato.OMDBFileName, "notfoundvaluewait", progressBarAdj);
            RemoveEntryFromDB(Prirato.nodeDrac4_Instance.getDbId());
            if (!noGUI) {
                Chk_Remote4.setSelected(true);
                Chk_Remote4.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
            String message = "Finished Uninstalling DRAC 4.";
            OminstalLog.write(message);
            System.out.println(message);
        }

        //Uninstall DRAC 4 station piece
        if (Prirato.stationDrac4_Instance.isInstalled() && Prirato.stationDrac4_Instance.isUninstallSelected()) {
            if (!noGUI) {
                Chk_RemoteStation4.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText(getStatusString("DRAC 4 " + Prirato.getString("rbs_statusmsdrac4")));
            }

            System.out.println("Uninstalling DRAC 4 Station");
            snmpstop();
            Prirato.stationDrac4_Instance.unInstall();
            RemoveEntryFromDB(Prirato.stationDrac4_Instance.getDbId());
            if (!noGUI) {
                Chk_RemoteStation4.setSelected(true);
                Chk_RemoteStation4.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
            String message = "Finished Uninstalling DRAC 4 station piece.";
            OminstalLog.write(message);
            System.out.println(message);
        }

        if (Prirato.stationOld_Instance.isInstalled() && Prirato.stationOld_Instance.isUninstallSelected()) {
            // unInstall Old Diags here
            if (!noGUI) {
                Chk_Diags.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText(getStatusString(Prirato.getString("rbs_statusold")));
            }

            Prirato.stationOld_Instance.unInstall();
            // A fixed 10-second appWatch follows unInstall because nothing is polled here. The
            // next three components wait 20 seconds each in the same way.
            appWatch(10, progressBarAdj);
            RemoveEntryFromDB(Prirato.stationOld_Instance.getDbId());
            if (!noGUI) {
                Chk_Diags.setSelected(true);
                Chk_Diags.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
            OminstalLog.write("Finished Uninstalling Online Diagnostics.");
            System.out.println("Finished Uninstalling Online Diagnostics.");
        }

		if (Prirato.nodeLocalUpdate_Instance.isInstalled() && Prirato.nodeLocalUpdate_Instance.isUninstallSelected()) {
            if (!noGUI) {
                Chk_LU.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText(getStatusString(Prirato.getString("rbs_treemgmtLocal")));
            }

            Prirato.nodeLocalUpdate_Instance.unInstall();
            appWatch(20, progressBarAdj);
            RemoveEntryFromDB(Prirato.nodeLocalUpdate_Instance.getDbId());
            if (!noGUI) {
                Chk_LU.setSelected(true);
                Chk_LU.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
            OminstalLog.write("Finished Uninstalling Update Service.");
            System.out.println("Finished Uninstalling Update Service.");
        }

        if (Prirato.nodeIntelOMA_Instance.isInstalled() && Prirato.nodeIntelOMA_Instance.isUninstallSelected()) {
            if (!noGUI) {
                Chk_IntelOMA.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText(getStatusString(Prirato.getString("rbs_treeinteloma")));
            }

            Prirato.nodeIntelOMA_Instance.unInstall();
            appWatch(20, progressBarAdj);
            RemoveEntryFromDB(Prirato.nodeIntelOMA_Instance.getDbId());
            if (!noGUI) {
                Chk_IntelOMA.setSelected(true);
                Chk_IntelOMA.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
            OminstalLog.write("Finished Uninstalling " + Prirato.getString("rbs_treeinteloma") + ".");
            System.out.println("Finished Uninstalling " + Prirato.getString("rbs_treeinteloma") + ".");
        }

        if (Prirato.nodeBroadcomOMA_Instance.isInstalled() && Prirato.nodeBroadcomOMA_Instance.isUninstallSelected()) {
            if (!noGUI) {
                Chk_BrcmOMA.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText(getStatusString(Prirato.getString("rbs_treebroadcomoma")));
            }

            Prirato.nodeBroadcomOMA_Instance.unInstall();
            appWatch(20, progressBarAdj);
            RemoveEntryFromDB(Prirato.nodeBroadcomOMA_Instance.getDbId());
            if (!noGUI) {
                Chk_BrcmOMA.setSelected(true);
                Chk_BrcmOMA.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
            OminstalLog.write("Finished Uninstalling " + Prirato.getString("rbs_treebroadcomoma") + ".");
            System.out.println("Finished Uninstalling " + Prirato.getString("rbs_treebroadcomoma") + ".");
        }

        if (Prirato.nodeOMSS_Instance.isInstalled() && Prirato.nodeOMSS_Instance.isUninstallSelected()) {
            if (!noGUI) {
                Chk_ArrayManager.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText(getStatusString(Prirato.getString("rbs_statusomss")));
            }

            // When the Marble piece is present as well, systems other than Linux run its
            // OMclean.exe removal before nodeOMSS_Instance.unInstall.
            if (Prirato.nodeOMSS_Instance.marbleIsInstalled() && Prirato.nodeMarble_Instance.isInstalled()) {
                if (!Prirato.isLinux()) {
                    snmpstop();
                    appRun(new String[]{"OMClean\\OMclean.exe", "/s", "/o", "/f\"omclean_am.ini\"", "/l\"" + tmpDir + "omclean_am.log\""}, true, true);
                }
            }

            Prirato.nodeOMSS_Instance.unInstall();
            RemoveEntryFromDB(Prirato.nodeOMSS_Instance.getDbId());
            // The fixed id 2 is deleted as well as the component's own id.
            RemoveEntryFromDB(2);
            if (!noGUI) {
                Chk_ArrayManager.setSelected(true);
                Chk_ArrayManager.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
            OminstalLog.write("Finished Uninstalling Storage Management.");
            System.out.println("Finished Uninstalling Storage Management.");
        }

        //Uninstall Remote Install station piece
        if (Prirato.auNetstartStation.isInstalled() && Prirato.auNetstartStation.isUninstallSelected()) {
            if (!noGUI) {
                Chk_NetstartStation.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText("Uninstalling " + Prirato.getString("rbs_statusnetstart"));
            }
            // The result of unInstallOEM is polled through nsuninst.txt in the setup temp
            // directory. The wait ends when a line starts with ResultCode=, at which point the
            // file is deleted, or after 200 seconds.
            Prirato.auNetstartStation.unInstallOEM();
            appWatchWait(200, Prirato.PriratoDrive + Prirato.PriratoTempDir + "\\nsuninst.txt", "ResultCode=", progressBarAdj);
            Prirato.auNetstartStation.unInstall();
            appWatch(20, progressBarAdj);

            // When nodeDisney_Instance is absent, the nodeOMA_Instance base is removed here too.
            // The block below that would otherwise remove it only runs when nodeDisney_Instance is
            // installed.
            if (!Prirato.nodeDisney_Instance.isInstalled()) {
                Prirato.nodeOMA_Instance.unInstall(false);
                RemoveEntryFromDB(Prirato.nodeOMA_Instance.getDbId());
                RemoveEntryFromDB(Prirato.nodeOMA_Instance.IWS_Node.getDbId());
                OminstalLog.write("Finished Uninstalling OMSA.");
                System.out.println("Finished Uninstalling OMSA.");
            }
            // Fixed database ids deleted for this component in addition to the rows above.
            RemoveEntryFromDB(18);
            RemoveEntryFromDB(19);
            RemoveEntryFromDB(17);
            if (!noGUI) {
                Chk_NetstartStation.setSelected(true);
                Chk_NetstartStation.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
            OminstalLog.write("Finished Uninstalling Remote Install.");
            System.out.println("Finished Uninstalling Remote Install.");
        }

        if (Prirato.auNetstartNode.isInstalled() && Prirato.auNetstartNode.isUninstallSelected()) {
            if (!noGUI) {
                Chk_NetstartNode.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText("Uninstalling " + Prirato.getString("rbs_treemnodenet"));
            }

            Prirato.auNetstartNode.unInstall();
            appWatch(20, progressBarAdj);
            // Only the fixed id 29 is deleted for this component; no getDbId value is used.
            RemoveEntryFromDB(29);
            if (!noGUI) {
                Chk_NetstartNode.setSelected(true);
                Chk_NetstartNode.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
            OminstalLog.write("Finished Uninstalling Remote Install Agent.");
            System.out.println("Finished Uninstalling Remote Install Agent.");
        }


        // Entered when nodeDisney_Instance is installed and nodeOMA_Instance is selected. The
        // dependent RAC and DRSC pieces are removed first, then the base, then nodeDisney_Instance
        // and nodeDataEngine_Instance.
        if (Prirato.nodeDisney_Instance.isInstalled() && Prirato.nodeOMA_Instance.isUninstallSelected()) {
            //Stop snmp service before uninstalling OMSA
            snmpstop();

            if (!noGUI) {
                Chk_OpenManage.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText("Uninstalling " + Prirato.getString("rbs_statusoma"));
            }

            if (Prirato.nodeOMA_Instance.OMRAC3_POP_Node.isInstalled()) {
                Prirato.nodeOMA_Instance.OMRAC3_POP_Node.unInstall();
                RemoveEntryFromDB(Prirato.nodeOMA_Instance.OMRAC3_POP_Node.getDbId());
            }

            if (Prirato.nodeOMA_Instance.OMDRSC4_Node.isInstalled()) {
                Prirato.nodeOMA_Instance.OMDRSC4_Node.unInstall();
                RemoveEntryFromDB(Prirato.nodeOMA_Instance.OMDRSC4_Node.getDbId());
            }

            if (Prirato.nodeOMA_Instance.OMRAC4_POP_Node.isInstalled()) {
                Prirato.nodeOMA_Instance.OMRAC4_POP_Node.unInstall();
                RemoveEntryFromDB(Prirato.nodeOMA_Instance.OMRAC4_POP_Node.getDbId());
            }

            boolean netstartInstalled = false;

            // netstartInstalled is true only when auNetstartStation stays on the system. In that
            // case the base uninstall is told so, and its nodeOMA, IWS and OMTOOLS database rows
            // are kept.
            if (Prirato.auNetstartStation.isInstalled() && !Prirato.auNetstartStation.isUninstallSelected()) {
                netstartInstalled = true;
            }
            Prirato.nodeOMA_Instance.unInstall(netstartInstalled);

            if (!netstartInstalled) {
                RemoveEntryFromDB(Prirato.nodeOMA_Instance.getDbId());
                RemoveEntryFromDB(Prirato.nodeOMA_Instance.IWS_Node.getDbId());
                RemoveEntryFromDB(Prirato.nodeOMA_Instance.OMTOOLS_Node.getDbId());
            }

            // The HIP and AM rows are deleted in both cases.
            RemoveEntryFromDB(Prirato.nodeOMA_Instance.OMHIP_Node.getDbId());
            RemoveEntryFromDB(Prirato.nodeOMA_Instance.OMAM_Node.getDbId());

            //Uninstalling the OMA Node also uninstalls the Disney piece
            Prirato.nodeDisney_Instance.unInstall();
            RemoveEntryFromDB(Prirato.nodeDisney_Instance.getDbId());

            // Fixed 20-second wait after the base and nodeDisney_Instance removals, before the
            // data engine is removed.
            appWatch(20, progressBarAdj);

            //Uninstall the DataEngine piece
            System.out.println("Uninstalling DataEngine : Begin");
            Prirato.nodeDataEngine_Instance.unInstall();
            RemoveEntryFromDB(Prirato.nodeDataEngine_Instance.getDbId());

            System.out.println("Uninstalling DataEngine : End");

            if (Prirato.isWindows()) {
                // The old log is deleted first so that appWatchWait cannot match an END TIME line
                // left from an earlier run.
                utility.delete(tmpDir + "omclean_ins.log");
                // The process is not waited on here (waitForFinish false). appWatchWait below polls its
                // log for "END TIME" for up to runTime seconds.
                appRun(new String[]{"OMClean\\OMclean.exe", "/s", "/o", "/f\"omclean_insw2k.ini\"", "/l\"" + tmpDir + "omclean_ins.log\""}, false, true);
                appWatchWait(Prirato.nodeOMA_Instance.runTime, tmpDir + "omclean_ins.log", "END TIME", progressBarAdj);
            }

            if (!noGUI) {
                Chk_OpenManage.setSelected(true);
                Chk_OpenManage.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
            OminstalLog.write("Finished Uninstalling Server Administrator.");
            System.out.println("Finished Uninstalling Server Administrator.");
        }

        //Uninstall Marble node and station pieces
        if (!Prirato.isLinux() && ((Prirato.nodeMarble_Instance.isInstalled() && Prirato.nodeMarble_Instance.isUninstallSelected()) ||
                (Prirato.stationMarble_Instance.isInstalled() && Prirato.stationMarble_Instance.isUninstallSelected()))) {
            // SNMP is stopped before the checkbox turns grey, and Linux systems skip this block
            // entirely. The same omclean_am command may already have run in the nodeOMSS_Instance
            // block.
            snmpstop();
            if (!noGUI) {
                Chk_ArrayManager.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText("Uninstalling " + Prirato.getString("rbs_statusmarble"));
            }
            appRun(new String[]{"OMClean\\OMclean.exe", "/s", "/o", "/f\"omclean_am.ini\"", "/l\"" + tmpDir + "omclean_am.log\""}, true, true);
            RemoveEntryFromDB(Prirato.nodeMarble_Instance.getDbId());
            if (!noGUI) {
                Chk_ArrayManager.setSelected(true);
                Chk_ArrayManager.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
            OminstalLog.write("Finished Uninstalling Storage Management.");
            System.out.println("Finished Uninstalling Storage Management.");
        }

        //Uninstall ActiveDirectory plugin
        if (!Prirato.isLinux() && Prirato.stationADPlugin_Instance.isInstalled() && Prirato.stationADPlugin_Instance.isUninstallSelected()) {
            if (!noGUI) {
                Chk_ADPlugin.setBackground(Color.lightGray);
                if (Prirato.UnattendUninstall)
                    labelUnattend.setText(getStatusString(Prirato.getString("rbs_statusadplugin")));
            }
            // msiexec /x removes the product with the given code and /qn suppresses its user
            // interface; the thread waits for msiexec to exit.
            appRun(new String[]{"msiexec.exe", "/x{822BC3FE-B0B8-4E1E-A2F3-3A10B6D1849D}", "/qn"}, true, true);
            RemoveEntryFromDB(Prirato.stationADPlugin_Instance.getDbId());
            if (!noGUI) {
                Chk_ADPlugin.setSelected(true);
                Chk_ADPlugin.setBackground(Color.white);
                setProgressBar();
            }

            unInstalledAnApp = true;
            OminstalLog.write("Finished Uninstalling ActiveDirectory Snap-in.");
            System.out.println("Finished Uninstalling ActiveDirectory Snap-in.");
        }


        // Logged in both attended and unattended runs; run shows the dialog separately for
        // unattended ones.
        if (unInstalledAnApp == false) {
            OminstalLog.write("Setup was unable to uninstall any applications on this system.");
            System.out.println("Setup was unable to uninstall any applications on this system.");
        }

        // An unattended run that removed nothing deletes the setup logs and temp files. Both log
        // files are closed first so they can be deleted.
        if (Prirato.UnattendUninstall && unInstalledAnApp == false) {
            System.out.println("Nothing to Uninstall, deleting temp files.");
            OminstalLog.CloseFile();
            Debug.CloseDebugFile();
            utility.deleteFiles(new String[]{tmpDir + "omprog", tmpDir + "ominstal.log", tmpDir + "omstatus.log",
            		tmpDir + "ominstal_check.log", tmpDir + "omstatus_check.log"});
        } 
        else if (unInstalledAnApp == true) {
            if (Prirato.isWindows()) {
                // On Windows every OMclean.exe log name used above is deleted, along with a few
                // others, whether or not the matching command ran.
                utility.deleteFiles(new String[]{tmpDir + "omclean_ins.log", tmpDir + "omclean_ita.log", tmpDir + "omclean_drac2mn.log", tmpDir + "omclean_drac2ms.log", tmpDir + "omclean_drac3ms.log", tmpDir + "omclean_lsi.log",tmpDir + "omclean_intel.log",tmpDir + "omclean_brcm.log",
			tmpDir + "omclean_sym.log",
			tmpDir + "omclean_am.log",tmpDir + "omclean_bmc.log"});

                // Writes omreboot.txt with the text uninstall into the database directory and
                // marks it for deletion at the next reboot.
                createFileAndMarkForDeleteOnReboot(Prirato.OMDBFilePath, "uninstall");
            }
            OminstalLog.write("Finished Uninstalling.");
            System.out.println("Finished Uninstalling.");
            // bUninstallEverything also removes the uninstaller itself, the bundled JRE and the
            // install folder, then the install database and config files.
            if (Prirato.bUninstallEverything) {
                System.out.println("Uninstalling uninstall folder and JRE.");
                Prirato.nodeUninstall_Instance.unInstall();
                RemoveEntryFromDB(Prirato.nodeUninstall_Instance.getDbId());
                Prirato.nodeOMA_Instance.JRE_Node.unInstall();
                RemoveEntryFromDB(Prirato.nodeOMA_Instance.JRE_Node.getDbId());
                if (PriratoFullPath != null)
                    CleanupOMFolder(PriratoFullPath);

                // Linux deletes the database and config files immediately. Windows schedules them,
                // together with the setup logs, for deletion on reboot.
                if (Prirato.isLinux()) {
                    utility.deleteFiles(new String[]{Prirato.OMDBFilePath + Prirato.fileSeparator + "ominstal.db", Prirato.OMDBFilePath + Prirato.fileSeparator + "dellinst.cfg"});
                } else {

                    utility.deleteFilesOnReboot(new String[]{tmpDir + "omprog", tmpDir + "ominstal.log", tmpDir + "omstatus.log", Prirato.SystemDrive+"DOMSA_SETUP.LOG", Prirato.SystemDrive+"DOMSA_UNINSTALL.LOG",Prirato.OMDBFilePath + Prirato.fileSeparator + "ominstal.db", Prirato.OMDBFilePath + Prirato.fileSeparator + "dellinst.cfg"});

                    // Each createLocalAuRegistry call names a parent key under SOFTWARE, and
                    // cleanRegistry is given the name of the child to remove; the last pair works
                    // under the Windows CurrentVersion\Uninstall key.
                    AuRegistry regRemover = AuRegistry.createLocalAuRegistry("SOFTWARE");
                    regRemover.cleanRegistry("Dell");
                    regRemover = AuRegistry.createLocalAuRegistry("SOFTWARE\\Dell Computer Corporation\\OpenManage");
                    regRemover.cleanRegistry("Shared");
                    regRemover = AuRegistry.createLocalAuRegistry("SOFTWARE\\Dell Computer Corporation");
                    regRemover.cleanRegistry("OpenManage");
                    regRemover = AuRegistry.createLocalAuRegistry("SOFTWARE");
                    regRemover.cleanRegistry("Dell Computer Corporation");

                    //Remove the uninstall key for Server Administrator
                    regRemover = AuRegistry.createLocalAuRegistry("SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall");
                    regRemover.cleanRegistry("Server Administrator");
                }
            }
        }

        // Runs on every path, including the case where nothing was removed.
        appWatchfinal();
    }

    /**
     * Builds the unattended status text. English puts a space between the name and the
     * running-uninstall string; other languages put a space, colon and space. With name X and
     * running text R, en gives "X R" and de gives "X : R".
     */
    private static String getStatusString(String displayName) {
        String Running = Prirato.getString("rbs_statusrununinstall");
        if (Prirato.Autrylang.equalsIgnoreCase("en"))
            return displayName + " " + Running;
        else
            return displayName + " : " + Running;
    }

    /**
     * Reports whether dirPath has nothing left once the names in listIgnore are set aside,
     * matching names case-insensitively. A null path or a plain file counts as empty. A path that
     * File.listFiles cannot list (missing, not a directory, or an I/O error) counts as not empty,
     * so callers do not delete it. Example: ignore list {jre, oma} with entries JRE and logs
     * leaves logs, so the result is false.
     */
    private static boolean directoryIsEmpty(String dirPath, final String[] listIgnore) {

        if (dirPath == null) {
            System.out.println("directoryIsEmpty: null entry is like an empty dir");
            return true;
        }

        // A null ignore list becomes an empty array, so the filter loop needs no null test.
        final String[] ignoreList = listIgnore == null ? new String[]{} : listIgnore;
        File tgt = new File(dirPath);
        if (tgt == null) {
            System.out.println("directoryIsEmpty: entry " + dirPath + " is a normal file, not a directory");
            return false;
        }
        if (tgt.isFile()) {
            System.out.println("directoryIsEmpty: entry " + dirPath + " is a normal file, not a directory");
            return true;
        }

        File dir = new File(dirPath);
        System.out.println("Verify dir " + dir.toString() + " is empty");
        // This first listing only separates a path that cannot be listed from one that can; the
        // filtered listing below decides the result.
        File[] allItems = dir.listFiles();
        System.out.println(allItems != null ?
                "directoryIsEmpty un-filtered dir list: " + Arrays.asList(allItems) :
                "directoryIsEmpty un-filtered dir list: invalid dir");
        if (allItems == null)
            return false;

        File[] items = dir.listFiles(new FileFilter() {
            public boolean accept(File pathname) {
                boolean match = false;
                for (String name : Arrays.asList(ignoreList)) {
                    // compareToIgnoreCase returning 0 means the names are equal apart from case,
                    // so JRE matches jre.
                    if (name.compareToIgnoreCase(pathname.getName()) == 0) {
                        System.out.println("found folder to ignore: " + name);
                        match = true;
                        break;
                    }
                }

                if (!match)
                    System.out.println("found folder to keep: " + pathname.getName());
                return !match;
            }
        });
        System.out.println(items != null ?
                "directoryIsEmpty filtered dir list: " + Arrays.asList(items) :
                "directoryIsEmpty filtered dir list: none");

        boolean notEmpty = items != null && items.length > 0;
        System.out.println("directoryIsEmpty: " + dirPath + " is " + (notEmpty ? "not empty" : "empty") + ".");
        return !notEmpty;
    }

    /**
     * Deletes what it can of OMFolder: an empty Drac/uninstall and then an empty Drac, an empty
     * RAC, and finally either the uninstall subfolder or, when OMFolder holds nothing outside
     * listIgnore, the highest ancestor found by the walk. Linux deletes immediately, and also
     * removes the openmanage entry in the database directory unless it was cleared; Windows
     * schedules the deletion for reboot.
     */
    private static void CleanupOMFolder(String OMFolder) {
        System.out.println("inside CleanupOMFolder()");

        AuUtility utility = new AuUtility();

        //removing the drac uninstall folder
        String Path = OMFolder + Prirato.fileSeparator + "Drac";
        String uninstallPath = Path + Prirato.fileSeparator + "uninstall";
        // Drac is only tested after its uninstall subfolder is gone, because that subfolder would
        // otherwise make Drac non-empty.
        if (directoryIsEmpty(uninstallPath, null)) {
            utility.delete(uninstallPath);
            if (directoryIsEmpty(Path, null)) {
                utility.delete(Path);
            }
        }
        Path = OMFolder + Prirato.fileSeparator + "RAC";
        if (directoryIsEmpty(Path, null)) {
            utility.delete(Path);
        }

        uninstallPath = OMFolder + Prirato.fileSeparator + "uninstall";
        String SymLinkName = Prirato.OMDBFilePath + Prirato.fileSeparator + "openmanage";
        // Default target when OMFolder still holds other content: only its uninstall subfolder.
        String delDestination = uninstallPath;

        // Entries with these names, compared ignoring case, do not stop OMFolder from counting as
        // empty, so they are removed along with it.
        String[] listIgnore = {"jre", "oma", "uninstall", "wwwroot", "xslroot", "uninstall.sh", "sm"};
        if (directoryIsEmpty(OMFolder, listIgnore)) {
            // walk up at most 5 levels while each parent holds nothing but the current folder
            File curDir = new File(OMFolder);
            // Example: OMFolder is /opt/a/b, /opt/a holds only b, and /opt holds other entries.
            // Pass 0 finds /opt/a empty apart from b and moves delDestination to /opt/a. Pass 1
            // finds /opt holding more than a and stops, leaving delDestination at /opt/a.
            for (int k = 0; k < 5; k++) {
                String parentDir = curDir.getParent();
                System.out.println("parent Dir = " + parentDir);
                String childDir = curDir.getName();
                System.out.println("child Dir = " + childDir);

                boolean doNotDelete = false;
                // Only the child being climbed out of is ignored, so any sibling stops the walk.
                String[] entryList = {childDir};
                doNotDelete = !directoryIsEmpty(parentDir, entryList);
                if (doNotDelete) {
                    System.out.println("Parent directory " + parentDir + " contains a folder other than " + childDir);
                    // The symlink is kept when the folder that stops the walk is PriratoPath itself.
                    // The comparison ignores case.
                    if (parentDir.equalsIgnoreCase(Prirato.PriratoPath)) {
                        SymLinkName = null;
                    }
                    delDestination = parentDir + Prirato.fileSeparator + childDir;
                    break;
                } else {
                    delDestination = parentDir;
                    curDir = new File(parentDir);
                }
            }
        }

        if (Prirato.isLinux()) {
            System.out.println("Prirato will delete directory " + delDestination + " immediately.");
            utility.delete(delDestination);

            if (SymLinkName != null) {
                System.out.println("Prirato will delete sym link " + SymLinkName + " immediately.");
                utility.delete(SymLinkName);
            }
        } else {
            System.out.println("Prirato will delete directory " + delDestination + " upon reboot.");
            utility.deleteOnReboot(delDestination);
        }
    }


    /**
     * Writes contents to omreboot.txt in the given directory and asks AuUtility to delete it at
     * the next reboot. It returns without doing anything when os.name is linux. The path is joined
     * with a backslash, so it only fits Windows paths.
     */
    public static void createFileAndMarkForDeleteOnReboot(String OpenManageTmpDirPath, String contents) {

        if (System.getProperty("os.name").equalsIgnoreCase("linux")) {
            return;
        }

        String OMReboot = OpenManageTmpDirPath + "\\omreboot.txt";

        try {
            File rebootFile = new File(OMReboot);
            FileOutputStream out = new FileOutputStream(rebootFile);
            // getBytes with no charset uses the platform default encoding; for the ASCII text
            // uninstall the choice makes no difference.
            out.write(contents.getBytes());
            out.close();

            AuUtility utility = new AuUtility();
            utility.deleteOnReboot(OMReboot);

        }
        catch (IOException e) {
            System.out.println("Error occured while creating file omreboot.txt");
        }
    }

    /**
     * The command is an argument array, so the runtime does no shell parsing. Failure to start is
     * only printed, and the exit code is never read. With waitForFinish true, the uninstall thread
     * blocks until the process exits.
     */
    private static void appRun(String[] command, boolean waitForFinish, boolean logit) {
        System.out.println("uninstallStatus: Trying to run: ");
        // The header line always prints; logit only decides whether each argument is printed with
        // its index.
        for (int i = 0; i < command.length; i++) {
            if (logit)
                System.out.println(i + ": " + command[i]);
        }

        try {
            Process appproc = Runtime.getRuntime().exec(command);
            if (waitForFinish)
                appproc.waitFor();
        } catch (Exception e) {
            System.out.println("appRun(String[], boolean ): Failed to run ");
        }
    }

    /**
     * Does anything only on Windows; other systems return at once. A failed stop ends the process.
     */
    private static void snmpstop() {
        //Stop snmp service before uninstalling
        if (Prirato.isWindows()) {
            StopSNMP snmpStopper = new StopSNMP();

            int snmpStopResult = snmpStopper.stopSNMPService();

            // Only -1 counts as failure; any other return value counts as stopped.
            if (snmpStopResult == -1) {
                System.out.println("Setup failed to stop the snmp service.");
                // The dialog is skipped in noGUI and unattended runs, which only write to the log.
                // Exit code 99 then ends the setup in the middle of the uninstall, and components
                // not yet reached stay installed.
                if (!noGUI && !Prirato.unAttend) {
                    JOptionPane.showMessageDialog(Prirato.priratoFrame,
                            "Setup failed to stop the SNMP service. Stop the SNMP service manually and then run setup.\nSetup will now exit.",
                            Prirato.getString("rbs_application"),
                            JOptionPane.ERROR_MESSAGE);
                }
                OminstalLog.write("Setup failed to stop the SNMP service. Stop the SNMP service manually and then run setup.");
                AuExit.exit(99);
            } else
                System.out.println("Setup successfully stopped the SNMP service.");
        }
    }

}
