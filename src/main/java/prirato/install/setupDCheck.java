/*
 * Drives the installer's dependency-check page. The constructor builds a progress display and
 * starts a thread whose run() prepares temp result files, launches each application's check
 * program and reads the results back into the shared application objects held by setupClass. It
 * then settles which applications are selected and either opens the next page or exits. Most state
 * is static: Prirato must be set by the constructor before any static method runs, appProcess is
 * the last launched process the watch loops poll, and percent accumulates across every wait.
 * verifyAll and the resetDisney methods keep the apps in disneyApps consistent with
 * nodeDisney_Instance and nodeOMA_Instance.
 */
package prirato.install;

import prirato.applications.Setup_StorageServices;
import prirato.applications.setup_App;
import prirato.applications.setup_MarbleNode;
import prirato.gui.setupPage1;
import prirato.main.setupClass;
import prirato.utility.AuExit;
import prirato.utility.AuProgressBar;
import prirato.utility.AuUtility;
import prirato.utility.OmDependencyStatusLog;
import prirato.utility.OminstalLog;
import prirato.utility.readKernel;
import prirato.utility.setupDell;
import prirato.utility.setupRead;
import prirato.utility.setupReadEx;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import tools.install.engines.OMARegistry;

/**
 * Extends setupPage1 to reuse its panels and buttons. As a Runnable, its run method is the body of
 * the status thread the constructor starts, so all checks happen off the thread that built the
 * page.
 */
public class setupDCheck extends setupPage1 implements Runnable {

    /**
     * Thread named status that executes run(); it is created and started as the very last step of
     * the constructor.
     */
    private Thread runThread;

    /**
     * The process most recently started by applinux, appRun or appRunDir. The watch loops poll
     * this one reference, so a wait always concerns the latest launch. When the preceding call
     * launched nothing, the wait ends as soon as the earlier process has exited.
     */
    private static Process appProcess;

    /**
     * Shared by appWatch, appWatchWait and appWatchFake, which each reset startTime on entry.
     * Because the fields are static, two waits running at once would overwrite each other's
     * timing.
     */
    private static long startTime, elapsedTime;

    /**
     * Page that run opens after an interactive check. It starts as PAGE_INSTALLTYPE and
     * RunCheckSystem overwrites it per platform branch, for example with PAGE_SYSTEMTYPE when a
     * node is already installed.
     */
    private int NextPage = setupClass.PAGE_INSTALLTYPE;

    /**
     * Path of omdepchk.db in the temp directory, set by WinPrepSystemDiscovery or
     * LinuxPrepSystemDiscovery. Most node check programs and checkDependencies calls receive this
     * path, and setupReadEx reads their results back from it.
     */
    private static String nodeTempEx;

    /**
     * Result files for the station and node checks. Only WinPrepSystemDiscovery assigns them, so
     * on Linux they stay null.
     */
    private static String stationTemp, nodeTemp;

    private static JLabel statusinfo;

    /**
     * Created by the constructor and updated by the watch loops unless noGUI is set. run sets it
     * to 100 once all checks are done.
     */
    private static AuProgressBar progressBar;

    /**
     * Running progress value shared by all watch loops and by RunCheckSystem. Each loop adds its
     * step and caps the result at 99, so only run's final setValue(100) shows completion.
     */
    private static int percent = 0;

    /**
     * Milliseconds of waiting per progress step. The watch loops add their step each time the
     * elapsed time passes another multiple of this value: at 1192, 2384, 3576 ms and so on.
     */
    private static int progressBarAdj = 1192;

    /**
     * Reader for the check result files. Each RunCheckSystem variant assigns a new instance before
     * it reads anything, and every Readinf call through this field depends on that assignment.
     */
    private static setupReadEx osetupReadEx;

    /**
     * When true, error dialogs are replaced by log writes or skipped, and the watch loops leave
     * the progress bar alone.
     */
    public static boolean noGUI = false;

    /**
     * The setupClass instance that every static method here reads and changes. It is assigned only
     * in the constructor, so it stays null until a page of this class has been built.
     */
    public static setupClass Prirato;

    /**
     * Maps each Disney-dependent application object to the resource key of the message it gives
     * nodeDisney_Instance when it blocks an upgrade. Being a HashMap, its iteration order is
     * unspecified, which matters wherever a loop stops at the first match.
     */
    private static Map disneyApps = new HashMap();

    /**
     * AMOLDPATH value read by MgmtStationRunCheckSystem. It stays empty when the station check is
     * skipped, and verifyAll(true) copies it into both Marble instances only when it is non-empty.
     */
    private static String amOldPath = "";

    /**
     * Builds the check page and starts the status thread. Prirato is stored before anything else
     * because the static helpers and getString lookups depend on the shared setupClass. The user
     * cannot navigate while checks run: the top buttons are disabled and Back, Next and Cancel are
     * hidden.
     */
    public setupDCheck(setupClass Au) {
        super(Au);
        Prirato = Au;
        // Replaces the winExit window listener with winClose while this page is shown.
        setupClass.priratoFrame.removeWindowListener(Prirato.priratoFrame.winExit);
        setupClass.priratoFrame.addWindowListener(Prirato.priratoFrame.winClose);
        labelUnattend.setText(Prirato.getString("rbs_statusruncheck"));
        TopCenter_Setup.setEnabled(false);
        TopCenter_Qig.setEnabled(false);
        TopCenter_Info.setEnabled(false);
        TopCenter_Exit.setEnabled(false);

        BottomCenter_Back.setVisible(false);
        BottomCenter_Next.setVisible(false);
        BottomCenter_Cancel.setVisible(false);

        BottomCenter_Back.setText(getString("rbs_statusbottomcenter_back"));
        Left.setBackground(Color.white);
        Left.setForeground(Color.white);
        Left_icon.setIcon(new ImageIcon("../image/white.jpg"));
        CenterTop.setVisible(false);

        JPanel progressPanel = new JPanel();
        JPanel statusPanel = new JPanel();
        progressBar = new AuProgressBar(Prirato, 0, 100);
        progressBar.setValue(0);
        progressBar.setStringPainted(true);

        progressPanel.setLayout(new FlowLayout());
        statusPanel.setLayout(new GridLayout(1, 0));

        // Linux gets a smaller h2 heading and other systems h1. Both open an HTML label whose text
        // is the rbs_query resource string in blue.
        if (!Prirato.isLinux()) {
            statusinfo = new JLabel("<html><h1><font color=blue>" + getString("rbs_query"));
        } else {
            statusinfo = new JLabel("<html><h2><font color=blue>" + getString("rbs_query"));
        }

        statusinfo.setBorder(BorderFactory.createLineBorder(Color.black, 2));

        statusinfo.setBorder(BorderFactory.createCompoundBorder());

        statusinfo.setBackground(Color.white);
        statusinfo.setForeground(Color.blue);
        statusinfo.setEnabled(false);

        statusPanel.setBackground(Color.white);
        progressPanel.setBackground(Color.white);
        Center.setBackground(Color.white);
        Center.setForeground(Color.white);

        statusPanel.add(statusinfo);
        progressPanel.add(progressBar);
        JLabel spacer = new JLabel();
        spacer.setIcon(new ImageIcon("../image/white.jpg"));
        progressPanel.add(spacer);

        Center.add(statusPanel, "Center");
        Center.add(progressPanel, "South");
        // The thread is started last so that progressBar and statusinfo already exist when run and
        // its watch loops update them.
        runThread = new Thread(this, "status");
        runThread.start();
    }

    /**
     * Fills the map once; later calls return at once because it is non-empty. Prirato must already
     * be set by the constructor, since every key is read from it. nodeMarble_Instance and
     * nodeOMSS_Instance share one message key.
     */
    private static void setDisneyApps() {
        if (!disneyApps.keySet().isEmpty()) {
            return;
        }
        disneyApps.put(Prirato.nodeDrac3_Instance, "rbs_drac3dependencyFailed");
        disneyApps.put(Prirato.nodeMarble_Instance, "rbs_marbledependencyFailed");
        disneyApps.put(Prirato.nodeOMSS_Instance, "rbs_marbledependencyFailed");
        disneyApps.put(Prirato.stationOld_Instance, "rbs_olddependencyFailed");
        disneyApps.put(Prirato.nodeLocalUpdate_Instance, "rbs_ludependencyFailed");
        disneyApps.put(Prirato.nodeIntelOMA_Instance, "rbs_intelomadependencyFailed");
        disneyApps.put(Prirato.nodeBroadcomOMA_Instance, "rbs_brcmomadependencyFailed");
    }

    /**
     * Body of the status thread. PrepSystemDiscovery must come first because it creates the temp
     * result files that the checks in RunCheckSystem write to and read from. After the checks the
     * bar is forced to 100 and auNetstartStation is deselected. One of four outcomes then follows:
     * a check-only run writes its status and hands it to AuExit.exit; an unattended install goes
     * to PAGE_STATUS; an unattended uninstall goes to PAGE_UNINSTATUS; otherwise the page chosen
     * by RunCheckSystem opens.
     */
    public void run() {
        PrepSystemDiscovery();
        RunCheckSystem();
        Runtime.getRuntime().gc();
        // Set directly rather than through percent, because every loop caps percent at 99.
        progressBar.setValue(100);
        Prirato.auNetstartStation.setDefaultSelection(false);
        Prirato.auNetstartStation.setCurrentSelection(false);
        // Check-only mode shows the end message and waits three seconds of fake progress. It then
        // closes the install log, calls CopyFileForDependecyCheckOnly, and passes the code
        // returned by OmDependencyStatusLog.writeStatus to AuExit.exit.
        if (Prirato.checkOnly) {
            labelUnattend.setText(Prirato.getString("rbs_statusruncheckend"));
            appWatchFake(3, Prirato);
            OminstalLog.CloseFile();
            OminstalLog.CopyFileForDependecyCheckOnly();
            AuExit.exit(OmDependencyStatusLog.writeStatus(Prirato));
        }
        if (Prirato.unAttend) {
            // Unattended install is server-only and always express: install type 1 and
            // PriratoExpressCustom 0 are set before nodeExpressInstallIsValid and checkSpace are
            // called.
            if (Prirato.AutryisServer) {
                Prirato.setCurrentInstallType(setupClass.INSTALLTYPE_NODE);
                Prirato.PriratoExpressCustom = 0;
                if (!Prirato.nodeExpressInstallIsValid()) {
                    OminstalLog.write("Setup cannot install/upgrade any applications.");
                    AuExit.exit(99);
                }
                // checkSpace decides between moving to the status page and aborting. Every
                // unattended failure in this branch logs one line and exits with 99.
                if (Prirato.checkSpace()) {
                    Prirato.Page(setupClass.PAGE_STATUS);
                } else {
                    OminstalLog.write("Not enough diskspace for installing all the products. Install aborted.");
                    AuExit.exit(99);
                }
            } else {
                OminstalLog.write("Unattended install is not supported on this system. Install aborted.");
                AuExit.exit(99);
            }
        } else if (Prirato.UnattendUninstall) {
            // An unattended uninstall needs a node or a station to be installed; otherwise it logs
            // and exits with 99.
            if (Prirato.isNodeInstalled() || Prirato.isStationInstalled()) {
                Prirato.Page(setupClass.PAGE_UNINSTATUS);
            } else {
                OminstalLog.write("System Management Software is not install on this system. Uninstall aborted.");
                AuExit.exit(99);
            }
        } else {
            // Interactive run: NextPage was set by RunCheckSystem, or it keeps PAGE_INSTALLTYPE
            // when no branch there changed it.
            Prirato.Page(NextPage);
        }
    }

