package com.belmeria.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.belmeria.superstore.activities.FullscreenActivity;
import com.belmeria.superstore.activities.LoginActivity;
import com.belmeria.superstore.activities.PincodeActivity;
import com.google.android.gms.location.LocationResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {LoginFlow.FusedClientShadow.class, LoginFlow.GeocoderShadow.class})
public class PincodeJobTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Before
    public void setUp() {
        AppTest.reset();
        PreferenceStore.put("NEW_STORE_KEY", "u1");
    }

    /** The intent MoreFragment (more_fragment) or MyCartActivity (source_checkout) sends, or none. */
    private Activity open(String extra) throws Exception {
        Intent intent = new Intent(app, PincodeActivity.class);
        if (extra != null) intent.putExtra(extra, true);
        return AppTest.launch(intent);
    }

    private static void type(Activity screen, String pincode) {
        ((TextView) screen.findViewById(R.id.pincodeInput)).setText(pincode);
        AppTest.idle();
    }

    @Test
    public void fromMoreTheLocatedServedPincodeIsStoredAndLeadsToLogin() throws Exception {
        Activity screen = open("more_fragment");
        screen.findViewById(R.id.locationButton).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(112, asked.requestCode);

        shadowOf(app).grantPermissions(location);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LoginFlow.GeocoderShadow.addresses = Collections.singletonList(LoginFlow.address("400001", "Colaba", "Colaba Causeway, Mumbai"));
        screen.onRequestPermissionsResult(112, location, new int[]{0, 0});
        Location fix = new Location("fused");
        fix.setLatitude(18.9067);
        fix.setLongitude(72.8147);
        LoginFlow.FusedClientShadow.callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        AppTest.idle();

        assertEquals("400001", PreferenceStore.get("PINCODE", ""));
        assertEquals("Mumbai", PreferenceStore.get("CITY", ""));
        assertEquals("400001", LoginFlow.read("Society_Unregistered/u1/pincode"));
        assertEquals("Mumbai", LoginFlow.read("Society_Unregistered/u1/city"));
        assertEquals(LoginActivity.class, AppTest.next(screen).getClass());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onlyAServedPincodeGoesOn() throws Exception {
        Activity more = open("more_fragment");
        type(more, "560001");
        assertEquals("We do not deliver to this location currently.", ((TextView) more.findViewById(R.id.messageText)).getText().toString());
        assertEquals("", PreferenceStore.get("PINCODE", "x"));
        assertNull(shadowOf(more).getNextStartedActivity());

        Activity checkout = open("source_checkout");
        type(checkout, "400002");
        assertEquals(LoginActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());

        PreferenceStore.put("LOGIN_STATUS", false);
        Activity plain = open(null);
        type(plain, "400001");
        assertTrue(PreferenceStore.get("LOGIN_STATUS", false));
        assertEquals(FullscreenActivity.class.getName(), shadowOf(plain).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeniedLocationPermissionIsNotAskedAgainAndAgain() throws Exception {
        Activity screen = open("more_fragment");
        screen.findViewById(R.id.locationButton).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(112, location, new int[]{-1, -1});
        assertSame(asked, shadowOf(screen).getLastRequestedPermission());
    }
}
