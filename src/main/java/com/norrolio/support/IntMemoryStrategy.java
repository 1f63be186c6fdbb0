package com.norrolio.support;

/**
 * Key strategy of the int-keyed maps: an int is copied by value and needs no release.
 */
public final class IntMemoryStrategy {

	/**
	 * Same shape as the object strategies, so the int maps copy and release keys the same way.
	 */
	public int duplicate(int key) {
		return key;
	}

	public void release(int key) {
	}
}
