/*
 * Buffers log entries as one JSON object per line in an app-private active file, then hands that
 * file off for upload by renaming it to a single shippable file. activate() must run first; log()
 * calls made before it are held in a queue of up to 30 and replayed, oldest first, by the next
 * log() call after activation. A single-thread executor checks the active file's size every five
 * seconds and calls dumpDeferred(), which sets a one-shot wakeup alarm; a separate repeating alarm
 * fires at the dump time threshold, and both alarms only send broadcasts. dumpNow() moves the
 * active file to the shippable name and starts the logging service, and upload() passes the
 * shippable file to the ISyncLogUploader, then deletes or renames it and resets or grows the
 * persisted deferred delay. The mState field is shared by these paths: INACTIVE until activation,
 * DUMPING while upload() runs, ACTIVE otherwise.
 */
package norrolio.common.logger;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import norrolio.common.PlayscapeSdk;
import norrolio.common.utils.AndroidUtils;
import norrolio.common.utils.FilePref;
import norrolio.common.utils.FileUtils;
import norrolio.common.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Eager singleton with a private constructor, so getInstance() is the only way to reach it.
 */
public class RemoteLogger implements IRemoteLogger {

    /**
     * Stays null until activate() assigns it.
     */
    public static String mLogFileName;  // log.txt
    /**
     * Also assigned only in activate(); upload() builds the debug-mode archive name from it.
     */
    private static String mShippableLogFileName; // shippableLog.txt
    private static RemoteLogger sInstance = new RemoteLogger();
    /**
     * Static, so it applies to every caller: it gates logcat echoing in log() and keeps uploaded
     * files instead of deleting them in upload().
     */
    private static boolean sDebug = false;
    private ISyncLogUploader mSyncUploader;
    private Application mContext;
    private State mState = State.INACTIVE;
    /**
     * Set when a dump is requested while not ACTIVE or while a deferred alarm is already pending;
     * upload() reads and clears it.
     */
    private boolean mScheduleDumpForLater = false;
    private FilePref mSharedPrefs;
    /**
     * Starts at 10 s, is multiplied by 10 after each failed upload up to a 24 h cap, and is kept
     * in FilePref so it carries over to later activations.
     */
    private int mDeferredDumpDelayMs = 10 * 1000;
    private File mActiveLogFile;
    private File mShippableLogFile;
    private BufferedWriter mWriter;

    /**
     * Once the active file is longer than this, log() drops new entries until a dump renames the
     * file away.
     */
    private int mFileSizeLimitBytes;
    private int mLogEntrySizeLimitBytes;
    /**
     * Size above which the periodic check asks for a deferred dump.
     */
    private int mDumpSizeThresholdBytes;
    /**
     * Interval of the repeating dump alarm; activate() skips that alarm when it is -1.
     */
    private int mDumpTimeThresholdMs;
    /**
     * True while a deferred alarm is pending, which turns later dumpDeferred() calls into just
     * setting mScheduleDumpForLater; enableDeferredDump() clears it.
     */
    private boolean mWasDumpDeferred;
    private String mCampaignId;

    /**
     * Device and build values copied into every JSON entry; IMSI and Android ID fall back to empty
     * strings when unavailable.
     */
    private String mImsi;
    private String mAndroidId;
    private String mPhoneModel;
    private String mAppVersion;
    private String mPackageName;
    private String mAndroidVersion;
    private String mCompilerVersion;


    /**
     * Default tag for entries logged without a tag; activate() appends the package name once.
     */
    public String TAG = "NorrolioRemoteLogger";
    /**
     * Newest entries are added at the front and replayed from the back, so replay runs in call
     * order.
     */
    private LinkedList<Runnable> mLogInvocationsBeforeActivation = new LinkedList<Runnable>();

