/*
 * Sends System.out to a debug file so that output from the whole program is kept. SetFile picks
 * the path, SetDebugToFile opens it and redirects standard output, and CloseDebugFile writes a
 * closing timestamp and closes it. The dialog helpers open over setupClass.priratoFrame.
 * showErrorMessageAndExit leaves through AuExit, which also closes the debug file.
 */
package prirato.utility;

import prirato.main.setupClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;

import javax.swing.JOptionPane;

/**
 * 
 * This class has static methods to send debug statements
 * to a file, so we can debug the installation in the field.
 * 
 */
public class Debug
{	
	/**
	 * These fields are null until SetDebugToFile succeeds; CloseDebugFile relies on out being null
	 * to do nothing.
	 */
	static	PrintStream	out;
	static	FileOutputStream	fout;
	static	String		file;
	/**
	 * on is set true only after the file is open and standard output is redirected.
	 */
	static boolean on = false;
	

    public static void main(String args[])
    {
		Debug.SetDebugToFile();
		Debug.CloseDebugFile();
    }

    public static void SetFile()
    {
		// Only an os.name of exactly "linux" (any case) uses /var/log; every other system takes
		// the drive-letter branch.
		if (System.getProperty("os.name").equalsIgnoreCase("linux"))
		{
			file = "/var/log/omprog";
			File tmpFile = new File("/var/log");
			if (!tmpFile.exists())
			{
				if (!tmpFile.mkdirs())
				{
					// error
				}
			}
		}
		else
		{
			String drivelet = System.getProperty("user.home");
			// The first two characters of the home path give the drive. For example, "C:\Users\x"
			// gives "C:", so the file is "C:\temp\omprog".
			drivelet = drivelet.substring(0, 2);
			file = drivelet+"\\temp\\omprog";
			File tmpFile = new File(drivelet+"\\temp");
			if (!tmpFile.exists())
			{
				if (!tmpFile.mkdirs())
				{
					// error
				}
			}
		}
    }



    public static void SetDebugToFile()
    {
		SetFile();
		try
    	{
			// FileOutputStream without append truncates the file, so each run replaces the
			// previous log.
			fout = new FileOutputStream(file);
			out = new PrintStream(fout);
			// After this call every System.out.println anywhere in the program writes to the file.
			System.setOut(out);
			
			// An opening timestamp is written as the first line of the file.
			System.out.println((new Date()).toString());

			on = true;
		}
		catch	(IOException e){
    	}
     }

    public static void CloseDebugFile()
    {
        try
        {   
          if (out != null)
          {
            System.out.println((new Date()).toString());
            out.close();
            fout.close();
          }
        }
        catch (Exception e)
        {
        }
    }
    
    public static void showErrorMessage(String theMessage) {
        JOptionPane.showMessageDialog(setupClass.priratoFrame, 
                                      theMessage, 
                                      "ERROR", 
                                      JOptionPane.ERROR_MESSAGE);
    }
    
    public static void showDebugMessage(String theMessage) {
        JOptionPane.showMessageDialog(setupClass.priratoFrame, 
                                      theMessage, 
                                      "PRIRATO DEBUG", 
                                      JOptionPane.ERROR_MESSAGE);
    }
    
    public static void showErrorMessageAndExit(String theMessage) {
        JOptionPane.showMessageDialog(setupClass.priratoFrame, 
                                      theMessage, 
                                      "EXIT ERROR", 
                                      JOptionPane.ERROR_MESSAGE);
        
        // AuExit.exit closes the install log, runs cleanup, and closes this debug file before the
        // JVM ends.
        AuExit.exit(-2);
        
    }
}
