package platforms.Android.apis;

import android.content.Context;

import com.norrolio.platform.PlatformLocation;

import platforms.Android.LorlaTro_2;

/**
 * The device's location services. Nothing in the game asks for a position yet.
 */
public class AndroidLocation implements PlatformLocation {

	/**
	 * The activity may be null (no activity yet).
	 */
	public AndroidLocation(Context context, LorlaTro_2 game) {
	}
}
