package com.norrolio.render;

/**
 * The back buffer the game paints on, in internal pixels.
 */
public interface Graphics {

	void setClip(int x, int y, int width, int height);

	/** As in J2ME the top byte is ignored: colours are opaque 0xRRGGBB. */
	void setColor(int rgb);

	int getColor();

	/**
	 * Fills with the current colour, so call setColor first.
	 */
	void fillRect(int x, int y, int width, int height);

	/** Draws what is still queued in the sprite batch. */
	void flushPendingGraphics();

	/** Shift of the scene on the screen, in internal pixels. */
	int getDrawOffsetX();

	int getDrawOffsetY();
}
