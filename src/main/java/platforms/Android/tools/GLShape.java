/*
 * Holds an untextured OpenGL shape drawn from vertex and index buffer objects, and builds
 * rectangles, ellipses, capsules and rounded rectangles through GLShapeBuilder. A shape's
 * lifecycle is setBuffers, then commitBuffers to create the VBOs, then begin, draw and end around
 * each draw; dispose frees the VBOs. Filled and hollow rounded rectangles are cached in two static
 * MRU caches keyed by a hash of their geometry. Their purge strategy disposes shapes when they are
 * removed, and invalidateAll empties both caches.
 */
package platforms.Android.tools;

import LorlaTro.tools.SuperMath;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL11;

import platforms.base.GraphicsEx;

public class GLShape {
	/**
	 * Each cache has its own ShapePurgeStrategy instance, so each counts its own shapes toward the
	 * threshold of 50.
	 */
	private static MruHashCache<GLShape> myHollowRoundRectCache = new MruHashCache<GLShape>(
			new ShapePurgeStrategy());
	private static MruHashCache<GLShape> myFilledRoundRectCache = new MruHashCache<GLShape>(
			new ShapePurgeStrategy());
	private float mAlpha;
	private float mBlue;
	private float mGreen;

	/**
	 * Number of indices passed to glDrawElements, taken from the index buffer's limit in
	 * setBuffers.
	 */
	private int mElementsCount;

	private ShortBuffer mIndexBuffer;
	private VBO mIndexVBO;
	private FloatBuffer mVertexBuffer;
	private VBO mVertexVBO;
	private float mRed;
	private int mDrawingMode;

	public GLShape(int drawingMode) {
		this.mDrawingMode = drawingMode;
	}

	/**
	 * Builds a stadium shape, two half circles joined by straight edges, as a fan around the
	 * centre; equal sides fall back to a circle.
	 */
	private static GLShape createFilledCapsule(float x, float y, float width, float height) {
		GLShape shape;
		if (width == height) {
			shape = createFilledEllipse(x, y, width, height);
		} else {
			GLShapeBuilder builder = new GLShapeBuilder(GL11.GL_TRIANGLE_FAN);
			builder.addVertex(x + width / 2, y + height / 2, 0.0f);

			// Wide case: the left half circle runs from 90 to 270 degrees and the right one from
			// 270 to 450, both with radius height / 2. The final vertex (x + height / 2, y +
			// height) is the left arc's first point, which closes the fan.
			if (width > height) {
				plotEllipseLines(12, height / 2, height / 2, x + height / 2, y + height / 2, 90,
						270, builder);
				plotEllipseLines(12, height / 2, height / 2, x + width - height / 2,
						y + height / 2, 270, 450, builder);
				builder.addVertex(x + height / 2, y + height, 0.0f);
			} else {
				// Tall case: the top arc runs from 180 to 360 and the bottom arc from 0 to 180,
				// both with radius width / 2. The final vertex repeats the top arc's first point.
				plotEllipseLines(12, width / 2, width / 2, x + width / 2, y + width / 2, 180, 360,
						builder);
				plotEllipseLines(12, width / 2, width / 2, x + width / 2, y + height - width / 2,
						0, 180, builder);
				builder.addVertex(x, y + width / 2, 0.0f);
			}
			shape = builder.toShape();
		}
		return shape;
	}

	public static GLShape createFilledEllipse(float x, float y, float width, float height) {
		// 24 segments of 15 degrees each.
		float theta = (float) Math.toRadians(15.0);
		GLShapeBuilder builder = new GLShapeBuilder(GL11.GL_TRIANGLE_FAN);

		float cx = x + width / 2;
		float cy = y + height / 2;
		builder.addVertex(cx, cy, 0.0f);

		float alpha = 0.0f;
		for (int i = 0; i < 24; i++) {
			builder.addVertex((float) (width * Math.cos(alpha) / 2.0) + cx,
					(float) (height * Math.sin(alpha) / 2.0) + cy, 0.0f);

			alpha += theta;
		}
		// The loop stops at 345 degrees, so this vertex at angle 0 closes the fan back onto the
		// first rim point.
		builder.addVertex(x + width, cy, 0.0f);
		return builder.toShape();
	}

