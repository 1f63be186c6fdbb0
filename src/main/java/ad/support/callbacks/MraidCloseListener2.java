/*
 * Handles an MRAID close for an ad view. Unless LVDOAdView.re reports IAB_MRECT, it calls
 * LVDOAdView.fk, invalidates and re-lays out what LVDOAdView.wr returns, and logs the new view
 * state. For IAB_MRECT that same object is set to GONE instead.
 */
package ad.support.callbacks;

import android.view.View;

import com.elmelia.ads.lw.LVDOAdSize;
import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOAdView;
import com.elmelia.ads.lw.mraid.LVDOMraidView;

public final class MraidCloseListener2 implements LVDOMraidView.OnCloseListener {
    final LVDOAdView adView;

    public MraidCloseListener2(LVDOAdView adView) {
        this.adView = adView;
    }

    public final void onClose(final LVDOMraidView view, LVDOMraidView.ViewState newViewState) {
        if (LVDOAdView.re(this.adView) != LVDOAdSize.IAB_MRECT) {
            LVDOAdView.fk(this.adView);
            LVDOAdView.wr(this.adView).invalidate();
            LVDOAdView.wr(this.adView).requestLayout();
            LVDOAdUtil.log(LVDOAdView.nx(), "Mraid onclose called: newViewState=>" + newViewState);
        } else {
            LVDOAdView.wr(this.adView).setVisibility(View.GONE);
        }
    }
}
