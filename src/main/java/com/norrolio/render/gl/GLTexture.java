package com.norrolio.render.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.norrolio.render.Image;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

import platforms.Android.GameApplication;
import platforms.base.GraphicsEx;

/**
 * A GL texture made from an image asset. The bitmap is dropped once uploaded; the asset is
 * decoded again when the texture must be uploaded again or its pixels are asked for.
 */
public class GLTexture implements Image {
	private final String mPath;
	private final int mWidth;
	private final int mHeight;
	private Bitmap mBitmap;
	/**
	 * 0 means not uploaded; glGenTextures never hands out 0.
	 */
	private int mName;

	public GLTexture(Bitmap bitmap, String path) {
		mBitmap = bitmap;
		mPath = path;
		// The size is kept apart from the bitmap, which is recycled after upload.
		mWidth = bitmap.getWidth();
		mHeight = bitmap.getHeight();
	}

	/**
	 * Uploads the texture on its first bind (and on the first after a context loss), then binds
	 * it. When GL runs out of memory the texture stays out and the next bind tries again, or,
	 * unless discardOnOOM, an OutOfMemoryError is thrown.
	 */
	public void bind(boolean discardOnOOM) {
		GL10 gl = GraphicsEx.GL;
		if (mName == 0) {
			Bitmap bitmap = mBitmap;
			// After a context loss the bitmap is gone, so the asset is decoded again.
			if (bitmap == null) {
				try {
					bitmap = getBitmap();
				} catch (IOException e) {
					throw new RuntimeException("Cannot reload " + mPath, e);
				}
			}
			int[] names = new int[1];
			gl.glGenTextures(1, names, 0);
			mName = names[0];
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mName);
			// Non-mipmap filters are set because the default minifying filter needs mipmaps, which
			// are never made here.
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			// Clamping stops linear filtering from sampling the opposite edge.
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			if (gl.glGetError() == GL10.GL_OUT_OF_MEMORY) {
				// The bitmap is kept and the name dropped, so the next bind retries the upload.
				mBitmap = bitmap;
				deleteName();
				if (!discardOnOOM) {
					throw new OutOfMemoryError("No GL memory for " + mPath);
				}
				return;
			}
			// The bitmap is freed only after a good upload; the texture stays bound.
			bitmap.recycle();
			mBitmap = null;
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D, mName);
		}
	}

	@Override
	public void dispose() {
		// A second dispose finds no name and no bitmap, and changes nothing more.
		deleteName();
		if (mBitmap != null) {
			mBitmap.recycle();
			mBitmap = null;
		}
		// Unregistered so that a later context loss does not touch it.
		GLRender.getFactory().getTextureManager().unregisterTexture(this);
	}

	/** Decodes the asset again; the caller owns the bitmap. */
	public Bitmap getBitmap() throws IOException {
		InputStream in = GameApplication.openInputStream(mPath);
		try {
			// decodeStream returns null for data it cannot decode, which becomes an IOException
			// here.
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) {
				throw new IOException("Cannot decode " + mPath);
			}
			return bitmap;
		} finally {
			in.close();
		}
	}

	@Override
	public int getHeight() {
		return mHeight;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	void forgetName() {
		mName = 0;
	}

	private void deleteName() {
		// Without a context the name is already gone.
		if (mName != 0 && GraphicsEx.GL != null) {
			GraphicsEx.GL.glDeleteTextures(1, new int[] { mName }, 0);
		}
		// Set to zero even without a context, so the next bind uploads.
		mName = 0;
	}
}
