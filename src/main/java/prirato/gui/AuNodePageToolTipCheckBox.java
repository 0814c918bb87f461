/*
 * A check box holding its AuNodePage and returning a new AuToolTip whenever Swing asks it to
 * create a tooltip.
 */
package prirato.gui;

import prirato.utility.AuToolTip;

import javax.swing.JCheckBox;
import javax.swing.JToolTip;

class AuNodePageToolTipCheckBox extends JCheckBox {
	private final AuNodePage page;

	AuNodePageToolTipCheckBox(AuNodePage p_page, String p_string, boolean bool) {
		super(p_string, bool);

		this.page = p_page;
	} // end AuNodePageToolTipCheckBox constructor

	/**
	 * Swing calls this each time a tooltip is needed, so every display gets a fresh AuToolTip.
	 */
	public JToolTip createToolTip() {
		return new AuToolTip();
	} // end AuNodePageToolTipCheckBox.createToolTip method
}
