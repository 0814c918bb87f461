package prirato.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import prirato.JobTest;
import prirato.Start;
import prirato.Window;
import prirato.main.setupClass;

/** The header's logo, Help and Info buttons, and Exit with its confirmation. */
public class HeaderButtonsWindowTest extends JobTest {

	@Test
	public void logoHelpGuideAndExit() throws Exception {
		setupClass setup = Window.start("bypass");
		Window.waitForPage(setup, 0);
		Window.click("rbs_next_button");
		Window.waitForPage(setup, 1);
		// the logo has an image and no text: without its image it has no size
		assertTrue(Window.shown("http://www.vendor.example", 0).getWidth() > 0);
		Window.click("http://www.vendor.example");
		Thread.sleep(2000);
		assertTrue(Start.read("/var/log/prirato-browser.log").contains("http://www.vendor.example"));
		Window.click("rbs_help");
		Window.click("rbs_ok");
		assertEquals(1, setup.currentPage);
		Window.click("rbs_info");
		Thread.sleep(2000);
		assertTrue(Start.read("/var/log/prirato-browser.log").contains("/app/doc/en/index.htm"));
		Window.click("rbs_exit");
		Window.click("No");
		assertEquals(1, setup.currentPage);
		Window.click("rbs_exit");
		Window.click("Yes");
		assertEquals(0, Window.exitCode(30));
	}
}
