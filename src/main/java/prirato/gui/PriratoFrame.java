package prirato.gui;

import prirato.main.setupClass;
import prirato.utility.AuExit;
import prirato.utility.AuUtility;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Main window. Pages are panels built by number and swapped into m_JPanel one at a time.
 */
public class PriratoFrame extends JFrame
{
	//string reference to package
	private static final String PACKAGENAME = "prirato.";

	public  JPanel m_JPanel = new JPanel();

	public setupClass Prirato;

	public WindowListener winClose;
	public WindowListener winExit;

	//Hashmap mapping each page number to the class name of its gui page
	private HashMap hmPage = new HashMap();

	public PriratoFrame(setupClass Prirato)
	{
		this.Prirato = Prirato;

	   	// create map that contains Page # and the class name of the appropriate page
	   	hmPage.put( Integer.toString( 0 ),         PACKAGENAME + "gui.setupGlobal" );
	   	hmPage.put( Integer.toString( 10 ),        PACKAGENAME + "install.setupDCheck" );
	   	hmPage.put( Integer.toString( 1 ),         PACKAGENAME + "gui.setupLicense" );
	   	hmPage.put( Integer.toString( 2 ),         PACKAGENAME + "gui.AuInstallTypePage" );
	   	hmPage.put( Integer.toString( 3 ),         PACKAGENAME + "gui.AuSystemTypePage" );
	   	hmPage.put( Integer.toString( 4 ),         PACKAGENAME + "gui.AuDestinationPage" );
        hmPage.put( Integer.toString( 5 ),         PACKAGENAME + "gui.AuNodePage" );
	   	hmPage.put( Integer.toString( 6 ),         PACKAGENAME + "gui.setupMgmtst" );
	   	hmPage.put( Integer.toString( 50 ),        PACKAGENAME + "install.AuSummaryPage" );
	   	hmPage.put( Integer.toString( 100 ),       PACKAGENAME + "gui.Info" );
	   	hmPage.put( Integer.toString( 200 ),       PACKAGENAME + "gui.qig" );
	   	hmPage.put( Integer.toString( 300 ),       PACKAGENAME + "gui.AuIHVNodePage" );
	   	hmPage.put( Integer.toString( 400 ),       PACKAGENAME + "gui.AuIHVStationPage" );
		hmPage.put( Integer.toString( 2000 ),      PACKAGENAME + "utility.setupReboot" );

		hmPage.put( Integer.toString( 4000 ),      PACKAGENAME + "gui.AuITAConfig1" );
		hmPage.put( Integer.toString( 4500 ),      PACKAGENAME + "gui.AuNetstartMSConfig" );
		hmPage.put( Integer.toString( 4600 ),      PACKAGENAME + "gui.AuNetstartMNConfig" );
		hmPage.put( Integer.toString( 500 ),       PACKAGENAME + "gui.ITApage2" );
		hmPage.put( Integer.toString( 5000 ),      PACKAGENAME + "gui.omsa" );
		hmPage.put( Integer.toString( 5500 ),      PACKAGENAME + "gui.MarbleSettings" );

    	hmPage.put( Integer.toString( 5600 ),      PACKAGENAME + "gui.StorageSettings" );
        hmPage.put( Integer.toString( 6000 ),      PACKAGENAME + "install.setupStatus" );
	   	hmPage.put( Integer.toString( 8000 ),      PACKAGENAME + "packager.Unattend" );
        hmPage.put( Integer.toString( 9000 ),      PACKAGENAME + "uninstall.AuUninstallPage" );
	   	hmPage.put( Integer.toString( 11000 ),     PACKAGENAME + "uninstall.AuUninstallSumPage" );
        hmPage.put( Integer.toString( 12000 ),     PACKAGENAME + "uninstall.uninstallStatus" );
	   	hmPage.put( Integer.toString( 17000 ),     PACKAGENAME + "gui.InstallErrorPage" );

	   	// make sure every page class can be loaded
	   	for ( Iterator i = hmPage.keySet().iterator(); i.hasNext(); )
	   	{
	   		String key = ( String ) i.next();
	   	    String className  = ( String ) hmPage.get( key );

		  	try
		  	{
		    	// Only loads each class and constructs no page. A missing class reaches
		    	// fatalPriratoException at startup rather than when the user reaches that page.
		    	Class.forName( className );
		  	}
		  	catch( ClassNotFoundException e )
		  	{
		    	Prirato.fatalPriratoException( e );
		  	}
	   	}

	}


