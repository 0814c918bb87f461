/*
 * Builds the answer files that let component installers run without prompts. Each generator takes
 * a destination path, deletes any file already there, and writes a fixed run of sections and
 * key=value lines. Install folders, host and connection values, component choices and the language
 * come from the setupClass object passed to the constructor. copyISSFile instead copies an
 * existing answer file and replaces only its szDir entry. The methods share no state beyond that
 * setupClass reference and the folder line chosen at construction, so they can be called in any
 * order. Failures are printed or logged rather than thrown, so a caller gets no sign that a file
 * was not written.
 */
package prirato.install;

import prirato.applications.Ihv_Node;
import prirato.applications.Ihv_Station;
import prirato.applications.setup_Disney_Node;
import prirato.main.setupClass;
import prirato.utility.OminstalLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * One instance is bound to one setupClass, and every generator reads live values from it at call
 * time, so drive, path, language and component fields must already be set when a method runs.
 */
public class setupISS
{
    /**
     * Shared installer state: drive and path prefix, language code, OEM flag and the per-component
     * instances whose Path, flags and connection values are copied into the files. It is read on
     * each call and never modified here.
     */
    setupClass   Prirato;
    /**
     * Holds a complete szFolder= line, with its trailing space and newline, so it can be dropped
     * into a section as is; it is read by Mgmtst_Lsi.
     */
    String m_strStartMenu;

    /**
     * Needs a non-null setupClass, since isOemVersion is called on it at once. The folder line
     * picked here is fixed for the life of this object, so a later change to the OEM flag is not
     * seen by Mgmtst_Lsi.
     */
    public setupISS(setupClass Prirato)
    {
        this.Prirato = Prirato;

        //Initialize Folder name to be used for launcing the applications.
        if(Prirato.isOemVersion())
        {
            m_strStartMenu = "szFolder=Systems Management Applications \n";
        }
        else
        {
            m_strStartMenu = "szFolder=Dell OpenManage Applications \n";
        }
    }

    //+-----------------------------------------------------------------
    //Function     : copyISSFile
    //Description  : Copies an ISS file, pointing its szDir entry at the
    //		 given folder below the install path
    //Parameters   : source, target, folder
    //+------------------------------------------------------------------

    public void copyISSFile(String sSource, String sTarget, String folder)
    {
        // Streams sSource into sTarget one line at a time, rewriting only szDir lines. The new
        // szDir value joins drive, path and folder with no separator added, so any separators must
        // already be in PriratoPath or folder. For example, "C:", "\Apps\" and "Tools" give
        // "szDir=C:\Apps\Tools".
        System.out.println("copyISSFile() sSource = "+sSource+" sTarget = "+sTarget+" sFolder = "+folder);
        BufferedReader inFile    = null;
        BufferedWriter outFile   = null;
        try
        {
            inFile  = new BufferedReader(new FileReader(sSource));
            // FileWriter creates or truncates sTarget, so the output starts empty even when the
            // target exists. If sSource cannot be opened, the exception is raised before this line
            // and sTarget is left untouched.
            outFile = new BufferedWriter(new FileWriter(sTarget));
            String    line      = "";
            // The loop stops when the reader reports no input ready or readLine returns null at
            // end of file. Lines are written back with newLine, so the copy uses the platform line
            // separator whatever the source used.
            while ((inFile.ready() && (line != null))) {
                line = inFile.readLine();
                if (line != null) {
                    // indexOf matches szDir= anywhere in the line, not only at its start, and
                    // every matching line receives the same new value, not just the first.
                    if (line.indexOf("szDir=") >= 0) {
                    System.out.println("Setting szDir to custom folder szDir="+Prirato.PriratoDrive+Prirato.PriratoPath+folder);
                        line = "szDir="+Prirato.PriratoDrive+Prirato.PriratoPath+folder;
                    }
                    // Writing each line and then a separator keeps one output line per input line,
                    // so section headers and all other keys pass through unchanged.
                    outFile.write(line, 0, line.length());
                    outFile.newLine();
                    }
            }
        }
        catch (IOException ioe)
        {
            // A failure part-way through the copy is logged and swallowed. Lines already buffered
            // are still flushed in the finally block, so sTarget can be left holding a partial
            // copy.
            OminstalLog.write("IOException occurred while writing to file "+sTarget);
            System.out.println("IOException occurred while writing to file "+sTarget);
        }
        catch (Exception e)
        {
            OminstalLog.write("Exception occurred while writing to file "+sTarget);
            System.out.println("Exception occurred while writing to file "+sTarget);
        }
        finally
        {
            try
            {
                if (inFile != null)
                {
                    inFile.close();
                }

                if (outFile != null)
                {
                    // Buffered output reaches sTarget only here, after the reader has been closed.
                    outFile.flush();
                    outFile.close();
                }
            }
            catch (IOException ioe)
            {
                // A close failure gets its own message, so a message about closing can follow one
                // about writing for the same target.
                OminstalLog.write("IOException occurred while closing file "+sTarget);
                System.out.println("IOException occurred while closing file "+sTarget);
            }
        }
    }//end copyISSFile()


    //+-----------------------------------------------------------------
    //Function     : Ita_ManagementStation
    //Description  : This funtion is for creating setup.iss for IT Assistant
    //			This is for generating the setup.iss for the services,ui, services and UI together.
    //Parameters   : Path for the setup.iss
    //+------------------------------------------------------------------

