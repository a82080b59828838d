/*
 * Targets API 22. Fetches the TelephonyManager for the given Context and uses reflection to check
 * whether that manager's class declares a getCallState(int) overload, logging when it does not.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.concurrent.TimeUnit;

@TargetApi(22)
public class CallStateProbe extends CallStateBase {

    static {
        TimeUnit.MINUTES.toMillis(2L);
    }


    public final TelephonyManager telephonyManager;

    public CallStateProbe(Context context) {
        super();
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        SubscriptionManager.from(context);

        // getDeclaredMethod sees only methods declared on the runtime class itself, not inherited
        // ones. A failed lookup is logged and construction goes on.
        try {
            telephonyManager.getClass().getDeclaredMethod("getCallState",
                    int.class);
        } catch (NoSuchMethodException e) {
            Logger.log("mTelephonyManager has no getCallState method", e);
        }
        context.getContentResolver();
    }

}
