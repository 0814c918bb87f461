package prirato.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import prirato.JobTest;
import prirato.Window;

/** The preparation of an unattended package from a CD that can no longer be read. */
public class PrepUnattendNoCdWindowTest extends JobTest {

	@Test
	public void aCdThatCannotBeListedEndsOnTheFinishPageAsCancelled() throws Exception {
		setupClass setup = Window.start("prepUnattend");
		Window.waitForPage(setup, 1);
		Window.click("rbs_accept");
		Window.waitForPage(setup, 4);
		Window.type("C:");
		Window.click("rbs_next_button");
		Window.waitForPage(setup, 5);
		// the disc is gone before the copy starts
		setup.PriratoCD = "/no/such/cd";
		Window.click("rbs_next_button");
		Window.click("Yes");
		Window.waitForPage(setup, 2000);
		assertTrue(setup.PriratoCancel);
		assertEquals(0, Window.finish(setup));
		String folder = setup.PriratoDrive + setup.PriratoPath;
		assertTrue(new File(folder).delete());
		new File(folder + "\\").delete();
	}
}
