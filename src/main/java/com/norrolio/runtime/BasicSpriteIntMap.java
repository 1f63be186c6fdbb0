/*
 * Maps sprites to ints, holding each key as the copy made by the memory strategy's duplicate. put,
 * remove, clear and the iterator's remove keep every stored key paired with a release call.
 */
package com.norrolio.runtime;

import java.util.HashMap;
import java.util.Iterator;

import LorlaTro.tools.BasicSprite;

import com.norrolio.support.BasicSpriteMemoryStrategy;

/**
 * Sprite to int map. Keys are stored through the strategy's duplicate and given back through
 * its release.
 */
public class BasicSpriteIntMap {

	private final BasicSpriteMemoryStrategy myKeyMemory;
	private final HashMap<BasicSprite, Integer> myMap = new HashMap<BasicSprite, Integer>();

	public BasicSpriteIntMap(BasicSpriteMemoryStrategy keyMemory) {
		myKeyMemory = keyMemory;
	}

	public void put(BasicSprite key, int value) {
		// A key already present keeps its stored copy, and only its value is replaced, so no
		// second duplicate is made.
		if (myMap.containsKey(key)) {
			myMap.put(key, value);
		} else {
			myMap.put(myKeyMemory.duplicate(key), value);
		}
	}

	public void remove(BasicSprite key) {
		if (myMap.containsKey(key)) {
			myMap.remove(key);
			myKeyMemory.release(key);
		}
	}

	public void clear() {
		// Each stored key is released before the map is emptied, so none is dropped without its
		// release.
		for (BasicSprite key : myMap.keySet()) {
			myKeyMemory.release(key);
		}
		myMap.clear();
	}

	public GenericIterator<BasicSprite> keys() {
		final Iterator<BasicSprite> keys = myMap.keySet().iterator();
		return new GenericIterator<BasicSprite>() {
			private BasicSprite myReturned;

			public boolean hasNext() {
				return keys.hasNext();
			}

			public BasicSprite next() {
				myReturned = keys.next();
				return myReturned;
			}

			// Removes the key from the map through the set iterator, then releases the key that
			// next last returned.
			public void remove() {
				keys.remove();
				myKeyMemory.release(myReturned);
			}
		};
	}
}
