/*
 * Stand-in for the outside install library's file helper (tools.install.engines.FileManipulationUtils).
 */
package tools.install.engines;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileManipulationUtils {

	private final InstallLog log;

	public FileManipulationUtils(InstallLog log) {
		this.log = log;
	}

	/** Copies sourceFile into destinationDir under the same name, replacing an older copy. */
	public void copyFile(String sourceFile, String destinationDir) throws InstallCriticalException, IOException {
		File source = new File(sourceFile);
		if (!source.isFile()) {
			log.write("copyFile: missing " + sourceFile);
			throw new InstallCriticalException("Cannot copy " + sourceFile + ": no such file");
		}
		File target = new File(destinationDir, source.getName());
		Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		log.write("copyFile: " + sourceFile + " -> " + target.getPath());
	}
}
