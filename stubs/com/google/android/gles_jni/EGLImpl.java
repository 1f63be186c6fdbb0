// Stand-in for Android's native EGLImpl (renderer stand-in; draws nothing). Same public
// signatures as the android jar's class. It keeps the state a caller can see: the made and
// current context and surfaces, and the error of the last failed call.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {

	private long mLastHandle;
	private int mError = EGL_SUCCESS;
	private EGLDisplay mCurrentDisplay = EGL_NO_DISPLAY;
	private EGLSurface mCurrentSurface = EGL_NO_SURFACE;
	private EGLContext mCurrentContext = EGL_NO_CONTEXT;

	private boolean fail(int error) {
		mError = error;
		return false;
	}

	public synchronized EGLDisplay eglGetDisplay(Object display) {
		return display == EGL_DEFAULT_DISPLAY ? new EGLDisplayImpl(1) : EGL_NO_DISPLAY;
	}

	public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
		if (EGL_NO_DISPLAY.equals(display)) {
			return fail(EGL_BAD_DISPLAY);
		}
		if (majorMinor != null) {
			// Always reports version 1.0, whereas real EGL writes the version the display
			// supports.
			majorMinor[0] = 1;
			majorMinor[1] = 0;
		}
		return true;
	}

	public boolean eglTerminate(EGLDisplay display) {
		return true;
	}

	public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs,
			int size, int[] count) {
		// The attribute list is ignored and the single config is always returned, whereas real EGL
		// returns only the configs that match the attributes.
		return eglGetConfigs(display, configs, size, count);
	}

	public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] count) {
		if (EGL_NO_DISPLAY.equals(display)) {
			return fail(EGL_BAD_DISPLAY);
		}
		// One config, which has every asked-for attribute.
		if (configs != null && size > 0) {
			configs[0] = new EGLConfigImpl(1);
		}
		count[0] = 1;
		return true;
	}

	public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute,
			int[] value) {
		// Every attribute reads 0 here, whereas real EGL gives the config's actual value, such as
		// its colour bit sizes.
		value[0] = 0;
		return true;
	}

	public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share,
			int[] attribs) {
		return new EGLContextImpl(++mLastHandle);
	}

	public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window,
			int[] attribs) {
		// The window's type is not checked: under Robolectric this class and the app's android
		// classes may come from different class loaders.
		if (window == null) {
			throw new IllegalArgumentException("No window");
		}
		return new EGLSurfaceImpl(++mLastHandle);
	}

	public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribs) {
		return new EGLSurfaceImpl(++mLastHandle);
	}

	public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap,
			int[] attribs) {
		return new EGLSurfaceImpl(++mLastHandle);
	}

	public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
		if (context.equals(mCurrentContext)) {
			mCurrentContext = EGL_NO_CONTEXT;
		}
		return true;
	}

	public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
		if (surface.equals(mCurrentSurface)) {
			mCurrentSurface = EGL_NO_SURFACE;
		}
		return true;
	}

	public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read,
			EGLContext context) {
		if (EGL_NO_CONTEXT.equals(context) != EGL_NO_SURFACE.equals(draw)) {
			return fail(EGL_BAD_MATCH);
		}
		// One current context is kept for all threads, whereas EGL binds the current context to
		// the calling thread.
		mCurrentDisplay = display;
		mCurrentSurface = draw;
		mCurrentContext = context;
		return true;
	}

	public synchronized EGLContext eglGetCurrentContext() {
		return mCurrentContext;
	}

	public synchronized EGLDisplay eglGetCurrentDisplay() {
		return mCurrentDisplay;
	}

	public synchronized EGLSurface eglGetCurrentSurface(int readDraw) {
		return mCurrentSurface;
	}

	public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
		return EGL_NO_SURFACE.equals(surface) ? fail(EGL_BAD_SURFACE) : true;
	}

	public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object pixmap) {
		return true;
	}

	public int eglGetError() {
		int error = mError;
		mError = EGL_SUCCESS;
		return error;
	}

	public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute,
			int[] value) {
		value[0] = 0;
		return true;
	}

	public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute,
			int[] value) {
		value[0] = 0;
		return true;
	}

	public String eglQueryString(EGLDisplay display, int name) {
		return "";
	}

	public boolean eglReleaseThread() {
		return true;
	}

	public boolean eglWaitGL() {
		return true;
	}

	public boolean eglWaitNative(int engine, Object bindTarget) {
		return true;
	}
}