    /**
     * Runs at fixed time intervals, checking if size has surpassed limit
     */
    private final Runnable mCheckSizeAndDump = new Runnable() {
        @Override
        public synchronized void run() {
            // Both are null before activate(). The writer is flushed first so buffered entries
            // count toward the measured length.
            if (mWriter != null && mActiveLogFile != null) {
                try {
                    mWriter.flush();
                } catch (IOException e) {
                    L.e(e, "Unable to flush writer");
                }
                long fileSize = mActiveLogFile.length();
                if (fileSize > mDumpSizeThresholdBytes) {
                    // The trigger is logged only when no alarm is pending yet; repeated checks
                    // past the threshold still call dumpDeferred(), which then only sets
                    // mScheduleDumpForLater.
                    if (!mWasDumpDeferred)
                        L.d("Trigger: size threshold reached! (size: %d bytes, threshold: %d bytes)", fileSize, mDumpSizeThresholdBytes);
                    dumpDeferred();
                }
            }
        }
    };

    /**
     * Created in activate(); its single thread runs the size check first after 5 s and then every
     * 5 s.
     */
    private ScheduledExecutorService mExecutor = null;

    /**
     * We can only allow one uploader running at a time
     */
    private final Object mUploadSync = new Object();

    /**
     * The actual file writer is locked since we react to alarms on a separate thread.
     * We need to make sure the filewriter doesn't keep a file handle before we rename it.
     */
    private final Object mWriterLock = new Object();

    // ----------------------------------------------------------------------------------------------------


    private enum State {
        /**
         * INACTIVE before activate(), ACTIVE for normal logging and dumping, DUMPING while
         * upload() runs.
         */
        INACTIVE,
        ACTIVE,
        DUMPING
    }

    public enum LogLevel {
        VERBOSE,
        DEBUG,
        INFO,
        WARN,
        ERROR,
        ASSERT
    }

    // ----------------------------------------------------------------------------------------------------

    public static LogLevel fromAndroidLogLevel(int level) {
        // Maps the android.util.Log priority constants; any other value, such as 0, falls to
        // ASSERT.
        LogLevel logLevel;
        switch (level) {
            case Log.ASSERT:
                logLevel = LogLevel.ASSERT;
                break;
            case Log.DEBUG:
                logLevel = LogLevel.DEBUG;
                break;
            case Log.ERROR:
                logLevel = LogLevel.ERROR;
                break;
            case Log.INFO:
                logLevel = LogLevel.INFO;
                break;
            case Log.VERBOSE:
                logLevel = LogLevel.VERBOSE;
                break;
            case Log.WARN:
                logLevel = LogLevel.WARN;
                break;
            default:
                logLevel = LogLevel.ASSERT;
                break;
        }
        return logLevel;
    }

    /**
     * Inverse of fromAndroidLogLevel; each enum value has a case, and the initial ASSERT only
     * stands if none matches.
     */
    public static int toAndroidLogLevel(LogLevel logLevel) {
        int level = Log.ASSERT;
        switch (logLevel) {
            case ASSERT:
                level = Log.ASSERT;
                break;
            case DEBUG:
                level = Log.DEBUG;
                break;
            case ERROR:
                level = Log.ERROR;
                break;
            case INFO:
                level = Log.INFO;
                break;
            case VERBOSE:
                level = Log.VERBOSE;
                break;
            case WARN:
                level = Log.WARN;
                break;
        }
        return level;
    }

    /**
     * Affects all later log() and upload() calls, whether made before or after activation.
     */
    public static void setDebug(boolean debug) {
        sDebug = debug;
    }


    /**
     * The instance exists from class load, but it only writes after activate().
     */
    public static RemoteLogger getInstance() {
        return sInstance;
    }


    // ----------------------------------------------------------------------------------------------------


    private RemoteLogger() {
    }


