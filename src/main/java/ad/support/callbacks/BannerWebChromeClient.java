/*
 * Watches load progress for a banner LVDOAdView. When progress reaches 100 and the id check
 * passes, it logs, calls kv, makes the object from wr visible, removes and destroys the object
 * from qy if there is one, and then passes the wr object to nx.
 */
package ad.support.callbacks;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.LVDOAdView;

public final class BannerWebChromeClient extends WebChromeClient {
    final LVDOAdView adView;
    
    public BannerWebChromeClient(LVDOAdView adView) {
        this.adView = adView;
    }
    
    @Override
    public final void onProgressChanged(WebView view, int progress) {
        // The non-short-circuit & means LVDOAdView.id(adView) is evaluated on every progress
        // update, not only at 100.
        if ((progress == 100) & LVDOAdView.id(adView)) {
            LVDOAdUtil.log(LVDOAdView.nx(), "banner loaded");
            LVDOAdView.kv(adView);
            LVDOAdView.wr(adView).setVisibility(View.VISIBLE);

            // Skipped when qy returns null; otherwise the returned view is detached from adView
            // before destroy is called on it.
            if (LVDOAdView.qy(adView) != null) {
                adView.removeView(LVDOAdView.qy(adView));
                LVDOAdView.qy(adView).destroy();
            }

            LVDOAdView.nx(adView, LVDOAdView.wr(adView));
        }
    }
}