    public void Ita_ManagementStation( String DESTINATION)
    {
        // The install folder comes from the station instance's getInstallDir rather than from
        // drive plus path, unlike Ita_ManagementStation9x. It is written into each branch's szDir
        // line exactly as returned, with no slash conversion.
        String Install_Dir = Prirato.stationSinatra_Instance.getInstallDir(Prirato);
        System.out.println("Installing ITA at " +Install_Dir);

        try
        {
            RandomAccessFile theFile=null;
            File F = new File(DESTINATION);

            // RandomAccessFile in rw mode opens an existing file without truncating it. Deleting
            // first stops bytes from a longer earlier file from trailing after the new content.
            // Every generator below starts with the same delete-then-open step.
            if(F.exists())
            {
                F.delete();
            }
            // When neither isServicesSelected nor isUiSelected is true, no branch below runs and
            // the file is closed empty.
            theFile = new RandomAccessFile(F,"rw");


            // services and UI together
            if ( (Prirato.stationSinatra_Instance.isServicesSelected == true ) && (Prirato.stationSinatra_Instance.isUiSelected == true  ))
            {

                // writeBytes keeps only the low eight bits of each char, so these files are
                // single-byte text. Most literal lines end in a space and a bare newline, while
                // lines ending in a variable value have no trailing space.
                theFile.writeBytes("[InstallShield Silent] \nVersion=v5.00.000 \nFile=Response File \n");
                theFile.writeBytes("[File Transfer] \nOverwriteReadOnly=NoToAll \n");
                // Count must equal the number of DlgN entries, here Dlg0 to Dlg8 for 9 dialogs,
                // and each listed dialog gets its own section further down. The UI-only branch
                // drops one edit dialog and uses 8.
                theFile.writeBytes("[DlgOrder] \nDlg0=SdShowInfoList-0 \nCount=9 \nDlg1=SdLicense-0 \n"
                            +"Dlg2=SdComponentDialogAdv-0 \nDlg3=SdOptionsButtons-0 \nDlg4=SdShowDlgEdit2-0 \n"
                            +"Dlg5=SdShowDlgEdit2-1 \nDlg6=SdStartCopy-0 \nDlg7=SdFinish-0 \nDlg8=RebootDialog-0 \n");
                // The info-list and license dialogs are answered with Result=1, the same answer
                // used for them in every branch.
                theFile.writeBytes("[SdShowInfoList-0] \nResult=1 \n");
                theFile.writeBytes("[SdLicense-0] \nResult=1 \n");
                // The component list names three entries, services, OCX_INST and the browser
                // interface, matching Component-count=3. The two per-component lines each select
                // one sub-item, under services and under the browser interface.
                theFile.writeBytes("[SdComponentDialogAdv-0] \nszDir="+Install_Dir+"\n"
                               +"IT Assistant Services-type=string \n" +"IT Assistant Services-count=1 \n"
                           +"IT Assistant Services-0=IT Assistant Services\\Dell Support Files \n"
                           +"Web Browser User Interface Component-type=string \n"
                           +"Web Browser User Interface Component-count=1 \n"
                           +"Web Browser User Interface Component-0=Web Browser User Interface Component\\Dell Support Files \n"
                           +"Component-type=string \n"
                               + "Component-count=3 \n"
                           + "Component-0=IT Assistant Services \n"
                           + "Component-1=OCX_INST \n"
                           + "Component-2=Web Browser User Interface Component \n"
                           + "Result=1" + "\n" );
                // The options-button dialog gets the same answer, 102, in all three branches and
                // in the 9x variant.
                theFile.writeBytes("[SdOptionsButtons-0] \nResult=102 \n");
                // The edit dialogs are answered in dialog order. The -0 section carries the
                // services connection and monitor values and the -1 section carries the host name
                // and UI connection, matching Dlg4 and Dlg5.
                theFile.writeBytes("[SdShowDlgEdit2-0] \nszEdit1=" +Prirato.stationSinatra_Instance.servicesConnection+ "\n"
                                 + "szEdit2=" +Prirato.stationSinatra_Instance.servicesMonitor+ "\n"
                                 + "Result=1" + "\n");
                theFile.writeBytes("[SdShowDlgEdit2-1] \nszEdit1=" +Prirato.stationSinatra_Instance.hostName+ "\n"
                                 + "szEdit2=" + Prirato.stationSinatra_Instance.uiConnection + "\n"
                                 + "Result=1 \n");
                theFile.writeBytes("[SdStartCopy-0] \nResult=1 \n");
                // The block below writes the Lang key as the last key of this [Application]
                // section.
                theFile.writeBytes("[Application] \nName=Dell OpenManage IT Assistant \n"
                                 + "Version=6.1.2.6 \n"
                                 + "Company=Dell Computer Corporation \n");

                    // With isLangEng false, Autrylang selects the Lang code case-insensitively
                    // among zh, ja, de, fr, es and en, and any other code writes no Lang line. A
                    // null Autrylang throws NullPointerException, which the IOException handler
                    // below does not catch.
                    if(! Prirato.stationSinatra_Instance.isLangEng)
                    {
                        if(Prirato.Autrylang.equalsIgnoreCase("zh"))
                        {
                            //Chinese
                            theFile.writeBytes("Lang=0804 \n");
                        }
                        else if(Prirato.Autrylang.equalsIgnoreCase("ja"))
                        {
                            //Japanese
                            theFile.writeBytes("Lang=0011 \n");
                        }
                        else if(Prirato.Autrylang.equalsIgnoreCase("de"))
                        {
                            //German
                            theFile.writeBytes("Lang=0007 \n");
                        }
                        else if(Prirato.Autrylang.equalsIgnoreCase("fr"))
                        {
                            //French
                            theFile.writeBytes("Lang=040c \n");
                        }
                        else if(Prirato.Autrylang.equalsIgnoreCase("es"))
                        {
                            // Spanish
                            theFile.writeBytes("Lang=000a \n");
                        }
                        else if(Prirato.Autrylang.equalsIgnoreCase("en"))
                        {
                            // English
                            theFile.writeBytes("Lang=0009 \n");
                        }
                    }
                    else
                    {
                        // If English default to English
                        theFile.writeBytes("Lang=0009 \n");
                    }
                // The finish and reboot answers are the same in all three branches, so the
                // branches differ only in dialog list, components and edit values.
                theFile.writeBytes("[SdFinish-0] \nResult=1 \nbOpt1=0 \nbOpt2=0 \n");
                theFile.writeBytes("[RebootDialog-0] \nResult=0 \nChoice=0 \n");
            }

            // UI only
            else if (Prirato.stationSinatra_Instance.isUiSelected == true)
            {

                // UI-only layout: one edit dialog carrying the host name and UI connection, 8
                // dialogs in all, and a component list of OCX_INST plus the browser interface with
                // Component-count=2.
                theFile.writeBytes("[InstallShield Silent] \nVersion=v5.00.000 \nFile=Response File \n");
                theFile.writeBytes("[File Transfer] \nOverwriteReadOnly=NoToAll \n");
                theFile.writeBytes("[DlgOrder] \nDlg0=SdShowInfoList-0 \nCount=8 \nDlg1=SdLicense-0 \n"
                            +"Dlg2=SdComponentDialogAdv-0 \nDlg3=SdOptionsButtons-0 \nDlg4=SdShowDlgEdit2-0 \n"
                               +"Dlg5=SdStartCopy-0 \nDlg6=SdFinish-0 \nDlg7=RebootDialog-0 \n");
                theFile.writeBytes("[SdShowInfoList-0] \nResult=1 \n");
                theFile.writeBytes("[SdLicense-0] \nResult=1 \n");
                theFile.writeBytes("[SdComponentDialogAdv-0] \nszDir="+Install_Dir+"\n"
                           +"Web Browser User Interface Component-type=string \n"
                           +"Web Browser User Interface Component-count=1 \n"
                           +"Web Browser User Interface Component-0=Web Browser User Interface Component\\Dell Support Files \n"
                           +"Component-type=string \n"
                               +"Component-count=2 \n"
                           +"Component-0=OCX_INST \n"
                           +"Component-1=Web Browser User Interface Component \n"
                           + "Result=1 " + "\n");
                               theFile.writeBytes("[SdOptionsButtons-0] \nResult=102 \n");
                // The single edit dialog here takes the values that the combined branch writes
                // into its second edit section.
                theFile.writeBytes("[SdShowDlgEdit2-0] \nszEdit1=" + Prirato.stationSinatra_Instance.hostName + "\n"
                        + "szEdit2=" + Prirato.stationSinatra_Instance.uiConnection + "\n"
                        + "Result=1 " + "\n");
                theFile.writeBytes("[SdStartCopy-0] \nResult=1 \n");
                theFile.writeBytes("[Application] \nName=Dell OpenManage IT Assistant \n"
                                   +"Version=6.1.2.6 \n"
                                   +"Company=Dell Computer Corporation \n");
                    if(! Prirato.stationSinatra_Instance.isLangEng)
                    {
                        if(Prirato.Autrylang.equalsIgnoreCase("zh"))
                        {
                            //Chinese
                            theFile.writeBytes("Lang=0804 \n");
                        }
                        else if(Prirato.Autrylang.equalsIgnoreCase("ja"))
                        {
                            //Japanese
                            theFile.writeBytes("Lang=0011 \n");
                        }
                        else if(Prirato.Autrylang.equalsIgnoreCase("de"))
                        {
                            //German
                            theFile.writeBytes("Lang=0007 \n");
                        }
                        else if(Prirato.Autrylang.equalsIgnoreCase("fr"))
                        {
                            //French
                            theFile.writeBytes("Lang=040c \n");
                        }
                        else if(Prirato.Autrylang.equalsIgnoreCase("es"))
                        {
                            // Spanish
                            theFile.writeBytes("Lang=000a \n");
                        }
                        else if(Prirato.Autrylang.equalsIgnoreCase("en"))
                        {
                            // English
                            theFile.writeBytes("Lang=0009 \n");
                        }
                    }
                    else
                    {
                            // If English default to English
                        theFile.writeBytes("Lang=0009 \n");
                    }
                theFile.writeBytes("[SdFinish-0] \nResult=1 \nbOpt1=0 \nbOpt2=0 \n");
                theFile.writeBytes("[RebootDialog-0] \nResult=0 \nChoice=0 \n");
            }
            // services only
            else if (Prirato.stationSinatra_Instance.isServicesSelected == true)
            {

                // Services-only layout. SdDisplayTopics-0 takes the place of the second edit
                // dialog, so Count stays 9, and the component list holds the services entry alone
                // with Component-count=1.
                theFile.writeBytes("[InstallShield Silent] \nVersion=v5.00.000 \nFile=Response File \n");
                theFile.writeBytes("[File Transfer] \nOverwriteReadOnly=NoToAll \n");

                theFile.writeBytes("[DlgOrder] \nDlg0=SdShowInfoList-0 \nCount=9 \nDlg1=SdLicense-0 \n"
                            +"Dlg2=SdComponentDialogAdv-0 \nDlg3=SdOptionsButtons-0 \nDlg4=SdShowDlgEdit2-0 \n"
                               +"Dlg5=SdDisplayTopics-0 \nDlg6=SdStartCopy-0 \nDlg7=SdFinish-0 \nDlg8=RebootDialog-0 \n");
                theFile.writeBytes("[SdShowInfoList-0] \nResult=1 \n");
                theFile.writeBytes("[SdLicense-0] \nResult=1 \n");
                theFile.writeBytes("[SdComponentDialogAdv-0] \nszDir="+Install_Dir+"\n"
                               +"IT Assistant Services-type=string \n" +"IT Assistant Services-count=1 \n"
                           +"IT Assistant Services-0=IT Assistant Services\\Dell Support Files \n"
                               + "Component-type=string \n"
                               + "Component-count=1 \n"
                           + "Component-0=IT Assistant Services \n"
                           + "Result=1 " + "\n");
                theFile.writeBytes("[SdOptionsButtons-0] \nResult=102 \n");
                // The services connection and monitor values go into the only edit dialog, as in
                // the first edit section of the combined branch.
                theFile.writeBytes("[SdShowDlgEdit2-0] \nszEdit1=" + Prirato.stationSinatra_Instance.servicesConnection + "\n"
                                 + "szEdit2=" + Prirato.stationSinatra_Instance.servicesMonitor +"\n"
                                 + "Result=1" + "\n");
                // SdDisplayTopics-0 is listed as Dlg5, so it needs this section to keep every
                // listed dialog paired with a section.
                theFile.writeBytes("[SdDisplayTopics-0] \nResult=1 \n");
                theFile.writeBytes("[SdStartCopy-0] \nResult=1 \n");
                theFile.writeBytes("[Application] \nName=Dell OpenManage IT Assistant \n"
                                +"Version=6.1.2.6 \n"
                               +"Company=Dell Computer Corporation \n");

                    if(! Prirato.stationSinatra_Instance.isLangEng)
                    {
                        if(Prirato.Autrylang.equalsIgnoreCase("zh"))
                        {
                            //Chinese
                            theFile.writeBytes("Lang=0804 \n");
                        }
                        else if(Prirato.Autrylang.equalsIgnoreCase("ja"))
                        {
                            //Japanese
                            theFile.writeBytes("Lang=0011 \n");
                        }
                        else if(Prirato.Autrylang.equalsIgnoreCase("de"))
                        {
                            //German
                            theFile.writeBytes("Lang=0007 \n");
                        }
                        else if(Prirato.Autrylang.equalsIgnoreCase("fr"))
                        {
                            //French
                            theFile.writeBytes("Lang=040c \n");
                        }
                        else if(Prirato.Autrylang.equalsIgnoreCase("es"))
                        {
                            // Spanish
                            theFile.writeBytes("Lang=000a \n");
                        }
                        else if(Prirato.Autrylang.equalsIgnoreCase("en"))
                        {
                            // English
                            theFile.writeBytes("Lang=0009 \n");
                        }
                    }
                    else
                    {
                            // If English default to English
                        theFile.writeBytes("Lang=0009 \n");
                    }
                theFile.writeBytes("[SdFinish-0] \nResult=1 \nbOpt1=0 \nbOpt2=0 \n");
                theFile.writeBytes("[RebootDialog-0] \nResult=0 \nChoice=0 \n");

            }
            // One close covers all three branches, including the case where nothing was written.
            theFile.close();
        }
        catch (IOException e)
        {
            // Failures are printed to standard error and the method returns normally, so the
            // caller sees no exception and the file may be missing or only partly written.
            System.err.println(e);
        }
    }

