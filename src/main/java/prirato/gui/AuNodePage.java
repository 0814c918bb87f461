/*
 * Builds one page of a setup wizard where the user picks node components to install, each shown as
 * a row with a checkbox and a settings or more-info button. The constructor reads each component
 * object held by the shared setupClass instance (isCurrentSelected, dependWarning, forcedUpgrade,
 * isAppIncluded, isInstalled) to set labels, colours, enabled state and which rows appear, then
 * attaches listeners. Checkbox handlers write choices back through setCurrentSelection, and most
 * dependent rows also force the OMSA checkbox on and rerun setOMSASelection. Storage uses a master
 * checkbox plus two grouped radio buttons whose item events reach actionCheckboxSM. Button
 * handlers show dependency dialogs and switch pages through Prirato.Page.
 */
package prirato.gui;

import prirato.applications.Ihv_Node;
import prirato.main.setupClass;
import prirato.utility.DepCheck;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
 * Implements ItemListener only for the two storage radio buttons. Both register this page, and
 * itemStateChanged sends every select or deselect to actionCheckboxSM(). All other controls use
 * anonymous ActionListeners created at the end of the constructor.
 */
class AuNodePage extends setupPage1 implements ItemListener
{ 
	
	/**
	 * Drives nodeOMA_Instance and nodeDisney_Instance together through setOMSASelection. Checking
	 * OLD, Drac3, LU, IntelOMA, BrcmOMA, SM, AM or OMSS forces it on. Unchecking it clears those
	 * dependent rows that are enabled or under forced upgrade.
	 */
	private JCheckBox      m_checkboxOMSA;
	private JCheckBox      m_checkboxOLD;
	private JCheckBox      m_checkboxLU;
	private JCheckBox      m_checkboxIntelOMA;
	private JCheckBox      m_checkboxBrcmOMA;
	/**
	 * Master storage checkbox. When bOMSSonly() is true it alone selects nodeOMSS_Instance.
	 * Otherwise it gates m_radiobuttonAM and m_radiobuttonOMSS, which choose between
	 * nodeMarble_Instance and nodeOMSS_Instance. Its row is added only in attended mode, when
	 * prepUnattend is false.
	 */
	private JCheckBox      m_checkboxSM;
	/**
	 * Standalone AM and OMSS checkboxes, shown instead of the radio buttons only when prepUnattend
	 * is true. They are not grouped, so both can be checked at once. In attended mode they are
	 * built but never added to the page.
	 */
	private JCheckBox      m_checkboxAM;
	private JCheckBox      m_checkboxOMSS;
	/**
	 * Groups the two storage radios so that selecting one deselects the other. Switching between
	 * them raises two ItemEvents, one deselect and one select, so itemStateChanged runs twice.
	 */
	private ButtonGroup    m_bgSM;
	private JRadioButton   m_radiobuttonAM;
	private JRadioButton   m_radiobuttonOMSS;
	private JCheckBox      m_checkboxDrac3;
	private JCheckBox      m_checkboxDrac4;
	private JCheckBox      m_checkboxDrac2;
	private JCheckBox      m_checkboxNetstart;
	private JCheckBox      m_checkboxIHV;
	
	private JButton        m_buttonOMSA;
	private JButton        m_buttonOLD;
	private JButton        m_buttonLU;
	private JButton        m_buttonIntelOMA;
	private JButton        m_buttonBrcmOMA;
	private JButton        m_buttonAM;
	private JButton        m_buttonOMSS;
	private JButton        m_buttonDrac3;
	private JButton        m_buttonDrac4;
	private JButton        m_buttonDrac2;
	private JButton        m_buttonNetstart;
	private JButton        m_buttonIHV;
	/**
	 * Set only in the constructor. It is true when any of the four Ihv_Node components
	 * (lsiLogicCIM, intelAgent, brcmAgent, lsiCI) is currently selected. It seeds m_checkboxIHV
	 * and Prirato.Ihv_Instance.isSelectedNode.
	 */
	private boolean		   m_bIsIHVSelected;

	/**
	 * True when the setup source Prirato.PriratoCD is judged to be on a network drive. It is
	 * computed only on Windows, in the constructor, and stays false on other platforms. It
	 * disables the Netstart Settings button when there is no dependency warning. In
	 * actionButtonNetstart it turns the warning-3 Yes/No dialog into an OK-only one.
	 */
	private boolean		   bNetworkDrive = false;
	/**
	 * Counter appended to the text of each indent label. getOMSAIndentLabel post-increments it, so
	 * successive labels read "test msg0", "test msg1", and so on.
	 */
	private int nextLabelIndent = 0;

