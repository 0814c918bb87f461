/*
 * Builds the wizard page where the user picks express or custom setup, with each choice shown as a
 * large image button whose labels switch to upgrade wording when a full node or station of the
 * current install type is already present. The constructor hides Next, Cancel and the left panel,
 * and hides Back and disables Setup when nothing relevant is installed yet. Both buttons first
 * call CheckUpgradeFromOldPrirato and, on a non-Linux rtdnode without SNMP, ask whether to resume
 * or exit. Express then stores 0 in PriratoExpressCustom and opens page 50, while Custom stores 1
 * and opens page 4, 5 or 6.
 */
package prirato.gui;

import prirato.main.setupClass;
import prirato.utility.AuExit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class AuInstallTypePage extends setupPage1 {

	JButton m_buttonExpress;

	JButton m_buttonCustom;

	public AuInstallTypePage(setupClass setup) {

		super(setup);

		Prirato.setCurrentPage(2);

		// Because && binds tighter than ||, this branch runs when the machine is neither a
		// terminal server nor an rtdnode, or whenever AutryisServer is false; otherwise the node
		// check in the else branch applies.
		if (!Prirato.isTerminalServer() && !Prirato.rtdnode || !Prirato.AutryisServer) {
			// Back is hidden and Setup disabled only when no station is installed and the machine
			// is either not a server or an rtdstation.
			if ((!Prirato.AutryisServer || Prirato.rtdstation)
					&& Prirato.isStationInstalled() == false) {
				BottomCenter_Back.setVisible(false);
				TopCenter_Setup.setEnabled(false);
			}
		} else {
			// On a server that is a terminal server or rtdnode, an absent node install hides Back
			// and disables Setup.
			if (Prirato.isNodeInstalled() == false) {
				BottomCenter_Back.setVisible(false);
				TopCenter_Setup.setEnabled(false);
			}
		}

		BottomCenter_Next.setVisible(false);
		BottomCenter_Cancel.setVisible(false);
		Left.setVisible(false);

		// Linux and the zh and ja languages keep the default heading font; every other case uses
		// bold 16 point Arial.
		if (Prirato.isLinux()
				|| Prirato.Autrylang.equalsIgnoreCase("zh")
				|| Prirato.Autrylang.equalsIgnoreCase("ja")) {
			// do nothing
		} else {
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		}

		CenterTop_Welcome.setText(getString("rbs_setuptype"));

		JPanel Center_left = new JPanel();
		Center_left.setLayout(new GridBagLayout());
		Center_left.setBackground(Color.white);
		Center_left.setForeground(Color.white);

		// spacer rows between the two buttons
		GridBagAdder.add(Center_left, new JLabel(""), 0, 6, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		GridBagAdder.add(Center_left, new JLabel(""), 0, 4, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		GridBagAdder.add(Center_left, new JLabel(""), 0, 2, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		GridBagAdder.add(Center_left, new JLabel(""), 0, 0, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);

		// Buttons go in column 1 at rows 1 and 3, between the weighted empty rows, so they stay
		// vertically spaced.
		boolean bUpgrade = false;

		// Example: install type 2 with a station installed that is more than an AM console gives
		// true; type 1 with only an AM node gives false.
		if ((Prirato.isNodeInstalled()
				&& !Prirato.isOnlyAMNodeInstalled() && (Prirato
				.getCurrentInstallType() == 1))
				|| (Prirato.isStationInstalled()
						&& !Prirato.isOnlyAMConsoleInstalled() && (Prirato
						.getCurrentInstallType() == 2))) {
			bUpgrade = true;
		}

		JPanel SetupPanel2 = new JPanel();
		SetupPanel2.setLayout(new FlowLayout());
		SetupPanel2.setBackground(Color.white);
		if (bUpgrade) {
			m_buttonExpress = new JButton(getString("rbs_upgradeexpbtn"));
		} else {
			m_buttonExpress = new JButton(getString("rbs_setupexpress"));
		}

		m_buttonExpress.setCursor(Cursor
				.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonExpress.setIcon(new ImageIcon(imgpath + "bigbutton.jpg"));
		m_buttonExpress.setPressedIcon(new ImageIcon(imgpath
				+ "bigbuttonp.jpg"));
		m_buttonExpress.setVerticalAlignment(SwingConstants.CENTER);
		// Centering the text horizontally over the icon draws the label on top of the button image
		// rather than beside it.
		m_buttonExpress.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonExpress.setCursor(Cursor
				.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonExpress.setBackground(Color.white);
		// A zero-width white border drops the default button outline so only the image shows.
		m_buttonExpress.setBorder(BorderFactory.createLineBorder(Color.white,
				0));

		SetupPanel2.add(m_buttonExpress);
		GridBagAdder.add(Center_left, SetupPanel2, 1, 1, 1, 1, 100, 100,
				GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);

		JPanel selectPanel = new JPanel();
		selectPanel.setLayout(new FlowLayout());
		selectPanel.setBackground(Color.white);

		if (bUpgrade) {
			m_buttonCustom = new JButton(getString("rbs_upgradecusbtn"));
		} else {
			m_buttonCustom = new JButton(getString("rbs_setupcustom"));
		}

		m_buttonCustom.setCursor(Cursor
				.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonCustom.setIcon(new ImageIcon(imgpath + "bigbutton.jpg"));
		m_buttonCustom.setPressedIcon(new ImageIcon(imgpath
				+ "bigbuttonp.jpg"));
		m_buttonCustom.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonCustom.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonCustom.setCursor(Cursor
				.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonCustom.setBackground(Color.white);
		m_buttonCustom.setBorder(BorderFactory.createLineBorder(Color.white, 0));

		selectPanel.add(m_buttonCustom);
		GridBagAdder.add(Center_left, selectPanel, 1, 3, 1, 1, 100, 100,
				GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);

		Center.add(Center_left, BorderLayout.CENTER);

		// Back always leads to page 3, whatever was chosen here.
		BottomCenter_Back.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				BottomCenter_Back_actionPerformed(event);
			}
		});

		m_buttonExpress.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				actionButtonExpress(event);
			}
		});

		m_buttonCustom.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				actionButtonCustom(event);
			}
		});
	}

	void BottomCenter_Back_actionPerformed(ActionEvent event) {
		Prirato.Page(3);
	}

	/**
	 * Express path, which sets PriratoExpressCustom to 0 and opens page 50.
	 */
	void actionButtonExpress(ActionEvent event) {
		// When this returns true the handler stops here, leaving PriratoExpressCustom and the
		// current page unchanged.
		if (Prirato.CheckUpgradeFromOldPrirato(Prirato.getCurrentInstallType())) {
			return;
		}

		// Only a non-Linux rtdnode without SNMP sees this prompt; index 1 is the exit choice, and
		// closing the dialog returns -1, so setup continues.
		if (!Prirato.isLinux() && !Prirato.SNMPinstalled && Prirato.rtdnode) {
			Object[] options = { getString("rbs_resume"),
					getString("rbs_exit") };
			int option = JOptionPane.showOptionDialog(setupClass.priratoFrame,
					getString("rbs_snmp_notinstalled"),
					getString("rbs_alert"), JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
			if (option == 1)
				AuExit.exit(0);
		}

		Prirato.PriratoExpressCustom = 0;

		Prirato.Page(50);
	}

	/**
	 * Custom path, which sets PriratoExpressCustom to 1 and picks the next page from the
	 * destination path and install type.
	 */
	void actionButtonCustom(ActionEvent event) {
		if (Prirato.CheckUpgradeFromOldPrirato(Prirato.getCurrentInstallType())) {
			return;
		}

		if (!Prirato.isLinux() && !Prirato.SNMPinstalled && Prirato.rtdnode) {
			Object[] options = { getString("rbs_resume"),
					getString("rbs_exit") };
			int option = JOptionPane.showOptionDialog(setupClass.priratoFrame,
					getString("rbs_snmp_notinstalled"),
					getString("rbs_alert"), JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
			if (option == 1)
				AuExit.exit(0);
		}

		Prirato.PriratoExpressCustom = 1;

		// Example: with a destination path set, type 2 opens page 6 and any other type page 5;
		// without one, page 4 comes first.
		if (Prirato.destinationPathIsSet()) {
			if (Prirato.getCurrentInstallType() == 2) {
				Prirato.Page(6);
			} else {
				Prirato.Page(5);
			}
		} else {
			Prirato.Page(4);
		}
	}

	/**
	 * Only delegates to the setupPage1 handler.
	 */
	public void TopCenter_Qig_actionPerformed(ActionEvent event) {
		super.TopCenter_Qig_actionPerformed(event);
	}

	public void TopCenter_Info_actionPerformed(ActionEvent event) {
		super.TopCenter_Info_actionPerformed(event);
	}
}
