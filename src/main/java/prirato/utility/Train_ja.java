/*
 * Japanese variant of the Train bundle, loading entries from ja.prop in the working directory,
 * then closing the stream.
 */
package prirato.utility;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.PropertyResourceBundle;

public class Train_ja extends PropertyResourceBundle {
	public Train_ja () throws IOException  {
		this (new FileInputStream ("ja.prop"));
	}

	private Train_ja (FileInputStream in) throws IOException  {
		super (in);
		in.close();
	}
}
