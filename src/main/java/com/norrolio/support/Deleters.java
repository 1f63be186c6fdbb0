/*
 * Holds stock Deleter implementations; DeleteDeleter hands each cleared value to
 * MemorySupport.release.
 */
package com.norrolio.support;

public final class Deleters {

	private Deleters() {
	}

	/**
	 * Hands each value to MemorySupport.release.
	 */
	public static class DeleteDeleter<T> implements Deleter<T> {

		@Override
		public void delete(T obj) {
			MemorySupport.release(obj);
		}
	}
}
