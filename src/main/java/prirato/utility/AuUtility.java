/*
 * Deletes files and directory trees now, at JVM exit, or at reboot. Directories are handled
 * recursively through File.list, and each child path is built as parent + "/" + name. The public
 * methods print failures to standard output and return a boolean, and the array versions ignore
 * the per-path results. Reboot deletion uses OSFile and OMARegistry only when os.name starts with
 * "Windows"; on other systems it falls back to delete.
 */
package prirato.utility;

import java.io.File;

import tools.install.containers.OSFile;
import tools.install.engines.OMARegistry;

/**
 * Does some useful FS operations.
 */
public class AuUtility {
	
  /**
   * The method returns false only when the JVM raises a SecurityException while registering the
   * path.
   */
  private boolean deleteFileOnExit(String fileName){
    File file = new File(fileName);
    boolean deleteOnExit = true;
    try{
    	file.deleteOnExit();
    }catch(SecurityException se){
    	System.out.println("Caught SecurityException. deleteFileOnExit failed for file: "+
    								fileName);
    	deleteOnExit = false;
    }
    return deleteOnExit;
  }
  
  private boolean deleteFile(String fileName){
    File file = new File(fileName);
    boolean delete = file.delete();
    if(!delete){
      System.out.println("Could not delete file: "+fileName);
    }
    return delete;
  }
  
  /**
   * Delete an array of files.
   */
  public void deleteFiles(String[] fileNames){
    // A failure on one path does not stop the loop, and the results are discarded.
    for(int i = 0; i < fileNames.length; i++){
      delete(fileNames[i]);
    }
  }
  
  public boolean delete(String fileName){
    File file = new File(fileName);
    boolean ret = true;
    // Children are removed before the directory, because File.delete fails on a non-empty
    // directory.
    if(file.isDirectory()){
      String[] files = file.list();
      for(int i = 0; i < files.length; i++){
        File f = new File(fileName+"/"+files[i]);
        if(f.isDirectory()){
          // A subdirectory's result is not recorded, so a failure inside it shows only through the
          // parent's own delete failing.
          delete(f.getPath());
        }
        else{
          ret = deleteFile(f.getPath());
        }
      }
      // This overwrites the child results, so the return value reflects only whether the directory
      // itself was removed.
      ret = file.delete();
      if(!ret){
        System.out.println("Could not delete Directory: "+fileName);
      }
      return ret;
    }
    else{
      ret = deleteFile(fileName);
    }
    return ret;
  }
  
   /**
   * Mark a file or directory for deletion on vm exit.
   */
  public boolean deleteOnExit(String fileName){
    File file = new File(fileName);
    boolean deleteOnExit = true;
    // The directory is registered before its children. The JVM deletes exit registrations in
    // reverse order, so the children go first and the directory is empty when its turn comes.
    if(file.isDirectory()){
      try{
    	file.deleteOnExit();
      }catch(SecurityException se){
      	System.out.println("Caught SecurityException. deleteFileOnExit failed for Directory: "
      										 +fileName);
      	deleteOnExit = false;
      }
      
      String[] files = file.list();
      for(int i = 0; i < files.length; i++){
        File f = new File(fileName+"/"+files[i]);
        if(f.isDirectory()){
          deleteOnExit(f.getPath());
        }
        else{
          deleteFileOnExit(f.getPath());
        }
      }
      // This returns only the directory's own registration result; child results are not combined.
      return deleteOnExit;
    }
    else{
      deleteOnExit = deleteFileOnExit(fileName);
    }
    return deleteOnExit;
  }
  private boolean deleteFileOnReboot(String fileName){
        // On Windows the file is made writable and then queued with OSFile.deleteOnReboot. On any
        // other os.name, the path is deleted right away through delete.
        if(System.getProperty("os.name").startsWith("Windows")){
      OSFile f = new OSFile(fileName);
      new OMARegistry().makeFileWritable(f.getPath());
      boolean deleted = f.deleteOnReboot();
      if(!deleted){
        System.out.println("Could not deleteOnReboot File/Directory: "+fileName);
      }
      return deleted;
        }
        else{ return delete(fileName);}
  }
  
  /**
   * Delete an array of files/directories on system reboot.
   * @param fileNames The array of files and/or directories.
   */
  public void deleteFilesOnReboot(String[] fileNames){
    for(int i = 0; i < fileNames.length; i++){
      deleteOnReboot(fileNames[i]);
    }
  }
  
	/**
   * Delete a file or directory on system reboot.
   */
  public boolean deleteOnReboot(String fileName){
    // A path that does not exist is skipped, and the result stays true.
    boolean ret = true;
    File file = new File(fileName);
    if(file.exists())
    {
      if(file.isDirectory()){
      String[] files = file.list();
      for(int i = 0; i < files.length; i++){
        File f = new File(fileName+"/"+files[i]);
        if(f.isDirectory()){
          deleteOnReboot(f.getPath());
        }
        else{
          ret = deleteFileOnReboot(f.getPath());
        }
      }
      // The directory is queued after its children, using the same Windows-or-immediate rule as
      // for files.
      ret = deleteFileOnReboot(file.getPath());
      if(!ret){
        System.out.println("Could not delete Directory: "+fileName);
      }
      return ret;
    }
    else{
      ret = deleteFileOnReboot(fileName);
    }
    }
    
    return ret;
  }
  
}
