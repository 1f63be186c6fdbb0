/*
 * Sends game page views to the shared static GoogleAnalytics reporter. setContext takes a Context
 * but does nothing with it.
 */
package com.norrolio.platform;

import android.content.Context;

import norrolio.common.analytics.GoogleAnalytics;

import platforms.base.PlatformAnalytics;

public class AndroidGoogleAnalytics implements PlatformAnalytics {

	public void setContext(Context context) {
		// GoogleAnalytics gets its context from GoogleAnalytics.init in GameApplication.
	}

	@Override
	public void reportGameAnalyticsPageView(String pageName) {
		// Forwards the page name unchanged.
		GoogleAnalytics.reportGameAnalyticsPageView(pageName);
	}
}
