/*
 * Writes a plain-text status file with one line per install component, drawn from a properties
 * database of install results. writeStatus drives the process. It loads that database, then calls
 * InitOutFile, which runs CreateFile to choose the path and create its folder, opens the stream
 * and writes the HOST and START header. It then writes a "label = code" line for each included
 * component and finishes with CloseFile, which adds an END line. All state is static and shared:
 * m_fileName, the open stream fout, the line ending and the m_fileCreated flag. So setFileName
 * must come before InitOutFile, and writeLine and CloseFile only work once InitOutFile has opened
 * fout.
 */
package prirato.utility;

import prirato.applications.setup_App;
import prirato.install.setupStatus;
import prirato.main.setupClass;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;
import java.util.Properties;

/**
 * writes the install status of each component to the
 * omstatus.log file
 */

public class OmstatusLog {

// ================
// Global variables
// ================

     public static String m_fileName = null;
     /**
      * Opened by InitOutFile and used by writeLine and CloseFile; those two assume it has already
      * been assigned.
      */
     static FileOutputStream fout;
     /**
      * Windows-style by default, switched to "\n" by CreateFile on Linux; because CreateFile runs
      * first in InitOutFile, every line of the file uses the same ending.
      */
     static String endOfLine = "\r\n";

     /**
      * Starts true and is only ever set to false, by InitOutFile when opening or writing the
      * header throws; writeStatus returns 99 as soon as it sees false.
      */
     static boolean m_fileCreated = true;

	/**
	 * Takes effect only if called before InitOutFile, since CreateFile fills in a default only
	 * while m_fileName is null; a null argument throws NullPointerException from the String
	 * constructor.
	 */
	public static void setFileName(String lfileName) {
		m_fileName = new String (lfileName);
	}

	/**
	 * Picks the default path for the platform when none was set, and creates the parent folder if
	 * it is missing; the result of mkdirs is not checked, so a folder that could not be made shows
	 * up only when the stream is opened.
	 */
	private static void CreateFile() {
          String dirName;

		String os = System.getProperty("os.name");
		// Only an os.name of exactly "linux" (any case) takes this branch; every other system,
		// macOS included, takes the drive-letter branch below.
		if (os.equalsIgnoreCase("linux")) {
               endOfLine = "\n";

			if (m_fileName == null) {
				m_fileName = new String("/var/log/omstatus.log");
			}

               // make sure directory exists
               int sepIndex = m_fileName.length() - 1;
               // Walks back from the last character to the last '/', and dirName is everything
               // before it. For "/var/log/omstatus.log" sepIndex stops at 8 and dirName is "/var/log".
               // A name with no separator, or only a leading one, leaves sepIndex at 0 and no directory
               // is created.
               while ((sepIndex > 0) && (m_fileName.charAt(sepIndex) != '/'))
                    --sepIndex;
               if (sepIndex > 0) {
                    dirName = new String (m_fileName.substring(0, sepIndex));
                    File f = new File(dirName);

                    if (!f.exists()) {
	                    f.mkdirs();
                    }
               }
		} else {
               // Takes the first two characters of the home folder, so "C:\Users\me" gives "C:"
               // and the default path becomes "C:\temp\omstatus.log".
               String drive = System.getProperty("user.home").substring(0, 2);
			if (m_fileName == null) {
				m_fileName = new String(drive + "\\temp\\omstatus.log");
			}

               // make sure directory exists
               int sepIndex = m_fileName.length() - 1;
               // Same walk as the Linux branch, but it stops at either separator; for
               // "C:\temp\omstatus.log" it stops at index 7, giving the folder "C:\temp".
               while ((sepIndex > 0) && (m_fileName.charAt(sepIndex) != '/') && (m_fileName.charAt(sepIndex) != '\\'))
                    --sepIndex;

               if (sepIndex > 0) {
                    dirName = new String (m_fileName.substring(0, sepIndex));
                    File f = new File(dirName);

                    if (!f.exists()) {
	                    f.mkdirs();
                    }
               }
		}
	}

