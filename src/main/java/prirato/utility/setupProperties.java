/*
 * Merges a properties file into the JVM system properties, where the file's entries take
 * precedence and earlier system properties stay reachable as defaults. setProp and getProp write
 * and read System directly.
 */
package prirato.utility;

import java.io.FileInputStream;
import java.util.Properties;

public class setupProperties{
	
	String sfile = null;
	
	setupProperties(String sf) {
		this.sfile = new String(sf);
	}
	
	void setProperties() throws Exception {
		FileInputStream f = new FileInputStream(sfile);
		try {
			Properties props = new Properties(System.getProperties());
			
			props.load(f);
			
			System.setProperties(props);
		} finally {
			f.close();
		}
	}
	

    void setProp(String key, String value) {
        System.setProperty(key, value);
    }

	String getProp(String key) {
		return System.getProperty(key);
	}

}