    //+-----------------------------------------------------------------------------------------------------------
    //Function     : Ita_ManagementStation9x
    //Description  : This funtion is for creating setup.iss for IT Assistant on Windows9x Platform
    //          This is for generating the setup.iss .
    //Parameters   : Path for the setup.iss
    //-------------------------------------------------------------------------------------------------------------

    public void Ita_ManagementStation9x( String DESTINATION)
    {
        // Writes the same answers as the UI-only branch of Ita_ManagementStation, with no services
        // variant and no selection check. The only difference is szDir, which is built from drive,
        // path and the station instance's Path instead of getInstallDir.
        try
        {
            RandomAccessFile theFile=null;
            File F = new File(DESTINATION);

            if(F.exists())
                {
                F.delete();
                }
            theFile = new RandomAccessFile(F,"rw");
            theFile.writeBytes("[InstallShield Silent] \nVersion=v5.00.000 \nFile=Response File \n");
            theFile.writeBytes("[File Transfer] \nOverwriteReadOnly=NoToAll \n");
            theFile.writeBytes("[DlgOrder] \nDlg0=SdShowInfoList-0 \nCount=8 \nDlg1=SdLicense-0 \n"
                    +"Dlg2=SdComponentDialogAdv-0 \nDlg3=SdOptionsButtons-0 \nDlg4=SdShowDlgEdit2-0 \n"
                    +"Dlg5=SdStartCopy-0 \nDlg6=SdFinish-0 \nDlg7=RebootDialog-0 \n");
            theFile.writeBytes("[SdShowInfoList-0] \nResult=1 \n");
            theFile.writeBytes("[SdLicense-0] \nResult=1 \n");
            // Drive, path and Path are joined with no separator and no slash conversion, so each
            // part must already carry its own separators. For example, "C:", "\Apps\" and "ITA"
            // give "C:\Apps\ITA".
            theFile.writeBytes("[SdComponentDialogAdv-0] \nszDir="+Prirato.PriratoDrive+Prirato.PriratoPath+Prirato.stationSinatra_Instance.Path+"\n"
                    +"Web Browser User Interface Component-type=string \n"
                    +"Web Browser User Interface Component-count=1 \n"
                    +"Web Browser User Interface Component-0=Web Browser User Interface Component\\Dell Support Files \n"
                    +"Component-type=string \n"
                    +"Component-count=2 \n"
                    +"Component-0=OCX_INST \n"
                    +"Component-1=Web Browser User Interface Component \n"
                    +"Result=1" + "\n");
            theFile.writeBytes("[SdOptionsButtons-0] \nResult=102 \n");
            theFile.writeBytes("[SdShowDlgEdit2-0] \nszEdit1=" + Prirato.stationSinatra_Instance.hostName + "\n"
                    + "szEdit2=" + Prirato.stationSinatra_Instance.uiConnection + "\n"
                    + "Result=1" + "\n");
            theFile.writeBytes("[SdStartCopy-0] \nResult=1 \n");
            theFile.writeBytes("[Application] \nName=Dell OpenManage IT Assistant \n"
                    +"Version=6.1.2.6 \n"
                    +"Company=Dell Computer Corporation \n");
                // Same language selection as in Ita_ManagementStation: an unrecognised code writes
                // no Lang line, and a null Autrylang is not caught.
                if(! Prirato.stationSinatra_Instance.isLangEng)
                {
                    if(Prirato.Autrylang.equalsIgnoreCase("zh"))
                    {
                        //Chinese
                        theFile.writeBytes("Lang=0804 \n");
                    }
                    else if(Prirato.Autrylang.equalsIgnoreCase("ja"))
                    {
                        //Japanese
                        theFile.writeBytes("Lang=0011 \n");
                    }
                    else if(Prirato.Autrylang.equalsIgnoreCase("de"))
                    {
                        //German
                        theFile.writeBytes("Lang=0007 \n");
                    }
                    else if(Prirato.Autrylang.equalsIgnoreCase("fr"))
                    {
                        //French
                        theFile.writeBytes("Lang=040c \n");
                    }
                    else if(Prirato.Autrylang.equalsIgnoreCase("es"))
                    {
                        // Spanish
                        theFile.writeBytes("Lang=000a \n");
                    }
                    else if(Prirato.Autrylang.equalsIgnoreCase("en"))
                    {
                        // English
                        theFile.writeBytes("Lang=0009 \n");
                    }
                }
                else
                {
                        // If English default to English
                    theFile.writeBytes("Lang=0009 \n");
                }
            theFile.writeBytes("[SdFinish-0] \nResult=1 \nbOpt1=0 \nbOpt2=0 \n");
            theFile.writeBytes("[RebootDialog-0] \nResult=0 \nChoice=0 \n");
            // The file is closed only after every section has been written, so an exception
            // mid-write skips this close.
            theFile.close();
        }
        catch (IOException e)
        {
                System.err.println(e);
            }
    }//end Ita_ManagementStation9x()

