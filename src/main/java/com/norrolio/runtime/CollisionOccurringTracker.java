/*
 * OccurringTracker for collision pairs that hands each of its three hooks to a collaborator. The
 * occurrence strategy decides whether a pair collides now, and the memory strategy duplicates and
 * releases the pair keys the tracker stores.
 */
package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler.CollisionPair;

import com.norrolio.support.CollisionPairMemoryStrategy;

public final class CollisionOccurringTracker extends OccurringTracker<CollisionPair> {

	/**
	 * Asked each time isOccurring is called.
	 */
	private final CollisionOccurrenceStrategy myOccurrence;
	/**
	 * Also receives the duplicate and release calls.
	 */
	private final CollisionPairMemoryStrategy myMemory;

	public CollisionOccurringTracker(CollisionOccurrenceStrategy occurrence, CollisionPairMemoryStrategy memory) {
		myOccurrence = occurrence;
		myMemory = memory;
	}

	@Override
	protected boolean isOccurring(CollisionPair key) {
		return myOccurrence.isOccurring(key);
	}

	@Override
	protected CollisionPair duplicate(CollisionPair key) {
		return myMemory.duplicate(key);
	}

	@Override
	protected void release(CollisionPair key) {
		myMemory.release(key);
	}
}
