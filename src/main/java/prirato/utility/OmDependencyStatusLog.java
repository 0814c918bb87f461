/*
 * Builds a status log for server installs. writeStatus opens the file through InitOutFile, which
 * first calls CreateFile to pick a path and make its folder, and then writes a host and start
 * header. writeStatus then adds one "label = code" line for each included application, with the
 * code coming from getDependencyStatus, and CloseFile appends an END timestamp. All state is
 * static, so fout, the path and the two flags are shared by every caller. The flags are only ever
 * set to true here and never reset, so their values carry over into later calls of writeStatus.
 */
package prirato.utility;

import prirato.applications.Ihv_Node;
import prirato.applications.setup_App;
import prirato.main.setupClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;

// Writes the dependency status of each included application to a log file

public class OmDependencyStatusLog {

    /**
     * Path given by setFileName; if it is still null when CreateFile runs, an OS-specific default
     * replaces it.
     */
    public static String m_fileName = null;

    static boolean m_appsHaveWarning = false;
    static boolean m_appsHaveDependency = false;

    static FileOutputStream fout;
    /**
     * Starts as CRLF and is switched to "\n" by CreateFile on Linux, so lines written before
     * CreateFile runs would use CRLF.
     */
    static String endOfLine = "\r\n";
    /**
     * Cleared only when InitOutFile cannot open the file and never set back to true, so one
     * failure makes every later writeStatus return 99.
     */
    static boolean m_fileCreated = true;

    public static void setFileName(String fileLoc)
    {
      // Read at the next CreateFile, so it must be set before InitOutFile to take effect.
      m_fileName = new String(fileLoc);
    }

    private static void CreateFile()
    {
        int ix;

        String OS = System.getProperty("os.name");

        // Only an os.name equal to "linux" (ignoring case) takes this branch; every other OS uses
        // the Windows layout.
        if (OS.equalsIgnoreCase("linux" ) )
        {
            endOfLine = "\n";
            if (m_fileName == null)
            {
               m_fileName = new String("/var/log/omstatus_check.log");
            } // if else

            // Scans back to the last '/' to find the folder; for "/var/log/omstatus_check.log" it
            // stops at index 8, giving "/var/log". A path whose only slash is at index 0 leaves ix
            // at 0, so no folder is made.
            for (ix = m_fileName.length() - 1; ix > 0; ix--)
            {
                if (m_fileName.charAt(ix) == '/')
                    break;
            } // for
            if (ix > 0)
            {
                String fldpat = new String(m_fileName.substring(0, ix));
                File fldName = new File(fldpat);
                if (!fldName.exists())
                {
                     // A failed mkdirs is not reported here; it surfaces only as the IOException
                     // when InitOutFile opens the file.
                     if (!fldName.mkdirs())
                     {
                     } // if
                } // if
            } // if
        } else
        {  // windows
            // Takes the first two characters of the home path as the drive, e.g. "C:" from
            // "C:\Users\name".
            String rootdir = System.getProperty( "user.home").substring(0,2);
            if (m_fileName == null)
            {
               m_fileName = new String(rootdir + "\\temp\\omstatus_check.log");
            } // if else

            // Stops at either separator, so "C:\temp\omstatus_check.log" yields the folder
            // "C:\temp".
            for (ix = m_fileName.length() - 1; ix > 0; ix--)
            {
                if (m_fileName.charAt(ix) == '/')
                    break;
                if (m_fileName.charAt(ix) == '\\')
                    break;
        } // for
        if (ix > 0)
        {
            String fldpat = new String(m_fileName.substring(0, ix));
            File fldName = new File(fldpat);
            if (!fldName.exists())
            {
                if (!fldName.mkdirs())
                {
                } // if
            } // if
        } // if

    } // if-else

  } // CreateFile

