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
	public static String RemoveBraces(String text) {
		int  counter;
		String result = new String();
		for (counter = 0; counter < text.length(); counter++) {
			if (text.charAt(counter) == '['){
				;
			} else {
				if (text.charAt(counter) == ']') {
					;
				} else {
					result = result + text.charAt(counter);
				}
			}
		}
		return result;
	}

	/**
	 * The key is stripped of brackets before lookup, so "[port]" reads "port". Returns null for an
	 * absent key and an empty string when the file cannot be read.
	 */
	public static String getProperty(String l_inputFile, String rawKey) {
		FileInputStream stream = null;
		String value= new String();
		String key;
		try {
			stream = new FileInputStream(l_inputFile);
			Properties properties = new Properties();
			properties.load(stream);
			key = RemoveBraces(rawKey);
			value = properties.getProperty(key);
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

		return value;
	}
	
	/**
	 * The file is fully read and closed before being reopened for writing. FileOutputStream
	 * truncates the file, so opening it first would lose the existing properties. store rewrites
	 * the whole file, so comments in it are lost and entry order may change. Returns an empty
	 * string once the property is written, and null when the file cannot be read or written.
	 */
	public static String setProperty(String l_inputFile, String rawKey, String value) {
		FileOutputStream out = null;
		FileInputStream in = null;
		String key;
		String result= new String();
		try {
			in = new FileInputStream(l_inputFile);
			Properties properties = new Properties();
			properties.load(in);
			in.close();
			key = RemoveBraces(rawKey);
			out = new FileOutputStream(l_inputFile);
			properties.setProperty(key, value);
			properties.store(out, "");
		
		}catch (FileNotFoundException ex) {
			System.out.println("FileNotFoundException: "+ ex);
			result = null;
		}catch (IOException ex) {
			System.out.println("IOException: "+ ex);
			result = null;
		}finally {
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			}catch (IOException ex) {
			}
		}

		return result;
	}
	
	public static void main(String[] args) {
		new DCProperty();
	}
} // class ends
