/*
 * Holds one device's PCI identifiers as plain strings, with one getter and setter per field.
 */
package prirato.utility;

/**
 * 
 * This class defines the objects having pci info about a devices
 * information
 * 
 */
class HWPciInfo
{

	/**
	 * Every field starts as an empty string, so the getters return "" until a setter runs; setters
	 * store whatever they are given, null included.
	 */
	private String		m_sDeviceID = "";
	private String		m_sVendorID = "";
	private String		m_sDeviceNum = "";
	private String		m_sFunctionNum = "";
	private String		m_sBusNum = "";

	public HWPciInfo()
	{
		
	}

	public String getDeviceID() {
		return m_sDeviceID;
	}
	public String getVendorID() {
		return m_sVendorID;
	}
	public String getDeviceNum() {
		return m_sDeviceNum;
	}

	public String getFunctionNum() {
		return m_sFunctionNum;
	}
	public String getBusNum() {
		return m_sBusNum;
	}
	
	public void setDeviceID(String sDeviceID) {
		m_sDeviceID = sDeviceID;
	}
	public void setVendorID(String sVendorID) {
		m_sVendorID = sVendorID;
	}
	public void setDeviceNum(String sDeviceNum) {
		m_sDeviceNum = sDeviceNum;
	}

	public void setFunctionNum(String sFunctionNum) {
		m_sFunctionNum = sFunctionNum;
	}
	public void setBusNum(String sBusNum) {
		m_sBusNum = sBusNum;
	}
}
