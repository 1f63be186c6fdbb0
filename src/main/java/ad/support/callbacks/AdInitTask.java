/*
 * Readies a request for an ad view, then hands both back to the view's static helpers. It records
 * the current time on the view, adds the view's test device ids to the request, and stores target
 * parameters built from the request. Then it branches on whether the resolver data holds an
 * "adURL" value.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOAdView;
import com.elmelia.ads.lw.LVDOAppResolverData;

public final class AdInitTask implements Runnable {
    final LVDOAdView adView;
    private final LVDOAdRequest request;
    private final AppResolverTask callback;

    public AdInitTask(LVDOAdView adView, LVDOAdRequest adRequest, AppResolverTask callback) {
        this.adView = adView;
        this.request = adRequest;
        this.callback = callback;
    }

    public final void run() {
        LVDOAdView.nx(this.adView, System.currentTimeMillis());

        String url = LVDOAppResolverData.nx("adURL");

        // Both checks come before the loop: a null id list would fail in the for-each, and a null
        // request would fail on addTestDevice.
        if (LVDOAdView.ig(this.adView) != null && this.request != null) {
            for (String testDeviceId : LVDOAdView.ig(this.adView)) {
                this.request.addTestDevice(testDeviceId);
            }
        }

        LVDOAdView.nx(this.adView, LVDOAdUtil.getFinalStringTargetParams(request, LVDOAdView.rg(this.adView)));

        // With no "adURL" value, the resolver callback runs first and is given a deferred action
        // that passes the request later. With a value, the request is passed at once and the
        // repeat call is logged.
        if (url == null) {
            this.callback.execute(LVDOAdView.nl(this.adView));
            this.callback.callback = () -> LVDOAdView.nx(this.adView, this.request);
        } else {
            LVDOAdUtil.log(LVDOAdView.nx(), "AdInitTask already called");
            LVDOAdView.nx(this.adView, this.request);
        }

    }
}
