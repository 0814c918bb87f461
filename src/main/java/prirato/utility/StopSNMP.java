/*
 * Stops the SNMP service in stages and returns 0 when this call stopped it, 1 when no stop was
 * tried, and -1 when the service still does not report status 1. A status query comes first, and
 * only statuses other than 1 and -1 lead to an SNMPStopper run on its own thread, bounded to about
 * a minute. If that run fails, dcterm ends dcnetmon and snmp, and the status is queried again
 * after a pause.
 */
package prirato.utility;

import tools.install.engines.OMARegistry;

public class StopSNMP {

	public boolean launchAndRunSNMPStopper () {
		int counter = 0;
		SNMPStopper objSNMPStopper = new SNMPStopper ();
		Thread runThread = new Thread  (objSNMPStopper);

		runThread.start ();
		// Polls once a second, so 60 polls cap the wait at about one minute.
		while (runThread.isAlive() == true && counter < 60) {
			System.out.println ("StopSNMP:launchAndRunSNMPStopper(): Waiting for SNMPStopper thread to return.");
			counter ++;
			try {
				Thread.sleep (1000);
			} catch (Exception e) {
				System.out.println("StopSNMP: Exception");
			}
		}

		if (counter == 60) {
			System.out.println ("StopSNMP:launchAndRunSNMPStopper(): Timeout occured. SNMP service is probably hosed up.");
			try {
				// If stopService returns after this, SNMPStopper's Thread.interrupted check sees
				// the interrupt and records failure.
				runThread.interrupt ();
			} catch (Exception e) {
				System.out.println ("StopSNMP: Exception while interrupting thread.");
			} 
			return false;
		}

		// The worker thread has ended here, so the flag it set is visible.
		return objSNMPStopper.bSNMPStoppedSuccessfully;
	}
	
	public int stopSNMPService () {
		OMARegistry objOMARegObject = new OMARegistry ();
		int status = -1;

		status = objOMARegObject.getServiceStatus("SNMP", "SNMP Service", false);
		System.out.println ("SNMPStop:stopSNMPService(): return code = " + status);
		// Status 1 is logged as already stopped and -1 as a service problem; both return 1 without
		// a stop attempt.
		if (status == 1) {
			System.out.println ("SNMPStop:stopSNMPService(): getServiceStatus(): SNMP service has already been stopped.");
			return 1;
		} else if (status == -1) {
			System.out.println ("SNMPStop:stopSNMPService(): getServiceStatus(): There is some problem with the SNMP service.");
			return 1;
		} else {
			boolean runStatus = launchAndRunSNMPStopper();
			if (runStatus == true) {
				System.out.println ("SNMPStop:stopSNMPService(): SNMPStopper thread successfully stopped the SNMP service.");
				return 0;
			} else {
				System.out.println ("SNMPStop:stopSNMPService(): SNMPStopper thread failed to stop the SNMP service. Will try to kill dcnetmon and retry.");
				// run dcterm on dcnetmon, then on snmp
				System.out.println ("SNMPStop: Before Calling dcterm on dcnetmon.");
				try {
					// waitFor blocks until dcterm exits; a failure is only logged so the next step
					// still runs.
					Runtime.getRuntime().exec("dcterm.exe dcnetmon").waitFor();
				} catch (Exception e) {
					System.out.println ("Error while running dcterm on dcnetmon.");
				}
				System.out.println ("SNMPStop: After Calling dcterm on dcnetmon.");
				System.out.println ("SNMPStop: Before Calling dcterm on snmp.");
				try {
					Runtime.getRuntime().exec("dcterm.exe snmp").waitFor();
				} catch (Exception e) {
					System.out.println ("Error while running dcterm on snmp.");
				}
				System.out.println ("SNMPStop: After Calling dcterm on snmp.");

				// Sleep for 5 seconds to give snmp server to stop
				try {
					Thread.sleep (5000);
				} catch (Exception e) {
					System.out.println("StopSNMP: Exception");
				}
				// Only status 1 after the forced stop counts as success.
				status = objOMARegObject.getServiceStatus("SNMP", "SNMP Service", false);
				System.out.println ("SNMPStop: Return Code = " + status);

				if (status == 1) {
					System.out.println ("SNMPStop:stopSNMPService(): SNMP service has been finally stopped.");
					return 0;
				} else {
					return -1;
				}
			}
		}
	}
}
