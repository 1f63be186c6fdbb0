// Stand-in for the Android EGLContext (renderer stand-in; draws nothing). The real class gets its
// EGL from the native EGLImpl, which cannot load on a JVM; this one hands out the Java EGLImpl
// stand-in of com.google.android.gles_jni. Same signatures as the android jar's class.
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = new com.google.android.gles_jni.EGLImpl();

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
