/*
 * One static call; a null caller throws NullPointerException at getClass.
 */
package unnamed;

import android.util.Log;

/**
 * Debug logging tagged with the simple class name of the object that logs.
 */
public class DebugLog {

    public static void log(String message, Object caller) {
        Log.d(caller.getClass().getSimpleName(), message);
    }
}
