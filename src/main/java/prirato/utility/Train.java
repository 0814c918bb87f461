/*
 * Resource bundle whose entries are read from en.prop in the working directory, closing the stream
 * after loading.
 */
package prirato.utility;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.PropertyResourceBundle;

public class Train extends PropertyResourceBundle {
	public Train () throws IOException  {
		this (new FileInputStream ("en.prop"));
	}

	private Train (FileInputStream in) throws IOException  {
		super (in);
		in.close();
	}
}
