/*
 * Finds which supported PCI cards are present by matching a hardware listing against device lists
 * in setup.inf on the install media. PCIEnumerate creates the entry list and fills it through
 * init_Windows or init_Linux. It then checks each function-0 entry with ReadPCI against the card
 * sections in a fixed order, setting findPCI on the matching node objects of setupClass or
 * Ihv_Node. getFunction and removeZerosAtFront supply the extra device IDs recorded for a
 * [PCI_DRAC3] match on Windows.
 */
package prirato.utility;

import prirato.applications.Ihv_Node;
import prirato.main.setupClass;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.StringTokenizer;
import java.util.Vector;

public class setupDell {
	private setupClass Prirato;
	/**
	 * Holds one HWPciInfo per parsed line; both parsers add to it, and PCIEnumerate recreates it
	 * on each call before parsing.
	 */
	private Vector m_vPciInfo;  // resource from *.sif file

	public setupDell (setupClass o_Prirato) {
		this.Prirato = o_Prirato;
	}

	/**
	 * Returns the trimmed text after the first colon, e.g. "VENDOR_ID: 8086 " gives "8086"; a
	 * token without a colon gives an empty string.
	 */
	private String getValueFromString (String entry) {
		String Val = "";

		try {
			int i = entry.indexOf(":");
			if ( i >= 0 ) {
				Val = entry.substring (i+1);
			}

			Val = Val.trim();
		} catch (Exception e) {
			System.out.println ("getValueFromString(): Exception while quering token " + entry);
		}
		return Val;
	}

	/**
	 * Returns true whether or not the file exists or parses; the outcome shows only in how many
	 * entries m_vPciInfo gains.
	 */
	public boolean init_Windows(String szFile) {
		File o_File = new File (szFile);
		if (o_File.exists() == false) {
			System.out.println ("File " + szFile + " does not exist.");
			return true;
		}

		try {
			RandomAccessFile o_Raf = new RandomAccessFile (o_File, "r");
			String szLine = "";
			while (true) {
				if ((szLine = o_Raf.readLine()) == null) {
					break;
				}

				// sif file is case in-sensitive.  So, we push it to uppercase
				szLine = szLine.toUpperCase();

				// Got one source line , extract the info
				HWPciInfo o_HWPciInfo = new HWPciInfo();
				// Each line is a list of KEY:value fields separated by semicolons, e.g.
				// VENDOR_ID:8086;DEVICE_ID:100E;FUNCTION_NUM:0.
				StringTokenizer st = new StringTokenizer (szLine, ";");

				// The entry is added after the field loop even if no key matched, so a line
				// without known fields still yields an entry.
				String Token = "";
				String Val = "";
				while (st.hasMoreTokens()) {
					Token = st.nextToken();
					// Keys are found by substring, and DEVICE_ID is tested before DEVICE_NUM, so
					// each token sets at most one field; empty values are ignored.
					if (Token.indexOf("VENDOR_ID") >= 0) {
						Val = getValueFromString (Token);
						if (Val.length() > 0) {
							o_HWPciInfo.setVendorID(Val);
						}
					} else if (Token.indexOf("DEVICE_ID") >= 0) {
						Val = getValueFromString (Token);
						if (Val.length() > 0) {
							o_HWPciInfo.setDeviceID(Val);
						}
					} else if (Token.indexOf("BUS_NUM") >= 0) {
						Val = getValueFromString (Token);
						if (Val.length() > 0) {
							o_HWPciInfo.setBusNum(Val);
						}
					} else if (Token.indexOf("DEVICE_NUM") >= 0) {
						Val = getValueFromString (Token);
						if (Val.length() > 0) {
							o_HWPciInfo.setDeviceNum (Val);
						}
					} else if (Token.indexOf("FUNCTION_NUM") >= 0) {
						Val = getValueFromString (Token);
						if (Val.length() > 0) {
							o_HWPciInfo.setFunctionNum(Val);
						}
					}
				} // while

				// Store the results to the resource list
				m_vPciInfo.add(o_HWPciInfo);
			} // while

			o_Raf.close();
			return true;
		} catch (FileNotFoundException ex) {
			System.out.println ("setupDell: FileNotFoundException while reading file " + szFile + ".");
		} catch (Exception ex_1) {
			System.out.println ("setupDell: Exception while reading file " + szFile + ".");
		}
		return true;
	}

