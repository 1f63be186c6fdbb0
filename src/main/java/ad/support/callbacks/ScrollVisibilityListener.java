/*
 * Scroll listener that checks, on every scroll change, whether the ad content is visible enough
 * and drives the ad web view's JavaScript accordingly. Above 50 percent visibility it may fire
 * one-off tracking, then resumes the ad and lets touches pass. Otherwise it starts a waiter thread
 * and swaps in a touch listener that consumes touches.
 */
package ad.support.callbacks;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.elmelia.ads.lw.LVDOAdSize;
import com.elmelia.ads.lw.LVDOAdView;

public final class ScrollVisibilityListener implements ViewTreeObserver.OnScrollChangedListener {
    private final View adContentView;
    final LVDOAdView adView;
    private final View parentView;

    public ScrollVisibilityListener(LVDOAdView lVDOAdView, View view, View view2) {
        adView = lVDOAdView;
        adContentView = view;
        parentView = view2;
    }

    @Override
    public void onScrollChanged() {
        try {
            // Nothing happens until wr returns a web view, so scrolls before then are ignored.
            if (LVDOAdView.wr(adView) != null) {
                // Both conditions must hold: the view is shown, and strictly more than half of it
                // lies inside the parent. At exactly 50 percent, the else branch runs.
                if (adContentView.isShown() && adView.getViewDisplayPercentage(adContentView, parentView) > 50) {
                    // Runs only for the INVIEW_LEADERBOARD size with qo false and uu true;
                    // afterwards nx and cf are both called with true.
                    if ((LVDOAdView.re(adView) == LVDOAdSize.INVIEW_LEADERBOARD && !LVDOAdView.qo(adView)) && LVDOAdView.uu(adView)) {
                        LVDOAdView.wr(adView).loadUrl("javascript:window.iVDOAdObject.runUpaTrkForInview()");
                        LVDOAdView.nx(adView,true);
                        LVDOAdView.cf(adView, true);
                    }
                    // lm and the resume callback run on every qualifying scroll, not just the
                    // first.
                    LVDOAdView.lm(adView);
                    LVDOAdView.wr(adView).loadUrl("javascript:window.iVDOAdObject.resumeCallback()");

                    if (LVDOAdView.re(adView) == LVDOAdSize.INVIEW_LEADERBOARD) {
                        // For the leaderboard, the visibility flag and SIV tracker scripts are
                        // sent only while pq returns false, followed by bq.
                        if(!LVDOAdView.pq(adView)) {
                            LVDOAdView.wr(adView).loadUrl("javascript:window.setSdkBoolforVisibility(true)");
                            LVDOAdView.wr(adView).loadUrl("javascript:window.fireSivTrackerForSDK()");
                            LVDOAdView.bq(adView);
                        }
                    }
                    // Touch handling is replaced on every call, so the listener always matches the
                    // latest visibility result.
                    LVDOAdView.wr(adView).setOnTouchListener(new PassTouchListener(this));
                } else {
                    // Each scroll event in this state starts a new ViewReadyWaiter thread.
                    new Thread(new ViewReadyWaiter(this)).start();
                    LVDOAdView.wr(adView).setOnTouchListener(new ConsumeTouchListener2(this));
                }
            }
        } catch (Exception e) {
            // Any failure in this callback is logged and swallowed, so scrolling itself is never
            // interrupted.
            Log.e("TAG", e.toString());
            e.printStackTrace();
        }
    }
}
