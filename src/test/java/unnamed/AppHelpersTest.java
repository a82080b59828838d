/*
 * Robolectric tests of small app helpers: PreferenceStore's typed setters and getters, price
 * formatting and division under a comma-decimal locale, LocaleHelper, and ConnectivityReceiver
 * with its listener. The locale test restores the default in finally, because Locale.setDefault is
 * process-wide and later tests would otherwise format under GERMANY.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.test.core.app.ApplicationProvider;

import com.belmeria.superstore.servicesreceivers.ConnectivityReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {

    @Test
    public void aPreferenceIsReadBackWithTheTypeItWasWritten() {
        // Login writes CUSTOMER_ID as a long; the cart and orders read it with getLong.
        PreferenceStore.put("CUSTOMER_ID", 1001L);
        // Values written by the other setters are read back through get, with a default of the
        // same type.
        PreferenceStore.saveString("TOTAL_AMOUNT", "150.5");
        PreferenceStore.putBoolean("LOGIN_STATUS", true);
        assertEquals(1001L, PreferenceStore.getLong("CUSTOMER_ID", 0));
        assertEquals("150.5", PreferenceStore.get("TOTAL_AMOUNT", ""));
        assertTrue(PreferenceStore.get("LOGIN_STATUS", false));
    }

    @Test
    public void pricesKeepADotUnderACommaLocale() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // A whole price shows no decimals and a fractional one shows two, with a dot, where
            // the German default locale would put a comma.
            assertEquals("12 12.50", AppUtils.formatPrice(12f) + " " + AppUtils.formatPrice(12.5f));
            // 100 / 3 rounded to two places gives 33.33, compared with no tolerance.
            assertEquals(33.33f, AppUtils.divideRounded("100", "3"), 0f);
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void setLocaleSwitchesTheResourcesLanguage() {
        Context context = ApplicationProvider.getApplicationContext();
        LocaleHelper.setLocale(context, "hi");
        // The change must reach the application's resource configuration, whose first locale is
        // now hi.
        assertEquals("hi", context.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void isConnectedFollowsTheNetworkAndTheListenerHearsIt() {
        Context context = ApplicationProvider.getApplicationContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<Boolean> heard = new ArrayList<>();
        // heard records every value the listener is given, so the last assert can check it was
        // called exactly once.
        ConnectivityReceiver.connectivityListener = heard::add;
        // Robolectric's default active network is connected, so this holds before any change.
        assertTrue(ConnectivityReceiver.isConnected());

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // The broadcast is what makes the receiver tell the listener; isConnected reads the
        // shadowed manager's new disconnected state.
        new ConnectivityReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertFalse(ConnectivityReceiver.isConnected());
        assertEquals(List.of(false), heard);
    }
}