	/**
	 * initialize output file
	 */
	public static void InitOutFile() {
		CreateFile();

		try {
			File outFile = new File(m_fileName);

			// Opening without append mode truncates any existing status file, so each run starts
			// the file afresh.
			fout = new FileOutputStream(outFile);

               String outputData = "";

			// A failed host lookup is only reported on the console and leaves the name empty, so
			// the header still gets a "HOST = " line.
			String tHostName = "";
			try {
				tHostName = InetAddress.getLocalHost().getHostName();
			} catch (Exception eH) {
				System.out.println ("OmstatusLog: Get Hostname threw an exception");
			}

               outputData = outputData + "HOST = " + tHostName + endOfLine;

			outputData = outputData + "START = " + setupClass.sStartTime + endOfLine;

               // The header is written in the platform default charset, like every later line; an
               // IOException here is handled the same way as a failure to open.
               fout.write(outputData.getBytes());
		} catch (IOException f) {
			System.out.println("OmstatusLog: failed to create file " + m_fileName);
			// This flag is what makes writeStatus give up with 99 before any component lines are
			// written.
			m_fileCreated = false;
			try {
				if (fout != null) fout.close();
			} catch (IOException e5) {
			}
		}
	}


     // a component passed only if its ".installationresult" entry is "pass"
     private static boolean checkComponentInstallResult(Properties lstatusProps, String ltargetString) {
	    boolean returnVal = true;

		String resultKey = null;
		String result = null;

  			resultKey = new String (ltargetString + ".installationresult");
			result = lstatusProps.getProperty(resultKey);
			// A missing key counts as a failure, just like a value other than "pass" (matched in
			// any case); either way the target name is printed as failed.
			if (result != null) {
			     if (!result.equalsIgnoreCase("pass"))
				     returnVal = false;
			} else
			     returnVal = false;

		if (!returnVal) {
			System.out.println(ltargetString + " installation failed.");
          }

          return returnVal;
     }

     /**
      * write one line to the status file, ignoring write errors
      */
     private static void writeLine(String lOutData) {
          // Write errors are swallowed so that one bad line does not stop the later components
          // from being written.
          try {
               fout.write(lOutData.getBytes());
          } catch (IOException e2) {
          }
     }

