package norrolio.common.utils;

import android.content.Context;

import java.io.File;

public final class FileUtils {

	private FileUtils() {
	}

	/**
	 * The file of this name in the app's private files folder, or in its external files folder
	 * when external is true. Returns null when that folder is unavailable. Nothing is created.
	 */
	public static File getFile(Context context, String name, boolean external) {
		File dir = external ? context.getExternalFilesDir(null) : context.getFilesDir();
		return (dir == null) ? null : new File(dir, name);
	}
}
