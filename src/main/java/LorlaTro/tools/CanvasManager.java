package LorlaTro.tools;

import java.util.HashMap;

import LorlaTro.tools.collision.OrientedBox;

import com.norrolio.render.Graphics;
import com.norrolio.render.Render;
import com.norrolio.support.IPoolable;
import com.norrolio.support.MemorySupport;
import com.norrolio.support.MutableString;

/**
 * The canvas items of one sprite: texts, filled rectangles and hitboxes, placed in the sprite's
 * box. Each item has PARAM_COUNT int parameters:
 * 0 kind (0 text, 1 rectangle, 2 hitbox), 1 x, 2 y, 3 width, 4 height (precise logical units from
 * the top-left of the unscaled sprite box), 5 font id (texts), 6 colour (0xAARRGGBB; texts are
 * tinted with it, -1 draws the glyphs as they are), 7 outline colour (rectangles; alpha 0 for
 * none), 8 text alignment (0 left, 1 centred, 2 right).
 * A canvas descriptor (Variables.__arraydataInt rows) is the items' parameters back to back; an
 * init-parameter table (Variables.__arraydataInt2D rows) is a list of {item, param, value}; a
 * colour (Variables.__arraydataInt[22]) is {0xAARRGGBB}.
 */
public class CanvasManager implements IPoolable {

	static final int KIND_TEXT = 0;
	static final int KIND_RECTANGLE = 1;
	static final int KIND_HITBOX = 2;

	static final int PARAM_KIND = 0;
	static final int PARAM_X = 1;
	static final int PARAM_Y = 2;
	static final int PARAM_WIDTH = 3;
	static final int PARAM_HEIGHT = 4;
	static final int PARAM_FONT = 5;
	static final int PARAM_COLOR = 6;
	static final int PARAM_OUTLINE = 7;
	static final int PARAM_ALIGN = 8;
	static final int PARAM_COUNT = 9;

	/** Id of a hitbox item (unique in the level) to the index of the item in its canvas */
	public static final HashMap<Integer, Integer> sHitboxToCanvasIndex = new HashMap<Integer, Integer>();
	/**
	 * Ids start at 1 because 0 in myItemIds means the item is not a hitbox.
	 */
	private static int sNextItemId = 1;

	private int myItemCount;
	private int[] myParams = new int[4 * PARAM_COUNT];
	private MutableString[] myTexts = new MutableString[4];
	// Level-unique id of each hitbox item, 0 for the other kinds
	private int[] myItemIds = new int[4];

	void init(int[] descriptor) {
		// A trailing partial item is dropped: a descriptor of 20 ints gives 2 items.
		myItemCount = descriptor.length / PARAM_COUNT;
		// The three arrays always share one length and only grow, so a pooled canvas keeps its
		// larger arrays.
		if (myTexts.length < myItemCount) {
			myParams = new int[myItemCount * PARAM_COUNT];
			myTexts = new MutableString[myItemCount];
			myItemIds = new int[myItemCount];
		}
		System.arraycopy(descriptor, 0, myParams, 0, myItemCount * PARAM_COUNT);
		for (int i = 0; i < myItemCount; i++) {
			myItemIds[i] = 0;
			// Each hitbox gets a fresh id that is unique in the level, registered with its item
			// index; resetToNew takes it out again.
			if (myParams[i * PARAM_COUNT + PARAM_KIND] == KIND_HITBOX) {
				myItemIds[i] = sNextItemId++;
				sHitboxToCanvasIndex.put(myItemIds[i], i);
			}
		}
	}

	/** Applies an init-parameter table: rows of {item, param, value}. */
	public void initParams(int[][] params) {
		for (int i = 0; i < params.length; i++) {
			setParam(params[i][0], params[i][1], params[i][2], false);
		}
	}

	/** Sets (or with relative, adds to) a parameter; items the canvas lacks are ignored. */
	public void setParam(int item, int param, int value, boolean relative) {
		// Items at or beyond the item count are skipped, so a table written for a larger canvas
		// still applies.
		if (item < myItemCount) {
			int index = item * PARAM_COUNT + param;
			myParams[index] = relative ? myParams[index] + value : value;
		}
	}

