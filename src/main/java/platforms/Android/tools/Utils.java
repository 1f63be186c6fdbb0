package platforms.Android.tools;

import android.util.Log;

import javax.microedition.khronos.opengles.GL10;

import platforms.base.GraphicsEx;

public class Utils {

	/** Reports a GL error left by call in where; a fatal one is thrown. */
	public static void GLCheck(String where, String call, boolean fatal) {
		// Reads one pending error flag; GraphicsEx.GL is null without a context, so call this only
		// while one exists.
		int error = GraphicsEx.GL.glGetError();
		if (error != GL10.GL_NO_ERROR) {
			String message = where + ": " + call + " failed with GL error 0x"
					+ Integer.toHexString(error);
			if (fatal) {
				throw new RuntimeException(message);
			}
			Log.e("GL", message);
		}
	}
}
