package prirato.utility;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.PropertyResourceBundle;

public class Train_de extends PropertyResourceBundle {
	/**
	 * Chosen for German locales by ResourceBundle lookup; reads de.prop from the working
	 * directory.
	 */
	public Train_de () throws IOException  {
		super (new FileInputStream ("de.prop"));
	}
}
