/*
 * Reads the stored install id from the private PERMANENT_CONFIG_PREFS preferences and returns the
 * literal "empty" when none was saved.
 */
package ad.support.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

public class PermanentConfigReader {

	public static String getInstallId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("PERMANENT_CONFIG_PREFS", 0);
		String installId = prefs.getString("insr", "empty");
		return installId;
	}
}
