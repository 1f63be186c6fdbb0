/*
 * Pool of HitboxPair objects; newObject creates each new pair for the base pool.
 */
package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler.HitboxPair;
import LorlaTro.tools.java.AbstractObjectPool;

public final class HitboxPairPool extends AbstractObjectPool<HitboxPair> {

	@Override
	protected HitboxPair newObject() {
		return new HitboxPair();
	}
}
