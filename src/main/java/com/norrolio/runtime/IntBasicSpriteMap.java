/*
 * Int-keyed map of BasicSprite values; keys go through the given IntMemoryStrategy.
 */
package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

import com.norrolio.support.IntMemoryStrategy;

public class IntBasicSpriteMap extends IntObjectMap<BasicSprite> {

	public IntBasicSpriteMap(IntMemoryStrategy keyMemory) {
		super(keyMemory);
	}
}