   /**
    * Must run before any writeLine or CloseFile, since they use fout. On failure fout is left
    * without a new stream and only m_fileCreated tells the caller.
    */
   public static void InitOutFile()
   {
     CreateFile();

     try
     {
       File file = new File(m_fileName);

       // Without append mode, an existing log is truncated, so each run starts a fresh file.
       fout = new FileOutputStream(file);

       String strOut = "";
       String hostname = "";
       try
       {
         // A lookup failure prints a note and leaves the host empty, but the header is still
         // written.
         hostname = InetAddress.getLocalHost().getHostName();
       }
       catch (Exception e)
       {
         System.out.println("OmDependencyStatusLog: Get Hostname threw an exception");
       } // try-catch

       strOut = strOut + "HOST = " + hostname + endOfLine;
       strOut = strOut + "START = " + setupClass.sStartTime + endOfLine;
       fout.write(strOut.getBytes());

     } catch (IOException e)
     {
       System.out.println("OmstatusLog: failed to create file " +
                 m_fileName);
       m_fileCreated = false;
     }
   }

   /**
    * Write errors are dropped, so a line can be lost without notice.
    */
   private static void writeLine(String line)
   {
     try
     {
       fout.write(line.getBytes());
     }
     catch (IOException e) {}
   }

  /**
   * Maps an app to 0, 1 or 2. It returns 0 when the app is OK, or when UnattendedInstall is true
   * and a WARNING app is default-selected. A WARNING app that is not excused returns 1 and sets
   * m_appsHaveWarning. Any other value returns 2 and sets m_appsHaveDependency. Example: a WARNING
   * app that is not default-selected, with UnattendedInstall true, still gives 1.
   */
  public static int getDependencyStatus( setup_App app, boolean UnattendedInstall )
   {
     if (  ( app.dependWarning == setup_App.OK ) ||
         ( (UnattendedInstall) && (app.dependWarning == setup_App.WARNING) && (app.isDefaultSelected())) )
       return 0;
     else if ( app.dependWarning == setup_App.WARNING ) // the greater number is the warning
     {
       m_appsHaveWarning = true;
       return 1;
     }
     else
     {
       m_appsHaveDependency = true;
       return 2;
     }
}

