package com.norrolio.render;

/**
 * The platform drawing surface that the game loop drives.
 */
public interface Canvas {

	/** Applies surface and context changes; called on the game thread before each frame. */
	void handleGraphicsEvents();

	/** Painting is allowed only while this is true. */
	boolean isRendererReady();

	/**
	 * Paint into this only while isRendererReady; flushGraphics then shows it.
	 */
	Graphics getBackbufferGraphics();

	void clearScreen();

	/** Shows the frame painted into the back buffer. */
	void flushGraphics();
}
