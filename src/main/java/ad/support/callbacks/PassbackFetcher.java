/*
 * Fetches a fallback ad that fits the provider's ad size. It picks a passbackURLs config key by
 * size, reads the URL stored there, downloads it with a GET, and hands the parsed config to
 * ShowAdRunnable on the UI thread.
 */
package ad.support.callbacks;

import android.util.Log;

import com.elmelia.ads.lw.LVDOAdConfig;
import com.elmelia.ads.lw.LVDOAdSize;
import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOAppResolverData;
import com.elmelia.ads.lw.LVDONetworkManager;

final class PassbackFetcher implements Runnable {
	final ConfigProvider provider;

	PassbackFetcher(ConfigProvider prov) {
		provider = prov;
	}

	public final void run() {

		LVDOAdConfig config = new LVDOAdConfig();
		try {
			String passbackURL = "";
			Log.i(ConfigProvider.tag, "start getting passback url...");
			// Three banner sizes share one key. A size that matches no branch keeps the empty URL,
			// so the check below skips the fetch.
			if (this.provider.adSize == LVDOAdSize.BANNER
					|| this.provider.adSize == LVDOAdSize.EXPANDABLE_BANNER
					|| this.provider.adSize == LVDOAdSize.EXPANDABLE_BANNER_MAX_VDO) {
				passbackURL = LVDOAppResolverData
						.nx("passbackURLs.banner");
			} else if (this.provider.adSize == LVDOAdSize.IAB_MRECT) {
				passbackURL = LVDOAppResolverData
						.nx("passbackURLs.banner_mrec");
			} else if (this.provider.adSize == LVDOAdSize.IAB_LEADERBOARD) {
				passbackURL = LVDOAppResolverData
						.nx("passbackURLs.banner_leader");
			} else if (this.provider.adSize == LVDOAdSize.nx) {
				passbackURL = LVDOAppResolverData
						.nx("passbackURLs.interstitial");
			}

			Log.i(ConfigProvider.tag, "passback url is: " + passbackURL);

			// A null or blank URL means nothing is downloaded and no ad is shown.
			if (passbackURL != null && !passbackURL.trim().equals("")) {
				config.cf = LVDOAdUtil.nx(
						LVDONetworkManager.doGet(passbackURL));
				config.nx = false;
				// The ad object is updated through the provider's activity on the UI thread, not
				// on the thread running this fetch.
				this.provider.activity.runOnUiThread(new ShowAdRunnable(this, config));
			}
		} catch (Exception ge) {
			ge.printStackTrace();
		}
	}
}
