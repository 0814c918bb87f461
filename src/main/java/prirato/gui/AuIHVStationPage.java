package prirato.gui;

import prirato.applications.Ihv_Station;
import prirato.main.setupClass;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Page for the hardware vendor console of the management station, reached from the IHV row of
 * page 6. Back is relabelled OK and saves the checkbox, while Next is relabelled Cancel and saves
 * nothing. Both go to page 6.
 */
public class AuIHVStationPage extends setupPage1
{
	private JCheckBox checkboxDmiBrowser;
	private JButton buttonDmiBrowser;

	public AuIHVStationPage(setupClass setupInstance)
	{
		super(setupInstance);

		Left.setVisible(false);
		BottomCenter_Cancel.setVisible(false);
		BottomCenter_Back.setText(getString("rbs_denverbottomcenter_back"));      // change buttons
		BottomCenter_Next.setText(getString("rbs_instrumentationbottomcenter_next"));

		if (!setupInstance.isLinux() && !(setupInstance.Autrylang.equalsIgnoreCase("zh") || setupInstance.Autrylang.equalsIgnoreCase("ja"))){
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		}
		CenterTop_Welcome.setText(getString("rbs_ihvstation_title"));

		// The checkbox starts from the IHV row of page 6, which reads the same field.
		checkboxDmiBrowser = new JCheckBox(Ihv_Station.lsiDmiBrowser.toString(), setupInstance.Ihv_Instance.isSelectedStation);
		checkboxDmiBrowser.setBackground(Color.white);
		checkboxDmiBrowser.setForeground(Color.black);

		buttonDmiBrowser = new JButton(getString("rbs_autrymoreinfo"));
		if (Ihv_Station.lsiDmiBrowser.dependWarning == 2)
		{
		// Full stop - the console cannot be selected.
			buttonDmiBrowser.setForeground(Color.red);
			checkboxDmiBrowser.setEnabled(false);
			checkboxDmiBrowser.setSelected(false);
		}
		else if (Ihv_Station.lsiDmiBrowser.dependWarning == 3)
		{
			buttonDmiBrowser.setForeground(Color.yellow);
		}
		buttonDmiBrowser.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		buttonDmiBrowser.setIcon(new ImageIcon(imgpath + "gbutton3.jpg"));
		buttonDmiBrowser.setVerticalAlignment(SwingConstants.CENTER);
		buttonDmiBrowser.setHorizontalTextPosition(SwingConstants.CENTER);
		buttonDmiBrowser.setBackground(Color.white);
		buttonDmiBrowser.setBorder(BorderFactory.createLineBorder(Color.white, 0));
		// Only a warning or an error has a message to show.
		if (Ihv_Station.lsiDmiBrowser.dependWarning < 2)
		{
			buttonDmiBrowser.setEnabled(false);
			buttonDmiBrowser.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));
		}

		JPanel mainPanel = new JPanel();
		JPanel buttonsAndChecks = new JPanel();
		JPanel row = new JPanel();
		JPanel buttonHolder = new JPanel();

		mainPanel.setLayout(new GridBagLayout());
		buttonsAndChecks.setLayout(new GridLayout(8, 0));
		row.setLayout(new GridLayout(1, 3));
		buttonHolder.setLayout(new FlowLayout());

		buttonsAndChecks.setForeground(Color.white);
		buttonsAndChecks.setBackground(Color.white);
		row.setForeground(Color.white);
		row.setBackground(Color.white);
		buttonHolder.setBackground(Color.white);

		buttonHolder.add(buttonDmiBrowser);
		buttonHolder.add(new JLabel(""));
		row.add(checkboxDmiBrowser);
		row.add(buttonHolder);
		if (Ihv_Station.lsiDmiBrowser.isAppIncluded())
			buttonsAndChecks.add(row);

		GridBagAdder.add(mainPanel, new JLabel("  "), 1, 2, 4, 1, 100, 100,
				GridBagConstraints.HORIZONTAL, 10);
		GridBagAdder.add(mainPanel, buttonsAndChecks, 3, 4, 4, 1, 100, 100,
				GridBagConstraints.VERTICAL, 10);
		GridBagAdder.add(mainPanel, new JLabel("  "), 0, 8, 5, 1, 100, 100,
				GridBagConstraints.BOTH, 10);
		GridBagAdder.add(mainPanel, new JLabel("  "), 0, 9, 5, 1, 100, 100,
				GridBagConstraints.BOTH, 10);
		mainPanel.setBackground(Color.white);
		mainPanel.setForeground(Color.white);
		Center.add(mainPanel, BorderLayout.CENTER);

		buttonDmiBrowser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonDmiBrowser_actionPerformed(e);
			}
		});

		BottomCenter_Back.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BottomCenter_Back_actionPerformed(e);
			}
		});

		BottomCenter_Next.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BottomCenter_Finish_actionPerformed(e);
			}
		});
	}

	void buttonDmiBrowser_actionPerformed(ActionEvent e)
	{
		Object[] options = { getString("rbs_ok") };
		JOptionPane.showOptionDialog(setupClass.priratoFrame,
				Ihv_Station.lsiDmiBrowser.dependencyError,
				Ihv_Station.lsiDmiBrowser.toString(),
				JOptionPane.YES_NO_OPTION,
				Ihv_Station.lsiDmiBrowser.dependWarning == 2 ? JOptionPane.ERROR_MESSAGE : JOptionPane.WARNING_MESSAGE,
				null, options, options[0]);
	}

	/**
	 * The console keeps its own selection when its checkbox is disabled; page 6 reads
	 * isSelectedStation.
	 */
	void BottomCenter_Back_actionPerformed(ActionEvent e)
	{
		if (Ihv_Station.lsiDmiBrowser.isAppIncluded() && Ihv_Station.lsiDmiBrowser.dependWarning != 2)
			Ihv_Station.lsiDmiBrowser.setCurrentSelection(checkboxDmiBrowser.isSelected());
		Prirato.Ihv_Instance.isSelectedStation = checkboxDmiBrowser.isSelected();

		Prirato.Page(6);
	}

	/**
	 * Moves to page 6 without storing the checkbox.
	 */
	void BottomCenter_Finish_actionPerformed(ActionEvent e)
	{
		Prirato.Page(6);
	}

	public void TopCenter_Qig_actionPerformed(ActionEvent event)
	{
		super.TopCenter_Qig_actionPerformed(event);
	}

	public void TopCenter_Info_actionPerformed(ActionEvent event)
	{
		super.TopCenter_Info_actionPerformed(event);
	}
}
