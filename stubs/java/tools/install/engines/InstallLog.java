/*
 * Stand-in for the outside install library's log file (tools.install.engines.InstallLog):
 * the log that FileManipulationUtils writes its actions to.
 */
package tools.install.engines;

import java.io.FileWriter;
import java.io.IOException;

public class InstallLog {

	private final String logFilePath;

	public InstallLog(String logFilePath) throws IOException {
		this.logFilePath = logFilePath;
		new FileWriter(logFilePath, true).close();
	}

	void write(String line) throws IOException {
		FileWriter out = new FileWriter(logFilePath, true);
		try {
			out.write(line + System.getProperty("line.separator"));
		} finally {
			out.close();
		}
	}
}
