/*
 * Int-keyed map whose values are int arrays, built on IntObjectMap.
 */
package com.norrolio.runtime;

import com.norrolio.support.IntMemoryStrategy;

public class IntIntArrMap extends IntObjectMap<int[]> {

	public IntIntArrMap(IntMemoryStrategy keyMemory) {
		super(keyMemory);
	}
}
