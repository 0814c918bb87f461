package prirato.gui;

import prirato.main.setupClass;

import java.io.IOException;

import javax.swing.JOptionPane;

/**
 * Constructing this object opens the vendor website in a separate process. Nothing happens for OEM
 * builds.
 */
public class logo
{	
    setupClass Prirato;

    public logo(setupClass setupInstance)
    {
        Prirato = setupInstance;

        if (!Prirato.isOemVersion())
        {
			String sXCMD = "";
			// On Windows, start.exe is launched through NTRun.exe, both from the app folder under
			// PriratoCD.
			if(Prirato.isWindows())
				sXCMD = ((Prirato.PriratoCD+"\\app\\")+"NTRun.exe ")+Prirato.PriratoCD+"\\app\\start.exe www.vendor.example";
			else if(Prirato.isLinux())
				sXCMD = ("mozilla http://www.vendor.example");

            try
            {
                System.out.println(sXCMD); // just for debugging
                // The process is not waited for. Only a launch failure (IOException) triggers the
                // fallback.
                Runtime.getRuntime().exec(sXCMD); // starts different process.

                // just for debugging
                System.out.println();
            } catch (IOException e)
            {
				if(Prirato.isLinux())
				{
					// mozilla may be missing, so fall back to netscape with the same URL
					int loc = sXCMD.indexOf("http");
					// The URL follows "mozilla ", so loc is 8 here and the netscape command reuses
					// the same URL.
					if(loc > 0)
					{
						sXCMD = "netscape "+ sXCMD.substring(loc, sXCMD.length());
				
						try
						{
							System.out.println(sXCMD); // just for debugging
							Runtime.getRuntime().exec(sXCMD); // starts different process.
							// just for debugging
							System.out.println();
						}
						catch(IOException ex)
						{
							// Shown only when both mozilla and netscape fail to launch.
							JOptionPane.showMessageDialog(setupClass.priratoFrame, // parent frame
									    Prirato.getString("rbs_netscape_needed"), // message
									    Prirato.getString("rbs_alert"),      // title
									    JOptionPane.ERROR_MESSAGE);        // this is an error.
						}
					}
				}
            }
        }
    }

}
