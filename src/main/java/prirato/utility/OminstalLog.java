/*
 * Keeps one static install log. SetOutputFile picks the OS-specific path through SetFile, creates
 * the folder, truncates the file, writes an optional unattended notice, the host and a start line,
 * and sets on. write and both writeDependencyMsg overloads append only while on is true. CloseFile
 * writes an END line and clears on. CopyFileForDependecyCheckOnly copies the file named by file to
 * a check log and schedules the original for deletion at exit.
 */
package prirato.utility;

import prirato.applications.setup_App;
import prirato.main.setupClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.util.Date;

public class OminstalLog
{
	static FileOutputStream fout;
	/**
	 * Null until SetFile runs, so the copy helpers depend on SetOutputFile having been called.
	 */
	static String file;
	/**
	 * True only after a successful SetOutputFile and until CloseFile; every writer checks it.
	 */
	static boolean on = false;
    /**
     * CRLF until SetFile sees Linux and switches it to "\n".
     */
    static String endOfLine = "\r\n";

  	private static void SetFile()
  	{
        if (System.getProperty("os.name").equalsIgnoreCase("linux"))
        {
            endOfLine = "\n";
            file = "/var/log/ominstal.log";

            File Log = new File("/var/log");
            if (!Log.exists())
            {
                // If the folder cannot be made, opening the file in SetOutputFile throws, and on
                // stays false.
                if (!Log.mkdirs())
                {
                }
            }
        } else
        { // windows
            // Drive letter and colon taken from the start of the home path.
            String rootdir = System.getProperty( "user.home").substring(0,2);
            file = rootdir + "\\temp\\ominstal.log";

            File Temp = new File( rootdir + "\\temp");
            if( ! Temp.exists() )
            {
                if( ! Temp.mkdirs() )
                {
                }

            }
        }
	}

 	/**
 	 * When fAuto is false, two localized notices from setup.getString come first, each on its own
 	 * line. Any IOException is dropped and leaves on false, so later writes are skipped.
 	 */
 	public static void SetOutputFile(boolean fAuto, boolean isServer, setupClass setup)
	{
		SetFile();
		try
		{
			File logFile = new File(file);

			fout = new FileOutputStream(logFile);

			String strOut = "";
			if (!fAuto)
            {
                String strOut1 = setup.getString("rbs_unattend_dependency");
                strOut1 = strOut1 + endOfLine;
                strOut = strOut1;
                strOut1 = setup.getString("rbs_unattend_warning");
                strOut1 = strOut1 + endOfLine;
                strOut = strOut + strOut1;
            } // if
			String hostname = "";
			try
			{
				// A failed lookup leaves the host name empty.
				hostname = InetAddress.getLocalHost().getHostName();
			}
			catch (Exception e){}

			String strOut1 = "HOST Name: " + hostname + endOfLine;
			strOut1 = strOut1 + "---------START ";
			strOut1 = strOut1 + setupClass.sStartTime;
			strOut1 = strOut1 + " -----------------------------------" + endOfLine;
			strOut = strOut + strOut1;
			fout.write(strOut.getBytes());

			// Set only after the header is written, so a failed write leaves logging off.
			on = true;

		} catch (IOException e){}
	}

    public static void writeDependencyMsg(setup_App app, boolean fAuto)
   {
        // Apps with isIncluded 1 get no line, and without an open log there is nothing to write to.
        if(app.isIncluded == setup_App.NOTINCLUDED || !on)
            return;

        String strOut = "";
        // In automatic mode, a default-selected WARNING app is reported as OK; e.g. fAuto true,
        // WARNING and default-selected gives an "OK:" line.
        boolean fSafe = (fAuto) && (app.dependWarning == setup_App.WARNING) && (app.isDefaultSelected());
        // If dependWarning matches none of the three cases, strOut stays empty and an empty line
        // is written.
        if( (app.dependWarning == setup_App.OK) || (fSafe) )
        {
            strOut="OK: " + app.toString() + " requirements have been met for installation.";
        }
        else if ( app.dependWarning == setup_App.WARNING )
         {
            strOut = "WARNING: " + app.toString()+
            " : " + app.dependencyError;
        } else if (app.dependWarning == setup_App.DEPENDENCY)
        {
            strOut = "DEPENDENCY: " + app.toString()+
            " : " + app.dependencyError;
        } // if else
            // The line end added here is turned into a space below along with any breaks in
            // dependencyError, and one OS line end is then added; "a\nb" plus "\n" becomes "a b "
            // followed by "\n", keeping each message on one line.
            strOut = strOut + endOfLine;
        try
        {
        	strOut = strOut.replace('\n', ' ');
            strOut = strOut.replace('\r', ' ');
            if (System.getProperty("os.name").equalsIgnoreCase("linux"))
        	{
            	strOut = strOut + "\n";
        	}
        	else
        	{
        		strOut = strOut + "\r\n";
        	}
            fout.write(strOut.getBytes());
        }
        catch (IOException e){}
    } // write dependmsg

