/*
 * A setup wizard page that edits two service port fields, a UI host name and a UI port, all kept
 * in the shared Prirato.stationSinatra_Instance object. The constructor builds the form and then
 * calls getValues to copy the shared state into the widgets. setValues checks the entries in a
 * fixed order and copies them back only if every check passes. Back and the bottom button leave
 * the page only after setValues returns true. When bITA65Installed is set, an extra reinstall
 * checkbox toggles bInstallSPOnly, which clears and disables every option.
 */
package prirato.gui;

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
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * Only the checkboxes, text fields and the local bInstallSPOnly flag are held here; every other
 * value lives in Prirato.stationSinatra_Instance and moves through getValues and setValues.
 */
public class AuITAConfig1 extends setupPage1
{
	private JCheckBox Chk_Services;
	private JCheckBox Chk_Ui;
	private JCheckBox Chk_Reinstall;
	private JButton Btn_Bottombutton;
	private PortJTextField Txtservconn;
	private PortJTextField Txtservmon;
	private PortJTextField Txtuiconn;
	private HostJTextField Txtuihost;
	/**
	 * Page-local copy of the shared flag. The reinstall checkbox changes it, and it reaches the
	 * shared instance only through setValues.
	 */
	private boolean bInstallSPOnly = false;

	public AuITAConfig1(setupClass parent)
	{
		super(parent);
	 
		// Read before the widgets exist, because getValues at the end of the constructor branches
		// on this copy.
		bInstallSPOnly = parent.stationSinatra_Instance.bInstallSPOnly;
		BottomCenter_Next.setText(getString("rbs_denverbottomcenter_next"));
		BottomCenter_Back.setText(getString("rbs_denverbottomcenter_back"));
		Left.setVisible(false);
		// The bold 16-point Arial heading applies only on non-Linux systems, and only when the
		// language is neither zh nor ja. Otherwise the inherited font is kept.
		if (!parent.isLinux())
			 if (!parent.Autrylang.equalsIgnoreCase("zh") &&
					 !parent.Autrylang.equalsIgnoreCase("ja"))
				 CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		CenterTop_Welcome.setText(getString("rbs_itassistantmsg"));

		JLabel labelServConn = new JLabel(getString("rbs_itassistantservconn"));
		JLabel labelServMon = new JLabel(getString("rbs_itassistantservmon"));
		JLabel labelUiHost = new JLabel(getString("rbs_itassistantuihost"));
		JLabel labelUiConn = new JLabel(getString("rbs_itassistantuiconn"));

		Txtservconn = new PortJTextField("", 20);
		Txtservmon = new PortJTextField("", 20);
		Txtuihost = new HostJTextField("", 20);
		Txtuiconn = new PortJTextField("", 20);

		JPanel band4 = new JPanel();
		JPanel band3 = new JPanel();
		JPanel band1 = new JPanel();
		JPanel panel1_1 = new JPanel();
		JPanel panel1_2 = new JPanel();
		JPanel band2 = new JPanel();
		JPanel panel2_2 = new JPanel();
		JPanel panel2_3 = new JPanel();
		JPanel band5 = new JPanel();

		band4.setLayout(new GridBagLayout());
		band1.setLayout(new GridLayout(2, 1));
		panel1_1.setLayout(new FlowLayout());
		panel1_2.setLayout(new FlowLayout());
		band2.setLayout(new GridLayout(2, 1));
		panel2_2.setLayout(new FlowLayout());
		panel2_3.setLayout(new FlowLayout());
		band5.setLayout(new BorderLayout());

		JTextArea sbFirst = new JTextArea(getString("rbs_itassistantservicesmsg"), 1, 1);
		sbFirst.setEditable(false);
		JTextArea sbSecond = new JTextArea(getString("rbs_itassistantuimsg"), 1, 1);
		sbSecond.setEditable(false);

		Chk_Services = new JCheckBox(getString("rbs_itassistantchk_services"), true);
		Chk_Ui = new JCheckBox(getString("rbs_itassistantchk_ui"), true);
		Chk_Reinstall = new JCheckBox(getString("rbs_itareinstallchk"), false);
		Chk_Reinstall.setBackground(Color.white);
		Chk_Reinstall.setForeground(Color.black);
		Btn_Bottombutton = new JButton(getString("rbs_next_button"));
		Btn_Bottombutton.setIcon(new ImageIcon(imgpath + "gbutton3.jpg"));
		Btn_Bottombutton.setVerticalAlignment(SwingConstants.CENTER);
		Btn_Bottombutton.setHorizontalTextPosition(SwingConstants.CENTER);
		Btn_Bottombutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		Btn_Bottombutton.setBackground(Color.white);
		Btn_Bottombutton.setBorder(BorderFactory.createLineBorder(Color.white, 0));

		band3.setForeground(Color.white);
		band3.setBackground(Color.white);
		Chk_Services.setBackground(Color.white);
		Chk_Services.setForeground(Color.black);
		Chk_Ui.setBackground(Color.white);
		Chk_Ui.setForeground(Color.black);
		band1.setBackground(Color.white);
		band1.setForeground(Color.black);
		panel1_1.setBackground(Color.white);
		panel1_1.setForeground(Color.black);
		panel1_2.setBackground(Color.white);
		panel1_2.setForeground(Color.black);
		band2.setBackground(Color.white);
		band2.setForeground(Color.black);
		panel2_2.setBackground(Color.white);
		panel2_2.setForeground(Color.black);
		panel2_3.setBackground(Color.white);
		panel2_3.setForeground(Color.black);
		band5.setBackground(Color.white);
		band5.setForeground(Color.black);

		panel1_1.add(labelServConn);
		panel1_1.add(Txtservconn);
		panel1_2.add(labelServMon);
		panel1_2.add(Txtservmon);
		band1.add(panel1_1);
		band1.add(panel1_2);
		panel2_2.add(labelUiHost);
		panel2_2.add(Txtuihost);
		panel2_3.add(labelUiConn);
		panel2_3.add(Txtuiconn);
		band2.add(panel2_2);
		band2.add(panel2_3);

		// The Cancel button is taken out of the bottom bar and Btn_Bottombutton is placed in its
		// place.
		BottomCenter.remove(BottomCenter_Cancel);
	 	BottomCenter.add(Btn_Bottombutton);
		// The reinstall checkbox enters the grid only when bITA65Installed is set, so in other
		// cases its state is never visible.
		if (parent.stationSinatra_Instance.bITA65Installed)
			GridBagAdder.add(band4, Chk_Reinstall, 1, 0, 4, 1, 100, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
		GridBagAdder.add(band4, Chk_Services, 1, 1, 4, 1, 100, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
		GridBagAdder.add(band4, sbFirst, 1, 2, 4, 2, 100, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
		GridBagAdder.add(band4, band1, 3, 4, 4, 2, 100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);

		JPanel panel3_1 = new JPanel();
		panel3_1.add(new JLabel(""));
		panel3_1.setBackground(Color.lightGray);
		GridBagAdder.add(band4, panel3_1, 0, 6, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		GridBagAdder.add(band4, Chk_Ui, 1, 7, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		GridBagAdder.add(band4, sbSecond, 0, 8, 5, 2, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		GridBagAdder.add(band4, band2, 3, 10, 5, 2, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		GridBagAdder.add(band4, band5, 0, 12, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		// Blank spacer label
		GridBagAdder.add(band4, new JLabel("  "), 0, 12, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);

		band4.setBackground(Color.white);
		band4.setForeground(Color.white);
		Center.add(band4, BorderLayout.CENTER);

		BottomCenter_Back.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				BottomCenter_Back_actionPerformed(e);
			}

		});
		BottomCenter_Next.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				BottomCenter_Next_actionPerformed(e);
			}

		});
		Btn_Bottombutton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Btn_Bottombutton_actionPerformed(e);
			}

		});
		Chk_Services.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Chk_Services_actionPerformed(e);
			}

		});
		Chk_Ui.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Chk_Ui_actionPerformed(e);
			}

		});
		Chk_Reinstall.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				Chk_Reinstall_actionPerformed(e);
			}

		});
		// Runs last so that every field and listener already exists; getValues touches all of
		// them.
		getValues();
	}

	/**
	 * Back leaves for page 6 only when setValues accepts the entries. A failed check keeps the
	 * user here with the dialog it showed.
	 */
	void BottomCenter_Back_actionPerformed(ActionEvent e)
	{
		if (setValues())
			Prirato.Page(6);
	}

	/**
	 * Next goes to page 6 without calling setValues, so edits on this page are not copied to the
	 * shared instance here.
	 */
	void BottomCenter_Next_actionPerformed(ActionEvent e)
	{
		Prirato.Page(6);
	}

	/**
	 * Moves to page 500 only after setValues succeeds.
	 */
	void Btn_Bottombutton_actionPerformed(ActionEvent e)
	{
		if (setValues())
			Prirato.Page(500);
	}

	/**
	 * The button is hidden only when neither Chk_Services nor Chk_Ui is selected.
	 */
	void NoServiceNoUI()
	{
		// Called after each checkbox change and at the end of getValues, so the button's
		// visibility tracks both boxes.
		if (!Chk_Services.isSelected() && !Chk_Ui.isSelected())
		{
			Btn_Bottombutton.setVisible(false);
		}
		else
			Btn_Bottombutton.setVisible(true);
	}
	void Chk_Services_actionPerformed(ActionEvent e)
	{
		// Unchecking greys out both service port fields and locks them; their text is kept. The
		// editable state set here also decides the port-matching check in setValues.
		if (Chk_Services.isSelected() == false)
			{
			Txtservconn.setBackground(Color.lightGray);
			Txtservconn.setEditable(false);
			Txtservmon.setBackground(Color.lightGray);
			Txtservmon.setEditable(false);

			} else
			{
			Txtservconn.setBackground(Color.white);
			Txtservconn.setEditable(true);
			Txtservmon.setBackground(Color.white);
			Txtservmon.setEditable(true);
		}
		NoServiceNoUI();
	}

	/**
	 * Mirrors the services handler for the UI host and port fields, then refreshes the button's
	 * visibility.
	 */
	void Chk_Ui_actionPerformed(ActionEvent e)
	{
		if (Chk_Ui.isSelected())
			{
			Txtuihost.setBackground(Color.white);
			Txtuihost.setEditable(true);
			Txtuiconn.setBackground(Color.white);
			Txtuiconn.setEditable(true);
		}
		else
			{
			Txtuihost.setBackground(Color.lightGray);
			Txtuihost.setEditable(false);
			Txtuiconn.setBackground(Color.lightGray);
			Txtuiconn.setEditable(false);
		}
		NoServiceNoUI();
	}

	/**
	 * Checked means a full install (bInstallSPOnly false); unchecked means SP-only. getValues then
	 * rebuilds the whole form from that choice.
	 */
	void Chk_Reinstall_actionPerformed(ActionEvent e)
	{
		if (Chk_Reinstall.isSelected())
			bInstallSPOnly = false;
		else
			bInstallSPOnly = true;
		getValues();
	}

	/**
	 * Selects or unselects both boxes, enables or disables them and their fields, and always
	 * blanks all four texts with grey backgrounds. In the true case getValues later refills the
	 * texts and colours from the shared state.
	 */
	void setAllOptions(boolean allowAction)
	{
		Chk_Ui.setSelected(allowAction);
		Chk_Services.setSelected(allowAction);
		Chk_Services.setEnabled(allowAction);
		Txtservconn.setEnabled(allowAction);
		Txtservmon.setEnabled(allowAction);
		Txtservconn.setText("");
		Txtservmon.setText("");
		Txtservconn.setBackground(Color.lightGray);
		Txtservmon.setBackground(Color.lightGray);

		Chk_Ui.setEnabled(allowAction);
		Txtuihost.setEnabled(allowAction);
		Txtuiconn.setEnabled(allowAction);
		Txtuihost.setText("");
		Txtuiconn.setText("");
		Txtuihost.setBackground(Color.lightGray);
		Txtuiconn.setBackground(Color.lightGray);
	}

	/**
	 * Copies the shared state into the widgets. When ITA 6.5 is installed and SP-only is chosen,
	 * the form is cleared and disabled and the method stops early. Otherwise the reinstall box is
	 * checked, the form is reset, and the normal fill below runs.
	 */
	void getValues()
	{
		boolean allowAction;
		if (Prirato.stationSinatra_Instance.bITA65Installed)
		{
			if (bInstallSPOnly == true)
			{
				Chk_Reinstall.setSelected(false);
				allowAction = false;
				setAllOptions(allowAction);
				NoServiceNoUI();
				return;
			} else
			{
				Chk_Reinstall.setSelected(true);
				allowAction = true;
				setAllOptions(allowAction);
			}
		}
		// Without SNMP installed, or with services disabled, the services box is locked. The
		// shared flags are forced to services off and UI on, so the UI box comes out checked.
		if (Prirato.SNMPinstalled == false || !Prirato.stationSinatra_Instance.bServicesEnabled)
			{
				Chk_Services.setEnabled(false);
				Prirato.stationSinatra_Instance.isServicesSelected = false;
				Prirato.stationSinatra_Instance.isUiSelected = true;
		}
		// From here the widget state follows the shared flags. For example, isServicesSelected
		// false gives an unchecked box and grey, read-only service fields holding the stored
		// texts.
		Chk_Services.setSelected(Prirato.stationSinatra_Instance.isServicesSelected);
		Txtservconn.setText(Prirato.stationSinatra_Instance.servicesConnection);
		Txtservmon.setText(Prirato.stationSinatra_Instance.servicesMonitor);

		Chk_Ui.setSelected(Prirato.stationSinatra_Instance.isUiSelected);
		Txtuihost.setText(Prirato.stationSinatra_Instance.hostName);
		Txtuiconn.setText(Prirato.stationSinatra_Instance.uiConnection);
		if (Prirato.stationSinatra_Instance.isServicesSelected)
		{
			Txtservconn.setBackground(Color.white);
			Txtservmon.setBackground(Color.white);
		} else {
			Txtservconn.setBackground(Color.lightGray);
			Txtservmon.setBackground(Color.lightGray);
		}
		Txtservconn.setEditable(Prirato.stationSinatra_Instance.isServicesSelected);
		Txtservmon.setEditable(Prirato.stationSinatra_Instance.isServicesSelected);
		if (Prirato.stationSinatra_Instance.isUiSelected)
		{
			Txtuihost.setBackground(Color.white);
			Txtuiconn.setBackground(Color.white);
		} else {
			Txtuihost.setBackground(Color.lightGray);
			Txtuiconn.setBackground(Color.lightGray);
		}
		Txtuihost.setEditable(Prirato.stationSinatra_Instance.isUiSelected);
		Txtuiconn.setEditable(Prirato.stationSinatra_Instance.isUiSelected);
		NoServiceNoUI();
	}

