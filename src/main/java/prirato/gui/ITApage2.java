/*
 * Builds a wizard page that collects a language choice, two checkboxes and domain, user and
 * twice-typed password fields, and moves them to and from the shared stationSinatra_Instance
 * state. The constructor lays out nested panels in a GridBagLayout and wires listeners. It then
 * calls getValues to load saved state, and finally greys everything out when isServicesSelected is
 * false. Checking Chk_cim forces Chk_dcom on and locks it, and the text fields are enabled while
 * either box is checked. setValues writes the choices back, requiring a non-empty user name and
 * matching password entries; the back and finish handlers navigate only when it returns true.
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Besides being a setup page, acts as the ItemListener for both language radio buttons, so their
 * selection updates isLangEng at once rather than waiting for setValues.
 */
public class ITApage2 extends setupPage1 implements ItemListener
{

	private JCheckBox Chk_cim;
	private JCheckBox Chk_dcom;
	private JRadioButton Lang_eng;
	private JRadioButton Lang_def;

	private JLabel Label_lang;
	private JLabel Label_cimdcom;
	private JLabel Label_domain;
	private JLabel Label_user;
	private JLabel Label_passwd;
	private JLabel Label_repasswd;

	private DomainJTextField text_domain;
	private UserNameField text_user;
	private PasswordJTextField text_passwd;
	private PasswordJTextField text_repasswd;
	/**
	 * Grey background given to the two password fields while they are disabled; every enabling
	 * path switches them back to white and every disabling path back to this colour.
	 */
	Color bgColor = new Color(206,207,206);
	

