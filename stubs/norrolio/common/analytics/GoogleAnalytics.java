/*
 * Stand-in for the SDK's Google Analytics tracker. Nothing is sent anywhere: with debug on, page
 * views go to the SDK's debug log (norrolio.common.utils.L) only.
 */
package norrolio.common.analytics;

import android.content.Context;

import norrolio.common.utils.L;

public final class GoogleAnalytics {

	private static volatile String sTrackId;
	private static volatile boolean sDebug;

	private GoogleAnalytics() {
	}

	/**
	 * Page views before init are dropped.
	 */
	public static void init(Context context, String trackId, int dispatchPeriodSeconds, boolean debug) {
		sDebug = debug;
		sTrackId = trackId;
	}

	public static void reportGameAnalyticsPageView(String page) {
		if (sTrackId != null && sDebug) {
			L.d("Analytics page view (%s): %s", sTrackId, page);
		}
	}
}
