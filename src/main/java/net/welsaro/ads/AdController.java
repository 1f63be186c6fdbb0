/*
 * Coordinates the ad system: it loads ad definitions from a remote config, starts requests for the
 * eligible ones, and plays one chosen by weighted random draw. fetchConfig resets loadedAds and
 * posts an encrypted, tagged config request whose callback gets this controller. addAdFromConfig
 * turns each definition into a wrapper and keeps only those whose parameters parse. requestAds
 * filters loadedAds into activeAds and loadQueue, then requests them all at once or one at a time.
 * playAd takes readyAd, or draws one from candidates, and stops status checks on every other
 * loaded wrapper. The last-shown timestamp that AdWrapper.playAd stores in shared preferences
 * gates requestAds through minAdDelay.
 */
package net.welsaro.ads;

import ad.support.callbacks.AdConfigCallback;
import ad.support.callbacks.AdConfigParseTask;
import ad.support.callbacks.AdEventTracker;
import ad.support.callbacks.AdRequestCallback;
import ad.support.callbacks.AesHelper;
import ad.support.callbacks.DebugLog;
import ad.support.callbacks.ErrorCodes;
import ad.support.callbacks.ExtrasCleaner;
import ad.support.callbacks.HttpClientProvider;
import ad.support.callbacks.InitFailureNotifier;
import ad.support.callbacks.InterstitialWrapper;
import ad.support.callbacks.ListenerBroadcaster;
import ad.support.callbacks.LocationListenerAdapter;
import ad.support.callbacks.SdkVersion;
import ad.support.callbacks.VastAdWrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.welsaro.system.LocManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Public AdController class,
 * Retrieves application abstract config data,
 * can request ad,
 * can play ad
 * can pause and stop sdk on activity life cycle
 * Notifies app listeners when events occur
 */

public class AdController {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static AdController instance;

    /**
     * Used to initialize AdSystem
     */
    public void initAdSystem(Activity activity, @Nullable AdSystemInitListener listener) {
        ErrorCodes.init(activity);
        // Kept in a field so it can be read through getInitListener and cleared by onDestroy.
        initListener = listener;
        // The location request gets an adapter holding this controller and the activity, so the
        // work that follows can reach both.
        LocManager.getInstance(activity).requestLocationWithTimeout(new LocationListenerAdapter(this, activity));
    }

    /**
     * checks if ad is ready to pick one ready ad to play
     */
    public boolean isAdReady() {
        // Has a side effect: when nothing is held, it draws an ad and removes it from candidates,
        // so the next playAd plays that same ad.
        if (readyAd == null) selectNextAd();
        return readyAd != null;
    }

    /**
     * Tears down shared state: resets LocManager, drops both listeners and cancels any config
     * request still tagged LOAD_REQUEST; loadedAds stays as it is.
     */
    public void onDestroy(Activity activity) {
        if (loadedAds != null)
            for (AdWrapper loadedAd : loadedAds) {
            }

        LocManager.reset();

        initListener = null;

        loadListener = null;

        HttpClientProvider.cancelByTag(HttpClientProvider.getClient(), "LOAD_REQUEST");

    }

    /**
     * Set only by the three-argument requestAds and never cleared, so every later requestAds and
     * onResume keeps the VAST cast filter.
     */
    private VastAdPlaybackController vastController;
    /**
     * When true, requestAds skips non-rewarded wrappers; it is reset to false after each request
     * pass.
     */
    private boolean onlyRewarded;
    /**
     * Chooses sequential loading through loadQueue instead of requesting every eligible wrapper at
     * once.
     */
    private boolean useCast;
    /**
     * Handed to the wrapper being played, so its events reach every registered listener as well as
     * the per-call listener.
     */
    ListenerBroadcaster<AdPlaybackListener> playbackListeners = new ListenerBroadcaster<>();
    private AdSystemInitListener initListener;
    private AdLoadListener loadListener;
    /**
     * loadedAds holds every wrapper whose parameters parsed and stays null until fetchConfig runs;
     * candidates is the pool selectNextAd draws from; activeAds and loadQueue are rebuilt on each
     * request pass.
     */
    private List<AdWrapper> loadedAds, candidates, activeAds, loadQueue;
    private JSONObject config;
    /**
     * Minimum milliseconds between the stored last-shown time and a new request pass.
     */
    private long minAdDelay;
    /**
     * The ad already drawn and waiting for playAd; cleared as soon as it starts playing.
     */
    private AdWrapper readyAd;
    /**
     * requestInFlight stops the sequential loop from starting more than the first queued load;
     * adPlaying is set by playAd and reset only when a new request pass begins.
     */
    private boolean requestInFlight, adPlaying;
    public ListenerBroadcaster<AdLoadListener> loadListeners = new ListenerBroadcaster<>();
    public ListenerBroadcaster<AdSystemInitListener> initListeners = new ListenerBroadcaster<>();
    /**
     * Hash of the activity paused while loads were unfinished; zero means there is nothing to
     * resume.
     */
    private int pausedActivityHash;
    /**
     * Snapshot of activeAds to re-request on resume; while it is non-null, requestAds uses it
     * instead of loadedAds and ignores minAdDelay.
     */
    private List<AdWrapper> resumeAds;

