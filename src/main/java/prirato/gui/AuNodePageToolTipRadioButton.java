/*
 * A radio button holding its AuNodePage and returning a new AuToolTip whenever Swing asks it to
 * create a tooltip.
 */
package prirato.gui;

import prirato.utility.AuToolTip;

import javax.swing.JRadioButton;
import javax.swing.JToolTip;

class AuNodePageToolTipRadioButton extends JRadioButton {
	private final AuNodePage page;

	AuNodePageToolTipRadioButton(AuNodePage p_page, String p_string,
			boolean bool) {
		super(p_string, bool);
		this.page = p_page;
	}

	public JToolTip createToolTip() {
		return new AuToolTip();
	}
}
