package prirato.utility;

import java.awt.Color;

import javax.swing.JToolTip;

/**
 * The tooltip of the node page's option rows, in the pages' white.
 */
public class AuToolTip extends JToolTip {

	public AuToolTip() {
		setBackground(Color.white);
	}
}
