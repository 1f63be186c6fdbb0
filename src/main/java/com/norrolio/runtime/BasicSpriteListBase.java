package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

/**
 * Doubly linked sprite list with O(1) unlink by node. Unlinking splices the node out of the list
 * but leaves its next pointer, so a walk standing on it goes on to the nodes after it; nodes
 * unlinked from the tail are kept in a chain that the next pushBack ends on the new node, so a
 * walk also reaches sprites added while it runs.
 */
public abstract class BasicSpriteListBase {

	private BasicSpriteLink myHead;
	private BasicSpriteLink myTail;
	// Last of the unlinked nodes whose next is still null
	private BasicSpriteLink myLooseEnd;
	private int mySize;

	public BasicSpriteLink pushBack(BasicSprite sprite) {
		BasicSpriteLink link = new BasicSpriteLink(sprite);
		if (myTail == null) {
			myHead = link;
		} else {
			myTail.next = link;
			link.prev = myTail;
		}
		myTail = link;
		// Nodes unlinked from the tail wait here; e.g. unlink tail A, then the new tail B, then
		// push C: A leads to B, which leads to C.
		if (myLooseEnd != null) {
			myLooseEnd.next = link;
			myLooseEnd = null;
		}
		mySize++;
		return link;
	}

	/**
	 * Unlinking a node that is already unlinked does nothing.
	 */
	public void unlink(BasicSpriteLink link) {
		// The node must come from this list's pushBack, since its neighbours rewire this list's
		// head and tail; a second unlink stops here.
		if (link.object == null) {
			return;
		}
		link.object = null;
		if (link.prev == null) {
			myHead = link.next;
		} else {
			link.prev.next = link.next;
		}
		if (link.next == null) {
			myTail = link.prev;
			// The old tail keeps next null and joins the loose chain for the next pushBack.
			loosen(link);
		} else {
			link.next.prev = link.prev;
		}
		// next is kept, so a walk standing on this node can still move on.
		link.prev = null;
		mySize--;
	}

	public void clear() {
		BasicSpriteLink link = myHead;
		while (link != null) {
			BasicSpriteLink next = link.next;
			link.object = null;
			link.prev = null;
			if (next == null) {
				// next pointers stay, so walks cross the cleared nodes, skip them and wait at the
				// last one for the next push.
				loosen(link);
			}
			link = next;
		}
		myHead = null;
		myTail = null;
		mySize = 0;
	}

	public BasicSpriteLink frontLink() {
		return myHead;
	}

	public BasicSprite front() {
		// The head is never an unlinked node, so this is null only when the list is empty.
		return (myHead == null) ? null : myHead.object;
	}

	public int getSize() {
		return mySize;
	}

	public BasicSpriteLinkIterator linkIterator() {
		return new BasicSpriteLinkIterator(this);
	}

	public GenericIterator<BasicSprite> iterator() {
		return new BasicSpriteLinkIterator(this);
	}

	private void loosen(BasicSpriteLink link) {
		if (myLooseEnd != null) {
			myLooseEnd.next = link;
		}
		myLooseEnd = link;
	}
}
