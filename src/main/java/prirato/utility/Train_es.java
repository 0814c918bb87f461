/*
 * Spanish variant of the Train bundle, loading entries from es.prop in the working directory, then
 * closing the stream.
 */
package prirato.utility;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.PropertyResourceBundle;

public class Train_es extends PropertyResourceBundle {
	public Train_es () throws IOException  {
		this (new FileInputStream ("es.prop"));
	}

	private Train_es (FileInputStream in) throws IOException  {
		super (in);
		in.close();
	}
}
