/*
 * Installs unattended first, then runs unatunin with showgui in this JVM and waits up to 600 s for
 * its exit.
 */
package prirato.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

import prirato.JobTest;
import prirato.Window;
import prirato.main.setupClass;

/** The unattended uninstall with its status page shown. */
public class UnattendedUninstallWindowTest extends JobTest {

	@Test
	public void unattendedUninstallWithTheWindowRemovesWhatWasInstalled() throws Exception {
		assertEquals(0, start.run("unattend", "bypass"));
		setupClass setup = Window.start("unatunin", "showgui");
		assertEquals(0, Window.exitCode(600));
		// The page number left in setup after exit shows the run reached page 12000.
		assertEquals(12000, setup.currentPage);
		assertFalse(new File("/opt/prirato").exists());
	}
}
