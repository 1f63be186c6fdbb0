package com.norrolio.support;

/**
 * Disposes of the values a container drops when it is cleared.
 */
public interface Deleter<T> {

	/**
	 * Called once per value, before the container forgets it.
	 */
	void delete(T obj);
}