	// Constructor 
	public AuNodePage(setupClass Prirato)
	{
		super (Prirato);
		// Records this page's number in the shared setup object before any component state is read
		// or any UI is built.
		Prirato.setCurrentPage(5);

		// Console trace of the node Netstart component's config state. Nothing on this page reads
		// the result.
		if (Prirato.auNetstartNode.isConfig())
			System.out.println("Netstart Node = Config");
		else
			System.out.println("Netstart Node = NoConfig");


/* Detect whether the setup source is on a network drive
 * (a UNC path, or a drive type other than 3 or 5).
 */
		if (Prirato.isWindows())
		{
			// The Java literal "\\\\" is two backslash characters. A UNC-style path is therefore
			// treated as a network drive without asking DepCheck.
			if (Prirato.PriratoCD.startsWith("\\\\"))
			{
				bNetworkDrive = true;
			}
			else if (Prirato.PriratoCD.length() >= 2)
			{
				// Passes the first two characters to DepCheck.isNetworkDrive, which returns a
				// drive type code; for example "E:" is taken from "E:\\setup". A PriratoCD shorter
				// than two characters skips this check and stays non-network.
				String sDriveLetter = Prirato.PriratoCD.substring(0, 2);
				DepCheck DepCheckWin = new DepCheck();
				int nDriveType = DepCheckWin.isNetworkDrive (sDriveLetter);
				System.out.println("Prirato.PriratoCD Drive Code returned = " + nDriveType);
	 
				// Any returned code other than 3 or 5 marks the source as a network drive,
				// whatever that code is.
				if (3 != nDriveType && 5 != nDriveType)
				{
				/* Only make it a network drive status if neither (3) nor (5) is returned.
				 */
					bNetworkDrive = true;
				}
			}
		}


		// Adjusts controls inherited from setupPage1. The left area and the Cancel button are
		// hidden on this page, and the top Setup control is disabled when preparing an unattended
		// install.
		Left.setVisible(false);

		if (true == Prirato.prepUnattend)
		{
			this.TopCenter_Setup.setEnabled(false);
		}
		
		
		BottomCenter_Cancel.setVisible(false);
	
		// The bold 16-point title font is applied only off Linux and for languages other than zh
		// and ja. In those cases the inherited font is kept.
		if (!Prirato.isLinux() && !Prirato.Autrylang.equalsIgnoreCase("zh") && !Prirato.Autrylang.equalsIgnoreCase("ja"))
			CenterTop_Welcome.setFont(new Font("Arial",Font.BOLD, 16) );

		CenterTop_Welcome.setText(getString("rbs_autrymnodesetup"));
	
	   // New JLabel rbs_autrymnodetxtmgmt.
		JLabel L2 = new JLabel();
		L2.setLayout(new BorderLayout());

		if (Prirato.Autrylang.equalsIgnoreCase("zh") || Prirato.Autrylang.equalsIgnoreCase("ja"))
			L2.setText("<html><center><b><font size=\"2\" color=\"black\">" + getString("rbs_autrymnodetxtmgmt")+"</Font></b></center></html>");
		else
			L2.setText("<html><center><b><font face=\"Arial\" size=\"2\" color=\"black\">" + getString("rbs_autrymnodetxtmgmt")+"</Font></b></center></html>");
		L2.setHorizontalAlignment(SwingConstants.CENTER);
		JComponent panel = new JPanel();
		JPanel buttonsAndChecks = new JPanel();
		// Thirteen rows with zero columns gives a single column as long as at most 13 rows are
		// added. This constructor can add at most 13: Drac4, OMSA, Drac3, three storage rows, OLD,
		// LU, IntelOMA, BrcmOMA, Drac2, Netstart and IHV. A 14th component would make GridLayout
		// compute (14+12)/13 = 2 columns. With fewer rows, the remaining cells stay empty.
		buttonsAndChecks.setLayout(new GridLayout(13,0));
		buttonsAndChecks.setForeground(Color.white);
		buttonsAndChecks.setBackground(Color.white);

	  
// Each row: the checkbox is the first column,
// the settings (JButton) goes in the second column 
	   
	// Drac4 stuff
		JPanel rightop4 = new JPanel();
		rightop4.setLayout(new GridLayout(1,3));
		rightop4.setBackground(Color.white);
		rightop4.setForeground(Color.white);

	// Checkbox

		m_checkboxDrac4 = new JCheckBox(getString("rbs_checkboxRemote4"), Prirato.nodeDrac4_Instance.isCurrentSelected()); //Checkbox
		// Each checkbox starts from its component's isCurrentSelected. Returning to this page
		// therefore shows the choices already stored in the shared setup object.
		m_checkboxDrac4.setBackground(Color.white);
		m_checkboxDrac4.setForeground(Color.black);
	
	 // Settings button

		if (Prirato.nodeDrac4_Instance.dependWarning == 2)
		{
		// Full stop - user cannot proceed because some minimal
		// requirement is not being met.
			m_buttonDrac4 = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonDrac4.setForeground(Color.red);
			m_checkboxDrac4.setEnabled(false);
			m_checkboxDrac4.setSelected(false);
		}
		else if (Prirato.nodeDrac4_Instance.dependWarning == 3)
		{
			m_buttonDrac4 = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonDrac4.setForeground(Color.yellow);
		}
		else
		{
		// Depends check is fine
			m_buttonDrac4 = new JButton(getString("rbs_autrysettings"));
		}
		// By this point the button's label and colour encode dependWarning. A value of 2 gives a
		// red more-info button, a disabled checkbox and, for Drac4, a cleared checkbox. A value of
		// 3 gives a yellow more-info button with the checkbox still usable. Any other value gives
		// the normal settings label. The rows below repeat this scheme.
		m_buttonDrac4.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonDrac4.setIcon(new ImageIcon(imgpath + "gbutton3.jpg")); 
		m_buttonDrac4.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonDrac4.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonDrac4.setBackground(Color.white);
		m_buttonDrac4.setBorder(BorderFactory.createLineBorder(Color.white,0)); 
	
		// Only warnings 2 and 3 leave the Drac4 button clickable. This matches actionButtonDrac4,
		// which shows a dialog only for those two values and otherwise does nothing. prepUnattend
		// then disables the button regardless.
		if (Prirato.nodeDrac4_Instance.dependWarning < 2)
		{
			m_buttonDrac4.setEnabled(false);
			m_buttonDrac4.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));    
		}
		if (Prirato.prepUnattend)
		{
			m_buttonDrac4.setEnabled(false);
			m_buttonDrac4.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));       
		}

		JPanel rightbottom4 = new JPanel();
		rightbottom4.setLayout (new FlowLayout());
		rightbottom4.setBackground(Color.white);
		rightbottom4.add(m_buttonDrac4);
		rightbottom4.add(new JLabel (""));

		// Drac4's checkbox goes straight into the row, without the invisible indent label used by
		// rows that force OMSA on.
		rightop4.add(m_checkboxDrac4);
		rightop4.add(rightbottom4);
		// The row's widgets are built, and later given listeners, even when the component is not
		// included; only adding the row is skipped. The handlers and nothingIsSelected can
		// therefore read every checkbox field without null checks.
		if (Prirato.nodeDrac4_Instance.isAppIncluded())
					buttonsAndChecks.add(rightop4);


	// OMA & Disney stuff

		JPanel leftop5 = new JPanel();
		leftop5.setLayout(new GridLayout(1,3));
		leftop5.setBackground(Color.white);
		leftop5.setForeground(Color.white);

	// Checkbox

		m_checkboxOMSA = new JCheckBox(getString("rbs_checkboxOpen"), Prirato.nodeDisney_Instance.isCurrentSelected()); 
		// The initial state comes from nodeDisney_Instance alone, although the checkbox later
		// drives both nodeDisney_Instance and nodeOMA_Instance.
		m_checkboxOMSA.setBackground(Color.white);
		m_checkboxOMSA.setForeground(Color.black);
	
	// Settings button    

		JPanel rightbottom5 = new JPanel();

		// A blocking warning on either OMA or Disney disables and clears the OMSA checkbox. For
		// warning 3, Disney takes precedence: Disney 3 always gives a yellow more-info button. OMA
		// 3 alone gives the normal label if the station Netstart is installed, and a yellow button
		// otherwise. Example: OMA 3, Disney 0, station Netstart installed gives the normal label,
		// and actionButtonOMSA then opens page 5000 with no dialog.
		if (Prirato.nodeOMA_Instance.dependWarning == 2 || Prirato.nodeDisney_Instance.dependWarning == 2)
		{
		// Full stop - user cannot proceed because some minimal
		// requirement is not being met.
			m_buttonOMSA = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonOMSA.setForeground(Color.red);
			m_checkboxOMSA.setEnabled(false);
			m_checkboxOMSA.setSelected(false);
		}
		else if (Prirato.nodeOMA_Instance.dependWarning == 3 || Prirato.nodeDisney_Instance.dependWarning == 3)
		{
			if (Prirato.nodeDisney_Instance.dependWarning == 3)
			{
				m_buttonOMSA = new JButton(getString("rbs_autrymoreinfo"));
				m_buttonOMSA.setForeground(Color.yellow);
			}
			else
			{
				if (Prirato.auNetstartStation.isInstalled())
				{
					m_buttonOMSA = new JButton(getString("rbs_autrymnodebtn_den"));
				}
				else
				{
					m_buttonOMSA = new JButton(getString("rbs_autrymoreinfo"));
					m_buttonOMSA.setForeground(Color.yellow);
				}
			}
		}
		else
		{
		// Depends check is fine
			m_buttonOMSA = new JButton(getString("rbs_autrymnodebtn_den"));
		}
	
		m_buttonOMSA.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonOMSA.setIcon(new ImageIcon(imgpath + "gbutton3.jpg")); 
		m_buttonOMSA.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonOMSA.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonOMSA.setBackground(Color.white);
		m_buttonOMSA.setBorder(BorderFactory.createLineBorder(Color.white,0)); 
	
		// Unlike most rows, the OMSA button is never disabled because of dependWarning; only
		// prepUnattend disables it. In attended mode it is always clickable, and actionButtonOMSA
		// chooses between a dialog and page 5000.
		if (true == Prirato.prepUnattend)
		{
			m_buttonOMSA.setEnabled(false);
			m_buttonOMSA.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));     
		}

		rightbottom5.setLayout (new FlowLayout());
		rightbottom5.setBackground(Color.white);
		rightbottom5.add(m_buttonOMSA);
		rightbottom5.add(new JLabel (""));

		leftop5.add(m_checkboxOMSA);
		leftop5.add(rightbottom5);
		// This row is gated on nodeDisney_Instance being included; inclusion of nodeOMA_Instance
		// is not checked.
		if (Prirato.nodeDisney_Instance.isAppIncluded())
					buttonsAndChecks.add(leftop5);

	// Drac3 stuff

		JPanel leftop6 = new JPanel();
		// centerPanel holds an invisible indent label at WEST and the checkbox at CENTER. This
		// places the Drac3 checkbox to the right of the unindented Drac4 and OMSA checkboxes.
		JPanel centerPanel = new JPanel();

		leftop6.setLayout(new GridLayout(1,3));
		leftop6.setBackground(Color.white);
		leftop6.setForeground(Color.black);

		centerPanel.setLayout(new BorderLayout());
		centerPanel.setBackground(Color.white);

	// Checkbox

		m_checkboxDrac3 = new JCheckBox(getString("rbs_checkboxRemote"), Prirato.nodeDrac3_Instance.isCurrentSelected());
		m_checkboxDrac3.setBackground(Color.white);
		m_checkboxDrac3.setForeground(Color.black);
	
	// Settings button
		JPanel rightbottom6 = new JPanel();

		// A forced upgrade locks the Drac3 checkbox at its stored state. setOMSASelection can
		// still change it, because it tests forcedUpgrade as well as isEnabled.
		if (Prirato.nodeDrac3_Instance.forcedUpgrade)
		{
			m_checkboxDrac3.setEnabled(false);
		}

		// Unlike Drac4, a blocking warning here disables the checkbox but does not clear it.
		if (Prirato.nodeDrac3_Instance.dependWarning == 2)
		{
		// Full stop - user cannot proceed because some minimal
		// requirement is not being met.
			m_buttonDrac3 = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonDrac3.setForeground(Color.red);
			m_checkboxDrac3.setEnabled(false);
		}
		else if (Prirato.nodeDrac3_Instance.dependWarning == 3)
		{
			m_buttonDrac3 = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonDrac3.setForeground(Color.yellow);
		}
		else
		{
		// Depends check is fine
			m_buttonDrac3 = new JButton(getString("rbs_autrysettings"));
		}

		m_buttonDrac3.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonDrac3.setIcon(new ImageIcon(imgpath + "gbutton3.jpg")); 
		m_buttonDrac3.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonDrac3.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonDrac3.setBackground(Color.white);
		m_buttonDrac3.setBorder(BorderFactory.createLineBorder(Color.white,0));

		// Same rule as Drac4: the button stays clickable only for warning 2 or 3, the only values
		// actionButtonDrac3 reacts to. This row has no prepUnattend check.
		if (Prirato.nodeDrac3_Instance.dependWarning < 2)
		{
			m_buttonDrac3.setEnabled(false);
			m_buttonDrac3.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));
		}

		rightbottom6.setLayout (new FlowLayout());
		rightbottom6.setBackground(Color.white);
		rightbottom6.add(m_buttonDrac3);
		rightbottom6.add(new JLabel (""));

		// getOMSAIndentLabel() returns a fresh label on each call, which is required because a
		// Swing component can have only one parent.
		centerPanel.add(getOMSAIndentLabel(), BorderLayout.WEST);
		centerPanel.add(m_checkboxDrac3, BorderLayout.CENTER);
		leftop6.add(centerPanel);
		leftop6.add(rightbottom6);
		if (Prirato.nodeDrac3_Instance.isAppIncluded())
					buttonsAndChecks.add(leftop6);

	// Storage:  OMSS or AM 
	// If OpenManage Storage Services (OMSS) is already installed, only OMSS is offered.
 
		if (Prirato.nodeOMSS_Instance.isSelected(Prirato)&&Prirato.nodeMarble_Instance.isSelected(Prirato))
		{
			// Precondition: OMSS and Marble must not both be selected on entry. Otherwise
			// construction fails with an unchecked exception and the page is never built.
			throw new RuntimeException("Both OMSS and Marble cannot be selected!");
		}
		String label;
		// In OMSS-only mode the master checkbox carries the OMSS label itself, because no radio
		// choice is offered.
		if (true == bOMSSonly())
		{
			label = getString("rbs_radiobuttonOMSS");
		}
		else
		{
			label = getString("rbs_checkboxStorageManagement");
		}

		// The checkbox starts checked when either storage component is already selected. The case
		// where both are selected has already been rejected above.
		m_checkboxSM = new JCheckBox(label,
				Prirato.nodeOMSS_Instance.isCurrentSelected() ||
				Prirato.nodeMarble_Instance.isCurrentSelected());

		m_checkboxSM.setBackground(Color.white);
		m_checkboxSM.setForeground(Color.black);
	    // A forced upgrade of either storage component locks the master checkbox. The constructor
	    // below only ever disables it further and never re-enables it.
	    m_checkboxSM.setEnabled(!(Prirato.nodeMarble_Instance.forcedUpgrade || Prirato.nodeOMSS_Instance.forcedUpgrade));

		// Unlike other rows, a blocking OMSS warning does not disable a checkbox here. Checkbox
		// and radio enablement are settled further down, once both storage warnings are known.
		if (Prirato.nodeOMSS_Instance.dependWarning == 2)
		{
			m_buttonOMSS = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonOMSS.setForeground(Color.red);
		}
		else if (Prirato.nodeOMSS_Instance.dependWarning == 3)
		{
			m_buttonOMSS = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonOMSS.setForeground(Color.yellow);
		}
		else
		{
		// Depends check is fine
			m_buttonOMSS = new JButton(getString("rbs_autrysettings"));
		}
		m_buttonOMSS.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonOMSS.setIcon(new ImageIcon(imgpath + "gbutton3.jpg")); 
		m_buttonOMSS.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonOMSS.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonOMSS.setBackground(Color.white);
		m_buttonOMSS.setBorder(BorderFactory.createLineBorder(Color.white,0));

		// The OMSS button stays clickable whenever dependWarning is nonzero or a driver or
		// firmware update is needed, and is disabled in prepUnattend mode. Example: warning 0 with
		// firmwareUpdateNeeded() true keeps the button enabled, and actionButtonOMSS then shows
		// the update prompt.
		if ((Prirato.nodeOMSS_Instance.dependWarning == 0 &&
			!Prirato.nodeOMSS_Instance.driverUpdateNeeded() &&
			!Prirato.nodeOMSS_Instance.firmwareUpdateNeeded())
            || true ==Prirato.prepUnattend)
		{
			m_buttonOMSS.setEnabled(false);
			m_buttonOMSS.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));       
		}

		// A blocking Marble warning always makes the button red. With m_iShowSVMStatus 1 it keeps
		// the settings label, because actionButtonAM then offers a Yes/No dialog that can still
		// open page 5500. Any other status gives an OK-only error dialog.
		if (Prirato.nodeMarble_Instance.dependWarning == 2)
		{
		// Full stop - user cannot proceed because some minimal
		// requirement is not being met.
			// When the SVM status is 1 the settings page can still be reached.

			if (Prirato.nodeMarble_Instance.m_iShowSVMStatus == 1)
			{
				m_buttonAM = new JButton ( getString("rbs_autrysettings"));
			} else {
				m_buttonAM = new JButton(getString("rbs_autrymoreinfo"));
			}
			m_buttonAM.setForeground(Color.red);
		}
		else if (Prirato.nodeMarble_Instance.dependWarning == 3)
		{
			m_buttonAM = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonAM.setForeground(Color.yellow);
		}
		else
		{
		// Depends check is fine
			m_buttonAM = new JButton(getString("rbs_autrysettings"));
		}
		m_buttonAM.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonAM.setIcon(new ImageIcon(imgpath + "gbutton3.jpg")); 
		m_buttonAM.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonAM.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonAM.setBackground(Color.white);
		m_buttonAM.setBorder(BorderFactory.createLineBorder(Color.white,0));
	
		// The AM button is disabled only in prepUnattend mode, never for dependency reasons.
		// actionButtonAM handles every warning level.
		if (true == Prirato.prepUnattend) {
			m_buttonAM.setEnabled(false);
			m_buttonAM.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));  
		}
		m_bgSM = new ButtonGroup();

	
		// The radios' initial states mirror the stored selections. Because both storage components
		// cannot start selected, at most one radio starts selected, so adding both to m_bgSM keeps
		// their initial states.
		m_radiobuttonOMSS = new JRadioButton(
				getString("rbs_radiobuttonOMSS"),
				Prirato.nodeOMSS_Instance.isCurrentSelected()
		);
		m_radiobuttonOMSS.setToolTipText(Prirato.getString("rbs_StorageToolTip"));
		m_radiobuttonOMSS.setBackground(Color.white);

		// The listener is attached after construction, so the initial selection raises no
		// ItemEvent. Later programmatic setSelected calls that change the state do raise one and
		// so reach actionCheckboxSM().
		m_radiobuttonOMSS.addItemListener(this);


		m_checkboxOMSS = new JCheckBox(
				getString("rbs_radiobuttonOMSS"),
				Prirato.nodeOMSS_Instance.isCurrentSelected()
		);

		m_checkboxOMSS.setToolTipText(Prirato.getString("rbs_StorageToolTip"));
		m_checkboxOMSS.setBackground(Color.white);
		m_checkboxOMSS.setForeground(Color.black);
		// A blocked OMSS radio is disabled up front. A disabled radio can still be selected
		// programmatically, but actionCheckboxSM ignores it, because the stored selection also
		// requires isEnabled.
		if (Prirato.nodeOMSS_Instance.dependWarning==2)
		{
			m_radiobuttonOMSS.setEnabled(false);
		}
		m_bgSM.add(m_radiobuttonOMSS);
	
		m_radiobuttonAM = new JRadioButton(
				getString("rbs_radiobuttonArray"),
				Prirato.nodeMarble_Instance.isCurrentSelected()
		);
    		m_radiobuttonAM.setToolTipText(Prirato.getString("rbs_MarbleToolTip"));
		m_radiobuttonAM.setBackground(Color.white);
		m_radiobuttonAM.addItemListener(this);

		// Unattended counterpart of the AM radio, starting from nodeMarble_Instance's stored
		// selection. Because it is not in m_bgSM, it and m_checkboxOMSS may both be checked.
		m_checkboxAM = new JCheckBox(
				getString("rbs_radiobuttonArray"),
				Prirato.nodeMarble_Instance.isCurrentSelected()
  		);

        m_checkboxAM.setToolTipText(Prirato.getString("rbs_MarbleToolTip"));
		m_checkboxAM.setBackground(Color.white);
		m_checkboxAM.setForeground(Color.black);

		if (Prirato.nodeMarble_Instance.dependWarning == 2)
		{
			m_radiobuttonAM.setEnabled(false);
		}
		m_bgSM.add(m_radiobuttonAM);

		// explicitly disable the main install checkbox if both Marble and OMSS have disabled buttons
		if ((Prirato.nodeMarble_Instance.dependWarning == 2) && (Prirato.nodeOMSS_Instance.dependWarning == 2) )
	    {
			m_checkboxSM.setEnabled(false);
		}
		else if (true == bOMSSonly() && (Prirato.nodeOMSS_Instance.dependWarning == 2) )
	    {
			// In OMSS-only mode only OMSS matters, so a blocking OMSS warning alone disables the
			// master checkbox even when Marble is fine.
			m_checkboxSM.setEnabled(false);
		}
	    else if (! m_checkboxSM.isSelected())
	    {
			// When the master checkbox is usable but unchecked, both radios start disabled.
			// Checking it reaches actionCheckboxSM(), which enables each radio whose component is
			// not blocked.
			m_radiobuttonAM.setEnabled(false);
			m_radiobuttonOMSS.setEnabled(false);
        }


		JPanel OMSSCheckBoxPanel = new JPanel();
		OMSSCheckBoxPanel.setLayout(new BorderLayout());
		OMSSCheckBoxPanel.setBackground(Color.white);
                
		// Attended mode shows the radio with the wider "indent" label, so it sits to the right of
		// the master checkbox. Unattended mode shows the standalone checkbox with the plain
		// indent, level with the other OMSA-dependent rows. BorderLayout gives the WEST label its
		// preferred width, so longer text means a deeper indent.
		if (false == Prirato.prepUnattend)
        	{
			OMSSCheckBoxPanel.add(getOMSAIndentLabel(   "indent"), BorderLayout.WEST);
			OMSSCheckBoxPanel.add(m_radiobuttonOMSS, BorderLayout.CENTER);
		} else {
			OMSSCheckBoxPanel.add(getOMSAIndentLabel(), BorderLayout.WEST);
			OMSSCheckBoxPanel.add(m_checkboxOMSS, BorderLayout.CENTER);
		}

		JPanel OMSSRightBottomPanel = new JPanel();
		OMSSRightBottomPanel.setLayout (new FlowLayout());
		OMSSRightBottomPanel.setBackground(Color.white);
		OMSSRightBottomPanel.add(m_buttonOMSS);
	
		// OMSSPanel and AMPanel each pair a storage control with its settings button. Which of
		// them are added depends on prepUnattend and bOMSSonly() below.
		JPanel OMSSPanel = new JPanel();
		OMSSPanel.setLayout(new GridLayout(1,3));
		OMSSPanel.setBackground(Color.white);
		OMSSPanel.add(OMSSCheckBoxPanel);
		OMSSPanel.add(OMSSRightBottomPanel);

		JPanel AMCheckBoxPanel = new JPanel();
		AMCheckBoxPanel.setLayout(new BorderLayout());
		AMCheckBoxPanel.setBackground(Color.white);
                
		if (false == Prirato.prepUnattend){
			AMCheckBoxPanel.add(getOMSAIndentLabel("indent"), BorderLayout.WEST);
			AMCheckBoxPanel.add(m_radiobuttonAM, BorderLayout.CENTER);
		} else {
			AMCheckBoxPanel.add(getOMSAIndentLabel(), BorderLayout.WEST);
			AMCheckBoxPanel.add(m_checkboxAM, BorderLayout.CENTER);
		}

		JPanel AMRightBottomPanel = new JPanel();
		AMRightBottomPanel.setLayout (new FlowLayout());
		AMRightBottomPanel.setBackground(Color.white);
		AMRightBottomPanel.add(m_buttonAM);
	
		JPanel AMPanel = new JPanel();
		AMPanel.setLayout(new GridLayout(1,3));
		AMPanel.setBackground(Color.white);
        	AMPanel.add(AMCheckBoxPanel);
		AMPanel.add(AMRightBottomPanel);

		//main panel for radio button
	        JPanel SMCheckBoxPanel = new JPanel();
		SMCheckBoxPanel.setLayout(new BorderLayout());
		SMCheckBoxPanel.setBackground(Color.white);
		// The master checkbox gets the plain indent label, one level in like the other rows that
		// force OMSA on.
		SMCheckBoxPanel.add(getOMSAIndentLabel(), BorderLayout.WEST);
		SMCheckBoxPanel.add(m_checkboxSM, BorderLayout.CENTER);

		JPanel SMRightBottomPanel = new JPanel();
		SMRightBottomPanel.setLayout (new FlowLayout());
		SMRightBottomPanel.setBackground(Color.white);

		// Adding OMSSRightBottomPanel here moves it out of OMSSPanel, because a Swing component
		// has one parent. In attended OMSS-only mode OMSSPanel is not shown, so the OMSS Settings
		// button appears beside the master checkbox instead.
		if (bOMSSonly())
		{
			SMRightBottomPanel.add(OMSSRightBottomPanel);
		}
	
		JPanel SMPanel = new JPanel();
		SMPanel.setLayout(new GridLayout(1,3));
		SMPanel.setBackground(Color.white);
		SMPanel.add(SMCheckBoxPanel);
		// SMPanel gets a second cell only in OMSS-only mode. Otherwise its row holds just the
		// checkbox, and the AM and OMSS rows below carry the buttons.
		if (bOMSSonly())
		{
			SMPanel.add(SMRightBottomPanel);
		}

		// When preparing an unattended install, AM and OMSS are listed
		// as separate checkboxes.

		if (Prirato.nodeOMSS_Instance.isAppIncluded())
		{
			// The whole storage block is gated on nodeOMSS_Instance inclusion only. Unattended
			// mode adds AM (unless OMSS-only) and then OMSS. Attended mode adds the master row,
			// then the AM and OMSS radio rows unless OMSS-only. The block therefore adds at most
			// three rows, or two in unattended mode.
			if (true == Prirato.prepUnattend)
			{
				if (false == bOMSSonly())
				{
					buttonsAndChecks.add(AMPanel);
				}
				buttonsAndChecks.add(OMSSPanel);
			} else {
				buttonsAndChecks.add(SMPanel);
				if (false == bOMSSonly())
				{
					buttonsAndChecks.add(AMPanel);
					buttonsAndChecks.add(OMSSPanel);
				}
			}
		}			
              
	// Old Diag stuff    

		JPanel leftop4 = new JPanel();
		JPanel centerPanel2 = new JPanel();
		leftop4.setLayout(new GridLayout(1,3));
		leftop4.setBackground(Color.white);
		leftop4.setForeground(Color.black);

		centerPanel2.setLayout(new BorderLayout());
		centerPanel2.setBackground(Color.white);
	// Checkbox
		m_checkboxOLD = new JCheckBox(getString("rbs_checkboxDiag"), Prirato.stationOld_Instance.isCurrentSelected());
		// Same row scheme as Drac3: stored selection, a checkbox locked by forcedUpgrade, and the
		// plain indent label. actionCheckboxOLD forces OMSA on when this box is checked.
		m_checkboxOLD.setBackground(Color.white);
		m_checkboxOLD.setForeground(Color.black);
	// Settings button    
		JPanel rightbottomOld = new JPanel();

		if (Prirato.stationOld_Instance.forcedUpgrade)
		{
			m_checkboxOLD.setEnabled(false);
		}
		if (Prirato.stationOld_Instance.dependWarning == 2)
		{
		// Full stop - user cannot proceed because some minimal
		// requirement is not being met.
			m_buttonOLD = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonOLD.setForeground(Color.red);
			m_checkboxOLD.setEnabled(false);
		}
		else if (Prirato.stationOld_Instance.dependWarning == 3)
		{
			m_buttonOLD = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonOLD.setForeground(Color.yellow);
		}
		else
		{
		// Depends check is fine
			m_buttonOLD = new JButton(getString("rbs_autrysettings"));
		}
	
		m_buttonOLD.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonOLD.setIcon(new ImageIcon(imgpath + "gbutton3.jpg")); 
		m_buttonOLD.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonOLD.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonOLD.setBackground(Color.white);
		m_buttonOLD.setBorder(BorderFactory.createLineBorder(Color.white,0)); 

		// As for Drac3, the OLD button is clickable only for warning 2 or 3, the values
		// actionButtonOLD handles with an OK-only dialog.
		if (Prirato.stationOld_Instance.dependWarning < 2)
		{
			m_buttonOLD.setEnabled(false);
			m_buttonOLD.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));      
		}

		rightbottomOld.setLayout (new FlowLayout());
		rightbottomOld.setBackground(Color.white);
		rightbottomOld.add(m_buttonOLD);
		rightbottomOld.add(new JLabel (""));

		centerPanel2.add(getOMSAIndentLabel(), BorderLayout.WEST);
		centerPanel2.add(m_checkboxOLD, BorderLayout.CENTER);
		leftop4.add(centerPanel2);
		leftop4.add(rightbottomOld);
		if (Prirato.stationOld_Instance.isAppIncluded())
					buttonsAndChecks.add(leftop4);

	// Local Update Stuff
		JPanel luPanel = new JPanel();
		JPanel centerPanel5 = new JPanel();

		luPanel.setLayout(new GridLayout(1,3));
		luPanel.setBackground(Color.white);
		luPanel.setForeground(Color.black);

		centerPanel5.setLayout(new BorderLayout());
		centerPanel5.setBackground(Color.white);
	// Checkbox
		m_checkboxLU = new JCheckBox(getString("rbs_treemgmtLocal"), Prirato.nodeLocalUpdate_Instance.isCurrentSelected());
		// The LU row repeats the OLD row's scheme exactly, and its checkbox handler also forces
		// OMSA on.
		m_checkboxLU.setBackground(Color.white);
		m_checkboxLU.setForeground(Color.black);
	// Settings button    
		JPanel luBottomPanel = new JPanel();

		if (Prirato.nodeLocalUpdate_Instance.forcedUpgrade)
		{
			m_checkboxLU.setEnabled(false);
		}
		if (Prirato.nodeLocalUpdate_Instance.dependWarning == 2)
		{
		// Full stop - user cannot proceed because some minimal
		// requirement is not being met.
			m_buttonLU = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonLU.setForeground(Color.red);
			m_checkboxLU.setEnabled(false);
		}
		else if (Prirato.nodeLocalUpdate_Instance.dependWarning == 3)
		{
			m_buttonLU = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonLU.setForeground(Color.yellow);
		}
		else
		{
		// Depends check is fine
			m_buttonLU = new JButton(getString("rbs_autrysettings"));
		}
	
		m_buttonLU.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonLU.setIcon(new ImageIcon(imgpath + "gbutton3.jpg")); 
		m_buttonLU.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonLU.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonLU.setBackground(Color.white);
		m_buttonLU.setBorder(BorderFactory.createLineBorder(Color.white,0));
		// Only warning 2 or 3 leaves this button enabled. For those values actionButtonLU shows an
		// OK-only dialog and opens no page.
		if (Prirato.nodeLocalUpdate_Instance.dependWarning < 2)
		{
			m_buttonLU.setEnabled(false);
			m_buttonLU.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));      
		}

		luBottomPanel.setLayout (new FlowLayout());
		luBottomPanel.setBackground(Color.white);
		luBottomPanel.add(m_buttonLU);
		luBottomPanel.add(new JLabel (""));

		centerPanel5.add(getOMSAIndentLabel(), BorderLayout.WEST);
		centerPanel5.add(m_checkboxLU, BorderLayout.CENTER);
		luPanel.add(centerPanel5);
		luPanel.add(luBottomPanel);
		if (Prirato.nodeLocalUpdate_Instance.isAppIncluded())
					buttonsAndChecks.add(luPanel);

	// Intel OMA Stuff
		JPanel intelomaPanel = new JPanel();
		JPanel centerIntelomaPanel = new JPanel();
		intelomaPanel.setLayout(new GridLayout(1,3));
		intelomaPanel.setBackground(Color.white);
		intelomaPanel.setForeground(Color.black);

		centerIntelomaPanel.setLayout(new BorderLayout());
		centerIntelomaPanel.setBackground(Color.white);
	// Checkbox
		m_checkboxIntelOMA = new JCheckBox(getString("rbs_treeinteloma"), Prirato.nodeIntelOMA_Instance.isCurrentSelected());
		// The IntelOMA row follows the LU scheme and is shown only when nodeIntelOMA_Instance is
		// included.
		m_checkboxIntelOMA.setBackground(Color.white);
		m_checkboxIntelOMA.setForeground(Color.black);
	// Settings button    
		JPanel intelomaBottomPanel = new JPanel();

		if (Prirato.nodeIntelOMA_Instance.forcedUpgrade)
		{
			m_checkboxIntelOMA.setEnabled(false);
		}
		if (Prirato.nodeIntelOMA_Instance.dependWarning == 2)
		{
		// Full stop - user cannot proceed because some minimal
		// requirement is not being met.
			m_buttonIntelOMA = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonIntelOMA.setForeground(Color.red);
			m_checkboxIntelOMA.setEnabled(false);
		}
		else if (Prirato.nodeIntelOMA_Instance.dependWarning == 3)
		{
			m_buttonIntelOMA = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonIntelOMA.setForeground(Color.yellow);
		}
		else
		{
		// Depends check is fine
			m_buttonIntelOMA = new JButton(getString("rbs_autrysettings"));
		}
	
		m_buttonIntelOMA.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonIntelOMA.setIcon(new ImageIcon(imgpath + "gbutton3.jpg")); 
		m_buttonIntelOMA.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonIntelOMA.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonIntelOMA.setBackground(Color.white);
		m_buttonIntelOMA.setBorder(BorderFactory.createLineBorder(Color.white,0));
		if (Prirato.nodeIntelOMA_Instance.dependWarning < 2)
		{
			m_buttonIntelOMA.setEnabled(false);
			m_buttonIntelOMA.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));      
		}

		intelomaBottomPanel.setLayout (new FlowLayout());
		intelomaBottomPanel.setBackground(Color.white);
		intelomaBottomPanel.add(m_buttonIntelOMA);
		intelomaBottomPanel.add(new JLabel (""));

		centerIntelomaPanel.add(getOMSAIndentLabel(), BorderLayout.WEST);
		centerIntelomaPanel.add(m_checkboxIntelOMA, BorderLayout.CENTER);
		intelomaPanel.add(centerIntelomaPanel);
		intelomaPanel.add(intelomaBottomPanel);
		if (Prirato.nodeIntelOMA_Instance.isAppIncluded())
					buttonsAndChecks.add(intelomaPanel);

	// Broadcom OMA Stuff
		JPanel brcmOmaPanel = new JPanel();
		JPanel centerBrcmOmaPanel = new JPanel();
		brcmOmaPanel.setLayout(new GridLayout(1,3));
		brcmOmaPanel.setBackground(Color.white);
		brcmOmaPanel.setForeground(Color.black);

		centerBrcmOmaPanel.setLayout(new BorderLayout());
		centerBrcmOmaPanel.setBackground(Color.white);
	// Checkbox
		m_checkboxBrcmOMA = new JCheckBox(getString("rbs_treebroadcomoma"), Prirato.nodeBroadcomOMA_Instance.isCurrentSelected());
		// The BrcmOMA row follows the same scheme and is shown only when nodeBroadcomOMA_Instance
		// is included.
		m_checkboxBrcmOMA.setBackground(Color.white);
		m_checkboxBrcmOMA.setForeground(Color.black);
	// Settings button    
		JPanel brcmOmaBottomPanel = new JPanel();

		if (Prirato.nodeBroadcomOMA_Instance.forcedUpgrade)
		{
			m_checkboxBrcmOMA.setEnabled(false);
		}
		if (Prirato.nodeBroadcomOMA_Instance.dependWarning == 2)
		{
		// Full stop - user cannot proceed because some minimal
		// requirement is not being met.
			m_buttonBrcmOMA = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonBrcmOMA.setForeground(Color.red);
			m_checkboxBrcmOMA.setEnabled(false);
		}
		else if (Prirato.nodeBroadcomOMA_Instance.dependWarning == 3)
		{
			m_buttonBrcmOMA = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonBrcmOMA.setForeground(Color.yellow);
		}
		else
		{
		// Depends check is fine
			m_buttonBrcmOMA = new JButton(getString("rbs_autrysettings"));
		}
	
		m_buttonBrcmOMA.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonBrcmOMA.setIcon(new ImageIcon(imgpath + "gbutton3.jpg")); 
		m_buttonBrcmOMA.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonBrcmOMA.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonBrcmOMA.setBackground(Color.white);
		m_buttonBrcmOMA.setBorder(BorderFactory.createLineBorder(Color.white,0));
		if (Prirato.nodeBroadcomOMA_Instance.dependWarning < 2)
		{
			m_buttonBrcmOMA.setEnabled(false);
			m_buttonBrcmOMA.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));      
		}

		brcmOmaBottomPanel.setLayout (new FlowLayout());
		brcmOmaBottomPanel.setBackground(Color.white);
		brcmOmaBottomPanel.add(m_buttonBrcmOMA);
		brcmOmaBottomPanel.add(new JLabel (""));

		centerBrcmOmaPanel.add(getOMSAIndentLabel(), BorderLayout.WEST);
		centerBrcmOmaPanel.add(m_checkboxBrcmOMA, BorderLayout.CENTER);
		brcmOmaPanel.add(centerBrcmOmaPanel);
		brcmOmaPanel.add(brcmOmaBottomPanel);
		if (Prirato.nodeBroadcomOMA_Instance.isAppIncluded())
					buttonsAndChecks.add(brcmOmaPanel);

	 // OLD Drac2 stuff

		JPanel leftop7 = new JPanel();
		leftop7.setLayout(new GridLayout(1,3));
		leftop7.setBackground(Color.white);
		leftop7.setForeground(Color.black);

	// Checkbox
		m_checkboxDrac2 = new JCheckBox(getString("rbs_autrymnodechk_drac"), Prirato.nodeDrac_Instance.isCurrentSelected());
		// The Drac2 row differs from its neighbours: it has no forcedUpgrade lock and no indent
		// label, and its checkbox handler does not force OMSA on.
		m_checkboxDrac2.setBackground(Color.white);
		m_checkboxDrac2.setForeground(Color.black);
	
	// Settings button

		JPanel bottomright7 = new JPanel();

		if (Prirato.nodeDrac_Instance.dependWarning == 2)
		{
			m_buttonDrac2 = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonDrac2.setForeground(Color.red);
			m_checkboxDrac2.setEnabled(false);
		}
		else if (Prirato.nodeDrac_Instance.dependWarning == 3)
		{
			m_buttonDrac2 = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonDrac2.setForeground(Color.yellow);
		}
		else
			m_buttonDrac2 = new JButton(getString("rbs_autrysettings"));

		m_buttonDrac2.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonDrac2.setIcon(new ImageIcon(imgpath + "gbutton3.jpg")); 
		m_buttonDrac2.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonDrac2.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonDrac2.setBackground(Color.white);
		m_buttonDrac2.setBorder(BorderFactory.createLineBorder(Color.white,0));
		// Like the others, the Drac2 button is enabled only for warning 2 or 3, and it has no
		// prepUnattend check.
		if (Prirato.nodeDrac_Instance.dependWarning < 2)
		{
			m_buttonDrac2.setEnabled(false);
			m_buttonDrac2.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));    
		}
	
		bottomright7.setLayout (new FlowLayout());
		bottomright7.setBackground(Color.white);
		bottomright7.add(m_buttonDrac2);
		bottomright7.add(new JLabel (""));

		leftop7.add(m_checkboxDrac2);
		leftop7.add(bottomright7);
		if (Prirato.nodeDrac_Instance.isAppIncluded())
					buttonsAndChecks.add(leftop7);

			
	// Netstart stuff
		JPanel netPanel = new JPanel();
		netPanel.setLayout(new GridLayout(1,3));
		netPanel.setBackground(Color.white);
		netPanel.setForeground(Color.black);
	// Checkbox

		m_checkboxNetstart = new JCheckBox(getString("rbs_treemnodenet"), 
			Prirato.auNetstartNode.isCurrentSelected());
		m_checkboxNetstart.setBackground(Color.white);
		m_checkboxNetstart.setForeground(Color.black);
	
	// Settings button    
		JPanel netstartBottomPanel = new JPanel();

		// Netstart labels follow the usual scheme, except that the no-warning label is
		// rbs_autrymnodebtn_den. In that case the button can open page 4600 through
		// actionButtonNetstart.
		if (Prirato.auNetstartNode.dependWarning == 2)
		{
			m_buttonNetstart = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonNetstart.setForeground(Color.red);
			m_checkboxNetstart.setEnabled(false);
		}
		else if (Prirato.auNetstartNode.dependWarning == 3)
		{
			m_buttonNetstart = new JButton(getString("rbs_autrymoreinfo"));
			m_buttonNetstart.setForeground(Color.yellow);
		}
		else
		{
			m_buttonNetstart = new JButton(getString("rbs_autrymnodebtn_den"));
		
		}
		m_buttonNetstart.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonNetstart.setIcon(new ImageIcon(imgpath + "gbutton3.jpg")); 
		m_buttonNetstart.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonNetstart.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonNetstart.setBackground(Color.white);
		m_buttonNetstart.setBorder(BorderFactory.createLineBorder(Color.white,0));

		// The button is disabled in prepUnattend mode, or when there is no warning and the node
		// Netstart is already installed or the source is on a network drive. Example: warning 0,
		// not installed, local drive leaves it enabled, and a click opens page 4600. Warning 1
		// always leaves it enabled, and the handler also opens page 4600.
		if (Prirato.prepUnattend || (Prirato.auNetstartNode.dependWarning == 0 &&
				(Prirato.auNetstartNode.isInstalled()
					 || bNetworkDrive
					)))
		{
			m_buttonNetstart.setEnabled(false);
			m_buttonNetstart.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));      
		}
		netstartBottomPanel.setLayout (new FlowLayout());
		netstartBottomPanel.setBackground(Color.white);
		netstartBottomPanel.add(m_buttonNetstart);
		netstartBottomPanel.add(new JLabel (""));
		netPanel.add(m_checkboxNetstart);
		netPanel.add(netstartBottomPanel);
		// The row is shown only when included. nothingIsSelected applies the same inclusion test
		// before counting this checkbox.
		if (Prirato.auNetstartNode.isAppIncluded())
					buttonsAndChecks.add(netPanel);
	  
	
