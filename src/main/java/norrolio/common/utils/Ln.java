package norrolio.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * App-wide log set-up.
 */
public final class Ln {

	private Ln() {
	}

	/**
	 * Debuggable builds log through L under the shortened package name; release builds stay silent.
	 */
	public static void init(Context context) {
		if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
			L.enable(AndroidUtils.getShortenedPackageName(context.getPackageName()));
		}
	}
}
