package LorlaTro.tools.collision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OrientedBoxTest {

	/**
	 * Fixed-point unit: one pixel or one degree is 2880.
	 */
	private static final int P = 2880;

	private static OrientedBox box(int x, int y, int w, int h, int angleDegrees) {
		OrientedBox box = new OrientedBox();
		box.Location.assign(x * P, y * P);
		box.Size.Width = w * P;
		box.Size.Height = h * P;
		// The pivot is the centre, so turning keeps the centre in place.
		box.Pivot.assign(w * P / 2, h * P / 2);
		box.Angle = angleDegrees * P;
		return box;
	}

	@Test
	public void rotatedBoxesOverlapOnlyWhereTheyReach() {
		// Two 10x10 boxes 1 px apart do not collide; turning one by 45 degrees makes it reach over
		OrientedBox left = box(0, 0, 10, 10, 0);
		OrientedBox right = box(11, 0, 10, 10, 0);
		assertFalse(left.collidesWith(right));
		right.Angle = 45 * P;
		assertTrue(left.collidesWith(right));
		assertTrue(right.collidesWith(left));

		// Corner to corner: the rotated box's gap along the diagonal keeps them apart
		OrientedBox diagonal = box(12, 12, 10, 10, 45);
		// Turned 45 degrees, the box reaches only 5 px along the diagonal, short of the 9.9 px
		// from its centre (17, 17) to left's corner (10, 10).
		assertFalse(left.collidesWith(diagonal));
	}

	@Test
	public void circleAgainstRotatedBox() {
		OrientedBox square = box(0, 0, 10, 10, 45);
		// The box's corner reaches 5 * sqrt(2) = 7.07 px from its centre along the axes when turned
		assertTrue(square.collidesWith(new Circle(12 * P, 5 * P, P)));
		assertFalse(square.collidesWith(new Circle(14 * P, 5 * P, P)));
		// Unturned, the same circle at 12 px misses the edge at 10 px
		square.Angle = 0;
		assertFalse(square.collidesWith(new Circle(12 * P, 5 * P, P)));
	}

	@Test
	public void boundingBoxOfATurnedBox() {
		// The centre (5, 10) stays put; turned 90 degrees, the box spans x -5..15 and y 5..15.
		AlignedBox bounds = box(0, 0, 10, 20, 90).getBoundingAABB();
		// Within a unit of rounding
		assertEquals(-5 * P, bounds.Location.X, 1);
		assertEquals(5 * P, bounds.Location.Y, 1);
		assertEquals(20 * P, bounds.Size.Width, 2);
		assertEquals(10 * P, bounds.Size.Height, 2);
	}
}
