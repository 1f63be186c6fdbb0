/*
 * Growable FIFO queue of Notification items with the given starting capacity.
 */
package com.norrolio.runtime;

import LorlaTro.events.NotificationClickedEventHandler.Notification;

public class NotificationQueue extends ObjectQueue<Notification> {

	public NotificationQueue(int capacity) {
		super(capacity);
	}
}
