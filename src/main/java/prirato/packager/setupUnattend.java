package prirato.packager;

import prirato.main.setupClass;

import java.io.IOException;

// Copies files and folders from the CD with winxcopy.exe
public class setupUnattend
{
	setupClass Prirato;
	Process appProcess;

	public setupUnattend(setupClass MyPrirato)
	{
		// Pointer to system wide data
		Prirato=MyPrirato;
	}

	public void copyRunTimeFolder(String destPath)
	{
	}

	// Make sure the top level files in the root are also installed
	public void copyFilesUnderRoot(String destPath,String fileName)
	{
		appRun('"'+Prirato.PriratoCD+"\\common\\winxcopy.exe\""+" "+"false"+" "+'"'+Prirato.PriratoCD+"\\"+fileName+"\" "+'"'+destPath+'"');
	}

	public void copySubFolder(String destPath,String sourceFolder)
	{
		Prirato.createDir(destPath+sourceFolder);
		appRun('"'+Prirato.PriratoCD+"\\common\\winxcopy.exe\""+" "+"true"+" "+'"'+Prirato.PriratoCD+"\\"+sourceFolder+"\" "+'"'+destPath+sourceFolder+'"');

	}



	// Runs the command on Windows and waits for it to finish
	private void appRun(String command)
	{
		try
		{
			// On other systems nothing runs, so every copy is skipped without notice.
			if(true==Prirato.isWindows())
			{
				System.out.println(command);
				// Split on white space as Runtime.exec(String) does. The tool's output is discarded,
				// so it can never stop on a full pipe, and its input is closed at once.
				appProcess=new ProcessBuilder(command.split("\\s+")).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
				appProcess.getOutputStream().close();
				try
				{
					// Blocking keeps the copies in order, so appWatch starts only after each copy
					// ends. The exit code is not read.
					appProcess.waitFor();
				}
				catch(Exception ex)
				{
					System.out.println("waitFor() failed");
				}
			}
		}
		catch(IOException e)
		{
			// The copy tool did not start: the finish page then tells of a cancelled copy, not a done one.
			System.out.println("Failed to run "+command+": "+e);
			Prirato.PriratoCancel=true;
		}
	}

}
