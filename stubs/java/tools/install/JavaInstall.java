/*
 * Stand-in for the Java component installers on the install medium. The build puts it, alone, in
 * stubs/components/Java/javainst.jar, which setup.inf names for each Java component. A component's
 * source folder, stubs/components/<label>, is named by its label, and its files, described by
 * component.properties (name, version, and the files that configure(1) leaves out: icon, a
 * desktop icon, and startatboot, a start-at-boot script, also left out for the program's no-web
 * marker; and update.<key>, files that checkDependencies reports as an update and install
 * places only when the setting <label>.<key> is 1), are what install places. The installer copies its jar into the uninstall folder as
 * <label>.jar, which is what the uninstall string names, with <label>.files listing what it
 * placed.
 */
package tools.install;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class JavaInstall implements InstallInterface {

	private static final String JAR = "javainst.jar";
	private static final String DESCRIPTION = "component.properties";
	private static final String UPDATE = "update.";

	private static final File NO_WEB = new File("/var/log/priratoNoWeb");

	private int mode = 0;
	private Properties settings = new Properties();

	public void configure(int mode) {
		this.mode = mode;
	}

	/** The program's "<label>.<key>" settings for the component, kept with its records. */
	public void setSettings(Properties settings) {
		this.settings = settings == null ? new Properties() : settings;
	}

	public void install(String sourceDir, String destDir, String uninstallDir, String systemId) throws Exception {
		File source = new File(sourceDir);
		String label = source.getName();
		String result = "fail";
		try {
			Properties description = load(new File(source, DESCRIPTION));
			List<String> leaveOut = new ArrayList<String>();
			if (mode == 1) {
				leaveOut.addAll(Arrays.asList(description.getProperty("icon", "").split(",")));
			}
			// an update (such as a driver) goes in only when the program's setting asks for it
			for (String key : description.stringPropertyNames()) {
				if (key.startsWith(UPDATE) && !"1".equals(settings.getProperty(label + "." + key.substring(UPDATE.length())))) {
					leaveOut.addAll(Arrays.asList(description.getProperty(key).split(",")));
				}
			}
			// the program's marker (noweb, clionly) for a web server that does not start at boot
			if (mode == 1 || NO_WEB.delete()) {
				leaveOut.addAll(Arrays.asList(description.getProperty("startatboot", "").split(",")));
			}
			List<String> placed = new ArrayList<String>();
			makeDirs(new File(destDir), placed);
			copyTree(source, new File(destDir), "", leaveOut, placed);
			makeDirs(new File(uninstallDir), placed);
			File ownJar = new File(uninstallDir, label + ".jar");
			Files.copy(ownJar().toPath(), ownJar.toPath(), StandardCopyOption.REPLACE_EXISTING);
			placed.add(ownJar.getPath());
			PrintWriter list = new PrintWriter(new FileWriter(new File(uninstallDir, label + ".files")));
			for (String path : placed) {
				list.println(path);
			}
			list.close();
			record(label, "version", description.getProperty("version", ""));
			record(label, "uninstalldisplayname", description.getProperty("name", label));
			record(label, "uninstallstring", ownJar.getPath() + "|" + JavaInstall.class.getName());
			for (String key : settings.stringPropertyNames()) {
				record(label, key.substring(label.length() + 1), settings.getProperty(key));
			}
			result = "pass";
		} finally {
			record(label, "installationresult", result);
			PrintWriter flag = new PrintWriter(new FileWriter(flagDir() + label + ".flag"));
			flag.println(result);
			flag.close();
		}
	}

	/** Makes dir and the folders above it that are missing, listing each it made, outermost first. */
	private static void makeDirs(File dir, List<String> placed) {
		if (dir != null && !dir.exists()) {
			makeDirs(dir.getParentFile(), placed);
			if (dir.mkdir()) {
				placed.add(dir.getPath());
			}
		}
	}

	private static void copyTree(File from, File to, String relative, List<String> leaveOut, List<String> placed)
			throws IOException {
		for (File file : from.listFiles()) {
			String name = relative + file.getName();
			if (name.equals(JAR) || name.equals(DESCRIPTION) || leaveOut.contains(name)) {
				continue;
			}
			File target = new File(to, file.getName());
			if (file.isDirectory()) {
				makeDirs(target, placed);
				copyTree(file, target, name + "/", leaveOut, placed);
			} else {
				Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				placed.add(target.getPath());
			}
		}
	}

	public void unInstall() throws Exception {
		File ownJar = ownJar();
		String label = ownJar.getName().substring(0, ownJar.getName().length() - ".jar".length());
		File list = new File(ownJar.getParentFile(), label + ".files");
		List<String> placed = Files.readAllLines(list.toPath());
		list.delete();
		// last placed first, so that each folder it made is empty when its turn comes
		for (int i = placed.size() - 1; i >= 0; i--) {
			new File(placed.get(i)).delete();
		}
		remove(label);
	}

	/** The jar this installer was loaded from. */
	private static File ownJar() throws Exception {
		return new File(JavaInstall.class.getProtectionDomain().getCodeSource().getLocation().toURI());
	}

	public void checkDependencies(String dependencyResultFile, String sourceDir) throws Exception {
		File source = new File(sourceDir);
		File description = new File(source, DESCRIPTION);
		FileWriter out = new FileWriter(dependencyResultFile, true);
		out.write(source.getName() + ".status=" + (description.isFile() ? "0" : "2") + "\n");
		// the updates it brings, for the program to offer
		if (description.isFile()) {
			for (String key : load(description).stringPropertyNames()) {
				if (key.startsWith(UPDATE)) {
					out.write(source.getName() + "." + key.substring(UPDATE.length()) + "=1\n");
				}
			}
		}
		out.close();
	}

	private static String flagDir() {
		return System.getProperty("os.name").startsWith("Windows") ? System.getenv("SystemDrive") + "\\temp\\" : "/var/log/";
	}

	private static File database() {
		String dir = System.getProperty("os.name").startsWith("Windows") ? System.getenv("windir") : "/etc";
		return new File(System.getProperty("ominstal.db", dir + File.separator + "ominstal.db"));
	}

	private static Properties load(File file) throws IOException {
		Properties properties = new Properties();
		FileInputStream in = new FileInputStream(file);
		properties.load(in);
		in.close();
		return properties;
	}

	/** Replaces the line of label.field in the install database. */
	private static void record(String label, String field, String value) throws IOException {
		List<String> lines = lines();
		lines.removeIf(line -> line.startsWith(label + "." + field + "="));
		lines.add(label + "." + field + "=" + value);
		Files.write(database().toPath(), lines);
	}

	/** Removes every line of label from the install database. */
	private static void remove(String label) throws IOException {
		List<String> lines = lines();
		lines.removeIf(line -> line.startsWith(label + "."));
		Files.write(database().toPath(), lines);
	}

	private static List<String> lines() throws IOException {
		return database().exists() ? new ArrayList<String>(Files.readAllLines(database().toPath())) : new ArrayList<String>();
	}
}
