package prirato.utility;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import javax.naming.AuthenticationException;

/**
 * Windows security and path calls: administrator check, Windows directory, 8.3 short names and
 * the environment refresh. Used on Windows only.
 */
public class NTSecurity {

	/**
	 * "net session" succeeds only for an administrator.
	 * @throws AuthenticationException when the check itself cannot run
	 */
	public boolean isAdministrator() throws AuthenticationException {
		try {
			Process p = Runtime.getRuntime().exec(new String[]{"net", "session"});
			p.getInputStream().close();
			return p.waitFor() == 0;
		} catch (Exception e) {
			throw new AuthenticationException("Cannot check the user's rights: " + e.getMessage());
		}
	}

	/** @return the Windows directory, e.g. C:\WINDOWS, or null */
	public String windowsDirectory() {
		String dir = System.getenv("windir");
		return dir != null ? dir : System.getenv("SystemRoot");
	}

	/** @return the 8.3 short form of longPath, or "" when it cannot be had */
	public String getWindowsShortFileName(String longPath) {
		try {
			Process p = Runtime.getRuntime().exec(new String[]{"cmd", "/c", "for %I in (\"" + longPath + "\") do @echo %~sI"});
			BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line = in.readLine();
			in.close();
			return p.waitFor() == 0 && line != null ? line.trim() : "";
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Telling running programs of a changed environment needs a Windows message broadcast that
	 * Java cannot send, so this always throws: the caller then asks for a reboot.
	 */
	public void refreshEnvironment() throws Exception {
		throw new Exception("The environment cannot be refreshed without a reboot");
	}
}
