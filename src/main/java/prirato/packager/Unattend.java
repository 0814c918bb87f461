package prirato.packager;

import prirato.gui.setupPage1;
import prirato.main.setupClass;
import prirato.utility.AuProgressBar;
import prirato.utility.AuUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FilenameFilter;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

// Unattended copy page: shows the selected components and a progress bar,
// then copies the selected folders from the CD to the destination in a
// separate thread.
public class Unattend extends setupPage1 implements Runnable
{
	private Thread runThread;
	private long startTime;

	private JSplitPane splitPane;
	private JCheckBox OMA;
	private JCheckBox Marble;
	private JCheckBox OMSS;
	private JCheckBox OLD;
	private JCheckBox Drac;
	private JCheckBox Drac3;
	private JCheckBox Drac4;
	private JCheckBox IntelOMA;
	private JCheckBox BrcmOMA;
	private JCheckBox Netstart;
	private JCheckBox Ihv;
	private JCheckBox LU;
	private JLabel statusinfo;
	private AuProgressBar progressBar;
	private int unattendedPriratoRuntime=0;
	private int percent=0;
	/**
	 * This is the base unit: the weight added per selected item and the number of seconds each
	 * appWatch call waits.
	 */
	private int runtime=1;

	// Objects to access the individual application functions
	private setupUnattend myUnattend;
	private boolean bIhvSelected=false;

	// Builds the status page and starts the copy thread
	public Unattend(setupClass Prirato)
	{
		super(Prirato);
		// create unattended Prirato object (controls all unattended actions)
		myUnattend=new setupUnattend(Prirato);

		// Deactivate the exit icon
		prirato.main.setupClass.priratoFrame.removeWindowListener(prirato.main.setupClass.priratoFrame.winClose);
		// Disable each of the controls
		TopCenter_Setup.setEnabled(false);
		TopCenter_Qig.setEnabled(false);
		TopCenter_Info.setEnabled(false);
		TopCenter_Exit.setEnabled(false);

		BottomCenter_Back.setVisible(false);
		BottomCenter_Next.setVisible(false);
		BottomCenter_Cancel.setVisible(false);
		BottomCenter_Back.setText(getString("rbs_statusbottomcenter_back"));

		Left.setVisible(false);

		// Use a bold Arial title except on Linux and for Chinese or Japanese
		if(!Prirato.isLinux())
		{
			if(!(Prirato.Autrylang.equalsIgnoreCase("zh")||Prirato.Autrylang.equalsIgnoreCase("ja")))
				CenterTop_Welcome.setFont(new Font("Arial",Font.BOLD,16));
		}
		
		CenterTop_Welcome.setText(getString("rbs_statusscomplete"));
		
		// Create a split pane with the check box panel on the left and the status panel on the right.
		JPanel topPanel = new JPanel();
		JPanel leftPanel = new JPanel();
		JPanel companelPanel = new JPanel();
		JPanel rightPanel = new JPanel();
	    splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, leftPanel, companelPanel);
	    
	    topPanel.setLayout(new BorderLayout());
	    rightPanel.setLayout(new GridLayout(3,0));
	    rightPanel.setBackground(java.awt.Color.white);
	    // The grid has ten rows with the columns computed, so an eleventh or twelfth selected box
	    // opens a second column.
	    leftPanel.setLayout(new GridLayout(10,0));
	    companelPanel.setLayout(new GridLayout(3,0));
	    splitPane.setDividerLocation(220);

	    companelPanel.setBackground(java.awt.Color.white);
	    // set up label for title, instructions, and status info
		statusinfo=new JLabel(" "+getString("rbs_unattendmsg")+" ");
		// Add progress bar
		progressBar=new AuProgressBar(Prirato,0,100);
		progressBar.setValue(0);
		progressBar.setStringPainted(true);

