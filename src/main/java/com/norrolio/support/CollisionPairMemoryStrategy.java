package com.norrolio.support;

import LorlaTro.events.CollisionEventHandler.CollisionPair;

/**
 * How a container copies the CollisionPair keys it stores and gives them back.
 */
public interface CollisionPairMemoryStrategy {

	/**
	 * The returned copy is what a container stores; release gives that copy back.
	 */
	CollisionPair duplicate(CollisionPair source);

	void release(CollisionPair obj);
}