	/**
	 * write out the status 
	 * returns 0 if entire install successful, otherwise returns 99
	 */
	public static int writeStatus(setupClass lsetup) {
          // finallyPass combines several sub-results for one component, subSuccess holds the
          // latest single check, and baseReturn becomes 99 once any component fails.
          boolean finallyPass;
          boolean subSuccess;
          int baseReturn = 0;

	    File silStatusFile; 
		boolean silFileFound = false;

          // The database is found by joining the path, the separator and the file name from the
          // setup object.
          String fileName = lsetup.OMDBFilePath + lsetup.fileSeparator + lsetup.OMDBFileName;

		Properties statusProp = null;
           // A missing file raises no exception; it just leaves statusProp null and silFileFound
           // false. Any exception while loading also leaves silFileFound false, so every
           // database-checked component is then written as "1".
           try {
			silStatusFile = new File(fileName);
			if (silStatusFile.exists()) {
				System.out.println("OmstatusLog.writeStatus(): db file exists");
				statusProp = new Properties();
				FileInputStream statusIn = new FileInputStream(silStatusFile);
				try {
					statusProp.load(statusIn);
				} finally {
					statusIn.close();
				}
				silFileFound = true;
			}
		} catch (Exception ef1) {
			System.out.println ("OmstatusLog.writeStatus(): file " + fileName + " does not exist.");
		}

		// init output file
		InitOutFile();

		// The database is read before this check, but nothing has been written to the output yet.
		if (!m_fileCreated) {
			return 99;
		}

		// --- Disney ---

		String compLabel = lsetup.nodeDisney_Instance.getSilFileLabel() + " = ";
		// Each component line uses three codes: "0" when every check passed, "-1" when one failed
		// (which also logs an error and sets the return to 99), and "1" when the database is
		// absent or the component was not being installed.
		if ((silFileFound) && (setupStatus.disneyInLeftColumn)) {
	        finallyPass = true;

	        // Every check runs even after an earlier one fails, so the console lists every failed
	        // sub-component; finallyPass only flips from true to false and never back.
	        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeOMA_Instance.JRE_Node.label);
     	     if (finallyPass && !subSuccess) {
			  finallyPass = subSuccess;
          }

	        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeOMA_Instance.OMTOOLS_Node.label);
     	     if (finallyPass && !subSuccess) {
			  finallyPass = subSuccess;
          }

	        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeOMA_Instance.label);
     	     if (finallyPass && !subSuccess) {
               finallyPass = subSuccess;
          }

          // Only some checks are conditional: the web server check depends on installWebServer,
          // the two Drac-related blocks depend on a dependWarning of setup_App.OK, and the OMAM
          // check runs only off Linux.
          if (lsetup.nodeOMA_Instance.installWebServer) {
	        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeOMA_Instance.IWS_Node.label);
     	     if (finallyPass && !subSuccess) {
               finallyPass = subSuccess;
          }
          }

	        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeOMA_Instance.OMHIP_Node.label);
     	     if (finallyPass && !subSuccess) {
               finallyPass = subSuccess;
		  }

          if (lsetup.nodeDrac3_Instance.dependWarning == setup_App.OK) {
	        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeOMA_Instance.OMRAC3_POP_Node.label);
     	     if (finallyPass && !subSuccess) {
               finallyPass = subSuccess;
		  }
          }

          if (lsetup.nodeDrac4_Instance.dependWarning == setup_App.OK) {
	        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeOMA_Instance.OMDRSC4_Node.label);
     	     if (finallyPass && !subSuccess) {
               finallyPass = subSuccess;
		  }

  	        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeOMA_Instance.OMRAC4_POP_Node.label);
     	     if (finallyPass && !subSuccess) {
               finallyPass = subSuccess;
		  }
          }

	        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeDisney_Instance.label);
     	     if (finallyPass && !subSuccess) {
			  finallyPass = subSuccess;
          }

	        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeDataEngine_Instance.label);
     	     if (finallyPass && !subSuccess) {
               finallyPass = subSuccess;
          }

	        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeUninstall_Instance.label);
     	     if (finallyPass && !subSuccess) {
               finallyPass = subSuccess;
          }

          if (!lsetup.isLinux()) {
	        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeOMA_Instance.OMAM_Node.label);
     	     if (finallyPass && !subSuccess) {
               finallyPass = subSuccess;
          }
          }

	   	   // One combined error message for the whole group goes to both the error log and
	   	   // OminstalLog.
	   	   if (finallyPass) {
			compLabel = compLabel + "0";
		} else {
		     lsetup.instErrLog.addErrorMessage(formatString(lsetup.getString("rbs_install_error"), lsetup.getString("rbs_treemnoma")) + "\n");
			OminstalLog.write(formatString(lsetup.getString("rbs_install_error"), lsetup.getString("rbs_treemnoma")));
               compLabel = compLabel + "-1";
               baseReturn = 99;
		}
	   } else {
		compLabel = compLabel + "1";
	   }
		// write only if the component is included
		if (lsetup.nodeDisney_Instance.isAppIncluded()) {
			// The status is worked out even for an excluded component, but it is written only when
			// the component is included; the same pattern repeats for each component below.
			writeLine(compLabel + endOfLine);
	     } 

		// --- D3 ---

		compLabel = lsetup.nodeDrac3_Instance.getSilFileLabel() + " = ";
		if ((silFileFound) && (setupStatus.installingNodePieceOfDrac3)) {
               finallyPass = true;
	        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeOMA_Instance.OMDRSC3_Node.label);
     	     if (finallyPass && !subSuccess)
			  finallyPass = subSuccess;

		   // On Linux only label1 is checked; elsewhere both label1 and label2 must pass.
		   if (lsetup.isLinux()) {
		        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeDrac3_Instance.label1);
	     	     if (finallyPass && !subSuccess)
			       finallyPass = subSuccess;
		   } else {
		        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeDrac3_Instance.label1);
	     	     if (finallyPass && !subSuccess)
			       finallyPass = subSuccess;
		        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeDrac3_Instance.label2);
	     	     if (finallyPass && !subSuccess)
			       finallyPass = subSuccess;
		   }

		   if (finallyPass) {
			compLabel = compLabel + "0";
	        } else {
		     lsetup.instErrLog.addErrorMessage(formatString(lsetup.getString("rbs_install_error"), lsetup.getString("rbs_treemgmtRemote")) + "\n");
			OminstalLog.write(formatString(lsetup.getString("rbs_install_error"), lsetup.getString("rbs_treemgmtRemote")));
               compLabel = compLabel + "-1";
               baseReturn = 99;
		   }
	     } else {
	        compLabel = compLabel + "1";
	     }
		// write only if the component is included
		if (lsetup.nodeDrac3_Instance.isAppIncluded()) { 
			writeLine(compLabel + endOfLine);
	     } 

		// --- D4 ---

		compLabel = lsetup.nodeDrac4_Instance.label + " = ";
		// Unlike the other sections, this one uses the plain label rather than getSilFileLabel,
		// and its result comes from a single check on label1.
		if ((silFileFound) && (setupStatus.installingNodePieceOfDrac4)) {
		    subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeDrac4_Instance.label1);

		   if (subSuccess) {
			compLabel = compLabel + "0";
	        } else {
		     lsetup.instErrLog.addErrorMessage(formatString(lsetup.getString("rbs_install_error"), lsetup.getString("rbs_treemgmtRemote")) + "\n");
			OminstalLog.write(formatString(lsetup.getString("rbs_install_error"), lsetup.getString("rbs_treemgmtRemote")));
               compLabel = compLabel + "-1";
               baseReturn = 99;
		   }
	     } else {
	        compLabel = compLabel + "1";
	     }
		// write only if the component is included
		if (lsetup.nodeDrac4_Instance.isAppIncluded()) {
			writeLine(compLabel + endOfLine);
	     } 

		// --- old ---

		compLabel = lsetup.stationOld_Instance.getSilFileLabel() + " = ";
		// The old, luAgent, intelOMA, broadcomOMA and NETSTART sections each check one label and
		// report failure with their own resource string.
		if ((silFileFound) && (setupStatus.oldInLeftColumn)) {
	        finallyPass = true;
	        subSuccess = checkComponentInstallResult(statusProp, lsetup.stationOld_Instance.label);
     	     if (finallyPass && !subSuccess) {
     		    finallyPass = subSuccess;
          }

   	        if (finallyPass) {
     		    compLabel = compLabel + "0";
          } else {
		     lsetup.instErrLog.addErrorMessage(formatString(lsetup.getString("rbs_install_error"), lsetup.getString("rbs_treemgmtold")) + "\n");
			OminstalLog.write(formatString(lsetup.getString("rbs_install_error"), lsetup.getString("rbs_treemgmtold")) + "\n");
               compLabel = compLabel + "-1";
               baseReturn = 99;
          }
		} else {
     	     compLabel = compLabel + "1";
          }
		// write only if the component is included
		if (lsetup.stationOld_Instance.isAppIncluded()) {
			writeLine(compLabel + endOfLine);
          } 

		// --- luAgent ---

		compLabel = lsetup.nodeLocalUpdate_Instance.getSilFileLabel() + " = ";
		if ((silFileFound) && (setupStatus.luInLeftColumn)) {
	        finallyPass = true;
	        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeLocalUpdate_Instance.label);
     	     if (finallyPass && !subSuccess) {
			  finallyPass = subSuccess;
		  }

   	        if (finallyPass) {
			compLabel = compLabel + "0";
          } else {
		     lsetup.instErrLog.addErrorMessage(formatString(lsetup.getString("rbs_install_error"), lsetup.getString("rbs_treemgmtLocal")) + "\n");
			OminstalLog.write(formatString(lsetup.getString("rbs_install_error"), lsetup.getString("rbs_treemgmtLocal")));
               compLabel = compLabel + "-1";
               baseReturn = 99;
          }
		} else {
     	     compLabel = compLabel + "1";
          }
		// write only if the component is included
		if (lsetup.nodeLocalUpdate_Instance.isAppIncluded()) {
			writeLine(compLabel + endOfLine);
          } 

		// --- intelOMA ---

		compLabel = lsetup.nodeIntelOMA_Instance.getSilFileLabel() + " = ";
		if ((silFileFound) && (setupStatus.intelOMAInLeftColumn)) {
	        finallyPass = true;
	        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeIntelOMA_Instance.label);
     	     if (finallyPass && !subSuccess) {
			  finallyPass = subSuccess;
		  }

   	        if (finallyPass) {
			  compLabel = compLabel + "0";
          } else {
		     lsetup.instErrLog.addErrorMessage(formatString(lsetup.getString("rbs_install_error"), lsetup.getString("rbs_treeinteloma")) + "\n");
			OminstalLog.write(formatString(lsetup.getString("rbs_install_error"), lsetup.getString("rbs_treeinteloma")));
               compLabel = compLabel + "-1";
               baseReturn = 99;
          }
		} else {
     	     compLabel = compLabel + "1";
          }
		// write only if the component is included
		if (lsetup.nodeIntelOMA_Instance.isAppIncluded()) {
			writeLine(compLabel + endOfLine);
          } 

		// --- broadcomOMA ---

		compLabel = lsetup.nodeBroadcomOMA_Instance.getSilFileLabel() + " = ";
		if ((silFileFound) && (setupStatus.brcmOMAInLeftColumn)) {
	        finallyPass = true;
	        subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeBroadcomOMA_Instance.label);
     	     if (finallyPass && !subSuccess) {
			  finallyPass = subSuccess;
		  }

   	        if (finallyPass) {
			  compLabel = compLabel + "0";
          } else {
		     lsetup.instErrLog.addErrorMessage(formatString(lsetup.getString("rbs_install_error"), lsetup.getString("rbs_treebroadcomoma")) + "\n");
			OminstalLog.write(formatString(lsetup.getString("rbs_install_error"), lsetup.getString("rbs_treebroadcomoma")));
               compLabel = compLabel + "-1";
               baseReturn = 99;
          }
		} else {
     	     compLabel = compLabel + "1";
          }
		// write only if the component is included
		if (lsetup.nodeBroadcomOMA_Instance.isAppIncluded()) {
			writeLine(compLabel + endOfLine);
          } 

		// --Marble --

		compLabel = lsetup.nodeMarble_Instance.getSilFileLabel() + " = ";
		if ((silFileFound) && (setupStatus.installingNodePieceOfMarble)) {
			// The component name is read up front so the same text can go into both the error log
			// and OminstalLog.
			String componentName = lsetup.getString("rbs_treemnmarble");
   	        subSuccess = true;
               if (setupStatus.installingNodePieceOfMarble) {
	             subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeMarble_Instance.label);
		     }
   	        if (subSuccess) {
                    compLabel = compLabel + "0";
          } else {
			String msg = formatString(lsetup.getString("rbs_install_error"), componentName);	
			lsetup.instErrLog.addErrorMessage(msg + "\n");
			OminstalLog.write(msg);
               compLabel = compLabel + "-1";
               baseReturn = 99;
          }
		} else {
     	     compLabel = compLabel + "1";
          }
		// write only if the component is included
		if (lsetup.nodeMarble_Instance.isAppIncluded()) {
			writeLine(compLabel + endOfLine);
          } 

		// --- OMSS ---

		compLabel = lsetup.nodeOMSS_Instance.getSilFileLabel() + " = ";
		if ((silFileFound) && (setupStatus.storageServicesInLeftColumn)) {
			String componentName = lsetup.getString("rbs_statusomss");
   	        subSuccess = true;
               if (setupStatus.storageServicesInLeftColumn) {
	             subSuccess = checkComponentInstallResult(statusProp, lsetup.nodeOMSS_Instance.label);
		     }
   	        if (subSuccess) {
                    compLabel = compLabel + "0";
          } else {
			String msg = formatString(lsetup.getString("rbs_install_error"), componentName);
			lsetup.instErrLog.addErrorMessage(msg + "\n");
			OminstalLog.write(msg);
               compLabel = compLabel + "-1";
               baseReturn = 99;
          }
		} else {
     	     compLabel = compLabel + "1";
          }
		// write only if the component is included
		if (lsetup.nodeOMSS_Instance.isAppIncluded()) {
			writeLine(compLabel + endOfLine);
          } 

		// --- DRAC ---

		compLabel = lsetup.nodeDrac_Instance.getSilFileLabel() + " = ";
		// No database check here: the line reads "0" when the column flag is set and isSelected is
		// true, and otherwise "1". This section can never produce "-1" or change the return value.
		if ((setupStatus.dracInLeftColumn) && lsetup.nodeDrac_Instance.isSelected(lsetup)) {
   	        compLabel = compLabel + "0";
          } else {
			compLabel = compLabel + "1";
		}
		// write only if the component is included
		if (lsetup.nodeDrac_Instance.isAppIncluded()) {
			writeLine(compLabel + endOfLine);
          } 

		// --- NETSTART ---

		compLabel = lsetup.auNetstartNode.getSilFileLabel() + " = ";
		if ((silFileFound) && (setupStatus.netStartAgentInLeftColumn)) {
	        finallyPass = true;
	        subSuccess = checkComponentInstallResult(statusProp, lsetup.auNetstartNode.label);
     	     if (finallyPass && !subSuccess)
			  finallyPass = subSuccess;

   	        if (finallyPass) {
			  compLabel = compLabel + "0";
          } else {
		     lsetup.instErrLog.addErrorMessage(formatString(lsetup.getString("rbs_install_error"), lsetup.getString("rbs_treemnodenet")) + "\n");
			OminstalLog.write(formatString(lsetup.getString("rbs_install_error"), lsetup.getString("rbs_treemnodenet")));
               compLabel = compLabel + "-1";
               baseReturn = 99;
          }
		} else {
     	     compLabel = compLabel + "1";
          }
		// write only if the component is included
		if (lsetup.auNetstartNode.isAppIncluded()) {
			writeLine(compLabel + endOfLine);
          }

		// --- ihvs ---

          compLabel = lsetup.Ihv_Instance.lsiLogicCIM.getSilFileLabel() + " = ";
		// Each of the four sections that follow uses the same flag-and-isSelected rule as DRAC, so
		// none of them affects baseReturn.
		if (setupStatus.nodeIhvInLeftColumn && lsetup.Ihv_Instance.lsiLogicCIM.isSelected(lsetup))
   			compLabel = compLabel + "0";
		else
			compLabel = compLabel + "1";
		// write only if the component is included
		if (lsetup.Ihv_Instance.lsiLogicCIM.isAppIncluded()) {
			writeLine(compLabel + endOfLine);
          }

          compLabel = lsetup.Ihv_Instance.intelAgent.getSilFileLabel() + " = ";
		if (setupStatus.nodeIhvInLeftColumn && lsetup.Ihv_Instance.intelAgent.isSelected(lsetup))
   			compLabel = compLabel + "0";
		else
			compLabel = compLabel + "1";
		// write only if the component is included
		if (lsetup.Ihv_Instance.intelAgent.isAppIncluded()) {
			writeLine(compLabel + endOfLine);
          }

          compLabel = lsetup.Ihv_Instance.brcmAgent.getSilFileLabel() + " = ";
		if (setupStatus.nodeIhvInLeftColumn && lsetup.Ihv_Instance.brcmAgent.isSelected(lsetup))
   			compLabel = compLabel + "0";
		else
			compLabel = compLabel + "1";
		// write only if the component is included
		if (lsetup.Ihv_Instance.brcmAgent.isAppIncluded()) {
			writeLine(compLabel + endOfLine);
          }

          compLabel = lsetup.Ihv_Instance.lsiCI.getSilFileLabel() + " = ";
		if (setupStatus.nodeIhvInLeftColumn && lsetup.Ihv_Instance.lsiCI.isSelected(lsetup))
   			compLabel = compLabel + "0";
		else
			compLabel = compLabel + "1";
		// write only if the component is included
		if (lsetup.Ihv_Instance.lsiCI.isAppIncluded()) {
			writeLine(compLabel + endOfLine);
          }

		// Closing here also writes the END line, so the file holds HOST, START, the component
		// lines and END, in that order.
		CloseFile();

          // 0 only if no component wrote "-1"; 99 if any did, or if the output file could not be
          // created.
          return baseReturn;
	}

	// close file
	public static void CloseFile() {
		// Date.toString gives the local time in the default format; write and close errors are
		// both ignored, so the method does not throw.
		String endLine = new String ("END = " + (new Date()).toString() + endOfLine);
		try {
			fout.write(endLine.getBytes());
		} catch (IOException e4) {
		}
		try {
			fout.close();
		} catch (IOException e4) {
		}
	}

/********************************** formatString: replaces the first %s in format with value */
  public static String formatString(String format, String value) {
	// A null value is appended as the text "null" by string concatenation.
	String result = format;
     // Only the first "%s" is replaced, so "a %s b %s" with "X" gives "a X b %s". Without "%s", format
     // is returned unchanged. A null format throws NullPointerException.
     int pos = result.indexOf("%s");
     if (pos >= 0) {
	   String formatted = new String(result.substring(0, pos));
	   formatted = formatted + value;
	   formatted = formatted + (result.substring(pos + 2));
	   result = formatted;
     }
	return result;
  }

}