	public void setColor(int item, int param, int[] color) {
		setParam(item, param, color[0], false);
	}

	public void setColors(int item, int[] color, int[] outlineColor) {
		setParam(item, PARAM_COLOR, color[0], false);
		setParam(item, PARAM_OUTLINE, outlineColor[0], false);
	}

	/**
	 * The canvas keeps text (a string of MemorySupport.Strings) and gives the previous one back
	 * to the pool. Texts made of numbers and fixed texts are drawn alike.
	 */
	public void setText(int item, MutableString text, boolean isNumber) {
		// The canvas owns text whatever happens: when the item is missing the string is recycled
		// at once, and the caller must not use it afterwards.
		if (item >= myItemCount) {
			MemorySupport.Strings.recycle(text);
			return;
		}
		// Setting the same string again must not recycle it, or the canvas would keep a string
		// that is back in the pool.
		if (myTexts[item] != null && myTexts[item] != text) {
			MemorySupport.Strings.recycle(myTexts[item]);
		}
		myTexts[item] = text;
	}

	int getParam(int item, int param) {
		return myParams[item * PARAM_COUNT + param];
	}

	/**
	 * Draws the items over box, the owner's box on the screen (PhysicalSprite.getScreenOBB); the
	 * box's scale is applied, its turn is not. The colours are multiplied by tint (0xAARRGGBB).
	 */
	void paint(Graphics g, OrientedBox box, int tint) {
		for (int i = 0; i < myItemCount; i++) {
			int p = i * PARAM_COUNT;
			int kind = myParams[p + PARAM_KIND];
			// Hitboxes are only for collisions and are never drawn.
			if (kind == KIND_HITBOX) {
				continue;
			}
			// Both corners are mapped, then min and abs are taken, so a negative (mirroring) scale
			// still gives a positive width and height.
			int x1 = toScreen(box.Location.X, box.Pivot.X, box.ScaleX, myParams[p + PARAM_X]);
			int x2 = toScreen(box.Location.X, box.Pivot.X, box.ScaleX, myParams[p + PARAM_X] + myParams[p + PARAM_WIDTH]);
			int y1 = toScreen(box.Location.Y, box.Pivot.Y, box.ScaleY, myParams[p + PARAM_Y]);
			int y2 = toScreen(box.Location.Y, box.Pivot.Y, box.ScaleY, myParams[p + PARAM_Y] + myParams[p + PARAM_HEIGHT]);
			int x = Math.min(x1, x2);
			int y = Math.min(y1, y2);
			int width = Math.abs(x2 - x1);
			int height = Math.abs(y2 - y1);
			int color = multiply(myParams[p + PARAM_COLOR], tint);
			if (kind == KIND_TEXT) {
				if (myTexts[i] != null) {
					Render.getFactory().getFontManager().getFont(myParams[p + PARAM_FONT]).draw(g, myTexts[i], x, y,
							width, height, myParams[p + PARAM_ALIGN], true, true, color);
				}
			} else if (kind == KIND_RECTANGLE) {
				// The back buffer draws opaque, so a transparent colour draws nothing
				if ((color >>> 24) != 0) {
					g.setColor(color);
					g.fillRect(x, y, width, height);
				}
				int outline = multiply(myParams[p + PARAM_OUTLINE], tint);
				// The outline is four 1-pixel strips laid along the inside of the rectangle's
				// edges.
				if ((outline >>> 24) != 0) {
					g.setColor(outline);
					g.fillRect(x, y, width, 1);
					g.fillRect(x, y + height - 1, width, 1);
					g.fillRect(x, y, 1, height);
					g.fillRect(x + width - 1, y, 1, height);
				}
			}
		}
	}

	/** Screen pixel of the box offset u: location + pivot + (u - pivot) * scale, in pixels. */
	private static int toScreen(int location, int pivot, int scale, int u) {
		// Example: location 0, pivot 14400 (5 px), scale 5760 (2x), u 0 gives (14400 - 28800) /
		// 2880 = -5 px.
		return (int) ((location + pivot + (long) (u - pivot) * scale / Defines.PRECISION) / Defines.PRECISION);
	}

