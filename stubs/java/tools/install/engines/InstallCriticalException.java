/*
 * Stand-in for the outside install library's fatal copy failure
 * (tools.install.engines.InstallCriticalException).
 */
package tools.install.engines;

public class InstallCriticalException extends Exception {

	public InstallCriticalException(String message) {
		super(message);
	}
}
