package prirato.gui;

import javax.swing.JButton;

/**
 * A header button (Setup, Info, Help, Exit, the logo) that never takes the keyboard focus, so
 * clicking it leaves the focus where it was on the page.
 */
public class JButtonNoFocus extends JButton {

	public JButtonNoFocus() {
		this(null);
	}

	public JButtonNoFocus(String text) {
		super(text);
		setFocusable(false);
		setFocusPainted(false);
		setRequestFocusEnabled(false);
	}
}
