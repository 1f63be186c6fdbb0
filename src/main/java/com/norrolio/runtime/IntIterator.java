package com.norrolio.runtime;

/**
 * Iterator over primitive ints, without boxing.
 */
public interface IntIterator {

	boolean hasNext();

	/**
	 * IntObjectMap's iterator throws NoSuchElementException when hasNext is false.
	 */
	int next();
}
