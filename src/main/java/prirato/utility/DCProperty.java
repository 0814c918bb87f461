package prirato.utility;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 
 * Utility class.
 * 
 */
public class DCProperty {

	/**
	 * Removes every '[' and ']' anywhere in the string, for example "[a]b]" becomes "ab".
	 */
	public static String RemoveBraces(String temp) {
		int  counter;
		String l_temp = new String();
		for (counter = 0; counter < temp.length(); counter++) {
			if (temp.charAt(counter) == '['){
				;
			} else {
				if (temp.charAt(counter) == ']') {
					;
				} else {
					l_temp = l_temp + temp.charAt(counter);
				}
			}
		}
		return l_temp;
	}

	/**
	 * The key is stripped of brackets before lookup, so "[port]" reads "port". Returns null for an
	 * absent key and an empty string when the file cannot be read.
	 */
	public static String getProperty(String l_inputFile, String temp_KEY) {
		FileInputStream stream = null;
		String temp= new String();
		String KEY;
		try {
			stream = new FileInputStream(l_inputFile);
			Properties properties = new Properties();
			properties.load(stream);
			KEY = RemoveBraces(temp_KEY);
			temp = properties.getProperty(KEY);
		}catch (FileNotFoundException ex) {
			System.out.println("FileNotFoundException: "+ ex);
		}catch (IOException ex) {
			System.out.println("IOException: "+ ex);
		}finally {
			try {
				if (stream != null) stream.close();
			}catch (IOException ex) {
			}
		}

		return temp;
	}
	
	/**
	 * The file is fully read and closed before being reopened for writing. FileOutputStream
	 * truncates the file, so opening it first would lose the existing properties. store rewrites
	 * the whole file, so comments in it are lost and entry order may change. Returns an empty
	 * string once the property is written, and null when the file cannot be read or written.
	 */
	public static String setProperty(String l_inputFile, String temp_KEY, String value) {
		FileOutputStream stream = null;
		FileInputStream stream1 = null;
		String KEY;
		String value1= new String();
		try {
			stream1 = new FileInputStream(l_inputFile);
			Properties properties = new Properties();
			properties.load(stream1);
			stream1.close();
			KEY = RemoveBraces(temp_KEY);
			stream = new FileOutputStream(l_inputFile);
			properties.setProperty(KEY, value);
			properties.store(stream, "");
		
		}catch (FileNotFoundException ex) {
			System.out.println("FileNotFoundException: "+ ex);
			value1 = null;
		}catch (IOException ex) {
			System.out.println("IOException: "+ ex);
			value1 = null;
		}finally {
			try {
				if (stream1 != null) stream1.close();
				if (stream != null) stream.close();
			}catch (IOException ex) {
			}
		}

		return value1;
	}
	
	public static void main(String[] args) {
		new DCProperty();
	}
} // class ends
