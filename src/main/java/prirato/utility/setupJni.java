package prirato.utility;

public class setupJni {
	//call lusecmod.dll here

	static {
		// Loads lusecmod when the class is first initialised; Reboot depends on it.
		System.loadLibrary("lusecmod");
	}
	
	public native void Reboot();

}
