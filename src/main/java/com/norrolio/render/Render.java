package com.norrolio.render;

import com.norrolio.render.gl.GLRender;

/**
 * Entry point of the renderer: the back buffer and the fonts.
 */
public abstract class Render {
	private final FontManager myFontManager = new FontManager();

	public static Render getFactory() {
		// Always the GL renderer, so Render and GLRender hand out one shared instance.
		return GLRender.getFactory();
	}

	public abstract Graphics getGraphics();

	public FontManager getFontManager() {
		return myFontManager;
	}

	public static class FontManager {
		private Font[] myFonts = new Font[2];

		/** One Font per id, made on first use. */
		public Font getFont(int fontId) {
			// Grows to fontId + 1; a negative id fails on the array index.
			if (fontId >= myFonts.length) {
				Font[] fonts = new Font[fontId + 1];
				System.arraycopy(myFonts, 0, fonts, 0, myFonts.length);
				myFonts = fonts;
			}
			// A font whose constructor threw stays null, so the next call tries again.
			if (myFonts[fontId] == null) {
				myFonts[fontId] = new Font(fontId);
			}
			return myFonts[fontId];
		}
	}
}