// IHV stuff

		JPanel panelForIHV = new JPanel();
		panelForIHV.setLayout(new GridLayout(1,3));
		panelForIHV.setBackground(Color.white);
		panelForIHV.setForeground(Color.black);

// Checkbox
// Here we determine whether an IHV has been included. If it has, check the checkbox for it

		JPanel bottomright = new JPanel();
		// The IHV checkbox has no single backing component; it starts checked when any of the four
		// static Ihv_Node components is selected. Example: if only brcmAgent is selected,
		// m_bIsIHVSelected becomes true and Ihv_Instance.isSelectedNode is set to match.
		m_bIsIHVSelected = false;

		if (Ihv_Node.lsiLogicCIM.isCurrentSelected())
			m_bIsIHVSelected = true;
		if (Ihv_Node.intelAgent.isCurrentSelected())
			m_bIsIHVSelected = true;
		if (Ihv_Node.brcmAgent.isCurrentSelected())
			m_bIsIHVSelected = true;
		if (Ihv_Node.lsiCI.isCurrentSelected())
			m_bIsIHVSelected = true;
		Prirato.Ihv_Instance.isSelectedNode = m_bIsIHVSelected;

		m_checkboxIHV = new JCheckBox(getString("rbs_autrymnodechk_ihv"), m_bIsIHVSelected);
		m_checkboxIHV.setBackground(Color.white);
		m_checkboxIHV.setForeground(Color.black);