    /**
     * Cancels the config fetch and pauses every loaded wrapper, which stops its status checks; a
     * failure in one wrapper is reported and the loop moves on to the next.
     */
    public void onPause(Activity activity) {
        HttpClientProvider.cancelByTag(HttpClientProvider.getClient(), "LOAD_REQUEST");
        if (loadedAds != null)
            for (AdWrapper loadedAd : loadedAds) {
                try {
                    loadedAd.pause(activity);
                } catch (Exception e) {
                    int code = ErrorCodes.statusCode105;
                    ErrorCodes.report();
                }
            }

        // Takes a snapshot only if loads were active, nothing is playing, the activity is staying
        // and no ad can be drawn; isAdReady may itself draw an ad, and then no resume is needed.
        if (activeAds != null && activeAds.size() > 0 && !adPlaying && !activity.isFinishing() && !isAdReady()) {
            resumeAds = Collections.synchronizedList(new ArrayList<AdWrapper>());
            for (AdWrapper ad : activeAds) {
                resumeAds.add(ad);
            }
            pausedActivityHash = activity.hashCode();
        }
    }

    public void onResume(Activity activity) {
        if (loadedAds != null)
            for (AdWrapper loadedAd : loadedAds) {

            }

        // Only the same activity instance that was paused restarts loading, and the hash is
        // cleared first so a second resume doesn't request again.
        if (pausedActivityHash == activity.hashCode()) {
            if (resumeAds != null && resumeAds.size() > 0 && activity != null) {
                pausedActivityHash = 0;
                // Picks the overload that matches the stored controller, so the VAST cast filter
                // survives the restart.
                if (vastController != null) requestAds(activity, loadListener, vastController);
                else requestAds(activity, loadListener);
            }
        }
    }

    public void onStart(Activity activity) {
        if (loadedAds != null)
            for (AdWrapper loadedAd : loadedAds) {

            }
    }

    public void onStop(Activity activity) {
        HttpClientProvider.cancelByTag(HttpClientProvider.getClient(), "LOAD_REQUEST");
        if (loadedAds != null)
            for (AdWrapper loadedAd : loadedAds) {

            }
    }

    //next ad to randomly select and play
    private void selectNextAd() {
        if (candidates != null) {
            // Locks the synchronized list itself, so no other list operation can shift indices
            // between summing and removing.
            synchronized (candidates) {
                // min first holds the total of all chances, then is reused as the running sum.
                Double min = 0.0, max;
                for (int i = 0; i < candidates.size(); i++) {
                    min += candidates.get(i).chance;
                }
                double reckon = Math.random();

                max = reckon * min;

                min = 0.0;
                for (int i = 0; i < candidates.size(); i++) {
                    min += (double) candidates.get(i).chance;
                    if (max <= min) {
                        // Removing the ad means each wrapper can be drawn only once until the next
                        // request pass rebuilds candidates.
                        readyAd = candidates.remove(i);
                        return;
                    }
                }
            }
        }
        // Reached when there is no candidates list or it is empty.
        readyAd = null;
    }

    /**
     * Starts the head of the queue and drops it from the queue; an empty queue does nothing.
     */
    private void loadNextAd(Context context) {
        if (loadQueue.size() > 0) {
            loadQueue.remove(0).requestAd(context);
        }
    }