	/**
	 * Any exception raised while building a page goes to fatalPriratoException. Nothing is thrown
	 * back to the caller.
	 */
	public void Page( int currentPage )
	{
		try
		{
			_Page( currentPage );
		}
		catch ( Exception e )
		{
		  	Prirato.fatalPriratoException( e );
		}
   }


   private void _Page( int currentPage )
   {
       	// No newline here; createObject prints the constructor on the same line.
       	System.out.print( "Page:-> " + currentPage + ", " );


	   	// array of parameters used for creating the gui object
		Class[] cls = new Class[]{ setupClass.class };

	   	//retrieving Prirato Object into param array
	   	Object[] args = {Prirato};

	   	// Keys are decimal strings, so a lookup must use Integer.toString too. An unmapped number
	   	// yields null, and Class.forName then throws NullPointerException, which Page reports.
	   	String className = (String) hmPage.get( Integer.toString( currentPage ) );

	   	// creating constructor for the gui object
	   	try
	   	{
		  	// Every page class needs a public constructor that takes exactly one setupClass.
		  	Constructor constructor = Class.forName( className ).getConstructor( cls );

		    // excluding call to setDialog for info & qig pages,
		    // because they are not derived from JPanel.
		    // These pages should stay as a separate frame,
		    // rather than be added to the already existing one
		    if ( className.equals( PACKAGENAME + "gui.Info") ||
		         className.equals( PACKAGENAME + "gui.qig") )
		    {
		    	createObject( constructor, args );
		    }
		    else
		    {
		    	// Only panel pages update currentPage; Info and qig leave it unchanged.
		    	Prirato.currentPage = currentPage;
			   	setDialog( ( setupPage1 )createObject( constructor, args ) );
		    }
		}
		catch ( ClassNotFoundException e )
		{
			Prirato.fatalPriratoException( e );
	   	}
	   	catch ( NoSuchMethodException e )
	   	{
		  	Prirato.fatalPriratoException( e );
		}
	}

	/**
	 * Builds a page reflectively. An exception thrown inside the page constructor arrives wrapped
	 * in InvocationTargetException. On any failure the error is reported and null is returned.
	 */
	private Object createObject( Constructor constructor, Object[] args )
    {
      	Object page = null;

      	System.out.println( constructor.toString() );

		try
	  	{
			page = constructor.newInstance( args );
	  	}
		catch ( InstantiationException e )
		{
            Prirato.fatalPriratoException( e );
		}
		catch ( IllegalAccessException e )
		{
            Prirato.fatalPriratoException( e );
		}
		catch ( IllegalArgumentException e )
		{
            Prirato.fatalPriratoException( e );
		}
		catch( InvocationTargetException e )
		{
            Prirato.fatalPriratoException( e );
		}
      	return page;
    }


	/**
	 * Keeps at most one page in m_JPanel: the old page gives up focus and is removed before the
	 * new one is added.
	 */
	private void setDialog( JPanel m_dialog )
    {
		if ( m_JPanel.getComponentCount() > 0 )
		{
			Component oldPage = m_JPanel.getComponent( 0 );
			if ( oldPage != null )
			{
				oldPage.transferFocus();
				m_JPanel.remove( oldPage );
			}
			else
			{
				System.out.println( "old frame = null. Previous frame was not removed." );
			}
	 	}

		//apply changes to m_JPanel
		m_dialog.requestFocus();
		m_JPanel.add( m_dialog, null );
		// Lays out the frame again so the newly added page is displayed.
		validate();
	}

