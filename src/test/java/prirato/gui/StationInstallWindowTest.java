package prirato.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import prirato.JobTest;
import prirato.Start;
import prirato.Window;
import prirato.main.setupClass;

/** The wizard's install of a management station. */
public class StationInstallWindowTest extends JobTest {

	@Test
	public void customStationInstallReachesTheFinishPage() throws Exception {
		setupClass setup = Window.toSystemTypePage("bypass");
		Window.click("rbs_installStation");
		Window.click("rbs_setupcustom");
		Window.waitForPage(setup, 6);
		Window.click("rbs_bmcconsole");
		Window.click("rbs_next_button");
		Window.confirmSummary(setup);
		Window.waitForPage(setup, 2000);
		String db = Start.read("/etc/ominstal.db");
		assertTrue(db, db.contains("Uninstall.installationresult=pass"));
		assertFalse(db, db.contains("OMACORE."));
		assertEquals(0, Window.finish(setup));
	}
}
