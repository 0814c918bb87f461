/*
 * Wraps two native checks on a file location from the library lusecmodDC, which is loaded once
 * when the class initializes. A load failure is only printed; calling a native method afterwards
 * throws UnsatisfiedLinkError.
 */
package prirato.utility;

/**
 * 
 * Utility class.
 * 
 */

public class DepCheck 
{
	static private String error;

	static{
		try{
			System.loadLibrary("lusecmodDC");
		}catch(UnsatisfiedLinkError e){
			System.out.println("UnsatisfiedLinkError: "+e.getMessage());
		}
	}

   public DepCheck()
   {
      // error is static, so each new instance resets the one shared value.
      error = new String();
   }
	
   public int isNetworkDrive(String FileLocation)
   {
      return isNetworkDriveNative(FileLocation);
   }
      
   public int spaceReq(String FileLocation)
   {
      return spaceDrive(FileLocation);
   }

   private native int isNetworkDriveNative(String FileLocation);
   private native int spaceDrive(String FileLocation);

}
