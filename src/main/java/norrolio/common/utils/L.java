package norrolio.common.utils;

import android.util.Log;

/**
 * The SDK's own debug log; silent until enable is called. Messages are String.format patterns.
 */
public final class L {

	private static volatile String sTag = null;

	private L() {
	}

	public static void enable(String tag) {
		sTag = tag;
	}

	public static void d(String format, Object... args) {
		String tag = sTag;
		if (tag != null) {
			Log.d(tag, format(format, args));
		}
	}

	public static void e(String format, Object... args) {
		String tag = sTag;
		if (tag != null) {
			Log.e(tag, format(format, args));
		}
	}

	public static void e(Throwable t, String format, Object... args) {
		String tag = sTag;
		if (tag != null) {
			Log.e(tag, format(format, args), t);
		}
	}

	private static String format(String format, Object... args) {
		return (args.length == 0) ? format : String.format(format, args);
	}
}
