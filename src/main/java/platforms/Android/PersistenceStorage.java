/*
 * Static store of byte arrays in the app's private files, one file per name; setContext must be
 * called before any other method.
 */
package platforms.Android;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PersistenceStorage
{
	private static Context sContext = null;
	
	/**
	 * Reads available() bytes in a single read call; returns null on any IOException, including a
	 * missing file.
	 */
	public static byte[] get(String name)
	{
		byte[] result = null; 
		try
		{
			FileInputStream fis = sContext.openFileInput(name);
			int count = fis.available();
			result = new byte[count];
			fis.read(result);
			fis.close();
		}
		catch (IOException e)
		{
			result = null;
		}
		return result;
	}
	
	/**
	 * Opens the file only to test for it; a failure to close still counts as existing.
	 */
	public static boolean isExists(String name)
	{
		
		
		boolean result = false;
		try
		{
			FileInputStream fis = sContext.openFileInput(name);
			try
			{
				fis.close();
			}
			catch (IOException e)
			{
			}
			result = true;
		}
		catch (FileNotFoundException e)
		{
		}
		return result;
	}
	
	public static void remove(String name)
	{
		
		sContext.deleteFile(name);
	}
	
	/**
	 * MODE_PRIVATE replaces any existing file of that name.
	 */
	public static void set(String name, byte[] data) throws Exception
	{
		
		FileOutputStream fos = sContext.openFileOutput(name,
				Context.MODE_PRIVATE);
		fos.write(data);
		fos.close();
	}
	
	public static void setContext(Context context)
	{
		sContext = context;	
	}
}
