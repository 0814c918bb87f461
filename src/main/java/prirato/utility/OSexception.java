/*
 * Signals an unsupported OS, optionally carrying an integer index; it extends Throwable, so catch
 * (Exception) does not catch it.
 */
package prirato.utility;

/**
 *
 * class defines an exception
 * 
 */
public class OSexception extends Throwable
{
    
    /**
     * Stays -1 unless the int constructor sets it.
     */
    private int index = -1;
    
    public OSexception()
    {
        super();
    }
    public OSexception(String msg)
    {
        super(msg);
    }
    public OSexception(int i)
    {
        super("OS not supported ..");
        index = i;
        
    }
    
    public int getIndex()
    {
        return index;
    }
    
}
