package com.norrolio.render;

import com.norrolio.platform.Platform;
import com.norrolio.render.gl.GLDescriptors;
import com.norrolio.render.gl.GLRender;
import com.norrolio.support.MutableString;

import platforms.Android.tools.BatchPainter;
import platforms.Android.tools.Texture;
import platforms.base.GraphicsEx;
import platforms.base.ResourceManager;

/**
 * Monospace bitmap font. Char c sits in cell (c - FirstChar) of a grid of Columns cells per row
 * on the page image fonts/<ImageId>.png.
 */
public class Font {
	public static final int MENU_FONT_ID = 0;
	public static final int MENU_INVERSE_FONT_ID = 1;

	private final GLDescriptors.LogicalFontDescriptor myDescriptor;

	/**
	 * Looked up once, so an id with no font line fails here rather than at draw time.
	 */
	Font(int fontId) {
		myDescriptor = GLRender.getFactory().getGLDescriptors().getLogicalFontDescriptor((short) fontId);
		if (myDescriptor == null) {
			throw new IllegalArgumentException("No font " + fontId);
		}
	}

	public int getHeight() {
		return myDescriptor.CharHeight;
	}

	/**
	 * Height of the text from start when it is wrapped at maxWidth; an empty text is one line.
	 */
	public int stringHeight(MutableString text, int start, int maxWidth) {
		// Breaks lines as draw does with wrap on; e.g. 20 chars without spaces, CharWidth 8 and
		// maxWidth 80 give 2 lines.
		int lines = 0;
		int pos = start;
		do {
			pos = nextLine(text, lineEnd(text, pos, maxWidth));
			lines++;
		} while (pos < text.length());
		return lines * myDescriptor.CharHeight;
	}

	/**
	 * Draws the text from (x, y) in a box of width x height. Lines are aligned in the width (align
	 * 0 left, 1 centred, 2 right), broken at words to fit the width if wrap, and lines that would
	 * pass the bottom of the box are left out if clip. The glyphs are tinted with the ARGB color
	 * (-1 draws them as they are on the page).
	 */
	public void draw(Graphics g, MutableString text, int x, int y, int width, int height, int align,
			boolean wrap, boolean clip, int color) {
		GLDescriptors.LogicalFontDescriptor d = myDescriptor;
		ResourceManager resources = Platform.getFactory().getResourceManager();
		Texture page = (Texture) resources.getImage(d.ImageId, "fonts", false);
		// Cells the page holds; e.g. 16 columns on a 128-high page of 16-high chars give 128.
		int cells = d.Columns * (page.getHeight() / d.CharHeight);

		// Resets the current GL matrix so that a transform left by earlier drawing does not move
		// the text.
		GraphicsEx.GL.glLoadIdentity();
		BatchPainter painter = GraphicsEx.BatchPainter;
		painter.batchBegin(page, x, y);
		int lineY = 0;
		int pos = 0;
		do {
			// Without wrap the width is unbounded, so only newlines break lines.
			int end = lineEnd(text, pos, wrap ? width : Integer.MAX_VALUE);
			// A line is kept only if it ends inside the box; e.g. height 40 and CharHeight 16 keep
			// two lines.
			if (clip && lineY + d.CharHeight > height) {
				break;
			}
			int lineX = 0;
			// E.g. width 100 and five chars of width 8 start at 30 centred and at 60 right; a line
			// wider than the box starts left of x.
			if (align == 1) {
				lineX = (width - (end - pos) * d.CharWidth) / 2;
			} else if (align == 2) {
				lineX = width - (end - pos) * d.CharWidth;
			}
			for (int i = pos; i < end; i++, lineX += d.CharWidth) {
				int cell = text.charAt(i) - d.FirstChar;
				// Chars the page lacks (a space before FirstChar) only advance the pen.
				if (cell < 0 || cell >= cells) {
					continue;
				}
				// E.g. cell 17, 16 columns and 8x16 chars give u 8 and v 16.
				int u = cell % d.Columns * d.CharWidth;
				int v = cell / d.Columns * d.CharHeight;
				// UVs in units of 1/16384 of the page.
				painter.submit(lineX, lineY, d.CharWidth, d.CharHeight,
						(short) (u * 16384 / page.getWidth()), (short) (v * 16384 / page.getHeight()),
						(short) ((u + d.CharWidth) * 16384 / page.getWidth()),
						(short) ((v + d.CharHeight) * 16384 / page.getHeight()), color, 0);
			}
			lineY += d.CharHeight;
			pos = nextLine(text, end);
		} while (pos < text.length());
		// Pairs with the getImage at the start.
		resources.releaseImage(d.ImageId);
	}

	/**
	 * End of the line that starts at start: a newline, else the last space that keeps the line
	 * within maxWidth, else a cut inside a word that is wider than the line.
	 */
	private int lineEnd(MutableString text, int start, int maxWidth) {
		// At least one char per line, so a width under CharWidth still moves on; e.g. maxWidth 40
		// and CharWidth 8 allow 5.
		int maxChars = Math.max(1, maxWidth / myDescriptor.CharWidth);
		int lastSpace = -1;
		for (int i = start; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\n') {
				return i;
			}
			if (c == ' ') {
				lastSpace = i;
			}
			// i is the first char past the limit; a space at start is not used, since the line
			// would then be empty.
			if (i - start == maxChars) {
				return lastSpace > start ? lastSpace : i;
			}
		}
		return text.length();
	}

	/** Start of the next line: the space or newline the line was broken at is skipped. */
	private static int nextLine(MutableString text, int end) {
		// Only one separator is skipped; a second space starts the next line.
		if (end < text.length() && (text.charAt(end) == ' ' || text.charAt(end) == '\n')) {
			return end + 1;
		}
		return end;
	}
}
