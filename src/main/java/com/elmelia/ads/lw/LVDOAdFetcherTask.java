/*
 * Fetches ad markup on a low-priority worker thread, wraps it in an LVDOAdConfig and hands the
 * result to onPostExecute on the UI thread. onPostExecute checks the markup with validateAd and
 * gives it to the view or interstitial before notifying the listener. The flags isNetworkAvailable
 * and isErrorReported are written on the worker thread and read on the UI thread. They decide
 * which failure is reported, and stop a failure already posted from being reported again. An error
 * response with code 203 starts a second thread that fetches passback markup chosen by ad size.
 */
package com.elmelia.ads.lw;

import android.app.Activity;
import android.util.Log;

import com.elmelia.ads.lw.LVDOAdRequest.LVDOErrorCode;
import com.elmelia.ads.lw.LVDOConstants.TrackerType;

import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.Locale;

import org.apache.http.conn.ConnectTimeoutException;

/**
 * This class is responsible for sending an ad request to the ad server, get
 * back html code and set an advertiser content in the container. It runs the
 * request on a background thread and delivers the result on the UI thread.
 * This class is package private. Call execute method passing the url string
 * to fetch ad. This class is responsible for notifying listeners.
 */
class LVDOAdFetcherTask {

	private static String LOG_TAG = LVDOAdFetcherTask.class.getSimpleName();

	/*
	 * to hold activity/application context
	 */
	private Activity mActivity;

	/*
	 * to hold the view to put ad into
	 */
	private LVDOAd mAd;

	/**
	 * May be null; every callback in this class checks it first.
	 */
	private LVDOAdListener mAdlistener;

	private LVDOAdSize mAdSize;

	// flag to determine network availability at the beginning
	private boolean isNetworkAvailable = true;

	// set when fetchAdHtml has already reported a failure to the listener
	private boolean isErrorReported = false;

	/**
	 * Thread from the most recent execute call, kept so cancel can interrupt it.
	 */
	private Thread t;

	public LVDOAdFetcherTask(Activity activity, LVDOAd adObject,
			LVDOAdListener listener, LVDOAdSize AdSize) {
		this.mAdlistener = listener;
		this.mActivity = activity;
		this.mAd = adObject;
		this.mAdSize = AdSize;
	}

