/*
 * Renames the Instrumentation payload on the medium so that component's install fails, runs an
 * express node install, and expects page 17000 with exactly one logged error before finishing with
 * exit code 0.
 */
package prirato.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import prirato.JobTest;
import prirato.Start;
import prirato.Window;
import prirato.main.setupClass;

/** A component whose install fails, in the wizard. */
public class InstallErrorWindowTest extends JobTest {

	@Test
	public void aFailedComponentIsListedBeforeTheFinishPage() throws Exception {
		File payload = new File(Start.MEDIUM, "stubs/components/Instrumentation");
		File aside = new File(Start.MEDIUM, "stubs/components/Instrumentation.aside");
		// The finally block renames it back, so later test classes still find the payload.
		assertTrue(payload.renameTo(aside));
		try {
			setupClass setup = Window.toSystemTypePage("bypass");
			Window.click("rbs_installNode");
			Window.click("rbs_setupexpress");
			Window.confirmSummary(setup);
			Window.waitForPage(setup, 17000);
			assertEquals(1, setup.instErrLog.numErrors());
			// The error text includes the program's own text for rbs_treemnoma.
			assertTrue(setup.instErrLog.getErrorMessages().contains(setup.getString("rbs_treemnoma")));
			Window.click("rbs_next_button");
			assertEquals(0, Window.finish(setup));
		} finally {
			aside.renameTo(payload);
		}
	}
}
