/*
 * Builds on setupPage1's frame: hides the side panel and the Back and Cancel buttons, sets the
 * heading, then stacks a note naming the log path above a scrolling list of the collected
 * messages. The messages are read once, when the page is built, so failures added to instErrLog
 * later do not appear.
 */
package prirato.gui;

import prirato.main.setupClass;
import prirato.utility.OmstatusLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Shown instead of the finish page when components failed to install. It lists the messages of
 * Prirato.instErrLog and names the install log; Next goes on to the finish page 2000.
 */
public class InstallErrorPage extends setupPage1
{
	public InstallErrorPage(setupClass setupInstance)
	{
		super(setupInstance);

		// The install has already run.
		TopCenter_Setup.setEnabled(false);

		// With Back and Cancel hidden, the page cannot return into the setup steps.
		Left.setVisible(false);
		BottomCenter_Back.setVisible(false);
		BottomCenter_Cancel.setVisible(false);

		if (!setupInstance.isLinux() && !(setupInstance.Autrylang.equalsIgnoreCase("zh") || setupInstance.Autrylang.equalsIgnoreCase("ja"))){
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		}
		CenterTop_Welcome.setText(getString("rbs_installerror_title"));

		// The same file as OminstalLog writes.
		String sLogFile;
		if (setupInstance.isLinux())
			sLogFile = "/var/log/ominstal.log";
		else
			sLogFile = System.getProperty("user.home").substring(0, 2) + "\\temp\\ominstal.log";

		// formatString puts the log path into the resource text, and 2 rows by 60 columns sizes
		// the note.
		JTextArea textAreaInfo = new JTextArea(OmstatusLog.formatString(getString("rbs_installerror_text"), sLogFile), 2, 60);
		textAreaInfo.setEditable(false);
		textAreaInfo.setFocusable(false);
		textAreaInfo.setBackground(Color.white);

		String sErrors = "";
		// Without a log the list stays empty; each message from checkForErrors ends in a newline,
		// so each shows on its own line.
		if (setupInstance.instErrLog != null)
			sErrors = setupInstance.instErrLog.getErrorMessages();
		JTextArea textAreaErrors = new JTextArea(sErrors);
		textAreaErrors.setEditable(false);
		JScrollPane scrollErrors = new JScrollPane(textAreaErrors);
		// The fixed size keeps a long list scrolling inside the page rather than growing it.
		scrollErrors.setPreferredSize(new Dimension(580, 250));

		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setBackground(Color.white);
		panel.add(textAreaInfo, BorderLayout.NORTH);
		panel.add(scrollErrors, BorderLayout.CENTER);

		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new FlowLayout());
		mainPanel.setBackground(Color.white);
		mainPanel.setForeground(Color.white);
		mainPanel.add(panel);
		Center.add(mainPanel, BorderLayout.CENTER);

		BottomCenter_Next.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BottomCenter_Next_actionPerformed(e);
			}
		});
	}

	void BottomCenter_Next_actionPerformed(ActionEvent e)
	{
		Prirato.Page(2000);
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
