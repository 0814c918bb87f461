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

/** A remote access card and a network adapter, found in the machine's PCI list. */
public class RemoteAccessCardWindowTest extends JobTest {

	@Test
	public void theCardsAgentsAreOfferedInstalledAndRemoved() throws Exception {
		// a server of the eighth generation, with a remote access card 4 and an Intel adapter
		Window.systemId = "180";
		Window.pci = "1028:0010\n8086:1076\n";
		setupClass setup = Window.toSystemTypePage("bypass");
		Window.click("rbs_installNode");
		Window.click("rbs_setupcustom");
		Window.waitForPage(setup, 5);
		assertTrue(Window.shown("rbs_checkboxRemote4", 0).isSelected());
		assertTrue(Window.shown("rbs_treeinteloma", 0).isSelected());
		Window.click("rbs_next_button");
		Window.confirmSummary(setup);
		Window.waitForPage(setup, 2000);
		String db = Start.read("/etc/ominstal.db");
		assertTrue(db, db.contains("rac4.installationresult=pass"));
		assertTrue(db, db.contains("om_intelpro.installationresult=pass"));
		assertTrue(new File("/opt/prirato/rac4/rac4.txt").exists());
		assertEquals(0, Window.finish(setup));

		assertEquals(0, start.run("unatunin"));
		assertFalse(new File("/opt/prirato").exists());
		assertFalse(new File("/etc/ominstal.db").exists());
	}
}