	public static GLShape createFilledRoundRectangle(float x, float y, float width, float height,
			float arcWidth, float arcHeight) {
		int roundRectHash = getRoundRectHash(x, y, width, height, arcWidth, arcHeight);
		GLShape shape = myFilledRoundRectCache.get(roundRectHash);
		if (shape == null) {
			// When the arcs take half a side or more, no straight edge is left, so the shape
			// becomes a capsule.
			if (2.0f * arcWidth >= width || 2.0f * arcHeight >= height) {
				shape = createFilledCapsule(x, y, width, height);
			} else {
				GLShapeBuilder builder = new GLShapeBuilder(GL11.GL_TRIANGLE_FAN);
				// Fan centre. The four corner arcs of 7 points each run from the top-left corner
				// round to the bottom-left one, and the vertex after them repeats the first arc
				// point at 180 degrees, (x, y + arcHeight).
				builder.addVertex(x + width / 2, y + height / 2, 0.0f);

				plotEllipseLines(6, arcWidth, arcHeight, x + arcWidth, y + arcHeight, 180, 270,
						builder);
				plotEllipseLines(6, arcWidth, arcHeight, x + width - arcWidth, y + arcHeight, 270,
						360, builder);
				plotEllipseLines(6, arcWidth, arcHeight, x + width - arcWidth, y + height
						- arcHeight, 0, 90, builder);
				plotEllipseLines(6, arcWidth, arcHeight, x + arcWidth, y + height - arcHeight, 90,
						180, builder);
				builder.addVertex(x, y + arcHeight, 0.0f);
				shape = builder.toShape();
			}
			// Only a cache miss stores a shape; a later call with the same six values returns this
			// same instance.
			myFilledRoundRectCache.put(roundRectHash, shape);
		}
		return shape;
	}

	private static GLShape createHollowCapsule(float x, float y, float width, float height) {
		GLShape shape;
		if (width == height) {
			shape = createHollowEllipse(x, y, width, height);
		} else {
			GLShapeBuilder builder = new GLShapeBuilder(GL11.GL_LINE_LOOP);
			if (width > height) {
				plotEllipseLines(12, height / 2, height / 2, x + height / 2, y + height / 2, 90,
						270, builder);
				plotEllipseLines(12, height / 2, height / 2, x + width - height / 2,
						y + height / 2, 270, 450, builder);
			} else {
				plotEllipseLines(12, width / 2, width / 2, x + width / 2, y + width / 2, 180, 360,
						builder);
				plotEllipseLines(12, width / 2, width / 2, x + width / 2, y + height
						- width / 2, 0, 180, builder);
			}
			shape = builder.toShape();
		}
		return shape;
	}

	public static GLShape createHollowEllipse(float x, float y, float width, float height) {
		GLShapeBuilder builder = new GLShapeBuilder(GL11.GL_LINE_LOOP);

		// GL_LINE_LOOP joins the last point to the first, so no closing vertex is added; 25 points
		// are plotted, and the last one equals the first.
		plotEllipseLines(24, width / 2, height / 2, x + width / 2, y + height / 2, 0, 360, builder);
		return builder.toShape();
	}

	public static GLShape createHollowRoundRectangle(float x, float y, float width, float height,
			float arcWidth, float arcHeight) {
		int roundRectHash = getRoundRectHash(x, y, width, height, arcWidth, arcHeight);
		GLShape shape = myHollowRoundRectCache.get(roundRectHash);
		if (shape == null) {
			if (2.0f * arcWidth >= width || 2.0f * arcHeight >= height) {
				shape = createHollowCapsule(x, y, width, height);
			} else {
				// No centre vertex here: the line loop traces only the four corner arcs and draws
				// the straight edges between them.
				GLShapeBuilder builder = new GLShapeBuilder(GL11.GL_LINE_LOOP);

				plotEllipseLines(6, arcWidth, arcHeight, x + arcWidth, y + arcHeight, 180, 270,
						builder);
				plotEllipseLines(6, arcWidth, arcHeight, x + width - arcWidth, y + arcHeight, 270,
						360, builder);
				plotEllipseLines(6, arcWidth, arcHeight, x + width - arcWidth, y + height
						- arcHeight, 0, 90, builder);
				plotEllipseLines(6, arcWidth, arcHeight, x + arcWidth, y + height - arcHeight, 90,
						180, builder);
				shape = builder.toShape();
			}
			myHollowRoundRectCache.put(roundRectHash, shape);
		}
		return shape;
	}

	public static GLShape createRectangle(int x, int y, int width, int height, boolean isSolid) {
		// A solid rectangle is a four-vertex fan; an outline uses a line loop over the same
		// corners.
		int drawingMode = isSolid ? GL11.GL_TRIANGLE_FAN : GL11.GL_LINE_LOOP;
		GLShapeBuilder builder = new GLShapeBuilder(drawingMode);
		builder.addVertex(x, y, 0.0f);
		builder.addVertex(x + width, y, 0.0f);
		builder.addVertex(x + width, y + height, 0.0f);
		builder.addVertex(x, y + height, 0.0f);
		return builder.toShape();
	}

	private static int getRoundRectHash(float x, float y, float width, float height,
			float arcWidth, float arcHeight) {
		// Chains FNV1a over the raw bits of each float, so values such as 0.0f and -0.0f count as
		// different inputs.
		int hash = SuperMath.FNV1a(Float.floatToIntBits(x));
		hash = SuperMath.FNV1a(hash, Float.floatToIntBits(y));
		hash = SuperMath.FNV1a(hash, Float.floatToIntBits(width));
		hash = SuperMath.FNV1a(hash, Float.floatToIntBits(height));
		hash = SuperMath.FNV1a(hash, Float.floatToIntBits(arcWidth));
		hash = SuperMath.FNV1a(hash, Float.floatToIntBits(arcHeight));
		return hash;
	}

