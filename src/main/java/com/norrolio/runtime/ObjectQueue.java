package com.norrolio.runtime;

import java.util.NoSuchElementException;

/**
 * FIFO ring buffer that grows when full, base of the typed queues. Its methods synchronize on the
 * queue, so one thread may push while another pops.
 */
class ObjectQueue<T> {

	private Object[] myItems;
	private int myFront;
	private int mySize;

	ObjectQueue(int capacity) {
		// At least one slot, so doubling a full queue never gives length 0.
		myItems = new Object[Math.max(capacity, 1)];
	}

	public synchronized void pushBack(T item) {
		if (mySize == myItems.length) {
			// Copies in FIFO order, moving the front to index 0. With length 4 and front 3, slots
			// 3,0,1,2 become 0..3.
			Object[] items = new Object[mySize * 2];
			for (int i = 0; i < mySize; i++) {
				items[i] = myItems[(myFront + i) % myItems.length];
			}
			myItems = items;
			myFront = 0;
		}
		myItems[(myFront + mySize) % myItems.length] = item;
		mySize++;
	}

	@SuppressWarnings("unchecked")
	public synchronized T popFront() {
		if (mySize == 0) {
			throw new NoSuchElementException();
		}
		T item = (T) myItems[myFront];
		// Cleared so the queue keeps no reference to a popped item.
		myItems[myFront] = null;
		myFront = (myFront + 1) % myItems.length;
		mySize--;
		return item;
	}

	public synchronized int getSize() {
		return mySize;
	}
}