		OMA=new JCheckBox(getString("rbs_statusoma"));
		Marble=new JCheckBox(getString("rbs_statusmarble"));
		OMSS=new JCheckBox(getString("rbs_statusomss"));
		OLD=new JCheckBox(getString("rbs_statusold"));
		LU=new JCheckBox(getString("rbs_treemgmtLocal"));
		Drac=new JCheckBox(getString("rbs_statusdrac"));
		Drac3=new JCheckBox(getString("rbs_statusdrac3"));
		Drac4=new JCheckBox(getString("rbs_statusdrac4"));
		IntelOMA=new JCheckBox(getString("rbs_treeinteloma"));
		BrcmOMA=new JCheckBox(getString("rbs_treebroadcomoma"));
		Netstart=new JCheckBox(getString("rbs_treemnodenet"));
		Ihv=new JCheckBox(getString("rbs_autrymnodechk_ihv"));

		// The boxes are display only. run() ticks each box once its folders have been copied.
		OMA.setEnabled(false);
		Marble.setEnabled(false);
		OMSS.setEnabled(false);
		OLD.setEnabled(false);
		Drac.setEnabled(false);
		Drac3.setEnabled(false);
		Drac4.setEnabled(false);
		IntelOMA.setEnabled(false);
		BrcmOMA.setEnabled(false);
		Netstart.setEnabled(false);
		Ihv.setEnabled(false);
		LU.setEnabled(false);

		OMA.setBackground(java.awt.Color.white);
		OMA.setForeground(java.awt.Color.black);
		Marble.setBackground(java.awt.Color.white);
		Marble.setForeground(java.awt.Color.black);
		OMSS.setBackground(java.awt.Color.white);
		OMSS.setForeground(java.awt.Color.black);
		OLD.setBackground(java.awt.Color.white);
		OLD.setForeground(java.awt.Color.black);
		Drac.setBackground(java.awt.Color.white);
		Drac.setForeground(java.awt.Color.black);
		Drac3.setBackground(java.awt.Color.white);
		Drac3.setForeground(java.awt.Color.black);
		Drac4.setBackground(java.awt.Color.white);
		Drac4.setForeground(java.awt.Color.black);
		IntelOMA.setBackground(java.awt.Color.white);
		IntelOMA.setForeground(java.awt.Color.black);
		BrcmOMA.setBackground(java.awt.Color.white);
		BrcmOMA.setForeground(java.awt.Color.black);
		Netstart.setBackground(java.awt.Color.white);
		Netstart.setForeground(java.awt.Color.black);
		Ihv.setBackground(java.awt.Color.white);
		Ihv.setForeground(java.awt.Color.black);
		LU.setBackground(java.awt.Color.white);
		LU.setForeground(java.awt.Color.black);

		leftPanel.setBorder(BorderFactory.createLineBorder(java.awt.Color.darkGray,2));
		leftPanel.setBackground(java.awt.Color.white);
		leftPanel.setForeground(java.awt.Color.white);

		statusinfo.setBorder(BorderFactory.createRaisedBevelBorder());
		companelPanel.setBackground(java.awt.Color.white);
		companelPanel.setForeground(java.awt.Color.white);
		statusinfo.setBackground(java.awt.Color.black);
		statusinfo.setForeground(java.awt.Color.blue);
		Center.setBackground(java.awt.Color.white);
		Center.setForeground(java.awt.Color.white);

		//*****Add selected check boxes to the left
		if(Prirato.nodeOMA_Instance.isCurrentSelected())
			leftPanel.add(OMA);
		if(Prirato.nodeMarble_Instance.isCurrentSelected())
			leftPanel.add(Marble);
		if(Prirato.nodeOMSS_Instance.isCurrentSelected())
			leftPanel.add(OMSS);
		if(Prirato.stationOld_Instance.isCurrentSelected())
			leftPanel.add(OLD);
		if(Prirato.nodeLocalUpdate_Instance.isCurrentSelected())
			leftPanel.add(LU);
		if(Prirato.nodeDrac3_Instance.isCurrentSelected())
			leftPanel.add(Drac3);
		if(Prirato.nodeDrac4_Instance.isCurrentSelected())
			leftPanel.add(Drac4);
		if(Prirato.nodeIntelOMA_Instance.isCurrentSelected())
			leftPanel.add(IntelOMA);
		if(Prirato.nodeBroadcomOMA_Instance.isCurrentSelected())
			leftPanel.add(BrcmOMA);
		if(Prirato.nodeDrac_Instance.isCurrentSelected())
			leftPanel.add(Drac);
		if(Prirato.auNetstartNode.isCurrentSelected())
			leftPanel.add(Netstart);
		// One IHV box stands for any of the three agents. The flag lets run() reuse this test.
		if(Prirato.Ihv_Instance.intelAgent.isCurrentSelected()||
			Prirato.Ihv_Instance.brcmAgent.isCurrentSelected()||
			Prirato.Ihv_Instance.lsiCI.isCurrentSelected())
			{
				leftPanel.add(Ihv);
				bIhvSelected=true;
			}

