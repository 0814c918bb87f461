package prirato.utility;

import prirato.applications.setup_App;
import prirato.main.setupClass;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * Reads the properties-style dependency results (/var/log/omdepchk.db, node.txt, station.txt).
 * A component's check writes, under its label:
 *   <label>.status=0|2|3            OK, DEPENDENCY or WARNING
 *   <label>.numofmsgs=N             with <label>.msgid.0 .. N-1 = "<code>;<arg>;..."
 *   <label>.svmstatus=1             (Marble node) show the SVM status, with <label>.svmmsgid
 * A message is the resource MsgTable + code, each later argument replacing the next %s.
 */
public class setupReadEx {

	/**
	 * Sets the app's dependWarning, dependencyError and selection from its entries in resultFile.
	 * A missing file, or an app with no status there, keeps what it had.
	 */
	public void Readinf(setup_App app, String resultFile, setupClass setup) {
		Properties results = load(resultFile);
		String status = results.getProperty(app.label + ".status");
		if (status == null) {
			System.out.println("setupReadEx: no status for " + app.label + " in " + resultFile);
			return;
		}
		ResourceBundle table = ResourceBundle.getBundle("prirato.utility.Train", setup.PriratoLocale);
		String messages = "";
		int count = 0;
		try {
			count = Integer.parseInt(results.getProperty(app.label + ".numofmsgs", "0").trim());
		} catch (NumberFormatException e) {
			System.out.println("setupReadEx: bad message count for " + app.label);
		}
		for (int i = 0; i < count; i++) {
			String entry = results.getProperty(app.label + ".msgid." + i);
			if (entry != null) {
				messages += message(table, app.MsgTable, entry) + "\n";
			}
		}
		String svm = results.getProperty(app.label + ".svmstatus");
		if (svm != null) {
			app.m_iShowSVMStatus = "1".equals(svm.trim()) ? 1 : 0;
			app.sSVMMsg = message(table, app.MsgTable, results.getProperty(app.label + ".svmmsgid", ""));
		}
		apply(app, status.trim(), messages);
	}

	/** @return the value of key in file, or "" when it is absent or the file can't be read */
	public String GetProfileString(String file, String key) {
		return load(file).getProperty(key, "");
	}

	private static Properties load(String file) {
		Properties results = new Properties();
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				results.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			System.out.println("setupReadEx: cannot read " + file + ": " + e.getMessage());
		}
		return results;
	}

	/** Builds "<code>;<arg>;..." into the text of resource msgTable + code. */
	static String message(ResourceBundle table, String msgTable, String entry) {
		StringTokenizer st = new StringTokenizer(entry, ";");
		if (!st.hasMoreTokens()) {
			return "";
		}
		String text;
		try {
			text = table.getString(msgTable + st.nextToken().trim());
		} catch (MissingResourceException e) {
			text = "resource mistake";
		}
		while (st.hasMoreTokens()) {
			text = OmstatusLog.formatString(text, st.nextToken());
		}
		return text;
	}

	/** Status "0" selects an included app, "2" and "3" deselect it with the messages. */
	static void apply(setup_App app, String status, String messages) {
		if (status.equals("0")) {
			app.dependWarning = setup_App.OK;
			app.dependencyError = messages;
			if (app.isAppIncluded()) {
				app.setCurrentSelection(true);
				app.setDefaultSelection(true);
			}
		} else if (status.equals("2") || status.equals("3")) {
			app.dependWarning = status.equals("2") ? setup_App.DEPENDENCY : setup_App.WARNING;
			app.dependencyError = messages;
			app.setCurrentSelection(false);
			app.setDefaultSelection(false);
		} else {
			System.out.println("setupReadEx: unknown status " + status + " for " + app.label);
		}
	}
}
