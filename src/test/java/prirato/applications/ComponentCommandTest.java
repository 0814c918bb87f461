/*
 * Runs one shell script twice through setup_App, first as a component's install command and then
 * as its uninstall command, and reads back a file the script appends its argument to, so the
 * file's contents show which runs got to their last line and in what order.
 */
package prirato.applications;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import prirato.BareSetup;

/** How a component's install script and uninstall command are run and waited for. */
public class ComponentCommandTest {

	@Test(timeout = 60000)
	public void aCommandThatPrintsMuchIsWaitedForToItsEnd() throws Exception {
		File dir = Files.createTempDirectory("prirato").toFile();
		File done = new File(dir, "done");
		File script = new File(dir, "component.sh");
		// Each run prints 3000 lines to stdout and 3000 to stderr before appending to done, so
		// both streams must be drained for the script to reach its end within the 60 s timeout.
		Files.write(script.toPath(), ("i=0\nwhile [ $i -lt 3000 ]; do\n"
			+ "\techo \"line $i of what the installer prints as it goes\"\n"
			+ "\techo \"line $i of its warnings\" >&2\n"
			+ "\ti=$((i+1))\ndone\necho $1 >> " + done + "\n").getBytes("UTF-8"));
		setup_App app = new setup_App();
		app.applinux("sh " + script + " install", null, BareSetup.create());
		app.uninstallWinApp("sh " + script + " remove", true);
		// "install\nremove\n" means both runs reached their final echo, install before remove.
		assertEquals("install\nremove\n", new String(Files.readAllBytes(done.toPath()), "UTF-8"));
		done.delete();
		script.delete();
		dir.delete();
	}
}
