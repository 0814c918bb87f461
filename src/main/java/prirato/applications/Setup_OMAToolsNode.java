package prirato.applications;

import prirato.main.setupClass;
import prirato.utility.JavaInstaller;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import tools.install.engines.Inimodifier;

/**
 *
 * This class handles the installation of OMA Tools
 *
 */
public class Setup_OMAToolsNode extends setup_App {
    
    
    /**
     * Setup_OMAToolsNode Constructor
     *
     */
    public Setup_OMAToolsNode(setupClass setup_class, Inimodifier inimodifier)
    {
        // infPath is set before any lookup so that checkForSliceInstall and the lookups below run
        // with this node's section name already in place.
        infPath = "[OMATOOLS]";
        checkForSliceInstall(setup_class, inimodifier);
        label = "OMTools";
        runTime = 40;
        MsgTable = "rbs_omac";
        dependWarning = OK;
        m_strLabelInSil="sa";
        DBID=43;

        getAppInfoOnCD(setup_class,inimodifier);
        getAppInfoOnSystem(setup_class);
        getInfoFromSilFile(setup_class);
    }

    public void setSelected(){
        // Selecting this node always sets isIncluded to INCLUDED, whatever its previous value was.
        isIncluded = INCLUDED;
    }


    /**
     * Overides the install() in setup_App, to install OMTools
     *
     */
    public void install(setupClass setup_class)
    {
       // appRunNT holds "<jar file>|<class name>"
       StringTokenizer st = new StringTokenizer(appRunNT,"|");
       String sJarFileName;
       try{
          // If appRunNT is empty, the jar name becomes "" and the path ends in "/"; no exception
          // escapes.
          sJarFileName = st.nextToken();
       }catch(NoSuchElementException nse){
          sJarFileName = "";
       }
       String sClassName;
       try{
           sClassName = st.nextToken();
       }catch(NoSuchElementException nse){
           sClassName = "";
       }
       // For example, PriratoCD "D:", Path "\\x" and jar "a.jar" give "D:\\x/a.jar", with mixed
       // separators.
       String sJarFilePath = setup_class.PriratoCD+Path+"/"+sJarFileName;

       JavaInstaller oJavaInstaller=new JavaInstaller("file:///"+sJarFilePath,sClassName,this);
       // Files go under PriratoDrive+PriratoPath, and the uninstall data goes under that same
       // directory plus "/uninstall".
       oJavaInstaller.install(setup_class.PriratoCD+Path,setup_class.PriratoDrive + setup_class.PriratoPath,
                              setup_class.PriratoDrive + setup_class.PriratoPath+ "/uninstall",
                              setup_class.PriratoServerIDStr);

       System.out.println("Installed OMTools");
    }


    public void unInstall()
    {
       uninstallJavaApp();
    }



    /**
     * Overrides the checkDependencies in setup_App to check for dependencies for OMA Tools
     *
     */
    public void checkDependencies(setupClass setup_class, String depFile)
    {
        // This uses the same "<jar>|<class>" parsing as install(), but it only runs the dependency
        // check and installs nothing.
        StringTokenizer st = new StringTokenizer(appRunNT,"|");
       String sJarFileName;
       try{
          sJarFileName = st.nextToken();
       }catch(NoSuchElementException nse){
          sJarFileName = "";
       }
       String sClassName;
       try{
           sClassName = st.nextToken();
       }catch(NoSuchElementException nse){
           sClassName = "";
       }
       String sJarFilePath = setup_class.PriratoCD+Path+"/"+sJarFileName;
       System.out.println("oJavaInstaller=new JavaInstaller(jarfilepath,classname)= "+sJarFilePath + ", " + sClassName);

       JavaInstaller oJavaInstaller=new JavaInstaller("file:///"+sJarFilePath,sClassName,this);
       oJavaInstaller.checkDependencies(depFile,setup_class.PriratoCD+Path);
     }



}
