package LorlaTro.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import LorlaTro.tools.collision.OrientedBox;

public class PhysicalSpriteTest {

	private static final int P = Defines.PRECISION;

	/** A 10 x 10 px canvas-only sprite turning about its centre. */
	private static BasicSprite body(int x, int y) {
		// Size, pivot and position in fixed point; the pivot (5, 5) is the centre, and z is 0.
		return BasicSprite.CreateOnlyCanvas(new short[] {0}, 10 * P, 10 * P, 5 * P, 5 * P, x * P, y * P, 0, null, false);
	}

	/** The whole-box test every collision rule makes: resolution 0, hitbox index -3. */
	private static boolean handlerCollides(BasicSprite a, BasicSprite b) {
		return hitbox(a.myPhysicalSprite).collidesWith(hitbox(b.myPhysicalSprite));
	}

	private static OrientedBox hitbox(PhysicalSprite body) {
		// Resolution 0 with index -3 must yield exactly one hitbox, the whole box.
		PhysicalSprite.HitboxIndexIterator iterator = body.getHitboxIterator(0, -3);
		assertTrue(iterator.hasNext());
		int index = iterator.next();
		assertFalse(iterator.hasNext());
		return body.getHitbox(new OrientedBox(), body.getHitboxId(0, index), index);
	}

	@Test
	public void wholeBoxesCollideAsTheyMoveScaleAndTurn() {
		BasicSprite a = body(0, 0);
		BasicSprite b = body(11, 0);
		// The collision cache keys on the hitbox ids, so two sprites must not share one
		assertNotEquals(a.myPhysicalSprite.getHitboxId(0, -3), b.myPhysicalSprite.getHitboxId(0, -3));
		assertFalse(handlerCollides(a, b));

		// Doubled about its centre, b reaches 5 px further left
		Actions.setScale(b, 200 * P, 100 * P);
		// b's left edge moves from 11 to 6 px, inside a's 0..10.
		assertTrue(handlerCollides(a, b));
		Actions.setScale(b, 100 * P, 100 * P);
		assertFalse(handlerCollides(a, b));

		// Turned by 45 degrees its corner reaches over the 1 px gap
		b.myPhysicalSprite.LogicalBox.Angle = 45 * P;
		assertTrue(handlerCollides(a, b));
		b.myPhysicalSprite.LogicalBox.Angle = 0;

		// Moving at 20 px/s towards a, b meets it after a tenth of a second
		Actions.setVelocity(b, -20 * P, 0);
		// 40 ms at 20 px/s covers 0.8 px, short of the 1 px gap; 60 ms more makes 2 px in all.
		b.update(40);
		assertFalse(handlerCollides(a, b));
		b.update(60);
		assertTrue(handlerCollides(a, b));
	}

	@Test
	public void bodiesWithoutAnimationArePixelTestedByTheirBoxes() {
		BasicSprite a = body(0, 0);
		// b at (9, 9) overlaps a's 10 x 10 box by 1 px each way; moved 1 px right, the two only
		// share an edge.
		BasicSprite b = body(9, 9);
		assertTrue(a.myPhysicalSprite.pixelLevelCollidesWith(b.myPhysicalSprite));
		Actions.move(b, P, 0);
		assertFalse(a.myPhysicalSprite.pixelLevelCollidesWith(b.myPhysicalSprite));
		// Tested both ways, as the result must not depend on which sprite asks.
		assertFalse(b.myPhysicalSprite.pixelLevelCollidesWith(a.myPhysicalSprite));
	}
}
