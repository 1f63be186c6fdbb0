/*
 * Wraps one GL11 buffer object. The factory methods size the data in bytes, and the constructor
 * creates, binds, fills and unbinds the buffer; begin and end bind it around use. Every call goes
 * through GraphicsEx.GL11, so a GL context must be current.
 */
package platforms.Android.tools;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL11;

import platforms.base.GraphicsEx;

/**
 * A GL11 buffer object, filled once when made.
 */
public class VBO {
	private final int mTarget;
	private int mName;

	private VBO(int target, Buffer data, int bytes) {
		mTarget = target;
		int[] names = new int[1];
		GraphicsEx.GL11.glGenBuffers(1, names, 0);
		mName = names[0];
		begin();
		GraphicsEx.GL11.glBufferData(target, bytes, data, GL11.GL_STATIC_DRAW);
		end();
	}

	public static VBO createArrayBuffer(FloatBuffer vertices) {
		// Four bytes per float, so a limit of 12 uploads 48 bytes.
		return new VBO(GL11.GL_ARRAY_BUFFER, vertices, vertices.limit() * 4);
	}

	public static VBO createElementBuffer(ShortBuffer indices) {
		// Two bytes per short, so 6 indices upload 12 bytes.
		return new VBO(GL11.GL_ELEMENT_ARRAY_BUFFER, indices, indices.limit() * 2);
	}

	/** Back to client-side arrays, as the sprite batcher draws from them. */
	public static void unbind() {
		GraphicsEx.GL11.glBindBuffer(GL11.GL_ARRAY_BUFFER, 0);
		GraphicsEx.GL11.glBindBuffer(GL11.GL_ELEMENT_ARRAY_BUFFER, 0);
	}

	public void begin() {
		GraphicsEx.GL11.glBindBuffer(mTarget, mName);
	}

	public void end() {
		GraphicsEx.GL11.glBindBuffer(mTarget, 0);
	}

	public void dispose() {
		// A null GL11 means there is no context, so nothing is deleted, but the name is still
		// dropped.
		if (mName != 0 && GraphicsEx.GL11 != null) {
			GraphicsEx.GL11.glDeleteBuffers(1, new int[] { mName }, 0);
		}
		mName = 0;
	}
}
