package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

/**
 * Node of the intrusive sprite lists. Once unlinked, object is null and next is kept, so a walk
 * standing on the node can still move on.
 */
public final class BasicSpriteLink {

	public BasicSpriteLink next;
	public BasicSprite object;
	/**
	 * null at the head and for every unlinked node.
	 */
	BasicSpriteLink prev;

	BasicSpriteLink(BasicSprite object) {
		this.object = object;
	}
}
