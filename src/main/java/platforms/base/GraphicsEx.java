package platforms.base;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Defines;

import android.view.SurfaceHolder;

import com.norrolio.render.Graphics;
import com.norrolio.render.gl.GLRender;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import platforms.Android.tools.BatchPainter;
import platforms.Android.tools.GLShape;

/**
 * The GL back buffer. EGL lives on the game thread: the UI thread only reports surface, size and
 * pause changes, and updateGLState applies them before each frame. Drawing is in internal pixels,
 * mapped on the viewport by BasicCanvas.ScreenDrawingScaleRatioX/Y.
 */
public class GraphicsEx implements Graphics {
	public static final BatchPainter BatchPainter = new BatchPainter();
	/** The current context's GL, null while there is none. */
	public static GL10 GL;
	/**
	 * The same object as GL cast to GL11; null together with it.
	 */
	public static GL11 GL11;

	private static final GraphicsEx sInstance = new GraphicsEx();

	/**
	 * Added to every position by setClip and fillRect, in internal units.
	 */
	public int DrawOffsetX;
	public int DrawOffsetY;

	private EGL10 mEgl;
	private EGLDisplay mDisplay;
	private EGLConfig mConfig;
	private EGLContext mContext;
	private EGLSurface mSurface;

	/**
	 * Written by the UI thread and read by the game thread in updateGLState, hence volatile.
	 */
	private volatile boolean mSurfaceAvailable;
	private volatile boolean mPaused;
	private volatile boolean mSizeChanged;
	private int mWidth;
	private int mHeight;
	private int[] mViewPort;
	private int mColor;

	public static GraphicsEx getInstance() {
		return sInstance;
	}

	public void onSurfaceCreated() {
		mSurfaceAvailable = true;
	}

	public void onSurfaceDestroyed() {
		mSurfaceAvailable = false;
	}

	public void onResize(int width, int height) {
		mWidth = width;
		mHeight = height;
		// Set last: this volatile write publishes mWidth and mHeight to the game thread that reads
		// mSizeChanged.
		mSizeChanged = true;
	}

	public void onPause() {
		mPaused = true;
	}

	public void onResume() {
		mPaused = false;
	}

	/** The drawing offsets or the scale changed. */
	public void updateSize() {
		mSizeChanged = true;
	}

	/** GL viewport (origin bottom left) in surface pixels; the whole surface until set. */
	public void setViewPort(int x, int y, int width, int height) {
		mViewPort = new int[] { x, y, width, height };
		mSizeChanged = true;
	}

	public boolean isGLReady() {
		// True only between a successful eglMakeCurrent and the next release of the surface.
		return mSurface != null;
	}

	/** Game thread: creates or drops the EGL context and surface as the reported state asks. */
	public void updateGLState(SurfaceHolder holder) {
		if (mPaused) {
			// Android may drop the context of a paused app; a new one is made on resume.
			releaseContext();
			return;
		}
		// Only the window surface goes; the context stays, so textures and shapes survive.
		if (!mSurfaceAvailable) {
			releaseSurface();
			return;
		}
		if (mContext == null) {
			createContext();
		}
		if (mSurface == null) {
			EGLSurface surface = mEgl.eglCreateWindowSurface(mDisplay, mConfig, holder, null);
			// On failure nothing is kept and the next call tries again.
			if (surface == null || EGL10.EGL_NO_SURFACE.equals(surface)) {
				return;
			}
			mSurface = surface;
			// A surface that cannot be made current is destroyed again, so isGLReady stays false.
			if (!mEgl.eglMakeCurrent(mDisplay, surface, surface, mContext)) {
				releaseSurface();
				return;
			}
			// A new surface, or a new context behind it, needs the viewport and projection set
			// anew.
			mSizeChanged = true;
		}
		if (mSizeChanged) {
			// Cleared before setupView, so a change reported during setup causes another pass.
			mSizeChanged = false;
			setupView();
		}
	}

	private void createContext() {
		mEgl = (EGL10) EGLContext.getEGL();
		mDisplay = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		// The EGL version written to the array is not used.
		mEgl.eglInitialize(mDisplay, new int[2]);
		EGLConfig[] configs = new EGLConfig[1];
		int[] count = new int[1];
		// Only the first config EGL ranks for at least RGB 565 is taken.
		mEgl.eglChooseConfig(mDisplay, new int[] { EGL10.EGL_RED_SIZE, 5, EGL10.EGL_GREEN_SIZE, 6,
				EGL10.EGL_BLUE_SIZE, 5, EGL10.EGL_NONE }, configs, 1, count);
		if (count[0] == 0) {
			throw new RuntimeException("No EGL config");
		}
		mConfig = configs[0];
		mContext = mEgl.eglCreateContext(mDisplay, mConfig, EGL10.EGL_NO_CONTEXT, null);
		// GL11 is the same object as GL; the cast throws if the context's GL does not implement
		// GL11.
		GL = (GL10) mContext.getGL();
		GL11 = (GL11) GL;
		// Textures and shapes of an earlier context have to be uploaded again.
		GLRender.getFactory().getTextureManager().onContextLost();
		GLShape.invalidateAll();
	}

