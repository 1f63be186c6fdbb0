package com.norrolio.render.gl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import platforms.Android.GameApplication;
import platforms.base.ResourceManager;

/**
 * Descriptor tables of the GL renderer: the logical fonts, read from assets/fonts.txt, and the
 * concrete animations, which are ResourceManager's.
 */
public class GLDescriptors {

	/** A monospace glyph grid: glyph c sits in cell c - FirstChar, Columns cells a row. */
	public static class LogicalFontDescriptor {
		public short ImageId;
		public int CharWidth;
		public int CharHeight;
		public int FirstChar;
		public int Columns;
	}

	private static GLDescriptors sInstance;

	private LogicalFontDescriptor[] myFonts;
	private GLAnimationDescriptor[] myAnimations;

	/**
	 * If fonts.txt fails, the instance stays null and the next call reads the file again.
	 */
	public static synchronized GLDescriptors getInstance() {
		if (sInstance == null) {
			sInstance = new GLDescriptors();
		}
		return sInstance;
	}

	private GLDescriptors() {
		try {
			loadFonts("fonts.txt");
		} catch (IOException e) {
			throw new RuntimeException("GLDescriptors: cannot read fonts.txt", e);
		}
		// Wrappers are made per id on demand, so the table starts empty.
		myAnimations = new GLAnimationDescriptor[ResourceManager.getAnimationsCount()];
	}

	/** null when fontId names no font */
	public LogicalFontDescriptor getLogicalFontDescriptor(short fontId) {
		// Negative ids, and ids skipped in fonts.txt, give null.
		return fontId >= 0 && fontId < myFonts.length ? myFonts[fontId] : null;
	}

	/** null when concreteAnimationId names no animation */
	public GLAnimationDescriptor getGLAnimationDescriptor(int concreteAnimationId) {
		ResourceManager.AnimationDescriptor descriptor = ResourceManager.getAnimationDescriptor(concreteAnimationId);
		if (descriptor == null) {
			return null;
		}
		// One wrapper per id, made once and reused after.
		if (myAnimations[concreteAnimationId] == null) {
			myAnimations[concreteAnimationId] = new GLAnimationDescriptor(descriptor);
		}
		return myAnimations[concreteAnimationId];
	}

	/** Lines "font ID IMAGE_ID CHAR_WIDTH CHAR_HEIGHT FIRST_CHAR COLUMNS"; '#' starts a comment. */
	private void loadFonts(String file) throws IOException {
		ArrayList<int[]> rows = new ArrayList<int[]>();
		int maxId = -1;
		// Read as UTF-8; the reader is closed even when a line fails.
		BufferedReader in = new BufferedReader(new InputStreamReader(GameApplication.openInputStream(file), "UTF-8"));
		try {
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split("\\s+");
				// A line needs the keyword and six numbers, e.g. "font 0 3 8 16 32 16"; extra
				// fields are ignored, and one bad line fails the whole load.
				if (!f[0].equals("font") || f.length < 7) {
					throw new IOException(file + ": bad line: " + line);
				}
				int[] row = new int[6];
				for (int i = 0; i < 6; i++) {
					// A non-number throws NumberFormatException, which the constructor does not
					// wrap as it does IOException.
					row[i] = Integer.parseInt(f[i + 1]);
				}
				rows.add(row);
				maxId = Math.max(maxId, row[0]);
			}
		} finally {
			in.close();
		}
		// Sized by the largest id, so ids may skip; with no font lines the table is empty, and a
		// repeated id keeps its last line.
		myFonts = new LogicalFontDescriptor[maxId + 1];
		for (int[] row : rows) {
			LogicalFontDescriptor font = new LogicalFontDescriptor();
			font.ImageId = (short) row[1];
			font.CharWidth = row[2];
			font.CharHeight = row[3];
			font.FirstChar = row[4];
			font.Columns = row[5];
			myFonts[row[0]] = font;
		}
	}
}
