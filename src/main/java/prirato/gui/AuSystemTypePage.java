/*
 * Builds the wizard page that offers node, station and uninstall choices as large image buttons on
 * a white GridBag grid, replacing the inherited navigation controls. Each button's label switches
 * between install and upgrade according to what is already installed. Whether a button is placed
 * at all depends on the server, rtdnode, rtdstation, terminal-server and platform flags. The node
 * and station handlers record install type 1 or 2 and call Prirato.Page( 2 ), and the uninstall
 * handler calls Prirato.Page( 9000 ); in PriratoFrame's table these map to AuInstallTypePage and
 * uninstall.AuUninstallPage.
 */
package prirato.gui;

import prirato.main.setupClass;
import prirato.utility.AuExit;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Asks for system types to install
 *
 */

public class AuSystemTypePage extends setupPage1
{
	//user interface components
	private JButton m_buttonNode;
	private JButton m_buttonStation;
	private JButton m_buttonUninstall;

    public AuSystemTypePage( setupClass Prirato )
    {
        super( Prirato );
        // Page 3 is the number PriratoFrame maps to this class.
        Prirato.setCurrentPage ( 3 );
        // Reset to 0 every time this page is constructed.
        Prirato.uninstallon = 0;

		// The page advances through its own buttons, so the inherited setup, back, next and cancel
		// controls and the left panel are disabled or hidden.
		TopCenter_Setup.setEnabled( false );
	    BottomCenter_Back.setVisible( false );
	    BottomCenter_Next.setVisible( false );
	    BottomCenter_Cancel.setVisible( false );
	    Left.setVisible( false );

		//if the locale is japanese or chinese we don't want to set up an English font.
		if ( !Prirato.isLinux() && !Prirato.Autrylang.equalsIgnoreCase( "zh" ) && !Prirato.Autrylang.equalsIgnoreCase( "ja" ) )
	    	CenterTop_Welcome.setFont( new Font( "Arial",Font.BOLD, 16 ) );

		// The rbs_systemtype heading is used only on a non-Linux, non-terminal-server machine
		// where AutryisServer is set and neither rtdnode nor rtdstation is; every other case gets
		// rbs_setuptype.
		if ( !Prirato.isLinux() && !Prirato.isTerminalServer() && ( Prirato.AutryisServer && !Prirato.rtdnode && !Prirato.rtdstation ) )
	        CenterTop_Welcome.setText( getString( "rbs_systemtype" ) );
		else
	        CenterTop_Welcome.setText( getString( "rbs_setuptype" ) );

		JPanel contentPane = new JPanel();
        contentPane.setLayout( new GridBagLayout() );
		// Blank labels spanning five columns in rows 0 and 4 take weight 100 each, padding above
		// and below so the button rows 1 to 3 stay centred vertically.
		GridBagAdder.add(contentPane, new JLabel( "  " ) , 0, 0, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER );
		GridBagAdder.add(contentPane, new JLabel( "  " ) , 0, 4, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER );

		//Install Node Button
		JPanel jPanel1 = new JPanel();
		jPanel1.setLayout( new FlowLayout() );
		jPanel1.setBackground( Color.white );
		contentPane.setBackground( Color.white );
        contentPane.setForeground( Color.white );

		// An AM-only node install still counts as a fresh install, so the button reads install
		// rather than upgrade.
		if ( Prirato.isNodeInstalled() && !Prirato.isOnlyAMNodeInstalled() )
        {
			m_buttonNode = new JButton( getString( "rbs_upgradeNode" ) );
        }
        else
        {
			m_buttonNode = new JButton( getString( "rbs_installNode" ) );
        }

        m_buttonNode.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
        m_buttonNode.setIcon( new ImageIcon( imgpath + "bigbutton.jpg" ) );
        m_buttonNode.setPressedIcon( new ImageIcon( imgpath + "bigbuttonp.jpg" ) );
		m_buttonNode.setVerticalAlignment( SwingConstants.CENTER );
		// Centring the text horizontally draws the label over the bigbutton image instead of
		// beside it.
		m_buttonNode.setHorizontalTextPosition( SwingConstants.CENTER );
		m_buttonNode.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
		m_buttonNode.setBackground( Color.white );
		// A zero-width white border removes the default button frame, so only the image shows.
		m_buttonNode.setBorder( BorderFactory.createLineBorder( Color.white, 0 ) );
        jPanel1.add( m_buttonNode );
		// The node button sits in row 1 only on a server that is not rtdstation and not Windows
		// 9x; otherwise it is built and gets a listener but is never shown.
		if ( Prirato.AutryisServer && !Prirato.rtdstation )
		{
			if(!Prirato.isWindows9x())
			{
				GridBagAdder.add(contentPane, jPanel1, 1, 1, 1, 1, 100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER );
			}
		}

		// For example, a machine with the node installed and no station gets the station button in
		// row 2 and uninstall in row 3, while a fresh machine has no uninstall button and gets the
		// station button in row 3.
		int stationRow = 2;
		// If no node or console is installed, the station button takes the uninstall button's row
		if ( !Prirato.isNodeInstalled() &&
		        !Prirato.isStationInstalled() )
			stationRow = 3;

		//Install Station Button
		JPanel jPanel2 = new JPanel();
		jPanel2.setLayout( new FlowLayout() );
		jPanel2.setBackground( Color.white );
		if ( Prirato.isStationInstalled() && !Prirato.isOnlyAMConsoleInstalled() )
        {
			m_buttonStation = new JButton( getString( "rbs_upgradeStation" ) );
        }
        else
        {
			m_buttonStation = new JButton( getString( "rbs_installStation" ) );
        }
        m_buttonStation.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
        m_buttonStation.setIcon( new ImageIcon( imgpath + "bigbutton.jpg" ) );
        m_buttonStation.setPressedIcon( new ImageIcon( imgpath + "bigbuttonp.jpg" ) );
		m_buttonStation.setVerticalAlignment( SwingConstants.CENTER );
		m_buttonStation.setHorizontalTextPosition( SwingConstants.CENTER );
		m_buttonStation.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
		m_buttonStation.setBackground( Color.white );
		m_buttonStation.setBorder( BorderFactory.createLineBorder( Color.white, 0 ) );
        jPanel2.add( m_buttonStation );

		// The station button is left off the grid when rtdnode is set or on a terminal server.
		if ( !Prirato.rtdnode && !Prirato.isTerminalServer() )
			GridBagAdder.add(contentPane, jPanel2, 1, stationRow, 1, 1, 100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER );

		//Uninstall Button
		JPanel jPanel3 = new JPanel();
        jPanel3.setLayout( new FlowLayout() );
        jPanel3.setBackground( Color.white );
    	m_buttonUninstall = new JButton( getString( "rbs_uninbtn" ) );
        m_buttonUninstall.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
        m_buttonUninstall.setIcon( new ImageIcon( imgpath + "bigbutton.jpg" ) );
        m_buttonUninstall.setPressedIcon( new ImageIcon( imgpath + "bigbuttonp.jpg" ) );
		m_buttonUninstall.setVerticalAlignment( SwingConstants.CENTER );
		m_buttonUninstall.setHorizontalTextPosition( SwingConstants.CENTER );
		m_buttonUninstall.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
		m_buttonUninstall.setBackground( Color.white );
		m_buttonUninstall.setBorder( BorderFactory.createLineBorder( Color.white, 0 ) );
        jPanel3.add( m_buttonUninstall );
    	// Uninstall needs a node or station installed, and not ITA alone. When it is absent, stationRow
    	// is 3, so the station button never shares row 3 with it.
    	if ( Prirato.isNodeInstalled() || Prirato.isStationInstalled() )
		{
			if (!Prirato.isOnlyITAInstalled())
			{
				// Uninstall always takes row 3, under the station button in row 2.
				GridBagAdder.add(contentPane, jPanel3, 1, 3, 1, 1, 100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER );
			}
		}

        Center.add( contentPane, java.awt.BorderLayout.CENTER );

        // All three listeners are attached even to buttons that were never placed in contentPane.
        m_buttonNode.addActionListener( new java.awt.event.ActionListener() {
            public void actionPerformed( ActionEvent e )
            {
                actionButtonNode( e );
            }
        } );

        m_buttonStation.addActionListener( new java.awt.event.ActionListener() {
            public void actionPerformed( ActionEvent e )
            {
                actionButtonStation( e );
            }
        } );

        m_buttonUninstall.addActionListener( new java.awt.event.ActionListener() {
            public void actionPerformed( ActionEvent e )
            {
                actionButtonUninstall( e );
            }
        } );

    }