    /**
     * Sends a local broadcast where -1 means the value is left out, so receivers only see the
     * extras that were supplied.
     */
    public static void broadcastAdParams(Context context, int default_ad_position, long minIntervalForUniqueVideos, long lastShownVideo) {
        Intent intent = new Intent("videoAdParams");
        if (default_ad_position != -1) {
            intent.putExtra("iss", default_ad_position);
        }
        if (minIntervalForUniqueVideos != -1) {
            intent.putExtra("md", minIntervalForUniqueVideos);
        }
        if (lastShownVideo != -1) {
            intent.putExtra("lst", lastShownVideo);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Replaces loadedAds with an empty list, so requestAds counts the system as initialised and
     * old wrappers are dropped. It then sends app, SDK, location, device API, app version, user id
     * and the stored consent values in one request.
     */
    public static void fetchConfig(AdController adController, Activity activity) {
        adController.loadedAds = Collections.synchronizedList(new ArrayList<AdWrapper>());

        HashMap<String, String> headerParams = new HashMap<>();
        headerParams.put("app", ExtrasCleaner.getAppId(activity));
        headerParams.put("versionCode", SdkVersion.VERSION_CODE);
        headerParams.put("country", LocManager.getInstance(activity).loadLocationData(activity).country);
        headerParams.put("region", LocManager.getInstance(activity).loadLocationData(activity).region);
        headerParams.put("api", Integer.toString(Build.VERSION.SDK_INT));
        headerParams.put("clientVersionCode", Integer.toString(ExtrasCleaner.getVersionCode(activity)));
        headerParams.put("clientVersionName", ExtrasCleaner.getVersionName(activity));
        headerParams.put("u", ExtrasCleaner.getUserId(activity));
        // Both consent values come from PERMANENT_CONFIG_PREFS and fall back to the defaults shown
        // when they were never stored.
        headerParams.put("gdpr", Boolean.toString(activity
                .getSharedPreferences("PERMANENT_CONFIG_PREFS", Context.MODE_PRIVATE)
                .getBoolean("gcr", false)));
        headerParams.put("consent", activity
                .getSharedPreferences("PERMANENT_CONFIG_PREFS", Context.MODE_PRIVATE)
                .getString("gcs", ""));
        OkHttpClient client = HttpClientProvider.getClient();
        // Cancels any earlier config request, so only the newest one can deliver a response.
        HttpClientProvider.cancelByTag(client, "LOAD_REQUEST");
        Request request = buildLoadRequest("https://api.mediahub.example/ad/load", headerParams);
        if (request != null) {
            String url = request.url().toString();
        }
        // Sent asynchronously; the callback receives the controller, the activity and the same
        // header map.
        client.newCall(request).enqueue(new AdConfigCallback(adController, activity, headerParams));
    }

    /**
     * Hands the received ad config over to the UI thread for parsing.
     */
    public static void requestAdsOnUiThread(AdController adController, Activity activity, String body, HashMap<String, String> headers) {
        // Records an event, then runs parsing on the UI thread rather than the HTTP callback
        // thread.
        new AdEventTracker().reportEvent(101, null, null, null, null, activity);
        activity.runOnUiThread(new AdConfigParseTask(adController, body, activity, headers));
    }

    /**
     * The header map becomes JSON fields, which are encrypted and posted as the body; the tag lets
     * cancelByTag find the call later. If a put fails, the error is reported and the fields added
     * so far are still sent.
     */
    private static Request buildLoadRequest(String url, HashMap<String, String> headers) {
        JSONObject payload = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                payload.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            int code = ErrorCodes.statusCode101;
            e.getMessage();
            ErrorCodes.report();
        }
        String encryped = AesHelper.encrypt(payload.toString(), 1);
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream; charset=utf-8"), encryped);
        return new Request.Builder()
                .url(url)
                .post(body)
                .tag("LOAD_REQUEST")
                .build();
    }

    /**
     * Notifies the init listener of a failure on the UI thread.
     */
    public static void postInitError(AdController adController, Activity activity, AdSystemInitListener listener, String msg) {
        // Runs the failure notification on the UI thread.
        activity.runOnUiThread(new InitFailureNotifier(adController, listener, msg, activity));
    }

    /**
     * Static entry that forwards to the private queue step.
     */
    public static void loadNextAd(AdController adController, Context context) {
        adController.loadNextAd(context);
    }

    /**
     * The type field chooses the wrapper class. One recognised type is accepted but adds nothing,
     * and a missing type reads as an empty string, so it falls to the default branch and is
     * reported.
     */
    public static void addAdFromConfig(AdController adController, Context context, JSONObject definition) {
        String type = definition.optString("type");
        switch (type) {
            case "vast":
                adController.loadAdParams(new VastAdWrapper(context), definition);
                return;
            case "vungle":
                return;
            case "elmelia":
                adController.loadAdParams(new InterstitialWrapper(context), definition);
                return;
            default:
                int code = ErrorCodes.statusCode103;
                ErrorCodes.report();
                return;
        }
    }

    /**
     * Only wrappers whose loadParams succeeds are added to loadedAds; a failure is reported and
     * the wrapper is dropped.
     */
    private void loadAdParams(AdWrapper adWrapper, JSONObject definition) {
        boolean result = adWrapper.loadParams(definition);
        if (!result) {
            int code = ErrorCodes.statusCode104;
            String message = "Loading ad params failed, for ad type:" + definition.optString("type");
            ErrorCodes.report();
        } else {
            loadedAds.add(adWrapper);
        }
    }

    public static AdController getInstance() {
        if (instance == null) instance = new AdController();
        return instance;
    }

    /**
     * Static accessors expose private state outside the class; each setter returns the value it
     * stored.
     */
    public static long getMinAdDelay(AdController adController) {
        return adController.minAdDelay;
    }

    public static long setMinAdDelay(AdController adController, long minAdDelay) {
        adController.minAdDelay = minAdDelay;
        return minAdDelay;
    }

    public static boolean isAdPlaying(AdController adController) {
        return adController.adPlaying;
    }

    /**
     * Returns the live list itself, raw-typed, so callers see and can change the controller's
     * state.
     */
    public static List getLoadedAds(AdController adController) {
        return adController.loadedAds;
    }

    public static List getCandidates(AdController adController) {
        return adController.candidates;
    }

    public static List getActiveAds(AdController adController) {
        return adController.activeAds;
    }

    public static AdSystemInitListener getInitListener(AdController adController) {
        return adController.initListener;
    }

    public static AdLoadListener getLoadListener(AdController adController) {
        return adController.loadListener;
    }

    public static JSONObject setConfig(AdController adController, JSONObject config) {
        adController.config = config;
        return config;
    }

    public static boolean setUseCast(AdController adController, boolean useCast) {
        adController.useCast = useCast;
        return useCast;
    }

    public static boolean isUseCast(AdController adController) {
        return adController.useCast;
    }

    /**
     * Refuses a second play while adPlaying is set. Otherwise it draws an ad if none is held,
     * marks playback, plays the ad, cancels the config fetch and stops status checks on the other
     * loaded wrappers.
     */
    public void playAd(AdPlaybackListener listener) {
        if (adPlaying) {
            listener.adError("Can't play, ad already started.");
            playbackListeners.adError("Can't play, ad already started.");
            return;
        }
        if (readyAd == null) selectNextAd();
        if (readyAd != null) {
            adPlaying = true;
            readyAd.playbackListeners = this.playbackListeners;
            readyAd.playAd(listener);
            AdWrapper readyAdLatch = readyAd;
            HttpClientProvider.cancelByTag(HttpClientProvider.getClient(), "LOAD_REQUEST");
            if (loadedAds != null)
                synchronized (loadedAds) {
                    for (int i = 0; i < loadedAds.size(); i++) {
                        AdWrapper ad = loadedAds.get(i);
                        if (ad != null)
                            if (readyAdLatch == null || !readyAdLatch.equals(ad)) {
                                ad.stopRequests();
                            }
                    }
                }
            // Cleared so the next playAd draws a fresh ad.
            readyAd = null;
        } else {
            // Both the per-call listener and the broadcaster hear the error.
            listener.adError("No ready ads for playing");
            playbackListeners.adError("No ready ads for playing");
        }
    }

    /**
     * Starts a request pass: it checks setup and the delay since the last shown ad, then rebuilds
     * the lists and initialises and requests each eligible wrapper.
     */
    public void requestAds(Context context, @Nullable AdLoadListener ad_listener) {
        try {
            DebugLog.startTime = System.currentTimeMillis();
            loadListener = ad_listener;
            // A null loadedAds means fetchConfig has not run yet.
            if (loadedAds == null) {
                if (ad_listener != null)
                    ad_listener.adLoadError("AdController data not valid. Did you call initAdSystem(Activity activity,AdSystemInitListener listener) in onCreate of your main activity?");
                loadListeners.initializationError("AdController data not valid. Did you call initAdSystem(Activity activity,AdSystemInitListener listener) in onCreate of your main activity?");
                return;
            }

            SharedPreferences prefs = context.getSharedPreferences("welsaro_adcontroller_prefs", Context.MODE_PRIVATE);
            // Written by AdWrapper.playAd and 0 when never stored. Example: with minAdDelay 60000
            // and an ad shown 20000 ms ago, elapsed is 20000, which is below the delay, so the
            // pass stops with MIN_AD_DELAY_NOT_REACHED.
            long lastStart = prefs.getLong("welsaro_shown_ad", 0);
            long elapsed = System.currentTimeMillis() - lastStart;
            broadcastAdParams(context, -1, -1, lastStart);
            if (elapsed < minAdDelay && resumeAds == null) {
                if (ad_listener != null) {
                    ad_listener.adLoaded(AdLoadListener.MIN_AD_DELAY_NOT_REACHED);
                }
                loadListeners.adLoaded(AdLoadListener.MIN_AD_DELAY_NOT_REACHED);
                return;
            }
            // Each pass discards the previous candidates and queue, so wrappers drawn earlier are
            // no longer available.
            adPlaying = requestInFlight = false;
            candidates = Collections.synchronizedList(new ArrayList<AdWrapper>());
            activeAds = Collections.synchronizedList(new ArrayList<AdWrapper>());
            loadQueue = Collections.synchronizedList(new LinkedList<AdWrapper>());
            List<AdWrapper> loadOne = resumeAds != null ? resumeAds : loadedAds;
            for (AdWrapper adWrapper : loadOne) {
                // The wrapper's play type must equal the controller's, unless the controller's is
                // ALL, which is the default and admits every wrapper.
                if (!adWrapper.playType.filter(AdController.this.playType)) continue;

                if (vastController != null) {
                    // With a VAST controller set, only VAST wrappers whose play type is CAST or
                    // ALL stay, and each is given the controller.
                    if (!(adWrapper instanceof VastAdWrapper) || !adWrapper.playType.isEqualOrAll(AdPlayType.CAST))
                        continue;
                    ((VastAdWrapper) adWrapper).setVastAdPlaybackController(vastController);
                }

                if (onlyRewarded && !adWrapper.rewarded) continue;

                activeAds.add(adWrapper);
                loadQueue.add(adWrapper);
                // initAd has to come before requestAd because it creates the Handler that
                // requestAd posts the first status check to.
                adWrapper.initAd(new AdRequestCallback(this, adWrapper, context));
                // either request every ad at once or load them one after another from the queue
                if (!useCast) adWrapper.requestAd(context);
                else if (!requestInFlight) {
                    requestInFlight = true;
                    loadNextAd(context);
                }
            }
            onlyRewarded = false;
            // The resume snapshot is used for one pass only.
            resumeAds = null;
            int size = loadOne != null ? loadOne.size() : 0;
            // Reported as soon as requests start, before any ad has loaded.
            if (ad_listener != null) ad_listener.adLoaded(AdLoadListener.ADS_LOADING_INITIATED);
            loadListeners.adLoaded(AdLoadListener.ADS_LOADING_INITIATED);
        } catch (Exception e) {
            int code = ErrorCodes.statusCode100;
            e.getMessage();
            ErrorCodes.report();
            if (ad_listener != null) {
                ad_listener.adLoadError("Error loading ads: " + e.getMessage());
            }
        }
    }

    public void requestAds(final Context context, @Nullable final AdLoadListener ad_listener, VastAdPlaybackController vastAdPlaybackController) {
        // Stored in the field, so it keeps filtering all later passes.
        this.vastController = vastAdPlaybackController;
        requestAds(context, ad_listener);
    }

    /**
     * Attaches the controller to each loaded VAST wrapper whose play type is CAST or ALL, without
     * storing it, so requestAds filtering is unchanged; a null argument attaches nothing.
     */
    public void setVastAdPlaybackController(VastAdPlaybackController vastAdPlaybackController) {
        if (loadedAds != null)
            for (AdWrapper loadedAd : loadedAds) {
                if (vastAdPlaybackController != null
                        && loadedAd instanceof VastAdWrapper
                        && loadedAd.playType.isEqualOrAll(AdPlayType.CAST)) {
                    ((VastAdWrapper) loadedAd).setVastAdPlaybackController(vastAdPlaybackController);
                }
            }
    }

    /**
     * Filter target used in requestAds against each wrapper's own play type.
     */
    private AdPlayType playType = AdPlayType.ALL;
    private int adIndex = -1;
    public AdPlayOrientation orientation = AdPlayOrientation.AUTO;

}
