/*
 * Int-keyed map of ImageDescriptor values, with keys handled by the given IntMemoryStrategy.
 */
package com.norrolio.runtime;

import platforms.base.ResourceManager.ImageDescriptor;

import com.norrolio.support.IntMemoryStrategy;

public class IntImageDescriptorMap extends IntObjectMap<ImageDescriptor> {

	public IntImageDescriptorMap(IntMemoryStrategy keyMemory) {
		super(keyMemory);
	}
}