	private void releaseSurface() {
		if (mSurface != null) {
			// The surface is released from the context first, as a current surface is not freed
			// until it stops being current.
			mEgl.eglMakeCurrent(mDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
					EGL10.EGL_NO_CONTEXT);
			mEgl.eglDestroySurface(mDisplay, mSurface);
			mSurface = null;
		}
	}

	private void releaseContext() {
		releaseSurface();
		if (mContext != null) {
			mEgl.eglDestroyContext(mDisplay, mContext);
			// The display is terminated too, so createContext initialises it again.
			mEgl.eglTerminate(mDisplay);
			mContext = null;
			GL = null;
			GL11 = null;
		}
	}

	private int[] viewPort() {
		// Without setViewPort the viewport follows the last reported size.
		return mViewPort != null ? mViewPort : new int[] { 0, 0, mWidth, mHeight };
	}

	/** Viewport, an orthographic projection of the internal size (y down), and blending. */
	private void setupView() {
		int[] vp = viewPort();
		GL.glViewport(vp[0], vp[1], vp[2], vp[3]);
		GL.glMatrixMode(GL10.GL_PROJECTION);
		GL.glLoadIdentity();
		// The projection spans the viewport in internal units; bottom and top are swapped so y
		// grows downward from the top left.
		GL.glOrthof(0, toInternal(vp[2], BasicCanvas.ScreenDrawingScaleRatioX),
				toInternal(vp[3], BasicCanvas.ScreenDrawingScaleRatioY), 0, -1, 1);
		GL.glMatrixMode(GL10.GL_MODELVIEW);
		GL.glLoadIdentity();
		GL.glDisable(GL10.GL_DEPTH_TEST);
		GL.glEnable(GL10.GL_BLEND);
		// Colours are premultiplied by alpha (see GLShape.setColor).
		GL.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}

	private static float toInternal(int pixels, int scaleRatio) {
		// The ratio is pixels per internal unit times PRECISION: a ratio of 2 × PRECISION maps 800
		// pixels to 400 units.
		return (float) pixels * Defines.PRECISION / scaleRatio;
	}

	private static int toPixels(int internal, int scaleRatio) {
		// Integer division truncates: with ratio 3 × PRECISION / 2, 5 internal units give 7
		// pixels, not 7.5. internal × scaleRatio must fit in an int.
		return internal * scaleRatio / Defines.PRECISION;
	}

	/** Clears the whole surface; the clip is off until the next setClip. */
	public void clearScreen() {
		if (mSurface == null) {
			return;
		}
		// Batched sprites are drawn first, so they land before the clear rather than on top of it.
		BatchPainter.batchFlush();
		// Scissor off, so glClear covers the whole surface and not just the last clip.
		GL.glDisable(GL10.GL_SCISSOR_TEST);
		GL.glClearColor(0, 0, 0, 1);
		GL.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}

	public void flushGraphics() {
		if (mSurface == null) {
			return;
		}
		BatchPainter.batchFlush();
		// A swap that fails for another reason is ignored and the frame is lost.
		if (!mEgl.eglSwapBuffers(mDisplay, mSurface)
				&& mEgl.eglGetError() == EGL11.EGL_CONTEXT_LOST) {
			// The context is gone with everything in it; updateGLState makes a new one.
			releaseContext();
		}
	}

	@Override
	public void setClip(int x, int y, int width, int height) {
		// Flushed first, so batched sprites are drawn with the clip they were queued under.
		BatchPainter.batchFlush();
		int rx = BasicCanvas.ScreenDrawingScaleRatioX;
		int ry = BasicCanvas.ScreenDrawingScaleRatioY;
		int[] vp = viewPort();
		// glScissor counts from the bottom left of the surface.
		GL.glEnable(GL10.GL_SCISSOR_TEST);
		// y flips: with viewport 0, 0, 800, 480 and both ratios equal to PRECISION, a clip at y
		// 100 of height 50 starts at 480 − 150 = 330.
		GL.glScissor(vp[0] + toPixels(x + DrawOffsetX, rx),
				vp[1] + vp[3] - toPixels(y + DrawOffsetY + height, ry), toPixels(width, rx),
				toPixels(height, ry));
	}

	@Override
	public void setColor(int rgb) {
		// Alpha bits are dropped, so fillRect always draws opaque.
		mColor = rgb & 0xFFFFFF;
	}

	@Override
	public int getColor() {
		return mColor;
	}

	@Override
	public void fillRect(int x, int y, int width, int height) {
		GLShape shape = GLShape.createRectangle(x + DrawOffsetX, y + DrawOffsetY, width, height,
				true);
		shape.setColor(0xFF000000 | mColor);
		shape.commitBuffers();
		shape.begin();
		// Identity modelview: the rectangle's coordinates are already absolute, with the draw
		// offset applied.
		GL.glLoadIdentity();
		shape.draw();
		shape.end();
		shape.dispose();
	}

	@Override
	public void flushPendingGraphics() {
		BatchPainter.batchFlush();
	}

	@Override
	public int getDrawOffsetX() {
		return DrawOffsetX;
	}

	@Override
	public int getDrawOffsetY() {
		return DrawOffsetY;
	}
}
