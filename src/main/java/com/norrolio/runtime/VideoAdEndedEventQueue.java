/*
 * Growable FIFO queue of VideoAdEndedEvent items with the given starting capacity.
 */
package com.norrolio.runtime;

import LorlaTro.events.VideoAdEndedEventHandler.VideoAdEndedEvent;

public class VideoAdEndedEventQueue extends ObjectQueue<VideoAdEndedEvent> {

	public VideoAdEndedEventQueue(int capacity) {
		super(capacity);
	}
}