    /**
     * Runs once: any state other than INACTIVE, including DUMPING, returns at once, so later calls
     * cannot change thresholds or the uploader.
     */
    public synchronized void activate(Application context, String campaignId,
                                      String sdkCompilerVersion, int dumpSizeThresholdBytes,
                                      int dumpTimeThresholdMs, int fileSizeLimitBytes, int logEntrySizeLimitBytes,
                                      ISyncLogUploader uploader) {
        if (this.mState != State.INACTIVE) {
            // Already activated
            return;
        }
        if (context == null) {
            throw new IllegalArgumentException("context must not be null!");
        }
        if (campaignId == null) {
            throw new IllegalArgumentException("campaignId must not be null!");
        }
        if (uploader == null ) {
            throw new IllegalArgumentException("uploader must not be null!");
        }
        // Static file names are assigned here, so FileUtils lookups made before activation would
        // see nulls.
        mLogFileName = "log.txt";
        mShippableLogFileName = "shippableLog.txt";
        this.mContext = context;
        this.mCampaignId = campaignId;
        this.mCompilerVersion = sdkCompilerVersion;
        this.mDumpSizeThresholdBytes = dumpSizeThresholdBytes;
        this.mDumpTimeThresholdMs = dumpTimeThresholdMs;
        this.mFileSizeLimitBytes = fileSizeLimitBytes;
        this.mLogEntrySizeLimitBytes = logEntrySizeLimitBytes;
        mSyncUploader = uploader;
        // The state becomes ACTIVE before the rest of setup, but log() and dumpNow() are
        // synchronized on this instance, so they wait until activate() returns.
        mState = State.ACTIVE;
        // Appended only once, because activate() returns early on any later call.
        TAG = TAG + "_" + this.mContext.getPackageName();

        // Start repeating timer for scheduled dump (every X minutes we should dump the accumulated log)
        if (dumpTimeThresholdMs != -1)
            scheduleRepeatingDump();

        // The size check starts here regardless of whether the repeating time-based alarm was
        // scheduled.
        mExecutor = Executors.newSingleThreadScheduledExecutor();
        // Start repeating timer for on-the-spot checks if log file has surpassed the size limit. if so - call dump()
        mExecutor.scheduleAtFixedRate(mCheckSizeAndDump, 5, 5, TimeUnit.SECONDS);

        // Get IMSI
        mImsi = AndroidUtils.getSubscriberId(context);
        // An empty string keeps the IM key present in every entry, since JSONObject.put with a
        // null value removes the key.
        if (mImsi == null) {
            L.e("IMSI is null!");
            mImsi = "";
        }
        // Get ANDROID_ID
        mAndroidId = AndroidUtils.getAndroidId(mContext);
        if (mAndroidId == null) {
            L.e("ANROID_ID is null!");
            mAndroidId = "";
        }
        // Get DeferredDumpDelay
        mSharedPrefs = new FilePref(mContext, "norrolio.common.logger.RemoteLogger.SHARED_PREFS");
        // Restores a penalized delay from earlier activations; the default is 10 000 ms.
        mDeferredDumpDelayMs = mSharedPrefs.getInt("deferredDumpDelayMs", 10 * 1000); // 10 seconds

        // The time threshold is printed in seconds, so -1 ms shows as 0.
        L.d("Log is active! campaignId = %s, dumpSizeThreshold: (%d bytes) dumpTimeThrsehold (%d seconds) fileSizeLimit (%d bytes) logEntryLimit (%d bytes)",
                campaignId, dumpSizeThresholdBytes, dumpTimeThresholdMs / 1000, fileSizeLimitBytes, logEntrySizeLimitBytes);

        // Also opens the append-mode writer used by log().
        mActiveLogFile = createActiveLogFileIfMissing();
        // Only a File reference; nothing writes to the shippable file directly, it appears only
        // through renames.
        mShippableLogFile = FileUtils.getFile(mContext, mShippableLogFileName, false);

        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            // If the lookup fails, mAppVersion and mPackageName stay null and the AV and PK fields
            // are written from those nulls.
            if (packageInfo != null) {
                mAppVersion = packageInfo.versionName;
                // When the standalone check passes, a fixed label replaces the real package name
                // in the PK field.
                if (PlayscapeSdk.isStandalone(mContext))
                    mPackageName = "playscape";
                else
                    mPackageName = packageInfo.packageName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            L.e("Error getting package info!", e.getMessage());
        }

        mPhoneModel = Build.MODEL;
        mAndroidVersion = Build.VERSION.RELEASE;
    }

