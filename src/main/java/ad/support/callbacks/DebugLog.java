/*
 * Logs a message to logcat and, optionally, appends it to a file on external storage. The message
 * is prefixed with a class and method name taken from the current stack, then routed to a logcat
 * level chosen by an integer type. The file path stamps it with the tag and local time and can
 * encrypt it first through AesHelper. Two reusable builders are shared across calls, and each is
 * reset after use.
 */
package ad.support.callbacks;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DebugLog {
    public DebugLog(String tag) {

        this.tag = tag;
    }

    /**
     * Kept between calls to avoid reallocating, so each use must clear it before the next one.
     */
    private StringBuilder stackBuilder = new StringBuilder(255);
    private StringBuilder prefixBuilder = new StringBuilder(255);

    private String getCallerPrefix() {
        String prefix = "";

        try {
            // Index 6 counts from the getStackTrace frame itself, so it names a method several
            // calls above log. A shorter stack throws, the catch logs the message, and the prefix
            // stays empty.
            StackTraceElement element = Thread.currentThread().getStackTrace()[6];
            String classNameCaller = element.getClassName();
            this.prefixBuilder.append(classNameCaller.substring(classNameCaller.lastIndexOf(".") + 1));

            this.prefixBuilder.append("[");
            this.prefixBuilder.append(Thread.currentThread().getStackTrace()[6].getMethodName());
            this.prefixBuilder.append("]");
            this.prefixBuilder.append(": ");
            prefix = this.prefixBuilder.toString();
        } catch (Exception ex) {
            Log.e(tag, ex.getMessage());
        } finally {
            // Clearing here, even after a failure, keeps one call's prefix from leaking into the
            // next.
            this.prefixBuilder.setLength(0);
        }
        return prefix;
    }

    protected String tag;
    /**
     * Gates only the logcat output; the file branch below has its own flag.
     */
    public boolean enabled = true;
    private boolean encrypt = false;
    private boolean writeToFile = false;
    private boolean debugEnabled = false;

    /**
     * The parameter tag shadows the field. Type 0 logs info, 1 debug, 2 warn, 3 verbose and 4
     * error. Only warn and error attach the throwable. Any other type skips logcat but can still
     * reach the file.
     */
    public void log(String tag, String message, int type, Throwable e) {
        if (message == null) {
            Log.e(tag, "Can't log, message is null");
            return;
        }
        try {
            // The caller prefix is added before the enabled check, so file output carries it too.
            message = getCallerPrefix() + message;
            if (enabled) {
                switch (type) {
                    case 0:
                        Log.i(tag, message);
                        break;
                    case 1:
                        Log.d(tag, message);
                        break;
                    case 4:
                        if (e == null) {
                            Log.e(tag, message);
                        } else {
                            Log.e(tag, message, e);
                        }
                        break;
                    case 2:
                        if (e == null) {
                            Log.w(tag, message);
                        } else {
                            Log.w(tag, message, e);
                        }
                        break;
                    case 3:
                        Log.v(tag, message);
                        break;
                    default:
                        break;
                }
            }
            // File lines take the form "yyyy-MM-dd HH:mm:ss", two spaces, the tag, ": " and the
            // prefixed message, formatted in US locale.
            if (writeToFile) {
                message = tag + ": " + message;
                String datePrefix = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + "  ";
                message = datePrefix + message;
                String pathFileName = "sdcard/log.file";

                // With encryption on, the text goes to a separate file and is stored as whatever
                // AesHelper.encrypt returns for mode 0.
                if (encrypt) {
                    pathFileName = "sdcard/logenc.file";
                    message = AesHelper.encrypt(message, 0);
                }

                File logFile = new File(pathFileName);

                // A failed createNewFile is only printed, and the append below is still attempted.
                if (!logFile.exists()) {
                    try {
                        logFile.createNewFile();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }

                try {
                    // true to append to the file
                    BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
                    buf.append(message);
                    buf.newLine();
                    buf.close();
                } catch (IOException exc) {
                    exc.printStackTrace();
                }
            }
        } catch (Exception exc) {
            // Catches anything thrown by prefixing, formatting or encryption, so logging never
            // propagates an exception to its caller.
            Log.e(tag, "Error processing log:", exc);
        }
    }

    public static long lastLogTime;
}
