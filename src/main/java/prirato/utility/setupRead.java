package prirato.utility;

import prirato.applications.setup_App;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.ResourceBundle;

import tools.install.engines.Inimodifier;

/**
 * Reads the INI-style dependency results (node.txt, station.txt) that the Windows check tools
 * write. A component's section is its label in brackets, with:
 *   Status=0|2|3          OK, DEPENDENCY or WARNING
 *   MsgId=<code>;<arg>;...  the resource MsgTable + code, each argument replacing the next %s
 *   ControlCode=<n>       (IT Assistant) what the station page offers for an installed version
 */
public class setupRead {

	private setup_App app;
	private Locale locale;

	public setupRead() {
	}

	public setupRead(setup_App app, Locale locale) {
		this.app = app;
		this.locale = locale;
	}

	/** Sets the app's dependency result from its section; a missing file or section keeps it. */
	public void Readinf(String resultFile) {
		String section = app.label.startsWith("[") ? app.label : "[" + app.label + "]";
		String status = Readini(resultFile, section, "Status").trim();
		if (status.length() == 0) {
			System.out.println("setupRead: no status for " + section + " in " + resultFile);
			return;
		}
		String entry = Readini(resultFile, section, "MsgId");
		String messages = entry.length() == 0 ? ""
			: setupReadEx.message(ResourceBundle.getBundle("prirato.utility.Train", locale), app.MsgTable, entry);
		String controlCode = Readini(resultFile, section, "ControlCode").trim();
		if (controlCode.length() > 0) {
			try {
				app.controlCode = Integer.parseInt(controlCode);
			} catch (NumberFormatException e) {
				System.out.println("setupRead: bad ControlCode " + controlCode);
			}
		}
		setupReadEx.apply(app, status, messages);
	}

	/** @return the value of key in the "[SECTION]" of file, or "" when absent */
	public String Readini(String file, String section, String key) {
		try {
			return new Inimodifier(file).getEntry(section, key);
		} catch (IOException e) {
			System.out.println("setupRead: cannot read " + file + ": " + e.getMessage());
			return "";
		}
	}

	/** @return true when a trimmed line of file starts with token, ignoring case */
	public boolean readStatus(String file, String token) {
		File newfile = new File(file);
		if (!newfile.exists()) {
			return false;
		}
		try {
			RandomAccessFile in = new RandomAccessFile(newfile, "r");
			try {
				String line;
				while ((line = in.readLine()) != null) {
					if (line.trim().regionMatches(true, 0, token, 0, token.length())) {
						return true;
					}
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			System.out.println("setupRead.readStatus(): IOException: " + e);
		}
		return false;
	}
}
