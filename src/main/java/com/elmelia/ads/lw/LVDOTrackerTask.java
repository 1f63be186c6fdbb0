/*
 * Fires one tracking request off the UI thread. doInBackground builds the tracker URL from the ad
 * type, tracker type and context, then sends a GET whose response is discarded.
 */
package com.elmelia.ads.lw;

import android.content.Context;
import android.os.AsyncTask;

import com.elmelia.ads.lw.LVDOConstants.TrackerType;

/**
 * This class is responsible for firing trackers. It is AsynTask. Use execute
 * method with zero argument to run it.
 */
public class LVDOTrackerTask extends AsyncTask<String, Void, Void> {

	private static String LOG_TAG = LVDOTrackerTask.class.getSimpleName();
	private String adType;
	private TrackerType trackerType;
	private Context context;

	public LVDOTrackerTask(String adType, TrackerType trackerType,
			Context context) {
		this.adType = adType;
		this.trackerType = trackerType;
		this.context = context;
	}

	/**
	 * Any params are ignored. Failures, including errors while building the URL, are only logged
	 * and never reach the caller.
	 */
	@Override
	protected Void doInBackground(String... params) {
		try {
			String url = LVDOUrlBuilder.getTrackerURL(adType, trackerType, context);
			LVDOAdUtil.log(LOG_TAG, "Calling tracker :" + url);
			LVDONetworkManager.doGet(url);
		} catch (Exception e) {
			LVDOAdUtil.log(LOG_TAG, "Exception in firing tracker "
					+ (e == null ? "" : e.getMessage()));
		}
		return null;
	}

}