	/**
	 * Runs on the worker thread and returns null when any exception is caught. Timeouts only fire
	 * the timeout tracker and leave the failure report to onPostExecute. Other exceptions post
	 * INTERNAL_ERROR to the UI thread at once and set isErrorReported so onPostExecute does not
	 * report it twice.
	 */
	private LVDOAdConfig fetchAdHtml(String url) {
		LVDOAdConfig adConfig = null;
		Log.i(LOG_TAG, "start loading ad...");
		Log.i(LOG_TAG, "Ad fetch url: " + url);
		try {
			InputStream is = null;

			// With the test flag set, the fixed test URL is fetched and the passed url is only
			// logged.
			if (LVDOConstants.isTestAdFetchURL) {
				is = LVDONetworkManager
						.doGet(LVDOConstants.URL_AD_FETCHER);
			} else {
				is = LVDONetworkManager.doGet(url);
			}
			String adHtml = LVDOAdUtil.getStringFromIs(is);

			adConfig = new LVDOAdConfig();
			adConfig.setAdHtml(adHtml);
			// MRAID is set when LVDOAdUtil.isMraidTag accepts the markup or when isAlwaysMraid
			// forces it.
			if (LVDOAdUtil.isMraidTag(adHtml)
					|| LVDOConstants.isAlwaysMraid) {
				LVDOAdUtil.log(LOG_TAG, "Ad is supported mraid.");
				adConfig.setMraid(true);
			} else {
				LVDOAdUtil.log(LOG_TAG, "Ad is not supported mraid.");
				adConfig.setMraid(false);
			}
			Log.i(LOG_TAG, "Ad fetch  request successful.");
			LVDOAdUtil.log(LOG_TAG, "ads html data: " + adConfig.getAdHtml());

		} catch (ConnectTimeoutException e) {
			Log.e(LOG_TAG, "Response timed out, during fetching ad.");
			LVDOAdUtil.log(LOG_TAG, "ConnectTimeoutException in AdFetcherTask");
			LVDOAdUtil.updateTracker(mAd, TrackerType.AD_FETCH_TIMEOUT,
					mActivity);
		} catch (SocketTimeoutException e) {
			Log.e(LOG_TAG, "Response timed out, during fetching ad.");
			LVDOAdUtil.log(LOG_TAG, "SocketTimeoutException in AdFetcherTask");
			LVDOAdUtil.updateTracker(mAd, TrackerType.AD_FETCH_TIMEOUT,
					mActivity);
		} catch (Exception e) {
			if (mAdlistener != null) {
				isErrorReported = true;
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mAdlistener.onFailedToReceiveAd(mAd,
								LVDOErrorCode.INTERNAL_ERROR);
					}
				});
			}
			LVDOAdUtil
					.log(LOG_TAG,
							"error in AdFetcherTask: "
									+ (e == null ? "" : e.getMessage()));
		}

		return adConfig;
	}

	/**
	 * Only url[0] is used. With no connection the fetch is skipped and isNetworkAvailable is
	 * cleared, so onPostExecute reports NETWORK_ERROR instead of INTERNAL_ERROR.
	 */
	protected LVDOAdConfig doInBackground(String... url) {

		LVDOAdConfig adConfig = null;

		if (LVDONetworkManager.isInternetAvailable(mActivity)) {
			adConfig = fetchAdHtml(url[0]);
		} else {
			isNetworkAvailable = false;

		}

		return adConfig;
	}

	/**
	 * Runs on the UI thread. A valid config is handed to the ad before onReceiveAd fires. The
	 * invalid branch only logs, because validateAd has already told the listener.
	 */
	protected void onPostExecute(LVDOAdConfig adConfig) {
		if (isNetworkAvailable == true) {
			if (adConfig != null) {
				if (validateAd(adConfig.getAdHtml())) {
					// An ad that is neither an LVDOAdView nor an LVDOInterstitialAd gets no
					// config, but the listener still receives onReceiveAd.
					if (mAd instanceof LVDOAdView) {
						((LVDOAdView) mAd).doAfterFetchAd(adConfig);
					} else if (mAd instanceof LVDOInterstitialAd) {
						((LVDOInterstitialAd) mAd).doAfterFetchAd(adConfig);
					}
					if (mAdlistener != null) {
						mAdlistener.onReceiveAd(mAd);
					}
				} else {
					LVDOAdUtil.log(LOG_TAG, "ad validation failed");
					Log.e(LOG_TAG,
							"Invalid ad response: Ad validation failed");

				}
			} else {
				LVDOAdUtil.log(LOG_TAG, "AdConfig retrieved null value");
				if (mAdlistener != null && !isErrorReported) {
					mAdlistener.onFailedToReceiveAd(mAd,
							LVDOErrorCode.INTERNAL_ERROR);
				}
			}
		} else {
			LVDOAdUtil.log(LOG_TAG, "network not available");
			if (mAdlistener != null) {
				mAdlistener.onFailedToReceiveAd(mAd,
						LVDOErrorCode.NETWORK_ERROR);
			}
		}
	}

	/**
	 * Matching runs on the lower-cased markup and accepts single or double quotes, so <AD
	 * TYPE="XHTML"> passes; the test flag accepts any markup. A rejected response reports its
	 * failure here when a listener is set, unless parsing the error throws. It returns false.
	 */
	private boolean validateAd(final String adHtml) {
		boolean isAdValid = false;
		if (adHtml.toLowerCase(Locale.ENGLISH).contains("<ad type='xhtml'>")
				|| adHtml.toLowerCase(Locale.ENGLISH).contains(
						"<ad type=\"xhtml\">") || LVDOConstants.isTestAdFetchURL) {
			isAdValid = true;
			LVDOAdUtil.log(LOG_TAG, "ad html is valid");

		} else if (adHtml.toLowerCase(Locale.ENGLISH).contains(
				"<ad type='error'>")
				|| adHtml.toLowerCase(Locale.ENGLISH).contains(
						"<ad type=\"error\">")) {
			try {
				LVDOErrorData errorData = LVDOAdParser.parseError(adHtml);
				if (mAdlistener != null) {
					// Server code 201 maps to INVALID_REQUEST, 203 to NO_FILL plus the inventory
					// tracker, and any other code to INTERNAL_ERROR.
					if ("201".equals(errorData.getErrorCode())) {
						mAdlistener.onFailedToReceiveAd(mAd,
								LVDOErrorCode.INVALID_REQUEST);
					} else if ("203".equals(errorData.getErrorCode())) {
						mAdlistener.onFailedToReceiveAd(mAd,
								LVDOErrorCode.NO_FILL);
						LVDOAdUtil.updateTracker(mAd,
								TrackerType.INVENTORY_UNAVAILABLE, mActivity);
					} else {
						mAdlistener.onFailedToReceiveAd(mAd,
								LVDOErrorCode.INTERNAL_ERROR);
					}
				}
				// Sits outside the listener check, so the passback fetch for 203 runs even with no
				// listener.
				if ("203".equals(errorData.getErrorCode())) {
					executePassBackUrl();
				}
			} catch (Exception e) {
				// A parse failure is only printed, so the listener gets no callback for this
				// response.
				e.printStackTrace();
			}
		} else {
			LVDOAdUtil.log(LOG_TAG, "ad html is not valid");
			if (mAdlistener != null) {
				mAdlistener.onFailedToReceiveAd(mAd,
						LVDOErrorCode.INTERNAL_ERROR);
			}
		}

		return isAdValid;
	}

	/**
	 * Fetches fallback markup on a new thread and hands it to the ad on the UI thread without
	 * calling the listener. Each listed ad size reads its own configuration key. Any other size
	 * leaves the URL empty, and the thread returns without fetching.
	 */
	private void executePassBackUrl() {

		final Runnable runnable = new Runnable() {
			@Override
			public void run() {
				final LVDOAdConfig adConfig = new LVDOAdConfig();
				try {
					String passbackUrl = "";
					Log.i(LOG_TAG, "start getting passback url...");
					if (mAdSize == LVDOAdSize.BANNER
							|| mAdSize == LVDOAdSize.EXPANDABLE_BANNER
							|| mAdSize == LVDOAdSize.EXPANDABLE_BANNER_MAX_VDO) {
						passbackUrl = LVDOAppResolverData
								.getConfiguration("passbackURLs.banner");
					} else if (mAdSize == LVDOAdSize.IAB_MRECT) {
						passbackUrl = LVDOAppResolverData
								.getConfiguration("passbackURLs.banner_mrec");
					} else if (mAdSize == LVDOAdSize.IAB_LEADERBOARD) {
						passbackUrl = LVDOAppResolverData
								.getConfiguration("passbackURLs.banner_leader");
					} else if (mAdSize == LVDOAdSize.SMART_BANNER) {
						passbackUrl = LVDOAppResolverData
								.getConfiguration("passbackURLs.interstitial");
					}
					
					Log.i(LOG_TAG, "passback url is: " + passbackUrl);

					// A null or blank configured URL ends the thread without any callback.
					if (passbackUrl == null || passbackUrl.trim().equals("")) {
						return;
					}
					InputStream is = LVDONetworkManager.doGet(passbackUrl);
					String adHtml = LVDOAdUtil.getStringFromIs(is);
					adConfig.setAdHtml(adHtml);
					// Passback markup is always marked non-MRAID and does not go through
					// validateAd.
					adConfig.setMraid(false);
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (mAd instanceof LVDOAdView) {
								((LVDOAdView) mAd).doAfterFetchAd(adConfig);
							} else if (mAd instanceof LVDOInterstitialAd) {
								((LVDOInterstitialAd) mAd)
										.doAfterFetchAd(adConfig);
							}
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		// This local thread is separate from the field t, so cancel does not reach the passback
		// fetch.
		Thread t = new Thread(runnable);
		t.start();
	}

	/**
	 * Only params[0] reaches doInBackground. Each call replaces t, and the result is posted with
	 * runOnUiThread, so the callbacks from onPostExecute arrive on the UI thread.
	 */
	public void execute(final String... params) {
		t = new Thread(new Runnable() {
			@Override
			public void run() {
				final LVDOAdConfig adConfig = doInBackground(params[0]);
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						onPostExecute(adConfig);
					}
				});
			}
		});
		t.setPriority(Thread.MIN_PRIORITY);
		t.start();
	}

	/**
	 * mayInterruptIfRunning is ignored. Interrupting only sets the flag of the latest execute
	 * thread, and nothing here checks that flag, so onPostExecute is still posted once
	 * doInBackground returns.
	 */
	public void cancel(boolean mayInterruptIfRunning) {
		try {
			if (t != null)
				t.interrupt();
			else
				Log.i(LOG_TAG, "Thread t is getting null");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
