package prirato.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

import prirato.JobTest;
import prirato.Window;
import prirato.main.setupClass;

/** The rtdnode mode, which this package refuses on Linux, as it does rtdstation. */
public class RtdNodeWindowTest extends JobTest {

	/** Goes to the dependency check, which shows the refusal. */
	static void refusedOnLinux(String mode) throws Exception {
		setupClass setup = Window.start(mode, "bypass");
		Window.waitForPage(setup, 0);
		Window.click("rbs_next_button");
		Window.click("rbs_accept");
		Window.click("OK");
		assertEquals(0, Window.exitCode(60));
		assertFalse(new File("/etc/ominstal.db").exists());
	}

	@Test
	public void rtdnodeIsRefusedOnLinux() throws Exception {
		refusedOnLinux("rtdnode");
	}
}