    /**
     * Reconciles the selections and dependency states of the node applications after their results
     * have been read. It returns the message from resetDisneyDependencies, which is empty when
     * Disney and OMA are both included and neither has DEPENDENCY. With isFullDepency true it also
     * restores the Marble upgrade path and, on a server, writes each application's dependency
     * message to the install log. Order matters: the OMSS/Marble rules run before the Disney
     * pull-in loop, which reads their selections, and the resetDisney calls come last so they can
     * undo selections made above.
     */
    public static String verifyAll(boolean isFullDepency) {
        setDisneyApps();
        if (isFullDepency) {
            // Only a non-empty AMOLDPATH overrides the Marble node and station paths; pathIsSet
            // marks them as already chosen.
            if (amOldPath.length() != 0) {
                Prirato.nodeMarble_Instance.Path = amOldPath;
                Prirato.stationMarble_Instance.Path = amOldPath;
                Prirato.nodeMarble_Instance.pathIsSet = true;
                Prirato.stationMarble_Instance.pathIsSet = true;
            }
        }

        //	The DRAC Station applications should not be selected by default.
        if (Prirato.stationDrac4_Instance.isAppIncluded() || Prirato.stationDrac3_Instance.isAppIncluded()) {
            // If either DRAC station variant is on the media, both selections of
            // stationDrac_Instance are cleared.
            Prirato.stationDrac_Instance.setDefaultSelection(false);
            Prirato.stationDrac_Instance.setCurrentSelection(false);
        }
        // Only one of OMSS and Marble node may stay selected. Marble is dropped when OMSS is
        // already installed, on Linux, or when Marble is not on the media; otherwise OMSS is
        // dropped. Example: on Windows with OMSS not installed and both on the media, OMSS is
        // deselected and Marble remains.
        if (Prirato.nodeOMSS_Instance.isAppIncluded()) {
            if (Prirato.nodeOMSS_Instance.isInstalled() || Prirato.isLinux() || !Prirato.nodeMarble_Instance.isAppIncluded()) {
                Prirato.nodeMarble_Instance.setDefaultSelection(false);
                Prirato.nodeMarble_Instance.setCurrentSelection(false);
            } else {
                Prirato.nodeOMSS_Instance.setDefaultSelection(false);
                Prirato.nodeOMSS_Instance.setCurrentSelection(false);
            }
        }

        // The Marble rules split on whether the installed version is older than the one on the
        // media. Not older, on Windows without OMSS installed: Marble is selected unless it has
        // DEPENDENCY. Not older, otherwise: a Marble without DEPENDENCY is turned into DEPENDENCY
        // with rbs_1001052 and deselected. Older: an upgrade is forced, unless both Marble and
        // OMSS are blocked.
        if (Prirato.nodeMarble_Instance.isAppIncluded()) {
            if (!Prirato.nodeMarble_Instance.installedVersionIsOlder()) {
                if (!Prirato.nodeOMSS_Instance.isInstalled() && !Prirato.isLinux()) {
                    if (Prirato.nodeMarble_Instance.dependWarning != setup_App.DEPENDENCY && !Prirato.nodeOMSS_Instance.isInstalled() && !Prirato.isLinux()) {
                        Prirato.nodeMarble_Instance.setCurrentSelection(true);
                    }
                } else if (Prirato.nodeMarble_Instance.dependWarning != setup_App.DEPENDENCY) {
                    Prirato.nodeMarble_Instance.setDefaultSelection(false);
                    Prirato.nodeMarble_Instance.setCurrentSelection(false);
                    Prirato.nodeMarble_Instance.dependWarning = setup_App.DEPENDENCY;
                    Prirato.nodeMarble_Instance.dependencyError = Prirato.getString("rbs_1001052");
                }
            } else {
                // When both are blocked, Disney is cleared only if it does not already carry
                // DEPENDENCY, so an earlier Disney message is kept.
                if (Prirato.nodeMarble_Instance.dependWarning == setup_App.DEPENDENCY && Prirato.nodeOMSS_Instance.dependWarning == setup_App.DEPENDENCY) {
                    // marble dependency error & oms storage dependency error, then disable disney
                    if (Prirato.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY) {
                        Prirato.nodeDisney_Instance.clearSetMsg(Prirato.getString("rbs_marbledependencyFailed"));
                    }
                } else {
                    //marble needs to be forced & storage services should not be selected
                    Prirato.nodeOMSS_Instance.setDefaultSelection(false);
                    // OMSS is never selected alongside an outdated Marble. Marble itself is
                    // force-selected unless its own check blocked it; in that case forcedUpgrade
                    // is cleared and Marble stays off.
                    Prirato.nodeOMSS_Instance.setCurrentSelection(false);
                    if (Prirato.nodeMarble_Instance.dependWarning == setup_App.DEPENDENCY) {
                        Prirato.nodeMarble_Instance.forcedUpgrade = false;
                        Prirato.nodeMarble_Instance.setDefaultSelection(false);
                        Prirato.nodeMarble_Instance.setCurrentSelection(false);
                    } else {
                        Prirato.nodeMarble_Instance.forcedUpgrade = true;
                        Prirato.nodeMarble_Instance.setDefaultSelection(true);
                        Prirato.nodeMarble_Instance.setCurrentSelection(true);
                    }
                }
            }
        }

        //Automatically bring in disney if a disney supported app is found.
        Iterator ditr = disneyApps.keySet().iterator();
        // Current and default selections are propagated separately. A currently selected app
        // selects Disney and OMA currently, and a default-selected app selects them by default.
        // Nothing is propagated while Disney has DEPENDENCY.
        while (ditr.hasNext()) {
            setup_App sapp = (setup_App) ditr.next();
            if (sapp.isCurrentSelected() && (Prirato.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY)) {
                Prirato.nodeDisney_Instance.setCurrentSelection(true);
                Prirato.nodeOMA_Instance.setCurrentSelection(true);
            }
            if (sapp.isDefaultSelected() && (Prirato.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY)) {
                Prirato.nodeDisney_Instance.setDefaultSelection(true);
                Prirato.nodeOMA_Instance.setDefaultSelection(true);
            }
        }

        //Disney must be forced if a disney supported app is installed and being upgraded
        if (Prirato.newerOMSAVersionONCD == true) {
            // When newerOMSAVersionONCD is true, an installed Disney-dependent app that is blocked
            // or not on the media clears Disney with that app's message. The loop breaks at the
            // first such app, so with several candidates the message shown depends on the
            // HashMap's iteration order.
            ditr = disneyApps.keySet().iterator();
            while (ditr.hasNext()) {
                setup_App sapp = (setup_App) ditr.next();
                String sDependMsg = (String) disneyApps.get(sapp);
                boolean isIncluded = sapp.isAppIncluded();
                // For Marble and OMSS, isIncluded is true if either of the two is on the media.
                if (sapp instanceof Setup_StorageServices || sapp instanceof setup_MarbleNode) {
                    isIncluded = (Prirato.nodeMarble_Instance.isAppIncluded() || Prirato.nodeOMSS_Instance.isAppIncluded());
                }
                // The break is reached only when the Marble exception below does not apply, so an
                // excepted Marble lets the loop go on to the other apps.
                if (sapp.isInstalled() && ((sapp.dependWarning == setup_App.DEPENDENCY) || !isIncluded)) {
                    // marble does not disable disney while oms storage is included without a dependency error.
                    if (!(sapp instanceof setup_MarbleNode && Prirato.nodeOMSS_Instance.dependWarning != setup_App.DEPENDENCY && Prirato.nodeOMSS_Instance.isAppIncluded())) {
                        if (Prirato.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY) {
                            Prirato.nodeDisney_Instance.clearSetMsg(Prirato.getString(sDependMsg));
                        }
                        break;
                    }
                }
            }
        }

        // Blocks the Disney-dependent apps if Disney or OMA is missing or blocked. Its message is
        // kept and becomes this method's return value.
        String sNetstartFailureMsg = resetDisneyDependencies();
        // An installed auNetstartStation lifts an OMA WARNING. With Disney OK, both Disney and OMA
        // are selected and OMA becomes OK, so resetDisneyWarnings below returns at once instead of
        // spreading the warning to the apps.
        if (Prirato.nodeDisney_Instance.dependWarning == setup_App.OK && Prirato.nodeOMA_Instance.dependWarning == setup_App.WARNING && Prirato.auNetstartStation.isInstalled()) {
            Prirato.nodeDisney_Instance.setDefaultSelection(true);
            Prirato.nodeOMA_Instance.setDefaultSelection(true);
            Prirato.nodeDisney_Instance.setCurrentSelection(true);
            Prirato.nodeOMA_Instance.setCurrentSelection(true);
            Prirato.nodeOMA_Instance.dependWarning = setup_App.OK;
        }
        // resetDisneyWarnings runs before resetDisneyUnattendInstall, so in an unattended run the
        // latter's selections are applied on top of the warning state. The latter returns early
        // when Disney or OMA has DEPENDENCY or Disney is not on the media.
        resetDisneyWarnings();
        resetDisneyUnattendInstall();
        // Unattended express only: each listed agent that is on the media and not blocked gets a
        // default selection. Current selections are untouched here.
        if (Prirato.PriratoExpressCustom == 0 && Prirato.unAttend) { // i.e., unattended express install
            if (Prirato.nodeDrac_Instance.dependWarning != setup_App.DEPENDENCY && Prirato.nodeDrac_Instance.isAppIncluded()) {
                Prirato.nodeDrac_Instance.setDefaultSelection(true);
            }
            if (Prirato.nodeDrac4_Instance.dependWarning != setup_App.DEPENDENCY && Prirato.nodeDrac4_Instance.isAppIncluded()) {
                Prirato.nodeDrac4_Instance.setDefaultSelection(true);
            }
            if (Prirato.auNetstartNode.dependWarning != setup_App.DEPENDENCY && Prirato.auNetstartNode.isAppIncluded()) {
                Prirato.auNetstartNode.setDefaultSelection(true);
            }
            if (Prirato.Ihv_Instance.intelAgent.dependWarning != setup_App.DEPENDENCY && Prirato.Ihv_Instance.intelAgent.isAppIncluded()) {
                Prirato.Ihv_Instance.intelAgent.setDefaultSelection(true);
            }
            if (Prirato.Ihv_Instance.brcmAgent.dependWarning != setup_App.DEPENDENCY && Prirato.Ihv_Instance.brcmAgent.isAppIncluded()) {
                Prirato.Ihv_Instance.brcmAgent.setDefaultSelection(true);
            }
            if (Prirato.Ihv_Instance.lsiCI.dependWarning != setup_App.DEPENDENCY && Prirato.Ihv_Instance.lsiCI.isAppIncluded()) {
                Prirato.Ihv_Instance.lsiCI.setDefaultSelection(true);
            }
        }
        // Server logging for the full check: Disney is written with the true flag and every other
        // app with false. The two Marble SVM lines are added only when m_iShowSVMStatus is 1. The
        // old-Marble warning is added only when OMSS is selected and both OMSS and Marble report a
        // Marble installation.
        if (Prirato.AutryisServer && isFullDepency) {
            OminstalLog.writeDependencyMsg(Prirato.nodeDisney_Instance, true);
            OminstalLog.writeDependencyMsg(Prirato.nodeDrac3_Instance, false);
            OminstalLog.writeDependencyMsg(Prirato.nodeDrac4_Instance, false);
            OminstalLog.writeDependencyMsg(Prirato.nodeMarble_Instance, false);
            if (Prirato.nodeMarble_Instance.dependWarning == setup_App.DEPENDENCY
                    && Prirato.nodeMarble_Instance.m_iShowSVMStatus == 1) {
                OminstalLog.writeDependencyMsg(Prirato.getString("rbs_marblesvmmsg1"));
            }
            if (Prirato.nodeMarble_Instance.m_iShowSVMStatus == 1 && Prirato.b_MarbleUFD) {
                OminstalLog.writeDependencyMsg(Prirato.getString("rbs_marblesvmwarning"));
            }
            OminstalLog.writeDependencyMsg(Prirato.nodeOMSS_Instance, false);
            if (Prirato.nodeOMSS_Instance.isSelected(Prirato) && Prirato.nodeOMSS_Instance.marbleIsInstalled() && Prirato.nodeMarble_Instance.isInstalled()) {
                OminstalLog.writeDependencyMsg(Prirato.getString("rbs_oldmarblewarning"));
            }
            OminstalLog.writeDependencyMsg(Prirato.stationOld_Instance, false);
            OminstalLog.writeDependencyMsg(Prirato.nodeLocalUpdate_Instance, false);
            OminstalLog.writeDependencyMsg(Prirato.nodeIntelOMA_Instance, false);
            OminstalLog.writeDependencyMsg(Prirato.nodeBroadcomOMA_Instance, false);
            OminstalLog.writeDependencyMsg(Prirato.nodeDrac_Instance, false);
            OminstalLog.writeDependencyMsg(Prirato.auNetstartNode, false);
            OminstalLog.writeDependencyMsg(Prirato.Ihv_Instance.lsiLogicCIM, false);
            OminstalLog.writeDependencyMsg(Prirato.Ihv_Instance.intelAgent, false);
            OminstalLog.writeDependencyMsg(Prirato.Ihv_Instance.brcmAgent, false);
            OminstalLog.writeDependencyMsg(Prirato.Ihv_Instance.lsiCI, false);
        }

        return sNetstartFailureMsg;
    }

    /**
     * Acts only in unattended runs where Disney is on the media and neither Disney nor OMA has
     * DEPENDENCY. It default-selects both, then selects every included Disney-dependent app
     * without DEPENDENCY, then resolves Marble against OMSS. Interactive runs, or a blocked or
     * absent Disney, leave every state as it was.
     */
    private static void resetDisneyUnattendInstall() {
        setDisneyApps();
        if (!Prirato.unAttend || !Prirato.nodeDisney_Instance.isAppIncluded()) {
            return;
        }
        if (Prirato.nodeDisney_Instance.dependWarning == setup_App.DEPENDENCY || Prirato.nodeOMA_Instance.dependWarning == setup_App.DEPENDENCY) {
            return;
        }
        Prirato.nodeDisney_Instance.setDefaultSelection(true);
        Prirato.nodeOMA_Instance.setDefaultSelection(true);

        Iterator ditr = disneyApps.keySet().iterator();
        while (ditr.hasNext()) {
            setup_App sapp = (setup_App) ditr.next();
            if (sapp.dependWarning != setup_App.DEPENDENCY && sapp.isAppIncluded()) {
                sapp.setCurrentSelection(true);
                sapp.setDefaultSelection(true);
            }
        }

        // On Windows with OMSS not installed, Marble wins when both are on the media: Marble is
        // selected if its check passed, and OMSS is always deselected. Once OMSS is installed, or
        // on Linux, the reverse holds. Both branches overrule the selections the loop above just
        // made.
        if (!Prirato.nodeOMSS_Instance.isInstalled() && !Prirato.isLinux()) {
            if (Prirato.nodeMarble_Instance.isAppIncluded() && Prirato.nodeOMSS_Instance.isAppIncluded()) {
                if (Prirato.nodeMarble_Instance.dependWarning != setup_App.DEPENDENCY) {
                    Prirato.nodeMarble_Instance.setCurrentSelection(true);
                    Prirato.nodeMarble_Instance.setDefaultSelection(true);
                } else {
                    Prirato.nodeMarble_Instance.setCurrentSelection(false);
                    Prirato.nodeMarble_Instance.setDefaultSelection(false);
                }
                Prirato.nodeOMSS_Instance.setCurrentSelection(false);
                Prirato.nodeOMSS_Instance.setDefaultSelection(false);
            }
        } else {
            if (Prirato.nodeMarble_Instance.isAppIncluded() && Prirato.nodeOMSS_Instance.isAppIncluded()) {
                if (Prirato.nodeOMSS_Instance.dependWarning != setup_App.DEPENDENCY) {
                    Prirato.nodeOMSS_Instance.setCurrentSelection(true);
                    Prirato.nodeOMSS_Instance.setDefaultSelection(true);
                } else {
                    Prirato.nodeOMSS_Instance.setCurrentSelection(false);
                    Prirato.nodeOMSS_Instance.setDefaultSelection(false);
                }
                Prirato.nodeMarble_Instance.setCurrentSelection(false);
                Prirato.nodeMarble_Instance.setDefaultSelection(false);
            }
        }
    }

