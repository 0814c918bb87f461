/*
 * Derives a folder from the appcheckNT path for later checks.
 */
package prirato.applications;

//This is a utility class for AMCHECK requires.
public class setup_Marble extends setup_App {
	
	public String marbleCheckPath = "" ;
	public boolean pathIsSet = false ;
	
	public void setMarbleCheckPath(){
		// "sdk\\check.exe" gives "sdk"; with no backslash past index 0 the path stays "", and
		// pathIsSet is never changed here.
		int index = appcheckNT.lastIndexOf('\\');
		if ( index > 0 ) {
			marbleCheckPath = appcheckNT.substring(0, index);
			
		}
		else {
			
			System.out.println("Marble AMCHECKSDK folder is not set!!");
		}		
	}
	
	
	
}