	/*
	*	Action to perform if install node button is pressed
	*/
    void actionButtonNode( ActionEvent e )
    {
        // When CheckUpgradeFromOldPrirato returns true, this handler does nothing further.
        if ( !Prirato.CheckUpgradeFromOldPrirato( 1 ) )
        {
			//If SNMP is not installed, warn the user and let them exit.
			if ( !Prirato.isLinux() &&
					!Prirato.SNMPinstalled &&
					!Prirato.rtdnode )
			{
				String options[] =
				{
					getString( "rbs_resume" ), getString( "rbs_exit" )
				};
				// showOptionDialog returns the index of the chosen option: 0 for resume, 1 for
				// exit, or -1 if the dialog is closed, which carries on like resume.
				int choice = JOptionPane.showOptionDialog( setupClass.priratoFrame, getString( "rbs_snmp_notinstalled" ), getString( "rbs_alert" ),
				                                      JOptionPane.YES_NO_OPTION , JOptionPane.QUESTION_MESSAGE , null,
				                                      options, options[0] );
				if ( choice == 1 )
					AuExit.exit( 0 );
			}

            // Install type 1 marks a node install here; the station handler uses 2.
            Prirato.setCurrentInstallType( 1 );
			Prirato.Page( 2 );
        }
    }

	/*
	*	Action to perform if install station button is pressed
	*/
    void actionButtonStation( ActionEvent e )
    {
        // The argument 2 matches the station install type set below; the node handler passes 1.
        if ( !Prirato.CheckUpgradeFromOldPrirato( 2 ) )
        {
            Prirato.setCurrentInstallType( 2 );
			Prirato.Page( 2 );
        }
    }
	/*
	*	Action to perform if uninstall button is pressed
	*/
    void actionButtonUninstall( ActionEvent e )
	{
		Prirato.uninstallingFromAddRemove = false;
		// 9000 is the number PriratoFrame maps to uninstall.AuUninstallPage.
		Prirato.Page( 9000 );
    }

    /**
     * This override only delegates to setupPage1; so does the Info handler below.
     */
    public void TopCenter_Qig_actionPerformed( ActionEvent e )
    {
        super.TopCenter_Qig_actionPerformed( e );
    }

    public void TopCenter_Info_actionPerformed( ActionEvent e )
    {
        super.TopCenter_Info_actionPerformed( e );
    }

}
