package prirato.install;

import prirato.applications.setup_App;
import prirato.main.setupClass;

/**
 * Class to spawn the application object's install() in a thread
 */
public class JavaInstallThread implements Runnable {
	setup_App appObject;
	setupClass	Prirato;

	/**
	 * A null argument leaves its field null; run() then throws NullPointerException when it reads
	 * appObject.label.
	 */
	public JavaInstallThread(setup_App appObj, setupClass setupInstance)
	{
		// constructor for the class
		if (appObj != null)
			appObject = appObj;
		if (setupInstance != null)
			Prirato = setupInstance;
	}
	
	/**
	 * actual body of the thread 
	 */
	public void run() {
		System.out.println("Starting install thread for: " +
			appObject.label + ". Thread id: " + Thread.currentThread());
		appObject.install(Prirato);
	}
}
