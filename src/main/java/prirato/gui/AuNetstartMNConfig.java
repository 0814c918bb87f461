/*
 * Shows a wizard page with a message, a red warning and two exclusive radio buttons for leaving
 * the node unconfigured or configuring it. The buttons start from the stored auNetstartNode config
 * flag. Back writes the current selection back into auNetstartNode before opening page 5. Next
 * opens page 5 without writing it, and itemStateChanged does nothing, so Back is the only place
 * the choice is saved.
 */
package prirato.gui;

import prirato.main.setupClass;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

/**
 * Page for choosing whether the node is configured. The choice is kept in Prirato.auNetstartNode.
 */
public class AuNetstartMNConfig extends setupPage1 implements ItemListener {

	private JRadioButton radioNoConf;

	private JRadioButton radioConf;

	public AuNetstartMNConfig(setupClass p_prirato) {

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

		CenterTop_Welcome.setText(getString("rbs_nsnode_title"));

		JPanel mainPanel = new JPanel();
		JPanel textPanel = new JPanel();
		JPanel textPanel2 = new JPanel();
		JPanel btnPanel = new JPanel();

		mainPanel.setLayout(new GridBagLayout());
		mainPanel.setBackground(Color.white);
		mainPanel.setForeground(Color.white);

		JTextArea lblMsg = new JTextArea(getString("rbs_nsnode_msg"), 1, 1);
		textPanel.add(lblMsg);
		textPanel.setBackground(Color.white);

		JComponent lblWarning = new JTextArea(getString("rbs_nsnode_warning"), 1,1);
		textPanel2.add(lblWarning);
		lblWarning.setForeground(Color.red);
		textPanel2.setBackground(Color.white);
		

		// Two rows and one column stack the radio buttons vertically inside a black frame.
		btnPanel.setLayout(new GridLayout(2, 1));
		btnPanel.setBackground(Color.white);
		btnPanel.setForeground(Color.white);
		btnPanel.setBorder(BorderFactory.createLineBorder(Color.black, 2));

		radioNoConf = new JRadioButton(getString("rbs_nsnode_noconf"), true);
		radioConf = new JRadioButton(getString("rbs_nsnode_conf"), false);
		// The listener callback is empty, so selection changes have no effect until Back reads
		// radioConf.
		radioNoConf.addItemListener(this);
		radioConf.addItemListener(this);
		radioNoConf.setBackground(Color.white);
		radioConf.setBackground(Color.white);

		// These two calls override the constructor defaults, so a stored config of true selects
		// radioConf even though radioNoConf was created selected.
		radioConf.setSelected(Prirato.auNetstartNode.isConfig());
		radioNoConf.setSelected(!Prirato.auNetstartNode.isConfig());
		
		// The group keeps exactly one of the two buttons selected at a time.
		ButtonGroup btnGrp = new ButtonGroup();
		btnGrp.add(radioNoConf);		
		btnGrp.add(radioConf);

		btnPanel.add(radioNoConf);
		btnPanel.add(radioConf);
		// Grid rows: message at row 3, radio buttons over rows 6 to 8, blank label at 9, warning
		// at 10 and another blank at 12.
		GridBagAdder.add(mainPanel, textPanel, 3, 3, 10, 1, 100, 100,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
		GridBagAdder.add(mainPanel, btnPanel, 3, 6, 4, 3, 100, 100,
				GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);
		
		GridBagAdder.add(mainPanel, new JLabel("  "), 3, 9, 5, 1, 100, 100,
                GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		
		GridBagAdder.add(mainPanel, textPanel2, 3, 10, 10, 1, 100, 100,
                GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		
		GridBagAdder.add(mainPanel, new JLabel("  "), 3, 12, 5, 1, 100, 100,
                GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		
		Center.add(mainPanel, BorderLayout.CENTER);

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
		// Stores true when the configure option is chosen, false otherwise.
		Prirato.auNetstartNode.setConfig(radioConf.isSelected());
		Prirato.Page(5);
	}

	/**
	 * Moves to page 5 without storing the radio selection.
	 */
	void BottomCenter_Finish_actionPerformed(ActionEvent event) {
		Prirato.Page(5);
	}

	/**
	 * Left empty; the selection is read directly from radioConf in the Back handler.
	 */
	public void itemStateChanged(ItemEvent event) {
	}

}
