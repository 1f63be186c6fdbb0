package com.norrolio.platform;

import android.location.Location;

public interface PlatformLocation {

	/**
	 * The newest position the device already knows, or null when there is none or it may not be
	 * read.
	 */
	public Location getLastKnownLocation();
}
