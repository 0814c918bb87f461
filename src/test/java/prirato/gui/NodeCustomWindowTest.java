/*
 * Takes the wizard down the custom node path and changes three settings pages before confirming.
 * It then reads the install database and the driver file to check that each change reached the
 * install.
 */
package prirato.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import prirato.JobTest;
import prirato.Start;
import prirato.Window;
import prirato.main.setupClass;

/** The wizard's custom install of a managed node, whose settings pages change what is installed. */
public class NodeCustomWindowTest extends JobTest {

	@Test
	public void customSettingsChangeWhatIsInstalled() throws Exception {
		setupClass setup = Window.toSystemTypePage("bypass");
		Window.click("rbs_installNode");
		Window.click("rbs_setupcustom");
		Window.waitForPage(setup, 5);
		Window.click("rbs_autrymnodebtn_den");
		Window.waitForPage(setup, 5000);
		// The two entries differ only in case, and leaving the page then brings up a dialog whose
		// OK keeps the wizard on page 5000.
		Window.type("Secret1");
		Window.type("secret1");
		Window.click("rbs_instrumentationbottomcenter_back");
		Window.click("rbs_ok");
		assertEquals(5000, setup.currentPage);
		// The database is later checked to hold no IWS records.
		Window.click("rbs_omainstallwebserver");
		Window.click("rbs_instrumentationbottomcenter_back");
		Window.waitForPage(setup, 5);
		// the storage row's, after the Server Administrator row's
		Window.click("rbs_autrysettings", 1);
		Window.click("Yes");
		Window.waitForPage(setup, 5600);
		// This choice shows up later as omss.updatedriver=1 and the driver file.
		Window.click("rbs_StorageUpdateDriverFirmware");
		Window.click("rbs_ok");
		Window.waitForPage(setup, 5);
		// The database is later checked to hold no oldiags records.
		Window.click("rbs_checkboxDiag");
		Window.click("rbs_next_button");
		Window.confirmSummary(setup);
		Window.waitForPage(setup, 2000);
		String db = Start.read("/etc/ominstal.db");
		assertTrue(db, db.contains("OMACORE.installationresult=pass"));
		assertFalse(db, db.contains("IWS."));
		assertFalse(db, db.contains("oldiags."));
		assertTrue(db, db.contains("omss.updatedriver=1"));
		assertTrue(new File("/opt/prirato/driver/omss-driver.txt").exists());
		assertEquals(0, Window.finish(setup));
	}
}
