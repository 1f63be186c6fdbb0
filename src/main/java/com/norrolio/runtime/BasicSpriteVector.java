/*
 * ObjectVector of sprites; the caller chooses the capacity argument.
 */
package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

public class BasicSpriteVector extends ObjectVector<BasicSprite> {

	public BasicSpriteVector(int capacity) {
		super(capacity);
	}
}