    //+-----------------------------------------------------------------------------------
    //Function     : Instrumentation_ManagedNode
    //Description    : This funtion is for creating setup.iss for Instrumentation Managed Node
    //-------------------------------------------------------------------------------------

    public void Instrumentation_ManagedNode(String DESTINATION)
    {
        // No component Path is appended here. The instrumentation install folder is drive plus
        // path alone.
        String installPath = Prirato.PriratoDrive+Prirato.PriratoPath;
        String installDir = "";
        System.out.println(installPath);
        if(installPath != null)
        {
            System.out.println("Inside Instrumentation ISS Creation: Install path is not NULL");
            // Each forward slash becomes a backslash. For example, "C:/Apps/" becomes "C:\Apps\".
            installDir = installPath.replace('/','\\');
        }
        else
        {
            System.out.println("Inside Instrumentation ISS Creation: Install path is NULL");
        }
        try
        {
            RandomAccessFile theFile=null;
            File F = new File(DESTINATION);
            if(F.exists())
            {
                F.delete();
            }
            theFile = new RandomAccessFile(F,"rw");
            // This answer file uses one [Options] section of property assignments with no dialog
            // list, and its lines end in a bare newline with no trailing spaces.
            theFile.writeBytes("[Options]\n");
            theFile.writeBytes("INSTALLDIR="+installDir+"\n");
            theFile.writeBytes("REBOOT=ReallySuppress\n");
            // The CIM property follows the static dis_CIM flag as it stands at call time, so that
            // flag must be set before this method runs. The SNIS property below is always YES.
            if(setup_Disney_Node.dis_CIM)
            {
                theFile.writeBytes("CP_INSTALL_DC_CIM=YES\n");
            }
            else
            {
                theFile.writeBytes("CP_INSTALL_DC_CIM=NO\n");
            }
            theFile.writeBytes("CP_INSTALL_DC_SNIS=YES\n");
            theFile.close();
        }
        catch (IOException e)
        {
                // As in the other generators, an I/O failure is only printed, and the caller
                // cannot tell that the options file is absent or incomplete.
                System.err.println(e);
        }
    }//end Instrumentation_ManagedNode()

