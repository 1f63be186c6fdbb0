/*
 * Growable array of TaskDesc items, built on ObjectVector.
 */
package com.norrolio.runtime;

import LorlaTro.events.TimerEventHandler.TaskDesc;

public class TaskDescList extends ObjectVector<TaskDesc> {

	public TaskDescList(int capacity) {
		super(capacity);
	}
}
