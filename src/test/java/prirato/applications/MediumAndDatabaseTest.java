/*
 * Each test gets a fresh temp directory, and the ominstal.db system property points the install
 * database at a file inside it, so writes never touch a shared file and are deleted afterwards.
 * The first test writes a setup.inf through ini and reads one component's section through
 * setup_App. The second writes records through setupStatus, reads them back as raw properties and
 * through a component, then deletes them. Component sets the fields both paths read: section name,
 * label and database id.
 */
package prirato.applications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import prirato.BareSetup;
import prirato.install.setupStatus;
import prirato.main.setupClass;
import tools.install.engines.Inimodifier;

/** How a component reads its setup.inf section and its records in the install database. */
public class MediumAndDatabaseTest {

	private File dir;

	@Before
	public void setUp() throws Exception {
		dir = Files.createTempDirectory("prirato").toFile();
		// The property is set before each test and cleared in tearDown, so each test starts with
		// no database file.
		System.setProperty("ominstal.db", new File(dir, "ominstal.db").getPath());
	}

	@After
	public void tearDown() {
		System.clearProperty("ominstal.db");
		// Only flat files are created here, so deleting each one lets dir.delete succeed.
		for (File f : dir.listFiles()) {
			f.delete();
		}
		dir.delete();
	}

	private static class Component extends setup_App {
		Component(String infPath, int dbId) {
			this.infPath = infPath;
			this.label = "OMACORE";
			this.DBID = dbId;
		}
	}

	private Inimodifier ini(String text) throws Exception {
		File inf = new File(dir, "setup.inf");
		Files.write(inf.toPath(), text.getBytes("UTF-8"));
		return new Inimodifier(inf.getPath());
	}

	@Test
	public void componentSectionIsReadWithItsSliceRedirect() throws Exception {
		// The CDINFO entry redirects [OMACORE] to [OMACORE 8G] for server id 00A1, while an
		// [omacore] section says Included=NO; linuxsource carries spaces around its value.
		Inimodifier im = ini("[CDINFO]\nVersion=1.0\n00A1.[OMACORE]=[OMACORE 8G]\n"
			+ "[omacore]\nIncluded=NO\n[OMACORE 8G]\nIncluded=included\nPath=/components/OMACORE\n"
			+ "appRunNT=javainst.jar|tools.install.JavaInstall\nlinuxsource= /src \n");
		setupClass setup = BareSetup.create();
		setup.PriratoServerIDStr = "00A1";
		Component app = new Component("[OMACORE]", 9);
		// checkForSliceInstall runs first because it rewrites infPath, which getAppInfoOnCD then
		// reads.
		app.checkForSliceInstall(setup, im);
		app.getAppInfoOnCD(setup, im);
		assertEquals("[OMACORE 8G]", app.infPath);
		assertTrue(app.isAppIncluded());
		assertEquals("/components/OMACORE", app.Path);
		assertEquals("javainst.jar|tools.install.JavaInstall", app.appRunNT);
		// appRunLinux is absent from the section and comes back as an empty string, not null.
		assertEquals("", app.appRunLinux);
		// " /src " is read back trimmed.
		assertEquals("/src", app.sLinuxSource);

		// With id 0000 the redirect does not apply, the section stays [OMACORE], and the component
		// is not included.
		setup.PriratoServerIDStr = "0000";
		Component plain = new Component("[OMACORE]", 9);
		plain.checkForSliceInstall(setup, im);
		plain.getAppInfoOnCD(setup, im);
		assertFalse(plain.isAppIncluded());
		// A missing section gives an empty string.
		assertEquals("", im.getEntry("[NOSUCH]", "Version"));
	}

	@Test
	public void installRecordsMarkAComponentInstalledUntilDeleted() throws Exception {
		setupStatus.SetEntryInDB(9, 1, "pass");
		setupStatus.SetEntryInDB(9, 5, "/opt/x/uninstall/OMACORE.jar|tools.install.JavaInstall");
		setupStatus.SetEntryInDBByName(15, "installpath", "/opt/x");

		Properties db = new Properties();
		FileInputStream in = new FileInputStream(new File(dir, "ominstal.db"));
		db.load(in);
		in.close();
		// The file shows id 9 stored under OMACORE and field 1 as installationresult, and id 15
		// under OMSA.
		assertEquals("pass", db.getProperty("OMACORE.installationresult"));
		assertEquals("/opt/x", db.getProperty("OMSA.installpath"));

		Component app = new Component("[OMACORE]", 9);
		// The component finds its install state and uninstall string in the database file the
		// property names.
		app.getAppInfoOnSystem(null);
		assertTrue(app.isInstalled());
		assertEquals("/opt/x/uninstall/OMACORE.jar|tools.install.JavaInstall", app.getUninstallString());

		// Once id 9's records are gone, a new component sees no install and keeps a null version.
		setupStatus.RemoveEntryFromDB(9);
		Component after = new Component("[OMACORE]", 9);
		after.getAppInfoOnSystem(null);
		assertFalse(after.isInstalled());
		assertNull(after.m_strInstalledVersion);
	}
}
