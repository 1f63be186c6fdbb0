package com.norrolio.runtime;

/**
 * Sprite list of the game manager; the caller keeps the links pushBack returns.
 */
public class BasicSpriteList extends BasicSpriteListBase {

	/**
	 * Nodes are made per push, so the capacity is only a size hint.
	 */
	public BasicSpriteList(int capacity) {
	}
}