	/**
	 * Reads lines of the form vendor:device, e.g. 8086:100e gives vendor 8086 and device 100E;
	 * lines with no colon after the first character are skipped.
	 */
	public boolean init_Linux(String szFile) {
		File o_File = new File(szFile);
		if (!o_File.exists()) {
			System.out.println ("File " + szFile + " does not exist.");
			return true;
		}

		try {
			RandomAccessFile o_Raf = new RandomAccessFile(o_File, "r");
			String szLine = "";
			while (true) {
				if ((szLine = o_Raf.readLine()) == null) {
					break;
				}
				// Got one source line "vendor:device", extract the info
				szLine = szLine.toUpperCase();

				HWPciInfo o_HWPciInfo = new HWPciInfo();
				String szVTuple_1 = "";
				String szVTuple_2 = "";

				int index = szLine.indexOf(":");
				if (index > 0) {
					szVTuple_1 = szLine.substring(0, index);
					szVTuple_2 = szLine.substring(index+1, szLine.length());
					String szVid = szVTuple_1.trim();
					String szDid = szVTuple_2.trim();
					// Device IDs shorter than four characters are zero-padded on the left, e.g. E
					// becomes 000E; after one pad the length is 4, so only one of these tests
					// fires.
					if(szDid.length() == 1) {
						szDid = "000" + szDid;
					}
					
					if(szDid.length() == 2) {
						szDid = "00" + szDid;
					}
					if(szDid.length() == 3) {
						szDid = "0" + szDid;
					}
					o_HWPciInfo.setVendorID (szVid);
					o_HWPciInfo.setDeviceID (szDid);
					// Function 0 is set because PCIEnumerate matches only function-0 entries; bus
					// and device numbers are not set for Linux entries.
					o_HWPciInfo.setFunctionNum ("0");
					// Store the results to the resource list
					m_vPciInfo.add(o_HWPciInfo);
				}
			} // while

			o_Raf.close();
			return true;
		} catch (FileNotFoundException ex) {
			System.out.println ("setupDell: FileNotFoundException while reading file " + szFile + ".");
		} catch (Exception ex_1) {
			System.out.println ("setupDell: Exception while reading file " + szFile + ".");
		}
		return true;
	}

	/**
	 * Returns the device ID of the last entry with this vendor, device number and function number,
	 * or an empty string when none matches.
	 */
	private String getFunction(String szVendorID, String szDeviceNum, String szFunc) {
		String Val = "";
		for ( int idx = 0; idx < m_vPciInfo.size(); idx++) {
			HWPciInfo pciInfo = (HWPciInfo) m_vPciInfo.elementAt(idx);
			if ( pciInfo.getFunctionNum().equalsIgnoreCase( szFunc ) &&
					pciInfo.getVendorID().equalsIgnoreCase( szVendorID ) &&
					pciInfo.getDeviceNum().equalsIgnoreCase( szDeviceNum ) ) {
				Val = pciInfo.getDeviceID();
			}
		}
		return Val;
	}

	/**
	 * Strips leading zeros but keeps one character, e.g. 0012 gives 12 and 0000 gives 0.
	 */
	public String removeZerosAtFront(String szStr) {
		String szTemp = szStr;
		while (szTemp.length() > 1 && szTemp.charAt(0) == '0') {
			szTemp = szTemp.substring ( 1, szTemp.length() );
		}
		return szTemp;
	}

