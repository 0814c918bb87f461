/*
 * Stand-in for the outside install database interface (dcominst.tools.OMDBJIntf).
 * The database is the properties file ominstal.db (in /etc, or the Windows directory; the system
 * property ominstal.db names another file), one "<label>.<field>" line a field, where the label
 * is the component's for its project id.
 */
package dcominst.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

public class OMDBJIntf {

	private static final Map<Integer, String> LABELS = new HashMap<Integer, String>();
	private static final Map<Integer, String> FIELDS = new HashMap<Integer, String>();

	static {
		String[] labels = {"1", "Instrumentation", "2", "ArrayManager", "3", "Uninstall", "4", "LU",
			"5", "oldiags", "7", "Java", "8", "IWS", "9", "OMACORE", "10", "OMHIP", "11", "OMAM",
			"12", "ITA", "15", "OMSA", "16", "OMDRSC", "17", "ns", "18", "KickStart", "19", "NetStartOEM",
			"29", "NETSTARTAGENTS", "31", "SetupCD", "33", "omss", "34", "OMDataEngine", "36", "rac_mn",
			"37", "rac", "38", "racvnc", "39", "om_intelpro", "40", "brcmoma", "43", "OMTools",
			"48", "rac4", "49", "OMDRSC4", "50", "rac4populator", "51", "rac3populator"};
		for (int i = 0; i < labels.length; i += 2) {
			LABELS.put(Integer.valueOf(labels[i]), labels[i + 1]);
		}
		String[] fields = {"1", "installationresult", "3", "uninstalldisplayname", "4", "uninstalltype",
			"5", "uninstallstring", "8", "version", "9", "productname", "16", "systemid"};
		for (int i = 0; i < fields.length; i += 2) {
			FIELDS.put(Integer.valueOf(fields[i]), fields[i + 1]);
		}
	}

	private final File dbFile;

	public OMDBJIntf() {
		String dir = System.getProperty("os.name").startsWith("Windows") ? System.getenv("windir") : "/etc";
		dbFile = new File(System.getProperty("ominstal.db", dir + File.separator + "ominstal.db"));
	}

	/** The label of a project id; throws for an id that is not registered. */
	public String AuOMDBConvertProjectIDToString(int projectId) throws Exception {
		String label = LABELS.get(Integer.valueOf(projectId));
		if (label == null) {
			throw new Exception("Project id " + projectId + " is not registered");
		}
		return label;
	}

	private static String fieldName(int fieldId) {
		String name = FIELDS.get(Integer.valueOf(fieldId));
		return name == null ? "field" + fieldId : name;
	}

	/** @return the field's value, or null when it is absent */
	public String AuOMDBInstallSelect(int projectId, int fieldId) throws Exception {
		return AuOMDBInstallSelectString(projectId, fieldName(fieldId));
	}

	public String AuOMDBInstallSelectString(int projectId, String fieldName) throws Exception {
		return load().getProperty(AuOMDBConvertProjectIDToString(projectId) + "." + fieldName);
	}

	public void AuOMDBInstallUpdate(int projectId, int fieldId, String value) throws Exception {
		AuOMDBInstallUpdateString(projectId, fieldName(fieldId), value);
	}

	public void AuOMDBInstallUpdateString(int projectId, String fieldName, String value) throws Exception {
		Properties db = load();
		db.setProperty(AuOMDBConvertProjectIDToString(projectId) + "." + fieldName, value == null ? "" : value);
		save(db);
	}

	/** Removes every field of the project. */
	public void AuOMDBInstallDeleteAll(int projectId) throws Exception {
		String prefix = AuOMDBConvertProjectIDToString(projectId) + ".";
		Properties db = load();
		for (Object key : new ArrayList<Object>(db.keySet())) {
			if (((String) key).startsWith(prefix)) {
				db.remove(key);
			}
		}
		save(db);
	}

	private Properties load() throws IOException {
		Properties db = new Properties();
		if (dbFile.exists()) {
			FileInputStream in = new FileInputStream(dbFile);
			try {
				db.load(in);
			} finally {
				in.close();
			}
		}
		return db;
	}

	/** Writes plain "key=value" lines, as the scripts and the readers of the file expect. */
	private void save(Properties db) throws IOException {
		PrintWriter out = new PrintWriter(new FileWriter(dbFile));
		try {
			for (String key : new TreeSet<String>(db.stringPropertyNames())) {
				out.println(key + "=" + db.getProperty(key));
			}
		} finally {
			out.close();
		}
	}
}
