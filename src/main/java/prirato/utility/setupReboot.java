package prirato.utility;

import prirato.gui.GridBagAdder;
import prirato.gui.setupPage1;
import prirato.install.setupStatus;
import prirato.main.setupClass;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Last page, shown after an install, an uninstall, the copy of the unattended package or a
 * cancelled install. After an install or uninstall it offers a reboot now or later. Only the
 * Finish button is shown; it ends the program.
 */
public class setupReboot extends setupPage1
{
	private JRadioButton radioRebootNow;
	private JRadioButton radioRebootLater;
	private boolean bOfferReboot;

	public setupReboot(setupClass setupInstance)
	{
		super(setupInstance);

		setupInstance.PriratoFinished = true;

		Left.setVisible(false);
		BottomCenter_Back.setVisible(false);
		BottomCenter_Cancel.setVisible(false);
		BottomCenter_Next.setVisible(false);
		BottomCenter_Finish.setVisible(true);

		if (!setupInstance.isLinux() && !(setupInstance.Autrylang.equalsIgnoreCase("zh") || setupInstance.Autrylang.equalsIgnoreCase("ja"))){
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		}
		CenterTop_Welcome.setText(getString("rbs_finish_title"));

		// A cancelled install and the package copy need no reboot.
		String sMessage;
		if (setupInstance.PriratoCancel)
		{
			sMessage = getString("rbs_finish_cancel");
			bOfferReboot = false;
		}
		else if (setupInstance.prepUnattend)
		{
			sMessage = getString("rbs_finish_package");
			bOfferReboot = false;
		}
		else if (setupInstance.uninstallon == 1 || setupInstance.unInstall)
		{
			sMessage = getString("rbs_finish_uninstall");
			bOfferReboot = true;
		}
		else
		{
			sMessage = getString("rbs_finish_install");
			bOfferReboot = true;
		}

		JLabel labelMessage = new JLabel(sMessage);
		labelMessage.setForeground(Color.black);

		radioRebootNow = new JRadioButton(getString("rbs_reboot_now"), false);
		radioRebootLater = new JRadioButton(getString("rbs_reboot_later"), true);
		radioRebootNow.setBackground(Color.white);
		radioRebootLater.setBackground(Color.white);
		ButtonGroup groupReboot = new ButtonGroup();
		groupReboot.add(radioRebootNow);
		groupReboot.add(radioRebootLater);

		JPanel mainPanel = new JPanel();
		JPanel listPanel = new JPanel();
		mainPanel.setLayout(new GridBagLayout());
		listPanel.setLayout(new GridLayout(8, 0));
		listPanel.setForeground(Color.white);
		listPanel.setBackground(Color.white);

		listPanel.add(labelMessage);
		if (bOfferReboot)
		{
			listPanel.add(radioRebootNow);
			listPanel.add(radioRebootLater);
		}

		GridBagAdder.add(mainPanel, new JLabel("  "), 1, 2, 4, 1, 100, 100,
				GridBagConstraints.HORIZONTAL, 10);
		GridBagAdder.add(mainPanel, listPanel, 3, 4, 4, 1, 100, 100,
				GridBagConstraints.VERTICAL, 10);
		GridBagAdder.add(mainPanel, new JLabel("  "), 0, 8, 5, 1, 100, 100,
				GridBagConstraints.BOTH, 10);
		GridBagAdder.add(mainPanel, new JLabel("  "), 0, 9, 5, 1, 100, 100,
				GridBagConstraints.BOTH, 10);
		mainPanel.setBackground(Color.white);
		mainPanel.setForeground(Color.white);
		Center.add(mainPanel, BorderLayout.CENTER);

		// FinishButton_actionPerformed of setupPage1 cannot be overridden from this package, so
		// the page adds its own listener.
		BottomCenter_Finish.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BottomCenter_Finish_actionPerformed(e);
			}
		});
	}

	/**
	 * setupStatus.Prirato is unset unless this run installed, so it is set before the reboot.
	 */
	void BottomCenter_Finish_actionPerformed(ActionEvent e)
	{
		if (bOfferReboot && radioRebootNow.isSelected())
		{
			setupStatus.Prirato = Prirato;
			setupStatus.rebootSystem();
		}
		AuExit.exit(0);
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
