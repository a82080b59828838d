/*
 * Only keeps a context; it declares no methods.
 */
package unnamed;

import android.content.Context;

/**
 * The NetworkMonitor PlatformFactory picks before Android P (API 28). It keeps the application context.
 */
public class BroadcastNetworkMonitor implements NetworkMonitor {
    public final Context context;

    public BroadcastNetworkMonitor(Context context) {
        // Taking the application context keeps a passed-in activity from being stored here.
        this.context = context.getApplicationContext();
    }
}
