package prirato;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * Runs the program through the medium's start, setup.sh, as root, and puts the files it writes
 * on the machine back as they were: each is moved aside before a test and returned after it.
 */
public class Start {

	/** The medium's root: tests run in app/class, as the program does. */
	public static final File MEDIUM = new File(System.getProperty("user.dir")).getParentFile().getParentFile();

	private static final String[] WRITTEN = {"/etc/ominstal.db", "/etc/ominsflg.db", "/opt/prirato", "/opt/other",
		"/var/log/omstatus.log", "/var/log/omstatus_check.log", "/var/log/ominstal.log", "/var/log/ominstal_check.log",
		"/var/log/omprog", "/var/log/omdepchk.db", "/var/log/prop.txt", "/var/log/linpci.txt",
		"/var/log/appcdready.txt", "/var/log/priratoNoWeb", "/var/log/prirato-browser.log"};

	private final Path aside;

	public Start() throws IOException {
		aside = Files.createTempDirectory("prirato-aside");
		for (String name : WRITTEN) {
			if (Files.exists(Paths.get(name))) {
				Files.move(Paths.get(name), aside.resolve(name.replace('/', '_')));
			}
		}
	}

	/** Runs ./setup.sh with args and returns its exit code. */
	public int run(String... args) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList("./setup.sh"));
		command.addAll(Arrays.asList(args));
		ProcessBuilder pb = new ProcessBuilder(command).directory(MEDIUM).inheritIO();
		pb.environment().put("PATH", new File(MEDIUM, "stubs/bin") + ":" + System.getenv("PATH"));
		return pb.start().waitFor();
	}

	public static String read(String name) throws IOException {
		return new String(Files.readAllBytes(Paths.get(name)), "ISO-8859-1");
	}

	/** Removes what the runs wrote and returns what was there before. */
	public void restore() throws IOException {
		for (String name : WRITTEN) {
			delete(Paths.get(name));
			Path saved = aside.resolve(name.replace('/', '_'));
			if (Files.exists(saved)) {
				Files.move(saved, Paths.get(name));
			}
		}
		Files.delete(aside);
	}

	private static void delete(Path path) throws IOException {
		if (Files.exists(path)) {
			try (Stream<Path> all = Files.walk(path)) {
				for (Path p : (Iterable<Path>) all.sorted(Comparator.reverseOrder())::iterator) {
					Files.delete(p);
				}
			}
		}
	}
}
