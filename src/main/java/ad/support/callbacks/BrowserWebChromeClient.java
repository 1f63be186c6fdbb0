/*
 * Passes each progress value to setProgress on the object that LVDOBrowserActivity.nt returns,
 * keeps that object visible while the page loads, and sets it to GONE at 100.
 */
package ad.support.callbacks;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elmelia.ads.lw.mraid.LVDOBrowserActivity;

public final class BrowserWebChromeClient extends WebChromeClient {
    final LVDOBrowserActivity activity;
    
    public BrowserWebChromeClient(LVDOBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        LVDOBrowserActivity.nt(activity).setProgress(progress);
        LVDOBrowserActivity.nt(activity).setVisibility(View.VISIBLE);

        // At 100 the VISIBLE set just above is immediately overridden, so the object ends up
        // hidden.
        if (progress == 100) {
            LVDOBrowserActivity.nt(activity).setVisibility(View.GONE);
        }
    }
}
