package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler.HitboxPair;

/**
 * One cached overlap result of a HitboxState.
 */
public final class HitboxStateEntry {

	public boolean value;
	/**
	 * Package-private, so only HitboxState links entries and sets their keys.
	 */
	HitboxPair key;
	HitboxStateEntry next;

	HitboxStateEntry() {
	}
}