/**
 * Accepts only a whole decimal number from 0 to 65535 inclusive; any parse failure leaves -1 and
 * so returns false.
 */
boolean checkForValidPort(String porttext)
   {
	   boolean retval = false;
	   int int_value = -1;
	   try
	   {
		  // For example, "8080" yields true, while "70000", "abc", "" and " 80" (parseInt rejects
		  // spaces) all yield false.
		  int_value = Integer.parseInt(porttext);
	   }
	   catch(Exception e){;}
	   if (int_value >= 0 && int_value <= 65535)
		   retval = true;
	   return(retval);
   }

	/**
	 * Returns true only when the entries are stored. Each failing check shows one error dialog and
	 * returns false at once, so only the first problem found is reported.
	 */
	boolean setValues()
	{
		// In SP-only mode only the flag is saved; the text fields are not checked or copied.
		if (bInstallSPOnly == true) 
		{
			Prirato.stationSinatra_Instance.bInstallSPOnly = bInstallSPOnly;
			System.out.println("AuITAConfig1:1: ITA should install SP only");
			return true;
		}

		// At least one of services or UI must be chosen.
		if (Chk_Services.isSelected() == false && Chk_Ui.isSelected() == false)

			{
			Object options[] = {getString("rbs_ok")};
			JOptionPane.showOptionDialog(setupClass.priratoFrame, getString("rbs_itass_msg_page_4"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE,
			null, options, options[0]);
			return false;
		}

		 // The host name is checked only when UI is selected. After trimming it must be 1 to 15
		 // characters, but the stored hostName later is the untrimmed text.
		 if (Chk_Ui.isSelected())
		{
			String hostText= Txtuihost.getText().trim();
				if (hostText.length() == 0)
				{
				Object options[] = {getString("rbs_ok")};
				JOptionPane.showOptionDialog(setupClass.priratoFrame, getString("rbs_ita_hostname_empty"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE,
				null, options, options[0]);
				return false;
			}
				if (hostText.length() > 15)
				{
					Object options[] = {getString("rbs_ok")};
					JOptionPane.showOptionDialog(setupClass.priratoFrame, getString("rbs_ita_hostname_too_long"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE,
					null, options, options[0]);
					return false;
				}
		}

		// All three port fields must be non-empty whatever the checkboxes say, because greyed
		// fields still hold their text.
		if (Txtservconn.getText().equalsIgnoreCase("") || Txtservmon.getText().equalsIgnoreCase("") || Txtuiconn.getText().equalsIgnoreCase(""))
			{
			Object options[] = {getString("rbs_ok")};
			JOptionPane.showOptionDialog(setupClass.priratoFrame, getString("rbs_itass_msg_page_0"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE,
			null, options, options[0]);
			return false;
		}


		// The two connection ports are checked together and share one message; the monitor port
		// has its own message.
		if (checkForValidPort(Txtservconn.getText())==false || checkForValidPort(Txtuiconn.getText())==false)
		{
			Object options[] = {getString("rbs_ok")};
			JOptionPane.showOptionDialog(setupClass.priratoFrame, getString("rbs_connection_msg"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			return false;
		}
		if (checkForValidPort(Txtservmon.getText())==false)
		{
			Object options[] = {getString("rbs_ok")};
			JOptionPane.showOptionDialog(setupClass.priratoFrame, getString("rbs_monitor_msg"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			return false;
		}
		// The service connection and monitor ports must differ as strings. "80" and "080" count as
		// different even though they are the same number.
		if (Txtservconn.getText().equalsIgnoreCase(Txtservmon.getText()))
		{
			Object options[] = {getString("rbs_ok")};
			JOptionPane.showOptionDialog(setupClass.priratoFrame, getString("rbs_itass_msg_page_1"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			return false;
		}

		// Editable state stands in for the checkbox state here. When both services and UI are
		// active, their connection ports must be the same text, for example "5000" and "5000".
		if (Txtservconn.isEditable() && Txtuiconn.isEditable())
		{
			if (!Txtservconn.getText().equalsIgnoreCase(Txtuiconn.getText()))
			{
				Object options[] = {getString("rbs_ok")};
				JOptionPane.showOptionDialog(setupClass.priratoFrame, getString("rbs_itass_msg_page_2"), getString("rbs_alert"), JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				return false;
			}
		}

		// Reached only when every check passed. Each value is written to the shared instance and
		// echoed to standard output.
		Prirato.stationSinatra_Instance.isServicesSelected = Chk_Services.isSelected();
		System.out.println("Service Selected: " + Prirato.stationSinatra_Instance.isServicesSelected);
		Prirato.stationSinatra_Instance.servicesConnection = Txtservconn.getText();
		System.out.println("Service Connection: " + Prirato.stationSinatra_Instance.servicesConnection);
		Prirato.stationSinatra_Instance.servicesMonitor = Txtservmon.getText();
		System.out.println("Service Monitor: " + Prirato.stationSinatra_Instance.servicesMonitor);
		Prirato.stationSinatra_Instance.isUiSelected = Chk_Ui.isSelected();
		System.out.println("isUiSelected: " + Prirato.stationSinatra_Instance.isUiSelected);
		Prirato.stationSinatra_Instance.hostName = Txtuihost.getText();
		System.out.println("hostName: " + Prirato.stationSinatra_Instance.hostName);
		Prirato.stationSinatra_Instance.uiConnection = Txtuiconn.getText();
		System.out.println("uiConnection: " + Prirato.stationSinatra_Instance.uiConnection);
		// Always false on this path, because the SP-only case returned at the top.
		Prirato.stationSinatra_Instance.bInstallSPOnly = bInstallSPOnly;
		if (Prirato.stationSinatra_Instance.bInstallSPOnly == true) 
			System.out.println("AuITAConfig1:2: ITA should install SP only");
		else
			System.out.println("AuITAConfig1:2: ITA should install the entire suite.");
		return true;
	}

}