	public boolean PCIEnumerate(String szFile, boolean bIsLinux) {
		m_vPciInfo = new Vector();   // resource obtained from sif file
		// The Windows path uses backslashes and is replaced by a slash path for Linux.
		String szINF = Prirato.PriratoCD + "\\app\\setup.inf";

		// read and parse the sif file
		if (bIsLinux == false) {  // Windows
			init_Windows(szFile);
		} else {
			init_Linux(szFile);
			szINF =Prirato.PriratoCD + "/app/setup.inf";
		}

		System.out.println ("The following informaiton is read from file " + szFile);
		for ( int idx = 0; idx < m_vPciInfo.size(); idx++) {
			HWPciInfo pciInfo = (HWPciInfo) m_vPciInfo.elementAt(idx);
			System.out.print("VendorID = " + pciInfo.getVendorID() + " ");
			System.out.print("DeviceID = " + pciInfo.getDeviceID() + " ");
			System.out.print("BusNum = " + pciInfo.getBusNum() + " ");
			System.out.print("DeviceNum = " + pciInfo.getDeviceNum() + " ");
			System.out.println("FunctionNum = " + pciInfo.getFunctionNum() );

			// The else-if chain lets one entry mark at most one card type, tried in the order
			// [PCI_DRAC], [PCI_DRAC3], [PCI_DRAC4], [PCI_INTEL], [PCI_BRCM_NIC], [PCI_LSI]. A type
			// already found is skipped without calling ReadPCI.
			if ( pciInfo.getFunctionNum().equalsIgnoreCase("0") ) {
				// first search for Drac Card
				if ( Prirato.nodeDrac_Instance.findPCI == false && ReadPCI(szINF, "[PCI_DRAC]", pciInfo.getVendorID(), pciInfo.getDeviceID()) ) {
					Prirato.nodeDrac_Instance.findPCI = true;
					System.out.println ("Drac Card has been found ");
				} else if (Prirato.nodeDrac3_Instance.findPCI == false 
						&& ReadPCI(szINF, "[PCI_DRAC3]", pciInfo.getVendorID(), pciInfo.getDeviceID()) ) {
					Prirato.nodeDrac3_Instance.findPCI = true;
					System.out.println ("Drac3 Card has been found ");

					if (bIsLinux == false) {  // Windows
						// For a [PCI_DRAC3] match on Windows, the device IDs of functions 1 and 2
						// at the same vendor and device number are also looked up. Each is
						// stripped of leading zeros, and the three are stored in slots 1 to 3 in
						// function order.
						String szDeviceID = pciInfo.getDeviceID();
						String szDeviceID_Func1 = getFunction(pciInfo.getVendorID(), pciInfo.getDeviceNum(), "1");
						String szDeviceID_Func2 = getFunction(pciInfo.getVendorID(), pciInfo.getDeviceNum(), "2");

						String szAltDeviceID = removeZerosAtFront (szDeviceID); 
						String szAltDeviceID_Func1 = removeZerosAtFront (szDeviceID_Func1);
						String szAltDeviceID_Func2 = removeZerosAtFront (szDeviceID_Func2);

						System.out.println ("Func0 device id = " + (szAltDeviceID));
						System.out.println ("Func1 device id = " + (szAltDeviceID_Func1));
						System.out.println ("Func2 device id = " + (szAltDeviceID_Func2));

						Prirato.nodeDrac3_Instance.setpciDeviceIDFunction(1, szAltDeviceID);
						Prirato.nodeDrac3_Instance.setpciDeviceIDFunction(2, szAltDeviceID_Func1);
						Prirato.nodeDrac3_Instance.setpciDeviceIDFunction(3, szAltDeviceID_Func2);
					}
				} else if (Prirato.nodeDrac4_Instance.findPCI == false 
						&& ReadPCI(szINF, "[PCI_DRAC4]", pciInfo.getVendorID(), pciInfo.getDeviceID()) ) {
					Prirato.nodeDrac4_Instance.findPCI = true;
					// The device ID is stored with a 0x prefix, e.g. 00A5 becomes 0x00A5.
					Prirato.nodeDrac4_Instance.deviceIDString = "0x" + pciInfo.getDeviceID();
					System.out.println ("Drac4 Card has been found ");
				} else if (Ihv_Node.intelAgent.findPCI == false 
						&& ReadPCI(szINF, "[PCI_INTEL]", pciInfo.getVendorID(), pciInfo.getDeviceID()) ) {
					// Both the Ihv_Node agent and the setupClass node are flagged for this card.
					Ihv_Node.intelAgent.findPCI = true;
					Prirato.nodeIntelOMA_Instance.findPCI = true;
					System.out.println ("INTEL NIC Card has been found ");

				} else if (Ihv_Node.brcmAgent.findPCI == false 
						&& ReadPCI(szINF, "[PCI_BRCM_NIC]", pciInfo.getVendorID(), pciInfo.getDeviceID()) ) {
					Ihv_Node.brcmAgent.findPCI = true;
					Prirato.nodeBroadcomOMA_Instance.findPCI = true;
					System.out.println ("Broadcom NIC has been found ");
				} else if (Ihv_Node.lsiCI.findPCI == false 
						&& ReadPCI(szINF, "[PCI_LSI]", pciInfo.getVendorID(), pciInfo.getDeviceID()) ) {
					Ihv_Node.lsiCI.findPCI = true;
					System.out.println ("LSI CI Card has been found ");
				}
			} else {
				System.out.println ("Function number is not 0. Skipping to next entry.");
			}
		} // for

		// Returns true in every case; the results are carried by the findPCI flags and node
		// fields.
		return true;
	}

