/*
 * Base for IT Assistant entries; the constructor only sets size.
 */
package prirato.applications;

/**
<em><strong>IT Assistant (Sinatra)</strong></em>
*/
public class setup_Sinatra extends setup_App
{
    public setup_Sinatra ()
    {
        super();
        size = 285000;
    }
}