    //This is for showing the screen at the center location of the visible screen.
    public void screenSizeLocation()
    {
    	// Centres the window. Example: a 1024x768 screen with an 800x600 panel gives location
    	// (112, 84).
    	Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dim1 = m_JPanel.getSize();
        setLocation( ( dim.width - dim1.width ) / 2,
                      ( dim.height - dim1.height ) /2 );


	    //the installer depends upon a monitor size of 800 by 600
	    //if the screen is smaller than this let the user know
	    //we can't continue.
    	if ( ( ( dim.width < 800 ) || ( dim.height < 600 ) ) && !Prirato.unAttend && !Prirato.UnattendUninstall )
	    {
			// Unattended install and uninstall skip this check and run on any screen size.
			JOptionPane.showMessageDialog( Prirato.priratoFrame, Prirato.getString( "rbs_screensize" ), Prirato.getString( "rbs_alert" ),
			                               JOptionPane.ERROR_MESSAGE );
			if ( Prirato.isLinux() )
			{
				( new AuUtility() ).deleteOnExit( "/etc/.java" );
			}

			AuExit.exit( 0 );
	    }

    }

    public void setFrameAttributes()
    {
    	setIconImage( new ImageIcon( setupPage1.imgpath + "dellpv.gif" ).getImage() );

        //The window close click is handled by WindowEventHandler, which asks
        //the user before exiting.
        setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE );
        winClose = new WindowEventHandler( this );
        addWindowListener( winClose );

    	setResizable( false );

    }

   static class WindowEventHandler extends WindowAdapter
   {
      private final PriratoFrame outerFrame;

      WindowEventHandler( PriratoFrame outerFrame )
      {
        this.outerFrame = outerFrame;
      }

      /**
       * During prepUnattend or uninstall, "Yes" at index 0 exits. Otherwise "Exit" at index 1
       * exits. Closing the prompt (-1) never exits, and reordering an options array changes which
       * choice quits.
       */
      public void windowClosing(WindowEvent e)
      {
		  System.out.println( "WindowEventHandler" );
		  if(!outerFrame.Prirato.prepUnattend)
		  {
			  if(outerFrame.Prirato.unInstall)
			  {
				  Object[] options = { outerFrame.Prirato.getString("Yes"), outerFrame.Prirato.getString("No") };
				  int choice = JOptionPane.showOptionDialog( setupClass.priratoFrame,
						  outerFrame.Prirato.getString("Do_you_want_to_Exit"), outerFrame.Prirato.getString("rbs_application"),
						  JOptionPane.YES_NO_OPTION , JOptionPane.QUESTION_MESSAGE,
						  null, options, options[0]);
				  if( choice == 0 )
					  AuExit.exit(0);
			  }
			  else
			  {
				  Object[] options = { outerFrame.Prirato.getString("rbs_resume"), outerFrame.Prirato.getString("rbs_exit") };
				  int choice = JOptionPane.showOptionDialog( setupClass.priratoFrame, outerFrame.Prirato.getString("rbs_quit"), outerFrame.Prirato.getString("rbs_application"),
						  JOptionPane.YES_NO_OPTION , JOptionPane.INFORMATION_MESSAGE,
						  null, options, options[0]);
				  if( choice == 1 )
					  AuExit.exit(0);
			  }
		  }
		  else
		  {
			  Object[] options = { outerFrame.Prirato.getString("Yes"), outerFrame.Prirato.getString("No") };
			  int choice = JOptionPane.showOptionDialog( setupClass.priratoFrame,
					  outerFrame.Prirato.getString("Do_you_want_to_Exit"), outerFrame.Prirato.getString("rbs_application"),
					  JOptionPane.YES_NO_OPTION , JOptionPane.QUESTION_MESSAGE,
					  null, options, options[0]);
			  if( choice == 0 )
				  AuExit.exit(0);
		  }
      }
   }

}
