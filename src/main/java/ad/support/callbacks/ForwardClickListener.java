/*
 * Click handler for a forward button: it asks the object returned by LVDOBrowserActivity.xc
 * whether it can go forward, and calls goForward only if it can.
 */
package ad.support.callbacks;

import android.view.View;

import com.elmelia.ads.lw.mraid.LVDOBrowserActivity;

public final class ForwardClickListener implements View.OnClickListener {
    final LVDOBrowserActivity activity;
    public ForwardClickListener(LVDOBrowserActivity browserActivity) {
        this.activity = browserActivity;
    }
    @Override
    public final void onClick(View view) {
        if(LVDOBrowserActivity.xc(activity).canGoForward()) {
            LVDOBrowserActivity.xc(activity).goForward();
        }
    }
}
