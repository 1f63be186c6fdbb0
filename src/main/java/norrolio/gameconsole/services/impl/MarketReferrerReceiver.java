/*
 * Stores the install referrer string in the "analytics" preferences, then forwards the broadcast
 * to one receiver: the MobPartner SDK when utm_source equals "mobpartner", otherwise the analytics
 * receiver.
 */
package norrolio.gameconsole.services.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.apps.analytics.AnalyticsReceiver;

import mobpartner.ad.sdk.MobPartnerSDK;

public class MarketReferrerReceiver extends BroadcastReceiver {

	/**
	 * Scans "&"-separated key=value pairs; for "utm_medium=x&utm_source=mobpartner" the second
	 * pair matches, while a pair like "a=b=c" splits into three parts and is skipped.
	 */
	private boolean isSourceEquals(String referrer, String source) {
		if (referrer == null || source == null)
			return false;

		String[] pairs = referrer.split("&");
		for (String pair : pairs) {
			String[] keyVal = pair.split("=");
			if (keyVal.length != 2) {
				continue;
			}

			if (!keyVal[0].equals("utm_source")) {
				continue;
			}

			if (keyVal[1].equals(source)) {
				return true;
			}
		}

		return false;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String referrer = intent.getStringExtra("referrer");
		if (referrer != null) {
			SharedPreferences prefs = context.getSharedPreferences("analytics", 0);
			prefs.edit().putString("analytics.marketreferrer", referrer).commit();
		}

		if (isSourceEquals(referrer, "mobpartner"))
			new MobPartnerSDK().onReceive(context, intent);
		else {
			try {
				new AnalyticsReceiver().onReceive(context, intent);
			} catch (Exception e) {
			}
		}
	}

}
