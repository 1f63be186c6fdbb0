/*
 * Click listener that, on each click, calls reload on whatever LVDOBrowserActivity.xc returns for
 * the stored activity.
 */
package ad.support.callbacks;

import android.view.View;

import com.elmelia.ads.lw.mraid.LVDOBrowserActivity;

public final class BrowserReloadClickListener implements View.OnClickListener {

    final LVDOBrowserActivity activity;

    public BrowserReloadClickListener(LVDOBrowserActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        LVDOBrowserActivity.xc(this.activity).reload();
    }
}
