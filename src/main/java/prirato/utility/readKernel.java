/*
 * Checks the running kernel version taken from the os.version system property. BlockLinuxKernel
 * ends setup with exit code 99 on a fixed list of kernel versions. Before exiting, it logs the
 * localized message and shows it on standard error when unattended or in an error dialog
 * otherwise. linuxVersionIs90 splits the version into numbers and reports whether it is at least
 * 2.4.20, using convertToInteger, which maps unparseable parts to -1.
 */
package prirato.utility;

import prirato.main.setupClass;

import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public class readKernel {	
	// Function to check kernel version
	public void BlockLinuxKernel(setupClass autrycd) {

		String tmpKernelVersion = System.getProperty("os.version");
		// Each test is a case-insensitive prefix match, so a version such as 2.4.18-3smp also
		// matches 2.4.18-3.
		if (tmpKernelVersion.regionMatches(true, 0, "2.2.16-22", 0, "2.2.16-22".length()) ||
				tmpKernelVersion.regionMatches(true, 0, "2.2.17-8", 0, "2.2.17-8".length()) ||
				tmpKernelVersion.regionMatches(true, 0, "2.2.17-14", 0, "2.2.17-14".length()) ||
				tmpKernelVersion.regionMatches(true, 0, "2.2.19-6.2.7", 0, "2.2.19-6.2.7".length()) ||
				tmpKernelVersion.regionMatches(true, 0, "2.2.19-6.2.10", 0, "2.2.19-6.2.10".length()) ||
				tmpKernelVersion.regionMatches(true, 0, "2.2.19-6.2.12", 0, "2.2.19-6.2.12".length()) ||
				tmpKernelVersion.regionMatches(true, 0, "2.4.18-3", 0, "2.4.18-3".length())) {
			String szMessage;

			szMessage = "";
			if (tmpKernelVersion.regionMatches(true, 0, "2.4.18-3", 0, "2.4.18-3".length())) {
				szMessage = autrycd.getString ("rbs_linux73_msg");
			} else {
				// The other listed kernels use a message whose first %s is replaced by the
				// version; without %s the text is shown as is.
				szMessage = autrycd.getString("rbs_2000001");
				int index = szMessage.indexOf("%s");
				if (index >= 0) {
					szMessage = szMessage.substring(0, index) + tmpKernelVersion + szMessage.substring(index + 2);
				}
			}

			OminstalLog.write (szMessage);

			if (autrycd.unAttend == true) {
				System.err.println(szMessage);
			} else {
				JOptionPane.showMessageDialog(setupClass.priratoFrame,
						szMessage,
						autrycd.getString("rbs_alert"),
						JOptionPane.ERROR_MESSAGE);
			}

			autrycd.destroyLaunchWindow();
			System.out.println(tmpKernelVersion + " kernel is not supported by Dell OpenManage Setup. \n");
			AuExit.exit(99);
		} else {
			System.out.println(tmpKernelVersion + " kernel is supported by Dell OpenManage Setup. \n");
		}
	}
	
	/**
	 * Returns -1 for text that is not an integer, including the empty string left when a version
	 * part is missing.
	 */
	public int convertToInteger (String str) {
		int ret;
		
		ret = 0;
		try {
			ret = Integer.parseInt (str);
		} catch (NumberFormatException e) {
			System.out.println ("readKernel :NumberFormatException");
			ret = -1;
		}
		return ret;
	}
	
	public boolean linuxVersionIs90 () {
		String tmpKernelVersion = System.getProperty ("os.version");
		if (tmpKernelVersion == null) {
			System.out.println ("readKernel: Could not read the kernel version. ");
			return false;
		}

		StringTokenizer st = new StringTokenizer (tmpKernelVersion, ".");
		String kernelMajor = "";
		String kernelMinor = "";
		String kernelRelease = "";
		if (st.hasMoreTokens()) {
			kernelMajor = st.nextToken();
		}

		if (st.hasMoreTokens()) {
			kernelMinor = st.nextToken();
		}

		if (st.hasMoreTokens()) {
			kernelRelease = st.nextToken();
			// Only the part before the first dash counts, e.g. release 20-8 becomes 20.
			int index = kernelRelease.indexOf ("-");
			if (index > 0) {
				kernelRelease = kernelRelease.substring (0, index);
			}
		}

		System.out.println ("Kernel Major Version = " + kernelMajor);
		System.out.println ("Kernel Minor Version = " + kernelMinor);
		System.out.println ("Kernel Release Version = " + kernelRelease);
		// If running on less than 2.4.20 Linux Kernel, return false
		if (convertToInteger (kernelMajor) <= 2
				&& (convertToInteger (kernelMajor) != 2 || convertToInteger (kernelMinor) <= 4)
				&& (convertToInteger (kernelMajor) != 2 || convertToInteger (kernelMinor) != 4 || convertToInteger (kernelRelease) < 20)) {
			// Reached for versions below 2.4.20. For example, 2.4.18-3 lands here on release 18 <
			// 20, while 2.4.20-8 and 2.6.9 skip it; a lone 2 also lands here, because its missing
			// minor becomes -1.
			System.out.println ("Running some version less than Linux 9.0");
			return false;
		}

		System.out.println ("Running on Linux 9.0 or above");
		return true;
	}
}
