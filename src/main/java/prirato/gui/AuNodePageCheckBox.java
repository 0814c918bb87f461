/*
 * A check box tied to an AuNodePage that draws its tooltips with AuToolTip instead of the default
 * JToolTip.
 */
package prirato.gui;

import prirato.utility.AuToolTip;

import javax.swing.JCheckBox;
import javax.swing.JToolTip;

class AuNodePageCheckBox extends JCheckBox {
	private final AuNodePage page;

	AuNodePageCheckBox(AuNodePage p_page, String p_string, boolean bool) {
		super(p_string, bool);
		this.page = p_page;
	}

	public JToolTip createToolTip() {
		return new AuToolTip();
	}
}
