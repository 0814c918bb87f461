package prirato.install;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JTree;

/**
 * jtree mouse motion listenr 
 */
class TreeMouseMotionListener implements MouseMotionListener {
  private JTree tree;

  
  /**
   * constructor for this class
   * @param tree the jtree
   */
  public TreeMouseMotionListener(JTree tree) {
    this.tree = tree;
  }

  public void mouseDragged(MouseEvent e)
  {
  }

  /**
   * reacts to the mouse motion and sets the cursor
   * @param e mouse event
   */
  public void mouseMoved(MouseEvent e)
  {
    int row = tree.getRowForLocation(e.getX(), e.getY());
    // The hand cursor appears only from row 2 on, matching the rows TreeMouseListener reacts to;
    // empty space (-1) gets the default cursor.
    if(row > 1) {
      tree.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    } else {
      tree.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
  }
}