// Settings button

		m_buttonIHV = new JButton(getString("rbs_autrymnodebtn_den"));
		// The IHV button always gets the normal label and is never disabled, even in prepUnattend
		// mode. actionButtonIHV opens page 300 with no dependency check.
		m_buttonIHV.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonIHV.setIcon(new ImageIcon(imgpath + "gbutton3.jpg")); 
		m_buttonIHV.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonIHV.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonIHV.setBackground(Color.white);
		m_buttonIHV.setBorder(BorderFactory.createLineBorder(Color.white,0));
	
		bottomright.setLayout (new FlowLayout());
		bottomright.setBackground(Color.white);
		bottomright.add(m_buttonIHV);
		bottomright.add(new JLabel (""));

		panelForIHV.add(m_checkboxIHV);
		panelForIHV.add(bottomright);

// disable the IHV checkbox only if every IHV component has a blocking dependency error
		if (Ihv_Node.lsiLogicCIM.dependWarning == 2){
			if (Ihv_Node.intelAgent.dependWarning == 2){
				if (Ihv_Node.brcmAgent.dependWarning == 2){
					if (Ihv_Node.lsiCI.dependWarning == 2){
						m_checkboxIHV.setEnabled(false);
					}
				}
			}
		}
	
		// Off Linux the IHV row is always added, regardless of inclusion. On Linux it is added
		// only when lsiLogicCIM is included.
		if (!Prirato.isLinux())
			buttonsAndChecks.add(panelForIHV);
		else if (Prirato.isLinux()){
			if (Ihv_Node.lsiLogicCIM.isAppIncluded())
				buttonsAndChecks.add(panelForIHV);
		}

		