	public ITApage2(setupClass sc)
	{
		super(sc);

		// Cancel is hidden and Finish shown on this page; the Back label set on the hidden Cancel
		// button below only shows if it is made visible again.
		BottomCenter_Cancel.setVisible(false);
		BottomCenter_Finish.setVisible(true);

		BottomCenter_Next.setText(getString("rbs_denverbottomcenter_next"));
		BottomCenter_Cancel.setText(getString("rbs_denverbottomcenter_back"));

		Left.setVisible(false);
		// The bold 16-point Arial heading is applied only off Linux and only for languages other
		// than zh and ja; otherwise the inherited font is kept.
		if (!sc.isLinux() && !sc.Autrylang.equalsIgnoreCase("zh") && !sc.Autrylang.equalsIgnoreCase("ja"))
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
		CenterTop_Welcome.setText(getString("rbs_itassistantmsg"));

		Lang_eng = new JRadioButton(getString("rbs_itapage2_eng"), false);
		Lang_def = new JRadioButton(getString("rbs_itapage2_def"), true);
		ButtonGroup Lang_grp = new ButtonGroup();

		JPanel grid       = new JPanel();
		JPanel panel_lang = new JPanel();
		JPanel panel_str  = new JPanel();
		JPanel panel_mid  = new JPanel();
		JPanel panel_lab  = new JPanel();
		JPanel cim_panel  = new JPanel();
		JPanel dcom_panel = new JPanel();
		JPanel panel_domain  = new JPanel();
		JPanel panel_user  = new JPanel();
		JPanel panel_passwd  = new JPanel();
		JPanel panel_repasswd  = new JPanel();
		JPanel centerpanetext = new JPanel();
		JPanel centerpane = new JPanel();

		grid.setLayout  (new GridBagLayout());
		panel_lang.setLayout (new GridLayout(1,0));
		panel_str.setLayout  (new GridLayout(1,0));
		panel_mid.setLayout  (new GridLayout(2,0));
		panel_lab.setLayout (new GridLayout(2, 1));
		cim_panel.setLayout(new BorderLayout());
		dcom_panel.setLayout(new BorderLayout());
		panel_domain.setLayout(new GridLayout(1, 0));
		panel_user.setLayout(new GridLayout(1, 0));
		panel_passwd.setLayout(new GridLayout(1, 0));
		panel_repasswd.setLayout(new GridLayout(1, 0));
		centerpanetext.setLayout(new GridLayout(4, 2));
		centerpane.setLayout(new FlowLayout());


		
		Chk_cim = new JCheckBox(getString("rbs_itapage2_cim"),false);
		Chk_dcom = new JCheckBox(getString("rbs_itapage2_dcom"),false);
		// Without isWinmgmt the CIM box starts disabled, but getValues can still mark it selected
		// from saved state.
		if(!sc.stationSinatra_Instance.isWinmgmt)
		Chk_cim.setEnabled(false);
		Label_lang = new JLabel(getString("rbs_itapage2_lang"));
		Label_cimdcom = new JLabel(" "+getString("rbs_itapage2_cimdcom"));
		Label_domain = new JLabel(getString("rbs_itapage2_domain"));
		Label_user = new JLabel(getString("rbs_itapage2_user"));
		Label_passwd = new JLabel(getString("rbs_itapage2_passwd"));
		Label_repasswd = new JLabel(getString("rbs_itapage2_repasswd"));

		text_domain = new DomainJTextField(20);
		text_user = new UserNameField(20);
		text_passwd = new PasswordJTextField(20);
		text_repasswd = new PasswordJTextField(20);

		// All four fields start disabled; getValues recomputes this from the saved checkbox flags
		// once the layout is built.
		text_domain.setEditable(false);	
		text_domain.setEnabled(false);
		text_user.setEditable(false);			
		text_user.setEnabled(false);
		text_passwd.setEditable(false);		
		text_passwd.setEnabled(false);
		text_passwd.setBackground(bgColor);

		text_repasswd.setEditable(false);		
		text_repasswd.setEnabled(false);
		text_repasswd.setBackground(bgColor);

		Label_domain.setForeground(Color.darkGray);
		Label_user.setForeground(Color.darkGray);
		Label_passwd.setForeground(Color.darkGray);
		Label_repasswd.setForeground(Color.darkGray);

		Chk_cim.setBackground(Color.white);
		Chk_dcom.setBackground(Color.white);
		Lang_eng.setBackground(Color.white);
		Lang_def.setBackground(Color.white);
		Label_lang.setBackground(Color.lightGray);
		Label_lang.setForeground(Color.black);
		Label_cimdcom.setBackground(Color.lightGray);
        Label_cimdcom.setForeground(Color.black);

		panel_lang.setForeground(Color.white);
		panel_lang.setBackground(Color.lightGray);
		panel_str.setForeground(Color.white);
		panel_str.setBackground(Color.white);
		panel_mid.setForeground(Color.white);
		panel_mid.setBackground(Color.white);
		panel_mid.setBorder(BorderFactory.createLineBorder(Color.black,1));
		cim_panel.setForeground(Color.white);
		cim_panel.setBackground(Color.white);
		dcom_panel.setForeground(Color.white);
		dcom_panel.setBackground(Color.white);
		panel_lab.setForeground(Color.white);
		panel_lab.setBackground(Color.white);
		panel_domain.setForeground(Color.white);
		panel_domain.setBackground(Color.white);
		panel_user.setForeground(Color.white);
		panel_user.setBackground(Color.white);
		panel_passwd.setForeground(Color.white);
		panel_passwd.setBackground(Color.white);
		panel_repasswd.setForeground(Color.white);
		panel_repasswd.setBackground(Color.white);
		centerpanetext.setForeground(Color.white);
		centerpanetext.setBackground(Color.white);
		centerpane.setForeground(Color.white);
		centerpane.setBackground(Color.white);

		Lang_grp.add(Lang_eng);
		panel_mid.add(Lang_eng);

		// The default-language button is grouped and shown only for zh, ja, de, fr and es; for any
		// other language only the English button is shown, preselected.
		if ((sc.Autrylang.equalsIgnoreCase("zh")) || sc.Autrylang.equalsIgnoreCase("ja")
                || sc.Autrylang.equalsIgnoreCase("de") || sc.Autrylang.equalsIgnoreCase("fr")
                || sc.Autrylang.equalsIgnoreCase("es"))
		{
			Lang_grp.add(Lang_def);
			panel_mid.add(Lang_def);
		}
		else
			Lang_eng.setSelected(true);

		Lang_eng.addItemListener(this);
		Lang_def.addItemListener(this);

		panel_lang.add(Label_lang);
		panel_str.add(Label_cimdcom);

	JLabel check1= new JLabel();
	// ImageIcon resolves this filename against the process working directory; a missing file
	// yields an empty icon rather than an exception.
	check1.setIcon(new ImageIcon("../../app/image/wbox.jpg"));

	JLabel check2= new JLabel();
	check2.setIcon(new ImageIcon("../../app/image/wbox.jpg"));
	cim_panel.add(check1,BorderLayout.WEST);
	cim_panel.add(Chk_cim,BorderLayout.CENTER);

	dcom_panel.add(check2,BorderLayout.WEST);
	dcom_panel.add(Chk_dcom,BorderLayout.CENTER);

	panel_lab.add(cim_panel);
	panel_lab.add(dcom_panel);

	panel_domain.add(Label_domain);
	panel_domain.add(text_domain);

	panel_user.add(Label_user);
	panel_user.add(text_user);

	panel_passwd.add(Label_passwd);
	panel_passwd.add(text_passwd);

	panel_repasswd.add(Label_repasswd);
	panel_repasswd.add(text_repasswd);

	centerpanetext.add(panel_domain);
	centerpanetext.add(panel_user);
	centerpanetext.add(panel_passwd);
	centerpanetext.add(panel_repasswd);

	centerpane.add(centerpanetext);

		GridBagAdder.add(grid, panel_str,   1, 0, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		GridBagAdder.add(grid, panel_lab,    3, 1, 5, 2, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		GridBagAdder.add(grid, centerpane,  3, 3, 5, 4, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		// The language label and radio panel are placed only for the five languages above; the
		// else branch adds blank labels with the same values 7 to 12 in their place.
		if ((sc.Autrylang.equalsIgnoreCase("zh")) || sc.Autrylang.equalsIgnoreCase("ja")
                || sc.Autrylang.equalsIgnoreCase("de") || sc.Autrylang.equalsIgnoreCase("fr")
                || sc.Autrylang.equalsIgnoreCase("es"))
		{
			GridBagAdder.add(grid, panel_lang,   1, 7, 4, 1, 100, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
			GridBagAdder.add(grid, new JLabel("  "), 0, 8, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
			GridBagAdder.add(grid, panel_mid,    3, 9, 4, 2, 100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);
			GridBagAdder.add(grid, new JLabel("  "), 0,11, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
			GridBagAdder.add(grid, new JLabel("  "), 0, 12, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		}
		else
		{
			for (int i=0;i<6;i++)
			GridBagAdder.add(grid, new JLabel("  "),0, 7+i, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
		}
		grid.setBackground(Color.white);
		grid.setForeground(Color.white);
		Center.add(grid, BorderLayout.CENTER);
		
		// Each anonymous listener just forwards to a package-private handler method further down.
		BottomCenter_Back.addActionListener
		(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						BottomCenter_Back_actionPerformed(e);
					}
				}
		);

		BottomCenter_Next.addActionListener
		(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						BottomCenter_Next_actionPerformed(e);
					}
				}
		);
		
		Chk_cim.addActionListener
		(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						Chk_cim_actionPerformed(e);
					}
				}
		);
		
		Chk_dcom.addActionListener
		(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						Chk_dcom_actionPerformed(e);
					}
				}
		);
		
		// Runs after the listeners are attached. Because setSelected does not fire ActionEvents,
		// getValues must enable or disable the text fields itself instead of relying on the
		// checkbox handlers.
		getValues();

		//if ITA is not selected, below fields has to be greyed out 
		if(!sc.stationSinatra_Instance.isServicesSelected)
		{
		   // Both boxes are cleared before the DCOM handler is called, so it takes its disabling
		   // branch; the handler never reads its event, so passing null is fine. The shared flags
		   // change only when setValues runs.
		   Chk_cim.setSelected(false);
		   Chk_dcom.setSelected(false);
		   Chk_dcom_actionPerformed(null);
		   Chk_cim.setEnabled(false);
		   Chk_dcom.setEnabled(false);
		   Label_domain.setForeground(Color.lightGray);
		   Label_user.setForeground(Color.lightGray);
		   Label_passwd.setForeground(Color.lightGray);
		   Label_repasswd.setForeground(Color.lightGray);
		}
	}
		
