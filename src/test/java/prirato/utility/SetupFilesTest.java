package prirato.utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import prirato.JobTest;
import prirato.Start;

/** The files the program reads and writes around a run: its log, setup.inf's PCI sections. */
public class SetupFilesTest extends JobTest {

	@Test
	public void checkOnlyWithoutAnInstallLogStillWritesItsStatus() throws Exception {
		// the install log cannot be opened
		new File("/var/log/ominstal.log").mkdirs();
		start.run("unattendcheckonly", "bypass");
		assertTrue(Start.read("/var/log/omstatus_check.log").contains("sa = 0"));
	}

	@Test
	public void aPciSectionWithABlankLineAfterItsHeaderMatchesNothing() throws Exception {
		String inf = DependencyResultTest.file("[PCI_DRAC]\n\n[PCI_DRAC4]\nVendorID=1028\nDeviceId=02;0010;0011;\n");
		setupDell dell = new setupDell(null);
		assertFalse(dell.ReadPCI(inf, "[PCI_DRAC]", "1028", "0010"));
		assertTrue(dell.ReadPCI(inf, "[PCI_DRAC4]", "1028", "0011"));
	}
}
