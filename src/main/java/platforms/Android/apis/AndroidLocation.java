package platforms.Android.apis;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.norrolio.platform.PlatformLocation;

import platforms.Android.LorlaTro_2;

/**
 * Reads the positions the device already knows; it never starts a location request.
 */
public class AndroidLocation implements PlatformLocation {

	private final LocationManager mLocationManager;

	/**
	 * The activity may be null (no activity yet); reading a known position needs only the context.
	 */
	public AndroidLocation(Context context, LorlaTro_2 game) {
		mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	/**
	 * The newest fix among the enabled providers, or null without one or without a location
	 * permission.
	 */
	@Override
	public Location getLastKnownLocation() {
		if (mLocationManager == null) {
			return null;
		}
		Location newest = null;
		try {
			for (String provider : mLocationManager.getProviders(true)) {
				Location location = mLocationManager.getLastKnownLocation(provider);
				if (location != null && (newest == null || location.getTime() > newest.getTime())) {
					newest = location;
				}
			}
		} catch (SecurityException e) {
			return null;
		}
		return newest;
	}
}
