/*
 * Object pool of CollisionPair. Whenever AbstractObjectPool needs a new object, newObject builds a
 * fresh, default-constructed pair.
 */
package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler.CollisionPair;
import LorlaTro.tools.java.AbstractObjectPool;

public final class CollisionPairPool extends AbstractObjectPool<CollisionPair> {

	@Override
	protected CollisionPair newObject() {
		return new CollisionPair();
	}
}