	/**
	 * Checks whether the given vendor id and device id are listed in
	 * the given section of the setup.inf file.
	 * @param fileName : Name of the file
	 */
	public boolean ReadPCI(String fileName, String Section, String vendorID, String deviceId) {
		// Uses the first section header that matches, ignoring case and surrounding spaces. The
		// next line may set the vendor from VendorID=, and if the line after that starts with
		// DeviceId= the search ends there; otherwise scanning goes on for another matching header.
		RandomAccessFile raf = null;
		try {
			File objFile = new File(fileName);
			raf = new RandomAccessFile(objFile, "r");

			String szLine = "";
			String szVendor = "";

			while (true) {
				if ((szLine = raf.readLine()) == null) {
					break;
				}

				if (  ! szLine.trim().equalsIgnoreCase ( Section ) ) {
					continue;
				}

				if ( ( szLine = raf.readLine() ) != null) {
					if (szLine.regionMatches(true, 0, "VendorID=", 0, 9)) {
						szVendor = szLine.substring( 9,  szLine.length() );
					}
				}

				// check device id
				if ( ( szLine = raf.readLine() ) != null) {
					if (szLine.regionMatches(true, 0, "DeviceId=", 0, 9)) {
						// two-digit count of the device ids that follow
						int deviceIdCount = intValueReturn ( szLine.substring ( 9,  11 ) );

						// Each pass reads the text between two semicolons, e.g.
						// DeviceId=02;0001;0002; yields 0001 and then 0002. The ID and the vendor
						// must both match, ignoring case.
						int previousPos = 11;
						int currentPos = 11;
						for (int i = 0; i < deviceIdCount; i++) {
							currentPos = szLine.indexOf(";", previousPos);
							currentPos = szLine.indexOf(";", currentPos + 1);
							if (szLine.substring(previousPos + 1, currentPos).equalsIgnoreCase(deviceId) && szVendor.equalsIgnoreCase(vendorID)) {
								raf.close();
								return true;
							}
							previousPos = currentPos;
						}
						raf.close();
						return false;
					} //end if
				} // end if
			}

			raf.close();
			return false;
		} catch (IOException e) {
			System.out.println ("setupDell: IOException while reading file " + fileName + ".");
			return false;
		} finally {
			try {
				if (raf != null) {
					raf.close();
				}
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Linux entry point; the listing is read from /var/log/linpci.txt.
	 */
	public void LinuxPCIEnumerate () {
		// read and retrieve info
		PCIEnumerate ( "/var/log/linpci.txt" , true );
	}

	/**
	 * Builds a number from the digits only, skipping other characters, e.g. 0a3 gives 3 and 12
	 * gives 12.
	 */
	private int intValueReturn (String szString) {
		int res = 0;
		for (int i = 0 ; i < szString.length() ; i++) {
			if (szString.charAt(i) >= '0' && szString.charAt(i) <= '9') {
				res = ( res * 10 ) + ( szString.charAt(i) - 48 );
			}
		}
		return res;
	}
}
