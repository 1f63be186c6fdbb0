package LorlaTro.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CollisionMapTest {

	/**
	 * Full alpha with no colour; with CLEAR below, this shows that alpha, not colour, makes a
	 * pixel solid.
	 */
	private static final int SOLID = 0xFF000000;
	// Coloured but fully transparent
	private static final int CLEAR = 0x00FFFFFF;

	/**
	 * A single solid pixel used as a probe, so each offset it is tested at names one cell of the
	 * other map.
	 */
	private static final CollisionMap DOT = new CollisionMap(new int[] {SOLID}, 1, 1, 0);

	/** A 3 x 2 frame with one solid pixel at (2, 0) and a transparent one at (0, 1). */
	private static CollisionMap frame(int transform) {
		return new CollisionMap(new int[] {0, 0, SOLID, CLEAR, 0, 0}, 3, 2, transform);
	}

	/** The cells of a width x height area where a one-pixel dot meets the map. */
	private static int[] hits(CollisionMap map, int width, int height) {
		int[] found = new int[0];
		// The scan runs one cell past each edge, so a hit reported outside the frame would show up
		// too.
		for (int y = -1; y <= height; y++) {
			for (int x = -1; x <= width; x++) {
				if (map.collidesWith(DOT, x, y)) {
					// Each hit adds an (x, y) pair, with y in the outer loop, so hits come out in
					// row order.
					int[] more = new int[found.length + 2];
					System.arraycopy(found, 0, more, 0, found.length);
					more[found.length] = x;
					more[found.length + 1] = y;
					found = more;
				}
			}
		}
		return found;
	}

	@Test
	public void solidPixelsMeetOnlyWhereTheyOverlap() {
		CollisionMap map = frame(0);
		// Only the opaque pixel counts, not the transparent one nor the empty cells
		assertArrayEquals(new int[] {2, 0}, hits(map, 3, 2));
		// Offsets may be negative (MovableSprite passes the vertical one as it comes)
		assertTrue(DOT.collidesWith(map, -2, 0));
		// The offset places the other map: at (-2, 0) its pixel (2, 0) lands on the dot, and one
		// row or column off lands on an empty cell.
		assertFalse(DOT.collidesWith(map, -2, -1));
		assertFalse(DOT.collidesWith(map, -1, 0));
		// Two frames side by side touch only where solid pixels lie on each other
		CollisionMap other = frame(0);
		assertTrue(map.collidesWith(other, 0, 0));
		// Shifted, the other frame's solid pixel falls on an empty cell or outside this frame.
		assertFalse(map.collidesWith(other, 1, 0));
		assertFalse(map.collidesWith(other, 2, 1));
	}

	@Test
	public void masksTurnWithTheSpriteTransform() {
		// J2ME numbering; the mirror is applied before the clockwise turn
		assertArrayEquals(new int[] {2, 1}, hits(frame(1), 3, 2)); // mirror + 180
		assertArrayEquals(new int[] {0, 0}, hits(frame(2), 3, 2)); // mirror
		assertArrayEquals(new int[] {0, 1}, hits(frame(3), 3, 2)); // 180
		// On their side the 3 x 2 frame becomes 2 x 3
		assertArrayEquals(new int[] {0, 2}, hits(frame(4), 2, 3)); // mirror + 270
		assertArrayEquals(new int[] {1, 2}, hits(frame(5), 2, 3)); // 90
		assertArrayEquals(new int[] {0, 0}, hits(frame(6), 2, 3)); // 270
		assertArrayEquals(new int[] {1, 0}, hits(frame(7), 2, 3)); // mirror + 90
	}
}
