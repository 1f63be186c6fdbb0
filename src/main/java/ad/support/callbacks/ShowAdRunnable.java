/*
 * Applies a fetched passback config to the provider's ad, picking the call by type: an LVDOAdView
 * or an LVDOInterstitialAd gets it through its nx method, and any other ad type is ignored.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.LVDOAdConfig;
import com.elmelia.ads.lw.LVDOAdView;
import com.elmelia.ads.lw.LVDOInterstitialAd;

final class ShowAdRunnable implements Runnable {
	final PassbackFetcher owner;
	private final LVDOAdConfig config;

	ShowAdRunnable(PassbackFetcher owner, LVDOAdConfig config) {
		this.owner = owner;
		this.config = config;
	}

	public final void run() {
		if (owner.provider.ad instanceof LVDOAdView) {
			((LVDOAdView) this.owner.provider.ad)
					.nx(this.config);
		} else if (owner.provider.ad instanceof LVDOInterstitialAd) {
			((LVDOInterstitialAd) this.owner.provider.ad)
					.nx(this.config);
		}
		
	}
}
