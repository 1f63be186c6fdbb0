/*
 * Items fill the first mySize slots of an array of at least four, which doubles when full. The
 * iterator's remove shifts later items left and steps the cursor back, so no item is skipped.
 */
package com.norrolio.runtime;

import java.util.NoSuchElementException;

/**
 * Growable array of objects, base of the typed vectors. Its iterator reads the size as it goes,
 * so items pushed during a walk are reached.
 */
class ObjectVector<T> {

	private Object[] myItems;
	private int mySize;

	ObjectVector(int capacity) {
		myItems = new Object[Math.max(capacity, 4)];
	}

	public void push(T item) {
		if (mySize == myItems.length) {
			Object[] items = new Object[mySize * 2];
			System.arraycopy(myItems, 0, items, 0, mySize);
			myItems = items;
		}
		myItems[mySize++] = item;
	}

	@SuppressWarnings("unchecked")
	public T get(int index) {
		if (index < 0 || index >= mySize) {
			throw new IndexOutOfBoundsException("index " + index + ", size " + mySize);
		}
		return (T) myItems[index];
	}

	public int getSize() {
		return mySize;
	}

	public void clear() {
		for (int i = 0; i < mySize; i++) {
			myItems[i] = null;
		}
		mySize = 0;
	}

	public GenericIterator<T> iterator() {
		return new GenericIterator<T>() {
			private int myNext;
			private int myReturned = -1;

			public boolean hasNext() {
				return myNext < mySize;
			}

			public T next() {
				if (myNext >= mySize) {
					throw new NoSuchElementException();
				}
				myReturned = myNext;
				return get(myNext++);
			}

			public void remove() {
				// remove is allowed once per next; a second call without a next in between throws.
				if (myReturned < 0) {
					throw new IllegalStateException();
				}
				// Example: at size 5, removing index 1 copies items 2 to 4 into slots 1 to 3,
				// nulls slot 4 and sets the next index to 1.
				System.arraycopy(myItems, myReturned + 1, myItems, myReturned, mySize - myReturned - 1);
				myItems[--mySize] = null;
				myNext = myReturned;
				myReturned = -1;
			}
		};
	}
}
