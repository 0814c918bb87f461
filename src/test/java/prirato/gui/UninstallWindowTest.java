/*
 * After an unattended install, opens the wizard at the system type page and picks uninstall. It
 * confirms through the summary page and checks that the component's file and the database file are
 * both gone before finishing.
 */
package prirato.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

import prirato.JobTest;
import prirato.Window;
import prirato.main.setupClass;

/** The wizard's uninstall, from the system type page. */
public class UninstallWindowTest extends JobTest {

	@Test
	public void uninstallFromTheSystemTypePageRemovesTheChosenComponents() throws Exception {
		assertEquals(0, start.run("unattend", "bypass"));
		setupClass setup = Window.toSystemTypePage("bypass");
		Window.click("rbs_uninbtn");
		Window.confirmUninstall(setup);
		Window.waitForPage(setup, 2000);
		assertFalse(new File("/opt/prirato/OMACORE.txt").exists());
		assertFalse(new File("/etc/ominstal.db").exists());
		assertEquals(0, Window.finish(setup));
	}
}
