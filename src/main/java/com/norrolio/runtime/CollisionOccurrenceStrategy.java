package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler.CollisionPair;

/**
 * Tells a CollisionOccurringTracker whether the two sprites of a pair collide now.
 */
public interface CollisionOccurrenceStrategy {

	boolean isOccurring(CollisionPair eventKey);
}
