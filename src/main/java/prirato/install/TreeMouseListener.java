/*
 * Opens a dialog about a setup application when the user presses on one of its rows in the tree. A
 * press reads the setup_App held by the node at path depth 2 and picks a warning, error or
 * information dialog over the setup frame, based on that app's dependency state. Leaving the tree
 * resets the cursor.
 */
package prirato.install;

import prirato.applications.setup_App;
import prirato.main.setupClass;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * jtree mouse listener
 */
class TreeMouseListener extends MouseAdapter {
  private JTree tree;
  private String defaultMessage = null;

  public TreeMouseListener(JTree tree, String defaultMessage) {
    this.tree = tree;
    // The default message is required here because it is the text shown for an app in the plain
    // state with an empty dependencyError.
    if(defaultMessage == null)
        throw new RuntimeException("TreeMouseListener requires a non-null defaultMessage");
    this.defaultMessage = defaultMessage;
  }

  /**
   * does nothing when the mouse enters
   * @param e mouse event
   */
  public void mouseEntered(MouseEvent e) {
  }

  /**
   * resets the cursor when the mouse leaves the tree
   * @param e mouse event
   */
  public void mouseExited(MouseEvent e)
  {
    tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * if any of the buttons are clicked on the mouse, we need to check if they are depended
   * @param e mouse event
   */
  public void mousePressed(MouseEvent e)
  {
      int row = tree.getRowForLocation(e.getX(), e.getY());
      TreePath path = tree.getPathForLocation(e.getX(),e.getY());

      // Rows 0 and 1 are skipped, and the path is null when the press is not on a row.
      if(row > 1 && path != null) {

          try {
              // Index 2 is the third element of the path, so a press on a deeper node shows the
              // dialog for its ancestor at that depth; for root/group/app/child it is app.
              DefaultMutableTreeNode node = (DefaultMutableTreeNode)path.getPathComponent(2);
              setup_App app = (setup_App)node.getUserObject();
              if (app.dependWarning == setup_App.WARNING) {
                  JOptionPane.showMessageDialog(setupClass.priratoFrame,
                      app.dependencyError,
                      app.toString(),
                      JOptionPane.WARNING_MESSAGE);
              } else if (app.dependWarning == setup_App.DEPENDENCY) {
                  String sSVMMsg = "";
                  // The SVM text is appended only when m_iShowSVMStatus equals 1; otherwise the
                  // empty string adds nothing.
                  if (app.m_iShowSVMStatus == 1)
                      sSVMMsg = app.sSVMMsg;
                  JOptionPane.showMessageDialog(setupClass.priratoFrame,
                      app.dependencyError + sSVMMsg,
                      app.toString(),
                      JOptionPane.ERROR_MESSAGE);
              } else {
                  if(app.dependencyError.length() == 0) {
                      JOptionPane.showMessageDialog(setupClass.priratoFrame,
                          defaultMessage,
                          app.toString(),
                          JOptionPane.INFORMATION_MESSAGE);
                  }
                  else {
                      JOptionPane.showMessageDialog(setupClass.priratoFrame,
                          app.dependencyError,
                          app.toString(),
                          JOptionPane.INFORMATION_MESSAGE);
                  }
              }
          } catch (IllegalArgumentException ex) {
              // Reached when the path has fewer than three elements, so getPathComponent(2)
              // rejects the index and no dialog is shown.
              System.out.println("IllegalArgumentException");
          }

      }
  }
}
