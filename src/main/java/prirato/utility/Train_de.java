/*
 * German variant of the Train bundle, loading entries from de.prop in the working directory, then
 * closing the stream.
 */
package prirato.utility;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.PropertyResourceBundle;

public class Train_de extends PropertyResourceBundle {
	public Train_de () throws IOException  {
		this (new FileInputStream ("de.prop"));
	}

	private Train_de (FileInputStream in) throws IOException  {
		super (in);
		in.close();
	}
}
