package com.norrolio.platform;

/**
 * Entry point to the platform services; the factory is created on first use and shared.
 */
public final class Platform {

	private static PlatformFactory sFactory;

	private Platform() {
	}

	/**
	 * synchronized so that two first callers cannot create two factories.
	 */
	public static synchronized PlatformServices getFactory() {
		if (sFactory == null) {
			sFactory = new PlatformFactory();
		}
		return sFactory;
	}
}
