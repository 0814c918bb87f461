package prirato.utility;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class readLinux_PCI {
    /**
     * The counter is static, so all instances share one read position, and reset_counter moves it
     * for every one of them.
     */
    static int counter = 0;
    private String LinVenID = "";
    private String LinDevID = "";

    public readLinux_PCI() {
    }

    /**
     * Returns the trimmed line read from the given file at the position of
     * the current entry.
     * Keeps a static variable "counter" of the entries that have been read.
     * Expects "counter" to be reset to zero from the reset_counter function when called.
     **/
    public String getVenIDDevID(String LOCATION_OF_TEXT_FILE) {
	try {
	    File objfile = new File(LOCATION_OF_TEXT_FILE);
	    RandomAccessFile raf = new RandomAccessFile(objfile,"r");
	    // Position the file pointer at the start of the current entry
	    // (each entry is 10 bytes long).
	    raf.seek(counter * 10);

	    String tmp_str;
		// Returns null at end of file or on any IOException. The counter advances only after a
		// line was read.
		if ( ( tmp_str = raf.readLine() ) != null) {
		    tmp_str = tmp_str.trim();
		} else {
		    raf.close();
		    return null;
		}
	    raf.close();
	    counter++;
	    return tmp_str;
	} catch (IOException e) {
	    return null;
	}
    }
    
    public void reset_counter() {
	counter = 0;
    }
}
