/*
 * Stores only the application context, never the context passed in, so holding an instance does
 * not keep an Activity alive.
 */
package unnamed;

import android.content.Context;

/**
 * The NetworkMonitor PlatformFactory picks on Android P (API 28) and later. It keeps the application context.
 */
public class NetworkCallbackMonitor implements NetworkMonitor {
    public final Context context;

    public NetworkCallbackMonitor(Context context) {
        this.context = context.getApplicationContext();
    }
}