    //+---------------------------------------------------------------------------------------------
    //Function     : Mgmtst_Lsi
    //Description    : This funtion is for creating setup.iss for LSI
    //-----------------------------------------------------------------------------------------------

    public void Mgmtst_Lsi(String DESTINATION)
    {
        try
        {
            RandomAccessFile theFile=null;
            File F = new File(DESTINATION);
            if(F.exists())
            {
                F.delete();
                }
            theFile = new RandomAccessFile(F,"rw");
            theFile.writeBytes("[InstallShield Silent] \nVersion=v5.00.000 \nFile=Response File \n");
            theFile.writeBytes("[File Transfer] \nOverwriteReadOnly=NoToAll \n");
            // Five dialogs, Dlg0 to Dlg4, each with a matching section below. The [Application]
            // section is not part of the dialog list.
            theFile.writeBytes("[DlgOrder] \nDlg0=SdWelcome-0 \nCount=5 \nDlg1=SdAskDestPath-0 \n"
                    +"Dlg2=SdComponentDialog2-0 \nDlg3=SdSelectFolder-0 \nDlg4=SdFinish-0 \n");
            theFile.writeBytes("[SdWelcome-0] \nResult=1 \n");
            // szDir joins drive, path and the static lsiDmiBrowser.Path with no separator or slash
            // conversion, so the static Path must be set before this runs.
            theFile.writeBytes("[SdAskDestPath-0] \nszDir="+Prirato.PriratoDrive + Prirato.PriratoPath + Ihv_Station.lsiDmiBrowser.Path + "\n"
            + "Result=1" + "\n");
            // Component-count=2 matches Component-0 and Component-1, and one sub-item is selected
            // under the first component.
            theFile.writeBytes("[SdComponentDialog2-0] \nLSI DMI Browser-type=string \nLSI DMI Browser-count=1 \nLSI DMI Browser-0=LSI DMI Browser\\GIF \n"
                    + "Component-type=string \nComponent-count=2 \nComponent-0=LSI DMI Browser \nComponent-1=LSI RPC Proxy \nResult=1 \n");
            // m_strStartMenu already ends with a newline, so the extra newline leaves a blank line
            // before Result=1. The folder name follows the OEM choice made in the constructor.
            theFile.writeBytes("[SdSelectFolder-0] \n" + m_strStartMenu + "\n" + "Result=1" + "\n");
            // Unlike the station answers, Lang is fixed at 0009 here and does not depend on
            // Autrylang.
            theFile.writeBytes("[Application] \nName=LSI DMI Browser \nVersion=2.03.03 \nCompany=LSI LOGIC \nLang=0009 \n");
            theFile.writeBytes("[SdFinish-0] \nResult=1 \nbOpt1=0 \nbOpt2=0 \n");
            theFile.close();
        }
        catch (IOException e)
        {
            System.err.println(e);
        }
    }//end Mgmtst_lsi()

    /*============================================================================================
    //Function     : Mnode_Lsi
    //Description    : This funtion is for creating setup.iss for LSI
    ------------------------------------------------------------------------------------------------*/

    public void Mnode_Lsi (String DESTINATION)
    {
        try
        {
            RandomAccessFile theFile=null;
            File F = new File(DESTINATION);

            if(F.exists())
            {
                F.delete();
            }
            theFile = new RandomAccessFile(F,"rw");
            theFile.writeBytes("[InstallShield Silent] \nVersion=v5.00.000 \nFile=Response File \n");
            theFile.writeBytes("[File Transfer] \nOverwriteReadOnly=NoToAll \n");
            // Reads nothing from Prirato: only a welcome and a finish dialog are answered, so
            // every call writes identical content.
            theFile.writeBytes("[DlgOrder] \nDlg0=SdWelcome-0 \nCount=2 \nDlg1=SdFinish-0 \n");
            theFile.writeBytes("[SdWelcome-0] \nResult=1 \n");
            theFile.writeBytes("[Application] \nName=LSI Component Instrumentation \nVersion=2.09.03 \nCompany=LSI Logic; Inc. \nLang=0009 \n");
            theFile.writeBytes("[SdFinish-0] \nResult=1 \nbOpt1=0 \nbOpt2=0 \n");
            theFile.close();
        }
        catch (IOException e)
        {
            System.err.println(e);
        }
    }//End Mnode_Lsi()


