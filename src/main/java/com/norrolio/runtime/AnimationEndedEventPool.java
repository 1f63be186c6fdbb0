package com.norrolio.runtime;

import LorlaTro.events.AnimationEndedEventHandler.AnimationEndedEvent;
import LorlaTro.tools.java.AbstractObjectPool;

public final class AnimationEndedEventPool extends AbstractObjectPool<AnimationEndedEvent> {

	@Override
	protected AnimationEndedEvent newObject() {
		// A new event starts as a recycled one does, with no animation (-1).
		AnimationEndedEvent event = new AnimationEndedEvent();
		event.resetToNew();
		return event;
	}
}
