/*
 * Shows the uninstall summary page: a tree of the components marked for removal, followed by a
 * Yes/No confirmation before the uninstall status page. The constructor hides controls this page
 * does not use and calls TreeBuild to fill the root node. It then wraps the tree in a scroll pane
 * and wires Back and Next. TreeBuild reads each component's selection (and sometimes installed)
 * state from the shared setup object Prirato. It files each chosen component under one of two
 * group nodes. Back and Next only switch pages through Prirato.Page; Next switches only after the
 * user confirms.
 */
package prirato.uninstall;

import prirato.applications.Ihv_Node;
import prirato.applications.Ihv_Station;
import prirato.gui.setupPage1;
import prirato.main.setupClass;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 
 * This page displays a summary tree of the components selected for uninstall.
 * 
 */

public class AuUninstallSumPage extends setupPage1 
{
    /**
     * Create sub-panels and setup links to logic in this panel.
     */
    public AuUninstallSumPage(setupClass SetupClass)
    {
		super(SetupClass);

		// When the uninstall was started from add/remove, the top navigation buttons are disabled
		// so the user stays in the uninstall flow.
		if (SetupClass.uninstallingFromAddRemove)
		{
			TopCenter_Qig.setEnabled(false);
			TopCenter_Setup.setEnabled(false);
			TopCenter_Info.setEnabled(false);
		}

		Left.setVisible(false);
		BottomCenter_Cancel.setVisible(false);

		// Bold 16-point Arial is applied only off Linux and for languages other than Chinese and
		// Japanese; every other case keeps the inherited font.
		if (
			(!SetupClass.isLinux()) &&
			(!SetupClass.Autrylang.equalsIgnoreCase("zh")) && 
			(!SetupClass.Autrylang.equalsIgnoreCase("ja"))
		   )
		{
			CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
        }

        CenterTop_Welcome.setText(getString("rbs_uninstalltreesummary"));

		// TreeBuild fills the root before the JTree is created, because DefaultMutableTreeNode.add
		// fires no model events and a tree built first would not show the children.
		DefaultMutableTreeNode my_rootnode	= new DefaultMutableTreeNode(getString("rbs_treeuninstall"));
		TreeBuild(my_rootnode);
		JTree md_tree = new JTree(my_rootnode);

		// expand two rows on startup
		md_tree.expandRow(2);
		// Row 0 is the root and rows 1 and 2 are the group nodes, so row 2 is expanded first;
		// expanding row 1 first would push the second group further down. With only one group, row
		// 2 does not exist and expandRow does nothing.
		md_tree.expandRow(1);

		// A click count of 100 means ordinary double-clicks never collapse or expand a node.
		md_tree.setToggleClickCount(100);
		JScrollPane md_DevicePane = new JScrollPane(md_tree);
		
		Center.add(md_DevicePane, BorderLayout.CENTER);

		BottomCenter_Back.addActionListener(new ActionListener()
		{ 
			public void actionPerformed(ActionEvent event) 
			{
				BottomCenter_Back_actionPerformed(event);
			}
		});
		BottomCenter_Next.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event) 
			{
				BottomCenter_Next_actionPerformed(event);
			}
		});
	}

	/**
	 * Generate info for the Radio Buttons tree view
	 */
	void TreeBuild(DefaultMutableTreeNode rootnode){
		// Each group node is created once and re-added for every matching component. Adding a node
		// that is already a child of root moves it to the end instead of duplicating it, so the
		// group added last is shown last. For example, a node item, then a station item, then a
		// node item gives the order mgmt, mnode. If nothing is selected, root has no children.
		DefaultMutableTreeNode mnode = new DefaultMutableTreeNode(
			getString("rbs_treemnode"));
		DefaultMutableTreeNode mgmt	= new DefaultMutableTreeNode(
			getString("rbs_treemgmt"));

		if(
			Prirato.nodeOMA_Instance.isUninstallSelected()
		  )
		{
			mnode.add(new DefaultMutableTreeNode(
				getString("rbs_treemnoma")));
			rootnode.add(mnode);
		}											

		// Some components, such as this one, need both isInstalled and isUninstallSelected; others
		// check only the selection.
		if(
			(Prirato.nodeMarble_Instance.isInstalled()) &&
			(Prirato.nodeMarble_Instance.isUninstallSelected()))		
		{
			mnode.add(new DefaultMutableTreeNode(
				getString("rbs_radiobuttonArray")));
			rootnode.add(mnode);
		}											
			// This is the first station item to go under the mgmt group.
			if(											
					(Prirato.stationMarble_Instance.isInstalled()) && 
					(Prirato.stationMarble_Instance.isUninstallSelected()))		
			{
				mgmt.add(new DefaultMutableTreeNode(
					getString("rbs_autrymgmtstchk_am")));
				rootnode.add(mgmt);
			}											

		if(											
				(Prirato.nodeOMSS_Instance.isInstalled()) &&
				(Prirato.nodeOMSS_Instance.isUninstallSelected()))		
		{
			mnode.add(new DefaultMutableTreeNode(
				getString("rbs_radiobuttonOMSS")));
			rootnode.add(mnode);
		}											

		if(											
			Prirato.stationOld_Instance.isUninstallSelected())		
		{
			mnode.add(new DefaultMutableTreeNode(
				getString("rbs_treemgmtold")));
			rootnode.add(mnode);
		}

		if(											
			Prirato.nodeLocalUpdate_Instance.isUninstallSelected())		
		{
			mnode.add(new DefaultMutableTreeNode(
				getString("rbs_treemgmtLocal")));
			rootnode.add(mnode);
		}											
		if(											
			Prirato.nodeIntelOMA_Instance.isUninstallSelected())		
		{
			mnode.add(new DefaultMutableTreeNode(
				getString("rbs_treeinteloma")));
			rootnode.add(mnode);
		}
		if(											
			Prirato.nodeBroadcomOMA_Instance.isUninstallSelected())		
		{
			mnode.add(new DefaultMutableTreeNode(
				getString("rbs_treebroadcomoma")));
			rootnode.add(mnode);
		}											


		if(											
			Prirato.nodeDrac3_Instance.isUninstallSelected())		
		{
			mnode.add(new DefaultMutableTreeNode(
				getString("rbs_treemndrac3")));
			rootnode.add(mnode);
		}											
		if(											
			Prirato.nodeDrac4_Instance.isUninstallSelected())		
		{
			mnode.add(new DefaultMutableTreeNode(getString("rbs_treemndrac4")));
			rootnode.add(mnode);
		}											
		if(											
			Prirato.nodeDrac_Instance.isUninstallSelected())		
		{
			mnode.add(new DefaultMutableTreeNode(
				getString("rbs_treemndrac")));
			rootnode.add(mnode);
		}											
		if(											
			Prirato.auNetstartNode.isUninstallSelected())		
		{
			mnode.add(new DefaultMutableTreeNode(
				getString("rbs_treemnodenet")));
			rootnode.add(mnode);
		}											

         
		// These agents are read from static members of Ihv_Node, not from Prirato, but they go
		// into the same mnode group.
		if (Ihv_Node.intelAgent.isUninstallSelected())
		{
			mnode.add(new DefaultMutableTreeNode(
                getString("rbs_treemnintel")));
			rootnode.add(mnode);
		}

		if (Ihv_Node.brcmAgent.isUninstallSelected())
		{
			mnode.add(new DefaultMutableTreeNode(
                getString("rbs_ihvmnodechk_brcm")));
			rootnode.add(mnode);
		}
		if (Ihv_Node.lsiCI.isUninstallSelected())
		{
			mnode.add(new DefaultMutableTreeNode(
                getString("rbs_treemnlsici")));
			rootnode.add(mnode);
		}

		if(											
			Prirato.auNetstartStation.isUninstallSelected())		
		{
			mgmt.add(new DefaultMutableTreeNode(
				getString("rbs_treemgmtnet")));
			rootnode.add(mgmt);
		}

		if(											
			Prirato.stationDrac3_Instance.isUninstallSelected())		
		{
			mgmt.add(new DefaultMutableTreeNode(getString("rbs_treemgmtdrac3")));
			rootnode.add(mgmt);
		}			

		if(											
			Prirato.stationDrac4_Instance.isUninstallSelected())		
		{
			mgmt.add(new DefaultMutableTreeNode(getString("rbs_treemgmtdrac4")));
			rootnode.add(mgmt);
		}			

		if(											
			Prirato.stationDrac_Instance.isUninstallSelected())		
		{
			mgmt.add(new DefaultMutableTreeNode(getString("rbs_treemgmtdrac")));
			rootnode.add(mgmt);
		}			

		if(											
			Prirato.stationBMCConsole_Instance.isUninstallSelected())		
		{
			mgmt.add(new DefaultMutableTreeNode(
				getString("rbs_bmcconsole")));
			rootnode.add(mgmt);
		}			
		
        // The LSI browser is read from Ihv_Station and goes into the mgmt group.
        if (Ihv_Station.lsiDmiBrowser.isUninstallSelected())
		{
			mgmt.add(new DefaultMutableTreeNode(
                getString("rbs_treemgmtihvlsi")));
			rootnode.add(mgmt);
        }			
		
		// The AD plugin is listed only when it is both installed and selected.
		if (
				(Prirato.stationADPlugin_Instance.isInstalled()) &&
				(Prirato.stationADPlugin_Instance.isUninstallSelected())
		   )
		{
			mgmt.add(new DefaultMutableTreeNode(
				getString("rbs_autrymgmtstchk_ad")));
			rootnode.add(mgmt);
		}

		// The page is repainted after the tree is built.
		repaint();

    }	// TreeBuild

	void BottomCenter_Back_actionPerformed(ActionEvent event){
		// Back returns to the uninstall selection page, where the choices shown here are made.
		Prirato.Page(setupClass.PAGE_UNINSTALL);
	}

    void BottomCenter_Next_actionPerformed(ActionEvent e) 
    {
		// The dialog button labels are localized, and Yes is at index 0.
		Object[] options = { getString("Yes"), getString("No") };
		int choice = 
			JOptionPane.showOptionDialog(
				setupClass.priratoFrame,
				getString("rbs_uninstalltreeend"), 
				getString("rbs_conuninst"),
				JOptionPane.YES_NO_OPTION, 
				JOptionPane.QUESTION_MESSAGE, 
				null, 
				options, 
				options[0]);
		// showOptionDialog returns the index of the chosen option. Yes is 0, which equals
		// YES_OPTION. No returns 1 and closing the dialog returns CLOSED_OPTION (-1); both leave
		// the user on this page.
		if (choice == JOptionPane.YES_OPTION)
		{
			Prirato.Page(setupClass.PAGE_UNINSTATUS);	
		}

    }  // BottomCenter_Next_actionPerformed()
	
}