    /*------------------------------------------------------------------------------------------------
    //Function     : Mnode_Drac
    //Description    : This funtion is for creating setup.iss for  DRAC
    //(Reverse the slashes)
    ------------------------------------------------------------------------------------------------*/
    public void Mnode_Drac(String DESTINATION)
    {
        String installDir = null;
        // Joins drive, path and nodeDrac_Instance.Path; a null part turns into the text "null"
        // through string concatenation rather than raising an error.
        installDir = Prirato.PriratoDrive + Prirato.PriratoPath + Prirato.nodeDrac_Instance.Path;
        // Every forward slash becomes a backslash. For example, "C:/Apps/" and "Drac" give
        // "C:\Apps\Drac".
        installDir = installDir.replace('/','\\');
        try
        {

            RandomAccessFile theFile=null;
            File F = new File(DESTINATION);

            if(F.exists())
            {
                F.delete();
            }
            theFile = new RandomAccessFile(F,"rw");

            // From here on, answer files end lines with carriage return and line feed. The
            // DlgOrder section and every dialog section carry the same braced prefix, which must
            // match character for character between the Dlg entries and the section headers.
            theFile.writeBytes("[InstallShield Silent] \r\n");
            theFile.writeBytes("Version=v6.00.000 \r\n");
            theFile.writeBytes("File=Response File \r\n");
            theFile.writeBytes("[File Transfer] \r\n");
            theFile.writeBytes("OverwrittenReadOnly=NoToAll \r\n");
            theFile.writeBytes("[{C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-DlgOrder] \r\n");
            theFile.writeBytes("Dlg0={C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-SdAskDestPath-0 \r\n");
            theFile.writeBytes("Count=1 \r\n");
            theFile.writeBytes("[{C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-SdAskDestPath-0] \r\n");
            // This is the only value in the file taken from Prirato, already converted to
            // backslashes.
            theFile.writeBytes("szDir="+installDir+"\r\n");
            theFile.writeBytes("Result=1"+"\r\n");
            theFile.writeBytes("[Application] \r\n");
            theFile.writeBytes("Name=DRAC Server Agents \r\n");
            theFile.writeBytes("Version=2.5.0.0 \r\n");
            theFile.writeBytes("Company=American Megatrends Inc. \r\n");
            theFile.writeBytes("Lang=0009 \r\n");
            theFile.close();
        }
        catch (IOException e)
        {
            System.err.println(e);
        }
    }//end Mnode_Drac()

    /*------------------------------------------------------------------------------------------------
    //Function     : Mnode_DracUpgrade
    //Description    : This funtion is for creating setup.iss for DRACII Upgrade
    -----------------------------------------------------------------------------------------------*/
    public void Mnode_DracUpgrade(String DESTINATION)
    {
        // Shares Mnode_Drac's braced prefix but answers only the maintenance welcome dialog, so no
        // install folder is needed and nothing is read from Prirato.
        System.out.println("Generationg setup.iss for DRACII Managed Node UPGRADE");
        try
        {
            RandomAccessFile theFile=null;
            File F = new File(DESTINATION);

            if(F.exists())
            {
                F.delete();
            }
            theFile = new RandomAccessFile(F,"rw");

            theFile.writeBytes("[InstallShield Silent] \r\n");
            theFile.writeBytes("Version=v6.00.000 \r\n");
            theFile.writeBytes("File=Response File \r\n");
            theFile.writeBytes("[File Transfer] \r\n");
            theFile.writeBytes("OverwrittenReadOnly=NoToAll \r\n");
            theFile.writeBytes("[{C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-DlgOrder] \r\n");
            theFile.writeBytes("Dlg0={C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-SdWelcomeMaint-0 \r\n");
            theFile.writeBytes("Count=1 \r\n");
            theFile.writeBytes("[{C7A45D5C-879E-4284-8551-BCEBD8FDA6D5}-SdWelcomeMaint-0]\r\n");
            // Result=302 is the single dialog answer and is written as fixed text.
            theFile.writeBytes("Result=302 \r\n");
            theFile.writeBytes("[Application] \r\n");
            theFile.writeBytes("Name=DRAC Server Agents \r\n");
            theFile.writeBytes("Version=2.5.0.0 \r\n");
            theFile.writeBytes("Company=American Megatrends Inc. \r\n");
            theFile.writeBytes("Lang=0009 \r\n");
            theFile.close();
        }
        catch (IOException e)
        {
            System.err.println(e);
        }
    }//end Mnode_DracUpgrade()


    /*------------------------------------------------------------------------------------------------
    //Function     : Mgmtst_Drac
    //Description    : This funtion is for creating setup.iss for  DRAC
    //(Reverse the slashes)
    -----------------------------------------------------------------------------------------------*/
    public void Mgmtst_Drac( String DESTINATION)
    {
        String installDir = null;
        // Builds the folder the same way as Mnode_Drac, but from stationDrac_Instance.Path, and
        // then applies the same slash conversion.
        installDir = Prirato.PriratoDrive + Prirato.PriratoPath + Prirato.stationDrac_Instance.Path;
        installDir = installDir.replace('/','\\');
        try
        {

            RandomAccessFile theFile=null;
            File F = new File(DESTINATION);
            if(F.exists())
            {
                F.delete();
            }
            theFile = new RandomAccessFile(F,"rw");
            theFile.writeBytes("[InstallShield Silent] \r\n");
            theFile.writeBytes("Version=v6.00.000 \r\n");
            theFile.writeBytes("File=Response File \r\n");
            theFile.writeBytes("[File Transfer] \r\n");
            theFile.writeBytes("OverwrittenReadOnly=NoToAll \r\n");
            theFile.writeBytes("[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-DlgOrder] \r\n");
            theFile.writeBytes("Dlg0={317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SdAskDestPath-0 \r\n");
            // Count=3 covers Dlg0 written above and Dlg1 and Dlg2 written below. Each of the three
            // has its own section in this file, the last two after [Application].
            theFile.writeBytes("Count=3 \r\n");
            theFile.writeBytes("Dlg1={317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SelectFolder-0 \r\n");
            theFile.writeBytes("Dlg2={317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SprintfBox-0 \r\n");
            theFile.writeBytes("[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SdAskDestPath-0] \r\n");
            theFile.writeBytes("szDir="+installDir+"\r\n");
            theFile.writeBytes("Result=1"+"\r\n");
            theFile.writeBytes("[Application] \r\n");
            theFile.writeBytes("Name=DRAC II Web Console \r\n");
            theFile.writeBytes("Version=2.5.0.0 \r\n");
            theFile.writeBytes("Company=American Megatrends Inc. \r\n");
            theFile.writeBytes("Lang=0009 \r\n");
            theFile.writeBytes("[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SelectFolder-0] \r\n");
            // The start-menu folder here is fixed text and does not follow isOemVersion, whereas
            // Mgmtst_Lsi takes it from m_strStartMenu.
            theFile.writeBytes("Result=1"+"\r\n"+"szResultFolder=Dell OpenManage Applications"+" \r\n");

            theFile.writeBytes("[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SprintfBox-0] \r\n");
            theFile.writeBytes("Result=1"+"\r\n");
            theFile.close();
        }
        catch (IOException e)
        {
            System.err.println(e);
        }
    }//end Mgmtst_Drac()

