package com.norrolio.runtime;

import LorlaTro.events.ConditionsEventHandler.ConditionEventKey;

/**
 * Tells a ConditionOccurringTracker whether the condition of a key holds now.
 */
public interface ConditionOccurrenceStrategy {

	/**
	 * Evaluated when a key is polled and has no result for the current frame yet.
	 */
	boolean isOccurring(ConditionEventKey eventKey);
}
