/*
 * Public logger with the same shape as InternalLog but with its own tag, AdController, and its own
 * static DebugLog. Plain overloads pass the text unchanged, and format overloads run String.format
 * first. If formatting throws, they report it straight to android Log. Because the two classes
 * hold separate DebugLog instances, turning one off leaves the other's output as it was.
 */
package net.welsaro.system;

import ad.support.callbacks.DebugLog;

import android.util.Log;

public class WelsaRoLogger {
    /**
     * Tag shared by every WelsaRoLogger call, and the tag the DebugLog instance is built with.
     */
    protected static String TAG = "AdController";
    /**
     * Static, so one instance and one enabled flag serve every call in the class.
     */
    private static DebugLog logUtils =  new DebugLog(TAG);

    @SuppressWarnings("unused")
    public static void d(String p_message) {
        // No formatting happens here, so a literal % sign in a single-argument call is logged
        // unchanged.
        logUtils.log(TAG,p_message,1, null);
    }

    @SuppressWarnings("unused")
    public static void d(String p_messageFormat, Object ...args) {
        // The format overloads build the string and pass it to logUtils. A bad format is
        // logged through android Log, which bypasses the showLog switch.
        try {
            String display = String.format(p_messageFormat, args);
            logUtils.log(TAG,display,1, null);
        } catch (Exception exception) {
            Log.e(TAG,"Error in logging:",exception);
        }
    }

    @SuppressWarnings("unused")
    public static void e(String p_message) {
        logUtils.log(TAG,p_message,4, null);
    }
    @SuppressWarnings("unused")
    public static void e(String p_message, Throwable p_throwable) {
        // e(msg, ex) with a Throwable resolves to this overload rather than the varargs format
        // overload, because Java tries fixed-arity matches first.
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

    /**
     * With a non-Throwable second argument, such as e("slot %s", name), this overload is chosen
     * and no throwable is logged.
     */
    @SuppressWarnings("unused")
    public static void e(String p_messageFormat, Object ...args) {
        try {
            String display = String.format(p_messageFormat, args);
            logUtils.log(TAG,display,4, null);
        } catch (Exception exception) {
            Log.e(TAG,"Error in logging:",exception);
        }
    }

    @SuppressWarnings("unused")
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
    /**
     * Changes only this class's flag. InternalLog's DebugLog keeps its own setting.
     */
    @SuppressWarnings("unused")
    public static void showLog(boolean p_enabled) {
        // Switches output for every WelsaRoLogger call, since logUtils is static.
        logUtils.enabled = p_enabled;
    }
    @SuppressWarnings("unused")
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
     * A mismatched pattern throws one of the IllegalFormatException types, and a null pattern
     * throws NullPointerException. Both are caught, so a logging call never throws to the caller.
     */
    @SuppressWarnings("unused")
    public static void w(String p_messageFormat, Object ...args) {
        try {
            String display = String.format(p_messageFormat, args);
            logUtils.log(TAG,display,2, null);
        } catch (Exception exception) {
            Log.e(TAG,"Error in logging:",exception);
        }
    }


}
