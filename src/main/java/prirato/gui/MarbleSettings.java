/*
 * Builds a settings page on top of setupPage1 with up to three checkboxes, for console, disk and
 * volume, and firmware driver update. Each checkbox starts from the selection stored in
 * nodeMarble_Instance. The console and volume boxes are disabled when their feature is not
 * enabled, and an info button beside them then shows the stored reason text. The firmware box
 * appears only when m_iShowSVMStatus is 1. The relabelled Back button (OK) writes the checkbox
 * states back, runs the setupDCheck checks when the firmware box applies, and goes to page 5. The
 * relabelled Next button (cancel) goes to page 5 without saving.
 */
package prirato.gui;

import prirato.install.setupDCheck;
import prirato.main.setupClass;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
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

public class MarbleSettings extends setupPage1
{

	private JCheckBox checkboxConsole;
	private JCheckBox checkboxVolume;
	private JCheckBox m_JCheckBoxFWDriverUpdate;
	private JButton m_buttonConsole;
	private JButton m_buttonVolume;
	
	public MarbleSettings(setupClass setupInstance) 
	{
		super(setupInstance);
	
		JPanel Topcom  = new JPanel();
		JPanel Topsub  = new JPanel();
		GridBagLayout topgridbag;
		GridBagConstraints c;

		// Back and Next are reused as OK and cancel, and the listeners below map them to saving
		// and discarding.
		Left.setVisible(false);
		BottomCenter_Cancel.setVisible(false);
		BottomCenter_Back.setText(getString("rbs_ok"));      // change buttons
		BottomCenter_Next.setText(getString("rbs_cancel_button"));        

		// Arial bold 16 is applied only on non-Linux systems when the language is neither zh nor
		// ja; otherwise the heading keeps its inherited font.
		if (!setupInstance.isLinux() && !(setupInstance.Autrylang.equalsIgnoreCase("zh") || setupInstance.Autrylang.equalsIgnoreCase("ja"))){
		    CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
        }
		CenterTop_Welcome.setText(getString("rbs_MarbleSettings"));            

		Topcom.setLayout(new GridBagLayout());         // Container for displaying the Topsub
		topgridbag = new GridBagLayout();
        Topsub.setLayout(topgridbag);
		
		// Each initial state is read from the stored selection, so reopening the page shows the
		// choices last saved with OK.
		checkboxConsole = new JCheckBox(getString("rbs_checkboxArrayConsole"), setupInstance.nodeMarble_Instance.getMarbleConsoleSelection());
		checkboxVolume = new JCheckBox(getString("rbs_diskandvolume"), setupInstance.nodeMarble_Instance.getMarbleVMSelection());
		m_JCheckBoxFWDriverUpdate = new JCheckBox(getString("rbs_fwdriverupdate"), setupInstance.nodeMarble_Instance.getMarbleFWDSelection());
				
		// The button has empty text, so only the info1.gif icon from imgpath is shown; it is added
		// only when the console feature is disabled.
		m_buttonConsole   = new JButton(""); 

		m_buttonConsole.setForeground(Color.green);
		m_buttonConsole.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)); 
		m_buttonConsole.setIcon(new ImageIcon(imgpath+"info1.gif"));
		m_buttonConsole.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonConsole.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonConsole.setBackground(Color.white);
		m_buttonConsole.setBorder(BorderFactory.createLineBorder(Color.white,0));
						
		m_buttonVolume   = new JButton(""); 
		
		m_buttonVolume.setForeground(Color.red);
		m_buttonVolume.setBackground(Color.red);
		m_buttonVolume.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		m_buttonVolume.setIcon(new ImageIcon(imgpath+"info1.gif"));
		m_buttonVolume.setVerticalAlignment(SwingConstants.CENTER);
		m_buttonVolume.setHorizontalTextPosition(SwingConstants.CENTER);
		m_buttonVolume.setBackground(Color.white);
		m_buttonVolume.setBorder(BorderFactory.createLineBorder(Color.white,0));

		// color table
		Topsub.setForeground(Color.white);
		Topsub.setBackground(Color.white);
		Topcom.setBackground(Color.white);
		Topcom.setForeground(Color.white);
		
		checkboxConsole.setBackground(Color.white);
        checkboxConsole.setForeground(Color.black);
        checkboxVolume.setBackground(Color.white);
        checkboxVolume.setForeground(Color.black);
        m_buttonVolume.setBackground(Color.white); // make the jbuton disappear against the white background
        m_buttonVolume.setForeground(Color.white);
		m_JCheckBoxFWDriverUpdate.setBackground(Color.white);
        m_JCheckBoxFWDriverUpdate.setForeground(Color.black);

		
		// The same constraints object is reused for every component in Topsub, so gridheight 3,
		// both weights and the WEST anchor carry over to all later rows.
		c = new GridBagConstraints();
		c.weightx = 1.0;                        //request any extra horizontal space
		c.gridheight = 3;
		c.weighty = 1.0;
		c.gridwidth = GridBagConstraints.RELATIVE; //next-to-last
		c.anchor = GridBagConstraints.WEST;
		topgridbag.setConstraints(checkboxConsole, c);
		Topsub.add(checkboxConsole);

		// REMAINDER on the component after a RELATIVE checkbox closes the row. Each checkbox is
		// followed by either its info button or an empty label, which keeps every checkbox on its
		// own row.
		c.gridwidth = GridBagConstraints.REMAINDER;     //end row


		// If the feature is disabled, the checkbox is greyed out and the info button explains why.
		// If it is enabled, a blank label only fills the row end.
		if (!setupInstance.nodeMarble_Instance.isConsoleEnabled())
		{
			checkboxConsole.setEnabled(false);		
			topgridbag.setConstraints(m_buttonConsole, c);
			Topsub.add(m_buttonConsole);
		}
		else
		{
			JLabel tempConsole = new JLabel("");
			topgridbag.setConstraints(tempConsole, c);
			Topsub.add(tempConsole);
		}
		

		c.gridwidth = GridBagConstraints.RELATIVE; //next-to-last
		c.anchor = GridBagConstraints.WEST;
		topgridbag.setConstraints(checkboxVolume, c);
		Topsub.add(checkboxVolume);
		c.gridwidth = GridBagConstraints.REMAINDER;		
		if (!setupInstance.nodeMarble_Instance.isVMEnabled())
		{
			checkboxVolume.setEnabled(false);
			topgridbag.setConstraints(m_buttonVolume, c);
			Topsub.add(m_buttonVolume);
		}
		else
		{
			m_buttonVolume.setVisible(false);
			JLabel tempVolume = new JLabel("");
			topgridbag.setConstraints(tempVolume, c);
			Topsub.add(tempVolume);
		}

		// Uses the same m_iShowSVMStatus == 1 test as the save handler, so the firmware box is
		// saved exactly when it is shown.
		if(isMarbleFWDUpdateable(setupInstance))
		{
			c.gridwidth = GridBagConstraints.RELATIVE; //next-to-last
			c.anchor = GridBagConstraints.WEST;
			topgridbag.setConstraints(m_JCheckBoxFWDriverUpdate, c);
			Topsub.add(m_JCheckBoxFWDriverUpdate);				
			c.gridwidth = GridBagConstraints.REMAINDER;
		}

		GridBagAdder.add(Topcom,new JLabel("  "),1,2,4,1,100,100,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER);
		GridBagAdder.add(Topcom,Topsub,1,4,4,1,100,100,GridBagConstraints.VERTICAL,GridBagConstraints.CENTER);
		GridBagAdder.add(Topcom,new JLabel("  "),0,8,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);  // start lower
		GridBagAdder.add(Topcom,new JLabel("  "),0,9,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
		
		Center.add(Topcom,BorderLayout.CENTER);
		
		// OK saves and leaves; cancel only leaves.
		BottomCenter_Back.addActionListener(new java.awt.event.ActionListener() { 
		public void actionPerformed(ActionEvent e) { 
	            BottomCenter_Back_actionPerformed(e); 
			} 
		});
		
		BottomCenter_Next.addActionListener(new java.awt.event.ActionListener() { 
		public void actionPerformed(ActionEvent e) { 
	            BottomCenter_Finish_actionPerformed(e); 
			} 
		});
			
		checkboxConsole.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e)  
            { 
			checkboxConsole_actionPerformed(e);   
            } 
		});
        
		m_buttonConsole.addActionListener(new java.awt.event.ActionListener() { 
		public void actionPerformed(ActionEvent e) { 
	            actionButtonConsole(e); 
			} 
		} 
		); 

		m_buttonVolume.addActionListener(new java.awt.event.ActionListener() { 
		public void actionPerformed(ActionEvent e) { 
	            actionButtonVolume(e); 
			} 
		} 
		); 
        
        m_JCheckBoxFWDriverUpdate.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e)  
                { 
                m_JCheckBoxFWDriverUpdate_actionPerformed(e);   
                } 
                    
        });

	}

	/**
	 * Left empty: checkbox changes take effect only when OK is pressed, where isSelected() is
	 * read.
	 */
	void checkboxConsole_actionPerformed(ActionEvent e) {
	}

    void m_JCheckBoxFWDriverUpdate_actionPerformed(ActionEvent e) {
	}
    

    // determines whether the firmware driver section should show up on this machine
	private boolean isMarbleFWDUpdateable (setupClass Prirato)
    {
        // Returns true only when the status is exactly 1; for any other value, such as 0 or 2, the
        // firmware checkbox is not added to the page.
        boolean bMarbleFWUpdatable = false;
        if (Prirato.nodeMarble_Instance.m_iShowSVMStatus == 1)
        {
            bMarbleFWUpdatable = true;
        }
        return bMarbleFWUpdatable;
    }
	
	/**
	 * Only enabled features are written back. A disabled checkbox cannot be toggled, so skipping
	 * it leaves the stored selection untouched.
	 */
	void BottomCenter_Back_actionPerformed(ActionEvent e) 
	{
		if (Prirato.nodeMarble_Instance.isConsoleEnabled())
		{
			Prirato.nodeMarble_Instance.setMarbleConsoleSelection(checkboxConsole.isSelected());
		}
		if (Prirato.nodeMarble_Instance.isVMEnabled())
		{
			Prirato.nodeMarble_Instance.setMarbleVMSelection(checkboxVolume.isSelected());
		}
			
		// Saves the firmware choice first. When newerOMSAVersionONCD is set,
		// restoreStateOfAllObjects runs next, and the warning below is decided from
		// getMarbleFWDSelection() as it stands after that call, not from the checkbox directly.
		if (Prirato.nodeMarble_Instance.m_iShowSVMStatus == 1)
		{
			Prirato.nodeMarble_Instance.setMarbleFWDSelection(m_JCheckBoxFWDriverUpdate.isSelected());
            if (Prirato.newerOMSAVersionONCD == true) 
                Prirato.restoreStateOfAllObjects();
			
            if (Prirato.nodeMarble_Instance.getMarbleFWDSelection()==true)
				Prirato.nodeMarble_Instance.dependWarning = 0; //no warning to be shown
			else
			{
				// An unchecked box also clears the current and default selections, before the
				// checks below run.
				Prirato.nodeMarble_Instance.dependWarning = 2; //2 = needs to be updated
				Prirato.nodeMarble_Instance.setCurrentSelection(false);
				Prirato.nodeMarble_Instance.setDefaultSelection(false);
			}
										
			// Both checks run after the new selections and dependWarning are stored, so they see
			// the updated state.
			setupDCheck.verifyAll(false);
			setupDCheck.checkForOMSAUpgrade();
		}

        // Page 5 is shown whether or not anything was saved.
        Prirato.Page(5);
	}

	/**
	 * Nothing is written, so checkbox changes are dropped; the next build of this page reloads the
	 * stored selections.
	 */
	void BottomCenter_Finish_actionPerformed(ActionEvent e) 
	{
        Prirato.Page(5);
	}

	/**
	 * With an options array supplied, JOptionPane shows only that single OK button and
	 * YES_NO_OPTION does not add buttons. The return value is ignored, so the dialog is purely
	 * informational.
	 */
	void actionButtonConsole (ActionEvent e)
	{
		Object[] options = {getString("rbs_ok")};

		JOptionPane.showOptionDialog(setupClass.priratoFrame,
					     Prirato.nodeMarble_Instance.sConsoleDisabledInfo,
					     Prirato.getString("rbs_MarbleSettings"),
					     JOptionPane.YES_NO_OPTION,
					     JOptionPane.INFORMATION_MESSAGE,
					     null,
					     options,
					     options[0]);

	}

	/**
	 * Same dialog as the console one, with the message taken from sVolumeDisabledInfo.
	 */
	void actionButtonVolume (ActionEvent e)
	{
		Object[] options = {getString("rbs_ok")};

		JOptionPane.showOptionDialog(setupClass.priratoFrame,
					     Prirato.nodeMarble_Instance.sVolumeDisabledInfo,
					     Prirato.getString("rbs_MarbleSettings"),
					     JOptionPane.YES_NO_OPTION,
					     JOptionPane.INFORMATION_MESSAGE,
					     null,
					     options,
					     options[0]);

	}


}
