/*
 * Checks the edge reporting of OccurringTracker through a subclass whose keys are strings that
 * occur while they sit in a set. The subclass counts the copies duplicate makes against those
 * release hands back, so the tests can show that every stored key is released, both by clearStates
 * and by removeState during a walk over eventKeys.
 */
package com.norrolio.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class OccurringTrackerTest {

	/** Keys are strings; a key occurs while it is in myOccurring. Counts the stored copies. */
	private static class Tracker extends OccurringTracker<String> {
		/**
		 * A key occurs exactly while it is in this set; the tests add and remove it frame by
		 * frame.
		 */
		final Set<String> myOccurring = new HashSet<String>();
		/**
		 * Raised by duplicate and lowered by release, so 0 means every stored copy was handed
		 * back.
		 */
		int myLiveCopies;

		@Override
		protected boolean isOccurring(String key) {
			return myOccurring.contains(key);
		}

		@Override
		protected String duplicate(String key) {
			myLiveCopies++;
			return new String(key);
		}

		@Override
		protected void release(String key) {
			myLiveCopies--;
		}
	}

	@Test
	public void reportsStartedOngoingEndedAcrossUpdates() {
		Tracker tracker = new Tracker();
		// Per frame: 0 when not occurring, 1 when it starts, 2 while it goes on, 4 in the frame it
		// stops, then 0 again. Frame 4 gives 4 because a was occurring in frame 3; frame 6 starts
		// it again with 1.
		int[] expected = {0, 1, 2, 2, 4, 0, 1};
		boolean[] occurring = {false, true, true, true, false, false, true};
		for (int frame = 0; frame < expected.length; frame++) {
			// The key is set or cleared after update, and the poll still sees it in the same
			// frame.
			tracker.update(16);
			if (occurring[frame]) {
				tracker.myOccurring.add("a");
			} else {
				tracker.myOccurring.remove("a");
			}
			assertEquals("frame " + frame, expected[frame], tracker.getOccuringState("a"));
			// A second poll in the same frame reports the same edge
			assertEquals(expected[frame], tracker.getOccuringState("a"));
		}
		// Releases every stored copy, bringing the count back to 0.
		tracker.clearStates();
		assertEquals(0, tracker.myLiveCopies);
	}

	@Test
	public void removingStatesWhileIteratingKeys() {
		Tracker tracker = new Tracker();
		tracker.myOccurring.add("a");
		tracker.myOccurring.add("b");
		tracker.myOccurring.add("c");
		tracker.update(16);
		tracker.getOccuringState("a");
		tracker.getOccuringState("b");
		tracker.getOccuringState("c");

		Set<String> seen = new HashSet<String>();
		GenericIterator<String> keys = tracker.eventKeys();
		while (keys.hasNext()) {
			String key = keys.next();
			seen.add(key);
			// Removing the key just returned must not upset the walk: all three keys are still
			// seen and released.
			tracker.removeState(key);
		}
		assertEquals(3, seen.size());
		assertEquals(0, tracker.myLiveCopies);
		assertFalse(tracker.eventKeys().hasNext());
		// A removed key that still occurs starts again
		tracker.update(16);
		// b is still in myOccurring, so after its state was removed it reports 1 again.
		assertEquals(1, tracker.getOccuringState("b"));
	}
}
