package com.norrolio.render.gl;

import com.norrolio.render.Graphics;
import com.norrolio.render.Render;

import java.util.ArrayList;

import platforms.base.GraphicsEx;

/**
 * The OpenGL ES 1.x renderer: the GL back buffer, the live textures and the GL descriptor tables.
 */
public class GLRender extends Render {
	/**
	 * Created when the class loads, so getFactory never returns null.
	 */
	private static final GLRender sFactory = new GLRender();

	private final TextureManager myTextureManager = new TextureManager();

	public static GLRender getFactory() {
		return sFactory;
	}

	@Override
	public Graphics getGraphics() {
		return GraphicsEx.getInstance();
	}

	public TextureManager getTextureManager() {
		return myTextureManager;
	}

	public GLDescriptors getGLDescriptors() {
		return GLDescriptors.getInstance();
	}

	/**
	 * Keeps the live textures, so that they are uploaded again when the GL context is replaced.
	 */
	public static class TextureManager {
		/**
		 * A texture registered twice is listed twice, and each unregister drops one entry.
		 */
		private final ArrayList<GLTexture> myTextures = new ArrayList<GLTexture>();

		public void registerTexture(GLTexture texture) {
			myTextures.add(texture);
		}

		/**
		 * Package-private because GLTexture.dispose is its caller.
		 */
		void unregisterTexture(GLTexture texture) {
			myTextures.remove(texture);
		}

		/** The GL names died with the old context: every texture uploads again on its next bind. */
		public void onContextLost() {
			// No glDeleteTextures here: those names belonged to the old context.
			for (int i = 0; i < myTextures.size(); i++) {
				myTextures.get(i).forgetName();
			}
		}
	}
}
