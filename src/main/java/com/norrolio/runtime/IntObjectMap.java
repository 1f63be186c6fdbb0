/*
 * Keys, values and used flags live in parallel arrays whose length stays a power of two, starting
 * at 16. put, find and remove each probe forward from the slot a key hashes to, wrapping through
 * the mask. Removal shifts entries back instead of leaving tombstones, and grow rehashes into
 * arrays twice as long.
 */
package com.norrolio.runtime;

import java.util.NoSuchElementException;

import com.norrolio.support.Deleter;
import com.norrolio.support.IntMemoryStrategy;

/**
 * Int-keyed hash map with open addressing (linear probing), base of the typed int maps.
 * Iterators must not be used across a put or remove.
 */
class IntObjectMap<V> {

	private final IntMemoryStrategy myKeyMemory;
	private int[] myKeys = new int[16];
	private Object[] myValues = new Object[16];
	/**
	 * A separate flag is needed because every int, 0 included, can be a key.
	 */
	private boolean[] myUsed = new boolean[16];
	private int mySize;

	IntObjectMap(IntMemoryStrategy keyMemory) {
		myKeyMemory = keyMemory;
	}

	@SuppressWarnings("unchecked")
	public V get(int key) {
		int i = find(key);
		return (i < 0) ? null : (V) myValues[i];
	}

	public void put(int key, V value) {
		int mask = myKeys.length - 1;
		int i = slot(key, mask);
		while (myUsed[i]) {
			if (myKeys[i] == key) {
				myValues[i] = value;
				return;
			}
			i = (i + 1) & mask;
		}
		myUsed[i] = true;
		// With IntMemoryStrategy the copy is the key itself.
		myKeys[i] = myKeyMemory.duplicate(key);
		myValues[i] = value;
		mySize++;
		// Kept at most 3/4 full, so a probe always meets a free slot
		if (mySize * 4 > myKeys.length * 3) {
			// With 16 slots the 13th key triggers growth to 32, as 13*4 = 52 exceeds 48.
			grow();
		}
	}

	public void remove(int key) {
		int i = find(key);
		if (i < 0) {
			return;
		}
		myKeyMemory.release(myKeys[i]);
		// Shifts later entries of the probe run back into the hole, so lookups need no markers
		int mask = myKeys.length - 1;
		int j = i;
		while (true) {
			j = (j + 1) & mask;
			if (!myUsed[j]) {
				break;
			}
			int home = slot(myKeys[j], mask);
			// The entry at j may stay only if its home lies in the cyclic range (i, j], because a
			// probe from there reaches j without crossing the hole. With 16 slots and a hole at 3,
			// an entry at 5 with home 4 stays, while one with home 2 moves to 3.
			boolean reachable = (i <= j) ? (i < home && home <= j) : (i < home || home <= j);
			if (!reachable) {
				myKeys[i] = myKeys[j];
				myValues[i] = myValues[j];
				i = j;
			}
		}
		// This is the last slot emptied by shifting, which is not always the removed key's slot.
		myUsed[i] = false;
		myValues[i] = null;
		mySize--;
	}

	public int size() {
		return mySize;
	}

	public void clear() {
		for (int i = 0; i < myKeys.length; i++) {
			if (myUsed[i]) {
				myKeyMemory.release(myKeys[i]);
				myUsed[i] = false;
				myValues[i] = null;
			}
		}
		mySize = 0;
	}

	/**
	 * Hands every value to the deleter, then empties the map.
	 */
	@SuppressWarnings("unchecked")
	public void clear(Deleter<V> deleter) {
		// Every value reaches the deleter first; the plain clear then releases the keys and
		// empties the slots.
		for (int i = 0; i < myKeys.length; i++) {
			if (myUsed[i]) {
				deleter.delete((V) myValues[i]);
			}
		}
		clear();
	}

	public IntIterator keys() {
		return new IntIterator() {
			// Once no used slot remains, the cursor equals the array length, which is what hasNext
			// tests.
			private int mySlot = nextUsed(0);

			public boolean hasNext() {
				return mySlot < myKeys.length;
			}

			public int next() {
				if (mySlot >= myKeys.length) {
					throw new NoSuchElementException();
				}
				int key = myKeys[mySlot];
				mySlot = nextUsed(mySlot + 1);
				return key;
			}
		};
	}

	public GenericIterator<V> values() {
		return new GenericIterator<V>() {
			private int mySlot = nextUsed(0);

			public boolean hasNext() {
				return mySlot < myKeys.length;
			}

			@SuppressWarnings("unchecked")
			public V next() {
				if (mySlot >= myKeys.length) {
					throw new NoSuchElementException();
				}
				V value = (V) myValues[mySlot];
				mySlot = nextUsed(mySlot + 1);
				return value;
			}

			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	private int nextUsed(int from) {
		while (from < myKeys.length && !myUsed[from]) {
			from++;
		}
		return from;
	}

	private int find(int key) {
		int mask = myKeys.length - 1;
		for (int i = slot(key, mask); myUsed[i]; i = (i + 1) & mask) {
			if (myKeys[i] == key) {
				return i;
			}
		}
		return -1;
	}

	private static int slot(int key, int mask) {
		// Multiplying scatters consecutive keys, and the fold keeps high bits from being lost to
		// the mask.
		int h = key * 0x9E3779B9;
		return (h ^ (h >>> 16)) & mask;
	}

	private void grow() {
		int[] keys = myKeys;
		Object[] values = myValues;
		boolean[] used = myUsed;
		myKeys = new int[keys.length * 2];
		myValues = new Object[keys.length * 2];
		myUsed = new boolean[keys.length * 2];
		int mask = myKeys.length - 1;
		// No equality check is needed while reinserting, as the old keys are already distinct.
		for (int k = 0; k < keys.length; k++) {
			if (used[k]) {
				int i = slot(keys[k], mask);
				while (myUsed[i]) {
					i = (i + 1) & mask;
				}
				myUsed[i] = true;
				myKeys[i] = keys[k];
				myValues[i] = values[k];
			}
		}
	}
}
