package prirato.install;

import prirato.applications.setup_App;
import prirato.gui.setupPage1;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * the tree cell renderer for setup
 */
class AuRenderer extends DefaultTreeCellRenderer {
  
    private boolean bHasTreeMouseListener = false;

    private static final ImageIcon invisibleIcon =
            new ImageIcon(setupPage1.getImgpath() + "invisible.gif");
    private static final ImageIcon warningIcon =
            new ImageIcon(setupPage1.getImgpath() + "warning.gif");
    private static final ImageIcon dependencyIcon =
            new ImageIcon(setupPage1.getImgpath() + "dependency.gif");
    private static final ImageIcon okIcon =
            new ImageIcon(setupPage1.getImgpath() + "ok.gif");

  /**the constructor, empty right now*/
  public AuRenderer() {
  }

  /**
   * the getter for the preffered size 
   * @return the preffered size and the size of the icon
   */
  public Dimension getPreferredSize() {
    Dimension d = super.getPreferredSize();
    // Adds the icon width to the label width; a null icon here throws NullPointerException.
    d.width = (int)d.getWidth()+getIcon().getIconWidth();
        return d;
    }

    public void setHasTreeMouseListener(boolean bHasTreeMouseListener) {
        this.bHasTreeMouseListener = bHasTreeMouseListener;
    }

    /**
     * sets the icon for the applications
     * @param tree the jtree the icon is rendered to
     * @param value the value
     * @param selected is the application selected
     * @param expanded is it expanded
     * @param leaf is it a leaf
     * @param row the row
     * @param hasFocus focus
     *
     * @return the renderer
     */
  public Component getTreeCellRendererComponent(JTree tree, Object value, 
                      boolean selected, 
                      boolean expanded, 
                      boolean leaf, int row, 
                      boolean hasFocus) {

    super.getTreeCellRendererComponent(tree, value, selected,
                        expanded, leaf, row,
                        hasFocus);
    
    // Copying the non-selection colour into both selection colours draws a selected row like any
    // other, with no highlight or border.
    backgroundSelectionColor = backgroundNonSelectionColor;
    borderSelectionColor = backgroundNonSelectionColor;

    // The top row always gets the invisible icon, whatever its node holds.
    if (row == 0) {
        setIcon(invisibleIcon);
    } else if (leaf && bHasTreeMouseListener) {
        // Every leaf must be a DefaultMutableTreeNode holding a setup_App, or these casts throw
        // ClassCastException.
        Object userObj = ((DefaultMutableTreeNode)value).getUserObject();
        setup_App app = (setup_App)userObj;

        if (app.dependWarning == setup_App.WARNING) {
            setIcon(warningIcon);
        } else if (app.dependWarning == setup_App.DEPENDENCY) {
            setIcon(dependencyIcon);
        } else {
            setIcon(okIcon);
        }
    } else {
        
        // Other rows keep whatever icon the superclass set; only the tool tip is cleared.
        setToolTipText(null); //no tool tip text
    }
    
    return this;
  }
}
