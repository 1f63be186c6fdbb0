package com.norrolio.support;

import LorlaTro.events.CollisionEventHandler.HitboxPair;

/**
 * How a container copies the HitboxPair keys it stores and gives them back.
 */
public interface HitboxPairMemoryStrategy {

	/**
	 * The returned copy is what a container stores; release gives that copy back.
	 */
	HitboxPair duplicate(HitboxPair source);

	void release(HitboxPair obj);
}
