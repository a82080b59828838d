/*
 * Picks a NetworkMonitor by API level: NetworkCallbackMonitor on Android P and above,
 * BroadcastNetworkMonitor below it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

public class PlatformFactory {

    @SuppressLint("NewApi")
    public static NetworkMonitor create(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new NetworkCallbackMonitor(context);
        } else {
            return new BroadcastNetworkMonitor(context);
        }
    }
}