	public static void invalidateAll() {
		myHollowRoundRectCache.clear();
		myFilledRoundRectCache.clear();
	}

	private static void plotEllipseLines(int quality, float width, float height, float x, float y,
			int angleStart, int angleEnd, GLShapeBuilder builder) {
		// The step is computed in whole degrees before conversion: 90 / 6, 180 / 12 and 360 / 24
		// each give 15 degrees. quality + 1 points are emitted, so both ends of the arc are
		// included.
		float alpha = (float) Math.toRadians((angleEnd - angleStart) / quality);
		float phi = (float) Math.toRadians(angleStart);

		for (int i = 0; i <= quality; i++) {
			builder.addVertex((float) (width * Math.cos(phi)) + x,
					(float) (height * Math.sin(phi)) + y, 0.0f);
			phi += alpha;
		}
	}

	public void begin() {
		// Queued textured quads are rendered first, before texturing and the colour array are
		// turned off for this flat-coloured draw.
		GraphicsEx.BatchPainter.batchFlush();

		GL11 GL11 = GraphicsEx.GL11;
		GL11.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
		GL11.glDisableClientState(GL11.GL_COLOR_ARRAY);
		GL11.glDisable(GL11.GL_TEXTURE_2D);

		GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
		GL11.glDisableClientState(GL11.GL_NORMAL_ARRAY);

		// Requires commitBuffers to have run, since the VBO fields are used here without a null
		// check.
		mVertexVBO.begin();
		mIndexVBO.begin();
	}

	public void commitBuffers() {
		// The VBOs are created only once; a later setBuffers call does not reach them unless
		// dispose clears them first.
		if (mVertexVBO == null) {
			mVertexVBO = VBO.createArrayBuffer(mVertexBuffer);
		}
		if (mIndexVBO == null) {
			mIndexVBO = VBO.createElementBuffer(mIndexBuffer);
		}
	}

	public void dispose() {
		if (mVertexVBO != null) {
			mVertexVBO.dispose();
			mVertexVBO = null;
		}
		if (mIndexVBO != null) {
			mIndexVBO.dispose();
			mIndexVBO = null;
		}
	}

	public void draw() {
		draw(mDrawingMode);
	}

	public void draw(int drawingMode) {
		GL11 GL11 = GraphicsEx.GL11;

		// Offset 0 reads from the bound vertex VBO, with three tightly packed floats per vertex.
		GL11.glVertexPointer(3, GL11.GL_FLOAT, 0, 0);
		Utils.GLCheck("GLShape.draw(int)", "glVertexPointer", false);

		GL11.glColor4f(mRed, mGreen, mBlue, mAlpha);
		Utils.GLCheck("GLShape.draw(int)", "glColor4f", false);

		// Indices are unsigned shorts, matching the builder's short index array.
		GL11.glDrawElements(drawingMode, mElementsCount, GL11.GL_UNSIGNED_SHORT, 0);
		Utils.GLCheck("GLShape.draw(int)", "glDrawElements", false);
	}

	public void end() {
		mVertexVBO.end();
		mIndexVBO.end();

		// Turns off the vertex array that begin enabled.
		GraphicsEx.GL11.glDisableClientState(GL11.GL_VERTEX_ARRAY);
	}

	public void setBuffers(FloatBuffer vertexBuffer, ShortBuffer indexBuffer) {
		mVertexBuffer = vertexBuffer;
		mIndexBuffer = indexBuffer;
		mElementsCount = mIndexBuffer.limit();
	}

	public void setColor(int color) {
		// The colour is packed as ARGB. For example, 0x80FF0000 gives alpha 128 / 255 ≈ 0.502 and
		// red 1.0, which premultiplying turns into 0.502.
		mAlpha = (color >> 24 & 0xFF) / 255.0f;
		mRed = (color >> 16 & 0xFF) / 255.0f;
		mGreen = (color >> 8 & 0xFF) / 255.0f;
		mBlue = (color & 0xFF) / 255.0f;

		// Premultiply the color components by alpha.
		mRed *= mAlpha;
		mGreen *= mAlpha;
		mBlue *= mAlpha;
	}

	private static class ShapePurgeStrategy implements MruHashCache.PurgeStrategy<GLShape> {

		private int myShapeCount = 0;

		@Override
		public boolean canPurge(int key, GLShape shape) {
			// Every cached shape may be purged.
			return true;
		}

		@Override
		public void onAdd(int key, GLShape shape) {
			myShapeCount++;
		}

		@Override
		public void onClear() {
			myShapeCount = 0;
		}

		@Override
		public void onRemove(int key, GLShape shape) {
			// A removed shape releases its VBOs here, so a shape fetched earlier needs
			// commitBuffers again before it can be drawn.
			myShapeCount--;
			if (shape != null) {
				shape.dispose();
			}
		}

		@Override
		public boolean thersholdReached() {
			// Reports the threshold once 50 or more shapes have been added since the last clear.
			return myShapeCount >= 50;
		}
	}
}
