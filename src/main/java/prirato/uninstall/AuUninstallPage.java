/*
 * Builds the uninstall page, where the user ticks which installed components to remove, and keeps
 * each component object's uninstall selection in step with its checkbox. The constructor makes one
 * checkbox per component, starting from that component's current uninstall selection. It adds the
 * row only when the component is installed and otherwise clears the selection, so hidden
 * components are never queued. Listeners copy each box's state back into its component, and the
 * main box pushes six dependent boxes to checked and locked. Next checks that something is chosen
 * before switching to the summary page and recording whether everything installed was chosen.
 */
package prirato.uninstall;

import prirato.applications.Ihv_Node;
import prirato.applications.Ihv_Station;
import prirato.gui.GridBagAdder;
import prirato.gui.setupPage1;
import prirato.main.setupClass;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Uses page parts it does not declare (BottomCenter_Back, BottomCenter_Next, BottomCenter_Cancel,
 * TopCenter_*, Left, Center, CenterTop_Welcome), plus getString for text and Prirato for the
 * component objects its handlers update, so these come from setupPage1 or its ancestors.
 */
public class AuUninstallPage extends setupPage1{
	/**
	 * Each checkbox mirrors the uninstall selection of one component (two for checkboxArray). All
	 * of them are created on every construction, even for rows that never appear, because listener
	 * setup and both selection scans call methods on every one of them.
	 */
	private JCheckBox checkboxOpenmanage;
	private JCheckBox checkboxDiag;
	private JCheckBox checkboxLU;
	private JCheckBox checkboxIntelOMA;
	private JCheckBox checkboxBrcmOMA;
	private JCheckBox checkboxArray;
	private JCheckBox checkboxOMSS;
	private JCheckBox checkboxADPlugin;
	private JCheckBox checkboxDrac3Node;
	private JCheckBox checkboxDrac4Node;
    private JCheckBox checkboxDrac3Station;
    private JCheckBox checkboxDrac4Station;
    private JCheckBox checkboxNSStation;
    private JCheckBox checkboxNSNode;
	private JCheckBox checkboxDRAC2MN;
	private JCheckBox checkboxDRAC2MS;
    private JCheckBox checkboxBMC;
	private JCheckBox checkboxIntelIHV; 
	private JCheckBox checkboxBrcmIHV;
	private JCheckBox checkboxLsiIHV;
    private JCheckBox checkboxLsiIHVMS;
	/**
	 * Outer panel placed in the inherited Center area; it holds panelMain between blank spacer
	 * labels.
	 */
	private JPanel panelCenter = new JPanel();
	/**
	 * Stacks one row panel per installed component, in the order the constructor adds them; rows
	 * for components that are not installed are built but never added here.
	 */
	private JPanel panelMain = new JPanel();
	/**
	 * Each row panel uses a BorderLayout, with the checkbox in WEST or CENTER and, for rows shown
	 * under checkboxOpenmanage, an invisible indent label in WEST.
	 */
	private JPanel panelOpenmanage = new JPanel();
	private JPanel panelArray = new JPanel();
	private JPanel panelOMSS = new JPanel();
	private JPanel panelADPlugin = new JPanel();
	private JPanel panelDiags = new JPanel();
	private JPanel panelLU = new JPanel();
	private JPanel panelIntelOMA = new JPanel();
	private JPanel panelBrcmOMA = new JPanel();
	private JPanel panelDrac3Node = new JPanel();
	private JPanel panelDrac4Node = new JPanel();
    private JPanel panelDrac3Station = new JPanel();
    private JPanel panelDrac4Station = new JPanel();
    private JPanel panelNSStation = new JPanel();
    private JPanel panelNSNode = new JPanel();
	private JPanel panelDRAC2MN = new JPanel();
	private JPanel panelDRAC2MS = new JPanel();
	private JPanel panelBMC = new JPanel();
    private JPanel panelIntelIHV = new JPanel();
    private JPanel panelBrcmIHV = new JPanel();
    private JPanel panelLsiIHV = new JPanel();
    private JPanel panelLsiIHVMS = new JPanel();
	/**
	 * Suffix for indent label text, raised by one per call to getOMSAIndentLabel, so the first
	 * label reads Filler0, the next Filler1, and so on for the life of the page.
	 */
	private int fillerCount = 0;
    
