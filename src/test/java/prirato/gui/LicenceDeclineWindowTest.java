/*
 * Declines the licence on page 1 and expects exit code 0 with no install database written.
 */
package prirato.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

import prirato.JobTest;
import prirato.Window;
import prirato.main.setupClass;

/** Declining the licence. */
public class LicenceDeclineWindowTest extends JobTest {

	@Test
	public void decliningTheLicenceExits() throws Exception {
		setupClass setup = Window.start("bypass");
		Window.waitForPage(setup, 0);
		Window.click("rbs_next_button");
		Window.waitForPage(setup, 1);
		Window.click("rbs_decline");
		// The second click goes to the same label again, looked up newest window first.
		Window.click("rbs_decline");
		assertEquals(0, Window.exitCode(30));
		assertFalse(new File("/etc/ominstal.db").exists());
	}
}
