/*
 * WebViewClient for an LVDOMraidView that finishes MRAID setup when a page loads and handles every
 * navigation itself. mraid: URLs go to LVDOMraidView.nx. Telephone, voicemail, SMS, mail, geo and
 * street-view links open external apps through ACTION_VIEW. Every other URL opens in
 * LVDOBrowserActivity, falling back to an external viewer when that activity cannot be started.
 * LVDOAdUtil listener helpers are called after each successful launch, some of them only when
 * LVDOMraidView.nx(mraidView) returns true.
 */
package ad.support.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elmelia.ads.lw.LVDOAdUtil;
import com.elmelia.ads.lw.mraid.LVDOBrowserActivity;
import com.elmelia.ads.lw.mraid.LVDOMraidView;

public final class MraidWebViewClient extends WebViewClient {
    final LVDOMraidView mraidView;
    
    private MraidWebViewClient(LVDOMraidView mraidView) {
        this.mraidView = mraidView;
    }

    /**
     * The byte argument is ignored; this public constructor only delegates to the private one.
     */
    public MraidWebViewClient(LVDOMraidView mraidView, byte marker) {
        this(mraidView);
    }
    
    @Override
    public final void onLoadResource(WebView view, String url) {
        LVDOAdUtil.log(LVDOMraidView.nx(), "Loaded resource: " + url);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // When cf returns true, all of the page-finished setup below is skipped.
        if (LVDOMraidView.cf(mraidView)) {
            return;
        }

        LVDOMraidView.nt(mraidView).nx();

        // The placement type is set before the ready event is fired in JavaScript, and the
        // Java-side ready listener runs only after that script call is issued.
        mraidView.nx(new PlacementTypeProperty(LVDOMraidView.xc(mraidView)));
        mraidView.injectJavaScript("window.mraidbridge.fireReadyEvent();");
        
        if (mraidView.getOnReadyListener() != null) {
        	mraidView.getOnReadyListener().onReady(mraidView);
        }

        LVDOMraidView.wr(mraidView);
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e(LVDOMraidView.nx(), "Error in Web View: " + description);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        LVDOAdUtil.log("mraid", "url: " + url);

        Uri uri = Uri.parse(url);
        // A URL with no scheme gives a null scheme and falls through to the prefix checks.
        String scheme = (uri == null) ? null : uri.getScheme();
        if (scheme != null && scheme.equals("mraid")) {
            LVDOMraidView.nx(mraidView, url);
        } else if (url.startsWith("tel:") || url.startsWith("voicemail:")
                || url.startsWith("sms:") || url.startsWith("mailto:")
                || url.startsWith("geo:")
                || url.startsWith("google.streetview:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // FLAG_ACTIVITY_NEW_TASK lets the launch work from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                mraidView.getContext().startActivity(intent);
                if (LVDOMraidView.nx(mraidView) == true) {
                    LVDOAdUtil.presentListener();
                }
                // leaveAppListener runs after every successful external launch, whatever nx
                // returns.
                LVDOAdUtil.leaveAppListener();
            } catch (android.content.ActivityNotFoundException anfe) {
                // If no app handles the link, none of the listener helpers are called.
                Log.w("mraid", "Could not handle intent with URI: " + url + ". Is this intent unsupported on your phone?");
            }
        } else {
            try {
                Intent intent = new Intent(mraidView.getContext(), LVDOBrowserActivity.class);
                intent.putExtra("extra_url", url);
                mraidView.getContext().startActivity(intent);

                // Unlike the external branches, a successful in-app browser launch never calls
                // leaveAppListener.
                if (LVDOMraidView.nx(mraidView) == true) {
                    LVDOAdUtil.presentListener();
                    LVDOAdUtil.clickListener();
                }
            } catch (ActivityNotFoundException ae) {
                Log.e("mraid", "MraidBrowserActivity must be define in Manifest file");
                // If the browser activity is not declared, the URL is opened externally instead;
                // if no app can view it either, only the failure is logged.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    mraidView.getContext().startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Log.w("mraid", "Could not handle intent with URI: " + url + ". Is this intent unsupported on your phone?");
                    // Returning true here still stops the WebView from loading the URL itself.
                    return true;
                }
                
                if (LVDOMraidView.nx(mraidView) == true) {
                    LVDOAdUtil.presentListener();
                    LVDOAdUtil.clickListener();
                }
                LVDOAdUtil.leaveAppListener();
            }
        }
        // Every path that returns gives true, so the WebView never loads an intercepted URL on its
        // own.
        return true;
    }
    
}
