package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

/**
 * Member list of one sprite group. It keeps each member's node in the sprite (setGroupLink), so
 * GameManager finds it again with getGroupLink when the sprite goes. Walks survive members being
 * added or removed on the way (see BasicSpriteListBase), so no copy is needed.
 */
public class BasicSpriteIntCowList extends BasicSpriteListBase {

	private final short myGroup;

	/**
	 * Nodes are made per push, so the capacity is only a size hint.
	 */
	public BasicSpriteIntCowList(int capacity, int groupId) {
		myGroup = (short) groupId;
	}

	@Override
	public BasicSpriteLink pushBack(BasicSprite sprite) {
		BasicSpriteLink link = super.pushBack(sprite);
		// The sprite learns its node only once that node is in the list.
		sprite.setGroupLink(myGroup, link);
		return link;
	}

	@Override
	public void unlink(BasicSpriteLink link) {
		// Read before super.unlink clears object; a node that is already unlinked gives null and
		// leaves the sprite as it is.
		BasicSprite sprite = link.object;
		super.unlink(link);
		if (sprite != null) {
			sprite.setGroupLink(myGroup, null);
		}
	}
}
