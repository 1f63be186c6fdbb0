package LorlaTro.tools.zorder;

import java.util.Arrays;
import java.util.Comparator;
import java.util.NoSuchElementException;

import LorlaTro.tools.BasicSprite;

import com.norrolio.runtime.BasicSpriteLink;
import com.norrolio.runtime.BasicSpriteList;
import com.norrolio.runtime.GenericIterator;

/**
 * Sprites ordered by their fixed-point z (PhysicalSprite.PositionZ), lowest first; sprites of
 * equal z keep the order they were added in. Membership is a list whose node each sprite keeps in
 * GameManagerLinks[linkIndex]; the sorted order is rebuilt when a walk starts after a change. A
 * walk sees the order of its start: while it runs, changes wait for the next walk and sprites
 * removed meanwhile are skipped. A walk ends when it runs out or with doneIterating.
 */
public class FixedPointZCollection {

	private static final Comparator<BasicSprite> BY_Z = new Comparator<BasicSprite>() {
		@Override
		public int compare(BasicSprite a, BasicSprite b) {
			// Integer.compare cannot overflow the way subtracting two extreme z values can.
			return Integer.compare(a.myPhysicalSprite.PositionZ, b.myPhysicalSprite.PositionZ);
		}
	};

	private final int myLinkIndex;
	private final BasicSpriteList myMembers = new BasicSpriteList(64);
	private BasicSprite[] mySorted = new BasicSprite[64];
	private int mySortedCount;
	private boolean myIsDirty;
	private boolean myIsIterating;

	private final Walk myBackToFront = new Walk(false);
	private final Walk myFrontToBack = new Walk(true);

	public FixedPointZCollection(int linkIndex) {
		myLinkIndex = linkIndex;
	}

	public void add(BasicSprite sprite) {
		// A sprite that is already linked is not pushed again, but the order is still marked for a
		// rebuild.
		if (sprite.GameManagerLinks[myLinkIndex] == null) {
			sprite.GameManagerLinks[myLinkIndex] = myMembers.pushBack(sprite);
		}
		myIsDirty = true;
	}

	/** A sprite that is not in the collection is ignored. */
	public void remove(BasicSprite sprite) {
		BasicSpriteLink link = sprite.GameManagerLinks[myLinkIndex];
		if (link != null) {
			// Clearing the link is what makes isMember false, so a walk in progress skips this
			// sprite.
			sprite.GameManagerLinks[myLinkIndex] = null;
			myMembers.unlink(link);
			myIsDirty = true;
		}
	}

	/** To be called after the z of a member changed. */
	public void change(BasicSprite sprite) {
		// Only the flag is set here; the new z takes effect in the next walk that starts while no
		// walk is marked running.
		myIsDirty = true;
	}

	/** Render order: the lowest z first. */
	public GenericIterator<BasicSprite> backToFrontIterator() {
		return myBackToFront.start();
	}

	/** Hit-test order: the highest z first. */
	public GenericIterator<BasicSprite> frontToBackIterator() {
		return myFrontToBack.start();
	}

	/** Ends a walk that was left before it ran out. */
	public void doneIterating() {
		myIsIterating = false;
	}

	private void sort() {
		int count = myMembers.getSize();
		if (mySorted.length < count) {
			// Doubling leaves room to grow before the array is reallocated again.
			mySorted = new BasicSprite[count * 2];
		}
		int i = 0;
		for (BasicSpriteLink link = myMembers.frontLink(); link != null; link = link.next) {
			mySorted[i++] = link.object;
		}
		// Arrays.sort on objects is stable, so equal z keeps the order of addition
		Arrays.sort(mySorted, 0, count, BY_Z);
		// Slots past the new count are cleared so the array does not keep removed sprites
		// reachable.
		for (int j = count; j < mySortedCount; j++) {
			mySorted[j] = null;
		}
		mySortedCount = count;
		myIsDirty = false;
	}

	private boolean isMember(BasicSprite sprite) {
		return sprite.GameManagerLinks[myLinkIndex] != null;
	}

	private class Walk implements GenericIterator<BasicSprite> {
		private final boolean myFromFront;
		private int myPosition;
		private BasicSprite myReturned;

		Walk(boolean fromFront) {
			myFromFront = fromFront;
		}

		Walk start() {
			// Both walks share myIsIterating, so starting one while the other runs keeps the old
			// order rather than resorting under it.
			if (myIsDirty && !myIsIterating) {
				sort();
			}
			myIsIterating = true;
			myPosition = 0;
			myReturned = null;
			return this;
		}

		private BasicSprite at(int position) {
			// A front-to-back walk reads the same array from its end, so position 0 is index
			// mySortedCount - 1.
			return mySorted[myFromFront ? mySortedCount - 1 - position : position];
		}

		@Override
		public boolean hasNext() {
			// This skips sprites removed since the sort. Running out clears the flag, which is why
			// a walk left early needs doneIterating.
			while (myPosition < mySortedCount && !isMember(at(myPosition))) {
				myPosition++;
			}
			if (myPosition >= mySortedCount) {
				myIsIterating = false;
				return false;
			}
			return true;
		}

		@Override
		public BasicSprite next() {
			if (!hasNext()) {
				throw new NoSuchElementException();
			}
			myReturned = at(myPosition++);
			return myReturned;
		}

		@Override
		public void remove() {
			if (myReturned == null) {
				throw new IllegalStateException();
			}
			// This only unlinks the sprite; the sorted array keeps it until the next sort and
			// hasNext skips it.
			FixedPointZCollection.this.remove(myReturned);
			// A second remove without a next in between throws.
			myReturned = null;
		}
	}
}
