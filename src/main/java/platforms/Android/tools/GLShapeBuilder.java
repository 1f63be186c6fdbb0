/*
 * Collects vertex coordinates and indices in fixed arrays, then turns them into a GLShape with
 * buffers sized exactly to the data.
 */
package platforms.Android.tools;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class GLShapeBuilder {
	int mIndexBufferIndex = 0;
	int mVertexIndex = 0;

	float[] mVertexes;
	short[] mIndexBuffer;
	private int mDrawingMode;

	public GLShapeBuilder(int drawingMode) {
		this(drawingMode, 100);
	}

	public GLShapeBuilder(int drawingMode, int initialVertexBufferSize) {
		// Each vertex takes three floats (x, y, z). The arrays are fixed, so more than
		// initialVertexBufferSize vertices or twice that many indices (at least 200) overflows.
		mVertexes = new float[initialVertexBufferSize * 3];
		mIndexBuffer = new short[Math.max(200, initialVertexBufferSize * 2)];
		this.mDrawingMode = drawingMode;
	}

	public int addVertex(float x, float y, float z) {
		// The returned index is the vertex's position, not its float offset. Each new vertex is
		// also appended to the index list, so plain use yields indices 0, 1, 2 in order.
		int idx = mVertexIndex / 3;

		mVertexes[mVertexIndex++] = x;
		mVertexes[mVertexIndex++] = y;
		mVertexes[mVertexIndex++] = z;
		addVertexReference(idx);
		return idx;
	}

	public void addVertexReference(int index) {
		// Stored as a short to match the GL_UNSIGNED_SHORT index type GLShape draws with.
		mIndexBuffer[mIndexBufferIndex++] = (short) index;
	}

	public ShortBuffer getIndexBuffer() {
		// Copies only the used part into a new heap buffer and rewinds it, so its limit equals the
		// index count that GLShape draws.
		ShortBuffer buffer = ShortBuffer.allocate(mIndexBufferIndex);
		buffer.put(mIndexBuffer, 0, mIndexBufferIndex);
		buffer.position(0);
		return buffer;
	}

	public FloatBuffer getVertexBuffer() {
		FloatBuffer buffer = FloatBuffer.allocate(mVertexIndex);
		buffer.put(mVertexes, 0, mVertexIndex);
		buffer.position(0);
		return buffer;
	}

	public GLShape toShape() {
		GLShape shape = new GLShape(mDrawingMode);
		shape.setBuffers(getVertexBuffer(), getIndexBuffer());
		return shape;
	}
}
