package com.norrolio.support;

import LorlaTro.events.ConditionsEventHandler.ConditionEventKey;

/**
 * How a container copies the ConditionEventKey keys it stores and gives them back.
 */
public interface ConditionEventKeyMemoryStrategy {

	/**
	 * The returned copy is what a container stores; release gives that copy back.
	 */
	ConditionEventKey duplicate(ConditionEventKey source);

	void release(ConditionEventKey obj);
}
