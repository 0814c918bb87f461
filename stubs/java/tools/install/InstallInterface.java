/*
 * Stand-in for the outside install library's contract (tools.install.InstallInterface) that the
 * component installers on the medium implement; JavaInstaller loads them by name from a jar.
 */
package tools.install;

import java.util.Properties;

public interface InstallInterface {

	/** Chooses a reduced configuration (1: no icon, web server not started at boot). */
	void configure(int mode) throws Exception;

	void install(String sourceDir, String destDir, String uninstallDir, String systemId) throws Exception;

	/** The component's "<label>.<key>" settings; may be null. */
	void setSettings(Properties settings) throws Exception;

	void unInstall() throws Exception;

	/** Appends the component's "<label>.<key>=value" results to the dependency result file. */
	void checkDependencies(String dependencyResultFile, String sourceDir) throws Exception;
}
