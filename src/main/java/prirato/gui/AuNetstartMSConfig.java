/*
 * Shows a wizard page where the user picks an IP address from a combo box filled from the vIP list
 * of auNetstartStation.auNetstartOEM. Back stores the chosen entry as a string in that object's
 * Ipaddress field and opens page 6. Next opens page 6 without storing anything.
 */
package prirato.gui;

import prirato.main.setupClass;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AuNetstartMSConfig extends setupPage1 {

	private JComboBox comboIpAddresses;

	public AuNetstartMSConfig(setupClass p_prirato) {

		super(p_prirato);

		Left.setVisible(false);

		BottomCenter_Cancel.setVisible(false);
		BottomCenter_Back.setText(getString("rbs_denverbottomcenter_back"));
		BottomCenter_Next.setText(getString("rbs_instrumentationbottomcenter_next"));

		if (Prirato.isLinux()
				|| Prirato.Autrylang.equalsIgnoreCase("zh")
				|| Prirato.Autrylang.equalsIgnoreCase("ja")) {
			// do nothing
		} else {
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		}
		CenterTop_Welcome.setText(getString("rbs_nsstation_title"));

		JLabel lblSelectIp = new JLabel(getString("rbs_nsstation_ipselect"));
		// The combo box entries come straight from vIP; whatever vIP holds when the page is built
		// is what the user can choose from.
		this.comboIpAddresses = new JComboBox(Prirato.auNetstartStation.auNetstartOEM.vIP);

		JPanel listPanel = new JPanel();
		JPanel mainPanel = new JPanel();
		JPanel row_Panel = new JPanel();
		JPanel ip_Panel = new JPanel();

		mainPanel.setLayout(new GridBagLayout());
		// Eight rows with the column count computed, of which only the first three are filled: the
		// IP row and two blank spacer labels.
		listPanel.setLayout(new GridLayout(8, 0));
		// Since rows is nonzero, GridLayout ignores the column count and splits the row between
		// the two children added: the prompt label and the combo panel.
		row_Panel.setLayout(new GridLayout(1, 3));
		ip_Panel.setLayout(new FlowLayout());

		listPanel.setForeground(Color.white);
		listPanel.setBackground(Color.white);
		row_Panel.setForeground(Color.white);
		row_Panel.setBackground(Color.white);
		ip_Panel.setBackground(Color.white);
		comboIpAddresses.setBackground(Color.white);
		comboIpAddresses.setForeground(Color.blue);

		ip_Panel.add(comboIpAddresses);
		ip_Panel.add(new JLabel(""));
		row_Panel.add(lblSelectIp);
		row_Panel.add(ip_Panel);

		listPanel.add(row_Panel);
		listPanel.add(new JLabel(" "));
		listPanel.add(new JLabel(" "));

		GridBagAdder.add(mainPanel, new JLabel(" "), 1, 2, 4, 1, 100, 100, GridBagConstraints.BOTH,
				GridBagConstraints.CENTER);
		GridBagAdder.add(mainPanel, listPanel, 3, 7, 4, 6, 100, 100,
				GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);
		GridBagAdder.add(mainPanel, new JLabel("  "), 0, 10, 5, 1, 100, 100, GridBagConstraints.BOTH,
				GridBagConstraints.CENTER);
		GridBagAdder.add(mainPanel, new JLabel("  "), 0, 11, 5, 1, 100, 100, GridBagConstraints.BOTH,
				GridBagConstraints.CENTER);
		mainPanel.setBackground(Color.white);
		mainPanel.setForeground(Color.white);
		Center.add(mainPanel, BorderLayout.CENTER);
		this.repaint();

		BottomCenter_Back.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				BottomCenter_Back_actionPerformed(event);
			}
		});

		BottomCenter_Next.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				BottomCenter_Finish_actionPerformed(event);
			}
		});
	}

	void BottomCenter_Back_actionPerformed(ActionEvent event) {
		// With no selected item, getSelectedItem returns null and toString throws; the catch
		// prints the exception, Ipaddress keeps its old value and page 6 still opens.
		try {
			Prirato.auNetstartStation.auNetstartOEM.Ipaddress = comboIpAddresses
					.getSelectedItem().toString();
		} catch (NullPointerException exp) {
			System.out.println("NullPointerException " + exp);
		}
		Prirato.Page(6);
	}

	/**
	 * Moves to page 6 without copying the combo selection.
	 */
	void BottomCenter_Finish_actionPerformed(ActionEvent event) {
		Prirato.Page(6);
	}
}
