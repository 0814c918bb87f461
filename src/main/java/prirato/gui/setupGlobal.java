/*
 * Builds the welcome page: a splash image and a single next button, with the standard bottom
 * navigation hidden. The constructor replaces the frame's close handlers with a WindowEventHandler
 * that asks before exiting, so closing the window needs confirmation while that handler is
 * installed. The next button goes to page 1, and the hidden Back and Next buttons still get
 * handlers for pages 2 and 4.
 */
package prirato.gui;

import prirato.main.setupClass;
import prirato.utility.AuExit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class setupGlobal extends setupPage1 {

public setupGlobal(setupClass setupCommon) {

		super(setupCommon);
		
		// Both earlier listeners are removed before the new one is stored in winExit and added, so
		// only this handler reacts to closing. Removing a listener that is not registered does
		// nothing.
		setupClass.priratoFrame.removeWindowListener( setupClass.priratoFrame.winClose);
		setupClass.priratoFrame.removeWindowListener( setupClass.priratoFrame.winExit);  													        	
    	setupClass.priratoFrame.winExit = new WindowEventHandler( this);
    	setupClass.priratoFrame.addWindowListener( setupClass.priratoFrame.winExit);		

		TopCenter_Info.setEnabled(false);
		
		TopCenter_Setup.setEnabled(false);
		TopCenter_Setup.setVisible(true);
		
		TopCenter_Qig.setEnabled(true);
		TopCenter_Qig.setVisible(true);
		
		// Exit is hidden and disabled in favor of Exit1, leaving Qig and Exit1 as the only usable
		// top buttons here.
		TopCenter_Exit.setEnabled(false);
		TopCenter_Exit.setVisible(false);
		
		TopCenter_Exit1.setEnabled(true);
		TopCenter_Exit1.setVisible(true);
		
		BottomCenter_Back.setVisible(false);
		BottomCenter_Next.setVisible(false);
		BottomCenter_Cancel.setVisible(false);
		
		Left.setVisible(false);		
		

		
		if( !setupCommon.isLinux() && !setupCommon.Autrylang.equalsIgnoreCase("zh") && !setupCommon.Autrylang.equalsIgnoreCase("ja"))
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));	
			
			
		CenterTop_Welcome.setText(getString("rbs_welcome"));
		JPanel panelMain = new JPanel();
		panelMain.setLayout(new GridBagLayout());
		
		JPanel panelImage = new JPanel();
		panelImage.setLayout(new FlowLayout());
		panelImage.setBackground(Color.white);
		
		JButton image = new JButton();
		// Image paths are relative to the working directory, not to PriratoCD. A missing file
		// leaves the button without an image instead of throwing.
		image.setIcon(new ImageIcon("../../app/image/splash.jpg"));
		image.setVerticalAlignment(SwingConstants.CENTER);
		image.setBackground(Color.white);
		image.setBorder(BorderFactory.createLineBorder(Color.white, 0));
		panelImage.add(image);
		
		JPanel panelNext = new JPanel();
		panelNext.setLayout(new FlowLayout());
		panelNext.setBackground(Color.white);
		
		JButton next = new JButton(getString("rbs_next_button"));
		next.setIcon(new ImageIcon("../../app/image/gbutton3.jpg"));
		// With the content area unfilled, only the icon shows behind the centered label text.
		next.setContentAreaFilled(false);
		next.setVerticalAlignment(SwingConstants.CENTER);
		next.setHorizontalTextPosition(SwingConstants.CENTER);
		next.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		next.setBorder(BorderFactory.createLineBorder(Color.white, 0));		
		panelNext.add(next);	
		
		GridBagAdder.add(panelMain, panelImage, 1, 2, 1, 1, 100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);
		GridBagAdder.add(panelMain, panelNext, 1, 4, 1, 1, 100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);
		panelMain.setBackground(Color.white);
		panelMain.setForeground(Color.white);
		Center.add(panelMain, BorderLayout.CENTER);
		
		
		BottomCenter_Back.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BottomCenter_Back_actionPerformed(e);
			}
		});
		
		BottomCenter_Next.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BottomCenter_Next_actionPerformed(e);
			}
		});
	
		next.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mgmt_actionPerformed(e);
			}
		});

	}
	
	void TopCenter_Prev_actionPerformed(ActionEvent e) {
		Prirato.Page(2);
	}


	void BottomCenter_Back_actionPerformed(ActionEvent e) {
		Prirato.Page(2);
	}

	void BottomCenter_Next_actionPerformed(ActionEvent e) {
		Prirato.Page(4);
	}
	/**
	 * The visible next button on this page leads to page 1.
	 */
	void mgmt_actionPerformed(ActionEvent e) {
		Prirato.Page(1);
}
	public void TopCenter_Qig_actionPerformed(ActionEvent e) {
		// Opens the Quick Install Guide
		
		super.TopCenter_Qig_actionPerformed( e);	
		        
    }
	
	public void TopCenter_Info_actionPerformed(ActionEvent e) {
        // Opens the Info (About) page
		super.TopCenter_Info_actionPerformed( e);		
    }
	
	
	/**
	 * Holds its page so it can fetch localized strings for the confirmation dialog.
	 */
	static class WindowEventHandler extends WindowAdapter {
	    private final setupGlobal owner;

	    WindowEventHandler(setupGlobal owner) {
	        this.owner = owner;
	    }

	    public void windowClosing(WindowEvent e) {
	        final Object[] options = {owner.getString("Yes"), owner.getString("No")};
	        int result = JOptionPane.showOptionDialog(setupClass.priratoFrame,
	        														owner.getString("Do_you_want_to_Exit"),
	        														owner.getString("rbs_application"),
	        														JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
	                                                                 null, options, options[0]);
	        // Yes is options[0], which showOptionDialog reports as 0, equal to YES_OPTION.
	        // Choosing No, or closing the dialog (CLOSED_OPTION, -1), leaves the installer open.
	        if (result == JOptionPane.YES_OPTION) {
	    		AuExit.exit( 0);
	        }
	    }
}


}
