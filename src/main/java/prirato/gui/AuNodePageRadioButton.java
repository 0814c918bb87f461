/*
 * A radio button tied to an AuNodePage whose tooltips are drawn as AuToolTip instead of a plain
 * JToolTip.
 */
package prirato.gui;

import prirato.utility.AuToolTip;

import javax.swing.JRadioButton;
import javax.swing.JToolTip;

class AuNodePageRadioButton extends JRadioButton {
	private final AuNodePage page;

	AuNodePageRadioButton(AuNodePage p_page, String p_string, boolean bool) {
		super(p_string, bool);
		this.page = p_page;
	}

	public JToolTip createToolTip() {
		return new AuToolTip();
	}
}
