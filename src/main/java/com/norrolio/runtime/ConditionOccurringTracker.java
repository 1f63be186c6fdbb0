/*
 * Edge tracker for condition keys that hands each OccurringTracker hook to a strategy: the
 * occurrence strategy decides whether a key's condition holds now, and the memory strategy copies
 * the keys the tracker stores and takes them back when they are dropped.
 */
package com.norrolio.runtime;

import LorlaTro.events.ConditionsEventHandler.ConditionEventKey;

import com.norrolio.support.ConditionEventKeyMemoryStrategy;

public final class ConditionOccurringTracker extends OccurringTracker<ConditionEventKey> {

	private final ConditionOccurrenceStrategy myOccurrence;
	private final ConditionEventKeyMemoryStrategy myMemory;

	public ConditionOccurringTracker(ConditionOccurrenceStrategy occurrence, ConditionEventKeyMemoryStrategy memory) {
		myOccurrence = occurrence;
		myMemory = memory;
	}

	@Override
	protected boolean isOccurring(ConditionEventKey key) {
		return myOccurrence.isOccurring(key);
	}

	@Override
	protected ConditionEventKey duplicate(ConditionEventKey key) {
		return myMemory.duplicate(key);
	}

	@Override
	protected void release(ConditionEventKey key) {
		myMemory.release(key);
	}
}
