/*
 * Runs when the MRAID view reports ready. It logs a debug line and calls LVDOAdView.xc on the ad
 * view. If wr returns non-null and pq is false, it loads a JavaScript URL that passes false to
 * setSdkBoolforVisibility.
 */
package ad.support.callbacks;

import android.util.Log;

import com.elmelia.ads.lw.LVDOAdView;
import com.elmelia.ads.lw.mraid.LVDOMraidView;

public final class MraidReadyListener implements LVDOMraidView.OnReadyListener {

    final LVDOAdView adView;

    public MraidReadyListener(LVDOAdView adView) {
        this.adView = adView;
    }

    @Override
    public final void onReady(LVDOMraidView mraidView) {

        Log.d("DEV_INVIEW", "URL + TEST");
        LVDOAdView.xc(this.adView);
        if (LVDOAdView.wr(this.adView) != null && !LVDOAdView.pq(this.adView)) {
            LVDOAdView.wr(this.adView).loadUrl("javascript:window.setSdkBoolforVisibility(false)");
        }
    }
}
