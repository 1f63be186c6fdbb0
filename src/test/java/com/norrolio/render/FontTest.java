package com.norrolio.render;

import static org.junit.Assert.assertEquals;

import com.norrolio.support.MutableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontTest {

	private static MutableString text(String s) {
		return new MutableString().append(s);
	}

	@Test
	public void wrappedHeightCountsTheLinesTheWidthMakes() {
		// fonts.txt: the menu font has 12 x 24 cells
		Font font = Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID);
		// Line height; each wrapped line adds 24.
		assertEquals(24, font.getHeight());

		assertEquals(24, font.stringHeight(text("Restart level"), 0, 400));
		// 7 chars a line, broken at spaces: "Get", "more", "games" (cutting would give two lines)
		assertEquals(72, font.stringHeight(text("Get more games"), 0, 84));
		// A space right at the width ends the line; it does not start the next
		assertEquals(48, font.stringHeight(text("Main menu"), 0, 48));
		// A word wider than the line is cut
		assertEquals(72, font.stringHeight(text("Resume"), 0, 24));
		assertEquals(48, font.stringHeight(text("Yes\nNo"), 0, 400));
		// Measured from start only
		assertEquals(24, font.stringHeight(text("Restart level"), 8, 100));
		// Empty text still measures one line.
		assertEquals(24, font.stringHeight(text(""), 0, 100));
	}
}
