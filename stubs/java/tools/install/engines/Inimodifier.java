/*
 * Stand-in for the outside install library's INI reader (tools.install.engines.Inimodifier).
 * Reads a Windows-style INI file such as <medium>/app/setup.inf.
 */
package tools.install.engines;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Inimodifier {

	/** "[SECTION]" in lower case -> key -> value as written after the first '='. */
	private final Map<String, Map<String, String>> sections = new HashMap<String, Map<String, String>>();

	/**
	 * Reads the whole file. Section headers are compared trimmed and ignoring case; keys are
	 * trimmed and matched literally; values are kept as written.
	 */
	public Inimodifier(String iniFilePath) throws IOException {
		BufferedReader in = new BufferedReader(new FileReader(iniFilePath));
		try {
			Map<String, String> current = null;
			String line;
			while ((line = in.readLine()) != null) {
				String trimmed = line.trim();
				if (trimmed.startsWith("[") && trimmed.endsWith("]")) {
					String name = trimmed.toLowerCase();
					current = sections.get(name);
					if (current == null) {
						current = new HashMap<String, String>();
						sections.put(name, current);
					}
				} else if (current != null && !trimmed.startsWith(";")) {
					int eq = line.indexOf('=');
					if (eq > 0 && !current.containsKey(line.substring(0, eq).trim())) {
						current.put(line.substring(0, eq).trim(), line.substring(eq + 1));
					}
				}
			}
		} finally {
			in.close();
		}
	}

	/**
	 * @param section the section with its brackets, e.g. "[CDINFO]"
	 * @return the value, or "" when the section or key is absent
	 */
	public String getEntry(String section, String key) {
		Map<String, String> entries = sections.get(section.trim().toLowerCase());
		if (entries == null || key == null || !entries.containsKey(key.trim())) {
			return "";
		}
		return entries.get(key.trim());
	}
}
