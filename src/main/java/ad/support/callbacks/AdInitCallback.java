/*
 * Deferred action that InterstitialInitTask installs as the resolver's callback; executing it
 * passes the owner's interstitial ad and the stored request to LVDOInterstitialAd.nx.
 */
package ad.support.callbacks;

import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOInterstitialAd;

final class AdInitCallback implements ActionCallback {
    final InterstitialInitTask owner;
    private final LVDOAdRequest request;
    
    AdInitCallback(InterstitialInitTask owner, LVDOAdRequest request) {
        this.owner = owner;
        this.request = request;
    }
    
    @Override
    public final void execute() {
        LVDOInterstitialAd.nx(owner.ad, this.request);
    }
}