	/**
	 * Goes to page 4000 only if validation passes; on failure setValues has already shown an error
	 * dialog and the page stays put.
	 */
	void BottomCenter_Back_actionPerformed(ActionEvent e)
	{
		if (setValues())
			Prirato.Page(4000);
	}

	/**
	 * Stores both char arrays in the shared state, then compares them. A length difference fails
	 * at once, otherwise characters are compared one by one while the result is built, e.g. "ab"
	 * against "ac" fails at index 1. On failure it shows the error and returns null. Two empty
	 * entries return "", not null, so an empty password passes.
	 */
	String returnPassword()
	{
		Prirato.stationSinatra_Instance.Password = text_passwd.getPassword();
		Prirato.stationSinatra_Instance.Repassword = text_repasswd.getPassword();

		if (Prirato.stationSinatra_Instance.Password.length != Prirato.stationSinatra_Instance.Repassword.length)
		{
			passwordError();
			return null;
		}

		long length = Prirato.stationSinatra_Instance.Password.length;

		StringBuffer password = new StringBuffer("");

		for (int i=0; i<length; i++)
		{
			if (Prirato.stationSinatra_Instance.Password[i] != Prirato.stationSinatra_Instance.Repassword[i])
			{
				passwordError();
				return null;
			}
			password.append(Prirato.stationSinatra_Instance.Password[i]);
		}

		return password.toString();
	}

