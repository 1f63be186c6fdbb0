/*
 * Base for one ad source. parseParams reads its settings from config, initAd resets state and
 * creates a Handler, and requestAd starts the request and schedules status checks. checkStatus
 * polls isLoaded at growing intervals until the ad loads, which calls expire, or the allowed
 * checks run out, which calls cancelAd. playAd records the show time and calls the subclass play.
 * Lifecycle events are posted to the main looper as task objects, and the many state flags are
 * read and set through static helpers.
 */
package net.welsaro.ads;

import ad.support.callbacks.AdAvailableTrigger;
import ad.support.callbacks.AdCloseTask;
import ad.support.callbacks.AdInitErrorTask;
import ad.support.callbacks.AdJsonModel;
import ad.support.callbacks.AdRequestListener;
import ad.support.callbacks.AdStartTask;
import ad.support.callbacks.AdWrapperRefreshTask;
import ad.support.callbacks.AdWrapperRunnable;
import ad.support.callbacks.AdWrapperTriggerTask;
import ad.support.callbacks.ListenerBroadcaster;
import ad.support.callbacks.NoOpAdPlaybackListener;
import ad.support.callbacks.UnavailableTrigger;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import org.json.JSONObject;

/**
 * Base abstract class to load ads, set up all parametters for ads/
 * Base interface class for display ads,
 * general interface for ad management by AdController class.
 */

public abstract class AdWrapper implements Comparable {
    /**
     * Created by initAd on the calling thread's looper and null before initAd runs; it carries
     * every scheduled status check.
     */
    private Handler handler;
    /**
     * The same object is posted by requestAd and checkStatus, so one removeCallbacks call in
     * stopRequests removes every pending check.
     */
    private Runnable checkRunnable = new AdWrapperRunnable(this);
    /**
     * All reset to false by initAd and set through the static setters below.
     */
    private boolean checked, stopped, finished, ready, pending, shown, waiting, started, timedOut, cancelled;
    private boolean initialized, complete;
    public AdRequestListener loader;
    public String network;
    protected boolean rewarded;
    /**
     * checkCount counts the checks done, checkNumber caps them and checkDelay is the later
     * interval in ms; the last two come from parseParams.
     */
    protected int checkCount, checkNumber, checkDelay;
    public Context context;
    public String type;
    public String configId;
    /**
     * Weight used by AdController.selectNextAd and the scale for sortKey.
     */
    public double chance;
    protected boolean active;
    public ListenerBroadcaster<AdPlaybackListener> playbackListeners;
    protected boolean disabled;
    public AdPlayType playType;
    /**
     * Once true, checkStatus returns at once; initAd and nothing else resets it.
     */
    public boolean requestsStopped;
    protected float sortKey;
    /**
     * Starts as a no-op listener; playAd replaces it with its argument, which may be null.
     */
    public AdPlaybackListener playbackListener;

    public AdWrapper(Context context) {
        this.context = context;
        playbackListener = new NoOpAdPlaybackListener();
    }

    public abstract boolean isLoaded();

    public abstract void play();

    public abstract boolean loadParams(JSONObject parms);

    public void pause(Activity activity) {
        log("onPause");
        stopRequests();
    }

    @Override
    public int compareTo(Object o) {
        // Orders higher sortKey first. Example: this 300.7 and other 120.2 give (int)(-180.5) =
        // -180, so this sorts first; keys less than 1 apart compare equal.
        float other = ((AdWrapper) o).sortKey;
        return (int) (other - this.sortKey);
    }

    /**
     * Doing this once is enough: later calls only find the flag already set.
     */
    public void stopRequests() {
        if (!requestsStopped) {
            log("Stop requests.");
            if (handler != null && checkRunnable != null) {
                handler.removeCallbacks(checkRunnable);
            }
            requestsStopped = true;
        }
    }

    public AdJsonModel getView(int position) {
        return null;
    }

