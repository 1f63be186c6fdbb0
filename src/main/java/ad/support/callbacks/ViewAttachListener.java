/*
 * Passes the view to the ad view's setViewListener on attach and on detach alike, so both changes
 * lead to the same call.
 */
package ad.support.callbacks;

import android.view.View;

import com.elmelia.ads.lw.LVDOAdView;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    final LVDOAdView view;

    public ViewAttachListener(LVDOAdView view) {
        this.view = view;
    }

    public final void onViewAttachedToWindow(View v) {
        this.view.setViewListener(v);
    }

    public final void onViewDetachedFromWindow(View v) {
        this.view.setViewListener(v);
    }
}
