/*
 * Prepares an interstitial request. It first passes the ad and the target parameter string built
 * from the request to LVDOInterstitialAd.nx. It then either runs the app resolver or, when an
 * adURL is already resolved, immediately calls LVDOInterstitialAd.nx(ad, request). On the resolver
 * path, an AdInitCallback attached to the resolver makes that same call later.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOAppResolverData;
import com.elmelia.ads.lw.LVDOInterstitialAd;

public final class InterstitialInitTask implements Runnable {
    final LVDOInterstitialAd ad;
    private final LVDOAdRequest request;
    private final AppResolverTask initializer;
    
    public InterstitialInitTask(LVDOInterstitialAd ad, LVDOAdRequest request, AppResolverTask initializer) {
        this.ad = ad;
        this.request = request;
        this.initializer = initializer;
    }
    
    @Override
    public final void run() {
        LVDOInterstitialAd.nx(this.ad, LVDOAdUtil.getFinalStringTargetParams(this.request, LVDOInterstitialAd.cf(this.ad)));
        // A null adURL entry sends control through the resolver; otherwise the request is handled
        // at once.
        if (LVDOAppResolverData.nx("adURL") == null) {
            this.initializer.execute(LVDOInterstitialAd.nt(this.ad));
            this.initializer.callback = new AdInitCallback(this, this.request);
        } else {
            LVDOAdUtil.log(LVDOInterstitialAd.nx(), "AdInitTask already called");
            LVDOInterstitialAd.nx(this.ad, this.request);
        }
    }
}
