/*
 * Starts the wizard with bypass and takes the express node path to the finish page. It checks that
 * the database records Instrumentation's install as passed and that the program exits with 0.
 */
package prirato.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import prirato.JobTest;
import prirato.Start;
import prirato.Window;
import prirato.main.setupClass;

/** The wizard's install of a managed node. */
public class NodeInstallWindowTest extends JobTest {

	@Test
	public void expressInstallOfANodeReachesTheFinishPage() throws Exception {
		setupClass setup = Window.toSystemTypePage("bypass");
		Window.click("rbs_installNode");
		Window.click("rbs_setupexpress");
		Window.confirmSummary(setup);
		Window.waitForPage(setup, 2000);
		assertTrue(Start.read("/etc/ominstal.db").contains("Instrumentation.installationresult=pass"));
		assertEquals(0, Window.finish(setup));
	}
}
