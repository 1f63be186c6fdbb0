/*
 * Adapts an interstitial ad to the AdWrapper lifecycle. loadParams copies optional targeting
 * strings and the API key out of the JSON config. showAd starts a location lookup with a timeout
 * and marks the wrapper disabled. prepareRequest builds the ad and a request from whatever fields
 * are non-null, then starts loading. play and isLoaded both depend on the ad instance created
 * there.
 */
package ad.support.callbacks;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import com.elmelia.ads.lw.LVDOAdRequest;
import com.elmelia.ads.lw.LVDOInterstitialAd;

import java.lang.ref.WeakReference;

import net.welsaro.ads.AdWrapper;
import net.welsaro.ads.JSONSanitizer;
import net.welsaro.system.LocManager;

import org.json.JSONObject;

/* This class wraps the Elmelia Interstitial Ad SDK in the AdWrapper. */
public final class InterstitialWrapper extends AdWrapper {

    private String appBundle;
    private String category;
    private String appStoreUrl;
    private String appDomain;
    private LVDOInterstitialAd interstitialAd;

    private String apiKey;
    /**
     * Has package access and is never assigned in this class. prepareRequest copies it into the
     * request only when it is non-null.
     */
    Location location;

    public InterstitialWrapper(Context context) {
        super(context);
        // Every instance is flagged as rewarded, whatever the loaded params say.
        rewarded = true;
    }

    @Override
    public final void play() {
        if (interstitialAd != null) {
            interstitialAd.show();
        } else {
            // Posting the error to the main thread means calling play before prepareRequest
            // reports a failure instead of throwing.
            postToMain(new PlaybackErrorRunnable(this, "LVDOInterstitialAd instance is null"));
        }
    }

    @Override
    public final void prepareRequest(Context context) {

        // An activity context must be passed in, so make sure we got that.
        if (!(context instanceof Activity)) {
            logStatus("You have to pass activity to ElmeliaWrapper loadAd method", true);
            return;
        }

        Activity activity = (Activity) context;
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);

        // Create the interstitial, ask its listener to call our callbacks when events occur
        interstitialAd = new LVDOInterstitialAd(activityWeakReference.get(), apiKey);
        // The listener is given this wrapper so ad events can reach its callbacks.
        interstitialAd.setAdListener(new InterstitialAdListener(this));

        // Each optional field is set only when loadParams found it. Keys missing from the config
        // leave the field null, so the request omits them.
        LVDOAdRequest dfpRequest = new LVDOAdRequest();
        if (location != null) {
            dfpRequest.setLocation(location);
        }
        if (appBundle != null) {
            dfpRequest.setAppBundle(appBundle);
        }
        if (appDomain != null) {
            dfpRequest.setAppDomain(appDomain);
        }
        if (appStoreUrl != null) {
            dfpRequest.setAppStoreUrl(appStoreUrl);
        }
        if (category != null) {
            dfpRequest.setCategory(category);
        }

        interstitialAd.loadAd(dfpRequest);
    }

    @Override
    public final void showAd(Activity activity) {
        // The activity argument is unused here. The listener receives this wrapper, and disabled
        // is set as soon as the lookup starts, without waiting for its result.
        LocManager.getInstance(context).requestLocationWithTimeout(new InterstitialLocationListener(this));
        disabled = true;
    }

    @Override
    public final boolean isLoaded() {
        // The ad must both exist and report ready, so this returns false before prepareRequest has
        // run.
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public final boolean loadParams(JSONObject params) {
        // Try and parse the default params string, return false if failed
        if (!parseParams(params, "elmelia", "elmelia")) return false;

        // An invalid value stops parsing and returns false, but fields read earlier keep their new
        // values. For example, if appDomain is invalid, apiKey and appBundle are already set.
        try {
            apiKey = JSONSanitizer.getString(params, "apiKey", null);
            appBundle = JSONSanitizer.getString(params, "appBundle", null);
            appDomain = JSONSanitizer.getString(params, "appDomain", null);
            appStoreUrl = JSONSanitizer.getString(params, "appStoreUrl", null);
            // The category is read from the "appIABCategory" key.
            category = JSONSanitizer.getString(params, "appIABCategory", null);
        } catch (JSONSanitizer.InvalidValue e) {
            return false;
        }

        return true;
    }
}
