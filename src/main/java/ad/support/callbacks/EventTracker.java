/*
 * Queues ad events in memory, stores them as a hex-serialized list in shared preferences, and
 * hands batches to AdEventTracker for posting. trackEvent and addEvents insert into the shared
 * events list and then call scheduleFlush, which either saves at once or arms a one-shot timer.
 * sendEvents sends a type-100 event at the head by itself; other events go in batches of 25, or
 * when a 60 s window closes. requeueEvents puts failed events back and sets a jittered, growing
 * retry delay, while disableTracking switches install tracking off in preferences; both clear
 * sendPending. Static flags pace sends across calls, and ensureLoaded runs before any method reads
 * or changes the list.
 */
package ad.support.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import net.welsaro.tracker.EventModel;

public final class EventTracker {
    private static EventTracker instance;
    /**
     * Set when a type-100 event is handed off. It is cleared only when a one-element type-100
     * failure list reaches requeueEvents or disableTracking; while it is set, trackEvent drops new
     * type-100 events.
     */
    public static volatile boolean installInFlight;
    /**
     * Time of the last hand-off. A pending send older than 30 s counts as timed out, and when
     * sendAllowed is false, lastSendTime + retryDelay marks the earliest next send.
     */
    private static volatile long lastSendTime;
    /**
     * Zero means no batch window is open; otherwise it is the start of the 60 s window in which
     * fewer than 25 events wait.
     */
    private static volatile long batchWindowStart = 0;
    private static volatile boolean sendPending = false;
    /**
     * requeueEvents clears this so the next send must wait out retryDelay; disableTracking sets it
     * again.
     */
    private static volatile boolean sendAllowed = true;
    /**
     * Milliseconds, jittered and capped at 120000; baseRetryDelay is the centre of the jitter and
     * grows by 1.5x per failure.
     */
    private static int retryDelay;
    private static int baseRetryDelay;
    Timer flushTimer;
    private Timer batchTimer;
    private TrackerTimerTask batchTask;
    private volatile ArrayList<EventModel> events;
    private long lastFlushTime;
    private Random r;

    static {
        lastSendTime = System.currentTimeMillis();
        retryDelay = 0;
        baseRetryDelay = 0;
    }

    private EventTracker() {
        r = new Random();
    }

    /**
     * Drops any pending batch task and closes the window, so the next sendEvents opens a fresh 60
     * s window.
     */
    private void cancelBatchTimer() {
        if (batchTimer != null) {
            batchTimer.cancel();
            batchTimer = null;
            batchTask = null;
        }
        batchWindowStart = 0;
    }

    static boolean isTrackingEnabled(Context context) {
        SharedPreferences p = context.getSharedPreferences("welsaro_tracking_prefs", 0);
        return p.getBoolean("welsaro_install_tracking_on", true);
    }

    /**
     * Failed events go back at the head so they are sent before newer ones; above 5000 queued, the
     * whole list is refused and only the size is returned.
     */
    private synchronized int addEvents(List<EventModel> toAdd, Context context) {
        ensureLoaded(context);
        if (events.size() > 5000) {

            return events.size();
        }
        events.addAll(0, toAdd);
        scheduleFlush(context);
        return events.size();
    }

    /**
     * Saves at most about once per 10 s. If the last save was 12 s ago, it saves now and cancels
     * any timer; if it was 3 s ago, it arms one ContextTimerTask for 10 s, but only when no timer
     * exists yet.
     */
    private synchronized void scheduleFlush(Context context) {
        long now = System.currentTimeMillis();
        long elapsed = now - lastFlushTime;
        final long FLUSH_INTERVAL = 10000; // 10 seconds
        if (elapsed > FLUSH_INTERVAL) {

            if (flushTimer != null) {
                flushTimer.cancel();
                flushTimer = null;
            }
            saveEvents(context);
        } else if (flushTimer == null) {

            flushTimer = new Timer();
            flushTimer.schedule(new ContextTimerTask(this, context), FLUSH_INTERVAL);
        }
    }

    public static synchronized EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    @Nullable
    private synchronized ArrayList<EventModel> loadEvents(Context context) {
        SharedPreferences p = context.getSharedPreferences("welsaro_tracking_prefs", 0);
        ArrayList<EventModel> e = new ArrayList<>();
        // The default is the serialized empty list, so an empty preference still deserializes to a
        // list; a null result is handled in ensureLoaded.
        String saved = p.getString("welsaro_tracked_events", HexSerializer.serialize(e));
        e = (ArrayList<EventModel>) HexSerializer.deserialize(saved);
        return e;
    }

    /**
     * Loads the list only once; if deserialization yields null, it starts an empty list and writes
     * it back.
     */
    private synchronized void ensureLoaded(Context context) {
        if (events == null) {
            events = loadEvents(context);
            if (events == null) {
                events = new ArrayList<>();
                saveEvents(context);
            }
        }
    }

    final synchronized void disableTracking(List<EventModel> failures, Context context) {


        // Only a single-element type-100 list clears the flag, which matches sendEvents posting
        // the install event alone.
        if (failures.size() == 1) {
            if (failures.get(0).eventType == 100) {
                installInFlight = false;
            }
        }

        SharedPreferences p = context.getSharedPreferences("welsaro_tracking_prefs", 0);
        p.edit().putBoolean("welsaro_install_tracking_on", false).apply();
        // Also resets pacing, so the next sendEvents is not delayed.
        sendPending = false;
        sendAllowed = true;
        retryDelay = 0;
        baseRetryDelay = 0;
    }

