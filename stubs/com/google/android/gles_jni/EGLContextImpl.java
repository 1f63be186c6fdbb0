// Stand-in for Android's native-backed EGLContextImpl (renderer stand-in; draws nothing). EGL10's
// own constants construct this class, and the real one makes a native GLImpl; this one's GL is a
// Java proxy of GL10 and GL11 whose calls do nothing, except that glGenTextures and glGenBuffers
// hand out distinct names, and whose getters answer 0, false or "" (glGetError: GL_NO_ERROR).
package com.google.android.gles_jni;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class EGLContextImpl extends EGLContext {
	private final GL mGLContext = newGL();

	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		return mGLContext;
	}

	@Override
	public boolean equals(Object o) {
		return this == o || o != null && getClass() == o.getClass()
				&& mEGLContext == ((EGLContextImpl) o).mEGLContext;
	}

	@Override
	public int hashCode() {
		return 31 * 17 + (int) (mEGLContext ^ (mEGLContext >>> 32));
	}

	private static GL newGL() {
		InvocationHandler handler = new InvocationHandler() {
			private int mLastName;

			@Override
			public Object invoke(Object proxy, Method method, Object[] args) {
				String name = method.getName();
				if (name.equals("glGenTextures") || name.equals("glGenBuffers")) {
					int n = (Integer) args[0];
					for (int i = 0; i < n; i++) {
						if (args[1] instanceof int[]) {
							((int[]) args[1])[(Integer) args[2] + i] = ++mLastName;
						} else {
							IntBuffer names = (IntBuffer) args[1];
							names.put(names.position() + i, ++mLastName);
						}
					}
					return null;
				}
				if (name.equals("equals")) {
					return proxy == args[0];
				}
				if (name.equals("hashCode")) {
					return System.identityHashCode(proxy);
				}
				if (name.equals("toString")) {
					return "GL stand-in";
				}
				Class<?> type = method.getReturnType();
				if (type == int.class) {
					return 0;
				}
				if (type == boolean.class) {
					return false;
				}
				return type == String.class ? "" : null;
			}
		};
		return (GL) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class, GL11.class }, handler);
	}
}
