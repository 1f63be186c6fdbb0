/*
 * Chrome client for an ad web view that stores a reference to that view and passes each progress
 * change straight to the default WebChromeClient handling.
 */
package ad.support.callbacks;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elmelia.ads.lw.LVDOAdWebView;

public final class AdWebChromeClient extends WebChromeClient {
    final LVDOAdWebView adWebView;

    public AdWebChromeClient(LVDOAdWebView lVDOAdWebView) {
        this.adWebView = lVDOAdWebView;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
    }
}
