/*
 * Builds an installer page that collects an account password twice and a set of install options as
 * checkboxes. Their starting state comes from shared static flags and from the setup object's
 * nodes. The constructor creates the checkboxes and then calls setValues to copy the stored
 * choices into them before the rest of the layout is built. The Back handler checks the two
 * password fields, and only when they pass does it call getValues to store the checkbox states,
 * set the password and switch to page 5. The Next handler switches to page 5 without either step.
 * The installWebServer box drives the enabled and selected state of WebServer and icon, both on
 * load and on each click.
 */
package prirato.gui;

import prirato.applications.setup_DataEngine_Node;
import prirato.applications.setup_Disney_Node;
import prirato.main.setupClass;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class omsa extends setupPage1
{
	private JRadioButton DefaultButton;
	private JRadioButton LocalButton;
	private JRadioButton toButton;
	private JCheckBox SNMP;
	private JCheckBox installWebServer;
	private JCheckBox WebServer;
	private JCheckBox icon;
	private JCheckBox CIM;
	/**
	 * Back accepts these two fields only when they match and are at most 15 characters long; any
	 * failed check clears both.
	 */
	private JPasswordField PasswordField;
	private JPasswordField RepasswordField;
	/**
	 * Shows the user name read from the setup object and is made read-only with a grey background,
	 * so only the password fields take input.
	 */
	private JTextField UserTextField;

	public omsa(setupClass setupCommon)
	{
		super(setupCommon);
		
		TopCenter_Setup.setEnabled( false);
		
		BottomCenter_Cancel.setVisible(false);
		Left.setVisible(false);
		
		
		
		// Arial bold 16 is applied only on non-Linux systems whose language is neither zh nor ja;
		// in every other case the heading keeps its inherited font.
		if(!setupCommon.isLinux() && !setupCommon.Autrylang.equalsIgnoreCase("zh") && !setupCommon.Autrylang.equalsIgnoreCase("ja"))
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
			
			
		CenterTop_Welcome.setText(getString("rbs_instrumentationinstru"));
		BottomCenter_Next.setText(getString("rbs_instrumentationbottomcenter_next"));
		BottomCenter_Back.setText(getString("rbs_instrumentationbottomcenter_back"));
		
		
		JPanel panelMain = new JPanel();
		JPanel panelInstallWebServer = new JPanel();
		JPanel panelWebServer = new JPanel();
		JPanel panelIcon = new JPanel();
		JPanel panelSnmp = new JPanel();
		JPanel panelCim = new JPanel();
		JPanel panelAccount = new JPanel();
		JPanel panelFields = new JPanel();
		JPanel panelContent = new JPanel();
		JPanel panelUserId = new JPanel();
		JPanel panelOptions = new JPanel();



		panelMain.setLayout(new GridBagLayout());
		
		panelInstallWebServer.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));		
		panelWebServer.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));	
		panelIcon.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));	
		panelSnmp.setLayout( new FlowLayout(FlowLayout.LEFT, 0, 0));
		panelCim.setLayout( new FlowLayout(FlowLayout.LEFT, 0, 0));
		panelAccount.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		// The column count is 0, so the six label and field panels added below fill three rows of
		// two: user, password and repeated password.
		panelFields.setLayout( new GridLayout(3, 0));
		panelContent.setLayout(new BoxLayout(panelContent, BoxLayout.Y_AXIS));
		panelUserId.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
		// Five rows for CIM, SNMP, install web server, web server and desktop icon. On Linux the
		// icon panel is not added and the CIM panel is added empty, so only four panels fill it
		// and the first row is blank.
		panelOptions.setLayout(new GridLayout(5, 0));
		
		
		JComponent labelInstru = new JLabel(getString("rbs_instrumentationinstru"));


		JPanel panelUserTag = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		panelUserTag.setForeground(Color.white);
		panelUserTag.setBackground(Color.white);
		panelUserTag.add(new JLabel(getString("rbs_instrumentationuser")));


		JPanel panelPasswordTag	= new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		panelPasswordTag.setForeground(Color.white);
		panelPasswordTag.setBackground(Color.white);
		panelPasswordTag.add(new JLabel(getString("rbs_instrumentationpassword")));

		JPanel panelRepasswordTag	= new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		panelRepasswordTag.setForeground(Color.white);
		panelRepasswordTag.setBackground(Color.white);
		panelRepasswordTag.add(new JLabel(getString("rbs_instrumentationrepassword")));
		
		// These initial checked states are placeholders, because setValues below overwrites all
		// five boxes from the stored values.
		SNMP = new JCheckBox(getString("rbs_instrumentationsnmp"), true);
		CIM = new JCheckBox(getString("rbs_instrumentationcim"), true);
		installWebServer = new JCheckBox( getString("rbs_omainstallwebserver"), false);
		WebServer = new JCheckBox(getString("rbs_omawebserver"), true);
		icon = new JCheckBox(getString("rbs_omaicon"), true);
		// In unattended prep mode WebServer starts disabled; a later click on installWebServer is
		// the only thing in this class that re-enables it.
		if(setupCommon.prepUnattend) 
			WebServer.setEnabled(false);		
		// Must run after the five checkboxes exist, since setValues dereferences each of them.
		setValues();
		JTextArea textAccount = new JTextArea(getString("rbs_instrumentationaccount"), 1, 1);
		JTextArea textUserId = new JTextArea(getString("rbs_instrumentationuserid"));
		UserTextField	= new JTextField(10);
		UserTextField.setText(setupCommon.nodeDisney_Instance.getUsername());
		JPanel UserTestFieldPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		UserTestFieldPanel.setForeground(Color.white);
		UserTestFieldPanel.setBackground(Color.white);
		UserTestFieldPanel.add(UserTextField);

		PasswordField = new JPasswordField(10);
		JPanel PasswordFielPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		PasswordFielPanel.setForeground(Color.white);
		PasswordFielPanel.setBackground(Color.white);
		PasswordFielPanel.add(PasswordField);

		RepasswordField	= new JPasswordField(10);
		JPanel RepasswordFielPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		RepasswordFielPanel.setForeground(Color.white);
		RepasswordFielPanel.setBackground(Color.white);
		RepasswordFielPanel.add(RepasswordField);

		labelInstru.setForeground(Color.blue);
		labelInstru.setBackground(Color.black);
		textAccount.setEditable(false);
		textAccount.setForeground(Color.black);
		textUserId.setEditable(false);
		textUserId.setForeground(Color.black);

		panelAccount.setBackground(Color.white);
		panelAccount.setForeground(Color.white);
		panelAccount.add(textAccount);

		panelFields.setBackground(Color.white);
		PasswordField.setEditable(true);
		PasswordField.setBackground(Color.white);
		RepasswordField.setEditable(true);
		RepasswordField.setBackground(Color.white);
		UserTextField.setEditable(false);
		UserTextField.setBackground(Color.lightGray);
		panelUserId.setBackground(Color.white);
		panelUserId.setForeground(Color.white);
		panelContent.setBackground(Color.white);
		panelContent.setForeground(Color.white);
		
		panelInstallWebServer.setBackground(Color.white);
		panelInstallWebServer.setForeground(Color.white);	
		panelWebServer.setBackground(Color.white);
		panelWebServer.setForeground(Color.white);		
		panelIcon.setBackground(Color.white);
		panelIcon.setForeground(Color.white);		
		installWebServer.setBackground(Color.white);	
		WebServer.setBackground(Color.white);		
		icon.setBackground(Color.white);		
		panelOptions.setBackground(Color.white);
		panelOptions.setForeground(Color.white);
		panelSnmp.setBackground(Color.white);
		panelSnmp.setForeground(Color.white);
		panelCim.setBackground(Color.white);
		panelCim.setForeground(Color.white);
		SNMP.setBackground(Color.white);
		CIM.setBackground(Color.white);
		
		panelMain.setBackground(Color.white);
		panelMain.setForeground(Color.white);

		// Place Fields In Panel
		panelFields.add(panelUserTag);
		panelFields.add(UserTestFieldPanel);	
		panelFields.add(panelPasswordTag);				
		panelFields.add(PasswordFielPanel);				
		panelFields.add(panelRepasswordTag);
		panelFields.add(RepasswordFielPanel);
		panelUserId.add(textUserId);		
		
		// The account fields and the user note appear only when m_bIsInstalled is false. Otherwise
		// the page holds just the options, but Back still validates the hidden password fields,
		// and empty fields pass.
		if(!setupCommon.nodeDisney_Instance.m_bIsInstalled )
		{
			panelContent.add(panelFields);
			panelContent.add(panelUserId); 
			panelContent.add(Box.createRigidArea(new Dimension(0, 30)));
		}
		// The CIM checkbox is placed only on non-Linux systems, although its panel is still added
		// to the options grid.
		if(!setupCommon.isLinux())
		 panelCim.add(CIM);	
		panelSnmp.add(SNMP);
		panelInstallWebServer.add(installWebServer);
		panelWebServer.add( WebServer);
		panelIcon.add(icon);
		
		 
		 
		 // Sequence of Checkboxes
		 panelOptions.add(panelCim);
		 panelOptions.add(panelSnmp);
		 panelOptions.add(panelInstallWebServer);
		 panelOptions.add(panelWebServer);			
		 if(!setupCommon.isLinux())
			 panelOptions.add(panelIcon);				
		
		 panelContent.add(panelOptions);	
		
		 GridBagAdder.add(panelMain, panelContent, 1, 8, 4, 2, 100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.NORTH);
		 Center.add(panelMain, BorderLayout.CENTER);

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
	
		
		installWebServer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				installWebServer_actionPerformed(e);
			}
		});
	} 

	/**
	 * Example: "abc" and "abd" have equal lengths but differ, so the mismatch message shows and
	 * both fields are cleared. Two empty fields pass, so the options are saved and no password is
	 * set. A 16-character entry is rejected as too long before any match is checked.
	 */
	void BottomCenter_Back_actionPerformed(ActionEvent e) {

		String password = new String(PasswordField.getPassword());
		String repassword = new String(RepasswordField.getPassword());


		if (password.length() > 15) passwordError("rbs_sapwtoolong");
		else if (password.length() == repassword.length() &&
				password.equals(repassword)) {

			getValues();

			if (password.length() > 0)
				Prirato.nodeDisney_Instance.setSNMPPassword(password);
			Prirato.Page(5);
		}
		else passwordError("rbs_instrumentationmsg");
	}



	/**
	 * Moves straight to page 5 and reads neither the checkboxes nor the password fields.
	 */
	void BottomCenter_Finish_actionPerformed(ActionEvent e) {

		Prirato.Page(5);

	}
	
	
	/**
	 * Each click makes WebServer and icon follow installWebServer, setting both their checked and
	 * enabled state. Turning it back on re-checks both, even if the user had cleared them.
	 */
	void installWebServer_actionPerformed(ActionEvent e) {

		if( installWebServer.isSelected()){
			WebServer.setSelected( true);
			WebServer.setEnabled( true);		
			icon.setSelected( true);
			icon.setEnabled( true);		
		}
		else{
			WebServer.setSelected( false);
			WebServer.setEnabled( false);		
			icon.setSelected( false);
			icon.setEnabled( false);		
		}

	}

	/**
	 * Reads CIM and SNMP from static flags and the other three boxes from nodeOMA_Instance. If
	 * installWebServer is off, the two dependent boxes are then forced off and disabled. Example:
	 * stored installWebServer false and desktopicon true shows icon unchecked and disabled, and a
	 * later getValues stores desktopicon false.
	 */
	void setValues() {

		
		CIM.setSelected( setup_Disney_Node.dis_CIM);
		SNMP.setSelected( setup_DataEngine_Node.dis_SNMP);
		installWebServer.setSelected( Prirato.nodeOMA_Instance.installWebServer);
		WebServer.setSelected( Prirato.nodeOMA_Instance.IWS_Node.WebServerUponReboot);
		icon.setSelected( Prirato.nodeOMA_Instance.desktopicon);	
		
		if( !installWebServer.isSelected()){
			WebServer.setSelected( false);
			WebServer.setEnabled( false);		
			icon.setSelected( false);
			icon.setEnabled( false);					
		}
	}


	/**
	 * Writes each box's state back into the same static flags and node fields that setValues read,
	 * so other code sees the page's choices from this point on.
	 */
	void getValues() {

		Prirato.nodeOMA_Instance.IWS_Node.WebServerUponReboot = WebServer.isSelected();
		
		
		
		setup_Disney_Node.dis_CIM = CIM.isSelected();
		setup_DataEngine_Node.dis_SNMP = SNMP.isSelected();
		
		Prirato.nodeOMA_Instance.desktopicon = icon.isSelected();
		Prirato.nodeOMA_Instance.installWebServer = installWebServer.isSelected();
	}

	/**
	 * Shows a modal error whose only button is the OK label from options, so the YES_NO_OPTION
	 * type has no effect on the buttons. After the dialog closes, both fields are cleared so the
	 * user must enter both again.
	 */
	void passwordError(String type) {

		final Object[] options = {getString("rbs_ok")};
		JOptionPane.showOptionDialog( setupClass.priratoFrame,
				getString(type), getString("rbs_alert"), JOptionPane.YES_NO_OPTION,
				JOptionPane.ERROR_MESSAGE, null, options, options[0]);

		PasswordField.setText("");
		RepasswordField.setText("");

	}


}
