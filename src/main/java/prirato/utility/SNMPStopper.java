/*
 * Stops the SNMP service through the registry helper on a worker thread and records success in a
 * public flag; a return code of -1, or an interrupt pending when the call returns, counts as
 * failure.
 */
package prirato.utility;

import tools.install.engines.OMARegistry;

class SNMPStopper implements Runnable {
	public boolean bSNMPStoppedSuccessfully = false;

	public SNMPStopper() {
	}

	public void run () {
		int status;
		OMARegistry objOMARegObject = new OMARegistry();

		status = objOMARegObject.stopService("SNMP", "SNMP Service", false, true);
		System.out.println("SNMPStopper: Return Code = " + status);
		if (status == -1 || Thread.interrupted ()) {
			System.out.println ("SNMPStopper: Failed to stop the SNMP Service.");
			bSNMPStoppedSuccessfully = false;
		} else {
			System.out.println ("SNMPStopper: Successfully stopped the SNMP Service.");
			bSNMPStoppedSuccessfully = true;
		}
	}
}
