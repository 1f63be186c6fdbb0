/*
 * Reads the "adid" entry from the private "PERMANENT_CONFIG_PREFS" preferences, returning null
 * when no entry exists.
 */
package ad.support.callbacks;

import android.content.Context;

public final class AdIdProvider extends PermanentConfigReader {

	public AdIdProvider() {
	}

	public static String getAdId(Context context) {
		return context.getSharedPreferences("PERMANENT_CONFIG_PREFS", 0)
				.getString("adid", null);
	}
}
