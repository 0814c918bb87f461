package prirato.gui;

import prirato.applications.setup_App;
import prirato.install.setupStatus;
import prirato.main.setupClass;
import prirato.utility.OmstatusLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Collects the install failures of the components registered with it; a failure leads the
 * window to the install error page.
 */
public class InstallErrorLog {

	private final setupClass setup;
	private final ResourceBundle table;
	private final Vector<setup_App> apps = new Vector<setup_App>();
	private final Vector<String> messages = new Vector<String>();

	public InstallErrorLog(setupClass setup, Locale locale) {
		this.setup = setup;
		this.table = ResourceBundle.getBundle("prirato.utility.Train", locale);
	}

	public void addAppToInstallLogMonitor(setup_App app) {
		if (!apps.contains(app)) {
			apps.add(app);
		}
	}

	/**
	 * Reads each registered component's result, from its <label>.flag in the temp folder or
	 * else its <label>.installationresult in ominstal.db, and adds a message for each that did
	 * not pass. Runs before the flag files are removed.
	 */
	public void checkForErrors() {
		Properties db = new Properties();
		try {
			FileInputStream in = new FileInputStream(setup.OMDBFilePath + File.separator + "ominstal.db");
			try {
				db.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			System.out.println("InstallErrorLog: cannot read ominstal.db: " + e.getMessage());
		}
		for (setup_App app : apps) {
			String result = readFlag(setupStatus.sTempDir + app.label + ".flag");
			if (result == null) {
				result = db.getProperty(app.label + ".installationresult", "");
			}
			if (!result.toLowerCase().startsWith("pass")) {
				addErrorMessage(OmstatusLog.formatString(table.getString("rbs_install_error"), app.toString()) + "\n");
			}
		}
	}

	/** @return the first pass or fail line of the flag file, or null */
	private static String readFlag(String flagFile) {
		try {
			RandomAccessFile in = new RandomAccessFile(flagFile, "r");
			try {
				String line;
				while ((line = in.readLine()) != null) {
					line = line.trim().toLowerCase();
					if (line.startsWith("pass") || line.startsWith("fail")) {
						return line;
					}
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
		}
		return null;
	}

	/** Adds a message once; the same failure may be reported by more than one check. */
	public void addErrorMessage(String message) {
		if (!messages.contains(message)) {
			messages.add(message);
		}
	}

	public int numErrors() {
		return messages.size();
	}

	/** @return the collected messages, in the order they came */
	public String getErrorMessages() {
		StringBuffer text = new StringBuffer();
		for (String message : messages) {
			text.append(message);
		}
		return text.toString();
	}
}
