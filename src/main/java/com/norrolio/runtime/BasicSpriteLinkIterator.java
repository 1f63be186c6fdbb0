package com.norrolio.runtime;

import java.util.NoSuchElementException;

import LorlaTro.tools.BasicSprite;

/**
 * Forward walk over a sprite list that skips unlinked nodes. The node it stands on may be
 * unlinked during the walk, and sprites pushed during the walk are reached.
 */
public class BasicSpriteLinkIterator implements GenericIterator<BasicSprite> {

	private final BasicSpriteListBase myList;
	// Node the walk stands on, null before the first
	private BasicSpriteLink myAt;
	private BasicSpriteLink myReturned;

	BasicSpriteLinkIterator(BasicSpriteListBase list) {
		myList = list;
	}

	public boolean hasNext() {
		// Moves myAt over unlinked nodes so next steps straight to a live one; calling hasNext
		// again gives the same answer.
		BasicSpriteLink link = (myAt == null) ? myList.frontLink() : myAt.next;
		while (link != null && link.object == null) {
			myAt = link;
			link = link.next;
		}
		return link != null;
	}

	public BasicSprite next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		// Relies on hasNext having left myAt just before a live node.
		myAt = (myAt == null) ? myList.frontLink() : myAt.next;
		myReturned = myAt;
		return myAt.object;
	}

	public void remove() {
		if (myReturned == null) {
			throw new IllegalStateException();
		}
		// Allowed once per next; the walk goes on through the unlinked node's next.
		myList.unlink(myReturned);
		myReturned = null;
	}
}
