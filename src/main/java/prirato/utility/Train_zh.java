/*
 * Chinese variant of the Train bundle, loading entries from zh.prop in the working directory, then
 * closing the stream.
 */
package prirato.utility;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.PropertyResourceBundle;

public class Train_zh extends PropertyResourceBundle {
	public Train_zh () throws IOException  {
		this (new FileInputStream ("zh.prop"));
	}

	private Train_zh (FileInputStream in) throws IOException  {
		super (in);
		in.close();
	}
}
