package LorlaTro.menus;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import LorlaTro.AbstractCanvas;

import com.norrolio.render.Font;
import com.norrolio.render.Graphics;
import com.norrolio.render.Render;

@RunWith(RobolectricTestRunner.class)
public class TitlesScreenTest {

	/** Only the screen stack of the canvas is used. */
	private static class ScreenStack extends AbstractCanvas {
		ScreenStack() {
			// The tests use only the screen stack; the methods below are empty.
			super(null);
		}
		protected void hideNotify() {
		}
		protected void showNotify() {
		}
		protected void initMenusCommonComponents() {
		}
		protected void afterLogicRun() {
		}
		public void paintOnBuffer(Graphics g) {
		}
		public void onEnterMenuEvent() {
		}
		public void setNextLevel(int nextLevel) {
		}
		public boolean isIngameMenuVisible() {
			return false;
		}
	}

	@Test
	public void backSoftCommandPopsTheScreen() {
		Font font = Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID);
		AbstractCanvas canvas = new ScreenStack();
		BasicScreen below = new Highscores(0, 0, 800, 480, canvas, font);
		TitlesScreen titles = new TitlesScreen(0, 0, 800, 480, new String[] { "Line" }, canvas, font, false);
		canvas.pushScreen(below);
		canvas.pushScreen(titles);
		// Back is the left soft command, in the bar at the bottom of the screen.
		int backY = 480 - font.getHeight() / 2;

		// A touch that leaves the label before its release is no command.
		titles.pointerPressed(10, backY);
		// Released at y 100, outside the bar.
		titles.pointerReleased(10, 100);
		assertSame(titles, canvas.getBasicScreen());
		// A touch in the text only scrolls.
		titles.pointerPressed(10, 100);
		titles.pointerReleased(10, 100);
		assertSame(titles, canvas.getBasicScreen());

		titles.pointerPressed(10, backY);
		titles.pointerReleased(10, backY);
		// Press and release on the label pop the screen.
		assertSame(below, canvas.getBasicScreen());
	}
}
