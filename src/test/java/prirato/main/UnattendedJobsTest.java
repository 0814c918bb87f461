/*
 * Each test drives the medium's start through start.run, with no window driven by the test.
 * Results are read from exit codes, the status logs, /etc/ominstal.db and the files the components
 * leave under /opt/prirato.
 */
package prirato.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import prirato.JobTest;
import prirato.Start;

/** The unattended check, install and uninstall, run through the medium's start. */
public class UnattendedJobsTest extends JobTest {

	@Test
	public void checkOnlyReportsEachIncludedComponentAndExitsByTheWorst() throws Exception {
		int exit = start.run("unattendcheckonly", "bypass");
		String log = Start.read("/var/log/omstatus_check.log");
		assertTrue(log, log.contains("sa = 0"));
		assertTrue(log, log.contains("omsm = 0"));
		// The expected exit is 98 if any line ends in " = 2", else 97 if any ends in " = 1", else
		// 0; a log holding "sa = 0" and "x = 1" expects 97, and (?s) lets .* span lines.
		assertEquals(log, log.matches("(?s).* = 2\\s.*") ? 98 : log.matches("(?s).* = 1\\s.*") ? 97 : 0, exit);
		// The check only reports and never writes the install database.
		assertFalse(new File("/etc/ominstal.db").exists());

		// this machine's id is not listed in setup.inf
		new File("/var/log/omstatus_check.log").delete();
		// Without bypass the run exits 99 before writing a status log.
		assertEquals(99, start.run("unattendcheckonly"));
		assertFalse(new File("/var/log/omstatus_check.log").exists());
	}

	@Test
	public void unattendInstallsTheDefaultsAndASecondRunSeesThem() throws Exception {
		// Every listed label must have a passing install record after one default run.
		assertEquals(0, start.run("unattend", "bypass"));
		assertTrue(Start.read("/var/log/omstatus.log").contains("sa = 0"));
		String db = Start.read("/etc/ominstal.db");
		for (String label : new String[]{"OMACORE", "IWS", "Java", "OMTools", "OMHIP", "Instrumentation", "OMDataEngine", "Uninstall"}) {
			assertTrue(label, db.contains(label + ".installationresult=pass"));
		}
		// the settings the program gives the storage component's installer
		assertTrue(db, db.contains("omss.systemID=0"));
		// With updatedriver=0 the storage installer leaves no driver file.
		assertTrue(db, db.contains("omss.updatedriver=0"));
		assertFalse(new File("/opt/prirato/driver/omss-driver.txt").exists());
		assertTrue(new File("/opt/prirato/Instrumentation/Instrumentation.txt").exists());
		assertTrue(new File("/opt/prirato/iws/IWS.txt").exists());

		// The second run over an existing install logs m_bIsInstalled = true and keeps
		// Instrumentation's passing record.
		assertEquals(0, start.run("unattend", "bypass"));
		assertTrue(Start.read("/var/log/omprog").contains("m_bIsInstalled = true"));
		assertTrue(Start.read("/etc/ominstal.db").contains("Instrumentation.installationresult=pass"));
	}

	/** The window is built even in this mode: it needs the display that CI starts. */
	@Test
	public void unattendedUninstallRemovesWhatWasInstalled() throws Exception {
		assertEquals(0, start.run("unattend", "bypass"));
		assertTrue(new File("/opt/prirato/OMACORE.txt").exists());
		// Uninstall removes the whole /opt/prirato tree and the database file, not just the
		// component files.
		assertEquals(0, start.run("unatunin"));
		assertFalse(new File("/opt/prirato").exists());
		assertFalse(new File("/etc/ominstal.db").exists());
	}
}
