/*
 * Checks the z-ordered sprite collection: walks run back to front in ascending z and front to back
 * in the reverse, sprites of equal z keep the order they were added in, a changed z counts only
 * after change(), and a walk already under way keeps its order while the collection changes.
 */
package LorlaTro.tools.zorder;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import LorlaTro.tools.BasicSprite;

import com.norrolio.runtime.GenericIterator;

public class FixedPointZCollectionTest {

	/**
	 * Only z varies between these sprites; the other arguments are the same each time.
	 */
	private static BasicSprite sprite(int z) {
		return BasicSprite.CreateOnlyCanvas(new short[] {0}, 2880, 2880, 0, 0, 0, 0, z, null, false);
	}

	/**
	 * Gathers whatever the iterator yields, in order, growing the array by one element for each
	 * sprite.
	 */
	private static BasicSprite[] walk(GenericIterator<BasicSprite> iterator) {
		BasicSprite[] seen = new BasicSprite[0];
		while (iterator.hasNext()) {
			BasicSprite[] more = new BasicSprite[seen.length + 1];
			System.arraycopy(seen, 0, more, 0, seen.length);
			more[seen.length] = iterator.next();
			seen = more;
		}
		return seen;
	}

	@Test
	public void sortedByZBothWaysKeepingTheOrderOfAdditionForEqualZ() {
		FixedPointZCollection zOrder = new FixedPointZCollection(1);
		BasicSprite a = sprite(5 * 2880);
		BasicSprite b = sprite(-2880);
		BasicSprite c = sprite(5 * 2880);
		BasicSprite d = sprite(3 * 2880);
		zOrder.add(a);
		zOrder.add(b);
		zOrder.add(c);
		zOrder.add(d);
		// Adding a again does not give it a second entry: a appears once in each walk below.
		zOrder.add(a);
		// z values b = -1, d = 3, a = 5, c = 5 (times 2880) give b, d, a, c; a precedes c because
		// it was added first.
		assertArrayEquals(new BasicSprite[] {b, d, a, c}, walk(zOrder.backToFrontIterator()));
		// The one drawn last (on top) is hit first
		assertArrayEquals(new BasicSprite[] {c, a, d, b}, walk(zOrder.frontToBackIterator()));

		// A changed z takes effect after change()
		b.myPhysicalSprite.PositionZ = 4 * 2880;
		zOrder.change(b);
		// With b now at 4 * 2880 it falls between d (3) and a (5).
		assertArrayEquals(new BasicSprite[] {d, b, a, c}, walk(zOrder.backToFrontIterator()));
		zOrder.remove(d);
		// A second remove of a sprite no longer held changes nothing.
		zOrder.remove(d);
		assertArrayEquals(new BasicSprite[] {b, a, c}, walk(zOrder.backToFrontIterator()));
	}

	@Test
	public void aWalkKeepsItsOrderWhileTheCollectionChanges() {
		FixedPointZCollection zOrder = new FixedPointZCollection(2);
		BasicSprite a = sprite(1);
		BasicSprite b = sprite(2);
		BasicSprite c = sprite(3);
		zOrder.add(a);
		zOrder.add(b);
		zOrder.add(c);

		GenericIterator<BasicSprite> walk = zOrder.backToFrontIterator();
		walk.next();
		// Removes a, the sprite the walk just returned.
		walk.remove();
		// A sprite removed ahead of the walk is skipped; one added or moved waits for the next walk
		zOrder.remove(b);
		BasicSprite d = sprite(0);
		zOrder.add(d);
		c.myPhysicalSprite.PositionZ = -1;
		zOrder.change(c);
		// Left on this walk: b is gone and d was added after it began, while c keeps its old
		// place; a fresh walk then orders c (-1) before d (0).
		assertArrayEquals(new BasicSprite[] {c}, walk(walk));
		assertArrayEquals(new BasicSprite[] {c, d}, walk(zOrder.backToFrontIterator()));

		// A walk left early is ended with doneIterating, after which a change re-sorts again
		GenericIterator<BasicSprite> hitTest = zOrder.frontToBackIterator();
		hitTest.next();
		// The walk is left after one step, so doneIterating ends it; without this the change to d
		// below would not be checked by the fresh walk that follows.
		zOrder.doneIterating();
		d.myPhysicalSprite.PositionZ = -2;
		zOrder.change(d);
		assertArrayEquals(new BasicSprite[] {d, c}, walk(zOrder.backToFrontIterator()));
	}
}
