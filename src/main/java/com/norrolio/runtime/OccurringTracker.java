package com.norrolio.runtime;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Edge detector per key. A key is evaluated when it is polled, at most once per frame (update
 * starts a frame); the state of the frame is then 0 (not occurring), 1 (started), 2 (still
 * occurring) or 4 (ended). Only keys that occur are stored, as copies made by duplicate; a key
 * that ended is dropped at the next update. A stored key that is not polled keeps its state.
 */
abstract class OccurringTracker<K> {

	static final int NOT_OCCURRING = 0;
	static final int STARTED = 1;
	static final int ONGOING = 2;
	static final int ENDED = 4;

	private final HashMap<K, Entry<K>> myStates = new HashMap<K, Entry<K>>();
	// The same entries in an array, so that iteration survives removals
	private final ArrayList<Entry<K>> myEntries = new ArrayList<Entry<K>>();
	private int myFrame;

	protected abstract boolean isOccurring(K key);

	protected abstract K duplicate(K key);

	protected abstract void release(K key);

	public void update(long timeElapsed) {
		// Drops the keys whose last evaluation found them no longer occurring.
		myFrame++;
		// Backwards, so that the swap in removeEntry only moves entries already checked
		for(int i = myEntries.size() - 1; i >= 0; i--) {
			Entry<K> entry = myEntries.get(i);
			if(!entry.occurring) {
				removeEntry(entry);
			}
		}
	}

	/**
	 * The key may be a temporary one; it is not kept.
	 */
	public int getOccuringState(K key) {
		Entry<K> entry = myStates.get(key);
		// A key polled twice in a frame reports the same state both times
		if(entry != null && entry.frame == myFrame) {
			return entry.state;
		}
		// For example, a key that holds in frames 1 and 2 but not in 3 reports 1, 2, then 4. After
		// the next update it is gone and reports 0.
		boolean occurring = isOccurring(key);
		if(entry == null) {
			if(!occurring) {
				return NOT_OCCURRING;
			}
			entry = new Entry<K>();
			// Stored as a copy, since the polled key may be temporary.
			entry.key = duplicate(key);
			// index mirrors the entry's position in myEntries; removeEntry keeps the two in step.
			entry.index = myEntries.size();
			myEntries.add(entry);
			myStates.put(entry.key, entry);
		}
		if(occurring) {
			entry.state = entry.occurring ? ONGOING : STARTED;
		}
		else {
			entry.state = entry.occurring ? ENDED : NOT_OCCURRING;
		}
		entry.occurring = occurring;
		entry.frame = myFrame;
		return entry.state;
	}

	/**
	 * The stored keys, last stored first. removeState of the key just returned is allowed
	 * while iterating.
	 */
	public GenericIterator<K> eventKeys() {
		return new GenericIterator<K>() {
			private int myCursor = myEntries.size();

			@Override
			public boolean hasNext() {
				return myCursor > 0;
			}

			@Override
			public K next() {
				return myEntries.get(--myCursor).key;
			}

			@Override
			public void remove() {
				// myCursor points at the entry that next just returned. The swap brings in an
				// entry already visited.
				removeEntry(myEntries.get(myCursor));
			}
		};
	}

	public void removeState(K key) {
		Entry<K> entry = myStates.get(key);
		if(entry != null) {
			removeEntry(entry);
		}
	}

	public void clearStates() {
		for(int i = myEntries.size() - 1; i >= 0; i--) {
			// Releases every stored key but leaves the frame counter as it is.
			release(myEntries.get(i).key);
		}
		myEntries.clear();
		myStates.clear();
	}

	private void removeEntry(Entry<K> entry) {
		// Taken out of the map while the key is still intact; release comes last.
		myStates.remove(entry.key);
		// The last entry takes the place of the removed one
		Entry<K> last = myEntries.remove(myEntries.size() - 1);
		if(last != entry) {
			myEntries.set(entry.index, last);
			last.index = entry.index;
		}
		release(entry.key);
		entry.key = null;
	}

	private static final class Entry<K> {
		K key;
		int index;
		boolean occurring;
		int state;
		/**
		 * Frame of the last evaluation; a match with myFrame means state is this frame's answer.
		 */
		int frame;
	}
}
