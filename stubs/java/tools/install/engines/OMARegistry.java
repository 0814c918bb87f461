/*
 * Stand-in for the outside install library's Windows registry and service access
 * (tools.install.engines.OMARegistry). It keeps keys, values and service states in one
 * properties file (the system property omaregistry.file, by default ~/.omaregistry), so that
 * what is written can be read back. Hive 4 is HKEY_LOCAL_MACHINE; key paths use '\'.
 */
package tools.install.engines;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

public class OMARegistry {

	public static final int STOPPED = 1;
	public static final int RUNNING = 4;
	public static final int FAILED = -1;

	private static final String KEY = "key:";
	private static final String VALUE = "value:";
	private static final String SERVICE = "service:";

	private final String keyPath;

	public OMARegistry() {
		this(4, "");
	}

	public OMARegistry(int hive, String keyPath) {
		this(hive, keyPath, null);
	}

	/** remoteMachine: null for this machine, the only one served. */
	public OMARegistry(int hive, String keyPath, String remoteMachine) {
		this.keyPath = normalize(hive + "\\" + keyPath);
	}

	private static String normalize(String path) {
		String p = path.replace('/', '\\').toLowerCase();
		while (p.endsWith("\\")) {
			p = p.substring(0, p.length() - 1);
		}
		return p;
	}

	private static File storeFile() {
		return new File(System.getProperty("omaregistry.file",
			System.getProperty("user.home") + File.separator + ".omaregistry"));
	}

	private static Properties load() throws IOException {
		Properties store = new Properties();
		if (storeFile().exists()) {
			FileInputStream in = new FileInputStream(storeFile());
			try {
				store.load(in);
			} finally {
				in.close();
			}
		}
		return store;
	}

	private static void save(Properties store) throws IOException {
		FileOutputStream out = new FileOutputStream(storeFile());
		try {
			store.store(out, "OMARegistry stand-in");
		} finally {
			out.close();
		}
	}

	public String getEnv(String name) {
		return System.getenv(name);
	}

	/** Throws when the key or the value does not exist. */
	public String getStringValue(String valueName) throws Exception {
		String value = load().getProperty(VALUE + keyPath + "|" + valueName.toLowerCase());
		if (value == null) {
			throw new Exception("No value " + valueName + " under " + keyPath);
		}
		return value;
	}

	public void setValue(String valueName, String value) throws Exception {
		Properties store = load();
		addKey(store, keyPath);
		store.setProperty(VALUE + keyPath + "|" + valueName.toLowerCase(), value);
		save(store);
	}

	/** Creates subKeyPath below this key, with every key between. */
	public void createKey(String subKeyPath) throws Exception {
		Properties store = load();
		addKey(store, normalize(keyPath + "\\" + subKeyPath));
		save(store);
	}

	private static void addKey(Properties store, String path) {
		for (int i = path.indexOf('\\'); i > 0; i = path.indexOf('\\', i + 1)) {
			store.setProperty(KEY + path.substring(0, i), "");
		}
		store.setProperty(KEY + path, "");
	}

	/** Throws when the key does not exist. */
	protected void openKey() throws Exception {
		if (load().getProperty(KEY + keyPath) == null) {
			throw new Exception("No key " + keyPath);
		}
	}

	protected void cleanup() throws Exception {
	}

	/** Deletes the subkey subKeyName below this key with all its keys and values. */
	protected void deleteKey(String subKeyName) throws Exception {
		Properties store = load();
		String path = normalize(keyPath + "\\" + subKeyName);
		if (store.remove(KEY + path) == null) {
			throw new Exception("No key " + path);
		}
		for (Object name : new ArrayList<Object>(store.keySet())) {
			String s = (String) name;
			if (s.startsWith(KEY + path + "\\") || s.startsWith(VALUE + path + "\\")
					|| s.startsWith(VALUE + path + "|")) {
				store.remove(name);
			}
		}
		save(store);
	}

	/** @return STOPPED, RUNNING, or FAILED for a service that is not registered. */
	public int getServiceStatus(String service, String displayName, boolean remote) {
		try {
			String state = load().getProperty(SERVICE + service.toLowerCase());
			return state == null ? FAILED : Integer.parseInt(state);
		} catch (Exception e) {
			return FAILED;
		}
	}

	public int stopService(String service, String displayName, boolean remote, boolean dependents) {
		return setServiceState(service, STOPPED);
	}

	public int startService(String service, String displayName, boolean remote) {
		return setServiceState(service, RUNNING);
	}

	private int setServiceState(String service, int state) {
		try {
			Properties store = load();
			if (store.getProperty(SERVICE + service.toLowerCase()) == null) {
				return FAILED;
			}
			store.setProperty(SERVICE + service.toLowerCase(), String.valueOf(state));
			save(store);
			return state;
		} catch (Exception e) {
			return FAILED;
		}
	}

	public void makeFileWritable(String path) {
		new File(path).setWritable(true);
	}

	public String toString() {
		return "OMARegistry " + keyPath;
	}
}