// Add buttonsAndChecks into panel
		
	
		GridBagAdder.add(panel,new JLabel("  "),1,2,4,1,100,100,
				GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER);
		// panel receives spacer labels around buttonsAndChecks through GridBagAdder, and is then
		// placed in the centre of the inherited Center container.
		GridBagAdder.add(panel,buttonsAndChecks,3,4,4,1,100,100,
				GridBagConstraints.VERTICAL,GridBagConstraints.CENTER); 
	
		GridBagAdder.add(panel,new JLabel("  "),0,8,5,1,100,100,
				GridBagConstraints.BOTH,GridBagConstraints.CENTER);
		GridBagAdder.add(panel,new JLabel("  "),0,9,5,1,100,100,
				GridBagConstraints.BOTH,GridBagConstraints.CENTER); 
	
		panel.setBackground(Color.white);
		panel.setForeground(Color.white);
		Center.add(panel,BorderLayout.CENTER);
	
		// Action tags for Back and Next buttons
		BottomCenter_Back.addActionListener( new ActionListener() {
		// Back and Next are inherited buttons; their handlers below pick the page number to move
		// to.
		public void actionPerformed(ActionEvent event){
			BottomCenter_Back_actionPerformed(event);
			}
		});
       
		BottomCenter_Next.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent event){
				BottomCenter_Next_actionPerformed(event);
			}
		});


