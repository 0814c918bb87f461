package prirato.utility;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.PropertyResourceBundle;

public class Train_ja extends PropertyResourceBundle {
	/**
	 * Chosen for Japanese locales by ResourceBundle lookup; reads ja.prop from the working
	 * directory.
	 */
	public Train_ja () throws IOException  {
		super (new FileInputStream ("ja.prop"));
	}
}
