package com.norrolio.support;

import LorlaTro.tools.BasicSprite;

/**
 * How a container copies the BasicSprite keys it stores and gives them back.
 */
public interface BasicSpriteMemoryStrategy {

	/**
	 * The returned copy is what a container stores; release gives that copy back.
	 */
	BasicSprite duplicate(BasicSprite source);

	void release(BasicSprite obj);
}
