/*
 * Click handler that closes the browser screen by finishing the LVDOBrowserActivity it was built
 * with.
 */
package ad.support.callbacks;

import android.view.View;

import com.elmelia.ads.lw.mraid.LVDOBrowserActivity;

public final class BrowserCloseListener implements View.OnClickListener {
     final LVDOBrowserActivity activity;

    public BrowserCloseListener(LVDOBrowserActivity oBrowserActivity) {
        this.activity = oBrowserActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();

    }
}