    /*------------------------------------------------------------------------------------------------
    //Function     : Mgmtst_DracUpgrade
    //Description    : This funtion is for creating setup.iss for DRACII Upgrade
    ------------------------------------------------------------------------------------------------*/
    public void Mgmtst_DracUpgrade(String DESTINATION)
    {
        // Mirrors Mnode_DracUpgrade under the station's braced prefix, and adds a message box as
        // Dlg1 that is answered with Result=1.
        System.out.println("Generationg setup.iss for DRACII Management Station UPGRADE");
        try
        {
            RandomAccessFile theFile=null;
            File F = new File(DESTINATION);
            if(F.exists())
            {
                F.delete();
            }
            theFile = new RandomAccessFile(F,"rw");
            theFile.writeBytes("[InstallShield Silent] \r\n");
            theFile.writeBytes("Version=v6.00.000 \r\n");
            theFile.writeBytes("File=Response File \r\n");
            theFile.writeBytes("[File Transfer] \r\n");
            theFile.writeBytes("OverwrittenReadOnly=NoToAll \r\n");
            theFile.writeBytes("[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-DlgOrder] \r\n");
            theFile.writeBytes("Dlg0={317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SdWelcomeMaint-0 \r\n");
            // Count=2 covers the welcome-maintenance dialog above and the message box listed next.
            // Both get sections below.
            theFile.writeBytes("Count=2 \r\n");
            theFile.writeBytes("Dlg1={317693F4-B375-44ED-9CDE-4FDDA8E19B00}-MessageBox-0 \r\n");
            theFile.writeBytes("[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-SdWelcomeMaint-0] \r\n");
            theFile.writeBytes("Result=302 \r\n");
            theFile.writeBytes("[Application] \r\n");
            theFile.writeBytes("Name=DRAC II Web Console"+"\r\n");
            theFile.writeBytes("Version=2.5.0.0 \r\n");
            theFile.writeBytes("Company=American Megatrends Inc. \r\n");
            theFile.writeBytes("Lang=0009 \r\n");
            theFile.writeBytes("[{317693F4-B375-44ED-9CDE-4FDDA8E19B00}-MessageBox-0] \r\n");
            theFile.writeBytes("Result=1" + "\r\n");
            theFile.close();
        }
        catch (IOException e)
        {
            System.err.println(e);
        }
    }//end Mgmtst_DracUpgrade()
    /*------------
    //Function     : BroadComAgent
    //Description    : This funtion is for creating setup.iss for the Broadcom agent
    -------------*/

    public void BroadComAgent ( String DESTINATION)
    {
        try
        {
            RandomAccessFile theFile=null;
            File F = new File(DESTINATION);
            if(F.exists())
            {
                F.delete();
            }
            theFile = new RandomAccessFile(F,"rw");
            // Unlike the other braced files, this one writes no [InstallShield Silent], [File
            // Transfer] or [Application] section. The file holds only the dialog list and the four
            // dialog answers.
            theFile.writeBytes("[{64A77F14-0E08-4A97-A859-E93CFF428756}-DlgOrder] \r\n");
            theFile.writeBytes("Dlg0={64A77F14-0E08-4A97-A859-E93CFF428756}-SdWelcome-0 \r\n");
            theFile.writeBytes("Count=4 \r\n");
            theFile.writeBytes("Dlg1={64A77F14-0E08-4A97-A859-E93CFF428756}-SdLicense-0 \r\n");
            theFile.writeBytes("Dlg2={64A77F14-0E08-4A97-A859-E93CFF428756}-SdComponentTree-0 \r\n");
            theFile.writeBytes("Dlg3={64A77F14-0E08-4A97-A859-E93CFF428756}-MessageBox-0 \r\n");
            theFile.writeBytes("[{64A77F14-0E08-4A97-A859-E93CFF428756}-SdWelcome-0] \r\n");
            theFile.writeBytes("Result=1 \r\n");
            theFile.writeBytes("[{64A77F14-0E08-4A97-A859-E93CFF428756}-SdLicense-0] \r\n");
            theFile.writeBytes("Result=1 \r\n");
            theFile.writeBytes("[{64A77F14-0E08-4A97-A859-E93CFF428756}-SdComponentTree-0] \r\n");
            // szDir joins drive, path and the static brcmAgent.Path with no separator or slash
            // conversion.
            theFile.writeBytes("szDir="+Prirato.PriratoDrive+Prirato.PriratoPath+Ihv_Node.brcmAgent.Path+"\r\n");
            theFile.writeBytes("Component-type=string \r\n");
            // Component-count=3 matches the three Component-N lines that follow, and all three
            // components are always selected.
            theFile.writeBytes("Component-count=3 \r\n");
            theFile.writeBytes("Component-0=chms \r\n");
            theFile.writeBytes("Component-1=Control_Suite \r\n");
            theFile.writeBytes("Component-2=snmp \r\n");
            theFile.writeBytes("Result=1 " + "\r\n");
            theFile.writeBytes("[{64A77F14-0E08-4A97-A859-E93CFF428756}-MessageBox-0] \r\n");
            theFile.writeBytes("Result=1 " + "\r\n");
            theFile.close();
        }
        catch (IOException e)
        {
            System.err.println(e);
        }

    }//end BroadComAgent()

    /*------------------------------------------------------------------------------------------------
    //Function     : ArrayManager_ManagedNode
    //Description    : This funtion is for creating setup.iss for Veritas ArrayManager for managed Node
    -----------------------------------------------------------------------------------------------*/
    public void ArrayManager_ManagedNode(String DESTINATION)
    {
        try
        {
            RandomAccessFile theFile=null;
            File F = new File(DESTINATION);

            if(F.exists())
            {
                F.delete();
            }

            theFile = new RandomAccessFile(F,"rw");

            theFile.writeBytes("[InstallShield Silent] \r\n");
            theFile.writeBytes("Version=v6.00.000 \r\n");
            theFile.writeBytes("File=Response File " + "\r\n");
            theFile.writeBytes("[File Transfer] \r\n");
            theFile.writeBytes("OverwrittenReadOnly=NoToAll " + "\r\n");
            theFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-DlgOrder] \r\n");
            theFile.writeBytes("Dlg0={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-Custom_DIALOG-0 " + "\r\n");
            // Count=4 covers Dlg0 to Dlg3, each answered in its own section below.
            theFile.writeBytes("Count=4 " + "\r\n");
            theFile.writeBytes("Dlg1={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-CheckReq_DIALOG-0 " + "\r\n");
            theFile.writeBytes("Dlg2={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdAskDestPath-0 " + "\r\n");
            theFile.writeBytes("Dlg3={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdFinish-0 " + "\r\n");
            theFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-Custom_DIALOG-0] " + "\r\n");