    /**
     * Resets every flag and the check counter so the same wrapper can be reused on each request
     * pass; it must run before requestAd.
     */
    protected final void initAd(AdRequestListener loader) {
        log("initiating ad.");
        this.loader = loader;
        handler = new Handler();
        checked = false;
        timedOut = false;
        shown = false;
        stopped = false;
        ready = false;
        pending = false;
        started = false;
        cancelled = false;
        initialized = true;
        complete = false;
        finished = false;
        waiting = false;
        checkCount = 0;
        requestsStopped = false;
    }

    public abstract void showAd(Activity activity);

    protected final void requestAd(Context context) {
        // Posts a task to the main thread, runs the subclass hook, then schedules the first check
        // with a delay of 0 because checkCount is 0.
        postToMain(new AdWrapperTriggerTask(this));
        log("starting ad request.");
        prepareRequest(context);
        checkCount = 0;
        handler.postDelayed(checkRunnable, computeDelay());
    }

    // the first status checks come quickly, later ones use the configured delay
    private int computeDelay() {
        switch (checkCount) {
            case 0:
                return 0;
            case 1:
                return 150;
            case 2:
                return Math.min(500, checkDelay);
            default:
                return checkDelay;
        }
    }

    /**
     * Hook for subclasses; the base version does nothing.
     */
    public void prepareRequest(Context context) {
    }

    public final void log(String msg) {
        Object[] args = {configId.toUpperCase(), msg};
    }

    public final void logStatus(String msg, final boolean clear) {
        postToMain(new AdInitErrorTask(this,msg, clear));
    }

    public static void postStatus(AdWrapper adWrapper, boolean clear) {
        postToMain(new AdWrapperRefreshTask(adWrapper,clear));
    }

    public static void postToMain(Runnable task) {
        // Posts through a new main-looper Handler, so it can be called from any thread.
        new Handler(Looper.getMainLooper()).post(task);
    }

    public final void playAd(@Nullable AdPlaybackListener listener) {
        // The argument is stored even when null, replacing the default no-op listener.
        this.playbackListener = listener;
        if (isLoaded()) {
            long time = System.currentTimeMillis();
            SharedPreferences prefs = context.getSharedPreferences("welsaro_adcontroller_prefs", Context.MODE_PRIVATE);
            // This timestamp is what AdController.requestAds compares against minAdDelay.
            prefs.edit().putLong("welsaro_shown_ad", time).apply();
            net.welsaro.ads.AdController.broadcastAdParams(context, -1, -1, time);
            // With a null listener, the show is still recorded and broadcast but play is not
            // called.
            if (listener != null) {
                play();
            }
        } else {
            String msg = "Can't play " + configId.toUpperCase() + " ad, player is null or ad not ready.";
            if (listener != null) listener.adError(msg);
            if (playbackListeners != null) playbackListeners.adError(msg);
        }
    }

    public final void startPlayback() {
        postToMain(new AdStartTask(this));
    }

    public final void completeAd() {
        postToMain(new AdCloseTask(this));
    }

    public final void cancelAd() {
        postToMain(new UnavailableTrigger(this));
    }

    public final void expire() {
        postToMain(new AdAvailableTrigger(this));
    }

    public class InitializeSdkException extends Exception {
    }

