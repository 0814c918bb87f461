/*
 * Ends the program in order: it closes the install log, runs Prirato.cleanUp when set, closes the
 * debug file, and exits.
 */
package prirato.utility;

import prirato.main.setupClass;

public class AuExit
{
	public static setupClass Prirato = null;
	
    public static void exit(int code)
    {
      OminstalLog.CloseFile();
     
      if (Prirato != null)
		Prirato.cleanUp();
	
     Debug.CloseDebugFile();
      System.exit(code);      
       
    }
}