            // Two custom-dialog states follow the node instance's selections. Each is -1001 when
            // its getter returns true and -1002 otherwise. The window-node and help states are
            // fixed at -1001 and the NW-node state at -1002.
            if (Prirato.nodeMarble_Instance.getMarbleConsoleSelection())
            {
                theFile.writeBytes("nConsoleState=-1001 " + "\r\n");
            }
            else
            {
                theFile.writeBytes("nConsoleState=-1002 " + "\r\n");
            }

            theFile.writeBytes("nWinNodeState=-1001 " + "\r\n");

            if (Prirato.nodeMarble_Instance.getMarbleVMSelection())
            {
                theFile.writeBytes("nVolumeState=-1001 "+"\r\n");
            }
            else
            {
                theFile.writeBytes("nVolumeState=-1002 "+"\r\n");
            }

            theFile.writeBytes("nNWNodeState=-1002 " + "\r\n");
            theFile.writeBytes("nHelpState=-1001 "+ "\r\n");
            theFile.writeBytes("Result=1" + "\r\n");
            theFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-CheckReq_DIALOG-0] " + "\r\n");
            theFile.writeBytes("Result=1 " + "\r\n");
            theFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdAskDestPath-0] " + "\r\n");
            // The key is the lowercase szdir, and the value is nodeMarble_Instance.Path as stored,
            // with no drive and path prefix and no slash conversion.
            theFile.writeBytes("szdir="+ Prirato.nodeMarble_Instance.Path + "\r\n");
            theFile.writeBytes("Result=1 " + "\r\n");
            theFile.writeBytes("[Application] " + "\r\n");
            theFile.writeBytes("Name=Dell OpenManage Array Manager " + "\r\n");
            theFile.writeBytes("Version=3.4 " + "\r\n");
            theFile.writeBytes("Company=VERITAS " + "\r\n");
            theFile.writeBytes("Lang=0009 " + "\r\n");
            theFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdFinish-0] " + "\r\n");
            theFile.writeBytes("Result=1"+ "\r\n");
            theFile.writeBytes("bOpt1=0 " + "\r\n");
            theFile.writeBytes("bOpt2=0 " + "\r\n");
            theFile.close();
        }
        catch (IOException e)
        {
            System.err.println(e);
        }
    }//end ArrayManager_ManagedNode

    /*------------------------------------------------------------------------------------------------
    //Function     : ArrayManager_Mgmtst
    //Description    : This funtion is for creating setup.iss for Veritas ArrayManager for Management Console.
    --------------------------------------------------------------------------------------------------*/
    public void ArrayManager_Mgmtst(String DESTINATION)
    {
        try
        {
            RandomAccessFile theFile=null;
            File F = new File(DESTINATION);

            if(F.exists())
            {
                F.delete();
            }

            theFile = new RandomAccessFile(F,"rw");

            theFile.writeBytes("[InstallShield Silent] \r\n");
            theFile.writeBytes("Version=v6.00.000 \r\n");
            theFile.writeBytes("File=Response File \r\n");
            theFile.writeBytes("[File Transfer] \r\n");
            theFile.writeBytes("OverwrittenReadOnly=NoToAll \r\n");
            theFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-DlgOrder] \r\n");
            theFile.writeBytes("Dlg0={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-Custom_DIALOG-0 \r\n");
            theFile.writeBytes("Count=4 \r\n");
            theFile.writeBytes("Dlg1={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-CheckReq_DIALOG-0 \r\n");
            theFile.writeBytes("Dlg2={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdAskDestPath-0 \r\n");
            theFile.writeBytes("Dlg3={4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdFinish-0 \r\n");
            theFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-Custom_DIALOG-0] \r\n");
            // The custom-dialog states here are all fixed: console and help -1001, the others
            // -1002. Unlike ArrayManager_ManagedNode, nothing depends on the user's selection.
            theFile.writeBytes("nConsoleState=-1001 \r\n");
            theFile.writeBytes("nWinNodeState=-1002 \r\n");
            theFile.writeBytes("nVolumeState=-1002  \r\n");
            theFile.writeBytes("nNWNodeState=-1002 \r\n");
            theFile.writeBytes("nHelpState=-1001 \r\n");
            theFile.writeBytes("Result=1"+"\r\n");
            theFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-CheckReq_DIALOG-0] \r\n");
            theFile.writeBytes("Result=1"+"\r\n");
            theFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdAskDestPath-0] \r\n");
            // As on the node side, szdir is Path exactly as stored in stationMarble_Instance, with
            // no drive prefix or slash conversion.
            theFile.writeBytes("szdir="+Prirato.stationMarble_Instance.Path+"\r\n");
            theFile.writeBytes("Result=1"+"\r\n");
            theFile.writeBytes("[Application] \r\n");
            theFile.writeBytes("Name=Dell OpenManage Array Manager \r\n");
            theFile.writeBytes("Version=3.4 \r\n");
            theFile.writeBytes("Company=VERITAS \r\n");
            theFile.writeBytes("Lang=0009 \r\n");
            theFile.writeBytes("[{4536C827-30C2-11D4-A22F-00A0C9EA31FB}-SdFinish-0] \r\n");
            theFile.writeBytes("Result=1"+"\r\n");
            theFile.writeBytes("bOpt1=0 \r\n");
            theFile.writeBytes("bOpt2=0 \r\n");
            // A section for a second braced identifier is added after the dialog answers and is
            // not listed in DlgOrder. Its szdir comes from stationADPlugin_Instance.Path as
            // stored.
            theFile.writeBytes("[{CAADD174-6ED9-4749-A626-24B90A459A1E}-SdAskDestPath-0] \r\n");
            theFile.writeBytes("szdir="+Prirato.stationADPlugin_Instance.Path+"\r\n");
            theFile.writeBytes("Result=1"+"\r\n");
            theFile.close();
        }
        catch (IOException e)
        {
            System.err.println(e);
        }
    }
}
