/*
 * Launches an external process to show the quick install guide, with all the work done in the
 * constructor. On Linux it opens a localized index.htm under PriratoCD in a browser. If that start
 * throws IOException, it retries with a second browser command and shows an alert if that also
 * fails. On other systems it runs a launcher from the app folder with the page path from
 * rbs_qigurl, and a launch failure there produces no message.
 */
package prirato.gui;

import prirato.main.setupClass;

import java.io.IOException;

import javax.swing.JOptionPane;

/*
Opens the quick install guide in a browser
 */

public class qig { 
	
	setupClass Prirato;
	public qig(setupClass setupCommon) {
		Prirato = setupCommon;
		// Used only on the non-Linux path, appended straight after PriratoCD with no separator
		// added.
		String guidePage = Prirato.getString("rbs_qigurl");
		
		String command = null;
		// Runtime.exec(String) splits the command on whitespace, so PriratoCD must not contain
		// spaces.
		if( Prirato.isLinux() )
    		command = "mozilla file:///" + Prirato.PriratoCD + "/app/doc/" + Prirato.Autrylang + "/index.htm";
    	else
    		command = Prirato.PriratoCD + "\\app\\NTRun.exe " + Prirato.PriratoCD + "\\app\\start.exe " + Prirato.PriratoCD + guidePage;

    	
    		try {
    			System.out.println( command);
                Runtime rt = Runtime.getRuntime();
                // exec starts the process and returns without waiting, so an IOException means the
                // program could not be started, not that the page failed to load.
                rt.exec( command);
                System.out.println();
            } catch (IOException ex) {
            	if( Prirato.isLinux() ) {
    			// The index is above 0 because the command begins with the browser name. The
    			// rebuilt command keeps everything from "file" to the end and swaps only that
    			// first word.
    			int indx = command.indexOf("file");
    			if( indx > 0 ) {
    				command = "netscape " + command.substring(indx, command.length());
                    try {
                        System.out.println(command);
                        Runtime rt = Runtime.getRuntime();
                        rt.exec(command);
                        System.out.println();
                    } catch (IOException e) {
                        JOptionPane.showMessageDialog(setupClass.priratoFrame, Prirato.getString("rbs_netscape_needed"), Prirato.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
                    }
    			}
            }
        }
    }
}
