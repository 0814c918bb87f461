package prirato.gui;

import java.awt.EventQueue;

import org.junit.Test;

import prirato.JobTest;
import prirato.Window;
import prirato.main.setupClass;

/** The management station's IT Assistant settings, whose Next leads to the services page. */
public class ItaSettingsWindowTest extends JobTest {

	@Test
	public void userInterfaceAloneGoesOnToTheNextPage() throws Exception {
		final setupClass setup = Window.toSystemTypePage("bypass");
		Window.click("rbs_installStation");
		Window.click("rbs_setupcustom");
		Window.waitForPage(setup, 6);
		// this medium offers no IT Assistant row, so the page is opened as the row's button does
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				setup.Page(4000);
			}
		});
		Window.waitForPage(setup, 4000);
		// without SNMP the services are off and the user interface alone is selected
		Window.click("rbs_next_button");
		Window.waitForPage(setup, 500);
	}
}