    /**
     * Spreads a Disney or OMA WARNING to the whole group, and returns at once when neither is in
     * WARNING. Disney and OMA end up deselected, every Disney-dependent app loses its current
     * selection, and any app still OK becomes WARNING with rbs_disneydependencyWarning. Apps
     * already in WARNING or DEPENDENCY keep their own message.
     */
    public static void resetDisneyWarnings() {
        setDisneyApps();
        if (Prirato.nodeDisney_Instance.dependWarning != setup_App.WARNING && Prirato.nodeOMA_Instance.dependWarning != setup_App.WARNING) {
            return;
        }

        // When both are in WARNING, OMA's message wins because it is assigned second. Example:
        // Disney OK and OMA WARNING with text T give s = T, and Disney below becomes WARNING with
        // T.
        String s = "";
        if (Prirato.nodeDisney_Instance.dependWarning == setup_App.WARNING) {
            s = Prirato.nodeDisney_Instance.dependencyError;
        }

        if (Prirato.nodeOMA_Instance.dependWarning == setup_App.WARNING) {
            s = Prirato.nodeOMA_Instance.dependencyError;
        }

        //if one of them is reset, reset the other one, because needs both
        if (Prirato.nodeOMA_Instance.dependWarning == setup_App.OK) {
            // A partner in DEPENDENCY is left unchanged; only an OK partner is downgraded to
            // WARNING.
            Prirato.nodeOMA_Instance.dependencyError = s;
            Prirato.nodeOMA_Instance.dependWarning = setup_App.WARNING;
        }
        if (Prirato.nodeDisney_Instance.dependWarning == setup_App.OK) {
            Prirato.nodeDisney_Instance.dependencyError = s;
            Prirato.nodeDisney_Instance.dependWarning = setup_App.WARNING;
        }

        Prirato.nodeDisney_Instance.setDefaultSelection(false);
        Prirato.nodeOMA_Instance.setDefaultSelection(false);

        Iterator ditr = disneyApps.keySet().iterator();
        while (ditr.hasNext()) {
            setup_App sapp = (setup_App) ditr.next();
            // In an unattended express install, default selections are recomputed instead of
            // cleared. Marble is skipped when OMSS is installed or on Linux, OMSS is skipped when
            // it is not installed on Windows, and other unblocked apps on the media are
            // default-selected. In any other mode the default selection is cleared.
            if (Prirato.PriratoExpressCustom == 0 && Prirato.unAttend) {
                if (sapp instanceof setup_MarbleNode && (Prirato.nodeOMSS_Instance.isInstalled() || Prirato.isLinux())) {
                    //OMSS needs to be upgraded. disable marble
                    sapp.setDefaultSelection(false);
                } else if (sapp instanceof Setup_StorageServices && (!sapp.isInstalled() && !Prirato.isLinux())) {
                    //Marble needs to be upgraded, disable oms storage services
                    sapp.setDefaultSelection(false);
                } else if (sapp.dependWarning != setup_App.DEPENDENCY && sapp.isAppIncluded()) {
                    sapp.setDefaultSelection(true);
                }
            } else {
                sapp.setDefaultSelection(false);
            }
            sapp.setCurrentSelection(false);
            if (sapp.dependWarning == setup_App.OK) {
                sapp.dependencyError = Prirato.getString("rbs_disneydependencyWarning");
                sapp.dependWarning = setup_App.WARNING;
            }
        }
        Prirato.nodeDisney_Instance.setCurrentSelection(false);
        Prirato.nodeOMA_Instance.setCurrentSelection(false);
    }

    //Force Dependency if disney is not selected
    public static String resetDisneyDependencies() {
        // Returns an empty string without changes when Disney and OMA are both on the media and
        // neither has DEPENDENCY. Otherwise it returns OMA's message when OMA is blocked, or else
        // Disney's message. It also clears every included, unblocked Disney-dependent app with
        // rbs_disneydependencyFailed.
        setDisneyApps();
        String s = "";
        if (Prirato.nodeDisney_Instance.dependWarning == setup_App.DEPENDENCY
                || Prirato.nodeOMA_Instance.dependWarning == setup_App.DEPENDENCY
                || !Prirato.nodeDisney_Instance.isAppIncluded()
                || !Prirato.nodeOMA_Instance.isAppIncluded()) {
            // A blocked OMA passes its message on to Disney, unless Disney already has DEPENDENCY
            // with a message of its own.
            if (Prirato.nodeOMA_Instance.dependWarning == setup_App.DEPENDENCY) {
                s = Prirato.nodeOMA_Instance.dependencyError;
                if (Prirato.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY) {
                    Prirato.nodeDisney_Instance.clearSetMsg(Prirato.nodeOMA_Instance.dependencyError);
                }
            } else {
                // Here Disney may be blocked, or one of the two may simply be absent from the
                // media; whatever Disney's dependencyError holds is returned.
                s = Prirato.nodeDisney_Instance.dependencyError;
            }

            Iterator ditr = disneyApps.keySet().iterator();
            while (ditr.hasNext()) {
                setup_App sapp = (setup_App) ditr.next();
                if (sapp.isAppIncluded() && sapp.dependWarning != setup_App.DEPENDENCY) {
                    sapp.clearSetMsg(Prirato.getString("rbs_disneydependencyFailed"));
                }
            }
            return s;
        }
        return s;
    }

    /**
     * env becomes the complete environment of the child, since a non-null envp means nothing is
     * inherited from this process. A null command does nothing. wait blocks until the command
     * exits. An exception is only printed.
     */
    private static void applinux(String command, boolean run, String[] env, boolean wait) {
        if (command == null) {
            return;
        }
        try {
            System.out.println("linux:" + command);
            // Runtime.exec with a single string splits the command at whitespace, so the script
            // path and the result file become separate arguments of sh. Quote characters are not
            // interpreted.
            appProcess = Runtime.getRuntime().exec(command, env);
            setup_App.drain(appProcess);
            if (wait) {
                appProcess.waitFor();
            }
        } catch (Exception e) {
            System.out.println("setupDCheck.appRun() Error: " + e.getMessage());
        }
    }

    /**
     * Launches appPath through NTRun.exe on the CD, and only when run is true; otherwise
     * appProcess is left unchanged. With wait set it waits for exit. A launch failure shows an error dialog
     * unless noGUI is set; an interrupted wait is only logged.
     */
    private static void appRun(String appPath, boolean run, boolean wait) {
        try {
            if (run) {
                // The whole command is one string that Runtime.exec splits at whitespace. Quotes
                // are passed through as literal characters, so an argument such as pathfname="..."
                // stays one token only if the path has no spaces.
                appProcess = Runtime.getRuntime().exec(Prirato.PriratoCD + "\\app\\NTRun.exe " + appPath);
                setup_App.drain(appProcess);
                if (wait) {
                    appProcess.waitFor();
                }
            }
        } catch (IOException e) {
            if (!noGUI) {
                JOptionPane.showMessageDialog(setupClass.priratoFrame, "Error during your installation, please close your setup program.", Prirato.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
            }
            System.out.println("setupDCheck.appRun() Error: " + e);

        } catch (InterruptedException ex) {
            System.out.println("appRun( String, int, boolean ): InterruptedException");
        }

    }

    /**
     * Array form: each element reaches the program as one argument, so paths with spaces stay
     * intact. Unlike the single-string variant, a launch failure is only printed, never shown in a
     * dialog. With run false, appProcess is left unchanged.
     */
    private static void appRun(String[] value, boolean run, boolean wait) {
        try {
            if (run) {
                appProcess = Runtime.getRuntime().exec(value);
                setup_App.drain(appProcess);
                if (wait) {
                    appProcess.waitFor();
                }
            }
        } catch (IOException e) {
            System.out.println("setupDCheck.appRun() Error: " + e);

        } catch (InterruptedException ex) {
            System.out.println("appRun( String[], int, boolean ): InterruptedException");
        }

    }

    /**
     * Runs arg in working directory dir, but only on isWindowsNTOr2000 systems; elsewhere it does
     * nothing. Each argument is printed first. A launch failure shows the error dialog unless
     * noGUI is set, and the exception is not printed.
     */
    private static void appRun(String[] arg, String dir, boolean wait) {
        if (Prirato.isWindowsNTOr2000()) {
            System.out.println("setupStatus: Trying to run:");
            for (int x = 0; x < arg.length; x++) {
                System.out.println(x + ": " + arg[x]);
            }

            File workDir = new File(dir);
            try {
                appProcess = Runtime.getRuntime().exec(arg, null, workDir);
                setup_App.drain(appProcess);
                if (wait) {
                    appProcess.waitFor();
                }

            } catch (IOException e) {
                if (!noGUI) {
                    JOptionPane.showMessageDialog(setupClass.priratoFrame, "Error during your installation, please close your setup program.", Prirato.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
                }

            } catch (InterruptedException ex) {
                System.out.println("appRun( String[], String, boolean ): InterruptedException");
            }
        }
    }

    /**
     * Single-string command run in working directory dir, and only when run is true. Failures are
     * handled as in appRun(String, boolean, boolean): a dialog unless noGUI is set, plus a printed
     * line.
     */
    private static void appRunDir(String appPath, boolean run, String dir, boolean wait) {
        File workDir = new File(dir);
        try {
            if (run) {
                appProcess = Runtime.getRuntime().exec(appPath, null, workDir);
                setup_App.drain(appProcess);
                if (wait) {
                    appProcess.waitFor();
                }
            }
        } catch (IOException e) {
            if (!noGUI) {
                JOptionPane.showMessageDialog(setupClass.priratoFrame, "Error during your installation, please close your setup program.", Prirato.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
            }
            System.out.println("setupDCheck.appRun() Error: " + e);

        } catch (InterruptedException ex) {
            System.out.println("appRunDir( String[], int, String, boolean ): InterruptedException");
        }

    }

    /**
     * Array form of appRunDir: each element stays one argument and the child starts in dir. The
     * Marble checks use it with marbleCheckPath as dir, and the PCI scan uses it with the app
     * folder on the media.
     */
    private static void appRunDir(String[] arg, boolean run, String dir, boolean wait) {
        File workDir = new File(dir);
        try {
            if (run) {

                appProcess = Runtime.getRuntime().exec(arg, null, workDir);
                setup_App.drain(appProcess);
                if (wait) {
                    appProcess.waitFor();
                }
            }
        } catch (IOException e) {
            if (!noGUI) {
                JOptionPane.showMessageDialog(setupClass.priratoFrame, "Error during your installation, please close your setup program.", Prirato.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
            }
            System.out.println("setupDCheck.appRun() Error: " + e);

        } catch (InterruptedException ex) {
            System.out.println("appRunDir( String[], int, String, boolean ): InterruptedException");
        }
    }

    /**
     * Polls every 200 ms until the last launched process exits or timeout seconds pass, whichever comes
     * first; the process is left running on timeout. Each 1192 ms of waiting adds 5 to the shared
     * percent, capped at 99. So appWatch(5) adds about 20 (steps at 1192, 2384, 3576 and 4768 ms),
     * and appWatch(60) would add about 250 but stops at the cap.
     */
    private static void appWatch(int timeout) {
        startTime = System.currentTimeMillis();
        int time = 1;
        // When appProcess has already exited, the loop body never runs, so no progress is added
        // and no time passes.
        while (!isProcessReady()) {
            try {
                //Wait for the process to exit
                Thread.sleep(200);
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime >= time * progressBarAdj) {
                    percent = percent + 5;
                    if (percent > 99) {
                        percent = 99;
                    }
                    if (!noGUI) {
                        progressBar.setValue(percent);
                    }
                    time++;
                }
            } catch (InterruptedException ex1) {
            }
            elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime >= timeout * 1000) {
                break;
            }
        }
    }

    /**
     * Polls once a second until a trimmed line of sTempFilePath starts with sFile, ignoring case,
     * or timeout seconds pass. A timeout returns silently, so callers carry on and read whatever the
     * file holds. appWatchWait(600, ...) waits at most ten minutes.
     */
    private static void appWatchWait(int timeout, String sTempFilePath, String sFile) {
        System.out.println("Appwatchwait: timeout: " + timeout + "\tfile: " + sTempFilePath + "\tlabel: " + sFile);
        startTime = System.currentTimeMillis();
        int time = 1;

        // Each pass reopens and rescans the whole file, so the label is found wherever it was
        // written. A file that does not exist yet simply counts as not ready.
        while (!isProcessReady(sTempFilePath, sFile)) {
            System.out.println("not ready");
            try {
                //Wait for the label to appear in the file
                Thread.sleep(1000);
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime >= time * progressBarAdj) {
                    percent = percent + 5;
                    if (percent > 99) {
                        percent = 99;
                    }
                    if (!noGUI) {
                        progressBar.setValue(percent);
                    }
                    time++;
                }
            } catch (InterruptedException ex1) {
            }
            elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime >= timeout * 1000) {
                return;
            }
        }
        System.out.println("ready..");
    }

