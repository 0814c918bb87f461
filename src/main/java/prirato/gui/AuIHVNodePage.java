package prirato.gui;

import prirato.applications.Ihv_Node;
import prirato.applications.setup_App;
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
 * Page for the hardware vendor agents of the managed node, reached from the IHV row of page 5. One
 * row per included agent. Back is relabelled OK and saves the checkboxes, while Next is relabelled
 * Cancel and saves nothing. Both go back to the page they came from.
 */
public class AuIHVNodePage extends setupPage1
{
	private setup_App[] agents;
	private JCheckBox[] checkboxes;
	private int returnPage;

	public AuIHVNodePage(setupClass setupInstance)
	{
		this(setupInstance, "rbs_ihvnode_title",
			new setup_App[] { Ihv_Node.intelAgent, Ihv_Node.brcmAgent, Ihv_Node.lsiCI, Ihv_Node.lsiLogicCIM }, 5);
	}

	/** The page for agents, titled with titleKey, that returns to returnPage. */
	protected AuIHVNodePage(setupClass setupInstance, String titleKey, setup_App[] agents, int returnPage)
	{
		super(setupInstance);
		this.agents = agents;
		this.returnPage = returnPage;

		Left.setVisible(false);
		BottomCenter_Cancel.setVisible(false);
		BottomCenter_Back.setText(getString("rbs_denverbottomcenter_back"));      // change buttons
		BottomCenter_Next.setText(getString("rbs_instrumentationbottomcenter_next"));

		// As on page 5, Setup would leave the unattended preparation.
		if (setupInstance.prepUnattend)
			TopCenter_Setup.setEnabled(false);

		if (!setupInstance.isLinux() && !(setupInstance.Autrylang.equalsIgnoreCase("zh") || setupInstance.Autrylang.equalsIgnoreCase("ja"))){
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		}
		CenterTop_Welcome.setText(getString(titleKey));

		checkboxes = new JCheckBox[agents.length];

		JPanel mainPanel = new JPanel();
		JPanel buttonsAndChecks = new JPanel();
		mainPanel.setLayout(new GridBagLayout());
		// 8 rows, one column: at most four agent rows, so each row keeps the height of a page 5 row.
		buttonsAndChecks.setLayout(new GridLayout(8, 0));
		buttonsAndChecks.setForeground(Color.white);
		buttonsAndChecks.setBackground(Color.white);

		// Each row: the checkbox is the first column, the more info button the second.
		for (int i = 0; i < agents.length; i++)
		{
			final setup_App agent = agents[i];

			JCheckBox checkbox = new JCheckBox(agent.toString(), agent.isCurrentSelected());
			checkbox.setBackground(Color.white);
			checkbox.setForeground(Color.black);
			checkboxes[i] = checkbox;

			JButton button = new JButton(getString("rbs_autrymoreinfo"));
			if (agent.dependWarning == 2)
			{
			// Full stop - the agent cannot be selected.
				button.setForeground(Color.red);
				checkbox.setEnabled(false);
				checkbox.setSelected(false);
			}
			else if (agent.dependWarning == 3)
			{
				button.setForeground(Color.yellow);
			}
			button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			button.setIcon(new ImageIcon(imgpath + "gbutton3.jpg"));
			button.setVerticalAlignment(SwingConstants.CENTER);
			button.setHorizontalTextPosition(SwingConstants.CENTER);
			button.setBackground(Color.white);
			button.setBorder(BorderFactory.createLineBorder(Color.white, 0));
			// Only a warning or an error has a message to show.
			if (agent.dependWarning < 2)
			{
				button.setEnabled(false);
				button.setDisabledIcon(new ImageIcon(imgpath + "dgbutton3.jpg"));
			}

			button.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					actionButtonMoreInfo(agent);
				}
			});

			JPanel row = new JPanel();
			row.setLayout(new GridLayout(1, 3));
			row.setBackground(Color.white);
			row.setForeground(Color.white);

			JPanel buttonHolder = new JPanel();
			buttonHolder.setLayout(new FlowLayout());
			buttonHolder.setBackground(Color.white);
			buttonHolder.add(button);
			buttonHolder.add(new JLabel(""));

			row.add(checkbox);
			row.add(buttonHolder);
			if (agent.isAppIncluded())
				buttonsAndChecks.add(row);
		}

		GridBagAdder.add(mainPanel, new JLabel("  "), 1, 2, 4, 1, 100, 100,
				GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
		GridBagAdder.add(mainPanel, buttonsAndChecks, 3, 4, 4, 1, 100, 100,
				GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);
		GridBagAdder.add(mainPanel, new JLabel("  "), 0, 8, 5, 1, 100, 100,
				GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		GridBagAdder.add(mainPanel, new JLabel("  "), 0, 9, 5, 1, 100, 100,
				GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		mainPanel.setBackground(Color.white);
		mainPanel.setForeground(Color.white);
		Center.add(mainPanel, BorderLayout.CENTER);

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

	void actionButtonMoreInfo(setup_App agent)
	{
		Object[] options = { getString("rbs_ok") };
		JOptionPane.showOptionDialog(setupClass.priratoFrame,
				agent.dependencyError,
				agent.toString(),
				JOptionPane.YES_NO_OPTION,
				agent.dependWarning == 2 ? JOptionPane.ERROR_MESSAGE : JOptionPane.WARNING_MESSAGE,
				null, options, options[0]);
	}

	/**
	 * Saves every agent whose checkbox could be changed, then derives the IHV row of the page it
	 * returns to from all the agents, as page 5 does itself.
	 */
	void BottomCenter_Back_actionPerformed(ActionEvent e)
	{
		for (int i = 0; i < agents.length; i++)
		{
			if (agents[i].isAppIncluded() && agents[i].dependWarning != 2)
				agents[i].setCurrentSelection(checkboxes[i].isSelected());
		}

		boolean bSelected = false;
		for (int i = 0; i < agents.length; i++)
		{
			if (agents[i].isCurrentSelected())
				bSelected = true;
		}
		saveSelection(bSelected);

		Prirato.Page(returnPage);
	}

	/** Keeps whether any agent is selected, for the IHV row of the page it returns to. */
	protected void saveSelection(boolean bSelected)
	{
		Prirato.Ihv_Instance.isSelectedNode = bSelected;
	}

	/**
	 * Returns without storing the checkboxes.
	 */
	void BottomCenter_Finish_actionPerformed(ActionEvent e)
	{
		Prirato.Page(returnPage);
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
