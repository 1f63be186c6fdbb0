package platforms.Android.tools;

import android.graphics.Bitmap;

import com.norrolio.render.gl.GLTexture;

/**
 * The old name of GLTexture, which the sprite and background code use.
 */
public class Texture extends GLTexture {

	/**
	 * Adds nothing: all GLTexture behaviour applies unchanged.
	 */
	public Texture(Bitmap bitmap, String path) {
		super(bitmap, path);
	}
}