    public static void writeDependencyMsg(String appName)
   {
        if (!on)
            return;
        // Flattened the same way, so a multi-line name becomes one line.
        String strOut = appName + endOfLine;
        try
        {
        	strOut = strOut.replace('\n', ' ');
            strOut = strOut.replace('\r', ' ');
            if (System.getProperty("os.name").equalsIgnoreCase("linux"))
        	{
            	strOut = strOut + "\n";
        	}
        	else
        	{
        		strOut = strOut + "\r\n";
        	}
            fout.write(strOut.getBytes());
        }
        catch (IOException e){}
    } // write dependmsg

	public static void write(String strOut)
	{
		// Without an open log (prepUnattend opens none) there is nothing to write to.
		if (!on)
			return;
		// Unlike writeDependencyMsg, line breaks inside strOut are kept as written.
		strOut = strOut + endOfLine;
                try
		{
			fout.write(strOut.getBytes());
		}catch (IOException e){}
	}

	public static void CloseFile()
	{
		// A second call does nothing, since on is already false; if close throws, on stays true.
		if (on)
		{
			String strOut = "---------END " + (new Date()).toString();
			strOut = strOut + " -----------------------------------" + endOfLine;
			try
			{
				fout.write(strOut.getBytes());
			}catch (IOException e){}
			try
			{
				fout.close();
				on = false;
			}catch (IOException e){}
		}
	}

    /**
     * Copies characters in the default charset, reading while the reader reports ready. Any
     * exception is dropped; the result tells whether the copy was made.
     */
    public static boolean CopyFile( String Source, String Dest)
    {
        OutputStreamWriter os = null;
        InputStreamReader is = null;
        try
        {
            os = new FileWriter(Dest);
            is = new FileReader(Source);
            int nread = 0;
            int BUFFER_SIZE=1024;
            char buffer[] = new char[BUFFER_SIZE];
            int i = 0;
            for (i=0; i < BUFFER_SIZE; i++)
                buffer[i] = 0x00;
            while (is.ready())
            {
                nread = is.read(buffer, 0, BUFFER_SIZE);
                os.write(buffer, 0, nread);
                for (i=0; (i < nread) && (i < BUFFER_SIZE); i++)
                    buffer[i] = 0x00;
            } // while
            is.close();
            os.close();
            return true;
        } catch (Exception e){}
        finally
        {
            try { if (is != null) is.close(); } catch (IOException e){}
            try { if (os != null) os.close(); } catch (IOException e){}
        }
        return false;
    } // CopyFile

    /**
     * file must already be set by SetOutputFile. The copy is made now and the original is removed
     * only when the program exits, and only if the copy was made.
     */
    public static void CopyFileForDependecyCheckOnly()
    {
        String logName = "";
        if (System.getProperty("os.name").equalsIgnoreCase("linux"))
        {
            // The check copy sits beside ominstal.log in the same folder.
            logName = "/var/log/ominstal_check.log";
        }
        else
        {
            String rootdir = System.getProperty( "user.home").substring(0,2);
            logName = rootdir + "\\temp\\ominstal_check.log";

        }

        // On a failed copy the original log is left in place.
        if (!CopyFile(file, logName))
            return;
        AuUtility utility = new AuUtility(); 
        utility.deleteOnExit(file);
    } // CopyFileForDependecyCheckOnly


}
