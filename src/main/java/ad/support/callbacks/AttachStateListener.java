/*
 * Forwards attach and detach events of a view to the ad view: both events pass the view to
 * setViewListener, and attaching also hands it to the ad view's static nx.
 */
package ad.support.callbacks;

import android.view.View;

import com.elmelia.ads.lw.LVDOAdView;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    final LVDOAdView adView;

    public AttachStateListener(LVDOAdView lVDOAdView) {
        adView = lVDOAdView;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        adView.setViewListener(v);
        LVDOAdView.nx(adView,v);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        adView.setViewListener(v);
    }
}
