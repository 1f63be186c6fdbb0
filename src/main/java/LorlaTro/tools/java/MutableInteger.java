/*
 * Mutable int holder; setValue returns this for chaining, and resetToNew leaves Value as it is.
 */
package LorlaTro.tools.java;

import platforms.base.IPoolable;

public class MutableInteger implements IPoolable {

	public int Value;
	
	public void resetToNew() {
		
	}

	public MutableInteger setValue(int value) {
		Value = value;
		return this;
	}
}