    /**
     * Waits a fixed number of seconds that do not depend on any process, adding 10 to percent every 1192
     * ms. For 2 seconds that is one step (+10), for 3 two steps (+20), for 5 four steps (+40).
     */
    private static void appWatchFake(int seconds, setupClass setupInstance) {
        startTime = System.currentTimeMillis();
        //time = msec/1192
        int time = 1;
        // The seconds limit is checked only after each 200 ms sleep, so the wait can run up to one
        // tick past it.
        while (true) {
            try {
                Thread.sleep(200);
                elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime >= time * progressBarAdj) {
                    percent = percent + 10;
                    if (percent > 99) {
                        percent = 99;
                    }
                    if (!noGUI) {
                        progressBar.setValue(percent);
                    }

                    time++;
                }
            } catch (InterruptedException ex1) {
            }
            elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime >= seconds * 1000) {
                break;
            }
        }
    }

    /**
     * Process.exitValue throws IllegalThreadStateException while the process is still running, so
     * a normal return means it has exited. The exit code itself is discarded.
     */
    private static boolean isProcessReady() {
        try {
            appProcess.exitValue();
            return true;
        } catch (IllegalThreadStateException e) {
        }
        return false;
    }

    /**
     * Scans filename line by line for a trimmed line that begins with token, ignoring case. A
     * missing file, reaching the end without a match, or any IOException all return false, which
     * the polling caller treats as not ready. Example: token Status= matches the line "  status=0"
     * but not "Result Status=0".
     */
    private static boolean isProcessReady(String filename, String token) {
        RandomAccessFile file;
        String line;
        try {
            File newfile = new File(filename);
            if (!newfile.exists()) {
                return false;
            }
            file = new RandomAccessFile(newfile, "r");
            while (true) {
                line = file.readLine();
                if (line != null) {
                    line = line.trim();
                    // regionMatches with ignoreCase true compares the first token.length()
                    // characters, so a trimmed line shorter than the token never matches.
                    if (line.regionMatches(true, 0, token, 0, token.length())) {
                        break;
                    }
                } else {
                    file.close();
                    return false;
                }
            }
            file.close();

        } catch (IOException e) {
            System.out.print("setupStatus.isProcessReady(): IOException: " + e);
            return false;
        }
        return true;
    }

    /**
     * Starts a result file afresh: an existing file is deleted, then a new one is written with a
     * single header line followed by a blank line. Failures are printed to standard error and
     * otherwise ignored, so callers carry on even without the file.
     */
    private static void creatdepfile(String filename) {
        RandomAccessFile file;
        try {
            File newfile = new File(filename);
            if (newfile.exists()) {
                newfile.delete();
            }
            file = new RandomAccessFile(newfile, "rw");
            file.writeBytes("Dell OpenManage Application \n\n");
            file.close();
        } catch (IOException e) {
            System.err.println(e);
        }
    }

    //Start Setup in Discover mode.
    public void PrepSystemDiscovery() {
        // On a system that is neither Windows nor Linux, nothing is prepared and the temp file
        // paths stay unset.
        if (Prirato.isWindows()) {
            WinPrepSystemDiscovery();
        } else if (Prirato.isLinux()) {
            LinuxPrepSystemDiscovery();
        }
    }

    /**
     * Windows layout: station.txt and node.txt are recreated with the header, while omdepchk.db is
     * only deleted, so results left by an earlier run are never read back. The directory is
     * created before the two files are written because it may not exist yet.
     */
    public static void WinPrepSystemDiscovery() {
        File f;
        stationTemp = Prirato.PriratoDrive + Prirato.PriratoTempDir + "\\station.txt";
        System.out.println("Debug line 000 : <Create station> " + stationTemp + "</Create station>");
        nodeTemp = Prirato.PriratoDrive + Prirato.PriratoTempDir + "\\node.txt";
        nodeTempEx = Prirato.PriratoDrive + Prirato.PriratoTempDir + "\\omdepchk.db";
        f = new File(nodeTempEx);
        if (f.exists()) {
            f.delete();
        }
        System.out.println("Debug line 000 : <Create node> " + nodeTemp + "</Create node>");
        //PrepSystemDiscovery may be called before the Temp directory is created.
        Prirato.createDir(Prirato.PriratoDrive + "\\" + Prirato.PriratoTempDir);
        creatdepfile(stationTemp);
        creatdepfile(nodeTemp);
    }

    /**
     * Linux uses only omdepchk.db under PriratoTempDir. Unlike on Windows, the file is recreated
     * with the header line, and stationTemp and nodeTemp are never set.
     */
    public static void LinuxPrepSystemDiscovery() {
        File f;
        Prirato.createDir(Prirato.PriratoTempDir);
        System.out.println("PriratoDrive: " + Prirato.PriratoDrive + "\t Prirato.PriratoTempDir: " + Prirato.PriratoTempDir);
        nodeTempEx = Prirato.PriratoTempDir + "/omdepchk.db";
        f = new File(nodeTempEx);
        if (f.exists()) {
            f.delete();
        }
        Prirato.createDir(Prirato.PriratoTempDir);
        creatdepfile(nodeTempEx);
        System.out.println("Debug line 000 : <Create node> " + nodeTempEx + "</Create node>");
    }

    /**
     * Chooses the check sequence from the system type and sets NextPage. Windows servers that are
     * terminal servers or have rtdnode run the node check first. Plain NT/2000 servers run the
     * station check first and jump progress to 50. NT/2000 workstations, or rtdstation media, run
     * both checks and become station installs. Linux servers run LinuxRunCheckSystem. Unsupported
     * combinations show a message and exit with 0. Every path that continues ends with
     * saveStateOfAllObjects, verifyAll(true) and checkForOMSAUpgrade, in that order, so forced
     * upgrades override verifyAll's selections.
     */
    public void RunCheckSystem() {
        if ((Prirato.isTerminalServer() || Prirato.rtdnode) && Prirato.AutryisServer && !Prirato.isLinux()) {
            MnNodeRunCheckSystem();
            // Station checks run only interactively. Unattended installs and uninstalls skip them,
            // which also leaves amOldPath empty.
            if (!Prirato.unAttend && !Prirato.UnattendUninstall) {
                MgmtStationRunCheckSystem();
            }
            Prirato.setCurrentInstallType(setupClass.INSTALLTYPE_NODE);
            if (Prirato.isNodeInstalled()) {
                NextPage = setupClass.PAGE_SYSTEMTYPE;
            } else {
                NextPage = setupClass.PAGE_INSTALLTYPE;
            }
        } else if ((Prirato.isTerminalServer() && !Prirato.AutryisServer)) {
            // A terminal server that is not a supported server stops here; the return keeps the
            // shared tail from running.
            JOptionPane.showMessageDialog(setupClass.priratoFrame, "You should install your Terminal Server on a Supported System.", getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
            AuExit.exit(0);
            return;

        } else if (Prirato.isWindowsNTOr2000() && Prirato.AutryisServer
                && !Prirato.rtdnode && !Prirato.rtdstation) {
            if (!Prirato.unAttend && !Prirato.UnattendUninstall) {
                MgmtStationRunCheckSystem();
            }
            // Progress is lifted to at least 50 between the station and node checks; a value
            // already above 50 is kept.
            if (percent < 50) {
                percent = 50;
                progressBar.setValue(percent);
            }
            MnNodeRunCheckSystem();
            NextPage = setupClass.PAGE_SYSTEMTYPE;
        } else if (Prirato.isWindowsNTOr2000() && !Prirato.rtdnode && (!Prirato.AutryisServer || Prirato.rtdstation)) {
            if (!Prirato.unAttend && !Prirato.UnattendUninstall) {
                MgmtStationRunCheckSystem();
            }
            MnNodeRunCheckSystem();
            Prirato.setCurrentInstallType(setupClass.INSTALLTYPE_STATION);
            if (Prirato.isStationInstalled() && !Prirato.isOnlyITAInstalled()) {
                NextPage = setupClass.PAGE_SYSTEMTYPE;
            } else {
                NextPage = setupClass.PAGE_INSTALLTYPE;
            }
        } else // Linux or unsupported operating system
        {
            // Neither terminal server nor NT/2000: a non-Linux system gets rbs_cannotinstallmsg1
            // for rtdnode media, and rbs_cannotinstallmsg2 otherwise.
            if (!Prirato.isLinux()) {
                if (Prirato.rtdnode) {
                    JOptionPane.showMessageDialog(setupClass.priratoFrame, getString("rbs_cannotinstallmsg1"), getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
                } else {
                    JOptionPane.showMessageDialog(setupClass.priratoFrame, getString("rbs_cannotinstallmsg2"), getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
                }

                //Unsupported operating system: exit instead of moving to the next page.
                AuExit.exit(0);
                return;
            }
            // On Linux, rtdnode or rtdstation media are refused with exit code 0.
            if (Prirato.rtdnode || Prirato.rtdstation) {
                JOptionPane.showMessageDialog(setupClass.priratoFrame, "This package is not supported on Linux Operating System.", getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
                AuExit.exit(0);
                return;
            }
            // On Linux only a server runs the node checks. A non-server goes straight to the
            // station install type without running any check program.
            if (Prirato.AutryisServer) {
                LinuxRunCheckSystem();
                NextPage = setupClass.PAGE_SYSTEMTYPE;
            } else {
                Prirato.setCurrentInstallType(setupClass.INSTALLTYPE_STATION);
                if (Prirato.isStationInstalled() && !Prirato.isOnlyITAInstalled()) {
                    NextPage = setupClass.PAGE_SYSTEMTYPE;
                } else {
                    NextPage = setupClass.PAGE_INSTALLTYPE;
                }
            }
        }
        Prirato.saveStateOfAllObjects();

        // The full verification here also writes the server dependency log and applies amOldPath.
        verifyAll(true);

        //Check for older version node
        checkForOMSAUpgrade();
    }

    /**
     * Runs the node-side checks and reads their results into the node application objects. It
     * first aborts with 99 if the registry value is found. On a server without rtdstation it runs
     * the full set and returns early; in every other case only the OMA check runs. Results land
     * mostly in nodeTempEx, while ihvdep.exe, the DRAC checks and the IHV agents use nodeTemp.
     * Each asynchronous check gets its watch before the next one starts, and the results are read
     * only after nodeTempEx can be opened.
     */
    public static void MnNodeRunCheckSystem() {
        System.out.println("setupDCheck.MnNodeRunCheckSystem...");
        osetupReadEx = new setupReadEx();
        boolean bOMRA = false;

        // A successful read of CurrentVersion under this key counts as the product being present;
        // any exception, including a missing key, counts as absent.
        OMARegistry omreg = new OMARegistry(4, "SOFTWARE\\Dell Computer Corporation\\OpenManage\\Resolution Assistant", null);
        try {
            omreg.getStringValue("CurrentVersion");
            System.out.println("MNNodeRunCheckSystem: Past the registry key check");
            System.out.println("MNNodeRunCheckSystem: omreg " + omreg);
            bOMRA = true;
        } catch (Exception e) {
            System.out.println("MNNodeRunCheckSystem: Caught an exception");
        }

        // See if OMRA is installed
        if (bOMRA) {
            // With a GUI the notice is shown in a dialog, and without one it is logged; either
            // way, exit code 99 follows.
            if (!noGUI) {
                JOptionPane.showConfirmDialog(setupClass.priratoFrame,
                        "Dell OpenManage Resolution Assistant is found on this system, please uninstall it manually.",
                        Prirato.getString("rbs_alert"), JOptionPane.YES_NO_OPTION);
            } else {
                OminstalLog.write("Dell OpenManage Resolution Assistant is found on this system, please uninstall it manually.");
            }
            AuExit.exit(99);
        }

        // fOMA is used on both paths. The server path uses it to gate the whole OMA family in
        // unattended runs, and the other path uses it to decide whether the OMA check runs at all.
        File fOMA = new File(Prirato.PriratoCD + Prirato.nodeOMA_Instance.Path);
        if (Prirato.AutryisServer && !Prirato.rtdstation) {
            File fOld = new File(Prirato.PriratoCD + Prirato.stationOld_Instance.Path);
            File fLU = new File(Prirato.PriratoCD + Prirato.nodeLocalUpdate_Instance.Path);
            File fMarble = new File(Prirato.PriratoCD + Prirato.nodeMarble_Instance.appcheckNT);
            File fDrac2 = new File(Prirato.PriratoCD + Prirato.nodeDrac_Instance.appcheckNT);
            File fDrac3 = new File(Prirato.PriratoCD + Prirato.nodeDrac3_Instance.appcheckNT);
            File fDrac4 = new File(Prirato.PriratoCD + Prirato.nodeDrac4_Instance.appcheckNT);
            File fNetstartNode = new File(Prirato.PriratoCD + Prirato.auNetstartNode.appcheckNT);
            File fIntelOMA = new File(Prirato.PriratoCD + Prirato.nodeIntelOMA_Instance.Path);
            File fBrcmOMA = new File(Prirato.PriratoCD + Prirato.nodeBroadcomOMA_Instance.Path);
            File fOMSS = new File(Prirato.PriratoCD + Prirato.nodeOMSS_Instance.Path);

            String[] args = null;

            // Interactive run: only included apps are checked. The data engine and
            // nodeDisney_Instance checks run synchronously (wait true). Unattended runs instead
            // gate each app on its folder existing on the CD.
            if (!Prirato.unAttend && !Prirato.UnattendUninstall) {
                // Interactive: checkDependencies is always called for OMA and the uninstaller, and
                // for the other apps only when they are on the media. None of these calls is
                // followed by a watch.
                Prirato.nodeOMA_Instance.checkDependencies(Prirato, nodeTempEx);

                if (Prirato.stationOld_Instance.isAppIncluded()) {
                    Prirato.stationOld_Instance.checkDependencies(Prirato, nodeTempEx);
                }
                if (Prirato.nodeLocalUpdate_Instance.isAppIncluded()) {
                    Prirato.nodeLocalUpdate_Instance.checkDependencies(Prirato, nodeTempEx);
                }
                if (Prirato.nodeIntelOMA_Instance.isAppIncluded()) {
                    Prirato.nodeIntelOMA_Instance.checkDependencies(Prirato, nodeTempEx);
                }
                if (Prirato.nodeBroadcomOMA_Instance.isAppIncluded()) {
                    Prirato.nodeBroadcomOMA_Instance.checkDependencies(Prirato, nodeTempEx);
                }
                if (Prirato.nodeOMSS_Instance.isAppIncluded()) {
                    Prirato.nodeOMSS_Instance.checkDependencies(Prirato, nodeTempEx);
                }

                // The data engine and Disney checks run with wait true, so their output is in
                // nodeTempEx before later steps. Each launches only if its app is on the media;
                // otherwise appProcess keeps the previous process.
                appRun(Prirato.PriratoCD + Prirato.nodeDataEngine_Instance.appcheckNT + " command=depcheck" + " pathfname=\"" + nodeTempEx + "\"", Prirato.nodeDataEngine_Instance.isAppIncluded(), true);

                appRun(Prirato.PriratoCD + Prirato.nodeDisney_Instance.appcheckNT + " command=depcheck" + " pathfname=" + nodeTempEx, Prirato.nodeDisney_Instance.isAppIncluded(), true);

                Prirato.nodeUninstall_Instance.checkDependencies(Prirato, nodeTempEx);

            } else {
                // Unattended: ihvdep.exe is started without waiting and given up to five seconds.
                // It writes to nodeTemp, which the DRAC and IHV agent reads further down use.
                args = new String[]{Prirato.PriratoCD + "\\ihv\\common\\ihvdep.exe", nodeTemp};
                System.out.println("Debug line 000 : <ihvdep.exe>" + args[0] + "</ihvdep.exe>");
                appRun(args, true, false);
                appWatch(5);
                if (fOMA.exists()) {
                    System.out.println("OMSA Path Exists: " + Prirato.PriratoCD + Prirato.nodeOMA_Instance.Path);
                    Prirato.nodeOMA_Instance.checkDependencies(Prirato, nodeTempEx);
                    Prirato.nodeUninstall_Instance.checkDependencies(Prirato, nodeTempEx);

                    appRun(Prirato.PriratoCD + Prirato.nodeDataEngine_Instance.appcheckNT + " command=depcheck" + " pathfname=\"" + nodeTempEx + "\"", Prirato.nodeDataEngine_Instance.isAppIncluded(), true);

                    appRun(Prirato.PriratoCD + Prirato.nodeDisney_Instance.appcheckNT + " command=depcheck" + " pathfname=" + nodeTempEx, Prirato.nodeDisney_Instance.isAppIncluded(), true);
                    appWatch(5);
                } else {
                    System.out.println("OMSA Path NOT Exists: ");
                    // Without the OMA folder, the apps listed here are all marked not included, so
                    // the later folder checks and reads skip them.
                    Prirato.nodeOMA_Instance.setNotIncluded();
                    Prirato.nodeDataEngine_Instance.setNotIncluded();
                    Prirato.nodeDisney_Instance.setNotIncluded();
                    Prirato.auNetstartStation.setNotIncluded();
                    Prirato.stationOld_Instance.setNotIncluded();
                    Prirato.nodeMarble_Instance.setNotIncluded();
                    Prirato.nodeOMSS_Instance.setNotIncluded();
                    Prirato.nodeDrac3_Instance.setNotIncluded();
                    Prirato.nodeDrac4_Instance.setNotIncluded();
                    Prirato.nodeLocalUpdate_Instance.setNotIncluded();
                    Prirato.nodeIntelOMA_Instance.setNotIncluded();
                    Prirato.nodeBroadcomOMA_Instance.setNotIncluded();
                }

                // Each remaining app is checked only when its folder exists on the media and it is
                // still included; a missing folder marks it not included.
                if (fOld.exists()) {
                    if (Prirato.stationOld_Instance.isAppIncluded()) {
                        Prirato.stationOld_Instance.checkDependencies(Prirato, nodeTempEx);
                        appWatch(5);
                    }
                } else {
                    System.out.println("OLD Folder does not exist");
                    Prirato.stationOld_Instance.setNotIncluded();
                }

                if (fLU.exists()) {
                    if (Prirato.nodeLocalUpdate_Instance.isAppIncluded()) {
                        Prirato.nodeLocalUpdate_Instance.checkDependencies(Prirato, nodeTempEx);
                        appWatch(5);
                    }
                } else {
                    System.out.println("LU Folder does not exist");
                    Prirato.nodeLocalUpdate_Instance.setNotIncluded();
                }

                if (fIntelOMA.exists()) {
                    if (Prirato.nodeIntelOMA_Instance.isAppIncluded()) {
                        Prirato.nodeIntelOMA_Instance.checkDependencies(Prirato, nodeTempEx);
                        appWatch(5);
                    }
                } else {
                    System.out.println("Intel OMA Folder does not exist");
                    Prirato.nodeIntelOMA_Instance.setNotIncluded();
                }

                if (fBrcmOMA.exists()) {
                    if (Prirato.nodeBroadcomOMA_Instance.isAppIncluded()) {
                        Prirato.nodeBroadcomOMA_Instance.checkDependencies(Prirato, nodeTempEx);
                        appWatch(5);
                    }
                } else {
                    System.out.println("Broadcom OMA Folder does not exist");
                    Prirato.nodeBroadcomOMA_Instance.setNotIncluded();
                }

                if (fOMSS.exists()) {
                    if (Prirato.nodeOMSS_Instance.isAppIncluded()) {
                        Prirato.nodeOMSS_Instance.checkDependencies(Prirato, nodeTempEx);
                        appWatch(5);
                    }
                } else {
                    System.out.println("Storage Services folder does not exist");
                    Prirato.nodeOMSS_Instance.setNotIncluded();
                }
            }

            // auNetstartNode is gated the same way in both modes: it runs only when it is included
            // and its check file exists, and is otherwise marked not included.
            if (Prirato.auNetstartNode.isAppIncluded() && fNetstartNode.exists()) {
                appRun(Prirato.PriratoCD + Prirato.auNetstartNode.appcheckNT + " " + nodeTempEx, Prirato.auNetstartNode.isAppIncluded(), false);
                System.out.println("Netstart Node Check");
                appWatch(5);
            } else {
                System.out.println("NetStart Node not Included.");
                Prirato.auNetstartNode.setNotIncluded();
            }

            if (!Prirato.unAttend && !Prirato.UnattendUninstall) {
                // Marble's checker receives the result file plus two fixed arguments and runs in
                // marbleCheckPath without waiting. appWatchWait then polls nodeTempEx for up to
                // 600 s for the installedversion line. If that line never appears, the later read
                // goes ahead with whatever the file holds.
                String[] sMarbleArrayFinderArgs = { Prirato.PriratoCD + Prirato.nodeMarble_Instance.appcheckNT, 
                    nodeTempEx, "agent", "2x" };
                appRunDir(sMarbleArrayFinderArgs, Prirato.nodeMarble_Instance.isAppIncluded(), Prirato.PriratoCD + Prirato.nodeMarble_Instance.marbleCheckPath, false);
                if (Prirato.nodeMarble_Instance.isAppIncluded()) {
                    System.out.println("setupDecheck inside !Prirato.unAttend nodeTempEx" + nodeTempEx);
                    appWatchWait(600, nodeTempEx, "ArrayManager.installedversion");
                    appWatch(5);
                }
            } else {
                // Unattended runs also need Marble's check file on the media; without it, Marble
                // is marked not included.
                if (fMarble.exists() && (Prirato.nodeMarble_Instance.isAppIncluded())) {
                    System.out.println("Marble Check File Exists: " + Prirato.PriratoCD + Prirato.nodeMarble_Instance.appcheckNT);

                    String[] sMarbleArrayFinderArgs = { Prirato.PriratoCD + Prirato.nodeMarble_Instance.appcheckNT, 
                        nodeTempEx, "agent", "2x" };
                    appRunDir(sMarbleArrayFinderArgs, Prirato.nodeMarble_Instance.isAppIncluded(), Prirato.PriratoCD + Prirato.nodeMarble_Instance.marbleCheckPath, false);
                    if (Prirato.nodeMarble_Instance.isAppIncluded()) {
                        appWatchWait(600, nodeTempEx, "ArrayManager.installedversion");
                        appWatch(5);
                    }
                } else {
                    System.out.println("Marble Check File NOT Exists: ");
                    Prirato.nodeMarble_Instance.setNotIncluded();
                }
            }

            // The PCI scan is synchronous. The old result file is deleted, PCIApp.exe is run from
            // the app folder with -f and the file path, setupDell.PCIEnumerate reads the file, and
            // the file is deleted again. The findPCI flags tested below for DRAC2, DRAC3 and DRAC4
            // are checked only after this scan.
            String pciTempFile = Prirato.SystemDrive + Prirato.PriratoTempDir + "\\ompci.txt";
            AuUtility AUty = new AuUtility();
            AUty.delete(pciTempFile);

            String[] pciAppArgs = new String[3];
            pciAppArgs[0] = Prirato.PriratoCD + "\\app\\PCIApp.exe";
            pciAppArgs[1] = "-f";
            pciAppArgs[2] = pciTempFile;
            // Server specific PCI checks
            appRunDir(pciAppArgs, true, Prirato.PriratoCD + "\\app", true);
            setupDell devDell = new setupDell(Prirato);
            devDell.PCIEnumerate(pciTempFile, false);
            AUty.delete(pciTempFile);

            // The DRAC2 tests run in order and the first failing one decides. A missing check file
            // marks the app not included, and an unsupported system or an absent card clears it
            // with a message. The agent check runs only when all three tests pass.
            if (fDrac2.exists() == false) { // Drac2 check if CD supports Drac2 file
                System.out.println("Drac2 Check File NOT Exists: ");
                Prirato.nodeDrac_Instance.setNotIncluded();
            } else if (Prirato.systemSupportsDrac2 == false) { // Drac2 check if system is valid for Drac2
                System.out.println("System does not support DRAC2");
                Prirato.nodeDrac_Instance.clearSetMsg(Prirato.getString("rbs_dracagentnotsupported"));
            } else if (Prirato.nodeDrac_Instance.findPCI == false) { // Drac2 basic PCI check
                System.out.println("DRAC2 card not present in the system");
                Prirato.nodeDrac_Instance.clearSetMsg(Prirato.getString("rbs_1017000"));
            } else if (Prirato.nodeDrac_Instance.isAppIncluded()) { // Drac2 PCI device found in the system
                System.out.println("Drac2 Check File Exists: " + Prirato.PriratoCD + Prirato.nodeDrac_Instance.appcheckNT);
                appRun(new String[]{Prirato.PriratoCD + Prirato.nodeDrac_Instance.appcheckNT, nodeTemp, "agent"}, Prirato.nodeDrac_Instance.isAppIncluded(), false);
                appWatch(5);
                new setupRead(Prirato.nodeDrac_Instance, Prirato.PriratoLocale).Readinf(nodeTemp);
                // A checkForPreviousVersion_Windows result of 1 lifts an existing WARNING to OK
                // and selects DRAC2. A result of 2 sets the rbs_brcm801 warning and deselects it.
                // Any other value leaves the state read from nodeTemp.
                int iDracResult = Prirato.nodeDrac_Instance.checkForPreviousVersion_Windows();
                if (iDracResult == 1 && Prirato.nodeDrac_Instance.dependWarning == setup_App.WARNING) {
                    // successfully checked for a previous version (upgrade)
                    Prirato.nodeDrac_Instance.dependWarning = setup_App.OK;
                    Prirato.nodeDrac_Instance.dependencyError = "";
                    Prirato.nodeDrac_Instance.setCurrentSelection(true);
                    Prirato.nodeDrac_Instance.setDefaultSelection(true);
                } else if (iDracResult == 2) {
                    Prirato.nodeDrac_Instance.dependWarning = setup_App.WARNING;
                    Prirato.nodeDrac_Instance.dependencyError = Prirato.getString("rbs_brcm801");
                    Prirato.nodeDrac_Instance.setCurrentSelection(false);
                    Prirato.nodeDrac_Instance.setDefaultSelection(false);
                }
            } else { //device not found
                Prirato.nodeDrac_Instance.setNotIncluded();
            }

            // When both DRAC3 and DRAC4 cards are found, the DRAC4 agent is used.
            boolean bothDracCards = false;
            // bothDracCards makes nodeDrac3_Instance take the rbs_2000000 message when both cards are
            // present. dracApp ends up as nodeDrac4_Instance whenever its card is found. dracCheck
            // is set whenever dracApp is, so the exists() calls below never see null.
            if (Prirato.nodeDrac3_Instance.findPCI && Prirato.nodeDrac4_Instance.findPCI) {
                bothDracCards = true;
            }

            // Examples: with both cards found, dracApp is nodeDrac4_Instance and DRAC3 gets the
            // message. With only the DRAC3 card, dracApp is nodeDrac3_Instance and DRAC4 gets the
            // message. With no card, both get the message and dracApp stays null, so no check
            // runs.
            setup_App dracApp = null;
            File dracCheck = null;
            if (Prirato.nodeDrac3_Instance.findPCI && !bothDracCards) {
                dracApp = Prirato.nodeDrac3_Instance;
                dracCheck = fDrac3;
            } else {
                Prirato.nodeDrac3_Instance.clearSetMsg("DRAC3: " + Prirato.getString("rbs_2000000"));
            }
            if (Prirato.nodeDrac4_Instance.findPCI) {
                dracApp = Prirato.nodeDrac4_Instance;
                dracCheck = fDrac4;
            } else {
                Prirato.nodeDrac4_Instance.clearSetMsg("DRAC4: " + Prirato.getString("rbs_2000000"));
            }
            // When the check file exists and the app is included, the agent check runs, gets five
            // seconds, and its result is read from nodeTemp. A missing check file marks the app
            // not included; an existing file with an excluded app leaves the app as it is.
            if (dracApp != null && dracCheck.exists() && dracApp.isAppIncluded()) {
                System.out.println(dracApp.label + " Check File Exists: " + Prirato.PriratoCD + dracApp.appcheckNT);
                appRun(Prirato.PriratoCD + dracApp.appcheckNT + " " + nodeTemp + " agent", dracApp.isAppIncluded(), false);
                appWatch(5);
                osetupReadEx.Readinf(dracApp, nodeTemp, Prirato);
            } else if (dracApp != null && !dracCheck.exists()) {
                System.out.println(dracApp.label + " Check File NOT Exists: ");
                dracApp.setNotIncluded();
            }

            // intelAgent, lsiCI and brcmAgent all follow one pattern. Without its setup file an
            // agent is marked not included. When included, HWCheck true gives it an error message;
            // otherwise its result is read from nodeTemp.
            boolean bcheckexists = (new File(Prirato.PriratoCD + Prirato.Ihv_Instance.intelAgent.appRunNT)).exists();
            if (!bcheckexists) {
                System.out.println("Intel Agent setup file does not exist. Setup will not include this application.");
                Prirato.Ihv_Instance.intelAgent.setNotIncluded();
            }

            if (Prirato.Ihv_Instance.intelAgent.isAppIncluded()) {
                if (Prirato.Ihv_Instance.intelAgent.HWCheck(Prirato.PriratoOS)) {
                    Prirato.Ihv_Instance.intelAgent.setErrorMsg(Prirato.getString("rbs_1010900"));
                } else {
                    new setupRead(Prirato.Ihv_Instance.intelAgent, Prirato.PriratoLocale).Readinf(nodeTemp);
                }
            }

            // nodeIntelOMA_Instance and nodeBroadcomOMA_Instance only get the error message here;
            // their results are read from nodeTempEx further down.
            if (Prirato.nodeIntelOMA_Instance.isAppIncluded()) {
                if (Prirato.nodeIntelOMA_Instance.HWCheck(Prirato.PriratoOS)) {
                    Prirato.nodeIntelOMA_Instance.setErrorMsg(Prirato.getString("rbs_1010900"));
                }
            }

            if (Prirato.nodeBroadcomOMA_Instance.isAppIncluded()) {
                if (Prirato.nodeBroadcomOMA_Instance.HWCheck(Prirato.PriratoOS)) {
                    Prirato.nodeBroadcomOMA_Instance.setErrorMsg(Prirato.getString("rbs_brcmNotPresent"));
                }
            }

            bcheckexists = (new File(Prirato.PriratoCD + Prirato.Ihv_Instance.lsiCI.appRunNT)).exists();
            if (!bcheckexists) {
                System.out.println("LSI CI Agent setup file does not exist. Setup will not include this application.");
                Prirato.Ihv_Instance.lsiCI.setNotIncluded();
            }

            if (Prirato.Ihv_Instance.lsiCI.isAppIncluded()) {
                if (Prirato.Ihv_Instance.lsiCI.HWCheck(Prirato.PriratoOS)) {
                    Prirato.Ihv_Instance.lsiCI.setErrorMsg(Prirato.getString("rbs_1119001"));
                } else {
                    new setupRead(Prirato.Ihv_Instance.lsiCI, Prirato.PriratoLocale).Readinf(nodeTemp);
                }
            }

            bcheckexists = (new File(Prirato.PriratoCD + Prirato.Ihv_Instance.brcmAgent.appRunNT)).exists();
            if (!bcheckexists) {
                System.out.println("Broadcom Agent setup file does not exist. Setup will not include this application.");
                Prirato.Ihv_Instance.brcmAgent.setNotIncluded();
            }
            if (Prirato.Ihv_Instance.brcmAgent.isAppIncluded()) {
                if (Prirato.Ihv_Instance.brcmAgent.HWCheck(Prirato.PriratoOS)) {
                    Prirato.Ihv_Instance.brcmAgent.setErrorMsg(Prirato.getString("rbs_brcmNotPresent"));
                } else {
                    new setupRead(Prirato.Ihv_Instance.brcmAgent, Prirato.PriratoLocale).Readinf(nodeTemp);
                }
            }

            // Waits until nodeTempEx can be opened, retrying every two seconds with no upper
            // limit; the wait is skipped when OMA is not included. read() on an empty file returns
            // -1 without an exception, so ready means openable, not non-empty.
            boolean bReady = false;
            if (!Prirato.nodeOMA_Instance.isAppIncluded()) {
                bReady = true;
            }
            while (!bReady) {
                try {
                    FileInputStream fr = new FileInputStream(nodeTempEx);
                    fr.read();
                    fr.close();
                    bReady = true;
                    System.out.println("File " + nodeTempEx + " opened successfully.");

                } catch (IOException e1) {
                    System.out.println("Could not open file " + nodeTempEx + " will try again in 2 seconds.");
                    bReady = false;
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException ex) {
                    }
                }
            }

            // Reading in the dependency check details
            if (Prirato.nodeOMA_Instance.isAppIncluded()) {
                // The OMA reads cover its IWS, JRE and OMHIP parts and the uninstaller. Disney and
                // the data engine are both read before checkDataEngineDependency compares them.
                osetupReadEx.Readinf(Prirato.nodeOMA_Instance, nodeTempEx, Prirato);
                osetupReadEx.Readinf(Prirato.nodeOMA_Instance.IWS_Node, nodeTempEx, Prirato);
                osetupReadEx.Readinf(Prirato.nodeOMA_Instance.JRE_Node, nodeTempEx, Prirato);
                osetupReadEx.Readinf(Prirato.nodeOMA_Instance.OMHIP_Node, nodeTempEx, Prirato);
                osetupReadEx.Readinf(Prirato.nodeUninstall_Instance, nodeTempEx, Prirato);

                osetupReadEx.Readinf(Prirato.nodeDisney_Instance, nodeTempEx, Prirato);
                osetupReadEx.Readinf(Prirato.nodeDataEngine_Instance, nodeTempEx, Prirato);
                Prirato.nodeDisney_Instance.checkDataEngineDependency(Prirato.nodeDataEngine_Instance);
            }
            if (Prirato.nodeLocalUpdate_Instance.isAppIncluded()) {
                osetupReadEx.Readinf(Prirato.nodeLocalUpdate_Instance, nodeTempEx, Prirato);
            }
            if (Prirato.nodeIntelOMA_Instance.isAppIncluded()) {
                osetupReadEx.Readinf(Prirato.nodeIntelOMA_Instance, nodeTempEx, Prirato);
            }
            if (Prirato.nodeBroadcomOMA_Instance.isAppIncluded()) {
                osetupReadEx.Readinf(Prirato.nodeBroadcomOMA_Instance, nodeTempEx, Prirato);
            }
            if (Prirato.nodeMarble_Instance.isAppIncluded()) {
                osetupReadEx.Readinf(Prirato.nodeMarble_Instance, nodeTempEx, Prirato);
                // m_iShowSVMStatus is set to 0 after the Marble read, overriding whatever the read
                // left there.
                Prirato.nodeMarble_Instance.m_iShowSVMStatus = 0;
            }
            if (Prirato.nodeOMSS_Instance.isAppIncluded()) {
                osetupReadEx.Readinf(Prirato.nodeOMSS_Instance, nodeTempEx, Prirato);
            }
            if (Prirato.stationOld_Instance.isAppIncluded()) {
                osetupReadEx.Readinf(Prirato.stationOld_Instance, nodeTempEx, Prirato);
            }
            if (Prirato.auNetstartNode.isAppIncluded()) {
                osetupReadEx.Readinf(Prirato.auNetstartNode, nodeTempEx, Prirato);
            }
            // Reading Complete
            return;
        }

        // Non-server or rtdstation systems check only the OMA family, with a five-second wait
        // before reading. Without the OMA folder, OMA and auNetstartStation are marked not
        // included.
        if (fOMA.exists()) {
            Prirato.nodeOMA_Instance.checkDependencies(Prirato, nodeTempEx);
            appWatch(5);

            // Reading the dependency check details
            osetupReadEx.Readinf(Prirato.nodeOMA_Instance, nodeTempEx, Prirato);
            osetupReadEx.Readinf(Prirato.nodeOMA_Instance.IWS_Node, nodeTempEx, Prirato);
            osetupReadEx.Readinf(Prirato.nodeOMA_Instance.JRE_Node, nodeTempEx, Prirato);
            osetupReadEx.Readinf(Prirato.nodeOMA_Instance.OMHIP_Node, nodeTempEx, Prirato);
            osetupReadEx.Readinf(Prirato.nodeUninstall_Instance, nodeTempEx, Prirato);
            // Reading Complete
        } else {
            Prirato.nodeOMA_Instance.setNotIncluded();
            Prirato.auNetstartStation.setNotIncluded();
        }
    }

    /**
     * Acts only when newerOMSAVersionONCD is true. If Disney is installed and on the media and
     * neither Disney nor OMA is blocked, Disney and OMA are force-selected, and every installed,
     * included, unblocked app from the map below is force-upgraded. auNetstartStation is handled
     * afterwards on its own, whether or not Disney qualified.
     */
    public static void checkForOMSAUpgrade() {
        if (Prirato.newerOMSAVersionONCD) {
            if (Prirato.nodeDisney_Instance.isAppIncluded()) {
                if (Prirato.nodeDisney_Instance.isInstalled()
                        && Prirato.nodeOMA_Instance.dependWarning != setup_App.DEPENDENCY
                        && Prirato.nodeDisney_Instance.dependWarning != setup_App.DEPENDENCY) {
                    //Set the selection variables
                    Prirato.nodeOMA_Instance.setCurrentSelection(true);
                    Prirato.nodeOMA_Instance.setDefaultSelection(true);
                    Prirato.nodeDisney_Instance.setCurrentSelection(true);
                    Prirato.nodeDisney_Instance.setDefaultSelection(true);
                    Prirato.nodeDisney_Instance.forcedUpgrade = true;
                    Prirato.nodeDrac3_Instance.isInstalled();
                    Prirato.nodeDrac4_Instance.isInstalled();
                    Prirato.stationOld_Instance.isInstalled();
                    Prirato.nodeMarble_Instance.isInstalled();
                    Prirato.nodeOMSS_Instance.isInstalled();
                    Prirato.nodeLocalUpdate_Instance.isInstalled();
                    Prirato.nodeIntelOMA_Instance.isInstalled();
                    Prirato.nodeBroadcomOMA_Instance.isInstalled();
                    // A separate map from disneyApps: it adds nodeDrac4_Instance, and its values
                    // are plain log labels rather than message keys.
                    Map disneyappsforced = new HashMap();
                    disneyappsforced.put(Prirato.nodeDrac3_Instance, "Drac3");
                    disneyappsforced.put(Prirato.nodeDrac4_Instance, "Drac4");
                    disneyappsforced.put(Prirato.nodeMarble_Instance, "MARBLE");
                    disneyappsforced.put(Prirato.nodeOMSS_Instance, "OMSS");
                    disneyappsforced.put(Prirato.stationOld_Instance, "OLD");
                    disneyappsforced.put(Prirato.nodeLocalUpdate_Instance, "LU");
                    disneyappsforced.put(Prirato.nodeIntelOMA_Instance, "Intel OMA");
                    disneyappsforced.put(Prirato.nodeBroadcomOMA_Instance, "Broadcom OMA");

                    Iterator iti = disneyappsforced.keySet().iterator();
                    while (iti.hasNext()) {
                        setup_App app = (setup_App) iti.next();
                        String appName = (String) disneyappsforced.get(app);
                        if (app.isInstalled() && (app.dependWarning != setup_App.DEPENDENCY && app.isAppIncluded())) {
                            System.out.println("Forced Upgrade -> " + appName);
                            //Retain forcedUpgrade
                            app.forcedUpgrade = true;
                            // Marble and OMSS exclude each other: forcing one clears the other's
                            // forcedUpgrade and selections. If both qualify, the one iterated
                            // later wins, and HashMap order is unspecified. Any other forced app
                            // has its dependWarning reset to OK, which clears a WARNING.
                            if (app instanceof setup_MarbleNode) {
                                Prirato.nodeOMSS_Instance.forcedUpgrade = false;
                                Prirato.nodeOMSS_Instance.setCurrentSelection(false);
                                Prirato.nodeOMSS_Instance.setDefaultSelection(false);
                            } else if (app instanceof Setup_StorageServices) {
                                Prirato.nodeMarble_Instance.forcedUpgrade = false;
                                Prirato.nodeMarble_Instance.setCurrentSelection(false);
                                Prirato.nodeMarble_Instance.setDefaultSelection(false);
                            } else {
                                app.dependWarning = setup_App.OK;
                            }
                            app.setCurrentSelection(true);
                            app.setDefaultSelection(true);
                        } else if (app.dependWarning == setup_App.DEPENDENCY) {
                            System.out.println("Won't force upgrade " + appName + " because dependency = ERROR");
                        } else if (!app.isInstalled()) {
                            System.out.println("Won't force upgrade " + appName + " because it is not installed.");
                        }
                    }
                }
            }

            // auNetstartStation is forced only when it is on the media, installed and not blocked.
            // A blocked or uninstalled station only prints why it is not forced.
            boolean netstartIsInst = Prirato.auNetstartStation.isInstalled();
            if (Prirato.auNetstartStation.isAppIncluded()
                    && netstartIsInst
                    && Prirato.auNetstartStation.dependWarning != setup_App.DEPENDENCY) {
                System.out.println("Forced Upgrade -> NetStart Station");
                Prirato.auNetstartStation.forcedUpgrade = true;
                Prirato.auNetstartStation.setCurrentSelection(true);
                Prirato.auNetstartStation.setDefaultSelection(true);
            } else if (Prirato.auNetstartStation.dependWarning == setup_App.DEPENDENCY) {
                System.out.println("Won't force upgrade NetStart Station because dependency = ERROR");
            } else if (!netstartIsInst) {
                System.out.println("Won't force upgrade NetStart Station because it is not installed.");
            }

        }
    }

    /**
     * Runs the management-station checks into stationTemp after the ihvdep.exe scan into nodeTemp,
     * then reads the results into the station objects. It records SNMP presence and processor
     * width and stores AMOLDPATH for verifyAll. On qualifying systems it also reads the NetStart
     * IP list and the host and CIM settings of stationSinatra_Instance.
     */
    private void MgmtStationRunCheckSystem() {
        System.out.println("setupDCheck.MgmtStationRunCheckSystem...");
        osetupReadEx = new setupReadEx();

        String[] args = new String[2];
        args[0] = Prirato.PriratoCD + "\\ihv\\common\\ihvdep.exe";
        args[1] = nodeTemp;
        System.out.println("Debug line 000 : <ihvdep.exe>" + Prirato.PriratoCD + "\\ihv\\common\\ihvdep.exe" + "</ihvdep.exe>");
        // ihvdep.exe runs without waiting and gets up to 60 seconds before nodeTemp is searched
        // for the SNMP and processor lines.
        appRun(args, true, false);
        appWatch(60);

        if (new setupRead().readStatus(nodeTemp, "SNMP=YES")) {
            System.out.println("SNMP was installed on the system");
            Prirato.SNMPinstalled = true;
        } else {
            System.out.println("SNMP should be installed on this system, before using ManageNode.");
            Prirato.SNMPinstalled = false;
        }
        // checking for 64 bit processor.
        if (new setupRead().readStatus(nodeTemp, "Processor=IA64")) {
            // An IA64 processor line ends setup with exit code 99; any other content sets
            // ProcessorArch to 32.
            Prirato.ProcessorArch = 64;
            System.out.println("This CD does not support 64 bits Architecture systems.");
            AuExit.exit(99);
        } else {
            System.out.println(" Processor Architecture is: " + Prirato.ProcessorArch + " bits");
            Prirato.ProcessorArch = 32;
        }

        // AMOLDPATH is read from nodeTemp; verifyAll(true) later applies it to the Marble paths
        // when it is non-empty.
        amOldPath = osetupReadEx.GetProfileString(nodeTemp, "AMOLDPATH");
        System.out.println("Array Manager Upgrade Path = " + amOldPath);

        // Java binds && before ||, so the block runs when neither isTerminalServer nor rtdnode
        // holds, or whenever the system is not a server.
        if (!Prirato.isTerminalServer() && !Prirato.rtdnode || !Prirato.AutryisServer) {

            System.out.println("Debug line 000 : <Marble Station>" + Prirato.PriratoCD + Prirato.stationMarble_Instance.appcheckNT + " " + stationTemp + " app");
            args = new String[3];
            args[0] = Prirato.PriratoCD + Prirato.stationMarble_Instance.appcheckNT;
            args[1] = stationTemp;
            args[2] = "app";
            // The Marble station check runs without waiting. Two successive waits of up to 600 s
            // each then look first for its section header and then for its Status= line in
            // stationTemp. Both waits are skipped when Marble station is not on the media.
            appRun(args, Prirato.stationMarble_Instance.isAppIncluded(), false);
            if (Prirato.stationMarble_Instance.isAppIncluded()) {
                appWatchWait(600, stationTemp, "[Array Manager]");
                System.out.println("Marble Station Dependency Check: found string [Array Manager]");
                appWatchWait(600, stationTemp, "Status=");
                System.out.println("Marble Station Dependency Check: found string Status=");
                appWatch(5);
            }


            System.out.println("Debug line 000 : <Drac3 Station>" + Prirato.PriratoCD + Prirato.stationDrac3_Instance.appcheckNT + " " + stationTemp + " app");
            appRun(Prirato.PriratoCD + Prirato.stationDrac3_Instance.appcheckNT + " " + stationTemp + " app", Prirato.stationDrac3_Instance.isAppIncluded(), false);
            // These watches run even when the check was not launched; then appProcess is the
            // earlier process and the wait ends once that process has exited. The Sinatra check is
            // allowed up to 100 seconds, and the DRAC and NetStart checks ten each.
            appWatch(10);

            System.out.println("Debug line 000 : <Drac4 Station>" + Prirato.PriratoCD + Prirato.stationDrac4_Instance.appcheckNT + " " + stationTemp + " app");
            appRun(Prirato.PriratoCD + Prirato.stationDrac4_Instance.appcheckNT + " " + stationTemp + " app", Prirato.stationDrac4_Instance.isAppIncluded(), false);
            appWatch(10);

            System.out.println("Debug line 000 : <Drac Station>" + Prirato.PriratoCD + Prirato.stationDrac_Instance.appcheckNT + " " + stationTemp + " app");
            appRun(new String[]{Prirato.PriratoCD + Prirato.stationDrac_Instance.appcheckNT, stationTemp, "app"}, Prirato.stationDrac_Instance.isAppIncluded(), false);
            appWatch(10);

            //adding running the IT Assistant process
            System.out.println("Debug line 000 : <Sinatra Station>" + Prirato.PriratoCD + Prirato.stationSinatra_Instance.appcheckNT + " " + stationTemp);
            args = new String[2];
            args[0] = Prirato.PriratoCD + Prirato.stationSinatra_Instance.appcheckNT;
            args[1] = stationTemp;
            appRun(args, Prirato.stationSinatra_Instance.isAppIncluded(), false);
            appWatch(100);

            //running netstart station check
            System.out.println("Debug line 000 : <NetStart Station>" + Prirato.PriratoCD + Prirato.auNetstartStation.appcheckNT + " " + stationTemp);
            appRun(Prirato.PriratoCD + Prirato.auNetstartStation.appcheckNT + " " + stationTemp, Prirato.auNetstartStation.isAppIncluded(), false);
            appWatch(10);
            //End running netstart station check

            osetupReadEx.Readinf(Prirato.stationDrac3_Instance, stationTemp, Prirato);
            osetupReadEx.Readinf(Prirato.stationDrac4_Instance, stationTemp, Prirato);

            // Only one DRAC station variant stays selected: DRAC3 is deselected on Autryis8GServer
            // or non-server systems, and DRAC4 on any other server.
            if (Prirato.Autryis8GServer || !Prirato.AutryisServer) {
                Prirato.stationDrac3_Instance.setCurrentSelection(false);
                Prirato.stationDrac3_Instance.setDefaultSelection(false);
            } else {
                Prirato.stationDrac4_Instance.setCurrentSelection(false);
                Prirato.stationDrac4_Instance.setDefaultSelection(false);
            }

            new setupRead(Prirato.stationDrac_Instance, Prirato.PriratoLocale).Readinf(stationTemp);

            try {
                new setupRead(Prirato.stationSinatra_Instance, Prirato.PriratoLocale).Readinf(stationTemp);

            } catch (Exception e) {
                System.out.println("Exception while reading IT Assistant entries from " + stationTemp);
            }

            // Runs after the Sinatra read because it works on the dependWarning, controlCode and
            // dependencyError that the read fills in.
            ProcessITAControlCode();

            new setupRead(Prirato.stationMarble_Instance, Prirato.PriratoLocale).Readinf(stationTemp);
            // Read NetStart Station details from the station file
            osetupReadEx.Readinf(Prirato.auNetstartStation, stationTemp, Prirato);

            //Make sure Marble Console is not upgraded unless the Marble Node matches the version on the CD
            if (Prirato.nodeMarble_Instance.getInstalledVersion().length() > 0) {
                // A station Marble may be upgraded only to the node's installed version. Example:
                // a node installed at 4.5 with a station version of 4.6 on the media clears the
                // station with rbs_stopamconsoleupgrade, while equal versions (compared ignoring
                // case) pass. An empty node version skips the test.
                if (Prirato.stationMarble_Instance.isInstalled() && !Prirato.stationMarble_Instance.sVersionOnCD.equalsIgnoreCase(Prirato.nodeMarble_Instance.getInstalledVersion())) {
                    System.out.println("Marble node version is " + Prirato.nodeMarble_Instance.getInstalledVersion() + " and the marble station version on CD is " + Prirato.stationMarble_Instance.sVersionOnCD + ". Cannot upgrade station without node.");
                    Prirato.stationMarble_Instance.clearSetMsg(Prirato.getString("rbs_stopamconsoleupgrade"));
                }
            }

            // NetStart.IPNumber gives the number of IP entries. A value that does not parse as an
            // int counts as 0, which leaves vIP empty and Ipaddress unchanged. Example: 2 reads
            // NetStart.IP.0 and NetStart.IP.1 and makes the first one Ipaddress.
            String sTotalIP = osetupReadEx.GetProfileString(stationTemp, "NetStart.IPNumber");
            int iTotalIP = 0;
            try {
                iTotalIP = Integer.parseInt(sTotalIP);
            } catch (java.lang.NumberFormatException e) //If no IPs are found
            {
                System.out.println("NumberFormatException while reading NetStart.IPNumber");
                iTotalIP = 0;
            }
            System.out.println("Total IP number(int): " + iTotalIP);
            Prirato.auNetstartStation.auNetstartOEM.vIP = new Vector();
            String sTokenIP = "";
            for (int i = 0; i < iTotalIP; i++) {
                sTokenIP = "NetStart.IP." + i;
                System.out.println("IP Address " + i + ": " + osetupReadEx.GetProfileString(stationTemp, sTokenIP));
                Prirato.auNetstartStation.auNetstartOEM.vIP.add(osetupReadEx.GetProfileString(stationTemp, sTokenIP));
                if (i == 0) //Fill the first one on the list
                {
                    Prirato.auNetstartStation.auNetstartOEM.Ipaddress = osetupReadEx.GetProfileString(stationTemp, sTokenIP);
                }
            }

            try {
                Prirato.stationSinatra_Instance.hostName = new setupRead(Prirato.stationSinatra_Instance, Prirato.PriratoLocale).Readini(stationTemp, "[ITA-Host]", "Hostname");
                // isWinmgmt becomes false only when WinMgmt under [ITA-CIM] equals the compared
                // literal, ignoring case, and true for any other returned value. An exception from
                // either read is caught and logged, and it skips the rest of this block.
                if (new setupRead(Prirato.stationSinatra_Instance, Prirato.PriratoLocale).Readini(stationTemp, "[ITA-CIM]", "WinMgmt").equalsIgnoreCase("ALSE")) {
                    System.out.println("NO CIM");
                    Prirato.stationSinatra_Instance.isWinmgmt = false;
                } else {
                    Prirato.stationSinatra_Instance.isWinmgmt = true;
                }
            } catch (Exception e) {
                System.out.println("Exception while reading hostname/cim from IT Assistant section in file " + stationTemp);
            }
            //End of reading ITA Information

            Prirato.Ihv_Instance.isSelectedStation = false;
            return;
        }
    }

    /**
     * Station-only check variant. OMA, Disney and auNetstartStation are marked not included, then
     * the Sinatra check runs with a five-second watch and its result is read from stationTemp and
     * passed through ProcessITAControlCode. It needs stationTemp to have been set by
     * WinPrepSystemDiscovery.
     */
    private void Win9XRunCheckSystem() {
        osetupReadEx = new setupReadEx();

        Prirato.nodeOMA_Instance.setNotIncluded();
        Prirato.nodeDisney_Instance.setNotIncluded();
        Prirato.auNetstartStation.setNotIncluded();

        String[] sinatraArgs = new String[2];
        sinatraArgs[0] = Prirato.PriratoCD + Prirato.stationSinatra_Instance.appcheckNT;
        sinatraArgs[1] = stationTemp;
        appRun(sinatraArgs, Prirato.stationSinatra_Instance.isAppIncluded(), false);
        appWatch(5);
        new setupRead(Prirato.stationSinatra_Instance, Prirato.PriratoLocale).Readinf(stationTemp);
        ProcessITAControlCode();
    }

    /**
     * Linux node checks, all written to nodeTempEx. checkDependencies runs unconditionally for
     * OMA, the uninstaller, stationOld and OMSS, and for the two OMA-based agents only when
     * included and HWCheck is false. The data engine, Disney, DRAC and auNetstartNode shell checks
     * run synchronously, each followed by its read. The method ends by aligning Disney's warning
     * with OMA's.
     */
    public static void LinuxRunCheckSystem() {
        osetupReadEx = new setupReadEx();
        System.out.println("PriratoCD=" + Prirato.PriratoCD);
        System.out.println("nodeTempEx= " + nodeTempEx);

        Prirato.nodeOMA_Instance.checkDependencies(Prirato, nodeTempEx);

        Prirato.nodeUninstall_Instance.checkDependencies(Prirato, nodeTempEx);

        Prirato.stationOld_Instance.checkDependencies(Prirato, nodeTempEx);

        Prirato.nodeOMSS_Instance.checkDependencies(Prirato, nodeTempEx);

        if (Prirato.nodeIntelOMA_Instance.isAppIncluded()) {
            if (Prirato.nodeIntelOMA_Instance.HWCheck(Prirato.PriratoOS)) {
                Prirato.nodeIntelOMA_Instance.setErrorMsg(Prirato.getString("rbs_1010900"));
            } else {
                Prirato.nodeIntelOMA_Instance.checkDependencies(Prirato, nodeTempEx);
            }
        } else {
            Prirato.nodeIntelOMA_Instance.setNotIncluded();
        }

        if (Prirato.nodeBroadcomOMA_Instance.isAppIncluded()) {
            if (Prirato.nodeBroadcomOMA_Instance.HWCheck(Prirato.PriratoOS)) {
                Prirato.nodeBroadcomOMA_Instance.setErrorMsg(Prirato.getString("rbs_brcmNotPresent"));
            } else {
                Prirato.nodeBroadcomOMA_Instance.checkDependencies(Prirato, nodeTempEx);
            }
        } else {
            Prirato.nodeBroadcomOMA_Instance.setNotIncluded();
        }
        System.out.println("seutpDCheck: Prirato.stationOld_Instance.isIncluded: " + Prirato.stationOld_Instance.isAppIncluded());


        // Five seconds of fake progress between the dependency calls and the shell scripts; no
        // process is watched.
        appWatchFake(5, Prirato);

        // Runs the data engine check script through sh with only LD_LIBRARY_PATH and OM_CDROM_DIR
        // in its environment, and waits for it, so the reads below see its output.
        applinux("sh " + Prirato.PriratoCD + "/" + Prirato.nodeDataEngine_Instance.appcheckLX + " " + nodeTempEx,
                Prirato.nodeDataEngine_Instance.isAppIncluded(),
                new String[]{"LD_LIBRARY_PATH=" + Prirato.PriratoCD + "/app",
                    "OM_CDROM_DIR=" + Prirato.PriratoCD + Prirato.nodeDataEngine_Instance.sLinuxSource}, true);

        applinux("sh " + Prirato.PriratoCD + "/" + Prirato.nodeDisney_Instance.appcheckLX + " " + nodeTempEx, Prirato.nodeDisney_Instance.isAppIncluded(), new String[]{"LD_LIBRARY_PATH=" + Prirato.PriratoCD + "/app",
                    "OM_CDROM_DIR=" + Prirato.PriratoCD + Prirato.nodeDisney_Instance.sLinuxSource}, true);
        osetupReadEx.Readinf(Prirato.nodeDisney_Instance, nodeTempEx, Prirato);
        osetupReadEx.Readinf(Prirato.nodeDataEngine_Instance, nodeTempEx, Prirato);
        Prirato.nodeDisney_Instance.checkDataEngineDependency(Prirato.nodeDataEngine_Instance);

        boolean bothDracCards = false;
        if (Prirato.nodeDrac3_Instance.findPCI && Prirato.nodeDrac4_Instance.findPCI) {
            bothDracCards = true;
        }

        setup_App dracApp = null;
        if (Prirato.nodeDrac3_Instance.findPCI && !bothDracCards) {
            dracApp = Prirato.nodeDrac3_Instance;
        } else {
            System.out.println("DRAC3 CARD: " + Prirato.nodeDrac3_Instance.findPCI);
            Prirato.nodeDrac3_Instance.clearSetMsg("DRAC3: " + Prirato.getString("rbs_2000000"));
        }
        if (Prirato.nodeDrac4_Instance.findPCI) {
            dracApp = Prirato.nodeDrac4_Instance;
        } else {
            System.out.println("Drac4 CARD: " + Prirato.nodeDrac4_Instance.findPCI);
            Prirato.nodeDrac4_Instance.clearSetMsg("DRAC4: " + Prirato.getString("rbs_2000000"));
        }
        // The DRAC card is chosen as on Windows. The chosen app's script runs synchronously and
        // its result is read from nodeTempEx; a chosen app that is not on the media is marked not
        // included.
        if (dracApp != null && dracApp.isAppIncluded()) {
            applinux("sh " + Prirato.PriratoCD + "/" + dracApp.appcheckLX, dracApp.isAppIncluded(), new String[]{"LD_LIBRARY_PATH=" + Prirato.PriratoCD + "/app"}, true);
            osetupReadEx.Readinf(dracApp, nodeTempEx, Prirato);
        } else if (dracApp != null) // forcefully set the DRAC app as non-included
        {
            dracApp.setNotIncluded();
        }

        //9.0 linux kernel does not support drac2
        if ((new readKernel()).linuxVersionIs90()) {
            System.out.println("Linux version does not support DRAC2");
            Prirato.nodeDrac_Instance.clearSetMsg(Prirato.getString("rbs_dracagentnotsupportedlinux"));
        } else if (Prirato.systemSupportsDrac2 == false) {
            System.out.println("System does not support DRAC2");
            Prirato.nodeDrac_Instance.clearSetMsg(Prirato.getString("rbs_dracagentnotsupported"));
        } else if (Prirato.nodeDrac_Instance.findPCI == false) {
            System.out.println("DRAC2 card not present in the system");
            Prirato.nodeDrac_Instance.clearSetMsg(Prirato.getString("rbs_1017000"));
        } else if (Prirato.nodeDrac_Instance.isAppIncluded()) {
            System.out.println("Drac2 Card present: ");
            Prirato.nodeDrac_Instance.checkForCurrentVersion_Linux(Prirato);
        } else {
            Prirato.nodeDrac_Instance.setNotIncluded();
        }

        // auNetstartNode runs its script and is read only when it is on the media; otherwise it is
        // marked not included.
        if (Prirato.auNetstartNode.isAppIncluded()) {
            applinux("sh " + Prirato.PriratoCD + "/" + Prirato.auNetstartNode.appcheckLX + " " + nodeTempEx, Prirato.auNetstartNode.isAppIncluded(), new String[]{"LD_LIBRARY_PATH=" + Prirato.PriratoCD + "/app"}, true);
            osetupReadEx.Readinf(Prirato.auNetstartNode, nodeTempEx, Prirato);
        } else {
            Prirato.auNetstartNode.setNotIncluded();
        }

        if (Prirato.nodeOMA_Instance.isAppIncluded()) {
            osetupReadEx.Readinf(Prirato.nodeOMA_Instance, nodeTempEx, Prirato);
            osetupReadEx.Readinf(Prirato.nodeUninstall_Instance, nodeTempEx, Prirato);
        } else {
            // Without OMA, Disney is excluded as well. Both are marked not included and given
            // DEPENDENCY, which makes resetDisneyDependencies block the Disney-dependent apps.
            Prirato.nodeOMA_Instance.setNotIncluded();
            Prirato.nodeDisney_Instance.setNotIncluded();
            Prirato.nodeDisney_Instance.dependWarning = setup_App.DEPENDENCY;
            Prirato.nodeOMA_Instance.dependWarning = setup_App.DEPENDENCY;
        }

        if (Prirato.stationOld_Instance.isAppIncluded()) {
            osetupReadEx.Readinf(Prirato.stationOld_Instance, nodeTempEx, Prirato);
        } else {
            Prirato.stationOld_Instance.setNotIncluded();
        }
        // OMSS gets both the standard read and readDependencyInfo from nodeTempEx.
        if (Prirato.nodeOMSS_Instance.isAppIncluded()) {
            osetupReadEx.Readinf(Prirato.nodeOMSS_Instance, nodeTempEx, Prirato);
            Prirato.nodeOMSS_Instance.readDependencyInfo(Prirato, nodeTempEx);
        } else {
            Prirato.nodeOMSS_Instance.setNotIncluded();
        }

        System.out.println("Prirato.nodeDisney_Instance.dependWarning = " + Prirato.nodeDisney_Instance.dependWarning);
        System.out.println("Prirato.nodeOMA_Instance.dependWarning = " + Prirato.nodeOMA_Instance.dependWarning);
        // With newerOMSAVersionONCD true and Disney OK, an OMA WARNING is lifted to OK. The next
        // block can fire only when that did not happen: Disney OK with OMA in WARNING copies OMA's
        // message to Disney and deselects Disney. Example: without a newer version, OMA WARNING
        // with text T leaves Disney in WARNING with T.
        if (Prirato.nodeDisney_Instance.dependWarning == setup_App.OK) {
            if (Prirato.newerOMSAVersionONCD == true && Prirato.nodeOMA_Instance.dependWarning != setup_App.DEPENDENCY) {
                Prirato.nodeOMA_Instance.dependWarning = setup_App.OK;
            }
        }
        // This block if executed ensures that if the earlier set of dependWarnings have been overridden
        // because dependencies are okay, then the selection of the Disney app is also reset
        if (Prirato.nodeDisney_Instance.dependWarning == setup_App.OK && Prirato.nodeOMA_Instance.dependWarning == setup_App.WARNING) {
            Prirato.nodeDisney_Instance.dependencyError = Prirato.nodeOMA_Instance.dependencyError;
            Prirato.nodeDisney_Instance.dependWarning = setup_App.WARNING;
            Prirato.nodeDisney_Instance.setCurrentSelection(false);
            Prirato.nodeDisney_Instance.setDefaultSelection(false);
        }

        // Two more seconds of fake progress close the Linux check.
        appWatchFake(2, Prirato);
    }

    /**
     * Adjusts the Sinatra station message from its controlCode, and only when the station is in
     * WARNING. Codes 10, 11, 20, 21, 30, 31, 40, 41 and 51 append rbs_ita_upgrade to the existing
     * text. Code 50 replaces the text with rbs_ita_9X. Any other code leaves it unchanged.
     */
    void ProcessITAControlCode() {
        if (Prirato.stationSinatra_Instance.dependWarning == setup_App.WARNING)
        {
            if (Prirato.stationSinatra_Instance.controlCode == 10 || Prirato.stationSinatra_Instance.controlCode == 11 || Prirato.stationSinatra_Instance.controlCode == 20 || Prirato.stationSinatra_Instance.controlCode == 21 || Prirato.stationSinatra_Instance.controlCode == 30 || Prirato.stationSinatra_Instance.controlCode == 31 || Prirato.stationSinatra_Instance.controlCode == 40 || Prirato.stationSinatra_Instance.controlCode == 41 || Prirato.stationSinatra_Instance.controlCode == 51) {
                Prirato.stationSinatra_Instance.dependencyError = Prirato.stationSinatra_Instance.dependencyError + Prirato.getString("rbs_ita_upgrade");
            } else if (Prirato.stationSinatra_Instance.controlCode == 50) {
                Prirato.stationSinatra_Instance.dependencyError = Prirato.getString("rbs_ita_9X");
            }
        }
    }
}
