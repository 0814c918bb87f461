package prirato.utility;

import java.net.URL;
import java.net.URLClassLoader;

import tools.install.InstallInterface;

class InstallClassLoader extends URLClassLoader {

	/**
	 * load returns this field, so a call that fails every try returns what an earlier call on this
	 * loader stored, or null.
	 */
	InstallInterface installer = null;
	
	public InstallClassLoader(URL[] urls){
		super(urls);
	}
	
	/**
	 * Loads installer class and creates a new instance.  If something goes wrong
	 * try 5 times with a 5 second delay.  Returns null if no instance could be
	 * created.
	 */
	public InstallInterface load(String installerClass){
		Class tempClass = null;
		int i;
		for(i = 0; i < 5; i++){
			boolean foundInstaller = false;
			try{
		    	// findClass searches only this loader's URLs, without asking the parent loader
		    	// first.
		    	tempClass = findClass(installerClass);
		    	installer = (InstallInterface)tempClass.newInstance();
		    	foundInstaller = true;
			}catch(ClassNotFoundException cnfe){
				System.out.println(
					"InstallClassLoader:load(String): ClassNotFoundException: "
					+cnfe);
			}catch(java.lang.InstantiationException ie){
				System.out.println(
					"InstallClassLoader:load(String): InstantiationException: "
					+ie);
			}catch(IllegalAccessException ex){
				System.out.println(
					"InstallClassLoader:load(String): IllegalAccessException"
					+ex);    
			}catch(Exception ex){
				System.out.println(
					"InstallClassLoader:load(String): Exception"
					+ex);    
			}

			if(!foundInstaller){
				try{
					// The sleep also follows the last failed try, so the worst case is five tries
					// and about 25 seconds.
					Thread.sleep(5000);
				}catch(Exception ex){}
			}
			else{
				// Setting i to 5 ends the loop after the first success.
				i = 5;
			}
		}
		return installer;
	}
	
}
