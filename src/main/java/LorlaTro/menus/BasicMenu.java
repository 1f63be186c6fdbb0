package LorlaTro.menus;

import LorlaTro.AbstractCanvas;

import com.norrolio.render.Font;
import com.norrolio.render.Graphics;

/**
 * A vertical list of items. The menu is as tall as its items; callers centre it after adding
 * them. A touch hovers the item under the finger and releasing on the same item clicks it (event
 * 256); UP and DOWN move the hover and FIRE clicks the hovered item.
 */
public class BasicMenu extends BasicScreen {
	private static final int CLICK_EVENT = 256;
	private static final int KEY_UP = 2;
	private static final int KEY_DOWN = 0x40;
	private static final int KEY_FIRE = 0x100;
	private static final int BORDER_COLOR = 0x808080;

	/**
	 * The three arrays share an index and a length; the first myItemCount entries are in use.
	 */
	private MenuItem[] myItems = new MenuItem[8];
	/** Top of each item relative to the menu, and its height. */
	private int[] myItemTops = new int[8];
	private int[] myItemHeights = new int[8];
	private int myItemCount = 0;
	private int myHovered = -1;
	private boolean myHasBackground = false;

	/** a, b and style are taken as the callers pass them; the layout does not depend on them. */
	public BasicMenu(int x, int y, int width, int height, int a, int b, int style, AbstractCanvas canvas, Font font) {
		super(x, y, width, height, style, canvas, font);
	}

	public void appendItem(MenuItem item) {
		if (myItemCount == myItems.length) {
			MenuItem[] items = new MenuItem[myItemCount * 2];
			System.arraycopy(myItems, 0, items, 0, myItemCount);
			myItems = items;
			// Tops and heights are not copied: invalidate, called right after, refills them for
			// every item.
			myItemTops = new int[myItemCount * 2];
			myItemHeights = new int[myItemCount * 2];
		}
		myItems[myItemCount++] = item;
		invalidate();
	}

	public void clearItems() {
		for (int i = 0; i < myItemCount; i++) {
			myItems[i] = null;
		}
		myItemCount = 0;
		invalidate();
	}

	public int getItemCount() {
		return myItemCount;
	}

	public MenuItem getItem(int index) {
		return myItems[index];
	}

	public MenuItem getHoveredItem() {
		return myHovered >= 0 ? myItems[myHovered] : null;
	}

	/** The menu's rectangle is filled, with a border, under the items. */
	public void enableBackground() {
		myHasBackground = true;
	}

	/** Lays the items out again and drops the hover. */
	public void invalidate() {
		myHovered = -1;
		if (myItemCount == 0) {
			return;
		}
		// Example: a 20 px font gives pad 10; two items 30 high sit at tops 10 and 40, and the
		// menu is 80 high.
		int pad = myFont.getHeight() / 2;
		int top = pad;
		for (int i = 0; i < myItemCount; i++) {
			myItemTops[i] = top;
			myItemHeights[i] = myItems[i].getHeight(myWidth - 2 * pad);
			top += myItemHeights[i];
		}
		// The height passed to the constructor is replaced here once there are items.
		myHeight = top + pad;
	}

	public void paint(Graphics g) {
		if (!isVisible()) {
			return;
		}
		if (myHasBackground) {
			// A 2 px border: the outer rectangle in grey, then the fill colour inset by 2 on each
			// side.
			g.setColor(BORDER_COLOR);
			g.fillRect(myX, myY, myWidth, myHeight);
			g.setColor(myFillColor);
			g.fillRect(myX + 2, myY + 2, myWidth - 4, myHeight - 4);
		}
		super.paint(g);
		int pad = myFont.getHeight() / 2;
		for (int i = 0; i < myItemCount; i++) {
			myItems[i].paint(g, myX + pad, myY + myItemTops[i], myWidth - 2 * pad, myItemHeights[i], i == myHovered);
		}
	}

	protected void handlePointerState(int x, int y, boolean released) {
		int index = getItemAt(x, y);
		if (!released) {
			myHovered = index;
		} else {
			// A click needs the release on the item the touch last hovered; dragging off it
			// cancels the click.
			boolean click = index >= 0 && index == myHovered;
			// The hover is dropped first: the click may clear or rebuild this menu.
			myHovered = -1;
			if (click) {
				myItems[index].handleClick(CLICK_EVENT);
			}
		}
	}

	protected void handleKeyState(int keys) {
		// FIRE wins over UP and DOWN; only one key action per tick.
		if ((keys & KEY_FIRE) != 0) {
			MenuItem item = getHoveredItem();
			if (item != null) {
				item.handleClick(CLICK_EVENT);
			}
		} else if ((keys & KEY_UP) != 0) {
			moveHover(-1);
		} else if ((keys & KEY_DOWN) != 0) {
			moveHover(1);
		}
	}

	/** Moves to the next selectable item in the direction, wrapping around. */
	private void moveHover(int direction) {
		int index = myHovered;
		// At most myItemCount steps, so with nothing selectable the hover stays where it was.
		for (int n = 0; n < myItemCount; n++) {
			if (index < 0) {
				index = direction > 0 ? 0 : myItemCount - 1;
			} else {
				// Adding myItemCount keeps the remainder non-negative: item 0 moving up with 3
				// items goes to 2.
				index = (index + direction + myItemCount) % myItemCount;
			}
			if (myItems[index].isSelectable()) {
				myHovered = index;
				return;
			}
		}
	}

	private int getItemAt(int x, int y) {
		if (x < myX || x >= myX + myWidth) {
			return -1;
		}
		for (int i = 0; i < myItemCount; i++) {
			int top = myY + myItemTops[i];
			if (y >= top && y < top + myItemHeights[i]) {
				// A label under the finger counts as no item, which clears the hover.
				return myItems[i].isSelectable() ? i : -1;
			}
		}
		return -1;
	}
}