   /**
    * Returns 99 when the setup is not a server or the log could not be opened, 98 if any included
    * app scored 2, 97 if any scored 1 but none scored 2, and otherwise 0.
    */
   public static int writeStatus( setupClass setup )
  {
      // not a server -- don't write, return 99
      if( ! setup.AutryisServer)
      return 99;

      int returnvalue = 0;

      InitOutFile();
      if( ! m_fileCreated)
          return 99;

      String strOut = "";
      // Report on disney controller
      if( setup.nodeDisney_Instance.isIncluded == setup_App.INCLUDED )
      {
          strOut = setup.nodeDisney_Instance.getSilFileLabel() + " = ";
          // Only this entry passes true, so a default-selected WARNING here is written as 0 and
          // does not raise the warning flag.
          strOut = strOut + getDependencyStatus( setup.nodeDisney_Instance, true );
          writeLine(strOut + endOfLine);
      }
      // Report on drac3
      if( setup.nodeDrac3_Instance.isIncluded == setup_App.INCLUDED )
      {
          // A label L is written as "L3 = " followed by the code, and the next block writes "L4 =
          // ", so the two entries get distinct keys.
          strOut = setup.nodeDrac3_Instance.getSilFileLabel() + "3 = ";
          strOut = strOut + getDependencyStatus( setup.nodeDrac3_Instance, false );
          writeLine(strOut + endOfLine);
      }
      // Report on drac4
      if( setup.nodeDrac4_Instance.isIncluded == setup_App.INCLUDED )
      {
          strOut = setup.nodeDrac4_Instance.getSilFileLabel() + "4 = ";
          strOut = strOut + getDependencyStatus( setup.nodeDrac4_Instance, false );
          writeLine(strOut + endOfLine);
      }
      // Report on marble
      if( setup.nodeMarble_Instance.isIncluded == setup_App.INCLUDED )
      {
          strOut = setup.nodeMarble_Instance.getSilFileLabel() + " = ";
          strOut = strOut + getDependencyStatus( setup.nodeMarble_Instance, false );
          writeLine(strOut + endOfLine);
      }
      // Report on OMSS
      if( setup.nodeOMSS_Instance.isIncluded == setup_App.INCLUDED )
      {
          strOut = setup.nodeOMSS_Instance.getSilFileLabel() + " = ";
          strOut = strOut + getDependencyStatus( setup.nodeOMSS_Instance, false );
          writeLine(strOut + endOfLine);
      }
      // Report on stationOld
      if( setup.stationOld_Instance.isIncluded == setup_App.INCLUDED )
      {
          strOut = setup.stationOld_Instance.getSilFileLabel() + " = ";
          strOut = strOut + getDependencyStatus( setup.stationOld_Instance, false );
          writeLine(strOut + endOfLine);
      }
      // Report on LOcal Update Agent
      if( setup.nodeLocalUpdate_Instance.isIncluded == setup_App.INCLUDED )
      {
          strOut = setup.nodeLocalUpdate_Instance.getSilFileLabel() + " = ";
          strOut = strOut + getDependencyStatus( setup.nodeLocalUpdate_Instance, false );
          writeLine(strOut + endOfLine);
      }
      // Report on INTEL OMA
      if( setup.nodeIntelOMA_Instance.isIncluded == setup_App.INCLUDED )
      {
          strOut = setup.nodeIntelOMA_Instance.getSilFileLabel() + " = ";
          strOut = strOut + getDependencyStatus( setup.nodeIntelOMA_Instance, false );
          writeLine(strOut + endOfLine);
      }
      // Report on Broadcom OMA
      if( setup.nodeBroadcomOMA_Instance.isIncluded == setup_App.INCLUDED )
      {
          strOut = setup.nodeBroadcomOMA_Instance.getSilFileLabel() + " = ";
          strOut = strOut + getDependencyStatus( setup.nodeBroadcomOMA_Instance, false );
          writeLine(strOut + endOfLine);
      }
      // Report on pick-A-drac(node remote connect)
      if( setup.nodeDrac_Instance.isIncluded == setup_App.INCLUDED )
      {
          strOut = setup.nodeDrac_Instance.getSilFileLabel() + " = ";
          strOut = strOut + getDependencyStatus( setup.nodeDrac_Instance, false );
          writeLine(strOut + endOfLine);
      }
      // Report on AU netstart node
      if( setup.auNetstartNode.isIncluded == setup_App.INCLUDED )
      {
          strOut = setup.auNetstartNode.getSilFileLabel() + " = ";
          strOut = strOut + getDependencyStatus( setup.auNetstartNode, false );
          writeLine(strOut + endOfLine);
      }

      // Report on Lsi Logic CIM
      if( Ihv_Node.lsiLogicCIM.isIncluded == setup_App.INCLUDED )
      {
          // These entries are static members of Ihv_Node rather than fields of setup, but are
          // checked the same way.
          strOut = Ihv_Node.lsiLogicCIM.getSilFileLabel() + " = ";
          strOut = strOut + getDependencyStatus( Ihv_Node.lsiLogicCIM, false );
          writeLine(strOut + endOfLine);
      }
      // Report on Intel App
      if( Ihv_Node.intelAgent.isIncluded == setup_App.INCLUDED )
      {
          strOut = Ihv_Node.intelAgent.getSilFileLabel() + " = ";
          strOut = strOut + getDependencyStatus( Ihv_Node.intelAgent, false );
          writeLine(strOut + endOfLine);
      }
      // Report on Broadcom App
      if( Ihv_Node.brcmAgent.isIncluded == setup_App.INCLUDED )
      {
          strOut = Ihv_Node.brcmAgent.getSilFileLabel() + " = ";
          strOut = strOut + getDependencyStatus( Ihv_Node.brcmAgent, false );
          writeLine(strOut + endOfLine);
      }
      // Report on Lsi CI
      if( Ihv_Node.lsiCI.isIncluded == setup_App.INCLUDED )
      {
          strOut = Ihv_Node.lsiCI.getSilFileLabel() + " = ";
          strOut = strOut + getDependencyStatus( Ihv_Node.lsiCI, false );
          writeLine(strOut + endOfLine);
      }

    // Closes before choosing the code. Dependency is tested first, so when both flags are set the
    // result is 98.
    CloseFile();
    if(m_appsHaveDependency)
         return 98;
    if( m_appsHaveWarning)
        return 97;
      // else
      return returnvalue;
   } // writeStatus

   public static void CloseFile()
   {
     // Requires InitOutFile to have opened fout; write and close errors are dropped.
     String strOut = "END = " + (new Date()).toString() + endOfLine;
     try
     {
       fout.write(strOut.getBytes());
     }
     catch (IOException e) {}
     try
     {
       fout.close();
     }
     catch (IOException e) {}
   } // CloseFile
}
