/*
 * French variant of the Train bundle, loading entries from fr.prop in the working directory, then
 * closing the stream.
 */
package prirato.utility;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.PropertyResourceBundle;

public class Train_fr extends PropertyResourceBundle {
	public Train_fr () throws IOException  {
		this (new FileInputStream ("fr.prop"));
	}

	private Train_fr (FileInputStream in) throws IOException  {
		super (in);
		in.close();
	}
}
