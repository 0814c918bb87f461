/*
 * Builds the setup wizard's summary page, which shows up to four fully expanded JTrees: what will
 * be installed, what is force-upgraded, what carries a dependency warning and what failed its
 * dependency check. It then confirms and moves on to the status page. The constructor creates the
 * four root nodes and calls treeBuild to fill them. treeBuild walks the node or station install
 * type and, for each application, either adds its label under the selected group or, in express
 * mode, passes it to addWarningFailedNode, which files it into the shared warning or failed group
 * nodes. The constructor then uses the depth of the install and warning trees to set
 * installTreeEmpty, and createAppTree turns each root that has content into a JTree inside a grid
 * panel. Next reads installTreeEmpty to refuse an empty selection, then checks disk space and asks
 * for confirmation, while Back picks the previous page from the mode and install type.
 */
package prirato.install;

import prirato.applications.Ihv_Node;
import prirato.applications.Ihv_Station;
import prirato.applications.setup_App;
import prirato.gui.GridBagAdder;
import prirato.gui.setupPage1;
import prirato.main.setupClass;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * Fills the panels and buttons inherited from setupPage1; treeBuild is private and is called only
 * from the constructor, so the trees reflect the selection state at the moment the page is
 * created.
 */
public class AuSummaryPage extends setupPage1
{
	/**
	 * Starts true and is cleared only by the constructor once treeBuild has produced a selected
	 * application or a warning entry; Next refuses to continue while it is still true.
	 */
	private boolean installTreeEmpty = true;
	private DefaultMutableTreeNode appTree = null;
	/**
	 * Root of the forced-upgrade tree; it gains a child only in the two forced-upgrade branches of
	 * treeBuild, so its pane is often left out of the page.
	 */
	private DefaultMutableTreeNode appTree_forcedupgrade;
	private DefaultMutableTreeNode appTree_dependencyFailed = null;
	private DefaultMutableTreeNode appTree_dependencyWarning = null;
	/**
	 * Group nodes that collect the individual warning and failed entries; treeBuild recreates them
	 * on each run and hangs each under its root only if it ended up with children.
	 */
	private DefaultMutableTreeNode appNode_dependencyFailed = null;
	private DefaultMutableTreeNode appNode_dependencyWarning = null;

