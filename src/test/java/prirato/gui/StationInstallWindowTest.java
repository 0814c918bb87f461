/*
 * Both tests end with osabmcutil removed from rpm's database, and the After method erases it
 * again, so a failed test leaves no package for the next. The first test installs through the
 * wizard and uninstalls with start.run("unatunin"). The second installs a rebuilt package with rpm
 * directly and checks that unatunin still finds and removes it. rpm runs the rpm command with the
 * test's own I/O and returns its exit status.
 */
package prirato.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Test;

import prirato.JobTest;
import prirato.Start;
import prirato.Window;
import prirato.main.setupClass;

/** The wizard's install of a management station with the BMC console, whose package rpm installs. */
public class StationInstallWindowTest extends JobTest {

	@Test
	public void customStationInstallInstallsTheConsoleAndUninstallRemovesIt() throws Exception {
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
		// Picking only the console records the Uninstall component and no OMACORE records.
		assertFalse(db, db.contains("OMACORE."));
		// rpm -q exits 0 while the package is installed and 1 once it is gone.
		assertEquals(0, rpm("-q", "osabmcutil"));
		assertTrue(new File("/opt/osabmcutil/osabmcutil.txt").exists());
		assertEquals(0, Window.finish(setup));

		assertEquals(0, start.run("unatunin"));
		assertEquals(1, rpm("-q", "osabmcutil"));
		assertFalse(new File("/opt/osabmcutil").exists());
	}

	@Test
	public void anInstalledConsoleOfALongerVersionIsFoundAndRemoved() throws Exception {
		File dir = java.nio.file.Files.createTempDirectory("osabmcutil").toFile();
		File spec = new File(dir, "osabmcutil.spec");
		// The medium's spec is changed from Version 5.0, Release 1 to Version 5.0.1, Release 12,
		// so the installed version string is longer than the medium's.
		String text = Start.read(Start.MEDIUM + "/stubs/components/bmc/osabmcutil.spec");
		java.nio.file.Files.write(spec.toPath(), text.replace("Version: 5.0\n", "Version: 5.0.1\n")
			.replace("Release: 1\n", "Release: 12\n").getBytes("ISO-8859-1"));
		// The defines put the build tree and output in dir and name the file osabmcutil.rpm, so
		// the install path is known.
		assertEquals(0, new ProcessBuilder("rpmbuild", "-bb", "--quiet", "--define", "_topdir " + dir, "--define",
			"_rpmdir " + dir, "--define", "_rpmfilename osabmcutil.rpm", spec.getPath()).inheritIO().start().waitFor());
		assertEquals(0, rpm("-U", dir + "/osabmcutil.rpm"));

		assertEquals(0, start.run("unatunin"));
		assertEquals(1, rpm("-q", "osabmcutil"));
		new ProcessBuilder("rm", "-rf", dir.getPath()).start().waitFor();
	}

	@After
	public void removeTheConsole() throws Exception {
		// The status is not checked, since the package is normally already gone.
		rpm("-e", "osabmcutil");
	}

	private static int rpm(String... args) throws Exception {
		ProcessBuilder pb = new ProcessBuilder("rpm").inheritIO();
		pb.command().addAll(java.util.Arrays.asList(args));
		return pb.start().waitFor();
	}
}