    /**
     * Closes any current writer before reopening, so after a rename the old handle is released and
     * new entries go to a fresh file at the active name.
     */
    private File createActiveLogFileIfMissing() {
        File res = FileUtils.getFile(mContext, mLogFileName, false);

        if (mWriter != null) {
            try {
                mWriter.close();
            } catch (IOException e) {
                L.e("Unable to close writer. %s",e.getMessage());
            }
            mWriter = null;
        }

        // If the file cannot be resolved or created, mWriter stays null and log() reports it
        // rather than writing.
        if (res != null) {
            try {
                if (!res.exists()) {
                    L.d("Creating new log file %s", mLogFileName);
                    res.createNewFile();
                }
                mWriter = new BufferedWriter(new FileWriter(res, true), 2048);
            } catch (IOException e) {
                L.e("Failure to create log file! %s",e.getMessage());
            }
        }
        return res;
    }

    /**
     * Returns true only when the logging service was started; every other path, including
     * deferral, returns false.
     */
    public synchronized boolean dumpNow() {
        boolean res = false;
        if (mState == State.ACTIVE) {
            L.d("dumpNow() invoked");
            boolean activeLogFileExists = false;
            boolean shippableLogFileExists = false;

            // Flushing first makes the length checks below include buffered entries.
            if ( mWriter != null) {
                try {
                    mWriter.flush();
                }
                catch (IOException e) {
                    L.e("dumpNow() Failed to flush log file during");
                }
            }

            if (mActiveLogFile != null ) {
                activeLogFileExists = mActiveLogFile.length() > 0;
            }

            if (mShippableLogFile != null) {
                shippableLogFileExists = mShippableLogFile.length() > 0;
            }

            if (!activeLogFileExists && !shippableLogFileExists) {
                L.d("dumpNow() active log file is empty and no pending shippable file found, doing nothing.");
            } else {
                // Only renames when no shippable file is pending; otherwise the pending file is
                // shipped first and the active file keeps growing.
                if (activeLogFileExists && !shippableLogFileExists) {
                    synchronized (mWriterLock) {

                        // Flushed again under the writer lock so no buffered entry can be written
                        // after the rename.
                        if ( mWriter != null) {
                            try {
                                mWriter.flush();
                            }
                            catch (IOException e) {
                                L.e("dumpNow() Failed to flush log file during");
                            }
                        }

                        // After a successful rename, a new empty active file and writer are opened
                        // under the original name.
                        if (mActiveLogFile.renameTo(mShippableLogFile)) {
                            shippableLogFileExists = true;
                            mActiveLogFile = createActiveLogFileIfMissing();
                            L.d("dumpNow() no shippable file pending, renaming active log file from %s to %s.",
                                    mActiveLogFile.getAbsoluteFile(), mShippableLogFile.getAbsoluteFile());
                        } else {
                            L.e("Failed renaming %s to %s!!!", mActiveLogFile.getName(), mShippableLogFile.getName());
                        }
                    }
                }
                if ( shippableLogFileExists ) {

                    L.d("dumpNow() Found a pending shippable file!");
                    // Starts the service only with a network connection; otherwise the dump is
                    // retried through the deferred alarm.
                    if (shippableLogFileExists && AndroidUtils.isConnected(mContext)) {
                        Intent intent = new Intent("com.norrolio.gameconsole.logger.START_LOGGER_SERVICE");
                        // Secure the intent
                        intent.setPackage(mContext.getPackageName());
                        intent.putExtra("shippable.log.filename", mLogFileName);
                        L.d("dumpNow(): connected, starting LoggingService.");
                        // startService returns null when no matching service was found, giving
                        // false.
                        res = (mContext.startService(intent) != null);
                    } else {
                        L.d("dumpNow() Not connected to the internet, deferring dump...");
                        dumpDeferred();
                    }
                }
            }
        } else {
            // Covers both INACTIVE and DUMPING; upload() picks up the flag when it finishes.
            L.d("dumpNow(): scheduling dump for later (state == %s)", mState.toString());
            mScheduleDumpForLater = true;
        }
        return res;
    }