    public final synchronized int trackEvent(int eventType, String adTypeOrError, String cfgId, String ntwrk, Long ts, AdJsonModel extra, Context context) {

        ensureLoaded(context);
        // The 5000 cap applies to every type except 100, which can still be queued.
        if (events.size() > 5000 && (eventType != 100)) {

            return events.size();
        }
        EventModel e = new EventModel();
        e.eventType = eventType;
        e.adTypeOrError = adTypeOrError;
        e.cfgId = cfgId;
        e.ntwrk = ntwrk;
        e.timestamp = ts;
        e.extraDataJson = (extra != null) ? extra.toString() : null;
        if (eventType == 100) {

            // A type-100 event goes to index 0 so sendEvents sees it first. It is kept only if
            // none already heads the list, tracking is on in preferences and none is in flight;
            // otherwise nothing is added and no flush is scheduled.
            if ((events.isEmpty() || events.get(0).eventType != 100) && isTrackingEnabled(context) && !installInFlight)
                events.add(0, e);
            else
                return events.size();
        } else {

            events.add(e);
        }
        scheduleFlush(context);
        return events.size();
    }

    public final synchronized void saveEvents(Context context) {
        lastFlushTime = System.currentTimeMillis();
        SharedPreferences p = context.getSharedPreferences("welsaro_tracking_prefs", 0);
        String e;
        e = HexSerializer.serialize(events);
        p.edit().putString("welsaro_tracked_events", e).apply();
    }

    final synchronized void sendEvents(Context context,  List<Integer> allowedEvents, boolean force, String adType) {
        // Runs when no send is pending, or when the pending one began 30 s or more ago and is
        // treated as timed out.
        if (!sendPending || lastSendTime + 30000 <= System.currentTimeMillis()) //<-- last req. timed out
        {
            sendPending = false;
            if (retryDelay == 0) {
                retryDelay = 10000;
                baseRetryDelay = 10000;
            }
            long nextSendTime = lastSendTime + retryDelay;

            // When sendAllowed is true the delay is skipped. After a requeue with lastSendTime
            // 100000 and retryDelay 12000, sending resumes at 112000.
            if (sendAllowed || nextSendTime <= System.currentTimeMillis()) {
                ensureLoaded(context);
                if (events.isEmpty() == false) {

                    ArrayList<EventModel> toSend = new ArrayList<>();
                    // A null allowedEvents makes every queued type eligible.
                    if (allowedEvents != null) {
                        for (EventModel e : events) {
                            if (allowedEvents.contains(e.eventType)) {

                                toSend.add(e);
                            }
                        }
                    } else {

                        toSend.addAll(events);
                    }
                    ArrayList<EventModel> selected = new ArrayList<>();
                    if (toSend.isEmpty() == false) {
                        // Only the head is checked for type 100, because trackEvent always inserts
                        // type 100 at index 0.
                        if (toSend.get(0).eventType == 100) {

                            installInFlight = true;
                            sendPending = true;
                            lastSendTime = System.currentTimeMillis();
                            cancelBatchTimer();
                            List<EventModel> install = new ArrayList<>();
                            install.add(toSend.remove(0));
                            events.removeAll(install);
                            scheduleFlush(context);
                            new AdEventTracker().postEvents(install, adType, context);
                        } else {
                            selected = new ArrayList<>();
                            if (batchWindowStart==0)
                                batchWindowStart = System.currentTimeMillis();
                            long batchWindowEnds = batchWindowStart + 60000;
                            // A full batch of 25 goes now even inside the window; the rest waits
                            // for later calls.
                            if (toSend.size() >= 25) {
                                selected.addAll(toSend.subList(0, 25));
                            } else if (batchWindowEnds >= System.currentTimeMillis() && !force) {
                                long timeLeft = batchWindowEnds - System.currentTimeMillis();
                                if (batchTimer == null) {
                                    batchTimer = new Timer();
                                    batchTask = new ContextListTask(this, context, allowedEvents, adType);
                                    batchTimer.schedule(batchTask, timeLeft);

                                }
                            } else {

                                // The window has expired or force is set, so all eligible events
                                // go out, fewer than 25.
                                selected.addAll(toSend);
                            }

                            if (selected.isEmpty() == false) {
                                lastSendTime = System.currentTimeMillis();
                                sendPending = true;
                                cancelBatchTimer();
                                events.removeAll(selected);
                                scheduleFlush(context);
                                new AdEventTracker().postEvents(selected, adType, context);
                            }
                        }
                    }
                }
            }
        }
    }

    final synchronized void requeueEvents(List<EventModel> failures, Context context) {

        if (failures.size() == 1) {
            if (failures.get(0).eventType == 100) {
                installInFlight = false;
            }
        }

        cancelBatchTimer();

        // Once retryDelay reaches 120000 it stays there, and baseRetryDelay stops growing.
        if (retryDelay >= 120000) {
            retryDelay = 120000;
        } else {
            if (retryDelay == 0) {
                retryDelay = 10000; //10s
                baseRetryDelay = 10000; //10s
            }
            // With a base of 10000: d is 5000, min is 5000 and max becomes 10001, so retryDelay
            // falls in 5000..15000. The base then becomes 15000, so the next range is 7500..22500.
            float d = 0.5f * baseRetryDelay;
            float min = baseRetryDelay - d;
            float max = baseRetryDelay + d;
            max = max - min + 1;
            retryDelay = Math.max(0, (int) (min + (float) (Math.random() * max)));
            baseRetryDelay = Math.max(0, (int) ((float) baseRetryDelay * 1.5f));

            if (retryDelay >= 120000) {

                retryDelay = 120000;
            }
        }

        addEvents(failures, context);
        sendPending = false;
        // Clearing this makes the next sendEvents wait until lastSendTime + retryDelay.
        sendAllowed = false;
    }
}