	public AuSummaryPage(setupClass setupInstance)
	{
		super(setupInstance);
		// Marks this page as current before any tree is built.
		setupInstance.setCurrentPage(setupClass.PAGE_SUMMARY);
		Left.setVisible(false);
		BottomCenter_Cancel.setVisible(false);
		// Linux and the zh and ja languages keep the base page's heading font; every other case
		// switches to bold Arial 16.
		if (setupInstance.isLinux() ||
			setupInstance.Autrylang.equalsIgnoreCase("zh") ||
			setupInstance.Autrylang.equalsIgnoreCase("ja") ){
			//leave it alone
		} else {
			CenterTop_Welcome.setFont( new java.awt.Font( "Arial", Font.BOLD, 16 ) );
		}
		CenterTop_Welcome.setText(getString("rbs_treesummary"));
		
		appTree = new DefaultMutableTreeNode(getString("rbs_treeopenmanage"));
		
		// The label key of the forced-upgrade root depends on the install type, and the root must
		// exist before treeBuild adds to it.
		if (Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE ) {
			appTree_forcedupgrade = new DefaultMutableTreeNode(getString("rbs_treemgstautoupgrade"));
		} else {
			appTree_forcedupgrade = new DefaultMutableTreeNode(getString("rbs_treenodeautoupgrade"));
		}
		appTree_dependencyFailed = new DefaultMutableTreeNode(getString("rbs_treenodenotinstalled"));
		appTree_dependencyWarning = new DefaultMutableTreeNode(getString("rbs_treenodewarning"));
		
		// Must run after all four roots are assigned, because treeBuild adds group nodes to them
		// and createAppTree identifies the warning and failed roots by reference.
		treeBuild();
		
		System.out.println("appTree.getDepth() = " + appTree.getDepth() );
		
		// A root holding one empty group node has depth 1. Depth 2 or more means some group
		// received a child. For example, OemSelectedNode with one application under it gives
		// appTree depth 2. The failed tree is not counted, so failed entries alone still leave the
		// page empty.
		if (appTree.getDepth() > 1 || appTree_dependencyWarning.getDepth() > 1)
		{
			installTreeEmpty = false;
		}
		
		// All four trees share this white GridBag panel, one below the other.
		JPanel totalPanel = new JPanel();
		totalPanel.setLayout( new GridBagLayout() );
		totalPanel.setBackground( Color.white );
		totalPanel.setForeground( Color.white );

		// grid rows of the four trees
		int treebase0 = 0;
		int treebase1 = 5;
		int treebase2 = 10;
		int treebase3 = 15;

		// The install tree is passed true, so its pane is always added, even when nothing is
		// selected.
		JTree installTree = createAppTree(appTree, true);
		if ( installTree != null )
		{
				GridBagAdder.add( totalPanel, new JScrollPane(installTree), 0,
								treebase0, 5, 5, 100, 100, GridBagConstraints.BOTH,
								GridBagConstraints.NORTHWEST ) ;
		}

		// A root without children makes createAppTree return null, so that tree's scroll pane is
		// skipped and its grid rows stay empty.
		boolean enableAppTree = (appTree_forcedupgrade.getChildCount() > 0)?true:false;
		JTree forcedupgradeTree = createAppTree( appTree_forcedupgrade , enableAppTree);
		if ( forcedupgradeTree != null )
		{
				GridBagAdder.add( totalPanel, new JScrollPane(forcedupgradeTree), 0,
								treebase1, 5, 5, 100, 100, GridBagConstraints.BOTH,
								GridBagConstraints.NORTHWEST ) ;
		}

		enableAppTree = (appTree_dependencyWarning.getChildCount() > 0)?true:false;
		JTree installTreeWarning = createAppTree( appTree_dependencyWarning, enableAppTree);
		if ( installTreeWarning != null )
		{
				GridBagAdder.add( totalPanel, new JScrollPane(installTreeWarning), 0,
								treebase2, 5, 5, 100, 100, GridBagConstraints.BOTH,
								GridBagConstraints.NORTHWEST ) ;
		}

		enableAppTree = (appTree_dependencyFailed.getChildCount() > 0)?true:false;
		JTree installTreeFailed = createAppTree( appTree_dependencyFailed, enableAppTree);
		if ( installTreeFailed != null )
		{
				GridBagAdder.add( totalPanel, new JScrollPane(installTreeFailed), 0,
								treebase3, 5, 5, 100, 100, GridBagConstraints.BOTH,
								GridBagConstraints.NORTHWEST ) ;
		}
		
		// The panel fills the centre area of the inherited Center container.
		Center.add( totalPanel, BorderLayout.CENTER );

		// Both buttons forward to package-private handlers below, which read the state set up in
		// this constructor.
		BottomCenter_Back.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e )
			{
				BottomCenter_Back_actionPerformed( e );
			}
		} );

		BottomCenter_Next.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent e )
			{
				BottomCenter_Next_actionPerformed( e );
			}
		} );
	}

	/**
	 * Returns null when enableAppTree is false, so callers must check for null before adding the
	 * tree.
	 */
	private JTree createAppTree(DefaultMutableTreeNode installTree, boolean enableAppTree)
	{
		if(!enableAppTree)
			return null;

		JTree tree = new JTree( installTree );
		// A toggle click count of 100 keeps ordinary double-clicks from collapsing the rows that
		// were just expanded.
		tree.setToggleClickCount( 100 );
		/* Set A special renderer */
		AuRenderer treeRenderer = new AuRenderer();
		tree.setCellRenderer( treeRenderer );
		
		// getRowCount is read again on every pass, and each expansion adds rows, so the newly
		// shown rows are expanded as well and the whole tree ends up open.
		for ( int i = 0; i < tree.getRowCount(); i++)
		{
			tree.expandRow( i );
		}
        String strToolTip = null;
        // Reference comparison with the fields picks the tooltip text; any other root keeps a null
        // tooltip.
        if( installTree == appTree_dependencyFailed)
        {
        	strToolTip = getString("rbs_customsetuponly");
        }
        if( installTree == appTree_dependencyWarning)
        {
        	strToolTip = getString("rbs_dependencyWarning");
        }        		
        // Only the warning and failed trees get single selection, tooltips and the mouse
        // listeners; the install and forced-upgrade trees stay plain.
        if( installTree == appTree_dependencyFailed
        		|| installTree == appTree_dependencyWarning)
        {
            TreeSelectionModel selectionModel = tree.getSelectionModel();
            selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	        // ToolTipManager.sharedInstance is one global object, so setting the initial delay to
	        // zero changes the delay for every tooltip in the application, not just for this tree.
	        ToolTipManager.sharedInstance().registerComponent(tree);
	        //to display the tool tip immediately
	        ToolTipManager.sharedInstance().setInitialDelay(0);
	        
	        // The listeners receive the tree and the tooltip chosen above, and the renderer is
	        // told that a mouse listener is attached.
	        TreeMouseListener  treeMouseListener = new TreeMouseListener( tree, strToolTip );
	        tree.addMouseListener( treeMouseListener );
	        tree.addMouseMotionListener( new TreeMouseMotionListener(tree) );
	        treeRenderer.setHasTreeMouseListener( true );
        }

        return tree;
	}	
		
	/**
	 * In node installs, the selected applications go under OemSelectedNode; in station installs
	 * they go under appSelectedNodeGroup; one of these is then added to appTree. In express mode,
	 * applications that are not selected are routed to the warning or failed groups. The
	 * forced-upgrade tree is filled only in its two special branches.
	 */
	private void treeBuild()
	{
		 // Reset the warning objects
		Prirato.restoreExpressStateOfWarningObjects();
		
		/* string of OEM Storage Management Manual Install */
		StringBuffer treeGroup2Type = new StringBuffer();
		// The group label for both the warning and the failed groups comes from this
		// install-type-dependent key plus the rbs_treeviewdependency suffix.
		String appManManualInstall = "";
		if (Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE) {
			appManManualInstall = getString("rbs_treemnode");
		} else {
			appManManualInstall = getString("rbs_treemgmt");
		}
		/* Used for grouping application node - dependencyFailed and dependencyWarning*/
		String appManManualInstallDepend = appManManualInstall + " (" + getString("rbs_treeviewdependency") + ")";
		// Both group nodes get the same label and are replaced on every call, so entries from an
		// earlier build do not carry over.
		appNode_dependencyFailed = new DefaultMutableTreeNode(appManManualInstallDepend);
		appNode_dependencyWarning = new DefaultMutableTreeNode(appManManualInstallDepend);

		DefaultMutableTreeNode 	OemSelectedNode,OemTreeNode, OemTreeNodeNetStart, OemTreeNodeDrac, OemTreeNodeDrac4,
								OemTreeNodeStorage, OemTreeNodeVMOld, OemTreeNodeLocalUpdate, OemTreeNodeIntelOMA, OemTreeNodeBroadcomOMA;

		OemTreeNodeNetStart = new DefaultMutableTreeNode(getString("rbs_treemnodenet"));
		OemTreeNodeVMOld = new DefaultMutableTreeNode(getString("rbs_treemgmtold"));
		OemTreeNodeLocalUpdate = new DefaultMutableTreeNode(getString("rbs_treemgmtLocal"));
		OemTreeNodeIntelOMA = new DefaultMutableTreeNode(getString("rbs_treeinteloma"));
		OemTreeNodeBroadcomOMA = new DefaultMutableTreeNode(getString("rbs_treebroadcomoma"));
		
		// When installWebServer is set, the rbs_warn_https text is appended in parentheses to the
		// label.
		if( Prirato.nodeOMA_Instance.installWebServer )
		{
			OemTreeNode = new DefaultMutableTreeNode(getString("rbs_treemnoma") + " (" + getString("rbs_warn_https") + ")");
		}
		else 
		{
			OemTreeNode = new DefaultMutableTreeNode(getString("rbs_treemnoma"));
		}
		
		OemTreeNodeDrac = new DefaultMutableTreeNode(getString("rbs_treemndrac3"));
		OemTreeNodeDrac4 = new DefaultMutableTreeNode(getString("rbs_treemndrac4"));
		// Marble and OMSS are mutually exclusive; if both are selected, the exception leaves the
		// constructor, and the page is never built.
		if (Prirato.nodeOMSS_Instance.isSelected(Prirato) &&
			Prirato.nodeMarble_Instance.isSelected(Prirato))
		{
			throw new RuntimeException("Both OMSS and Marble cannot be selected!");
		}
		// The warning will be appended to this node as child
		DefaultMutableTreeNode [] warning_Nodes = {null, null};
		// Slot 0 holds the Marble firmware warning or the OMSS old-Marble warning, and slot 1 the
		// OMSS driver/firmware warning. The exclusivity check above means slot 0 is set by at most
		// one group.
		if(Prirato.nodeMarble_Instance.isSelected(Prirato)) // Marble group
		{
			treeGroup2Type.append(getString("rbs_radiobuttonArray"));
			if( Prirato.nodeMarble_Instance.getMarbleFWDSelection() )
			{
				warning_Nodes[0] = new DefaultMutableTreeNode("(" + getString("rbs_marblesvmwarning") + ")");
			}
		}

		// The Marble and OMSS groups each append their own type label to the same buffer, and only
		// one of them can run.
		if(Prirato.nodeOMSS_Instance.isSelected(Prirato)) // OMSS group
		{
			treeGroup2Type.append(getString("rbs_radiobuttonOMSS"));
			if( Prirato.nodeOMSS_Instance.marbleIsInstalled()
				&& Prirato.nodeMarble_Instance.isInstalled() ) {
				warning_Nodes[0] = new DefaultMutableTreeNode("(" + getString("rbs_oldmarblewarning") + ")");
			}
			if( Prirato.nodeOMSS_Instance.driverFirmwareUpdateNeeded() )
			{
				warning_Nodes[1] = new DefaultMutableTreeNode("(" + getString("rbs_marblesvmwarning") + ")");
			}
		}

		/* concatenate the type flag */
		treeGroup2Type.insert( 0, getString("rbs_checkboxStorageManagement")+" - ");
		// Once the prefix is inserted at index 0, the label reads the
		// rbs_checkboxStorageManagement text, then " - ", then the group type; with neither group
		// selected it ends right after " - ".
		OemTreeNodeStorage = new DefaultMutableTreeNode(treeGroup2Type.toString());
		// Null slots are skipped, so the storage node gets zero, one or two warning children,
		// which show beneath it when it is added to the install tree.
		for (int i = 0; i < warning_Nodes.length; i++) {
			if(warning_Nodes[i] != null)
			{
				OemTreeNodeStorage.add(warning_Nodes[i]);
			}
		}

		/* false once an app has been added to the warning or failed list */
		boolean bParentIncluded;

		/* add App agents node */
		DefaultMutableTreeNode agentsNode;
		DefaultMutableTreeNode lsiCimAgent = new DefaultMutableTreeNode( getString("rbs_ihvmnodechk_lsicim") );
		DefaultMutableTreeNode intelAgent = new DefaultMutableTreeNode( getString("rbs_treemnintel") );
		DefaultMutableTreeNode brcmAgent = new DefaultMutableTreeNode( getString("rbs_ihvmnodechk_brcm") );
		DefaultMutableTreeNode lsiCIAgent = new DefaultMutableTreeNode(getString("rbs_treemnlsici"));
		// The agents group is attached below only when at least one agent is selected.
		agentsNode = new DefaultMutableTreeNode(getString("rbs_treemninstserveragents"));

		// We use a common Name for both
        String strDRAC3andIta = getString("rbs_treemgmt");

 		/*2*/DefaultMutableTreeNode appSelectedNodeGroup = new DefaultMutableTreeNode(strDRAC3andIta);
 			/*3*/DefaultMutableTreeNode appManManualInstallNodeDrac3 = new DefaultMutableTreeNode(getString("rbs_treemgmtdrac3"));
 			/*3*/DefaultMutableTreeNode appManManualInstallNodeDrac4 = new DefaultMutableTreeNode(getString("rbs_treemgmtdrac4"));
 			/*3*/DefaultMutableTreeNode appManManualInstallNodeMarble = new DefaultMutableTreeNode(getString("rbs_treemgmtmarble"));
 			/*3*/DefaultMutableTreeNode appManManualInstallNodeIta = new DefaultMutableTreeNode(getString("rbs_treemgmtita"));
			/*4*/DefaultMutableTreeNode appManManualInstallNodeNetStart = new DefaultMutableTreeNode(getString("rbs_treemgmtnet"));
			/*4*/DefaultMutableTreeNode appManManualInstallNodeConsole = new DefaultMutableTreeNode(getString("rbs_treemgmtconsole"));
			/*3*/DefaultMutableTreeNode appManConsoleBMC = new DefaultMutableTreeNode(getString("rbs_bmcconsole"));
			/*4*/DefaultMutableTreeNode appManConsoleIHV = new DefaultMutableTreeNode(getString("rbs_treemgmtihvlsi"));
 			/*3*/DefaultMutableTreeNode appManManualInstallNodeADPlugin = new DefaultMutableTreeNode(getString("rbs_treemgmtadplugin"));
		// Only the Disney call assigns the result back. For example, if Disney is not selected and
		// has DEPENDENCY status, it is filed as failed and the flag turns false. After that, every
		// call that passes bParentIncluded files an included application under warnings even
		// without a warning status. Calls that pass a literal true ignore this flag.
		bParentIncluded = true;

		/* select Node Node Application Software or not */
		OemSelectedNode = new DefaultMutableTreeNode(getString("rbs_treemnode"));

		// The node branch always adds OemSelectedNode to appTree, even when it is empty.
		if (Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE)
		{
			/* No Disney? */
			if (Prirato.nodeDisney_Instance.isSelected(Prirato)) {
				// Outside express mode, applications that are not selected are simply left out of
				// every tree.
				OemSelectedNode.add(OemTreeNode);
			}
			else if ( Prirato.PriratoExpressCustom == 0)
			{
				/* Disney OEM Module */
				bParentIncluded = addWarningFailedNode( OemTreeNode , Prirato.nodeDisney_Instance, bParentIncluded);
			}
			/* No DRAC3? */
			if (Prirato.nodeDrac3_Instance.isSelected(Prirato)) {
				OemSelectedNode.add(OemTreeNodeDrac);
			}
			/* no warning as long as not express */
			else if( Prirato.PriratoExpressCustom == 0 )
			{    
				/* Only show the warning it it was found */
				if( Prirato.nodeDrac3_Instance.isAppIncluded()
						&& (Prirato.nodeDrac3_Instance.findPCI
						 || Prirato.nodeDrac3_Instance.isInstalled()))
				{
					// DRAC3 is considered only if it is included and was either found by findPCI
					// or is already installed.
					addWarningFailedNode( OemTreeNodeDrac , Prirato.nodeDrac3_Instance, bParentIncluded);
				}
			}
			/* No DRAC4? */
			if (Prirato.nodeDrac4_Instance.isSelected(Prirato)) {
				OemSelectedNode.add(OemTreeNodeDrac4);
			}
			/* no warning as long as not express */
			else if( Prirato.PriratoExpressCustom == 0 )
			{    
				/* Only show the warning it it was found */
				if( Prirato.nodeDrac4_Instance.isAppIncluded()
						&& Prirato.nodeDrac4_Instance.findPCI)
				{
					// Passing true means DRAC4 reaches a group only with WARNING or DEPENDENCY
					// status, whatever Disney did.
					addWarningFailedNode( OemTreeNodeDrac4 , Prirato.nodeDrac4_Instance, true);
				}
			}
			/* Storage Management group */
			if((Prirato.nodeMarble_Instance.isSelected(Prirato))
				||(Prirato.nodeOMSS_Instance.isSelected(Prirato))) {
				// The storage node carries its warning children from above when it is added here.
				OemSelectedNode.add(OemTreeNodeStorage);
			}
			else if ( Prirato.PriratoExpressCustom == 0 ) {
				/* Marble/OMSS */
				if (((Prirato.nodeMarble_Instance.dependWarning == setup_App.DEPENDENCY) || (Prirato.nodeMarble_Instance.dependWarning == setup_App.WARNING))
					 && (Prirato.isLinux() == false)) {
					// When Marble has a warning or dependency status on a platform other than
					// Linux, the entry is made for OMSS if OMSS is installed and for Marble
					// otherwise; in every other case it is made for OMSS.
					if( Prirato.nodeOMSS_Instance.isInstalled() )
					{
						addWarningFailedNode( OemTreeNodeStorage , Prirato.nodeOMSS_Instance, bParentIncluded);
					} else {
						addWarningFailedNode( OemTreeNodeStorage , Prirato.nodeMarble_Instance, bParentIncluded);
					}
				}
				else
				{
					addWarningFailedNode( OemTreeNodeStorage , Prirato.nodeOMSS_Instance, bParentIncluded);
				}
			}
			
			/* No Messaging? */
			if (Prirato.stationOld_Instance.isSelected(Prirato)) {
				OemSelectedNode.add(OemTreeNodeVMOld);
			} else if(Prirato.PriratoExpressCustom == 0 && !Prirato.isOemVersion()) {
				// The older messaging entry is also skipped for OEM versions; local update below
				// is also skipped on Linux.
				addWarningFailedNode( OemTreeNodeVMOld , Prirato.stationOld_Instance, bParentIncluded);
			}
			/* Local update? */
			if (Prirato.nodeLocalUpdate_Instance.isSelected(Prirato)) {
				OemSelectedNode.add(OemTreeNodeLocalUpdate);
			} else if( Prirato.PriratoExpressCustom == 0
						 && !Prirato.isLinux()
						 && !Prirato.isOemVersion())
			{
				addWarningFailedNode( OemTreeNodeLocalUpdate , Prirato.nodeLocalUpdate_Instance, bParentIncluded);
			}
			/* No IntelOMA? */
			if (Prirato.nodeIntelOMA_Instance.isSelected(Prirato)) {
				OemSelectedNode.add(OemTreeNodeIntelOMA);
			}
			/* no warning as long as not express */
			else if( Prirato.PriratoExpressCustom == 0 )
			{
				/* Only show the warning it it was found */
				if( Prirato.nodeIntelOMA_Instance.isAppIncluded()
						&& (Prirato.nodeIntelOMA_Instance.findPCI
						 || Prirato.nodeIntelOMA_Instance.isInstalled()))
				{
					addWarningFailedNode( OemTreeNodeIntelOMA , Prirato.nodeIntelOMA_Instance, bParentIncluded);
				}
			}
			/* No BroadcomOMA? */
			if (Prirato.nodeBroadcomOMA_Instance.isSelected(Prirato)) {
				OemSelectedNode.add(OemTreeNodeBroadcomOMA);
			}
			/* no warning as long as not express */
			else if( Prirato.PriratoExpressCustom == 0 )
			{
				/* Only show the warning it it was found */
				if( Prirato.nodeBroadcomOMA_Instance.isAppIncluded()
						&& (Prirato.nodeBroadcomOMA_Instance.findPCI
						 || Prirato.nodeBroadcomOMA_Instance.isInstalled()))
				{
					addWarningFailedNode( OemTreeNodeBroadcomOMA , Prirato.nodeBroadcomOMA_Instance, bParentIncluded);
				}
			}			
			/* No Failover? */
			if (Prirato.auNetstartNode.isSelected(Prirato)) {
				OemSelectedNode.add(OemTreeNodeNetStart);
			} else if( Prirato.PriratoExpressCustom == 0 && Prirato.auNetstartNode.isAppIncluded()) {
				addWarningFailedNode( OemTreeNodeNetStart , Prirato.auNetstartNode, true);
			}
			/* Station OEM Selected IHV for Node */

			boolean bSomeSelected = false;
			// The LSI CIM agent has no warning branch; if it is not selected, it appears nowhere.
			if( Ihv_Node.lsiLogicCIM.isSelected(Prirato) )
			{
				agentsNode.add(lsiCimAgent);
				bSomeSelected = true;
			}

			if( Ihv_Node.intelAgent.isSelected(Prirato) )
			{
				agentsNode.add(intelAgent);
				bSomeSelected = true;
			}
			else if( Prirato.PriratoExpressCustom == 0
						 && Ihv_Node.intelAgent.findPCI
						 && Ihv_Node.intelAgent.isAppIncluded())
			{
				// The Intel, Broadcom and LSI CI agents are considered only when findPCI found
				// them and they are included, and each passes true.
				addWarningFailedNode( intelAgent , Ihv_Node.intelAgent, true);
			}

			if( Ihv_Node.brcmAgent.isSelected(Prirato) )
			{
				agentsNode.add(brcmAgent);
				bSomeSelected = true;
			}
			else if( Prirato.PriratoExpressCustom == 0
						 && Ihv_Node.brcmAgent.findPCI
						 && Ihv_Node.brcmAgent.isAppIncluded())
			{
				addWarningFailedNode( brcmAgent, Ihv_Node.brcmAgent, true);
			}
			if( Ihv_Node.lsiCI.isSelected(Prirato) )
			{
				agentsNode.add(lsiCIAgent);
				bSomeSelected = true;
			}
			else if( Prirato.PriratoExpressCustom == 0
						 && Ihv_Node.lsiCI.findPCI
						 && Ihv_Node.lsiCI.isAppIncluded())
			{
				addWarningFailedNode( lsiCIAgent, Ihv_Node.lsiCI, true);
			}
			
		// add the agents group only if an agent is selected
	    if(bSomeSelected)
	    {
	    	// agentsNode would otherwise stay an empty leaf and count toward the depth of appTree.
	    	OemSelectedNode.add(agentsNode);
	    }
		appTree.add(OemSelectedNode);
				/* End Node Node Application Software installed */

		// Since install of the Manager is forced, add to second tree
		if (Prirato.nodeDisney_Instance.isSelected(Prirato) &&
			Prirato.auNetstartStation.forcedUpgrade) {
			// A tree node can have only one parent, so in a node install appSelectedNodeGroup goes
			// only to the forced-upgrade tree, never to appTree.
			appSelectedNodeGroup.add(appManManualInstallNodeNetStart);
			appTree_forcedupgrade.add(appSelectedNodeGroup);
		}
		}

		// The station branch fills appSelectedNodeGroup instead of OemSelectedNode;
		// OemSelectedNode is used here only for the forced-upgrade tree.
		if (Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION)
		{
		/* create managment node */
		if (Prirato.AutryisServer && !Prirato.Autryis8GServer) {
			/* string of OEM DRAC 3 */
			 if (Prirato.stationDrac3_Instance.isSelected(Prirato)) {
				// Servers that are not 8G get DRAC3 (only off Linux in express mode); all others
				// get DRAC4.
				appSelectedNodeGroup.add(appManManualInstallNodeDrac3);
			}
			else if ( !Prirato.isLinux() && Prirato.PriratoExpressCustom == 0)
			{
				/* DRAC Module */
				addWarningFailedNode( appManManualInstallNodeDrac3 , Prirato.stationDrac3_Instance, true);
			}
		} else {
			/* string of OEM DRAC4 */
			 if (Prirato.stationDrac4_Instance.isSelected(Prirato)) {
				appSelectedNodeGroup.add(appManManualInstallNodeDrac4);
			}
			else if ( Prirato.PriratoExpressCustom == 0)
			{
				/* DRAC Module */
				addWarningFailedNode( appManManualInstallNodeDrac4 , Prirato.stationDrac4_Instance, true);
			}
		}

		 if (Prirato.auNetstartStation.isSelected(Prirato)) {
				appSelectedNodeGroup.add(appManManualInstallNodeNetStart);
		 } else if((Prirato.PriratoExpressCustom == 0) && !Prirato.isOemVersion() && !Prirato.isWindows9x() && !Prirato.isLinux() && Prirato.auNetstartStation.isAppIncluded()){
			// This direct add skips addWarningFailedNode, so the app's dependWarning status is not
			// checked and the entry always goes to the failed group.
			DefaultMutableTreeNode failure_Node = new DefaultMutableTreeNode(Prirato.auNetstartStation);
			appNode_dependencyFailed.add(failure_Node);
		 }

		 if (Prirato.stationSinatra_Instance.isSelected(Prirato)) {
				appSelectedNodeGroup.add(appManManualInstallNodeIta);
		 }
		 else if( Prirato.PriratoExpressCustom == 0 && !Prirato.isLinux() )
		 {
			/* ITA SDK Module */
			addWarningFailedNode( appManManualInstallNodeIta , Prirato.stationSinatra_Instance, true);
		}

		 if (Prirato.stationMarble_Instance.isSelected(Prirato)) {
				appSelectedNodeGroup.add(appManManualInstallNodeMarble);
		 }
		 else if( Prirato.PriratoExpressCustom == 0 && !Prirato.isLinux() )
		 {
			/* Marble Manager */
			addWarningFailedNode( appManManualInstallNodeMarble , Prirato.stationMarble_Instance, true);
		}
		
		if (Prirato.stationBMCConsole_Instance.isSelected(Prirato)) {
	    	appSelectedNodeGroup.add(appManConsoleBMC);
	  	} else if (Prirato.PriratoExpressCustom == 0 ) {
			// BMC console and the AD plugin below are filed as failed whenever they are not
			// selected in express mode, without an isAppIncluded check.
			DefaultMutableTreeNode failure_Node = new DefaultMutableTreeNode(Prirato.stationBMCConsole_Instance);
			appNode_dependencyFailed.add(failure_Node);
	  	}
		
			// The console group is added only when the IHV browser under it is selected, so an
			// empty console node never reaches the tree.
			boolean bIhvMonSelected = false;

			if(Ihv_Station.lsiDmiBrowser.isSelected(Prirato)) {
					appManManualInstallNodeConsole.add(appManConsoleIHV);
					bIhvMonSelected = true;
			}
			else if (Prirato.PriratoExpressCustom == 0 && !Prirato.isLinux() )
			{
				/* IHV Module */
				addWarningFailedNode( appManConsoleIHV , Ihv_Station.lsiDmiBrowser, true);
			}
			
			if( bIhvMonSelected)
			{
				appSelectedNodeGroup.add(appManManualInstallNodeConsole);
			}

		 if (Prirato.stationADPlugin_Instance.isSelected(Prirato)) {
				appSelectedNodeGroup.add(appManManualInstallNodeADPlugin);
		 } else if (Prirato.PriratoExpressCustom == 0) {
			DefaultMutableTreeNode failure_Node = new DefaultMutableTreeNode(Prirato.stationADPlugin_Instance);
			appNode_dependencyFailed.add(failure_Node);
		 }

		// In a station install, appTree gets appSelectedNodeGroup even when it is empty, which
		// leaves its depth at 1.
		appTree.add(appSelectedNodeGroup);

		// Since install of the Manager is forced, add to second tree
		if (Prirato.auNetstartStation.isSelected(Prirato) &&
			(Prirato.nodeDisney_Instance.forcedUpgrade))  {
			// When NetStart is selected and Disney is forced to upgrade, OemTreeNode is always
			// listed, and each other node entry is listed only if its own forcedUpgrade flag is
			// set.
			OemSelectedNode.add(OemTreeNode);
			if (Prirato.nodeDrac3_Instance.forcedUpgrade) {
				OemSelectedNode.add(OemTreeNodeDrac);
			}
			if (Prirato.nodeMarble_Instance.forcedUpgrade ||
				Prirato.nodeOMSS_Instance.forcedUpgrade) {
				OemSelectedNode.add(OemTreeNodeStorage);
			}
			if (Prirato.stationOld_Instance.forcedUpgrade) {
				OemSelectedNode.add(OemTreeNodeVMOld);
			}
			if (Prirato.nodeLocalUpdate_Instance.forcedUpgrade) {
				OemSelectedNode.add(OemTreeNodeLocalUpdate);
			}
			if (Prirato.nodeIntelOMA_Instance.forcedUpgrade) {
				OemSelectedNode.add(OemTreeNodeIntelOMA);
			}
			if (Prirato.nodeBroadcomOMA_Instance.forcedUpgrade) {
				OemSelectedNode.add(OemTreeNodeBroadcomOMA);
			}
			appTree_forcedupgrade.add(OemSelectedNode);
	    }
		}

		//Add Selected warning node for install
		if(appNode_dependencyWarning.getChildCount() > 0)
		{
			// Attaching only non-empty groups keeps getChildCount on the roots at zero, and the
			// constructor uses that to leave the tree out.
			appTree_dependencyWarning.add(appNode_dependencyWarning);
		}

		//Add Unselected Failed node for install
		if(appNode_dependencyFailed.getChildCount() > 0)
		{
			appTree_dependencyFailed.add(appNode_dependencyFailed);
		}
		// Requests a repaint after the tree contents change.
		this.repaint();
	}

	/**
	 * Adds the application to the dependency warning or dependency failed group.
	 *
	 * @param receivingTreeNode  The tree node of the application (not used)
	 * @param appNode The application to add
	 * @param bParentIncluded if false, the application is always added
	 * @return parentIncluded updated value
	 */
	private boolean addWarningFailedNode( DefaultMutableTreeNode receivingTreeNode,
									   setup_App appNode,
									   boolean bParentIncluded)
	{
		/* Only show the warning it it was found */
		if( appNode.isAppIncluded() )
		{
			// Applications that are not included return the flag unchanged. Otherwise an entry is
			// made when the flag is already false or the app has WARNING or DEPENDENCY status.
			if( !bParentIncluded
					|| appNode.dependWarning == setup_App.WARNING
					|| appNode.dependWarning == setup_App.DEPENDENCY )
			{
				// The node's user object is the setup_App itself, not the prepared label node, so
				// the tree shows the app object.
				DefaultMutableTreeNode appNodeItem = new DefaultMutableTreeNode(appNode);
				if( appNode.dependWarning == setup_App.DEPENDENCY )
				{
					// DEPENDENCY goes to the failed group. WARNING, or any status reached through
					// a false flag, goes to the warning group and is preselected.
					appNode_dependencyFailed.add(appNodeItem);
				}
				else
				{
					/* mark the application as selected by default */
					appNode.m_bDefaultSelection = true;
					appNode_dependencyWarning.add(appNodeItem);
				}
				// Once any entry is made the result is false, whatever the status.
				bParentIncluded = false;
			}
		}
		// Unchanged input is returned when no entry was made.
		return bParentIncluded;
	}
	void BottomCenter_Back_actionPerformed( ActionEvent e )
	{
		// An PriratoExpressCustom of 0 is express mode and goes back to page 2, otherwise the page
		// depends on install type. Any type other than 1 or 2 leaves Back with no effect.
		if (Prirato.PriratoExpressCustom == 0) {
			Prirato.Page( setupClass.PAGE_INSTALLTYPE );
		}
		else if (Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE) {
			Prirato.Page(setupClass.PAGE_NODE);
		}
		else if (Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_STATION) {
			Prirato.Page(setupClass.PAGE_STATION);
		}
	}

	/**
	 * The checks run in order: empty selection, then disk space, then confirmation. Only the
	 * confirmation path can change the page.
	 */
	void BottomCenter_Next_actionPerformed( ActionEvent e )
	{
		/* if any product selected?*/
		if(installTreeEmpty)
		{
			// Express mode and custom mode show different message keys in the same single-button
			// error dialog.
			if (Prirato.PriratoExpressCustom == 0) {
				//String for express
				Object[] options = {getString( "rbs_ok" )};
				// Passing an options array replaces the buttons implied by YES_NO_OPTION, so only
				// the rbs_ok button appears.
				JOptionPane.showOptionDialog( setupClass.priratoFrame,
												  getString("rbs_nothing_select_express"),
												  getString( "rbs_application" ),
												  JOptionPane.YES_NO_OPTION,
												  JOptionPane.ERROR_MESSAGE,
												  null,
												  options,
												  options[0]);
			} else {
	   			//String
				Object[] options = {getString( "rbs_ok" )};
				JOptionPane.showOptionDialog( setupClass.priratoFrame,
												  getString("rbs_nothing_select"),
												  getString( "rbs_application" ),
												  JOptionPane.YES_NO_OPTION,
												  JOptionPane.ERROR_MESSAGE,
												  null,
												  options,
												  options[0]);
	   		}

			// Returning keeps the user on the summary page.
			return;
		}

		/* enough free disk space? the check is skipped on Linux */
		if ( !Prirato.checkSpace() && !Prirato.isLinux())
		{
			/* nothing installed yet */
			if( !Prirato.isNodeInstalled() && !Prirato.isStationInstalled() )
			{
				// The message key depends on whether a node or station install already exists;
				// either way the page stays put after the dialog.
				Object[] options = {getString( "rbs_ok" )};
				JOptionPane.showOptionDialog( setupClass.priratoFrame,
													  getString("rbs_dspace"),
													  getString( "rbs_application" ),
													  JOptionPane.YES_NO_OPTION,
													  JOptionPane.WARNING_MESSAGE,
													  null,
													  options,
													  options[0]);
			}else{
				Object[] options = {getString( "rbs_ok" )};
				JOptionPane.showOptionDialog( setupClass.priratoFrame,
													  getString("rbs_dspace1"),
													  getString( "rbs_application" ),
													  JOptionPane.YES_NO_OPTION,
													  JOptionPane.WARNING_MESSAGE,
													  null,
													  options,
													  options[0]);

			}
		}

		else
		{
			/* confirm the installation */
			Object[] options = {getString( "Yes" ),getString( "No" )};
			// The default confirmation text is replaced with the old-Marble confirmation only for
			// a node install with OMSS selected and Marble installed.
			String showString = getString( "rbs_treeend" );
			if( Prirato.nodeOMSS_Instance.isSelected(Prirato)  &&
				Prirato.nodeOMSS_Instance.marbleIsInstalled() &&
				Prirato.getCurrentInstallType() == setupClass.INSTALLTYPE_NODE )
			{
				showString = getString("rbs_oldmarbleconfirm");
			}
			// The dialog returns the index of the chosen option; a closed dialog gives
			// CLOSED_OPTION (-1).
			int n = JOptionPane.showOptionDialog( setupClass.priratoFrame,
													  showString,
													  getString( "rbs_coninst" ),
													  JOptionPane.YES_NO_OPTION,
													  JOptionPane.QUESTION_MESSAGE,
													  null,
													  options,
													  options[ 0 ] );
			// Index 0 is the Yes option, the only answer that opens the status page.
			if ( n == 0 )
			{
					/* Install Page */
					Prirato.Page( setupClass.PAGE_STATUS );
			}
		}
	}

	/**
	 * Both top-bar handlers delegate unchanged to setupPage1.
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
