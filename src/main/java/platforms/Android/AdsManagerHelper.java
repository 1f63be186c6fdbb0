/*
 * Starts the ad system, asks for ads once start-up succeeds, and plays an ad on request, with
 * every listener callback only writing to the log. initSdks must run first: its success callback
 * is the only place that calls loadAds, and any other status or error leaves no ads requested.
 */
package platforms.Android;

import android.app.Activity;
import android.util.Log;

import net.welsaro.ads.AdController;
import net.welsaro.ads.AdLoadListener;
import net.welsaro.ads.AdPlaybackListener;
import net.welsaro.ads.AdSystemInitListener;

public class AdsManagerHelper {

	public static void initSdks(final Activity activity) {
		AdController.getInstance().initAdSystem(activity, new AdSystemInitListener() {
			@Override
            public void initialized(int status) {
				// 300 = initialization succeeded
				if (status == 300) {
					Log.d("AdsManagerHelper", "sdk initialization completed successful");
					// Only status 300 gets here, so ads are requested just once per successful
					// initialization.
					loadAds(activity);
				} else {
					Log.e("AdsManagerHelper", "sdk initialization failed:" + status);
				}
            }

			@Override
            public void initializationError(String description) {
				Log.e("AdsManagerHelper", "sdk initialization error:" + description);
            }
        });
	}

	public static void loadAds(final Activity activity) {
		// Posting to the UI thread means requestAds runs on the activity's main thread, whichever
		// thread delivered the initialization callback.
		activity.runOnUiThread(new Runnable() {
			@Override
            public void run() {
				AdController.getInstance().requestAds(activity, new AdLoadListener() {
					@Override
					public void adLoaded(int adType) {
						Log.d("AdsManagerHelper", "ad init result:" + adType);
					}

					@Override
					public void adLoadError(String description) {
						Log.d("AdsManagerHelper", "ad error:" + description);
					}

					@Override
					public void adRequestResult(int resultCode, String description) {
						Log.d("AdsManagerHelper", "ad request result:" + resultCode);
						// 200 = ad loaded successfully
						if (resultCode == 200) {
							Log.d("AdsManagerHelper", "ad is ready");
						}
					}
				});
			}
		});
	}

	/**
	 * Nothing checks that an ad has loaded first; whether playback worked shows only in the
	 * listener's log lines.
	 */
	public static void playAd() {
		AdController.getInstance().playAd(new AdPlaybackListener() {
			@Override
			public void adStarted() {
				Log.d("AdsManagerHelper", "ad started");
			}

			@Override
			public void adError(String description) {
				Log.d("AdsManagerHelper", "ad error:" + description);
			}

			@Override
			public void adCompleted() {
				Log.d("AdsManagerHelper", "ad complete");
			}

			@Override
			public void adClosed() {
				Log.d("AdsManagerHelper", "ad close");
			}

			@Override
			public void adClicked() {
				Log.d("AdsManagerHelper", "ad click");
			}
		});
	}

}
