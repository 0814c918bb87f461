package prirato.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import prirato.JobTest;
import prirato.Window;
import prirato.main.setupClass;

/** The preparation of an unattended package from a CD that can no longer be read. */
public class PrepUnattendNoCdWindowTest extends JobTest {

	@Test
	public void aCdThatCannotBeListedEndsOnTheFinishPageAsCancelled() throws Exception {
		setupClass setup = PrepUnattendWindowTest.toTheCopy();
		// the disc is gone before the copy starts
		setup.PriratoCD = "/no/such/cd";
		Window.click("rbs_next_button");
		Window.click("Yes");
		Window.waitForPage(setup, 2000);
		assertTrue(setup.PriratoCancel);
		assertEquals(0, Window.finish(setup));
		PrepUnattendWindowTest.removeThePackageFolder(setup);
	}
}
