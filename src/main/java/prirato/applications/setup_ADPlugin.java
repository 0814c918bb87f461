/*
 * Base for the snap-in nodes. setADPluginCheckPath keeps appcheckNT up to its last backslash, e.g.
 * "C:\\a\\b.dll" gives "C:\\a"; with no backslash past index 0 the path stays unchanged.
 */
package prirato.applications;

/**
 * Base class for the setup of the Active Directory plugin.
 */
public class setup_ADPlugin extends setup_App {

    public String adpluginCheckPath = "";
    public boolean pathIsSet = false;

    public setup_ADPlugin()
    {
        super();
    }

    public void setADPluginCheckPath()
    {
        int indexOfLastWack = appcheckNT.lastIndexOf('\\');
        if (indexOfLastWack > 0)
        {
            adpluginCheckPath = appcheckNT.substring(0,indexOfLastWack);
        }
        else
        {
            System.out.println("ADPlugin folder is not set!!");
        }
    }

}
