package prirato.gui;

import prirato.main.setupClass;

import java.io.IOException;

import javax.swing.JOptionPane;

/*
Opens the quick install guide in a browser
 */

public class qig { 
	
	setupClass Prirato;
	/**
	 * Launches the guide as an external process and returns at once; exec reports only a failure
	 * to start the program.
	 */
	public qig(setupClass setupCommon) {
		Prirato = setupCommon;
		String s = new String( Prirato.getString("rbs_qigurl" ));
		
		String argList = null;
		// Runtime.exec(String) splits the command on whitespace, so PriratoCD must not contain
		// spaces.
		if( Prirato.isLinux() )
    		argList = new StringBuffer().append("mozilla file:///").append( Prirato.PriratoCD).append("/app/doc/").append( Prirato.Autrylang).append("/index.htm").toString();
    	else
    		argList = new StringBuffer().append( Prirato.PriratoCD).append( "\\app\\NTRun.exe " ).append( Prirato.PriratoCD).append("\\app\\start.exe " ).append( Prirato.PriratoCD).append( s).toString();

    	
    		try {
    			System.out.println( argList);
                Runtime rt = Runtime.getRuntime();
                rt.exec( argList);
                System.out.println();
            } catch (IOException ex) {
            	if( Prirato.isLinux() ) {
    			int indx = argList.indexOf("file");
    			if( indx > 0 ) {
    				argList = new StringBuffer().append("netscape ").append(argList.substring(indx, argList.length())).toString();
                    try {
                        System.out.println(argList);
                        Runtime rt = Runtime.getRuntime();
                        rt.exec(argList);
                        System.out.println();
                    } catch (IOException e) {
                        JOptionPane.showMessageDialog(setupClass.priratoFrame, Prirato.getString("rbs_netscape_needed"), Prirato.getString("rbs_alert"), JOptionPane.ERROR_MESSAGE);
                    }
    			}
            }
        }
    }
}
