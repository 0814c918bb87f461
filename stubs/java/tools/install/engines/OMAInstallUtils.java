/*
 * Stand-in for the outside install library's helpers (tools.install.engines.OMAInstallUtils).
 */
package tools.install.engines;

public class OMAInstallUtils {

	/** The web-server (IWS) service. */
	public static final String IWS_SERVICE = "Secure Port Server";

	/** Stops the web-server service; throws when it is not there to stop. */
	public void stopIWSService() throws Exception {
		if (new OMARegistry().stopService(IWS_SERVICE, IWS_SERVICE, false, false) == OMARegistry.FAILED) {
			throw new Exception("The " + IWS_SERVICE + " service is not installed");
		}
	}
}
