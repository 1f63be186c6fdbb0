/*
 * Mutable long holder; set returns this for chaining, and resetToNew leaves Value as it is.
 */
package LorlaTro.tools.java;

import platforms.base.IPoolable;

public final class MutableLong implements IPoolable {
	
	public long Value;
	
	public void resetToNew() {
		
	}
	
	public MutableLong set(long value) {
		Value = value;
		return this;
	}
}
