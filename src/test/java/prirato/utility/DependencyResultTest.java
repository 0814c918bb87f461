/*
 * Tests the readers of dependency-check results: setupReadEx reads "<label>.<key>" lines (status,
 * numofmsgs, msgid.N) and setupRead reads an INI section named by the label. From these results
 * each reader sets the component's warning level, message text and selection.
 */
package prirato.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Locale;
import java.util.PropertyResourceBundle;

import org.junit.Test;

import prirato.BareSetup;
import prirato.applications.setup_App;

/** The readers of the dependency-check results, which decide what can be selected. */
public class DependencyResultTest {

	/**
	 * Preset to DEPENDENCY and included, so each assertion shows whether the reader changed the
	 * warning and selection.
	 */
	private static setup_App app(String label, String msgTable) {
		setup_App app = new setup_App();
		app.label = label;
		app.MsgTable = msgTable;
		app.setIncluded();
		app.dependWarning = setup_App.DEPENDENCY;
		return app;
	}

	/**
	 * Shared with SetupFilesTest; the file goes when the JVM exits.
	 */
	static String file(String text) throws Exception {
		File f = File.createTempFile("omdepchk", ".db");
		f.deleteOnExit();
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return f.getPath();
	}

	@Test
	public void propertiesResultsSetStatusMessagesAndSelection() throws Exception {
		// Header text and a blank line come before the entries.
		String db = file("Systems Management\n\nOMDataEngine.status=0\nrac.status=2\nrac.numofmsgs=2\n"
			+ "rac.msgid.0=000\nrac.msgid.1=001;2.4.9\nInstrumentation.numofmsgs=1\n");
		setupReadEx reader = new setupReadEx();

		setup_App engine = app("OMDataEngine", "rbs_dataengine");
		engine.setCurrentSelection(false);
		// Status 0 gives OK and selects the component, current and default, though it was
		// deselected above.
		reader.Readinf(engine, db, BareSetup.create());
		assertEquals(setup_App.OK, engine.dependWarning);
		assertTrue(engine.isCurrentSelected() && engine.isDefaultSelected());

		setup_App rac = app("rac", "rbs_2000");
		// Status 2 keeps DEPENDENCY and deselects; each of the two msgids gives one message line,
		// and the text after ';' in "001;2.4.9" fills the line's %s.
		reader.Readinf(rac, db, BareSetup.create());
		assertEquals(setup_App.DEPENDENCY, rac.dependWarning);
		assertFalse(rac.isCurrentSelected());
		String[] lines = rac.dependencyError.split("\n");
		assertEquals(2, lines.length);
		assertFalse(lines[1].contains("%s"));
		assertTrue(lines[1].contains("2.4.9"));

		setup_App silent = app("Instrumentation", "rbs_disney");
		// No status line: the warning stays DEPENDENCY and the selection is left on.
		reader.Readinf(silent, db, BareSetup.create());
		assertEquals(setup_App.DEPENDENCY, silent.dependWarning);
		assertTrue(silent.isCurrentSelected());

		// An absent key, or a missing file, reads as "".
		assertEquals("", reader.GetProfileString(db, "AMOLDPATH"));
		assertEquals("", reader.GetProfileString(db + ".missing", "rac.status"));
	}

	@Test
	public void iniResultsAreReadFromTheLabelSection() throws Exception {
		String txt = file("[Intel Agent]\nStatus=3\nMsgId=900\n[ITAssistant]\nStatus=0\nControlCode=21\nSNMP=YES\n");
		setup_App intel = app("[Intel Agent]", "rbs_1010");
		new setupRead(intel, Locale.ENGLISH).Readinf(txt);
		// Status 3 gives WARNING, and the message is the en.prop entry keyed by MsgTable plus
		// MsgId: "rbs_1010" + "900".
		assertEquals(setup_App.WARNING, intel.dependWarning);
		assertEquals(new PropertyResourceBundle(new FileInputStream("en.prop")).getString("rbs_1010900"),
			intel.dependencyError);

		setup_App ita = app("[ITAssistant]", "rbs_1002");
		new setupRead(ita, Locale.ENGLISH).Readinf(txt);
		assertEquals(21, ita.controlCode);
		assertEquals(setup_App.OK, ita.dependWarning);

		// readStatus looks for a key=value line, ignoring case; an absent line or missing file
		// gives false.
		assertTrue(new setupRead().readStatus(txt, "snmp=yes"));
		assertFalse(new setupRead().readStatus(txt, "Processor=IA64"));
		assertFalse(new setupRead().readStatus(txt + ".missing", "SNMP=YES"));
	}
}
