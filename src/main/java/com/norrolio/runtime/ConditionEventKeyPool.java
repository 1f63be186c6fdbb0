/*
 * Pool of ConditionEventKey objects, with the given maximum size passed to the base pool;
 * newObject creates each new key.
 */
package com.norrolio.runtime;

import LorlaTro.events.ConditionsEventHandler.ConditionEventKey;
import LorlaTro.tools.java.AbstractObjectPool;

public final class ConditionEventKeyPool extends AbstractObjectPool<ConditionEventKey> {

	public ConditionEventKeyPool(int maxPoolSize) {
		super(maxPoolSize);
	}

	@Override
	protected ConditionEventKey newObject() {
		return new ConditionEventKey();
	}
}
