/*
 * Each bucket holds a singly linked chain of entries. put finds a key through getEntryByKey, adds
 * a new entry at the head of its chain and doubles the buckets when needed. clear pushes every
 * entry onto a free list, which put draws from before allocating.
 */
package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler.HitboxPair;

import com.norrolio.support.HitboxPairMemoryStrategy;

/**
 * Hash table from HitboxPair to an overlap result, filled and cleared every frame. Keys are stored
 * as copies made by the memory strategy and given back on clear; entries are kept for reuse.
 */
public final class HitboxState {

	private final HitboxPairMemoryStrategy myMemory;
	private final int myLoadFactorPercent;
	private HitboxStateEntry[] myBuckets;
	private int mySize;
	// Spare entries, chained through next
	private HitboxStateEntry myFreeEntries;

	/**
	 * Rounds capacity up to a power of two so that indexFor can mask; 10 gives 16 buckets, and 0
	 * or 1 gives 1.
	 */
	public HitboxState(int capacity, int loadFactorPercent, HitboxPairMemoryStrategy memory) {
		int buckets = 1;
		while(buckets < capacity) {
			buckets <<= 1;
		}
		myBuckets = new HitboxStateEntry[buckets];
		myLoadFactorPercent = loadFactorPercent;
		myMemory = memory;
	}

	/**
	 * Returns null when the key has no entry.
	 */
	public HitboxStateEntry getEntryByKey(HitboxPair key) {
		HitboxStateEntry entry = myBuckets[indexFor(key.hashCode(), myBuckets.length)];
		while(entry != null && !entry.key.equals(key)) {
			entry = entry.next;
		}
		return entry;
	}

	public void put(HitboxPair key, boolean value) {
		HitboxStateEntry entry = getEntryByKey(key);
		if(entry == null) {
			// Grows before inserting: with 16 buckets at 75 percent, the 13th entry doubles the
			// table, since 1300 > 1200.
			if((mySize + 1) * 100 > myBuckets.length * myLoadFactorPercent) {
				grow();
			}
			entry = myFreeEntries;
			if(entry != null) {
				myFreeEntries = entry.next;
			}
			else {
				entry = new HitboxStateEntry();
			}
			// The bucket is chosen from the stored copy, so the copy must hash and compare like
			// the original key for later lookups to find it.
			entry.key = myMemory.duplicate(key);
			int index = indexFor(entry.key.hashCode(), myBuckets.length);
			entry.next = myBuckets[index];
			myBuckets[index] = entry;
			mySize++;
		}
		entry.value = value;
	}

	public void clear() {
		HitboxStateEntry[] buckets = myBuckets;
		// Ends early once mySize reaches 0, skipping trailing buckets that are already empty.
		for(int i = 0; mySize > 0 && i < buckets.length; i++) {
			HitboxStateEntry entry = buckets[i];
			while(entry != null) {
				HitboxStateEntry next = entry.next;
				myMemory.release(entry.key);
				entry.key = null;
				entry.next = myFreeEntries;
				myFreeEntries = entry;
				mySize--;
				entry = next;
			}
			buckets[i] = null;
		}
	}

	private void grow() {
		HitboxStateEntry[] old = myBuckets;
		HitboxStateEntry[] buckets = new HitboxStateEntry[old.length * 2];
		for(int i = 0; i < old.length; i++) {
			HitboxStateEntry entry = old[i];
			while(entry != null) {
				HitboxStateEntry next = entry.next;
				int index = indexFor(entry.key.hashCode(), buckets.length);
				entry.next = buckets[index];
				buckets[index] = entry;
				entry = next;
			}
		}
		myBuckets = buckets;
	}

	private static int indexFor(int hash, int length) {
		// Folding in the high 16 bits lets them affect the bucket in small tables.
		return (hash ^ (hash >>> 16)) & (length - 1);
	}
}