	private static int multiply(int color, int tint) {
		int result = 0;
		for (int shift = 0; shift < 32; shift += 8) {
			// Each byte is scaled by the tint byte over 255. A white tint leaves the colour
			// unchanged, and a tint byte of 0x80 halves a channel of 0xFF to 0x80.
			int channel = ((color >>> shift) & 0xFF) * ((tint >>> shift) & 0xFF) / 255;
			result |= channel << shift;
		}
		return result;
	}

	@Override
	public void resetToNew() {
		// Hitbox ids are unregistered here so that the shared map never points into a canvas that
		// is back in the pool.
		for (int i = 0; i < myItemCount; i++) {
			if (myTexts[i] != null) {
				MemorySupport.Strings.recycle(myTexts[i]);
				myTexts[i] = null;
			}
			if (myItemIds[i] != 0) {
				sHitboxToCanvasIndex.remove(myItemIds[i]);
				myItemIds[i] = 0;
			}
		}
		myItemCount = 0;
	}

	/** Called on every level change: item ids start again. */
	public static void resetCanvasItemIdCount() {
		sNextItemId = 1;
		sHitboxToCanvasIndex.clear();
	}

	/** The id of the hitboxIndex-th hitbox item of the sprite's canvas, -1 when there is none. */
	public static int getConcreteHitboxId(BasicSprite sprite, int hitboxIndex) {
		CanvasManager canvas = sprite.myCanvasManager;
		if (canvas != null) {
			for (int i = 0; i < canvas.myItemCount; i++) {
				// hitboxIndex counts only the hitbox items, those with a non-zero id.
				if (canvas.myItemIds[i] != 0 && hitboxIndex-- == 0) {
					return canvas.myItemIds[i];
				}
			}
		}
		return -1;
	}

	int getItemId(int item) {
		return myItemIds[item];
	}

	/** True for the transforms that turn a shape on its side (a quarter or three quarters turn). */
	public static boolean isOnSide(int transform) {
		// Transforms 4..7 swap the width and the height.
		return transform >= 4;
	}

	/**
	 * Turns the rectangle shape = {kind, x, y, width, height} (kind 0, the only one) with a sprite
	 * transform inside a width x height container, numbered as J2ME sprite transforms: 0 none,
	 * 1 mirror + 180, 2 mirror, 3 180, 4 mirror + 270, 5 90, 6 270, 7 mirror + 90 (turns
	 * clockwise, the mirror applied first). The rectangle is in half pixels and the container in
	 * whole pixels, so a turn about the centre stays in integers. The result goes to result, or back
	 * into shape when result is null.
	 */
	public static void transformShape(int[] shape, int transform, int width, int height, int[] result) {
		int x = shape[1];
		int y = shape[2];
		int w = shape[3];
		int h = shape[4];
		// Container in half pixels
		int containerW = width * 2;
		int containerH = height * 2;
		// The mirror is applied first, across the container's width.
		if (transform == 1 || transform == 2 || transform == 4 || transform == 7) {
			x = containerW - x - w;
		}
		int turns;
		switch (transform) {
			case 5:
			case 7:
				turns = 1;
				break;
			case 1:
			case 3:
				turns = 2;
				break;
			case 4:
			case 6:
				turns = 3;
				break;
			default:
				turns = 0;
				break;
		}
		for (int i = 0; i < turns; i++) {
			// A quarter turn clockwise: (x, y) of a W x H container goes to (H - y, x) of an H x W one
			int turnedX = containerH - y - h;
			y = x;
			x = turnedX;
			int swap = w;
			w = h;
			h = swap;
			swap = containerW;
			containerW = containerH;
			containerH = swap;
		}
		if (result == null) {
			result = shape;
		}
		// Kind is copied before the others; shape[0] is never changed, so this is right also when
		// result is shape.
		result[0] = shape[0];
		result[1] = x;
		result[2] = y;
		result[3] = w;
		result[4] = h;
	}
}
