/*
 * Stand-in for the install-referrer receiver of the Google Analytics v1 SDK (libGoogleAnalytics),
 * which is not on a package registry. It records nothing.
 */
package com.google.android.apps.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AnalyticsReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
