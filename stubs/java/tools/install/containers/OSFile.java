/*
 * Stand-in for the outside install library's file (tools.install.containers.OSFile).
 */
package tools.install.containers;

import java.io.File;

public class OSFile extends File {

	public OSFile(String path) {
		super(path);
	}

	/** Schedules the removal of a file that is in use now; here it goes when this program ends. */
	public boolean deleteOnReboot() {
		deleteOnExit();
		return true;
	}
}
