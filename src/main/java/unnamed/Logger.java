/*
 * Static-only wrapper that logs at warning level through Log.w; the private constructor prevents
 * instances.
 */
package unnamed;

import android.util.Log;

/**
 * Warnings of the library-like classes, logged under the tag "Logger".
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String message, Throwable throwable) {
        Log.w("Logger", message, throwable);
    }
}
