/*
 * After an unattended install, starts uninstall mode with the install path and the image path. It
 * takes the choice through the uninstall and summary pages and checks that OMACORE's file is gone
 * before finishing.
 */
package prirato.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

import prirato.JobTest;
import prirato.Start;
import prirato.Window;
import prirato.main.setupClass;

/** The uninstall mode, started with the install and image paths. */
public class UninstallModeWindowTest extends JobTest {

	@Test
	public void uninstallModeRemovesTheChosenComponents() throws Exception {
		assertEquals(0, start.run("unattend", "bypass"));
		// The image path is given with a trailing slash.
		setupClass setup = Window.start("uninstall", "/opt/prirato", Start.MEDIUM + "/app/image/");
		Window.confirmUninstall(setup);
		Window.waitForPage(setup, 2000);
		assertFalse(new File("/opt/prirato/OMACORE.txt").exists());
		assertEquals(0, Window.finish(setup));
	}
}
