package com.norrolio.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import LorlaTro.tools.BasicSprite;

public class BasicSpriteListTest {

	private static BasicSprite sprite(short... groups) {
		BasicSprite sprite = new BasicSprite();
		sprite.myGroups = groups;
		return sprite;
	}

	@Test
	public void walkSurvivesUnlinkingItsNodeAndReachesPushedSprites() {
		BasicSpriteList list = new BasicSpriteList(4);
		BasicSprite a = sprite(), b = sprite(), c = sprite(), d = sprite(), e = sprite();
		BasicSpriteLink linkA = list.pushBack(a);
		BasicSpriteLink linkB = list.pushBack(b);
		// The walk's order is push order.
		BasicSpriteLink linkC = list.pushBack(c);

		BasicSpriteLinkIterator walk = list.linkIterator();
		assertSame(a, walk.next());
		// The head the walk stands on goes
		list.unlink(linkA);
		assertSame(b, walk.next());
		// The tail goes, then the node the walk stands on, which is now the tail too
		list.unlink(linkC);
		list.unlink(linkB);
		// An emptied list reports no next, yet the walk is not finished.
		assertFalse(walk.hasNext());
		assertEquals(0, list.getSize());
		// A sprite pushed into the emptied list is still reached
		list.pushBack(d);
		assertTrue(walk.hasNext());
		assertSame(d, walk.next());
		// and so is one pushed while the walk stands on the last node
		list.pushBack(e);
		assertSame(e, walk.next());
		assertFalse(walk.hasNext());

		// A new iterator starts from the current head, d.
		GenericIterator<BasicSprite> fresh = list.iterator();
		assertSame(d, fresh.next());
		assertSame(e, fresh.next());
		assertFalse(fresh.hasNext());
	}

	@Test
	public void groupListKeepsTheMembersNodeInTheSprite() {
		// One list per group; a sprite keeps one node for each group it is in.
		BasicSpriteIntCowList group5 = new BasicSpriteIntCowList(10, 5);
		BasicSpriteIntCowList group7 = new BasicSpriteIntCowList(10, 7);
		// In groups 7 and 5, listed in a different order from the pushes.
		BasicSprite sprite = sprite((short) 7, (short) 5);
		BasicSprite other = sprite((short) 5);
		group5.pushBack(other);
		BasicSpriteLink in5 = group5.pushBack(sprite);
		BasicSpriteLink in7 = group7.pushBack(sprite);

		assertSame(in5, sprite.getGroupLink((short) 5));
		assertSame(in7, sprite.getGroupLink((short) 7));
		assertSame(sprite, in5.object);

		// GameManager unlinks a leaving sprite by the node it finds in the sprite
		group5.unlink(sprite.getGroupLink((short) 5));
		// Unlinking clears the sprite's node for that group only.
		assertNull(sprite.getGroupLink((short) 5));
		assertSame(in7, sprite.getGroupLink((short) 7));
		assertEquals(1, group5.getSize());
		assertSame(other, group5.front());
		// The remaining member's node is still the list's front node.
		assertSame(group5.frontLink(), other.getGroupLink((short) 5));
	}
}
