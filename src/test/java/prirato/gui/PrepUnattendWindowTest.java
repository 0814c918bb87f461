package prirato.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import prirato.JobTest;
import prirato.Window;
import prirato.main.setupClass;

/** The preparation of an unattended package. */
public class PrepUnattendWindowTest extends JobTest {

	@Test
	public void preparingAPackageReachesTheFinishPage() throws Exception {
		setupClass setup = toTheCopy();
		Window.click("rbs_next_button");
		Window.click("Yes");
		assertEquals(0, Window.finish(setup));
		removeThePackageFolder(setup);
	}

	/** Starts prepUnattend and goes on to the page whose Next starts the copy. */
	static setupClass toTheCopy() throws Exception {
		setupClass setup = Window.start("prepUnattend");
		Window.waitForPage(setup, 1);
		Window.click("rbs_accept");
		Window.waitForPage(setup, 4);
		Window.type("C:");
		Window.click("rbs_next_button");
		Window.waitForPage(setup, 5);
		return setup;
	}

	/** The package folder: a Windows path, relative here, made again by the copy with a "\\" after it. */
	static void removeThePackageFolder(setupClass setup) {
		String folder = setup.PriratoDrive + setup.PriratoPath;
		assertTrue(new File(folder).delete());
		new File(folder + "\\").delete();
	}
}