	/**
	 * Same validation gate as Back, but advances to page 6.
	 */
	void FinishButton_actionPerformed(ActionEvent e)
	{
		if (setValues())
			Prirato.Page(6);
	}

	void BottomCenter_Next_actionPerformed(ActionEvent e)
	{		
	
	       Prirato.Page(6);
	}

	/**
	 * CIM implies DCOM: checking it forces DCOM on, locks it and enables the fields. Unchecking
	 * clears and unlocks DCOM and disables the fields, so leaving CIM off always leaves DCOM off
	 * too.
	 */
	void Chk_cim_actionPerformed(ActionEvent e)
	{
		if (Chk_cim.isSelected())
		{
			Chk_dcom.setSelected(true);
			Chk_dcom.setEnabled(false);
			text_domain.setEditable(true);		
			text_domain.setEnabled(true);
			text_user.setEditable(true);			
			text_user.setEnabled(true);
			text_passwd.setEditable(true);		
			text_passwd.setEnabled(true);
		    text_repasswd.setEditable(true);			
        	text_repasswd.setEnabled(true);
			text_passwd.setBackground(Color.white);
			text_repasswd.setBackground(Color.white);				
		}else
		{
			Chk_dcom.setSelected(false);
			Chk_dcom.setEnabled(true);
			text_domain.setEditable(false);	
			text_domain.setEnabled(false);
			text_user.setEditable(false);			
			text_user.setEnabled(false);
			text_passwd.setEditable(false);		
			text_passwd.setEnabled(false);
			text_repasswd.setEditable(false);	
			text_repasswd.setEnabled(false);
			text_passwd.setBackground(bgColor);
			text_repasswd.setBackground(bgColor);			
		}
	}

	/**
	 * Enables the four fields exactly when DCOM is checked and never touches the CIM box. While
	 * CIM is checked the DCOM box is disabled, so this runs only with CIM off or from the
	 * constructor's direct call.
	 */
	void Chk_dcom_actionPerformed(ActionEvent e)
	{
		if (Chk_dcom.isSelected())
		{
			text_domain.setEditable(true);		
			text_domain.setEnabled(true);
			text_user.setEditable(true);			
			text_user.setEnabled(true);
			text_passwd.setEditable(true);		
			text_passwd.setEnabled(true);
			text_repasswd.setEditable(true);			
        	text_repasswd.setEnabled(true);
			text_passwd.setBackground(Color.white);
			text_repasswd.setBackground(Color.white);				
		}else
		{
			text_domain.setEditable(false);	
			text_domain.setEnabled(false);
			text_user.setEditable(false);			
			text_user.setEnabled(false);
			text_passwd.setEditable(false);		
			text_passwd.setEnabled(false);
			text_repasswd.setEditable(false);	
			text_repasswd.setEnabled(false);
			text_passwd.setBackground(bgColor);
			text_repasswd.setBackground(bgColor);			
		}
	}

