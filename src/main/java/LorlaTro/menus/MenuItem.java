package LorlaTro.menus;

import com.norrolio.render.Font;
import com.norrolio.render.Graphics;
import com.norrolio.support.MutableString;

/**
 * A line of a BasicMenu. Only an item with a listener can be hovered and clicked; without one
 * it is a label. The hovered item is drawn on a bar, with the inverse font when font inversing
 * is on and there is one.
 */
public class MenuItem {
	private static final int HOVER_COLOR = 0x808080;

	protected final MutableString myText = new MutableString();
	private final Font myFont;
	private final Font myInverseFont;
	private boolean myUseFontInversing;
	private IMenuItemListener myListener;

	/** layout: every caller passes 2; items are centred in the menu. inverseFont may be null. */
	public MenuItem(String text, int layout, Font font, Font inverseFont) {
		if (text != null) {
			myText.append(text);
		}
		myFont = font;
		myInverseFont = inverseFont;
		// An inverse font given here turns inversing on; without one it is off.
		myUseFontInversing = inverseFont != null;
	}

	public MenuItem(String text, int layout, boolean flipFonts, Font font) {
		this(text, layout, font, null);
		// This form never has an inverse font, so its hovered text keeps the normal font.
		myUseFontInversing = flipFonts;
	}

	public void setUseFontInversing(boolean use) {
		myUseFontInversing = use;
	}

	public void setButtonListener(IMenuItemListener listener) {
		myListener = listener;
	}

	/** The text as shown; a ChoiceGroup's holds its choice. */
	public String getText() {
		return myText.toString();
	}

	public void handleClick(int event) {
		if (myListener != null) {
			myListener.handleStateChange(this, event);
		}
	}

	boolean isSelectable() {
		return myListener != null;
	}

	/** Height of the item when it is laid out in the given width: its wrapped text plus a gap. */
	int getHeight(int width) {
		// Example: one line of a 20 px font gives 20 + 10 = 30.
		return myFont.stringHeight(myText, 0, width) + myFont.getHeight() / 2;
	}

	void paint(Graphics g, int x, int y, int width, int height, boolean hovered) {
		Font font = myFont;
		if (hovered) {
			g.setColor(HOVER_COLOR);
			g.fillRect(x, y, width, height);
			if (myUseFontInversing && myInverseFont != null) {
				font = myInverseFont;
			}
		}
		int textHeight = font.stringHeight(myText, 0, width);
		// The text block is centred vertically in the item's height.
		font.draw(g, myText, x, y + (height - textHeight) / 2, width, textHeight, 1, true, false, -1);
	}
}