    /**
     * Returns false when JSONSanitizer rejects a value, so AdController.loadAdParams drops the
     * wrapper; an unknown playbackType falls back to ALL.
     */
    protected final boolean parseParams(JSONObject parms, String network, String type) {
        try {
            checkNumber = JSONSanitizer.getInt(parms, "checkNumber", 0, 5);
            checkDelay = JSONSanitizer.getInt(parms, "checkDelay", 1, 2000);
            boolean active = parms.optBoolean("active");
            this.active = (Boolean) JSONSanitizer.validate(active, active, null, "active", "");
            chance = JSONSanitizer.getDouble(parms, "chance", "");
            this.network = JSONSanitizer.getString(parms, "network", network);
            this.configId = JSONSanitizer.getString(parms, "configId", network);
            this.type = JSONSanitizer.getString(parms, "type", type);
            String typeStr = JSONSanitizer.getString(parms, "playbackType", "all");
            switch (typeStr) {
                case "all":
                    this.playType = AdPlayType.ALL;
                    break;
                case "regular":
                    this.playType = AdPlayType.REGULAR;
                    break;
                case "cast":
                    this.playType = AdPlayType.CAST;
                    break;
                default:
                    this.playType = AdPlayType.ALL;
            }
        } catch (JSONSanitizer.InvalidValue invalidValue) {
            return false;
        }
        // Example: chance 0.4 and a random 0.5 give a sortKey of 200; it is only set when parsing
        // succeeds.
        sortKey = (float)(Math.random() * chance) * 1000;
        return true;
    }

    /**
     * One poll. It does nothing after stopRequests. While checks remain, it counts one and either
     * reschedules or calls expire once loaded. Otherwise it calls cancelAd. Example: with
     * checkNumber 3 and the ad never loading, the fourth run finds checkCount at 3 and cancels;
     * with checkNumber 0 the first run cancels.
     */
    public static void checkStatus(AdWrapper adWrapper, Runnable checkRunnable) {
        if (adWrapper.requestsStopped) return;
        if (adWrapper.checkCount < adWrapper.checkNumber) {
            ++adWrapper.checkCount;
            adWrapper.log("Status check.");
            if (!adWrapper.isLoaded()) {
                if (checkRunnable != null) {
                    adWrapper.handler.postDelayed(checkRunnable, adWrapper.computeDelay());
                }
            } else adWrapper.expire();
        } else {
            adWrapper.cancelAd();
            adWrapper.log("Max checks reached.");
        }
    }

    /**
     * Each setter only sets its flag to true and returns true; initAd clears them all.
     */
    public static boolean setTimedOut(AdWrapper wrapper) {
        return wrapper.timedOut = true;
    }

    public static boolean setReady(AdWrapper wrapper) {
        return wrapper.ready = true;
    }

    public static boolean setStarted(AdWrapper wrapper) {
        return wrapper.started = true;
    }

    public static boolean setChecked(AdWrapper wrapper) {
        return wrapper.checked = true;
    }

    public static boolean isFinished(AdWrapper wrapper) {
        return wrapper.finished;
    }

    public static boolean isShown(AdWrapper wrapper) {
        return wrapper.shown;
    }

    public static boolean setWaiting(AdWrapper wrapper) {
        return wrapper.waiting = true;
    }

    public static boolean isWaiting(AdWrapper wrapper) {
        return wrapper.waiting;
    }

    public static boolean setComplete(AdWrapper wrapper) {
        return wrapper.complete = true;
    }

    public static boolean isComplete(AdWrapper wrapper) {
        return wrapper.complete;
    }

    public static boolean isStopped(AdWrapper wrapper) {
        return wrapper.stopped;
    }

    public static boolean setFinished(AdWrapper wrapper) {
        return wrapper.finished = true;
    }

    public static boolean setShown(AdWrapper wrapper) {
        return wrapper.shown = true;
    }

    public static boolean setPending(AdWrapper wrapper) {
        return wrapper.pending = true;
    }

    public static boolean isPending(AdWrapper wrapper) {
        return wrapper.pending;
    }

    public static boolean isTimedOut(AdWrapper wrapper) {
        return wrapper.timedOut;
    }

    public static boolean isStarted(AdWrapper wrapper) {
        return wrapper.started;
    }

    public static boolean isChecked(AdWrapper wrapper) {
        return wrapper.checked;
    }

    public static boolean setStopped(AdWrapper wrapper) {
        return wrapper.stopped = true;
    }

    public static boolean isReady(AdWrapper wrapper) {
        return wrapper.ready;
    }
}
