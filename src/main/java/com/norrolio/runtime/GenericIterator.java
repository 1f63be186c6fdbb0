package com.norrolio.runtime;

/**
 * Iterator of the runtime containers; remove drops the element last returned by next.
 */
public interface GenericIterator<T> {

	boolean hasNext();

	T next();

	/**
	 * Valid only right after next; some implementations throw UnsupportedOperationException.
	 */
	void remove();
}
