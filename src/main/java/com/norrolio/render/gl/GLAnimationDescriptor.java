package com.norrolio.render.gl;

import platforms.base.ResourceManager;

/** The GL renderer's view of one concrete animation of ResourceManager's tables. */
public class GLAnimationDescriptor {

	private final ResourceManager.AnimationDescriptor myDescriptor;

	GLAnimationDescriptor(ResourceManager.AnimationDescriptor descriptor) {
		myDescriptor = descriptor;
	}

	/**
	 * Returns the table's own array, so writes to it reach ResourceManager's descriptor.
	 */
	public ResourceManager.SubSpriteDescriptor[] getNormalSubSprites() {
		return myDescriptor.NormalSubSprites;
	}
}
