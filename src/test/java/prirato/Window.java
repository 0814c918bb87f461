package prirato;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import prirato.main.setupClass;
import prirato.utility.AuExit;

/**
 * Runs the program's window in this JVM (one JVM a test class: the program keeps its state in
 * statics) on the display CI starts, and drives it as a person would, by the buttons' labels.
 * The program's exit is caught and kept as its exit code.
 */
public class Window {

	private static volatile Integer exitCode;
	public static final ResourceBundle TEXT;

	static {
		try {
			TEXT = new PropertyResourceBundle(new FileInputStream("en.prop"));
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {
			}

			/** Keeps the program's exit; the test runner's own goes through. */
			public void checkExit(int status) {
				for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
					if (frame.getClassName().startsWith("prirato.") && !frame.getClassName().startsWith("prirato.Window")) {
						if (exitCode == null) {
							exitCode = status;
						}
						throw new SecurityException("exit " + status);
					}
				}
			}
		});
	}

	/** The machine's system id that start gives the program. */
	public static String systemId = "0";

	/** The machine's PCI devices, "vendor:device" lines, that start gives the program. */
	public static String pci = "";

	/** Writes the machine facts as setup.sh does, then starts the program with args. */
	public static setupClass start(final String... args) throws Exception {
		FileWriter prop = new FileWriter("/var/log/prop.txt");
		prop.write("system.id=" + systemId + "\n");
		prop.close();
		FileWriter devices = new FileWriter("/var/log/linpci.txt");
		devices.write(pci);
		devices.close();
		new Thread() {
			public void run() {
				setupClass.main(args);
			}
		}.start();
		for (int i = 0; i < 600 && AuExit.Prirato == null; i++) {
			Thread.sleep(100);
		}
		return AuExit.Prirato;
	}

	/** Starts the program with args and goes through the welcome and licence pages to page 3. */
	public static setupClass toSystemTypePage(String... args) throws Exception {
		setupClass setup = start(args);
		waitForPage(setup, 0);
		click("rbs_next_button");
		click("rbs_accept");
		waitForPage(setup, 3);
		return setup;
	}

	/** Confirms the summary page, which starts the install. */
	public static void confirmSummary(setupClass setup) throws Exception {
		waitForPage(setup, 50);
		click("rbs_next_button");
		click("Yes");
	}

	/** Takes the uninstall page's choice through the summary to the status page. */
	public static void confirmUninstall(setupClass setup) throws Exception {
		waitForPage(setup, 9000);
		click("rbs_next_button");
		waitForPage(setup, 11000);
		click("rbs_next_button");
		click("Yes");
	}

	/** Finishes on the finish page and returns the program's exit code. */
	public static int finish(setupClass setup) throws Exception {
		waitForPage(setup, 2000);
		click("rbs_denverbottomcenter_back");
		return exitCode(30);
	}

	public static void waitForPage(setupClass setup, int page) throws Exception {
		for (int i = 0; i < 1800 && (setup.currentPage != page || button(null, 0) == null); i++) {
			Thread.sleep(100);
		}
		if (setup.currentPage != page) {
			throw new AssertionError("page " + setup.currentPage + " instead of " + page);
		}
		Thread.sleep(500);
	}

	/** Clicks the shown, enabled button labelled with the text of key (or key itself), in any window. */
	public static void click(String key) throws Exception {
		click(key, 0);
	}

	/** Clicks the nth (from 0) such button, in the order the window holds them. */
	public static void click(String key, int nth) throws Exception {
		final AbstractButton b = shown(key, nth);
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				b.doClick();
			}
		});
		Thread.sleep(700);
	}

	/** Waits for the nth (from 0) shown, enabled button labelled with the text of key, and returns it. */
	public static AbstractButton shown(String key, int nth) throws Exception {
		String label = TEXT.containsKey(key) ? TEXT.getString(key) : key;
		AbstractButton target = null;
		for (int i = 0; i < 300 && (target = button(label, nth)) == null; i++) {
			Thread.sleep(100);
		}
		if (target == null) {
			throw new AssertionError("no button " + label);
		}
		return target;
	}

	/** Types text into the first shown, empty text field of the main window. */
	public static void type(final String text) throws Exception {
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				emptyField(setupClass.priratoFrame).setText(text);
			}
		});
	}

	private static JTextField emptyField(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JTextField && child.isShowing() && ((JTextField) child).getText().length() == 0) {
				return (JTextField) child;
			}
			if (child instanceof Container && emptyField((Container) child) != null) {
				return emptyField((Container) child);
			}
		}
		return null;
	}

	/** The nth shown, enabled button labelled label, or with label as its tooltip (any button for null), newest window first, or null. */
	private static AbstractButton button(String label, int nth) {
		java.awt.Window[] windows = java.awt.Window.getWindows();
		for (int i = windows.length - 1; i >= 0; i--) {
			java.awt.Window w = windows[i];
			if (w.isShowing()) {
				List<AbstractButton> found = new ArrayList<AbstractButton>();
				find(w, label, found);
				if (found.size() > nth) {
					return found.get(nth);
				}
			}
		}
		return null;
	}

	private static void find(Container c, String label, List<AbstractButton> found) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && child.isShowing() && child.isEnabled()
					&& (label == null || label.trim().equals(String.valueOf(((AbstractButton) child).getText()).trim())
						|| label.equals(((AbstractButton) child).getToolTipText()))) {
				found.add((AbstractButton) child);
			}
			if (child instanceof Container) {
				find((Container) child, label, found);
			}
		}
	}

	/** Waits for the program to exit and returns its code. */
	public static int exitCode(int seconds) throws Exception {
		for (int i = 0; i < seconds * 10 && exitCode == null; i++) {
			Thread.sleep(100);
		}
		if (exitCode == null) {
			throw new AssertionError("the program did not exit");
		}
		return exitCode;
	}
}