	/**
	 * Loads language, domain, user and both flags from the shared state; the password fields are
	 * not refilled. The fields are usable when either flag is set, and DCOM is locked when CIM is
	 * selected, matching the rule in Chk_cim_actionPerformed.
	 */
	void getValues()
	{
		Lang_eng.setSelected(Prirato.stationSinatra_Instance.isLangEng);
		text_domain.setText(Prirato.stationSinatra_Instance.domain);
		text_user.setText(Prirato.stationSinatra_Instance.user);
		Chk_cim.setSelected(Prirato.stationSinatra_Instance.isCimSelected);
		Chk_dcom.setSelected(Prirato.stationSinatra_Instance.isDcomSelected);

		boolean textable =  (Prirato.stationSinatra_Instance.isDcomSelected || Prirato.stationSinatra_Instance.isCimSelected );
		text_domain.setEditable(textable);			
		text_domain.setEnabled(textable);
		text_user.setEditable(textable);			
		text_user.setEnabled(textable);
		text_passwd.setEditable(textable);		
		text_passwd.setEnabled(textable);
		text_repasswd.setEditable(textable);			
		text_repasswd.setEnabled(textable);

		if (textable) 
		{
			text_passwd.setBackground(Color.white);
			text_repasswd.setBackground(Color.white);
		} else 
		{
			text_passwd.setBackground(bgColor);
			text_repasswd.setBackground(bgColor);
		}

		if(Chk_cim.isSelected())
		Chk_dcom.setEnabled(false);
	}

	/**
	 * The language and both checkbox flags are written before any check, so they are stored even
	 * when validation then fails. Domain, user and password are only touched when a box is
	 * checked, and the domain may be empty. A blank user name shows a dialog and returns false. A
	 * password mismatch resets Strpassword to "" and returns false. With neither box checked, the
	 * stored domain, user and password are left as they were.
	 */
	boolean setValues()
	{
		Prirato.stationSinatra_Instance.isLangEng = Lang_eng.isSelected();
		Prirato.stationSinatra_Instance.isDcomSelected = Chk_dcom.isSelected();
		System.out.println("Dcom : "+Prirato.stationSinatra_Instance.isDcomSelected );
		Prirato.stationSinatra_Instance.isCimSelected = Chk_cim.isSelected();
		System.out.println("Cim : "+Prirato.stationSinatra_Instance.isCimSelected);
		
		if(Chk_dcom.isSelected() || Chk_cim.isSelected())
		{
		    Prirato.stationSinatra_Instance.domain = text_domain.getText();
		   System.out.println("domain : "+Prirato.stationSinatra_Instance.domain);
		    if (text_user.getText().length() <= 0)
		    {
			    JOptionPane.showMessageDialog(setupClass.priratoFrame, getString("rbs_itass_msg_page_3"), getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
				return false;
		    }

		    Prirato.stationSinatra_Instance.user = text_user.getText();
		    System.out.println("ITA user name: "+Prirato.stationSinatra_Instance.user);
		    String currPassword = returnPassword();
		    if (currPassword == null)
		    {
			    Prirato.stationSinatra_Instance.Strpassword = "";
			    return false;
		    }
		    else
		    {
			    Prirato.stationSinatra_Instance.Strpassword = currPassword;
		    }
		}
		return true;
	}
	/**
	 * Clears both password fields so the user must type the pair again after the mismatch dialog.
	 */
	void passwordError()
	{
		JOptionPane.showMessageDialog(setupClass.priratoFrame, getString("rbs_instrumentationmsg"), getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
		text_passwd.setText("");
		text_repasswd.setText("");
	}

	/**
	 * Copies the checkbox flags, domain and user into the shared state without validation and
	 * without reading the password fields.
	 */
	void saveValues()
	{
		Prirato.stationSinatra_Instance.isCimSelected = Chk_cim.isSelected();
		Prirato.stationSinatra_Instance.isDcomSelected = Chk_dcom.isSelected();
		Prirato.stationSinatra_Instance.domain = text_domain.getText();
		Prirato.stationSinatra_Instance.user = text_user.getText();
	}

	/**
	 * Only SELECTED events act; the deselection that the button group fires for the other button
	 * is ignored. isLangEng becomes true when the newly selected button's label is compared equal
	 * to Lang_eng's, otherwise false.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		JRadioButton rb = (JRadioButton)e.getItem();
		if(e.getStateChange() == ItemEvent.SELECTED)
		{

			if (rb.getText() == Lang_eng.getText())
				Prirato.stationSinatra_Instance.isLangEng = true;
			else
				Prirato.stationSinatra_Instance.isLangEng = false;

		}
	}
}
