package prirato.utility;

import tools.install.engines.OMARegistry;

/**
 * Derivative OMARegistry class for Prirato modules.
 */
public class AuRegistry extends OMARegistry{
	/**
	 * Used here only to label log messages.
	 */
	private String keyPath = null;
  
	/**
	 * Constructor for AuRegistry.  Delegates to the OMARegistry constructor.
	 * @param hive The registry hive.
	 * @param keyPath The registry hive path.
	 */
	public AuRegistry(int hive, String keyPath){
		super(hive, keyPath, null);
		this.keyPath = keyPath;
	}

	/**
	 * Factory method. Creates a registry object for hive type 4 using AuRegistry.
	 * @param keyPath The complete key path.
	 * @return AuRegistry object.
	 */
	public static final AuRegistry createLocalAuRegistry(String keyPath){
		return new AuRegistry(4, keyPath);
	}



	/**
	 * Opens the key and, if that succeeded, calls cleanup().
	 * @return boolean True if AuRegistry can open the key, false otherwise.
	 */
	public boolean keyExists(){
		// Any exception from openKey counts as the key not existing. A failure in cleanup is
		// logged, but the result stays true.
		boolean ret = true;
		try{
			openKey();
		}catch(Exception e){
		System.out.println(
			"AuRegistry, key "+keyPath
			+": keyExists: Exception....Key does not exist.");
			ret = false;
		}
		if(ret){
			try{
				// cleanup runs only after openKey succeeded.
				cleanup();
			}catch(Exception e){
		System.out.println("AuRegistry, key "+keyPath
				+" keyExists: Exception while doing cleanup.");
			}
		}
		return ret;
	}

	/**
	 * Delegates to OMARegistry to retrieve the value of valueName, wrapping
	 * the data in a String.
	 * @param valueName Name name of the desired value.
	 * @return String The string containing the key path value, null otherwise.
	 */
	public String getStringValue(String valueName){
		// Exceptions are logged and turned into a null return, so callers check for null rather
		// than catch.
		String ret = null;
		try{
			ret = super.getStringValue(valueName);
		}catch(Exception e){
			System.out.println("AuRegistry, key "+keyPath+": "+e.getMessage()
				+", no value for key "+valueName);
		}
		return ret;
	}

	/**
	 * Deletes the registry key valueName.
	 * @param valueName The name of the key to delete.
	 */
	public void cleanRegistry(String valueName){
		// Failure is only logged; the caller cannot tell whether the delete happened.
		try{
			deleteKey(valueName);
		}catch(Exception e){
			System.out.println("AuRegistry, key "
				+keyPath+", Could not delete registry key value: "+valueName);
		}
	}

  
}
