/*
 * Static pass-throughs to Log. debug, logDebug, log and logFormat write at debug level, info at
 * info level, warn and warning at warning level, and error at error level. logFormat always uses
 * the tag AppLogger, formats with the default locale, and throws on a malformed format string.
 */
package unnamed;

import android.util.Log;

/**
 * The app's logging calls, over android.util.Log.
 */
public class AppLogger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logFormat(String format, Object... args) {
        Log.d("AppLogger", String.format(format, args));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warning(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
