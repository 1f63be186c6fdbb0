/*
 * ObjectVector of AnimationEndedEvent whose constructor always passes 16 to ObjectVector.
 */
package com.norrolio.runtime;

import LorlaTro.events.AnimationEndedEventHandler.AnimationEndedEvent;

public class AnimationEndedEventVector extends ObjectVector<AnimationEndedEvent> {

	public AnimationEndedEventVector() {
		super(16);
	}
}
