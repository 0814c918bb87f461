package prirato.gui;

import prirato.main.setupClass;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Help window, opened by the header button labelled rbs_help. It is not a page: the constructor
 * shows a modal dialog over the setup window and returns when OK closes it, so the current page
 * stays as it is.
 */
public class Info
{
	setupClass Prirato;
	private JDialog dialog;

	public Info(setupClass setupCommon)
	{
		Prirato = setupCommon;

		dialog = new JDialog(setupClass.priratoFrame, Prirato.getString("rbs_info_title"), true);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setBackground(Color.white);
		panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		JLabel title = new JLabel(Prirato.getString("rbs_info_title"));
		title.setForeground(Color.blue);
		// Same font rule as the page headings: Linux, zh and ja keep the default font.
		if (!Prirato.isLinux() && !Prirato.Autrylang.equalsIgnoreCase("zh") && !Prirato.Autrylang.equalsIgnoreCase("ja"))
			title.setFont(new Font("Arial", Font.BOLD, 16));
		panel.add(title, BorderLayout.NORTH);

		// The versions come from setup.inf and may be unset, for example in an uninstall run
		// without it; an unset version is left out.
		StringBuffer text = new StringBuffer();
		text.append(Prirato.getString("rbs_info_text"));
		text.append("\n");
		if (Prirato.PriratoVersionOnCD != null && Prirato.PriratoVersionOnCD.length() > 0)
			text.append("\n").append(Prirato.getString("rbs_application")).append(" ").append(Prirato.PriratoVersionOnCD);
		if (Prirato.OMSAVersionOnCD != null && Prirato.OMSAVersionOnCD.length() > 0)
			text.append("\n").append(Prirato.getString("rbs_treemnoma")).append(" ").append(Prirato.OMSAVersionOnCD);

		JTextArea textArea = new JTextArea(text.toString());
		textArea.setEditable(false);
		textArea.setFocusable(false);
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		textArea.setColumns(50);
		textArea.setBackground(Color.white);
		textArea.setBorder(BorderFactory.createEmptyBorder(10, 0, 10, 0));
		panel.add(textArea, BorderLayout.CENTER);

		JButton buttonOK = new JButton(Prirato.getString("rbs_ok"));
		buttonOK.setIcon(new ImageIcon(setupPage1.imgpath + "gbutton3.jpg"));
		buttonOK.setVerticalAlignment(SwingConstants.CENTER);
		buttonOK.setHorizontalTextPosition(SwingConstants.CENTER);
		buttonOK.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		buttonOK.setBackground(Color.white);
		buttonOK.setBorder(BorderFactory.createLineBorder(Color.white, 0));

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout());
		buttonPanel.setBackground(Color.white);
		buttonPanel.add(buttonOK);
		panel.add(buttonPanel, BorderLayout.SOUTH);

		buttonOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonOK_actionPerformed(e);
			}
		});

		dialog.getContentPane().add(panel);
		dialog.getRootPane().setDefaultButton(buttonOK);
		dialog.pack();
		dialog.setLocationRelativeTo(setupClass.priratoFrame);
		// Modal: this call returns only after the dialog is closed.
		dialog.setVisible(true);
	}

	void buttonOK_actionPerformed(ActionEvent e)
	{
		dialog.dispose();
	}
}
