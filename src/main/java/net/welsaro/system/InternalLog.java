/*
 * Static logger for the library's internal messages, written under the welsaro tag through one
 * shared DebugLog. Each level has plain overloads, which forward the text unchanged, and format
 * overloads, which run String.format first. When formatting throws, the failure goes straight to
 * android Log. showLog flips the shared DebugLog's flag, so it turns every method here on or off
 * at once.
 */
package net.welsaro.system;

import ad.support.callbacks.DebugLog;

import android.util.Log;

/**
 * The internal logger.
 */
public class InternalLog {
    /**
     * Tag for internal library messages, kept apart from the public WelsaRoLogger tag.
     */
    protected static String TAG = "welsaro";
    /**
     * Built once when the class loads. Every method below goes through it, so its enabled flag
     * governs them all.
     */
    private static DebugLog logUtils =  new DebugLog(TAG);

    /**
     * The text is not formatted here, so d("100%") logs the text as is. d("100%", x) picks the
     * format overload, where String.format throws on the lone % and the catch reports the error
     * instead.
     */
    public static void d(String p_message) {
        logUtils.log(TAG,p_message,1, null);
    }

    public static void d(String p_messageFormat, Object ...args) {
        // The formatted text goes through logUtils; a formatting failure reaches android Log,
        // whatever showLog says.
        try {
            // A pattern that does not match its args throws one of the IllegalFormatException
            // types, which the catch handles, so a logging call never throws to the caller.
            String display = String.format(p_messageFormat, args);
            logUtils.log(TAG,display,1, null);
        } catch (Exception exception) {
            Log.e(TAG,"Error in logging:",exception);
        }
    }

    public static void e(String p_message) {
        logUtils.log(TAG,p_message,4, null);
    }
    @SuppressWarnings("unused")
    public static void e(String p_message, Throwable p_throwable) {
        logUtils.log(TAG,p_message,4, p_throwable);
    }

    @SuppressWarnings("unused")
    public static void e(String p_messageFormat, Throwable p_throwable, Object ...args) {
        try {
            String display = String.format(p_messageFormat, args);
            logUtils.log(TAG,display,4, p_throwable);
        } catch (Exception exception) {
            Log.e(TAG,"Error in logging:",exception);
        }
    }

    public static void e(String p_messageFormat, Object ...args) {
        try {
            String display = String.format(p_messageFormat, args);
            logUtils.log(TAG,display,4, null);
        } catch (Exception exception) {
            Log.e(TAG,"Error in logging:",exception);
        }
    }

    public static void i(String p_message) {
        logUtils.log(TAG,p_message,0, null);
    }
    @SuppressWarnings("unused")
    public static void i(String p_messageFormat, Object ...args) {
        try {
            String display = String.format(p_messageFormat, args);
            logUtils.log(TAG,display,0, null);
        } catch (Exception exception) {
            Log.e(TAG,"Error in logging:",exception);
        }
    }
    public static void showLog(boolean p_enabled) {
        // Turns all InternalLog output on or off. It is independent of WelsaRoLogger, which has
        // its own DebugLog.
        logUtils.enabled = p_enabled;
    }
    /**
     * Like the other plain overloads, the message is passed through without formatting.
     */
    public static void w(String p_message) {
        logUtils.log(TAG,p_message,2, null);
    }

    @SuppressWarnings("unused")
    public static void w(String p_message, Throwable p_throwable) {
        logUtils.log(TAG,p_message,2, p_throwable);
    }
    @SuppressWarnings("unused")
    public static void w(String p_messageFormat, Throwable p_throwable, Object ...args) {
        try {
            String display = String.format(p_messageFormat, args);
            logUtils.log(TAG,display,2, p_throwable);
        } catch (Exception exception) {
            Log.e(TAG,"Error in logging:",exception);
        }
    }

    /**
     * The catch uses Log.e even though this is a warning call, so a bad format shows up at error
     * level.
     */
    public static void w(String p_messageFormat, Object ...args) {
        try {
            String display = String.format(p_messageFormat, args);
            logUtils.log(TAG,display,2, null);
        } catch (Exception exception) {
            Log.e(TAG,"Error in logging:",exception);
        }
    }

}
