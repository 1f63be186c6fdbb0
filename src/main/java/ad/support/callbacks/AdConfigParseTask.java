/*
 * Parses a JSON ad configuration and applies it to an AdController. It sets the minimum ad delay,
 * the sequential or parallel request mode, location data, the extra config object and the ad list.
 * Ads built from the "ads" array are sorted and then shown one by one, and any ad whose SDK throws
 * InitializeSdkException is removed and reported. The controller's optional single init listener
 * and its initListeners both receive initialized(300), initialized(301) or an error. A broadcast
 * carrying the delay is sent before the ads are parsed, status 1 is broadcast after them, and
 * status 0 is broadcast on any exception.
 */
package ad.support.callbacks;

import android.app.Activity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import net.welsaro.ads.AdController;
import net.welsaro.ads.AdWrapper;
import net.welsaro.ads.AdWrapper.InitializeSdkException;
import net.welsaro.system.LocManager;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConfigParseTask implements Runnable {
    final AdController controller;
    final String configJson;
    final HashMap extras;
    final Activity activity;
    
    public AdConfigParseTask(AdController controller, String configJson, Activity activity, HashMap extras) {
        this.controller = controller;
        this.configJson = configJson;
        this.activity = activity;
        this.extras = extras;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        try {
            JSONObject responseJson = new JSONObject(this.configJson);
            AdController.setMinAdDelay(controller, responseJson.optLong("minDelay"));
            // optLong returns 0 for an absent key, so a missing, zero or negative minDelay all
            // fall back to the default.
            if (AdController.getMinAdDelay(controller) <= 0) AdController.setMinAdDelay(controller, 900000L); // min 15 mins
            // The delay is broadcast before any ad is parsed, so it goes out even if later parsing
            // throws.
            AdController.broadcastAdParams(this.activity, -1, AdController.getMinAdDelay(controller), -1);

            // cast = sequential mode
            AdController.setUseCast(controller, true);

            // optString gives an empty string for an absent key, so a missing or unrecognised mode
            // keeps the sequential default set just above.
            String requestMode = responseJson.optString("requestMode");
            if (requestMode.equals("parallel")) {
                AdController.setUseCast(controller, false);
            } else if (requestMode.equals("sequential")) {
                AdController.setUseCast(controller, true);
            }

            JSONObject jLoc = responseJson.optJSONObject("location");
            GeoLocation loc = new GeoLocation(jLoc);
            loc.accuracy = 1;

            // merge webservice and current loc values
            LocManager.getInstance(this.activity).mergeLocationData(loc);

            // save the location values
            LocManager.getInstance(this.activity).saveLocation(this.activity);

            JSONObject jExtra = responseJson.optJSONObject("extra");
            AdController.setConfig(controller, jExtra);

            // Clearing first means a repeated parse replaces the previous ad set instead of
            // appending to it.
            AdController.getLoadedAds(controller).clear();
            JSONArray ads = responseJson.optJSONArray("ads");
            // An absent or empty ads array skips showing entirely and reports "No ads." instead.
            if (ads != null && ads.length() > 0) {
                for (int i = 0; i < ads.length(); i++) {
                    JSONObject adJson = ads.getJSONObject(i);
                    
                    AdController.addAdFromConfig(controller, this.activity, adJson);
                }

                // Sorting uses AdWrapper's natural ordering, which fixes the order in which showAd
                // is called below.
                Collections.sort(AdController.getLoadedAds(controller));

                Iterator<AdWrapper> iterator = AdController.getLoadedAds(controller).iterator();
                // Set once any ad fails SDK initialization; the loop still goes on to the
                // remaining ads.
                boolean partialSuccess = false;
                while (iterator.hasNext()) {
                    AdWrapper ad = iterator.next();
                    try {
                        ad.showAd(this.activity);
                    } catch (InitializeSdkException e) {
                        String err = "Error initiating " + ad.network + "sdk";
                        
                        // Removing through the iterator keeps the loop valid for the remaining ads.
                        iterator.remove();
                        if (AdController.getInitListener(controller) != null) {
                            AdController.getInitListener(controller).initializationError(err);
                        }
                        
                        // initListeners is called without a null check, unlike the single listener
                        // above.
                        controller.initListeners.initializationError(err);
                        
                        partialSuccess = true;
                    }
                }

                // Example: with three ads where one throws InitializeSdkException, two stay in the
                // list and 301 is reported; if none throws, 300 is reported.
                if (!partialSuccess) {
                    if (AdController.getInitListener(controller) != null) {
                        AdController.getInitListener(controller).initialized(300);
                    }
                    
                    controller.initListeners.initialized(300);
                } else {
                    if (AdController.getInitListener(controller) != null) {
                        AdController.getInitListener(controller).initialized(301);
                    }
                    
                    controller.initListeners.initialized(301);
                }
            } else {
                if (AdController.getInitListener(controller) != null) {
                    AdController.getInitListener(controller).initializationError("No ads.");
                }
                
                controller.initListeners.initializationError("No ads.");
            }

            // Reached whenever no exception escaped, including the no-ads case.
            AdController.broadcastAdParams(this.activity, 1, -1, -1);
        } catch (Exception ex) {
            if (AdController.getInitListener(controller) != null) {
                AdController.getInitListener(controller).initializationError(ex.getMessage());
            }
            
            controller.initListeners.initializationError(ex.getMessage());

            // Any exception, such as malformed JSON, reports ex.getMessage() (which may be null)
            // to both listener paths before this status 0 broadcast and the clearing of the
            // extras.
            AdController.broadcastAdParams(this.activity, 0, -1, -1);
            ExtrasCleaner.clean(this.extras);

            int statusCode = ErrorCodes.statusCode102;
            ErrorCodes.logError();
        }
    }
}