    @Override
    public synchronized void dumpDeferred() {

        // Only one alarm can be pending: while mWasDumpDeferred is true, or during an upload, the
        // request is just remembered in mScheduleDumpForLater.
        if ((mState != State.ACTIVE) || mWasDumpDeferred) {
            // Schedule deferred dump for "later".
            // later == picked up by upload() once the current upload is done
            mScheduleDumpForLater = true;
        } else {
            // defer dump for future, schedule alarm
            L.d("dumpDeferred() starting alarm for future dump in %d seconds", mDeferredDumpDelayMs / 1000);

            PendingIntent pendingIntent = getDeferredDumpPendingIntent();
            AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            // Elapsed-realtime wakeup, so with the default delay the alarm fires 10 000 ms from
            // now even if the device sleeps.
            mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + mDeferredDumpDelayMs, pendingIntent);
            // Marking we started an alarm so that dumpDeferred() will be a no-op till we re-enable it.
            mWasDumpDeferred = true;
        }
    }

    /**
     * Not synchronized; upload() calls it under mUploadSync after every upload attempt.
     */
    public void enableDeferredDump() {
        // Allow one future start of an alarm
        mWasDumpDeferred = false;
    }

    /**
     * Before activation the call is queued; afterwards it drains the queue, then writes one JSON
     * line unless the message is null or the file is over its size limit.
     */
    public synchronized void log(final LogLevel logLevel, final String tag, String message,
                                 final Map<String, String> extraParams, final boolean outputToLogcat) {
        if (mState == State.INACTIVE) {
            // Remember log() invocations until activate() is called
            final LogLevel fLogLevel = logLevel;
            final String fTag = tag;
            final String fMessage = message;
            // The map is copied so later changes by the caller do not alter the queued entry.
            final Map<String, String> fExtraParams = (extraParams == null) ? null : new HashMap<String, String>(extraParams);
            final boolean fOutputToLogcat = outputToLogcat;

            // With 30 queued, the oldest entry at the back is dropped to make room.
            if (mLogInvocationsBeforeActivation.size() == 30) {
                // Make sure queue doesn't grow past limit
                mLogInvocationsBeforeActivation.removeLast();
            }
            // Add latest log message to front of queue
            mLogInvocationsBeforeActivation.addFirst(new Runnable() {
                @Override
                public void run() {
                    log(fLogLevel, fTag, fMessage, fExtraParams, fOutputToLogcat);
                }
            });
        } else {
            // The replayed runnable calls log() again, which re-enters this block through the
            // reentrant lock, so the first call after activation drains the whole queue
            // recursively, oldest first, before its own message.
            if (mLogInvocationsBeforeActivation.size() > 0) {
                L.d("Restoring log() invocations done prior to calling activate() (left to restore: %d)", mLogInvocationsBeforeActivation.size());
                Runnable runnable = mLogInvocationsBeforeActivation.removeLast();
                if (runnable != null)
                    runnable.run();
            }
            // Checked after the replay, so a null message still flushes queued entries.
            if (message == null) {
                L.d("log() Message is null, ignoring.");
                return;
            }
            // Check if we didn't surpass the file size limit and we're still writing to log
            if ((mActiveLogFile != null) && (mActiveLogFile.length() > mFileSizeLimitBytes)) {
                L.e("log() Can't write anymore, file size (%d bytes) has surpassed the limit (%s bytes)", mActiveLogFile.length(), mFileSizeLimitBytes);
                return;
            }
            String actualTag = tag;
            if (actualTag == null || actualTag.length() == 0) {
                actualTag = this.TAG;
            }

            // Output to LogCat (only when output param is true, and we're running in Debug mode (from RemoteLogger.setDebug) )
            if (outputToLogcat && sDebug) {
                Log.println(toAndroidLogLevel(logLevel), actualTag, message);
            }

            String jsonMessage;
            synchronized (mWriterLock) {
                if (mWriter != null) {

                    // Chop message if it's bigger then log entry limit
                    if (message.length() > mLogEntrySizeLimitBytes) {
                        L.e("Message is too large (%d bytes), chopping to %d bytes", message.length(), mLogEntrySizeLimitBytes);
                        message = message.substring(0, mLogEntrySizeLimitBytes) + " (chopped)";
                    }

                    // Log actual message to json
                    jsonMessage = buildLogMessageJson(logLevel, message, extraParams) ;

                    // Write json/message to file
                    try {
                        // CRLF ends each entry, so the file holds one JSON object per line.
                        mWriter.write(jsonMessage);
                        mWriter.write("\r\n");
                    } catch (IOException e) {
                        L.e("log() Failed to write \"%s\"", jsonMessage);
                    }
                }
                else{
                    L.e("log() - mWriter is null!");
                }
            }
        }
    }

    /**
     * Short keys hold message, level, timestamp and the device fields captured in activate();
     * extra parameters are added last.
     */
    private String buildLogMessageJson(LogLevel logLevel, String message, Map<String, String> extraParams) {
        JSONObject messageJson = new JSONObject();
        try {
            // SDK's part:
            messageJson.put("MS", message);
            messageJson.put("LL", logLevel.toString());
            // Wall-clock milliseconds at build time, not at the original call for queued entries.
            messageJson.put("TS", System.currentTimeMillis());

            // Device and build info:
            messageJson.put("IM", mImsi);
            messageJson.put("CI", mCampaignId);
            messageJson.put("PM", mPhoneModel);
            messageJson.put("AV", mAppVersion);
            messageJson.put("PK", AndroidUtils.getShortenedPackageName(mPackageName));
            messageJson.put("OV", mAndroidVersion);
            messageJson.put("AI", mAndroidId);
            messageJson.put("CV", mCompilerVersion);

            // Extra params from message:
            if (extraParams != null) {
                // Added after the standard fields, so an extra key such as "MS" replaces the
                // standard value.
                for (Map.Entry<String, String> extraEntry : extraParams.entrySet()) {
                    // Only add entry if it has a value
                    if (extraEntry.getValue() != null)
                        messageJson.put(extraEntry.getKey(), extraEntry.getValue());
                }
            }
        } catch (JSONException e) {
            // On a JSONException the partly filled object is still serialized and returned.
            L.e(e, "buildLogMessageJson() Json exception!");
        }
        // Get rid of the escaped slashes JSON adds
        return messageJson.toString().replace("\\/", "/");
    }

    /**
     * The first alarm fires 60 s from now, then repeats every mDumpTimeThresholdMs.
     */
    public void scheduleRepeatingDump() {
        L.d("Scheduling repeating dump...");
        PendingIntent pendingIntent = getRepeatingScheduledDumpPendingIntent();
        AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        mgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 60 * 1000, mDumpTimeThresholdMs, pendingIntent);
    }

    /**
     * mUploadSync lets only one upload run; a second caller that gets the lock while DUMPING is
     * set returns without uploading.
     */
    public void upload() {
        synchronized (mUploadSync) {
            if (mState == State.DUMPING) {
                L.e("Cannot upload, busy for now...");
                return;
            }
            try {
                mState = State.DUMPING; // DUMPING means: upload in progress.
                L.d("upload() Uploading file...");
                // Blocks until the uploader reports success or failure.
                boolean success = mSyncUploader.upload(mShippableLogFile);
                if (success) {
                    L.d("upload() Shippable Log Upload done!");
                    if (sDebug) {
                        // Keep uploaded logs in debug mode under a time-stamped name
                        final String newName = System.currentTimeMillis() + "_" + mShippableLogFileName;
                        File newLogShippableFile = FileUtils.getFile(mContext, newName, false);

                        if (mShippableLogFile.renameTo(newLogShippableFile)) {
                            L.d("upload() debug mode, renaming %s to %s",mShippableLogFileName,newName);
                        }
                        else {
                            L.e("upload() debug mode, RENAME FAILED %s to %s",mShippableLogFileName,newName);
                        }
                    } else {
                        // Removing the shippable file lets the next dumpNow() rename the active
                        // file again.
                        mShippableLogFile.delete();
                    }
                    // A successful upload brings the deferred delay back to 10 s.
                    resetDumpDeferredDelay();
                } else {
                    L.e("upload() Shippable Log Upload FAILED!");
                    // Marking to dump later so that the upload is retried
                    mScheduleDumpForLater = true;
                }
                // Cleared after every attempt so that a later dumpDeferred() may set an alarm
                // again.
                enableDeferredDump();
                // A dump requested during this upload, or retry after a failure, is handed to
                // dumpDeferred() here.
                if (mScheduleDumpForLater) {
                    mScheduleDumpForLater = false;
                    dumpDeferred(); // Let's schedule an alarm to start a later.
                }
                // Applied after the retry request, so the growth affects the delay of later
                // alarms.
                if (!success)
                    penalizeDumpDeferredDelay("due to upload failure");
            } finally {
                // In finally so the state returns to ACTIVE even if the uploader throws.
                mState = State.ACTIVE;
            }
        }
    }

    /**
     * Each call multiplies by 10 and caps at 86 400 000 ms: 10 s, 100 s, 1000 s, 10 000 s, then 86
     * 400 s instead of 100 000 s; the cap keeps the int far below overflow.
     */
    public void penalizeDumpDeferredDelay(String reason) {
        mDeferredDumpDelayMs *= 10;

        if (mDeferredDumpDelayMs >= 24 * 60 * 60 * 1000)
            mDeferredDumpDelayMs = 24 * 60 * 60 * 1000;
        mSharedPrefs.edit().putInt("deferredDumpDelayMs", mDeferredDumpDelayMs).commit();
        L.d("Future deferredDump() call is penalized. Alarm interval will be: %d seconds. (penalty reason: %s)", mDeferredDumpDelayMs / 1000, reason);
    }

    /**
     * Stored too, so the next activate() starts from 10 s.
     */
    public void resetDumpDeferredDelay() {
            mDeferredDumpDelayMs = 10 * 1000;
            mSharedPrefs.edit().putInt("deferredDumpDelayMs", mDeferredDumpDelayMs).commit();
        L.d("Deferred dump delay reset to %d seconds", mDeferredDumpDelayMs / 1000);
    }

    /**
     * Just to make sure the writes have been flushed to disk.
     */
    public void forceFlush() {
        // Unlike the writes in log(), this flush does not take mWriterLock.
        if (mWriter != null) {
            try {
                mWriter.flush();
            } catch (IOException e) {
                L.e(e, "Unable to flush writer");
            }
        }
    }

    private PendingIntent getDeferredDumpPendingIntent() {
        Intent intent = new Intent("com.norrolio.gameconsole.alarm.START_LOG_SHIPPING_FROM_DEFERRED");
        // Secure the intent
        intent.setPackage(mContext.getPackageName());
        // FLAG_CANCEL_CURRENT replaces any earlier deferred intent with the same action and
        // request code 0, and FLAG_ONE_SHOT lets it be sent once.
        return PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_ONE_SHOT);
    }

    private PendingIntent getRepeatingScheduledDumpPendingIntent() {
        Intent intent = new Intent("com.norrolio.gameconsole.alarm.START_LOG_SHIPPING_FROM_REPEATING");
        // Secure the intent
        intent.setPackage(mContext.getPackageName());
        // Shares request code 0 with the deferred intent, but the different action keeps the two
        // pending intents separate; FLAG_UPDATE_CURRENT reuses an existing one.
        return PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
