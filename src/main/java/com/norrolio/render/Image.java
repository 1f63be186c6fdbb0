package com.norrolio.render;

/**
 * A loaded image.
 */
public interface Image {

	/**
	 * GLTexture keeps its size after dispose.
	 */
	int getWidth();

	int getHeight();

	/** Frees the memory the image holds. */
	void dispose();
}