	/**
	 * Sets up the page buttons and heading, then builds rows in a fixed order: the
	 * checkboxOpenmanage row and its indented dependents, then the remaining node rows, station
	 * rows, the BMC row and the ADPlugin row. It finishes by wiring listeners. The sc checks here
	 * only decide what is shown; later changes go through Prirato.
	 */
	public AuUninstallPage(setupClass sc){
		super(sc);
		
        // no need to show Back when Server
        // don't show Back when uninstalling from Add/Remove
        if ((!sc.AutryisServer)||sc.isWindows9x()||sc.isLinux()){
            BottomCenter_Back.setVisible(true);
        }
        // This runs after the Back check, so an uninstall started from Add/Remove always hides
        // Back, whatever the platform, and also disables the three top navigation buttons.
        if (sc.uninstallingFromAddRemove){
            BottomCenter_Back.setVisible(false);
            TopCenter_Qig.setEnabled(false);
            TopCenter_Setup.setEnabled(false);
            TopCenter_Info.setEnabled(false);
        }
        // Only Next is offered to move forward; Cancel is hidden on this page.
        BottomCenter_Cancel.setVisible(false);
        BottomCenter_Next.setVisible(true);
        
        // The inherited Left area is hidden for this page.
        Left.setVisible(false);
   
        // The bold 16-point Arial heading is applied only off Linux and only when the language is
        // neither zh nor ja; in those cases the heading keeps the font it already had.
        if (!sc.isLinux() 
            && !sc.Autrylang.equalsIgnoreCase("zh")
            && !sc.Autrylang.equalsIgnoreCase("ja")) {
            CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
        }
        CenterTop_Welcome.setText(getString("rbs_uninstallhead"));
		
        JLabel labelChoose = new JLabel();
		labelChoose.setBackground(Color.white);
		labelChoose.setForeground(new Color(0x00, 0x66, 0x96));
		labelChoose.setText(getString("rbs_comment"));
		labelChoose.setHorizontalAlignment(SwingConstants.CENTER);
		// With 12 rows and 0 columns, GridLayout adds columns only when needed: up to 12 rows fit
		// in one column, while 13 rows give ceil(13/12) = 2 columns of up to 12.
		panelMain.setLayout(new GridLayout(12, 0));
		panelMain.setForeground(Color.white);
		panelMain.setBackground(Color.white);
		panelCenter.setLayout(new GridBagLayout());
		panelCenter.setBackground(Color.white);
		panelCenter.setForeground(Color.white);
		panelOpenmanage.setLayout(new BorderLayout());
		panelOpenmanage.setBackground(Color.white);
		// Starts checked if the component was already marked for uninstall, so returning to this
		// page keeps earlier choices.
		checkboxOpenmanage = new JCheckBox(getString("rbs_checkboxOpen"),sc.nodeOMA_Instance.isUninstallSelected());
		checkboxOpenmanage.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		checkboxOpenmanage.setForeground(Color.blue);
		checkboxOpenmanage.setBackground(Color.white);
		panelOpenmanage.add(checkboxOpenmanage, BorderLayout.WEST);
		// The row appears only when nodeDisney_Instance is installed, although the box is tied to
		// nodeOMA_Instance. If the row is not shown, nodeOMA_Instance's selection is forced to
		// false so the summary cannot include it.
		if(sc.nodeDisney_Instance.isInstalled()){
			System.out.println("OMSA is installed, add it to the uninstall page.");
			panelMain.add(panelOpenmanage);
		}
		else sc.nodeOMA_Instance.setUninstallSelection(false);
		
		panelDiags.setLayout(new BorderLayout());
		panelDiags.setBackground(Color.white);
		// Dependent of checkboxOpenmanage: indented, and locked when that box starts checked,
		// matching what actionCheckboxOpenmanage does on a click.
		checkboxDiag = new JCheckBox(getString("rbs_checkboxDiag"),sc.stationOld_Instance.isUninstallSelected());
		checkboxDiag.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		checkboxDiag.setForeground(Color.blue);
		checkboxDiag.setBackground(Color.white);
		// The same rule is applied to checkboxOMSS, checkboxLU, checkboxIntelOMA, checkboxBrcmOMA
		// and checkboxDrac3Node below; these six boxes are exactly the ones
		// actionCheckboxOpenmanage checks, locks and unlocks.
		if(checkboxOpenmanage.isSelected())checkboxDiag.setEnabled(false);
		panelDiags.add(getOMSAIndentLabel(), BorderLayout.WEST);
		panelDiags.add(checkboxDiag, BorderLayout.CENTER);
		// Indented rows need both their own component and nodeDisney_Instance installed. For
		// example, if stationOld_Instance is installed but nodeDisney_Instance is not, the row is
		// hidden and its selection is cleared.
		if(sc.stationOld_Instance.isInstalled() && sc.nodeDisney_Instance.isInstalled()){
			System.out.println("OL-D is installed, add it to the uninstall page.");
			panelMain.add(panelDiags);
		}
		else sc.stationOld_Instance.setUninstallSelection(false);
		
		panelOMSS.setLayout(new BorderLayout());
		panelOMSS.setBackground(Color.white);
		checkboxOMSS = new JCheckBox(getString("rbs_checkboxArray"),sc.nodeOMSS_Instance.isUninstallSelected());
		checkboxOMSS.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		checkboxOMSS.setForeground(Color.blue);
		checkboxOMSS.setBackground(Color.white);
		if(checkboxOpenmanage.isSelected())checkboxOMSS.setEnabled(false);
		// The indent is added under the same nodeDisney_Instance condition that also gates this
		// row, so a visible checkboxOMSS row is always indented.
		if(sc.nodeDisney_Instance.isInstalled()){
		    panelOMSS.add(getOMSAIndentLabel(), BorderLayout.WEST);
		}
		panelOMSS.add(checkboxOMSS, BorderLayout.CENTER);
		if(sc.nodeOMSS_Instance.isInstalled() && sc.nodeDisney_Instance.isInstalled()){
			System.out.println("Storage Services is installed, add it to the uninstall page.");
			panelMain.add(panelOMSS);
		}
		else sc.nodeOMSS_Instance.setUninstallSelection(false);
		
		panelLU.setLayout(new BorderLayout());
		panelLU.setBackground(Color.white);
		checkboxLU = new JCheckBox(getString("rbs_treemgmtLocal"),sc.nodeLocalUpdate_Instance.isUninstallSelected());
		checkboxLU.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		checkboxLU.setForeground(Color.blue);
		checkboxLU.setBackground(Color.white);
		if(checkboxOpenmanage.isSelected())checkboxLU.setEnabled(false);
		panelLU.add(getOMSAIndentLabel(), BorderLayout.WEST);
		panelLU.add(checkboxLU, BorderLayout.CENTER);
		if(sc.nodeLocalUpdate_Instance.isInstalled() && sc.nodeDisney_Instance.isInstalled()){
			System.out.println("LU is installed, add it to the uninstall page.");
			panelMain.add(panelLU);
		}
		else sc.nodeLocalUpdate_Instance.setUninstallSelection(false);
		
		panelIntelOMA.setLayout(new BorderLayout());
		panelIntelOMA.setBackground(Color.white);
		checkboxIntelOMA = new JCheckBox(getString("rbs_treeinteloma"),sc.nodeIntelOMA_Instance.isUninstallSelected());
		checkboxIntelOMA.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		checkboxIntelOMA.setForeground(Color.blue);
		checkboxIntelOMA.setBackground(Color.white);
		if(checkboxOpenmanage.isSelected())checkboxIntelOMA.setEnabled(false);
		panelIntelOMA.add(getOMSAIndentLabel(), BorderLayout.WEST);
		panelIntelOMA.add(checkboxIntelOMA, BorderLayout.CENTER);
		if(sc.nodeIntelOMA_Instance.isInstalled() && sc.nodeDisney_Instance.isInstalled()){
			System.out.println("Intel OMA is installed, add it to the uninstall page.");
			panelMain.add(panelIntelOMA);
		}
		else sc.nodeIntelOMA_Instance.setUninstallSelection(false);
		
		panelBrcmOMA.setLayout(new BorderLayout());
		panelBrcmOMA.setBackground(Color.white);
		checkboxBrcmOMA = new JCheckBox(getString("rbs_treebroadcomoma"),sc.nodeBroadcomOMA_Instance.isUninstallSelected());
		checkboxBrcmOMA.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		checkboxBrcmOMA.setForeground(Color.blue);
		checkboxBrcmOMA.setBackground(Color.white);
		if(checkboxOpenmanage.isSelected())checkboxBrcmOMA.setEnabled(false);
		panelBrcmOMA.add(getOMSAIndentLabel(), BorderLayout.WEST);
		panelBrcmOMA.add(checkboxBrcmOMA, BorderLayout.CENTER);
		if(sc.nodeBroadcomOMA_Instance.isInstalled() && sc.nodeDisney_Instance.isInstalled()){
			System.out.println("Broadcom OMA is installed, add it to the uninstall page.");
			panelMain.add(panelBrcmOMA);
		}
		else sc.nodeBroadcomOMA_Instance.setUninstallSelection(false);
		
		// The checkboxDrac3Node row follows the indented dependent pattern: it is locked when
		// checkboxOpenmanage starts checked and shown only when nodeDisney_Instance is installed
		// too.
		panelDrac3Node.setLayout(new BorderLayout());
		panelDrac3Node.setBackground(Color.white);
		checkboxDrac3Node = new JCheckBox(getString("rbs_checkboxRemote"),sc.nodeDrac3_Instance.isUninstallSelected());
		checkboxDrac3Node.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		checkboxDrac3Node.setForeground(Color.blue);
		checkboxDrac3Node.setBackground(Color.white);
		if(checkboxOpenmanage.isSelected())checkboxDrac3Node.setEnabled(false);
		panelDrac3Node.add(getOMSAIndentLabel(), BorderLayout.WEST);
		panelDrac3Node.add(checkboxDrac3Node, BorderLayout.CENTER);
		if(sc.nodeDrac3_Instance.isInstalled() && sc.nodeDisney_Instance.isInstalled()){
			System.out.println("Drac 3 is installed, add it to the uninstall page.");
			panelMain.add(panelDrac3Node);
		}
		else sc.nodeDrac3_Instance.setUninstallSelection(false);
		
		// From here on, rows are top-level: no indent and no lock from checkboxOpenmanage. Each
		// row depends only on its own component being installed.
		panelDrac4Node.setLayout(new BorderLayout());
		panelDrac4Node.setBackground(Color.white);
		checkboxDrac4Node = new JCheckBox(getString("rbs_treemndrac4"),sc.nodeDrac4_Instance.isUninstallSelected());
		checkboxDrac4Node.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		checkboxDrac4Node.setForeground(Color.blue);
		checkboxDrac4Node.setBackground(Color.white);
		panelDrac4Node.add(checkboxDrac4Node, BorderLayout.CENTER);
		if(sc.nodeDrac4_Instance.isInstalled()){
			System.out.println("Drac4 Node is installed, add it to the uninstall page.");
			panelMain.add(panelDrac4Node);
		}
		else sc.nodeDrac4_Instance.setUninstallSelection(false);
		
		panelArray.setLayout(new BorderLayout());
		panelArray.setBackground(Color.white);
		// One checkbox stands for both array components. Its label and initial state come from
		// nodeMarble_Instance if that is installed, otherwise from stationMarble_Instance. If
		// neither is installed, an unchecked box is still made so the listener and the scans have
		// an object to read.
		if (sc.nodeMarble_Instance.isInstalled()) {
            checkboxArray = new JCheckBox(getString("rbs_radiobuttonArray"),sc.nodeMarble_Instance.isUninstallSelected());
		}
        else if (sc.stationMarble_Instance.isInstalled()) {
            checkboxArray = new JCheckBox(getString("rbs_autrymgmtstchk_am"),sc.stationMarble_Instance.isUninstallSelected());
        }
        else{
            checkboxArray = new JCheckBox(getString("rbs_checkboxArray"),false);
        }
		checkboxArray.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		checkboxArray.setForeground(Color.blue);
		checkboxArray.setBackground(Color.white);		
		panelArray.add(checkboxArray, BorderLayout.CENTER);
		// The row is shown if either array component is installed; only when neither is installed
		// are both selections cleared.
		if(!sc.nodeMarble_Instance.isInstalled() && !sc.stationMarble_Instance.isInstalled()){
			sc.nodeMarble_Instance.setUninstallSelection(false);
			sc.stationMarble_Instance.setUninstallSelection(false);
		}
		else{
			System.out.println("Array Manager is installed, add it to the uninstall page.");
			panelMain.add(panelArray);
		}
		
        // Rows built from sc.auNetstartNode and sc.auNetstartStation follow the same show-or-clear
        // rule as the rows above.
        panelNSNode.setLayout(new BorderLayout());
        panelNSNode.setBackground(Color.white);
        checkboxNSNode = new JCheckBox(getString("rbs_treemnodenet"), sc.auNetstartNode.isUninstallSelected());
        checkboxNSNode.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        checkboxNSNode.setForeground(Color.blue);
        checkboxNSNode.setBackground(Color.white);
        panelNSNode.add(checkboxNSNode, BorderLayout.CENTER);
        if (sc.auNetstartNode.isInstalled()) {
            System.out.println("Netstart Agent is installed, add it to the uninstall page.");
            panelMain.add(panelNSNode);
        }
        else
            sc.auNetstartNode.setUninstallSelection(false);
		
		panelDRAC2MN.setLayout(new BorderLayout());
		panelDRAC2MN.setBackground(Color.white);
		checkboxDRAC2MN = new JCheckBox(getString("rbs_treemndrac"),sc.nodeDrac_Instance.isUninstallSelected());
		checkboxDRAC2MN.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		checkboxDRAC2MN.setForeground(Color.blue);
		checkboxDRAC2MN.setBackground(Color.white);
		panelDRAC2MN.add(checkboxDRAC2MN, BorderLayout.CENTER);
		if(sc.nodeDrac_Instance.isInstalled()){
			System.out.println("Drac II Node is installed, add it to the uninstall page.");
			panelMain.add(panelDRAC2MN);
		}
		else sc.nodeDrac_Instance.setUninstallSelection(false);
		
        // These rows use the static Ihv_Node agents rather than fields of sc, but follow the same
        // rule: the initial state comes from the agent, and the agent's selection is cleared if
        // the agent is not installed.
        panelIntelIHV.setLayout(new BorderLayout());
        panelIntelIHV.setBackground(Color.white);
        checkboxIntelIHV = new JCheckBox(
            getString("rbs_treemnintel"),
            Ihv_Node.intelAgent.isUninstallSelected());
        checkboxIntelIHV.setCursor(
            Cursor.getPredefinedCursor(
                Cursor.HAND_CURSOR));
        checkboxIntelIHV.setForeground(Color.blue);
        checkboxIntelIHV.setBackground(Color.white);
        panelIntelIHV.add(checkboxIntelIHV, BorderLayout.CENTER);
        if (Ihv_Node.intelAgent.isInstalled()) {
            System.out.println("Intel Agent is installed, add it to the uninstall page.");
            panelMain.add(panelIntelIHV);
        }
        else
            Ihv_Node.intelAgent.setUninstallSelection(false);

        panelBrcmIHV.setLayout(new BorderLayout());
        panelBrcmIHV.setBackground(Color.white);
        checkboxBrcmIHV = new JCheckBox(
            getString("rbs_ihvmnodechk_brcm"),
            Ihv_Node.brcmAgent.isUninstallSelected());
        checkboxBrcmIHV.setCursor(
            Cursor.getPredefinedCursor(
                Cursor.HAND_CURSOR));
        checkboxBrcmIHV.setForeground(Color.blue);
        checkboxBrcmIHV.setBackground(Color.white);
        panelBrcmIHV.add(checkboxBrcmIHV, BorderLayout.CENTER);
        if (Ihv_Node.brcmAgent.isInstalled()) {
            System.out.println("Broadcom Agent is installed, add it to the uninstall page.");
            panelMain.add(panelBrcmIHV);
        }
        else
            Ihv_Node.brcmAgent.setUninstallSelection(false);

        panelLsiIHV.setLayout(new BorderLayout());
        panelLsiIHV.setBackground(Color.white);
        checkboxLsiIHV = new JCheckBox(
            getString("rbs_treemnlsici"),
            Ihv_Node.lsiCI.isUninstallSelected());
        checkboxLsiIHV.setCursor(
            Cursor.getPredefinedCursor(
                Cursor.HAND_CURSOR));
        checkboxLsiIHV.setForeground(Color.blue);
        checkboxLsiIHV.setBackground(Color.white);
        panelLsiIHV.add(checkboxLsiIHV, BorderLayout.CENTER);
        if (Ihv_Node.lsiCI.isInstalled()) {
            System.out.println("Symbios Agent is installed, add it to the uninstall page.");
            panelMain.add(panelLsiIHV);
        }
        else
            Ihv_Node.lsiCI.setUninstallSelection(false);

	// Station components start here and follow the same show-or-clear rule.
	panelDrac3Station.setLayout(new BorderLayout());
        panelDrac3Station.setBackground(Color.white);
        checkboxDrac3Station = new JCheckBox(getString("rbs_treemgmtdrac3"),sc.stationDrac3_Instance.isUninstallSelected());
        checkboxDrac3Station.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        checkboxDrac3Station.setForeground(Color.blue);
        checkboxDrac3Station.setBackground(Color.white);
        panelDrac3Station.add(checkboxDrac3Station, BorderLayout.CENTER);
        if(sc.stationDrac3_Instance.isInstalled()){
            System.out.println("Drac 3 Station is installed, add it to the uninstall page.");
            panelMain.add(panelDrac3Station);
        }
        else sc.stationDrac3_Instance.setUninstallSelection(false);

	panelDrac4Station.setLayout(new BorderLayout());
        panelDrac4Station.setBackground(Color.white);
        checkboxDrac4Station = new JCheckBox(getString("rbs_treemgmtdrac4"),sc.stationDrac4_Instance.isUninstallSelected());
        checkboxDrac4Station.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        checkboxDrac4Station.setForeground(Color.blue);
        checkboxDrac4Station.setBackground(Color.white);
        panelDrac4Station.add(checkboxDrac4Station, BorderLayout.CENTER);
        if(sc.stationDrac4_Instance.isInstalled()){
            System.out.println("Drac 4 Station is installed, add it to the uninstall page.");
            panelMain.add(panelDrac4Station);
        }
        else sc.stationDrac4_Instance.setUninstallSelection(false);

        panelNSStation.setLayout(new BorderLayout());
        panelNSStation.setBackground(Color.white);
        checkboxNSStation = new JCheckBox(getString("rbs_treemgmtnet"), sc.auNetstartStation.isUninstallSelected());
        checkboxNSStation.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        checkboxNSStation.setForeground(Color.blue);
        checkboxNSStation.setBackground(Color.white);
        panelNSStation.add(checkboxNSStation, BorderLayout.CENTER);
        if (sc.auNetstartStation.isInstalled()) {
            System.out.println("Netstart Station is installed, add it to the uninstall page.");
            panelMain.add(panelNSStation);
        }
        else
            sc.auNetstartStation.setUninstallSelection(false);

        panelDRAC2MS.setLayout(new BorderLayout());
		panelDRAC2MS.setBackground(Color.white);
		checkboxDRAC2MS = new JCheckBox(getString("rbs_treemgmtdrac"),sc.stationDrac_Instance.isUninstallSelected());
		checkboxDRAC2MS.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		checkboxDRAC2MS.setForeground(Color.blue);
		checkboxDRAC2MS.setBackground(Color.white);
		panelDRAC2MS.add(checkboxDRAC2MS, BorderLayout.CENTER);
		if(sc.stationDrac_Instance.isInstalled()){
			System.out.println("DRAC2 Management Station is installed, add it to the uninstall page.");
			panelMain.add(panelDRAC2MS);
		}
		else sc.stationDrac_Instance.setUninstallSelection(false);

        // Uses the static Ihv_Station.lsiDmiBrowser, with the same show-or-clear rule.
        panelLsiIHVMS.setLayout(new BorderLayout());
        panelLsiIHVMS.setBackground(Color.white);
        checkboxLsiIHVMS = new JCheckBox(
            getString("rbs_treemgmtihvlsi"),
            Ihv_Station.lsiDmiBrowser.isUninstallSelected());
        checkboxLsiIHVMS.setCursor(
            Cursor.getPredefinedCursor(
                Cursor.HAND_CURSOR));
        checkboxLsiIHVMS.setForeground(Color.blue);
        checkboxLsiIHVMS.setBackground(Color.white);
        panelLsiIHVMS.add(checkboxLsiIHVMS, BorderLayout.CENTER);
        if (Ihv_Station.lsiDmiBrowser.isInstalled()) {
            System.out.println("LSI DMI Browser is installed, add it to the uninstall page.");
            panelMain.add(panelLsiIHVMS);
        }
        else
            Ihv_Station.lsiDmiBrowser.setUninstallSelection(false);

        // The BMC console row follows the same rule, keyed on stationBMCConsole_Instance alone.
        panelBMC.setLayout(new BorderLayout());
		panelBMC.setBackground(Color.white);
		checkboxBMC = new JCheckBox(getString("rbs_bmcconsole"),sc.stationBMCConsole_Instance.isUninstallSelected());
		checkboxBMC.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		checkboxBMC.setForeground(Color.blue);
		checkboxBMC.setBackground(Color.white);
		panelBMC.add(checkboxBMC, BorderLayout.CENTER);
		if(sc.stationBMCConsole_Instance.isInstalled()){
			System.out.println("BMC Console is installed, add it to the uninstall page.");
			panelMain.add(panelBMC);
		}
		else sc.stationBMCConsole_Instance.setUninstallSelection(false);
        
	    panelADPlugin.setLayout(new BorderLayout());
		panelADPlugin.setBackground(Color.white);
        // When the plugin is installed, the box takes its label and initial state from it;
        // otherwise an unchecked box with the default label is made so later code always has an
        // object.
        if (sc.stationADPlugin_Instance.isInstalled()) {        
		    checkboxADPlugin = new JCheckBox(getString("rbs_checkboxADPlugin"),sc.stationADPlugin_Instance.isUninstallSelected());
        }
        else if (sc.stationADPlugin_Instance.isInstalled()) {
            checkboxADPlugin = new JCheckBox(getString("rbs_autrymgmtstchk_ad"),sc.stationADPlugin_Instance.isUninstallSelected());
        }
        else{
            checkboxADPlugin = new JCheckBox(getString("rbs_checkboxADPlugin"),false);
        }
        checkboxADPlugin.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		checkboxADPlugin.setForeground(Color.blue);
		checkboxADPlugin.setBackground(Color.white);		
		panelADPlugin.add(checkboxADPlugin, BorderLayout.CENTER);
		// The row is added only when stationADPlugin_Instance is installed; otherwise its
		// selection is cleared.
		if(!sc.stationADPlugin_Instance.isInstalled() && !sc.stationADPlugin_Instance.isInstalled()){
			sc.stationADPlugin_Instance.setUninstallSelection(false);
			sc.stationADPlugin_Instance.setUninstallSelection(false);
		}
		else{
			System.out.println("Array Manager is installed, add it to the uninstall page.");
			panelMain.add(panelADPlugin);
		}

		// Places panelMain between blank spacer labels in panelCenter's grid bag; all four cells
		// share the same weights and fill.
		GridBagAdder.add(panelCenter,
				new JLabel("  "), 0, 3, 5, 1, 100, 100,
				GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		GridBagAdder.add(panelCenter, 
				panelMain, 3, 4, 4, 1, 100, 100,
				GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		GridBagAdder.add(panelCenter, 
				new JLabel("  "), 0, 8, 5, 1, 100, 100,
				GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		GridBagAdder.add(panelCenter, 
				new JLabel("  "), 0, 9, 5, 1, 100, 100,
				GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		
		// panelCenter goes into the inherited Center area, so every row already added to panelMain
		// becomes visible at once.
		Center.add(panelCenter,BorderLayout.CENTER);
		
        // Listeners are attached after every checkbox exists. Each one forwards to a handler that
        // copies the box's state into the matching component's uninstall selection, so the
        // component objects always match the visible boxes.
        checkboxOpenmanage.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxOpenmanage(e);
            }
        });      
		checkboxDiag.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxDiag(e);
            }
        });
		checkboxLU.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxLU(e);
            }
        });
		checkboxIntelOMA.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxIntelOMA(e);
            }
        });
		checkboxBrcmOMA.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxBrcmOMA(e);
            }
        });
		checkboxArray.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxArray(e);
            }
        });
		checkboxADPlugin.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxADPlugin(e);
            }
        });
		checkboxOMSS.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxOMSS(e);
            }
        });	
		checkboxDrac3Node.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxDrac3Node(e);
            }
        });
		checkboxDrac4Node.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxDrac4Node(e);
            }
        });
        checkboxDrac3Station.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxDrac3Station(e);
            }
        });
        checkboxDrac4Station.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxDrac4Station(e);
            }
        });
        checkboxNSNode.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxNSNode(e);
            }
        });
        checkboxNSStation.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxNSStation(e);
            }
        });
		checkboxDRAC2MN.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxDRAC2Node(e);
            }
        });
        checkboxDRAC2MS.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxDRAC2Station(e);
            }
        });
        checkboxIntelIHV.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxIntelIHV(e);
            }
        });
        checkboxBrcmIHV.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxBrcmIHV(e);
            }
        });
        checkboxLsiIHV.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxLsiIHV(e);
            }
        });
        checkboxLsiIHVMS.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxLsiIHVMS(e);
            }
        });
        checkboxBMC.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                actionCheckboxBMC(e);
            }
        });
        // Back and Next get their listeners here even when Back was hidden above; a hidden button
        // simply cannot be clicked.
        BottomCenter_Back.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                BottomCenter_Back_actionPerformed(e);
            }
        });

        BottomCenter_Next.addActionListener(new ActionListener () {
            public void actionPerformed(ActionEvent e) {
                BottomCenter_Next_actionPerformed(e);
            }
        });
	}
	/**
	 * Returns an indent label with no suffix; the null passes the suffix check in the one-argument
	 * version.
	 */
	private JLabel getOMSAIndentLabel() {
	    return getOMSAIndentLabel(null);
	}
	/**
	 * Makes an invisible spacer: white text whose width comes from its text, such as "Filler3". It
	 * is placed in a row's WEST slot so the checkbox sits to the right, under checkboxOpenmanage.
	 * Each call uses and raises fillerCount, so labels differ in text and, once the count reaches
	 * two digits, slightly in width.
	 */
	private JLabel getOMSAIndentLabel(String extra) {
	    JLabel fillerLabel = new JLabel("Filler" + fillerCount++ + (extra == null ? "" : extra));
	    fillerLabel.setForeground(Color.white);
		fillerLabel.setBackground(Color.white);
	    return fillerLabel;
	}

	/**
	 * Copies the main box into nodeOMA_Instance, then cascades to the six dependent boxes.
	 * Checking it marks each installed dependent for uninstall and locks its box, so a dependent
	 * cannot stay behind. Unchecking only unlocks the six boxes and leaves their states and
	 * selections as they were, so the user must untick dependents one by one.
	 */
	void actionCheckboxOpenmanage(ActionEvent e){
		Prirato.nodeOMA_Instance.setUninstallSelection(checkboxOpenmanage.isSelected());
		if(checkboxOpenmanage.isSelected()){
			// Each dependent is forced only if its own component reports installed. For example,
			// with stationOld_Instance installed and nodeLocalUpdate_Instance not installed,
			// checkboxDiag becomes checked and locked while checkboxLU is left alone.
			if(Prirato.stationOld_Instance.isInstalled()){
				checkboxDiag.setSelected(true);
				Prirato.stationOld_Instance.setUninstallSelection(true);
				checkboxDiag.setEnabled(false);
			}
			if(Prirato.nodeOMSS_Instance.isInstalled()){
				checkboxOMSS.setSelected(true);
				Prirato.nodeOMSS_Instance.setUninstallSelection(true);
				checkboxOMSS.setEnabled(false);
			}
			if(Prirato.nodeDrac3_Instance.isInstalled()){
				checkboxDrac3Node.setSelected(true);
				Prirato.nodeDrac3_Instance.setUninstallSelection(true);
				checkboxDrac3Node.setEnabled(false);
			}
			if(Prirato.nodeLocalUpdate_Instance.isInstalled()){
				checkboxLU.setSelected(true);
				Prirato.nodeLocalUpdate_Instance.setUninstallSelection(true);
				checkboxLU.setEnabled(false);
			}
			if(Prirato.nodeIntelOMA_Instance.isInstalled()){
				checkboxIntelOMA.setSelected(true);
				Prirato.nodeIntelOMA_Instance.setUninstallSelection(true);
				checkboxIntelOMA.setEnabled(false);
			}
			if(Prirato.nodeBroadcomOMA_Instance.isInstalled()){
				checkboxBrcmOMA.setSelected(true);
				Prirato.nodeBroadcomOMA_Instance.setUninstallSelection(true);
				checkboxBrcmOMA.setEnabled(false);
			}
		}
		else{
			// Re-enables all six boxes, including ones whose rows were never shown; enabling a
			// hidden box has no visible effect.
			checkboxDiag.setEnabled(true);
			checkboxOMSS.setEnabled(true);
			checkboxDrac3Node.setEnabled(true);
			checkboxLU.setEnabled(true);
			checkboxIntelOMA.setEnabled(true);
			checkboxBrcmOMA.setEnabled(true);
		}
	}
	
	/**
	 * The handlers below all follow one pattern: they write the box's current state to its
	 * component, which the summary page and the scans then rely on.
	 */
	void actionCheckboxDiag(ActionEvent e){
		Prirato.stationOld_Instance.setUninstallSelection(checkboxDiag.isSelected());
	}
	
	void actionCheckboxBMC(ActionEvent e){
		Prirato.stationBMCConsole_Instance.setUninstallSelection(checkboxBMC.isSelected());
	}
	
	void actionCheckboxLU(ActionEvent e){
		Prirato.nodeLocalUpdate_Instance.setUninstallSelection(checkboxLU.isSelected());
	}
	
	void actionCheckboxIntelOMA(ActionEvent e){
		Prirato.nodeIntelOMA_Instance.setUninstallSelection(checkboxIntelOMA.isSelected());
	}
	
	void actionCheckboxBrcmOMA(ActionEvent e){
		Prirato.nodeBroadcomOMA_Instance.setUninstallSelection(checkboxBrcmOMA.isSelected());
	}
	
	/**
	 * One box drives both array components, so ticking it marks node and station alike. A
	 * component that is not installed is still set, but the installed checks elsewhere ignore it.
	 */
	void actionCheckboxArray(ActionEvent e){
		Prirato.nodeMarble_Instance.setUninstallSelection(checkboxArray.isSelected());
        Prirato.stationMarble_Instance.setUninstallSelection(checkboxArray.isSelected());
	}
	
	void actionCheckboxADPlugin(ActionEvent e){
		Prirato.stationADPlugin_Instance.setUninstallSelection(checkboxADPlugin.isSelected());
	}
	
	void actionCheckboxOMSS(ActionEvent e){
		Prirato.nodeOMSS_Instance.setUninstallSelection(checkboxOMSS.isSelected());
	}
		
	void actionCheckboxDrac3Node(ActionEvent e){
		Prirato.nodeDrac3_Instance.setUninstallSelection(checkboxDrac3Node.isSelected());
	}
	
	void actionCheckboxDrac4Node(ActionEvent e){
		Prirato.nodeDrac4_Instance.setUninstallSelection(checkboxDrac4Node.isSelected());
	}
	void actionCheckboxDrac3Station(ActionEvent e){
		Prirato.stationDrac3_Instance.setUninstallSelection(checkboxDrac3Station.isSelected());
	}
	void actionCheckboxDrac4Station(ActionEvent e){
		Prirato.stationDrac4_Instance.setUninstallSelection(checkboxDrac4Station.isSelected());
	}
	void actionCheckboxNSNode(ActionEvent e){
		Prirato.auNetstartNode.setUninstallSelection(checkboxNSNode.isSelected());
	}
	void actionCheckboxNSStation(ActionEvent e){
		Prirato.auNetstartStation.setUninstallSelection(checkboxNSStation.isSelected());
	}
	void actionCheckboxDRAC2Node(ActionEvent e){
		Prirato.nodeDrac_Instance.setUninstallSelection(checkboxDRAC2MN.isSelected());
	}
	void actionCheckboxDRAC2Station(ActionEvent e){
		Prirato.stationDrac_Instance.setUninstallSelection(checkboxDRAC2MS.isSelected());
	}
	void actionCheckboxIntelIHV(ActionEvent e){
		Ihv_Node.intelAgent.setUninstallSelection(checkboxIntelIHV.isSelected());
	}
	void actionCheckboxBrcmIHV(ActionEvent e){
		Ihv_Node.brcmAgent.setUninstallSelection(checkboxBrcmIHV.isSelected());
	}
	void actionCheckboxLsiIHV(ActionEvent e){
		Ihv_Node.lsiCI.setUninstallSelection(checkboxLsiIHV.isSelected());
	}
	void actionCheckboxLsiIHVMS(ActionEvent e){
		Ihv_Station.lsiDmiBrowser.setUninstallSelection(checkboxLsiIHVMS.isSelected());
	}
	
	/**
	 * Keeps the user on this page with an error dialog, which has only an OK button, when no
	 * installed component is chosen. Otherwise it sets Prirato.uninstallon to 1, switches to the
	 * uninstall summary page and stores whether every installed component was chosen.
	 */
	void BottomCenter_Next_actionPerformed(ActionEvent e) {
        if (nothingIsSelected()) {
            Object[] options = { getString("rbs_ok") };
            JOptionPane.showOptionDialog(
                setupClass.priratoFrame,
                getString("rbs_nothing_select_uninstall"),
                getString("rbs_application"),
                JOptionPane.OK_OPTION,
                JOptionPane.ERROR_MESSAGE,
                null,
                options,
                options[0]);
        }
        else {
            Prirato.uninstallon = 1;
		    Prirato.Page(setupClass.PAGE_UNINSTALLSUM);
            // Because this branch runs only when at least one installed component is checked,
            // isEverythingSelected cannot return true here just because nothing is installed.
            Prirato.bUninstallEverything =  isEverythingSelected();
        }
	}
	
	/**
	 * Returns to the system type page; this is reachable only when Back was made visible in the
	 * constructor.
	 */
	void BottomCenter_Back_actionPerformed(ActionEvent e) {
		Prirato.Page(setupClass.PAGE_SYSTEMTYPE);
	}
    /**
     * Returns false at the first box that is checked and whose component reports installed, and
     * true if no box passes. Pairing each box with its installed flag means a box built checked
     * for a component that is not installed is ignored.
     */
    private boolean nothingIsSelected() {
        if (checkboxOpenmanage.isSelected() && Prirato.nodeDisney_Instance.isInstalled()) 
            return false;
        if (checkboxDiag.isSelected() && Prirato.stationOld_Instance.isInstalled()) 
            return false;
        if (checkboxBMC.isSelected() && Prirato.stationBMCConsole_Instance.isInstalled())
            return false;
        if (checkboxLU.isSelected() && Prirato.nodeLocalUpdate_Instance.isInstalled()) 
            return false;
        if (checkboxIntelOMA.isSelected() && Prirato.nodeIntelOMA_Instance.isInstalled()) 
            return false;
        if (checkboxBrcmOMA.isSelected() && Prirato.nodeBroadcomOMA_Instance.isInstalled()) 
            return false;
        // The array box counts if either array component is installed, matching how its row was
        // shown.
        if (checkboxArray.isSelected() && (Prirato.nodeMarble_Instance.isInstalled() || Prirato.stationMarble_Instance.isInstalled())) 
            return false;
        if (checkboxADPlugin.isSelected() &&  (Prirato.stationADPlugin_Instance.isInstalled() || Prirato.stationADPlugin_Instance.isInstalled())) 
            return false;
        if (checkboxOMSS.isSelected() && Prirato.nodeOMSS_Instance.isInstalled()) 
            return false;
        if (checkboxDrac3Node.isSelected() && Prirato.nodeDrac3_Instance.isInstalled()) 
            return false;
        if (checkboxDrac4Node.isSelected() && Prirato.nodeDrac4_Instance.isInstalled())
            return false;
        if (checkboxDrac3Station.isSelected() && Prirato.stationDrac3_Instance.isInstalled()) 
            return false;
        if (checkboxDrac4Station.isSelected() && Prirato.stationDrac4_Instance.isInstalled())
            return false;
        if (checkboxNSNode.isSelected() && Prirato.auNetstartNode.isInstalled()) 
            return false;
        if (checkboxNSStation.isSelected() && Prirato.auNetstartStation.isInstalled())
            return false;
        if (checkboxDRAC2MN.isSelected() && Prirato.nodeDrac_Instance.isInstalled()) return false;
        if (checkboxDRAC2MS.isSelected() && Prirato.stationDrac_Instance.isInstalled()) return false;
        if (checkboxIntelIHV.isSelected() && Ihv_Node.intelAgent.isInstalled()) return false;
        if (checkboxBrcmIHV.isSelected() && Ihv_Node.brcmAgent.isInstalled()) return false;
        if (checkboxLsiIHV.isSelected() && Ihv_Node.lsiCI.isInstalled()) return false;
        if (checkboxLsiIHVMS.isSelected() && Ihv_Station.lsiDmiBrowser.isInstalled()) return false;
        // Reached only when no installed component has its box checked, including the case where
        // nothing is installed at all.
        return true;
    }
    /**
     * The mirror of nothingIsSelected: returns false at the first installed component whose box is
     * unchecked, and true otherwise. For example, if only nodeDrac4_Instance is installed and
     * checkboxDrac4Node is checked, every other test is skipped because of its installed flag and
     * the result is true.
     */
    private boolean isEverythingSelected() {
        if (!checkboxOpenmanage.isSelected() && Prirato.nodeDisney_Instance.isInstalled())
            return false;
        if (!checkboxDiag.isSelected() && Prirato.stationOld_Instance.isInstalled())
            return false;
        if (!checkboxLU.isSelected() && Prirato.nodeLocalUpdate_Instance.isInstalled())
            return false;
        if (!checkboxBMC.isSelected() && Prirato.stationBMCConsole_Instance.isInstalled())
            return false;
        if (!checkboxIntelOMA.isSelected() && Prirato.nodeIntelOMA_Instance.isInstalled())
            return false;
        if (!checkboxBrcmOMA.isSelected() && Prirato.nodeBroadcomOMA_Instance.isInstalled())
            return false;
        // The array box must be checked if either array component is installed, matching the rule
        // used for showing its row.
        if (!checkboxArray.isSelected() && (Prirato.nodeMarble_Instance.isInstalled() || Prirato.stationMarble_Instance.isInstalled()))
            return false;
        if (!checkboxADPlugin.isSelected() && Prirato.stationADPlugin_Instance.isInstalled())
            return false;
        if (!checkboxOMSS.isSelected() && Prirato.nodeOMSS_Instance.isInstalled())
            return false;
        if (!checkboxDrac3Node.isSelected() && Prirato.nodeDrac3_Instance.isInstalled())
            return false;
        if (!checkboxDrac4Node.isSelected() && Prirato.nodeDrac4_Instance.isInstalled())
            return false;
        if (!checkboxDrac3Station.isSelected() && Prirato.stationDrac3_Instance.isInstalled())
            return false;
        if (!checkboxDrac4Station.isSelected() && Prirato.stationDrac4_Instance.isInstalled())
            return false;
        if (!checkboxNSNode.isSelected() && Prirato.auNetstartNode.isInstalled())
            return false;
        if (!checkboxNSStation.isSelected() && Prirato.auNetstartStation.isInstalled())
            return false;
        if (!checkboxDRAC2MN.isSelected() && Prirato.nodeDrac_Instance.isInstalled()) return false;
        if (!checkboxDRAC2MS.isSelected() && Prirato.stationDrac_Instance.isInstalled()) return false;
        if (!checkboxIntelIHV.isSelected() && Ihv_Node.intelAgent.isInstalled()) return false;
        if (!checkboxBrcmIHV.isSelected() && Ihv_Node.brcmAgent.isInstalled()) return false;
        if (!checkboxLsiIHV.isSelected() && Ihv_Node.lsiCI.isInstalled()) return false;
        if (!checkboxLsiIHVMS.isSelected() && Ihv_Station.lsiDmiBrowser.isInstalled()) return false;
        // Reached only when every installed component has its box checked; components that are not
        // installed never affect the result.
        return true;
    }
}