		// combine into display and place on right
		companelPanel.add(new JLabel(""));
		rightPanel.add(statusinfo);
		rightPanel.add(new JLabel(""));
		rightPanel.add(progressBar);

		companelPanel.add(rightPanel);
		topPanel.add(splitPane);

		Center.add(topPanel,BorderLayout.CENTER);
		// The thread is started last, after every check box and bIhvSelected are set, because
		// run() reads them. Thread.start makes those writes visible to the new thread.
		runThread=new Thread(this,"status");
		// spawn new thread
		runThread.start();
		BottomCenter_Back.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					BottomCenter_Back_actionPerformed(e);
				}
			}
			);
	}

	// Copies the selected folders and the common files from the CD
	// to the destination, updating the check boxes and progress bar
	public void run()
	{
		// This path ends with a backslash, because folder and file names are appended to it
		// directly.
		String PriratoDest = Prirato.PriratoDrive + Prirato.PriratoPath + "\\";
		AuUtility util = new AuUtility();
		// Create the destination root
		Prirato.createDir(PriratoDest);
		// These are the weights for the progress estimate: 7 units for the common copies, 3 for
		// OMA, 2 for NetStart and 1 for each other item. With OMA and NetStart selected the total
		// is 7+3+2=12. A larger total makes appWatch advance the bar more slowly.
		unattendedPriratoRuntime+=runtime*7;

		if(Prirato.nodeOMA_Instance.isCurrentSelected())
			unattendedPriratoRuntime+=runtime*3;
		if(Prirato.nodeDrac_Instance.isCurrentSelected())
			unattendedPriratoRuntime+=runtime;
		if(Prirato.nodeDrac3_Instance.isCurrentSelected())
			unattendedPriratoRuntime+=runtime;
		if(Prirato.nodeDrac4_Instance.isCurrentSelected())
			unattendedPriratoRuntime+=runtime;
		if(Prirato.nodeLocalUpdate_Instance.isCurrentSelected())
			unattendedPriratoRuntime+=runtime;
		if(Prirato.nodeIntelOMA_Instance.isCurrentSelected())
			unattendedPriratoRuntime+=runtime;
		if(Prirato.nodeBroadcomOMA_Instance.isCurrentSelected())
			unattendedPriratoRuntime+=runtime;
		if(Prirato.stationOld_Instance.isCurrentSelected())
			unattendedPriratoRuntime+=runtime;
		if(Prirato.nodeMarble_Instance.isCurrentSelected())
			unattendedPriratoRuntime+=runtime;
		if(Prirato.nodeOMSS_Instance.isCurrentSelected())
			unattendedPriratoRuntime+=runtime;
		// NetStart
		if(Prirato.auNetstartNode.isCurrentSelected())
			unattendedPriratoRuntime+=runtime * 2;
		// IHV
		if(bIhvSelected)
			unattendedPriratoRuntime+=runtime;

		// copy All necessary files
		// OMA
		if(Prirato.nodeOMA_Instance.isCurrentSelected())
		{
			// Grey marks the item being copied. It is ticked and turned white again when its
			// copies are done.
			OMA.setBackground(java.awt.Color.lightGray);
			copySubFolder(PriratoDest,"sa");
			copySubFolder(PriratoDest,"de");
			copySubFolder(PriratoDest,"is");
			OMA.setSelected(true);
			OMA.setBackground(java.awt.Color.white);
		}
		// Marble
		if(Prirato.nodeMarble_Instance.isCurrentSelected())
		{
			Marble.setBackground(java.awt.Color.lightGray);
			copySubFolder(PriratoDest,"am");
			Marble.setSelected(true);
			Marble.setBackground(java.awt.Color.white);
		}
		else if(Prirato.nodeOMA_Instance.isCurrentSelected())
		{
			// Without Marble, OMA still needs the omam subfolder of each am* folder.
			copySubFolder(PriratoDest,"am", "omam");
		}
		// OMSS
		if(Prirato.nodeOMSS_Instance.isCurrentSelected())
		{
			OMSS.setBackground(java.awt.Color.lightGray);
			copySubFolder(PriratoDest,"sm");
			OMSS.setSelected(true);
			OMSS.setBackground(java.awt.Color.white);
		}
		// OLD
		if(Prirato.stationOld_Instance.isCurrentSelected())
		{
			OLD.setBackground(java.awt.Color.lightGray);
			copySubFolder(PriratoDest,"old");
			OLD.setSelected(true);
			OLD.setBackground(java.awt.Color.white);
		}
		// LU
		if(Prirato.nodeLocalUpdate_Instance.isCurrentSelected())
		{
			LU.setBackground(java.awt.Color.lightGray);
			copySubFolder(PriratoDest,"lu");
			LU.setSelected(true);
			LU.setBackground(java.awt.Color.white);
		}
		// Drac3
		if(Prirato.nodeDrac3_Instance.isCurrentSelected())
		{
			Drac3.setBackground(java.awt.Color.lightGray);
			copySubFolder(PriratoDest,"rac3");
			Drac3.setSelected(true);
			Drac3.setBackground(java.awt.Color.white);
		}
		// Drac4
		if(Prirato.nodeDrac4_Instance.isCurrentSelected())
		{
			Drac4.setBackground(java.awt.Color.lightGray);
			copySubFolder(PriratoDest,"rac4");
			Drac4.setSelected(true);
			Drac4.setBackground(java.awt.Color.white);
		}
		// Intel Oma
		if(Prirato.nodeIntelOMA_Instance.isCurrentSelected())
		{
			IntelOMA.setBackground(java.awt.Color.lightGray);
			copySubFolder(PriratoDest,"intel_oma");
			IntelOMA.setSelected(true);
			IntelOMA.setBackground(java.awt.Color.white);
		}
		// BroadCom OMA
		if(Prirato.nodeBroadcomOMA_Instance.isCurrentSelected())
		{
			BrcmOMA.setBackground(java.awt.Color.lightGray);
			copySubFolder(PriratoDest,"brcm_oma");
			BrcmOMA.setSelected(true);
			BrcmOMA.setBackground(java.awt.Color.white);
		}
		// Drac
		if(Prirato.nodeDrac_Instance.isCurrentSelected())
		{
			Drac.setBackground(java.awt.Color.lightGray);
			copySubFolder(PriratoDest,"drac");
			Drac.setSelected(true);
			Drac.setBackground(java.awt.Color.white);
		}
		// NetStart
		if(Prirato.auNetstartNode.isCurrentSelected())
		{
			Netstart.setBackground(java.awt.Color.lightGray);
			copySubFolder(PriratoDest,"ns");
			Netstart.setSelected(true);
			Netstart.setBackground(java.awt.Color.white);
		}
		// Copy IHV folder (copy common folder)
		if(bIhvSelected)
		{
			Ihv.setBackground(java.awt.Color.lightGray);
			copySubFolder(PriratoDest,"ihv","common");
			// Agent folders are added on top of common, and only for the agents selected.
			if(Prirato.Ihv_Instance.intelAgent.isCurrentSelected())
				copySubFolder(PriratoDest,"ihv","pro100+xx");
			if(Prirato.Ihv_Instance.brcmAgent.isCurrentSelected())
				copySubFolder(PriratoDest,"ihv","brcmnicxx");
			if(Prirato.Ihv_Instance.lsiCI.isCurrentSelected())
				copySubFolder(PriratoDest,"ihv","lsixx");
			Ihv.setSelected(true);
			Ihv.setBackground(java.awt.Color.white);
		}
		else
		{
			// Even if IHV is not selected, always copy its common folder
			copySubFolder(PriratoDest,"ihv","common");
		}

		// Delete setup.ex_
		util.delete(PriratoDest+"setup.ex_");
		// Delete Readme
		util.delete(PriratoDest+"readme.txt");


		// Copy root files
		copyRootFiles(PriratoDest,"setup.ex_");
		// The setup.ex_ copied just above is renamed to setup.exe as the last copy step.
		copyRootFiles(PriratoDest,"setupcon.exe");
		copyRootFiles(PriratoDest,"companion.dll");
		copyRootFiles(PriratoDest,"readme.txt");

		copySubFolder(PriratoDest,"app");
		copySubFolder(PriratoDest,"common");
		copySubFolder(PriratoDest,"readme");
		// Only the nt subfolder of each jre* folder is copied.
		copySubFolder(PriratoDest,"jre","nt");
		copySubFolder(PriratoDest,"hipchk");

		// Copy the uninstall directory
		// if OMA module is selected or NetStart is selected
		if(Prirato.nodeOMA_Instance.isCurrentSelected() || Prirato.auNetstartNode.isCurrentSelected())
			copySubFolder(PriratoDest,"uninstall");

		// replace setup.exe with setup.ex_
		this.replaceFile(PriratoDest,"setup.exe","setup.ex_");

		Prirato.Page(setupClass.PAGE_REBOOT);
	}

	// Prompt for confirmation before stopping the copy
	void BottomCenter_Back_actionPerformed(ActionEvent e)
	{
		int iResult=JOptionPane.showConfirmDialog(prirato.main.setupClass.priratoFrame,getString("rbs_denvermsg1"),getString("rbs_alert"),JOptionPane.YES_NO_OPTION);
		if(iResult==JOptionPane.YES_OPTION)
		{
			runThread.interrupt();
			Prirato.Page(setupClass.PAGE_REBOOT);
		}
	}

	// Advances the progress bar for the given number of seconds
	private void appWatch(int maxseconds)
	{
		int secondCounter=0;

		startTime=System.currentTimeMillis();

		// Main wait loop
		while(true)
		{
			// An interrupt only cuts one sleep short. It is swallowed below and the loop keeps
			// running until maxseconds have passed.
			try
			{
				// Sleep 1/5 sec
				Thread.sleep(200);
				// Progress is driven by time, not by bytes copied. A step is taken once elapsed ms
				// reach 10*secondCounter*unattendedPriratoRuntime. With a total of 25 the thresholds
				// are 0, 250, 500, 750 and 1000 ms, so a one-second call moves the bar about 5
				// points. A total of 50 gives about 3.
				if(   System.currentTimeMillis() - startTime   >=  (10 * secondCounter * unattendedPriratoRuntime)   )
				{
					// percent is a field, so it accumulates across all appWatch calls of the run,
					// while secondCounter restarts at 0 on each call.
					percent++;
					// Do not hit the maximum, let the main application do that.
					if(percent>99)percent=99;
					progressBar.setValue(percent);
					this.repaint();
					secondCounter++;						
				}
			}
			catch(InterruptedException ex)
			{
				// Ignore this
				;
			}
			// stop after maxseconds
			if(	(System.currentTimeMillis() - startTime) >= maxseconds * 1000)
			{
				// Every call waits the full maxseconds, even when the copy before it ended sooner.
				break;
			}
		}
	}

	void copyRootFiles(String destPath,String fileName)
	{
		myUnattend.copyFilesUnderRoot(destPath,fileName);
		appWatch(runtime);
	}
	
	
	
	// Copies every folder on the CD whose name starts with sourceName
	// e.g. oma_edit02 and oma_edit04.
	// 1: Enumerate directory
	// 2: Match with the prefix
	// 3: Copy each matching directory

	void copySubFolder(String destPath,String sourceName)
	{
		String activePath=Prirato.PriratoCD;
		AuUtility util=new AuUtility();

		// On Windows a bare drive such as "D:" names the current directory on that drive, so "\."
		// is appended to list the drive root instead.
		if(activePath.length()==2) activePath +=System.getProperty("file.separator") + ".";
		File dir = new File(activePath);

		System.out.println("===============Inside copySubFolder()===============");
		System.out.println("Directory of "+Prirato.PriratoCD+"\\"+sourceName+"*");


		// Get a filtered list of file entries
		String[] files=dir.list(new AuFolderFilter(sourceName));
		// A CD that cannot be listed copies nothing: the finish page then tells of a cancelled copy.
		if(files==null)
		{
			Prirato.PriratoCancel=true;
			return;
		}
		for(int indexFiles=0;indexFiles<files.length;indexFiles++)
		{
			// This is built from PriratoCD rather than activePath. For "D:" it gives "D:\" plus the
			// name, which is a rooted path.
			File Adir=new File(Prirato.PriratoCD+"\\"+files[indexFiles]);
			System.out.println(files[indexFiles]);
			// Check if the file is actually a directory. Files will attract an error
			if(Adir.isDirectory())
			{
				// To delete a target directory if one is already existed
				if((new File( destPath + files[indexFiles] )).exists())
					util.delete(destPath + files[indexFiles]);
				this.myUnattend.copySubFolder(destPath,files[indexFiles]);
				appWatch(runtime);
			}
			else System.out.println(files[indexFiles] + " is not a Directory");

		}
	}

	// Copies subFolderPath inside every CD folder whose name starts with sourceName
	void copySubFolder(String destPath,String sourceName,String subFolderPath )
	{
		String activePath=Prirato.PriratoCD;
		AuUtility util=new AuUtility();

		// This is the same drive-root handling as in the two-argument overload.
		if (activePath.length()==2) activePath+= System.getProperty("file.separator") + ".";
		File dir=new File(activePath);
		System.out.println("===============Inside copySubFolder()===============");
		System.out.println("Directory of " + Prirato.PriratoCD + "\\" + sourceName + "*");


		// Get a filtered list of file entries
		String[] files=dir.list(new AuFolderFilter(sourceName));
		if(files==null)
		{
			Prirato.PriratoCancel=true;
			return;
		}
		for (int indexFiles=0;indexFiles<files.length;indexFiles++)
		{
			File Adir=new File(Prirato.PriratoCD+"\\"+files[indexFiles]);
			System.out.println(files[indexFiles]);
			// Check if the file is actually a directory. Files will attract an error
			if (Adir.isDirectory())
			{
				// To delete a target directory if one is already existed
				if( (new File(destPath + files[indexFiles]+ "\\" + subFolderPath) ).exists())
					util.delete(destPath + files[indexFiles] + "\\" + subFolderPath);
				// Only the named subfolder is copied. For example, "ihv" with "common" copies the
				// common folder of every ihv* folder to the same relative place under destPath.
				this.myUnattend.copySubFolder(destPath,files[indexFiles]+"\\"+subFolderPath);
				appWatch(runtime);
			}
			else System.out.println(files[indexFiles]+" is not a Directory");

		}
	}

	/**
	 * The old file is deleted first because File.renameTo may fail when the target exists. If the
	 * rename still fails, the destination keeps setup.ex_ and has no setup.exe.
	 */
	void replaceFile(String PriratoDest,String fileWTOExpansion ,String existingExFileWithExpansion)
	{
		deleteFile(PriratoDest+fileWTOExpansion);
		File file  = new File(PriratoDest+existingExFileWithExpansion);
		file.renameTo(new File(PriratoDest+fileWTOExpansion));
	}

	private void deleteFile(String fileName)
	{
		File file = new File(fileName);
		if(file.exists())
			file.delete();
	}


	// Accepts names that start with the given prefix
	public class AuFolderFilter implements FilenameFilter
	{
		String prefix;
		public AuFolderFilter(String prefix)
		{
			this.prefix = prefix;
		}
		public boolean accept(File dir,String name)
		{
			// This is a plain case-sensitive prefix test, and dir is not used.
			return name.startsWith(prefix);
		}

	}
}
