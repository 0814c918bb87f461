/*
 * Shows the license agreement page: an HTML file loaded into a read-only scrolling editor pane,
 * with Decline and Accept buttons added to the bottom bar in place of the hidden Next and Cancel.
 * Decline asks for confirmation and exits with status 0. Accept goes to page 4 in unattended prep
 * mode and to page 10 otherwise. Back, hidden in that mode, returns to page 0. If the license file
 * cannot be read, the failure is only printed and the pane stays empty.
 */
package prirato.gui;

import prirato.main.setupClass;
import prirato.utility.AuExit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class setupLicense extends setupPage1
{

	private JEditorPane editorPane;
	/**
	 * Created by this page and added to the shared bottom bar. Accept is kept as a field so its
	 * cursor can be changed when clicked.
	 */
	private JButton BottomCenter_Decline, BottomCenter_Accept;

	public setupLicense(setupClass setupCommon)
	{
		super(setupCommon);
		System.out.println("Inside setupLicense");
		TopCenter_Setup.setEnabled( false);
		
		TopCenter_Exit.setEnabled(false);
		TopCenter_Exit.setVisible(false);
		
		TopCenter_Exit1.setEnabled(true);
		TopCenter_Exit1.setVisible(true);
		
		// In unattended prep mode there is no way back to page 0 from here; only Accept or Decline
		// move on.
		if( setupCommon.prepUnattend)
			BottomCenter_Back.setVisible(false);
    	BottomCenter_Next.setVisible(false);          
		BottomCenter_Cancel.setVisible(false);

		BottomCenter_Decline = new JButton(getString("rbs_decline"));
		BottomCenter_Decline.setIcon(new ImageIcon( imgpath + "gbutton3.jpg"));
		BottomCenter_Decline.setVerticalAlignment(SwingConstants.CENTER);
		BottomCenter_Decline.setHorizontalTextPosition(SwingConstants.CENTER);
		BottomCenter_Decline.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		BottomCenter_Decline.setBackground(Color.white);
		BottomCenter_Decline.setBorder(BorderFactory.createLineBorder(Color.white, 0));
		
		BottomCenter_Accept = new JButton(getString("rbs_accept"));
		BottomCenter_Accept.setIcon(new ImageIcon(imgpath + "gbutton3.jpg"));
		BottomCenter_Accept.setVerticalAlignment(SwingConstants.CENTER);
		BottomCenter_Accept.setHorizontalTextPosition(SwingConstants.CENTER);
		BottomCenter_Accept.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		BottomCenter_Accept.setBackground(Color.white);
		BottomCenter_Accept.setBorder(BorderFactory.createLineBorder(Color.white, 0));
		
		BottomCenter.add( BottomCenter_Decline);
		BottomCenter.add( BottomCenter_Accept);
		
		// Arial bold 16 is applied only on non-Linux systems whose language is neither zh nor ja.
		if( !setupCommon.isLinux() && !setupCommon.Autrylang.equalsIgnoreCase("zh") && !setupCommon.Autrylang.equalsIgnoreCase("ja"))
			CenterTop_Welcome.setFont( new Font( "Arial", Font.BOLD, 16));
		
	    
		CenterTop_Welcome.setText(getString("rbs_dellsoftwareagreement"));

		CenterTop.setVisible(true);

		editorPane = new JEditorPane();
		JScrollPane editorScrollPane = new JScrollPane(editorPane);
		
		
				
		
		// Width is 580 only for English on non-Linux systems and 680 for every other case, with
		// the height fixed at 300.
		if(!setupCommon.isLinux() && setupCommon.Autrylang.equalsIgnoreCase("en"))
			editorScrollPane.setPreferredSize(new Dimension(580, 300));
		else	
			editorScrollPane.setPreferredSize(new Dimension(680, 300));
		// The vertical bar is always shown, so the pane keeps its width whether or not the text
		// scrolls.
		editorScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		editorPane.setEditable(false);
		
		
		
		Left.setVisible(false);

		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout());
		panel.setBackground(Color.white);
		panel.setForeground(Color.white);

		try
		{    
	    	
			String licenseUrl = "file:///" + setupCommon.PriratoCD + "/app/doc/" + setupCommon.Autrylang + "/license.htm";
			System.out.println("setupLicense: reading " + licenseUrl);
			URL url = new URL( licenseUrl);
			editorPane.setPage( url);
			

		}
		catch (MalformedURLException e)
		{
			System.out.println("setupLicense: MalformedURLException" + e);
		}
		catch (IOException e)
		{
			System.out.println("setupLicense: IOException" + e);
		}
		catch (Exception e)
		{
			System.out.println("setupLicense: Exception" + e);
		}
		
		panel.add(editorScrollPane, BorderLayout.CENTER);
		Center.add(panel, BorderLayout.CENTER);

		BottomCenter_Back.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BottomCenter_Back_actionPerformed(e);
			}
		});

		BottomCenter_Decline.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BottomCenter_Decline_actionPerformed(e);
			}
		});

		BottomCenter_Accept.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BottomCenter_Accept_actionPerformed(e);
			}
		});
	}

	
	
	void BottomCenter_Back_actionPerformed(ActionEvent e) {
		Prirato.Page(0);
	}

	void BottomCenter_Decline_actionPerformed(ActionEvent e) {
		// Resume is options[0] (YES_OPTION) and Decline is options[1], reported as NO_OPTION. Only
		// Decline exits; Resume or closing the dialog (-1) keeps the page.
		final Object[] options = {getString("rbs_resume"), getString("rbs_decline")};
		int result = JOptionPane.showOptionDialog( setupClass.priratoFrame,
											        getString("rbs_declinemsg"), getString("rbs_alert"),
									                JOptionPane.YES_NO_OPTION,	JOptionPane.WARNING_MESSAGE,
									                null, options, options[0]);

		if (result == JOptionPane.NO_OPTION) AuExit.exit( 0);
	}
	
	
	/**
	 * In unattended prep mode Accept skips to page 4 and leaves the cursor unchanged.
	 */
	void BottomCenter_Accept_actionPerformed(ActionEvent e) {
		if( Prirato.prepUnattend){
			Prirato.Page(4);
			return;
		}
		// The wait cursor is set on the Accept button before the switch to page 10.
		BottomCenter_Accept.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		Prirato.Page(10);
		
	}


	
}
