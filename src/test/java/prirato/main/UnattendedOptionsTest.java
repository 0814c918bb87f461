/*
 * Runs the program's start in the unattended modes (unattend, unattendcheckonly, dsa) with their
 * flags, then checks the result code and what the run left behind: status and install logs, the
 * install database, install.env settings and the files placed. Before each test a fresh temp file
 * is created and after it deleted; sil writes an options file there.
 */
package prirato.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import prirato.JobTest;
import prirato.Start;

/** The unattended install's flags and the modes that run like it, through the medium's start. */
public class UnattendedOptionsTest extends JobTest {

	/**
	 * The temp file that sil and the logfile option write to.
	 */
	private File file;

	@Before
	public void createFile() throws Exception {
		file = File.createTempFile("prirato", ".txt");
	}

	@After
	public void deleteFile() {
		file.delete();
	}

	/**
	 * Rewrites the temp file on each call, so later calls in one test reuse the same path with new
	 * contents.
	 */
	private String sil(String text) throws Exception {
		FileWriter out = new FileWriter(file);
		out.write(text);
		out.close();
		return "sil=" + file.getPath();
	}

	@Test
	public void silFileLeavesOutWhatItSaysNoToAndRejectsWhatItCannotRead() throws Exception {
		// Check-only mode records component status in omstatus_check.log: omsm=yes shows as 0, and
		// old=no keeps old out of it.
		start.run("unattendcheckonly", "bypass", sil("old=no\nomsm=yes\n"));
		String log = Start.read("/var/log/omstatus_check.log");
		assertTrue(log, log.contains("omsm = 0"));
		assertFalse(log, log.contains("old ="));

		// naming Array Manager alone leaves Storage Services out
		start.run("unattendcheckonly", "bypass", sil("am=yes\n"));
		log = Start.read("/var/log/omstatus_check.log");
		assertFalse(log, log.contains("omsm ="));
		assertTrue(log, log.contains("old = 0"));

		// An unknown key fails the run with 99 and the rejected line is written to ominstal.log;
		// an unreadable value such as maybe fails the same way.
		assertEquals(99, start.run("unattend", "bypass", sil("nosuch=yes\n")));
		assertTrue(Start.read("/var/log/ominstal.log").contains("nosuch=yes"));
		assertEquals(99, start.run("unattend", "bypass", sil("old=maybe\n")));
		assertTrue(Start.read("/var/log/ominstal.log").contains("old=maybe"));
	}

	@Test
	public void statusFilePasswordAndSnmpSettingReachWhereTheyGo() throws Exception {
		// An empty password is rejected with 99.
		assertEquals(99, start.run("unattend", "bypass", "pwd="));
		// logfile sends the status to the temp file, so the default omstatus.log is never created.
		assertEquals(0, start.run("unattend", "bypass", "logfile=" + file, "pwd=secret", "nosnmpwrite"));
		assertTrue(Start.read(file.getPath()).contains("sa = 0"));
		assertFalse(new File("/var/log/omstatus.log").exists());
		assertTrue(Start.read("/opt/prirato/Instrumentation/install.env").contains("OM_ADMIN_PASSWORD=0x736563726574\n"));
		assertTrue(Start.read("/opt/prirato/OMDataEngine/install.env").contains("OM_ALLOW_SNMP_SETS=no\n"));
	}

	@Test
	public void webServerAndIconFlags() throws Exception {
		// noweb still places the web server but leaves out its boot file, noicon drops the desktop
		// icon, and the no-web marker is gone after the run.
		assertEquals(0, start.run("unattend", "bypass", "noweb", "noicon"));
		assertTrue(new File("/opt/prirato/iws/IWS.txt").exists());
		assertFalse(new File("/opt/prirato/iws/etc/iws.boot").exists());
		assertFalse(new File("/opt/prirato/share/omacore.desktop").exists());
		assertFalse(new File("/var/log/priratoNoWeb").exists());

		// on a machine as it was
		start.restore();
		// A fresh start on the restored machine, so clionly is tested without the first run's
		// files.
		start = new Start();
		assertEquals(0, start.run("unattend", "bypass", "clionly"));
		assertFalse(new File("/opt/prirato/iws").exists());
		assertFalse(Start.read("/etc/ominstal.db").contains("IWS."));
		assertTrue(Start.read("/etc/ominstal.db").contains("OMACORE.installationresult=pass"));
	}

	@Test
	public void installDirChangesWhereItInstalls() throws Exception {
		// Everything is placed under installdir and the default root is never created.
		assertEquals(0, start.run("unattend", "bypass", "installdir=/opt/other"));
		assertTrue(new File("/opt/other/OMACORE.txt").exists());
		assertTrue(new File("/opt/other/Instrumentation/Instrumentation.txt").exists());
		assertFalse(new File("/opt/prirato").exists());
	}

	@Test
	public void dsaRunsLikeUnattend() throws Exception {
		assertEquals(0, start.run("dsa", "bypass"));
		assertTrue(Start.read("/etc/ominstal.db").contains("Instrumentation.installationresult=pass"));
	}
}