// Action tag controls for Checkbox and Setting buttons
	// OMA & Disney

		m_checkboxOMSA.addActionListener( new ActionListener() {
			// ActionListeners fire on user clicks, not on setSelected. Handlers that check
			// m_checkboxOMSA programmatically must therefore call setOMSASelection themselves to
			// update the stored selections.
			public void actionPerformed(ActionEvent event){
				actionCheckboxOMSA(event);
			}
		});

	// Drac3       
		m_checkboxDrac3.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent event){
				actionCheckboxDrac3(event);
			}
		});

	// Drac4       
		m_checkboxDrac4.addActionListener( new ActionListener() {
	    public void actionPerformed(ActionEvent event){
	    	actionCheckboxDrac4(event);
	    }
		});

	// StorMngr - main label
		m_checkboxSM.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent event){
				actionCheckboxSM(event);
			}
		});

		m_checkboxAM.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				actionCheckboxAM(event);
			}

		});

		m_checkboxOMSS.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					actionCheckboxOMSS(event);
				}

		});
	// Old diag       
		m_checkboxOLD.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent event){
				actionCheckboxOLD(event);
			}
		});
 
	// Local Update       
		m_checkboxLU.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent event){
				actionCheckboxLU(event);
			}
	    });
	// Broadcom OMA   
		m_checkboxBrcmOMA.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent event){
				actionCheckboxBrcmOMA(event);
			}
	    });

	// Intel OMA   
		m_checkboxIntelOMA.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent event){
				actionCheckboxIntelOMA(event);
			}
	    });
	
	// Drac       
		m_checkboxDrac2.addActionListener( new ActionListener() {
	    	public void actionPerformed(ActionEvent event){
	    		actionCheckboxDrac2(event);
	   		}
		});

	// OMSN       
		m_checkboxNetstart.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent event){
				actionCheckboxNetstart(event);
			}
		});        


	// IHV       
		m_checkboxIHV.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent event){
				actionCheckboxIHV(event);
			}
		});        

	// OMSA Settings Button

		m_buttonOMSA.addActionListener( new ActionListener() {
			// A disabled JButton raises no ActionEvent, so these handlers run only for buttons the
			// constructor left enabled.
			public void actionPerformed(ActionEvent event){
				actionButtonOMSA(event);
			}
		});

	// Drac       
		m_buttonDrac3.addActionListener( new ActionListener() {
	    	public void actionPerformed(ActionEvent event){
	    		actionButtonDrac3(event);
				}
        });

	// Drac4       
		m_buttonDrac4.addActionListener( new ActionListener() {
	    	public void actionPerformed(ActionEvent event){
	    		actionButtonDrac4(event);
				}
        });

	// OMSS Settings Button
		m_buttonOMSS.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent event){
				actionButtonOMSS(event);
			}
		});

	// Array Manager Settings Button
		m_buttonAM.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent event){
				actionButtonAM(event);
			}
		});

	// OLD Diag Settings Button       
		m_buttonOLD.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent event){
				actionButtonOLD(event);
			}
		});


	// Local Update Settings Button does not have a page - just
	// throw warnings on this one if it looks non-supported.        
		m_buttonLU.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent event){
				actionButtonLU(event);
			}
	    });
    

     // Intel OMA Settings Button does not have a page - just
     // throw warnings on this one if it looks non-supported.        
    	    m_buttonIntelOMA.addActionListener( new ActionListener() {
    	    	public void actionPerformed(ActionEvent event){
    	    		actionButtonIntelOMA(event);
    	    	}
    	    });


     // Broadcom OMA Settings Button does not have a page - just
     // throw warnings on this one if it looks non-supported.        
	    m_buttonBrcmOMA.addActionListener( new ActionListener() {
	    	public void actionPerformed(ActionEvent event){
	    		actionButtonBrcmOMA(event);
	    	}
	    });
 
	// Drac2       
		m_buttonDrac2.addActionListener( new ActionListener() {
	    	public void actionPerformed(ActionEvent event){
	    		actionButtonDrac2(event);
	   		}
		});

	// Node Netstart Settings Button
		m_buttonNetstart.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent event){
				 actionButtonNetstart(event);
			}
		});
        
	// IHV Settings Button
		m_buttonIHV.addActionListener( new ActionListener() {
			public void actionPerformed(ActionEvent event){
				actionButtonIHV(event);
			}
		});
	
	}

	/**
	 * Plain indent for rows one level under OMSA; the label text gets no suffix.
	 */
	private JLabel getOMSAIndentLabel()
	{
		return getOMSAIndentLabel(null);
	}
	// Invisible (white on white) label used to indent a row
	private JLabel getOMSAIndentLabel(String str)
	{
		// The text, plus an optional suffix, only sets the label's preferred width. White text on
		// the white panels makes it invisible, so the label simply pushes the neighbouring control
		// to the right. Example: a call with "indent" yields text such as "test msg4indent", which
		// is wider than a plain "test msg4".
		String msg = "test msg"+ (nextLabelIndent++);
		JLabel label = new JLabel(msg+((str==null)?"":str));
        label.setForeground(Color.white);
        label.setBackground(Color.white);
        return label;
    }
    
    /**
     * True when only OMSS can be offered for storage. That holds when OMSS is under forced upgrade
     * and Marble is not, when OMSS is already installed, when Marble is not included, or when the
     * platform is Linux. Example: OMSS not installed, both included, no forced upgrades, on
     * Windows gives false, so both radios appear.
     */
    private boolean bOMSSonly()
	{
		return ((Prirato.nodeOMSS_Instance.forcedUpgrade && ! Prirato.nodeMarble_Instance.forcedUpgrade)||
		(Prirato.nodeOMSS_Instance.isInstalled())||
		(!Prirato.nodeMarble_Instance.isAppIncluded() ||
		 Prirato.isLinux()));
    }

	/**
	 * Back goes to page 2 only when a destination path is set outside unattended preparation. In
	 * every other case it goes to page 4.
	 */
	void BottomCenter_Back_actionPerformed(ActionEvent event)
	{	
		if (Prirato.prepUnattend)
		{
			Prirato.Page(4);
		}
		else if (Prirato.destinationPathIsSet())
		{               
			Prirato.Page(2);
			}
		else
		{
		// From here we want to go back to page 4.
			Prirato.Page(4);
		}
	}
    
    
	/**
	 * Next checks three cases in order. If nothing is selected, an error dialog appears and the
	 * page stays. In unattended preparation, a copy confirmation appears and Yes goes to page
	 * 8000. Otherwise the attended path runs, which may show an informational note and a
	 * forced-upgrade confirmation before page 50.
	 */
	void BottomCenter_Next_actionPerformed(ActionEvent event)
	{
	// Ensure the user has selected something to install.
	// If nothing is selected, force him/her to select something

		if (nothingIsSelected())
		{
			// The dialog has a single OK option, and the page stays put whatever the user does.
			Object[] options = { getString("rbs_ok") };
			JOptionPane.showOptionDialog (Prirato.priratoFrame,
				getString("rbs_nothing_select"),
				getString("rbs_application"),
				JOptionPane.YES_NO_OPTION,
				JOptionPane.ERROR_MESSAGE,
				null,options,options[0]); 
			}
		else if (true == Prirato.prepUnattend)
		{
			Object[] options = {getString("Yes"), getString("No")};
			
	   	  	int answer = JOptionPane.showOptionDialog(Prirato.priratoFrame,
		  	getString("rbs_confirm_copy"), getString("rbs_confirm_copy_title"),  
		  	JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE,
			null,options,options[0]);
                
			// With a custom options array, showOptionDialog returns the chosen index. Yes, at
			// index 0, therefore equals OK_OPTION, which is 0. No returns 1 and closing returns
			// CLOSED_OPTION, and both leave the page in place.
			if (answer == JOptionPane.OK_OPTION ) 
			{
				Prirato.Page(8000);
			} 
		} 
		else
		{
	    // This note is informational only. With OLD checked and storage unchecked, it appears when
	    // Marble is installed but older, or when neither Marble nor OMSS is installed. Navigation
	    // continues either way.
	    if(m_checkboxOLD.isSelected() && !m_checkboxSM.isSelected())
	    {
				if((Prirato.nodeMarble_Instance.isNodeInstalled() && Prirato.nodeMarble_Instance.installedVersionIsOlder()) ||
					(!Prirato.nodeMarble_Instance.isNodeInstalled() && !Prirato.nodeOMSS_Instance.isInstalled()))
				{
				Object[] options = { getString("rbs_ok") };
					JOptionPane.showOptionDialog(Prirato.priratoFrame,
				getString("rbs_oldmarbleinfo"),
				getString("rbs_application"),
					JOptionPane.YES_NO_OPTION,
						JOptionPane.INFORMATION_MESSAGE,
				   null,options,options[0]); 
			}
		}

			// Linux is detected here through the PriratoOS string rather than isLinux(). On Linux,
			// page 50 follows with no further prompt.
			if (Prirato.PriratoOS.equalsIgnoreCase("Linux"))
				Prirato.Page(50);
			else
			{
			/* A forced upgrade of the station Netstart with Disney selected
			 * needs the user's confirmation before continuing.
			 */
				if (Prirato.auNetstartStation.forcedUpgrade && Prirato.nodeDisney_Instance.isSelected(Prirato))
				{
				// Yes (index 0, equal to OK_OPTION) continues to page 50. No, or closing the
				// dialog, keeps the user on this page.
				Object[] options2 = { getString("Yes"), getString("No") };
	
					int answer = JOptionPane.showOptionDialog (Prirato.priratoFrame,
					getString("rbs_mgnodeupgrademsg") + "\n\n\n1)  " + getString("rbs_treemgmtnet"),
					getString("rbs_application"),
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE,null,options2,options2[0] );
					
				if (answer == JOptionPane.OK_OPTION) 
					Prirato.Page(50);
				}
				else
					Prirato.Page(50);
			}
		}
	}

	// OMSA Checkbox Action
	void actionCheckboxOMSA(ActionEvent event)
	{
		setOMSASelection();
	}
	
	/**
	 * Keeps the stored selections consistent with m_checkboxOMSA. When it is unchecked, this
	 * clears dependent rows and then both OMA and Disney. When it is checked, this selects OMA and
	 * Disney and re-selects every dependent under forced upgrade. Drac4, Drac2, Netstart and IHV
	 * are never touched, so they do not depend on OMSA.
	 */
	void setOMSASelection()
	{
		if (!m_checkboxOMSA.isSelected ())
		{
		// OMSA is unchecked, so uncheck the components
		// that depend on it.
			
			if (m_checkboxOLD.isEnabled () || Prirato.stationOld_Instance.forcedUpgrade)
			{
				// A dependent is cleared if its checkbox is enabled or it is under forced upgrade.
				// A row disabled only by a blocking warning keeps its selection.
				m_checkboxOLD.setSelected (false);
				Prirato.stationOld_Instance.setCurrentSelection(false);
			}

			if (m_checkboxSM.isEnabled () || Prirato.nodeOMSS_Instance.forcedUpgrade || Prirato.nodeMarble_Instance.forcedUpgrade)
			{
				// Clearing storage also disables both radios and clears both storage components,
				// whichever one had been chosen.
				m_checkboxSM.setSelected (false);
				m_radiobuttonAM.setEnabled(false);
				m_radiobuttonOMSS.setEnabled(false);
				Prirato.nodeOMSS_Instance.setCurrentSelection (false);
				Prirato.nodeMarble_Instance.setCurrentSelection (false);
			}

			if (m_checkboxDrac3.isEnabled () || Prirato.nodeDrac3_Instance.forcedUpgrade)
			{
				m_checkboxDrac3.setSelected (false);
				Prirato.nodeDrac3_Instance.setCurrentSelection (false);
			}

			if (m_checkboxLU.isEnabled () || Prirato.nodeLocalUpdate_Instance.forcedUpgrade)
			{
				m_checkboxLU.setSelected (false);
				Prirato.nodeLocalUpdate_Instance.setCurrentSelection (false);
			}

			if (m_checkboxBrcmOMA.isEnabled () || Prirato.nodeBroadcomOMA_Instance.forcedUpgrade)
			{
				m_checkboxBrcmOMA.setSelected (false);
				Prirato.nodeBroadcomOMA_Instance.setCurrentSelection (false);
			}

			if (m_checkboxIntelOMA.isEnabled () || Prirato.nodeIntelOMA_Instance.forcedUpgrade)
			{
				m_checkboxIntelOMA.setSelected (false);
				Prirato.nodeIntelOMA_Instance.setCurrentSelection (false);
			}
			// OMA and Disney are cleared last, after their dependents.
			Prirato.nodeOMA_Instance.setCurrentSelection (false);
			Prirato.nodeDisney_Instance.setCurrentSelection(false);   
		}
		else
		{
			// Checking OMSA selects OMA and Disney. Dependents the user had not chosen stay
			// unchecked unless a forced upgrade below applies.
			Prirato.nodeOMA_Instance.setCurrentSelection(true);
			Prirato.nodeDisney_Instance.setCurrentSelection(true);
		// If an upgrade situation is forcing a selection, go with the forced install selection
			if (Prirato.stationOld_Instance.forcedUpgrade)
			{
				m_checkboxOLD.setSelected (true);
				Prirato.stationOld_Instance.setCurrentSelection (true);
			}

			if (Prirato.nodeMarble_Instance.forcedUpgrade || Prirato.nodeOMSS_Instance.forcedUpgrade)
			{
				// Under a storage forced upgrade the master checkbox is re-checked. In OMSS-only
				// mode OMSS alone is selected. Otherwise the stored choices mirror the radios, so
				// if neither radio is selected both storage components stay unselected. The radios
				// are re-enabled unless their component is blocked.
				m_checkboxSM.setSelected(true);
				if (true == bOMSSonly())
				{
					Prirato.nodeOMSS_Instance.setCurrentSelection(true);
				} 
				else
				{
					Prirato.nodeOMSS_Instance.setCurrentSelection (m_radiobuttonOMSS.isSelected ());
					Prirato.nodeMarble_Instance.setCurrentSelection (m_radiobuttonAM.isSelected ());
					if (Prirato.nodeMarble_Instance.dependWarning == 2)
					{
						 m_radiobuttonAM.setEnabled(false);
					} else
					{
						 m_radiobuttonAM.setEnabled(true);
					}

					if (Prirato.nodeOMSS_Instance.dependWarning == 2)
					{
						 m_radiobuttonOMSS.setEnabled(false);
					} else
					{
						 m_radiobuttonOMSS.setEnabled(true);
					}
				}
			}
		
			if (Prirato.nodeDrac3_Instance.forcedUpgrade)
			{
				m_checkboxDrac3.setSelected(true);
				Prirato.nodeDrac3_Instance.setCurrentSelection(true);
			}

			if (Prirato.nodeLocalUpdate_Instance.forcedUpgrade)
			{
				m_checkboxLU.setSelected(true);
				Prirato.nodeLocalUpdate_Instance.setCurrentSelection(true);
			}

			if (Prirato.nodeIntelOMA_Instance.forcedUpgrade)
			{
				m_checkboxIntelOMA.setSelected(true);
				Prirato.nodeIntelOMA_Instance.setCurrentSelection(true);
			}
			
			if (Prirato.nodeBroadcomOMA_Instance.forcedUpgrade)
			{
				m_checkboxBrcmOMA.setSelected(true);
				Prirato.nodeBroadcomOMA_Instance.setCurrentSelection(true);
			}
		}    
	}	
    
	// Drac3 CHeckbox Action
	void actionCheckboxDrac3(ActionEvent event)
	{
		// The stored choice is written first. Unchecking Drac3 therefore clears only Drac3 and
		// leaves OMSA alone, while checking it pulls OMSA on as well.
		Prirato.nodeDrac3_Instance.setCurrentSelection(m_checkboxDrac3.isSelected());
		if (m_checkboxDrac3.isSelected())
		{
		// If Drac3 is checked we need to make sure that OMSA
		// is also checked.

			m_checkboxOMSA.setSelected (true);
			// setSelected does not fire actionCheckboxOMSA. This call is what actually selects OMA
			// and Disney and re-applies forced upgrades.
			setOMSASelection();
		}
	}

	void actionCheckboxDrac4(ActionEvent event)
	{
	    // Drac4 is independent of OMSA; only its own stored selection changes.
	    Prirato.nodeDrac4_Instance.setCurrentSelection(m_checkboxDrac4.isSelected());
	}

   	// OLD Diag Checkbox Action
	void actionCheckboxOLD(ActionEvent event)
	{
		// Same scheme as Drac3: store the choice, then force OMSA on when checked.
		Prirato.stationOld_Instance.setCurrentSelection(m_checkboxOLD.isSelected());
		if (m_checkboxOLD.isSelected ())
		{
		// If Old Diag is checked we need to make sure that OMSA
		// is also checked.
			m_checkboxOMSA.setSelected (true);
			setOMSASelection(); 
		} 
	}


   	// Local Update Checkbox Action
	void actionCheckboxLU(ActionEvent event)
	{
		// Same scheme again; the BrcmOMA and IntelOMA handlers below repeat it for their own
		// components.
		Prirato.nodeLocalUpdate_Instance.setCurrentSelection(m_checkboxLU.isSelected());
		if (m_checkboxLU.isSelected ())
		{
		// If Local Update is checked we need to make sure that OMSA
		// is also checked.
			m_checkboxOMSA.setSelected(true);
			setOMSASelection();
		} 
	}

   	// Broadcom OMA Checkbox Action
	void actionCheckboxBrcmOMA(ActionEvent event)
	{
		Prirato.nodeBroadcomOMA_Instance.setCurrentSelection(m_checkboxBrcmOMA.isSelected());
		if (m_checkboxBrcmOMA.isSelected ())
		{
		// If Broadcom OMA is checked we need to make sure that OMSA
		// is also checked.
			m_checkboxOMSA.setSelected(true);
			setOMSASelection();
		} 
	}


	// Intel OMA Checkbox Action
	void actionCheckboxIntelOMA(ActionEvent event)
	{
		Prirato.nodeIntelOMA_Instance.setCurrentSelection(m_checkboxIntelOMA.isSelected());
		if (m_checkboxIntelOMA.isSelected ())
		{
		// If Intel OMA is checked we need to make sure that OMSA
		// is also checked.
			m_checkboxOMSA.setSelected(true);
			setOMSASelection();
		} 
	}

	// StorMngr Checkbox Action
	void actionCheckboxSM(ActionEvent event)
	{
		// The first time storage is clicked, no radio is selected, so a default is picked: OMSS if
		// Marble is blocked, AM otherwise. That setSelected changes the radio's state and raises
		// an ItemEvent. The event reaches itemStateChanged and then actionCheckboxSM(), which does
		// the real work. The direct call in the else branch covers every later click.
		if (!m_radiobuttonOMSS.isSelected() && !m_radiobuttonAM.isSelected()) {
		// No storage radio button is selected yet, so select a default.
			if (Prirato.nodeMarble_Instance.dependWarning == 2)
			{
				m_radiobuttonOMSS.setSelected(true);
			}
			else
			{
				// Array Manager is the default selection
				m_radiobuttonAM.setSelected(true);
			}
		} else {
			actionCheckboxSM();
		}
	}

		// StorMngr Checkbox Action
	void actionCheckboxSM()
	{
		// In OMSS-only mode the checkbox maps straight to OMSS, and Marble is always cleared; the
		// radios are not consulted.
		if (true == bOMSSonly())
		{
			// Enablement is recomputed on every call, so a blocking warning or a forced upgrade
			// keeps the checkbox disabled from the first change on.
			m_checkboxSM.setEnabled(Prirato.nodeOMSS_Instance.dependWarning != 2 && ! Prirato.nodeOMSS_Instance.forcedUpgrade);
			Prirato.nodeOMSS_Instance.setCurrentSelection(m_checkboxSM.isSelected());
			Prirato.nodeMarble_Instance.setCurrentSelection(false);
		}
    		else
		{
			// The checkbox is enabled when at least one storage component is not blocked and
			// neither is under forced upgrade. Example: OMSS warning 2, Marble 0 and no forced
			// upgrade leave it enabled, and below only the AM radio is enabled.
			m_checkboxSM.setEnabled( 
					(Prirato.nodeOMSS_Instance.dependWarning != 2 || Prirato.nodeMarble_Instance.dependWarning != 2) &&
	    				!Prirato.nodeMarble_Instance.forcedUpgrade &&
			    		!Prirato.nodeOMSS_Instance.forcedUpgrade);

			if (false == m_checkboxSM.isSelected())
			{
				m_radiobuttonAM.setEnabled(false);
				m_radiobuttonOMSS.setEnabled(false);
			} else
			{
				if (Prirato.nodeMarble_Instance.dependWarning == 2)
				{
					 m_radiobuttonAM.setEnabled(false);
				} else
				{
					 m_radiobuttonAM.setEnabled(true);
				}

				if (Prirato.nodeOMSS_Instance.dependWarning == 2)
				{
					 m_radiobuttonOMSS.setEnabled(false);
				} else
				{
					 m_radiobuttonOMSS.setEnabled(true);
				}
			}

			// A storage component is selected only when the master checkbox is checked and its
			// radio is both enabled and selected. Example: checkbox checked with the AM radio
			// selected but Marble blocked disables the AM radio, so Marble is stored as
			// unselected. OMSS is also unselected, because its radio is not selected.
			Prirato.nodeOMSS_Instance.setCurrentSelection (
				m_checkboxSM.isSelected() && 
				m_radiobuttonOMSS.isEnabled() && 
				m_radiobuttonOMSS.isSelected());
			Prirato.nodeMarble_Instance.setCurrentSelection (
				m_checkboxSM.isSelected() &&
				m_radiobuttonAM.isEnabled() && 
				m_radiobuttonAM.isSelected());

			// The OMSS Settings button stays enabled only when there is a dependency
			// warning or a driver or firmware update is needed
			if (((Prirato.nodeOMSS_Instance.dependWarning == 0 &&
				!Prirato.nodeOMSS_Instance.driverUpdateNeeded() &&
				!Prirato.nodeOMSS_Instance.firmwareUpdateNeeded()))
				|| true == Prirato.prepUnattend)
			{
				m_buttonOMSS.setEnabled(false);
				m_buttonOMSS.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));        
			}

			if (true == Prirato.prepUnattend)
			{
				m_buttonAM.setEnabled(false);
				m_buttonAM.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));          
			}

		}

		// This runs in both modes: any checked storage state forces OMSA on and re-applies
		// setOMSASelection.
		if ( m_checkboxSM.isSelected())
		{
		// If storage management is checked we need to make sure that OMSA
		// is also checked.
			m_checkboxOMSA.setSelected(true);
			setOMSASelection (); 
		} 
	}

	void actionCheckboxAM(ActionEvent event)
	{
		// Used only in unattended mode. Unchecking clears Marble alone and leaves OMSA as it is.
		Prirato.nodeMarble_Instance.setCurrentSelection(m_checkboxAM.isSelected());
		if (m_checkboxAM.isSelected())
		{
		// if Array Manager is checked we need to make sure that OMSA
        	// is also checked.
			m_checkboxOMSA.setSelected(true);
			setOMSASelection();
		}
    
	}

	void actionCheckboxOMSS(ActionEvent event)
	{
		// Unattended OMSS counterpart of actionCheckboxAM, following the same scheme.
		Prirato.nodeOMSS_Instance.setCurrentSelection(m_checkboxOMSS.isSelected());
		if (m_checkboxOMSS.isSelected())
		{
		// if OMSS is checked we need to make sure that OMSA
        	// is also checked.
			m_checkboxOMSA.setSelected(true);
			setOMSASelection();
		}
    
	}

    // OLD Drac Checkbox Action
	void actionCheckboxDrac2(ActionEvent event)
	{	
		// Drac2 stores only its own selection and does not touch OMSA.
		Prirato.nodeDrac_Instance.setCurrentSelection(m_checkboxDrac2.isSelected());
	}

	// Netstart Checkbox Action
	void actionCheckboxNetstart(ActionEvent event)
	{	
		// Netstart also stores only its own selection. nothingIsSelected counts it only when the
		// component is included.
		Prirato.auNetstartNode.setCurrentSelection(m_checkboxNetstart.isSelected());
	}

	// IHV box Checkbox Action
	void actionCheckboxIHV(ActionEvent event)
	{
		// The shared isSelectedNode flag always follows the checkbox, but components with warning
		// 2 keep their previous stored selection. Example: checking the box while lsiCI is blocked
		// selects lsiLogicCIM, intelAgent and brcmAgent only.
		Prirato.Ihv_Instance.isSelectedNode = m_checkboxIHV.isSelected();

		if (Ihv_Node.lsiLogicCIM.dependWarning != 2)
			Ihv_Node.lsiLogicCIM.setCurrentSelection (m_checkboxIHV.isSelected());

		if (Ihv_Node.intelAgent.dependWarning != 2)
 			Ihv_Node.intelAgent.setCurrentSelection (m_checkboxIHV.isSelected());

		if (Ihv_Node.brcmAgent.dependWarning != 2)
			Ihv_Node.brcmAgent.setCurrentSelection (m_checkboxIHV.isSelected());

		if (Ihv_Node.lsiCI.dependWarning != 2)
			Ihv_Node.lsiCI.setCurrentSelection (m_checkboxIHV.isSelected());
	}

    
	private boolean nothingIsSelected()
	{
		// Returns true only when no listed control is checked. The standalone AM and OMSS
		// checkboxes count only in unattended mode, the only mode that shows them. Netstart counts
		// only when included. All the other checkboxes count whenever they are selected.
		if ((m_checkboxOMSA.isSelected ()	|| 
			 m_checkboxDrac3.isSelected () 	|| 
			 m_checkboxDrac4.isSelected () 	||
			 m_checkboxSM.isSelected ()     ||
			(true == Prirato.prepUnattend && m_checkboxAM.isSelected ())||
			(true == Prirato.prepUnattend && m_checkboxOMSS.isSelected ())||
     			 m_checkboxOLD.isSelected ()	|| 
     			 m_checkboxDrac2.isSelected () 	|| 
			 m_checkboxLU.isSelected ()	||
			 m_checkboxIntelOMA.isSelected () 	|| 
			 m_checkboxBrcmOMA.isSelected () 	|| 
			(Prirato.auNetstartNode.isAppIncluded () && m_checkboxNetstart.isSelected ())||
			 m_checkboxIHV.isSelected ()				
			)
		   )
		{
			return false;
		}
		else
			return true;
	}    

    // OMSA - Settings action
	void actionButtonOMSA(ActionEvent event)
	{
	// Disney errors are reported before OMA errors.
		if (Prirato.nodeDisney_Instance.dependWarning == 2)
		{
			// The chain checks Disney 2, OMA 2, Disney 3, and then OMA 3 only when the station
			// Netstart is not installed. Any other case, including OMA 3 with the station Netstart
			// installed, opens page 5000 directly. This matches the normal button label chosen for
			// that case in the constructor.
			Object[] options = { getString("rbs_ok") };
			JOptionPane.showOptionDialog (Prirato.priratoFrame,  Prirato.nodeDisney_Instance.dependencyError,
				getString("rbs_checkboxOpen"),
				JOptionPane.YES_NO_OPTION,
				JOptionPane.ERROR_MESSAGE,
				null,options,options[0]); 
		}
		else if (Prirato.nodeOMA_Instance.dependWarning == 2)
		{
			Object[] options = { getString("rbs_ok") };
			JOptionPane.showOptionDialog(Prirato.priratoFrame,
			 Prirato.nodeOMA_Instance.dependencyError,
				getString("rbs_checkboxOpen"),
				JOptionPane.YES_NO_OPTION,
				JOptionPane.ERROR_MESSAGE,
				null,options,options[0]); 
		} else if (Prirato.nodeDisney_Instance.dependWarning == 3) {
			// Warnings offer Yes/No: Yes (index 0, equal to OK_OPTION) opens page 5000, and any
			// other answer stays on this page.
			Object[] options = {getString("Yes"), getString("No")};
			int answer = JOptionPane.showOptionDialog(Prirato.priratoFrame, 
				Prirato.nodeDisney_Instance.dependencyError + "\n" +
				getString("rbs_modify_settings"), getString("rbs_checkboxOpen"), 
				JOptionPane.YES_NO_OPTION, 
				JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			if (answer == JOptionPane.OK_OPTION)
			{
				Prirato.Page(5000);
			}
		} else if (Prirato.nodeOMA_Instance.dependWarning == 3 &&
			!Prirato.auNetstartStation.isInstalled()) {
			Object[] options = { getString("Yes"), getString("No") };
			int answer = JOptionPane.showOptionDialog(Prirato.priratoFrame, 
				Prirato.nodeOMA_Instance.dependencyError + "\n" +
				getString("rbs_modify_settings"), getString("rbs_checkboxOpen"),
	 			JOptionPane.YES_NO_OPTION,
				JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			if (answer == JOptionPane.OK_OPTION)
			{
				Prirato.Page(5000);
			}
		}
	else
	{
		Prirato.Page(5000);
	}
	}

    // OLD Drac - Settings action
    void actionButtonDrac2(ActionEvent event)
    {
    	// Only warnings 2 and 3 do anything: an error or warning dialog with a single OK. No page
    	// is opened. Other values are ignored, and the constructor disables the button for them
    	// anyway.
    	if (Prirato.nodeDrac_Instance.dependWarning == 2)
    	{
    		Object[] options = { getString("rbs_ok") };
    		JOptionPane.showOptionDialog (Prirato.priratoFrame,
    				Prirato.nodeDrac_Instance.dependencyError,
    				getString("rbs_autrymnodechk_drac"),
    				JOptionPane.YES_NO_OPTION,
    				JOptionPane.ERROR_MESSAGE,
    				null,options,options[0]); 
    	}
    	else if (Prirato.nodeDrac_Instance.dependWarning == 3)
    	{
    		Object[] options = { getString("rbs_ok") };
    		JOptionPane.showOptionDialog (Prirato.priratoFrame,
    				Prirato.nodeDrac_Instance.dependencyError, 
    				getString("rbs_autrymnodechk_drac"),
    				JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
    				null, options, options[0]); 
    	}
    }

    // OC Drac  - Settings action
    void actionButtonDrac3(ActionEvent event)
    {
    	// Same scheme as actionButtonDrac2, with the Drac3 checkbox text as the dialog title; the
    	// Drac4, OLD, LU, IntelOMA and BrcmOMA handlers repeat it.
    	if (Prirato.nodeDrac3_Instance.dependWarning == 2)
    	{
    		Object[] options = { getString("rbs_ok") };
    		JOptionPane.showOptionDialog (Prirato.priratoFrame, 
    				Prirato.nodeDrac3_Instance.dependencyError, 
					getString("rbs_checkboxRemote"), 
					JOptionPane.YES_NO_OPTION, 
					JOptionPane.ERROR_MESSAGE, 
					null, options, options[0]); 
    	} else if (Prirato.nodeDrac3_Instance.dependWarning == 3) {
    		Object[] options = { getString("rbs_ok") };
    		JOptionPane.showOptionDialog(Prirato.priratoFrame, 
    				Prirato.nodeDrac3_Instance.dependencyError, 
					getString("rbs_checkboxRemote"), 
					JOptionPane.YES_NO_OPTION, 
					JOptionPane.WARNING_MESSAGE, 
					null, options, options[0]);
    	} 
    }

    // OC Drac4  - Settings action
    void actionButtonDrac4(ActionEvent event)
    {
    	if (Prirato.nodeDrac4_Instance.dependWarning == 2)
    	{
    		Object[] options = { getString("rbs_ok") };
    		JOptionPane.showOptionDialog (Prirato.priratoFrame, 
    				Prirato.nodeDrac4_Instance.dependencyError, 
    				getString("rbs_checkboxRemote4"), 
					JOptionPane.YES_NO_OPTION, 
					JOptionPane.ERROR_MESSAGE, 
					null, options, options[0]); 
    	} 
    	else if (Prirato.nodeDrac4_Instance.dependWarning == 3) 
    	{
    		Object[] options = { getString("rbs_ok") };
    		JOptionPane.showOptionDialog (Prirato.priratoFrame,
    				Prirato.nodeDrac4_Instance.dependencyError,
    				getString("rbs_checkboxRemote4"), 
					JOptionPane.YES_NO_OPTION, 
					JOptionPane.WARNING_MESSAGE, 
					null, options, options[0]); 
    	} 
    }

    // OLD Diag - Settings action
    void actionButtonOLD(ActionEvent event)
    {
    	if (Prirato.stationOld_Instance.dependWarning == 2)
    	{
    		Object[] options = { getString("rbs_ok") };
    		JOptionPane.showOptionDialog (Prirato.priratoFrame,
    				Prirato.stationOld_Instance.dependencyError,
    				getString("rbs_checkboxDiag"),
    				JOptionPane.YES_NO_OPTION,
    				JOptionPane.ERROR_MESSAGE,
    				null, options, options[0]); 
    	}
    	else if (Prirato.stationOld_Instance.dependWarning == 3)
    	{
    		Object[] options = { getString("rbs_ok") };
    		JOptionPane.showOptionDialog (Prirato.priratoFrame,
    				Prirato.stationOld_Instance.dependencyError,
    				getString("rbs_checkboxDiag"),
    				JOptionPane.YES_NO_OPTION,
    				JOptionPane.WARNING_MESSAGE,
    				null, options, options[0]); 
    	}
    }

    // Local Update - Settings action
    void actionButtonLU(ActionEvent event)
    {
    	if (Prirato.nodeLocalUpdate_Instance.dependWarning == 2)
    	{
    		Object[] options = { getString("rbs_ok") };
    		JOptionPane.showOptionDialog (Prirato.priratoFrame,
    				Prirato.nodeLocalUpdate_Instance.dependencyError,
    				getString("rbs_treemgmtLocal"),
    				JOptionPane.YES_NO_OPTION,
    				JOptionPane.ERROR_MESSAGE,
    				null, options, options[0]); 
    	}
    	else if (Prirato.nodeLocalUpdate_Instance.dependWarning == 3)
    	{
    		Object[] options = { getString("rbs_ok") };
    		JOptionPane.showOptionDialog (Prirato.priratoFrame,
    				Prirato.nodeLocalUpdate_Instance.dependencyError,
    				getString("rbs_treemgmtLocal"),
    				JOptionPane.YES_NO_OPTION,
    				JOptionPane.WARNING_MESSAGE,
    				null, options, options[0]); 
    	}
    }

    // Intel OMA - Settings action
    void actionButtonIntelOMA(ActionEvent event)
    {
    	if (Prirato.nodeIntelOMA_Instance.dependWarning == 2)
    	{
    		Object[] options = { getString("rbs_ok") };
    		JOptionPane.showOptionDialog (Prirato.priratoFrame,
    				Prirato.nodeIntelOMA_Instance.dependencyError,
    				getString("rbs_treeinteloma"),
    				JOptionPane.YES_NO_OPTION,
    				JOptionPane.ERROR_MESSAGE,
    				null, options, options[0]); 
    	}
    	else if (Prirato.nodeIntelOMA_Instance.dependWarning == 3)
    	{
    		Object[] options = { getString("rbs_ok") };
    		JOptionPane.showOptionDialog (Prirato.priratoFrame,
    				Prirato.nodeIntelOMA_Instance.dependencyError,
    				getString("rbs_treeinteloma"),
    				JOptionPane.YES_NO_OPTION,
    				JOptionPane.WARNING_MESSAGE,
    				null, options, options[0]); 
    	}
    }

    // Broadcom OMA - Settings action
    void actionButtonBrcmOMA(ActionEvent event)
    {
    	if (Prirato.nodeBroadcomOMA_Instance.dependWarning == 2)
    	{
    		Object[] options = { getString("rbs_ok") };
    		JOptionPane.showOptionDialog (Prirato.priratoFrame,
    				Prirato.nodeBroadcomOMA_Instance.dependencyError,
    				getString("rbs_treebroadcomoma"),
    				JOptionPane.YES_NO_OPTION,
    				JOptionPane.ERROR_MESSAGE,
    				null, options, options[0]); 
    	}
    	else if (Prirato.nodeBroadcomOMA_Instance.dependWarning == 3)
    	{
    		Object[] options = { getString("rbs_ok") };
    		JOptionPane.showOptionDialog (Prirato.priratoFrame,
    				Prirato.nodeBroadcomOMA_Instance.dependencyError,
    				getString("rbs_treebroadcomoma"),
    				JOptionPane.YES_NO_OPTION,
    				JOptionPane.WARNING_MESSAGE,
    				null, options, options[0]); 
    	}
    }

    // OMSS - Settings action
    void actionButtonOMSS(ActionEvent event)
    {
    	// INFORMATION_MESSAGE means no dependency message is shown and the settings page opens
    	int messageType = JOptionPane.INFORMATION_MESSAGE;
    	// messageType doubles as a flag. It stays INFORMATION_MESSAGE only when there is no
    	// warning 2 or 3, and that value alone later opens page 5600 directly.
    	if (Prirato.nodeOMSS_Instance.dependWarning == 2)
    	{
    		messageType = JOptionPane.ERROR_MESSAGE;
    	}
    	else if (Prirato.nodeOMSS_Instance.dependWarning == 3)
    	{
    		messageType = JOptionPane.WARNING_MESSAGE;
    	}

    	// Console trace of the two update checks; nothing reads it.
    	System.out.println("actionButtonOMSS, fw/driver: "
    			+ (Prirato.nodeOMSS_Instance.driverUpdateNeeded() ? "driver needed" : "driver not needed")
    			+ ", " + (Prirato.nodeOMSS_Instance.firmwareUpdateNeeded() ? "fw needed" : "fw not needed"));

    	// The dependency dialog, if any, comes first and offers only OK. The driver or firmware
    	// prompt can follow it.
    	if (messageType != JOptionPane.INFORMATION_MESSAGE)
    	{
    		Object[] options = { getString("rbs_ok") };
    		JOptionPane.showOptionDialog (Prirato.priratoFrame,
    				Prirato.nodeOMSS_Instance.dependencyError,
    				getString("rbs_checkboxStorageSettingsConsole"),
    				JOptionPane.YES_NO_OPTION,
    				messageType,
    				null, options, options[0]); 
    	}

    	// The prompt lists the driver message and then the firmware message, each only when
    	// needed, followed by the modify-settings question. Example: warning 2 with a firmware
    	// update needed shows the error dialog, then this prompt, and Yes opens page 5600.
    	if (Prirato.nodeOMSS_Instance.driverUpdateNeeded() || Prirato.nodeOMSS_Instance.firmwareUpdateNeeded())
    	{
    		Object[] options = { getString("Yes"), getString("No") };
    		int answer = JOptionPane.showOptionDialog (Prirato.priratoFrame,
    				(Prirato.nodeOMSS_Instance.driverUpdateNeeded() ? Prirato.nodeOMSS_Instance.driverUpdateMsg() + "\n" : "") +
    				(Prirato.nodeOMSS_Instance.firmwareUpdateNeeded() ? Prirato.nodeOMSS_Instance.firmwareUpdateMsg() + "\n" : "") +
    				getString("rbs_modify_settings"),
    				getString("rbs_checkboxStorageSettingsConsole"),
    				JOptionPane.YES_NO_OPTION,
    				JOptionPane.WARNING_MESSAGE,
    				null, options, options[0]); 
    		if (answer == JOptionPane.OK_OPTION)
    		{
    			// Yes opens the page here and sets messageType to a non-information value, so the
    			// final check cannot open the page a second time.
    			Prirato.Page(5600);
    			// the settings page is already shown
    			messageType = JOptionPane.WARNING_MESSAGE;
    		}
    	}

    	if (messageType == JOptionPane.INFORMATION_MESSAGE)
    	{
    		Prirato.Page(5600);
    	}
    }

    // Array Manager - Settings action
    void actionButtonAM(ActionEvent event)
    {
    	// Warning 2 with m_iShowSVMStatus 1 offers Yes/No to page 5500, with the extra SVM text.
    	// Warning 2 otherwise gives an OK-only error. Warning 3 offers Yes/No. Any other value
    	// opens page 5500 directly.
    	if (Prirato.nodeMarble_Instance.dependWarning == 2)
    	{
    		if (Prirato.nodeMarble_Instance.m_iShowSVMStatus == 1)
    		{
    			Object[] options = { getString("Yes"), getString("No") };
    			int answer = JOptionPane.showOptionDialog (Prirato.priratoFrame,
    					Prirato.nodeMarble_Instance.dependencyError + "\n" +
    					getString("rbs_marblesvminstallinfocustom") + "\n" +
    					getString("rbs_modify_settings"),
    					getString("rbs_checkboxArray"),
    					JOptionPane.YES_NO_OPTION,
    					JOptionPane.ERROR_MESSAGE,
    					null, options, options[0]); 
    			if (answer == JOptionPane.OK_OPTION)
    				Prirato.Page(5500);
    		}
    		else
    		{
    			Object[] options = { getString("rbs_ok") };
    			JOptionPane.showOptionDialog (Prirato.priratoFrame,
    					Prirato.nodeMarble_Instance.dependencyError,
    					getString("rbs_checkboxArray"),
    					JOptionPane.YES_NO_OPTION,
    					JOptionPane.ERROR_MESSAGE,
    					null, options, options[0]); 
    		}
    	}
    	else if (Prirato.nodeMarble_Instance.dependWarning == 3)
    	{
    		Object[] options = { getString("Yes"), getString("No") };
    		int answer = JOptionPane.showOptionDialog (Prirato.priratoFrame,
    				Prirato.nodeMarble_Instance.dependencyError + "\n" +
    				getString("rbs_modify_settings"),
    				getString("rbs_checkboxArray"),
    				JOptionPane.YES_NO_OPTION,
    				JOptionPane.WARNING_MESSAGE,
    				null, options, options[0]); 
    		if (answer == JOptionPane.OK_OPTION)
    			Prirato.Page(5500);
    	}
    	else
    	{
    		Prirato.Page(5500);
    	}
    }

    // Netstart - Settings action
    void actionButtonNetstart(ActionEvent event)
    {
    	// Warning 2 always gives an OK-only error dialog and no page change.
    	if (Prirato.auNetstartNode.dependWarning == 2)
    	{
    		Object[] options = { getString("rbs_ok") };
    		JOptionPane.showOptionDialog (Prirato.priratoFrame,
    				Prirato.auNetstartNode.dependencyError,
    				getString("rbs_treemnodenet"),
    				JOptionPane.YES_NO_OPTION,
    				JOptionPane.ERROR_MESSAGE,
    				null,options,options[0]); 
    	} 
    	else if (Prirato.auNetstartNode.dependWarning == 3)
    	{
			// For warning 3, the Yes/No route to page 4600 is offered only when the node Netstart
			// is not installed and the source is not on a network drive. Otherwise the same text
			// appears as an OK-only warning. Example: warning 3, not installed, on a network drive
			// gives the OK-only dialog.
			if (!Prirato.auNetstartNode.isInstalled() && !bNetworkDrive)
			{
    			Object[] options = { getString("Yes"), getString("No") };
    			int answer = JOptionPane.showOptionDialog (Prirato.priratoFrame,
    					Prirato.auNetstartNode.dependencyError + "\n" +
    					getString("rbs_modify_settings"),
    					getString("rbs_treemnodenet"),
    					JOptionPane.YES_NO_OPTION,
    					JOptionPane.WARNING_MESSAGE,
    					null,options,options[0]); 
    			if (answer == JOptionPane.OK_OPTION)
					Prirato.Page(4600);
			} 
			else {
    			Object[] options = { getString("rbs_ok") };
    			JOptionPane.showOptionDialog (Prirato.priratoFrame,
    					Prirato.auNetstartNode.dependencyError,
    					getString("rbs_treemnodenet"),
    					JOptionPane.YES_NO_OPTION,
    					JOptionPane.WARNING_MESSAGE,
    					null,options,options[0]); 
			}
        }
		else
		{
    		// With no warning 2 or 3, page 4600 opens directly. The constructor already disables
    		// the button at warning 0 when the node is installed or the source is on a network
    		// drive.
    		Prirato.Page(4600);
		}
	}

    // ihv box  - Settings action
	void actionButtonIHV(ActionEvent event)
	{
		// IHV settings go straight to page 300, with no dependency dialog.
		Prirato.Page(300);
	}
    
    /**
     * class specific qig and info methods
     */
    public void TopCenter_Qig_actionPerformed(ActionEvent event)
    {
        // Both overrides only delegate to setupPage1 and keep its behaviour unchanged.
        super.TopCenter_Qig_actionPerformed(event); 
    }

    public void TopCenter_Info_actionPerformed(ActionEvent event)
    {
        super.TopCenter_Info_actionPerformed(event); 
    }
    
    public void itemStateChanged(ItemEvent event) {
		// Runs for every select and deselect of either storage radio. On a switch, the deselect
		// comes first, while neither radio yet reports selected. The second run therefore sees the
		// final state and leaves the stored selections matching it.
		actionCheckboxSM();
    }
}
