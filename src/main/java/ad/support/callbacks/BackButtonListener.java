/*
 * Click handler that calls goBack on the object returned by LVDOBrowserActivity.xc, but only when
 * canGoBack reports there is history to return to.
 */
package ad.support.callbacks;

import android.view.View;

import com.elmelia.ads.lw.mraid.LVDOBrowserActivity;

public final class BackButtonListener implements View.OnClickListener {
    final LVDOBrowserActivity activity;
    
    public BackButtonListener(LVDOBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (LVDOBrowserActivity.xc(activity).canGoBack()) {
            LVDOBrowserActivity.xc(activity).goBack();
        }
    }
}
