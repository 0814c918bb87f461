package prirato.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import prirato.JobTest;
import prirato.Start;
import prirato.Window;
import prirato.main.setupClass;

/** A custom node install on a remote-install server, whose settings page configures the agent. */
public class RemoteInstallNodeWindowTest extends JobTest {

	@Test
	public void remoteInstallSettingsReachTheAgent() throws Exception {
		// a system that setup.inf lists, whose id (0x124) offers the remote-install agent
		Window.systemId = "124";
		setupClass setup = Window.toSystemTypePage();
		Window.click("rbs_installNode");
		Window.click("rbs_setupcustom");
		Window.waitForPage(setup, 5);
		// the remote-install row's, after the Server Administrator and storage rows'
		Window.click("rbs_autrymnodebtn_den", 2);
		Window.waitForPage(setup, 4600);
		Window.click("rbs_nsnode_conf");
		Window.click("rbs_denverbottomcenter_back");
		Window.waitForPage(setup, 5);
		Window.click("rbs_next_button");
		Window.confirmSummary(setup);
		Window.waitForPage(setup, 2000);
		assertTrue(Start.read("/opt/prirato/NETSTARTAGENTS/install.env").contains("args=i cfg"));
		assertEquals(0, Window.finish(setup));
	}
}
