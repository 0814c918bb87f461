/*
 * Wraps an installer class loaded from a jar through InstallClassLoader and forwards configure,
 * install, unInstall and checkDependencies to it. Before install, unInstall and checkDependencies
 * it pushes setupApp's settings to the installer. Each call is wrapped in a catch that writes to
 * OminstalLog and standard output, so failures never reach the caller. Only install retries.
 */
package prirato.utility;

import prirato.applications.setup_App;

import java.net.MalformedURLException;
import java.net.URL;

import tools.install.InstallInterface;

/**
 * Wraps an installer class loaded from a jar file.
 */
public class JavaInstaller {

	private InstallInterface installer = null;
	private setup_App setupApp = null;

	public String sJarFile = null;

    
	/**
	 * Create a classloader with path to jar and try to load specified class.
	 */
	public JavaInstaller(String jarFile, String installerClass, setup_App setupApp){
		this.setupApp = setupApp;
		// The jar path must be a URL string such as a file: URL, because it is passed to new URL.
		URL[] urls = new URL[1];
		
		try{
			sJarFile = jarFile;
			urls[0] = new URL(jarFile);
			
			// If the URL is malformed or the class cannot be loaded, installer stays null. Each
			// later call then throws, and its own catch logs it.
			installer = new InstallClassLoader(urls).load(installerClass);
		}catch(MalformedURLException me){
			System.out.println(
				"JavaInstaller(String,String): MalformedURLException"
				+me);
		}catch(Exception me){
			System.out.println(
				"JavaInstaller(String,String): Exception"+me);    
		}
	}




	public void configure(int mode){
		try{
			installer.configure(mode);
		}catch(Exception e){
			OminstalLog.write("Exception: configure(int) "+sJarFile+" threw an Exception.");
			System.out.println("Exception: configure(int) "+sJarFile+"threw an Exception.");
		}
	}


	/**
	 * Try five times to install with a five second delay between retries.
	 */
	public void install(String targetDir, String javaExec,
		String installFlag, String uninstallFlag)
	{
		System.out.println("In JavaInstaller.install()");
	
		// try 5 times to install ...5 sec delay
		int i = 0;
		boolean installSucceeded = false;
		// The loop always runs five times but skips the body once an attempt succeeds. Each
		// failure, including the fifth, is followed by a 5-second sleep, so five failures take
		// about 25 seconds.
		for(i = 0; i < 5; i++){
			if(!installSucceeded){
				try{
					installer.setSettings(setupApp.getSettings());
					installer.install(targetDir, javaExec, installFlag, uninstallFlag);
					installSucceeded = true;
				}catch(Exception e){
					System.out.println("Java Install Framework threw an exception "
						+e.getMessage()+" on try # "+i+". JarFile = "
						+sJarFile);
					try{
						Thread.sleep(5000);
					}catch(Exception ex){}	
				}
			}
		}
		// Only the final failure is written to the install log; each earlier try is printed to
		// standard output.
		if(!installSucceeded){
			OminstalLog.write("Exception: install() "+sJarFile+" threw an Exception.");
		}
	}

	public void unInstall(){
		try{
			// Settings are pushed before install, unInstall and checkDependencies, but not before
			// configure.
			installer.setSettings(setupApp.getSettings());
			installer.unInstall();
		}catch(Exception e){
			OminstalLog.write("Exception: unInstall() "+sJarFile+" threw an Exception.");
			System.out.println("Exception: unInstall() "+sJarFile+"threw an Exception.");
		}
	}


	public void checkDependencies(String oldList, String newList){
		try{
			installer.setSettings(setupApp.getSettings());
			installer.checkDependencies(oldList, newList);
		}catch(Exception e){
			OminstalLog.write("Exception: checkDependencies()"+sJarFile+" threw an Exception.");
			System.out.println("Exception: checkDependencies()"+sJarFile+"threw an Exception.");
		}
	}
}
