/*
 * Robolectric tests that launch the pincode, login, registration and map-address screens from the
 * intents that open them, then check what ends up in the preferences and the database replacement.
 * Play-services location, map and geocoder calls go to the nested shadows. Their static fields are
 * state shared with the tests: a test sets the fix or pincode to answer, fires the captured
 * location callback itself, then checks which callbacks were removed. The type and click helpers
 * idle the main looper after each action. The read, sms, geocoded and awaitText helpers poll,
 * because some of the work ends on other threads. setUp seeds an unregistered entry under key u1,
 * which tests then find updated, kept or removed.
 */
package com.belmeria.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.belmeria.superstore.activities.AddressActivity;
import com.belmeria.superstore.activities.FullscreenActivity;
import com.belmeria.superstore.activities.HomeScreenActivity;
import com.belmeria.superstore.activities.LoginActivity;
import com.belmeria.superstore.activities.MapsActivity;
import com.belmeria.superstore.activities.PincodeActivity;
import com.belmeria.superstore.activities.SocietyRegistrationActivity;
import com.belmeria.superstore.fragments.LangSelectionFragment;
import com.belmeria.superstore.fragments.MapsFragment;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import restserver.RestServer;
import unnamed.PreferenceStore;

/** J11 pincode, J12 login, J13 registration, J14 map address, each from the intent the app sends. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {LoginJobTest.FusedClientShadow.class, LoginJobTest.GeocoderShadow.class, LoginJobTest.MapShadow.class,
        LoginJobTest.MarkerIconShadow.class, LoginJobTest.CameraShadow.class})
public class LoginJobTest {

    // Holds the REST server's files and the SMS log that sms() reads; JUnit deletes it after each
    // test, so logs never carry over.
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = ApplicationProvider.getApplicationContext();
    // Requested, granted and answered as a pair, so every grant-result array below has two entries
    // in this order.
    private final String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private RestServer server;

    @Before
    public void setUp() throws Exception {
        AppTest.reset();
        // Static shadow state outlives a test. Clearing the cached fix makes getLastLocation
        // answer null unless a test sets one, which sends the code down its request-updates path.
        FusedClientShadow.lastFix = null;
        // As Android 14 does for an app targeting 34: a registered receiver needs an export flag.
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        // The base URL is read back from the server rather than fixed, so the property below
        // always names the running instance.
        server = RestServer.start(0, folder.getRoot());
        System.setProperty("superstore.api.url", server.getBaseUrl());
        // Key u1 matches the seeded Society_Unregistered/u1 entry. Tests later expect the code to
        // add a city to that entry or delete it, depending on this key.
        PreferenceStore.put("NEW_STORE_KEY", "u1");
        FirebaseDatabase.getInstance().getReference().child("Society_Unregistered/u1/pincode").setValue("400001");
    }

    @After
    public void tearDown() {
        // Both properties are cleared before the server stops, so no later test inherits this
        // server's address or the flag check.
        System.clearProperty("superstore.api.url");
        System.clearProperty("robolectric.validateReceiverExportFlags");
        server.stop();
    }

    /** PincodeActivity as MoreFragment (more_fragment) or MyCartActivity (source_checkout) opens it, or bare. */
    private Activity pincode(String extra) throws Exception {
        Intent intent = new Intent(app, PincodeActivity.class);
        // The extra is a boolean flag named after the opener. With null no extra is put, which is
        // the bare launch.
        if (extra != null) intent.putExtra(extra, true);
        return AppTest.launch(intent);
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
        AppTest.idle();
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        AppTest.idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String started(Activity screen) {
        // Robolectric pops the intent from the started-activity queue, so a second call returns
        // the next start or null.
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The value at a path of the database replacement, waiting a little for writes made on a thread. */
    private static Object read(String path) throws InterruptedException {
        Object[] value = new Object[1];
        // Polls up to 50 times, 20 ms apart, roughly one second, and stops at the first non-null
        // value. A path that really is empty therefore takes the full second and then returns
        // null, which is what the assertNull checks depend on.
        for (int i = 0; i < 50 && value[0] == null; i++) {
            if (i > 0) Thread.sleep(20);
            FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
                public void onDataChange(DataSnapshot snapshot) {
                    value[0] = snapshot.getValue();
                }

                public void onCancelled(DatabaseError error) {
                }
            });
            // The single-value listener fires on the main looper, so each attempt idles before
            // value[0] is checked.
            AppTest.idle();
        }
        return value[0];
    }

    /** The SMS replacement's log lines ("phone otp"), once it holds at least n. */
    private List<String> sms(int n) throws Exception {
        File log = new File(folder.getRoot(), "sms.log");
        // Up to 250 reads 20 ms apart, about five seconds. The file may not exist until the first
        // SMS, so that case counts as zero lines rather than throwing.
        for (int i = 0; i < 250; i++) {
            List<String> lines = log.exists() ? Files.readAllLines(log.toPath()) : Collections.emptyList();
            if (lines.size() >= n) return lines;
            Thread.sleep(20);
        }
        throw new AssertionError("no SMS sent");
    }

    @Test
    public void fromMoreTheLocatedServedPincodeIsStoredAndLeadsToLogin() throws Exception {
        Activity screen = pincode("more_fragment");
        screen.findViewById(R.id.locationButton).performClick();
        // Asserts the request code the screen used. The same code is passed back at 180 so the
        // screen takes the result as its own.
        assertEquals(112, shadowOf(screen).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(location);
        // With the GPS provider off, the screen would not ask the fused client for updates, and
        // FusedClientShadow.callback would stay empty.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        GeocoderShadow.pincode = "400001";
        // 0 is PackageManager.PERMISSION_GRANTED for both permissions; the callback captured next
        // was registered in response to this result.
        screen.onRequestPermissionsResult(112, location, new int[]{0, 0});
        Location fix = new Location("fused");
        // LocationResult.create wants a list; the fix's coordinates don't matter because
        // GeocoderShadow ignores them.
        FusedClientShadow.callback.onLocationResult(LocationResult.create(Collections.singletonList(fix)));
        AppTest.idle();

        assertEquals("400001", PreferenceStore.get("PINCODE", ""));
        assertEquals("Mumbai", read("Society_Unregistered/u1/city"));
        assertEquals("400001", read("Society_Unregistered/u1/pincode"));
        assertEquals(LoginActivity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void onlyAServedPincodeGoesOn() throws Exception {
        Activity more = pincode("more_fragment");
        ListAdapter suggested = ((AutoCompleteTextView) more.findViewById(R.id.pincodeInput)).getAdapter();
        // The suggestion adapter holds the served list from the server; the second entry is
        // 400002, the one the checkout case types below.
        assertEquals(2, suggested.getCount());
        assertEquals("400002", suggested.getItem(1));
        type(more, R.id.pincodeInput, "560001");
        assertNull(started(more));
        assertEquals("We do not deliver to this location currently.", text(more, R.id.messageText));
        // The default "x" tells an empty stored value apart from a missing key: an unserved
        // pincode must leave PINCODE stored as the empty string.
        assertEquals("", PreferenceStore.get("PINCODE", "x"));

        Activity checkout = pincode("source_checkout");
        type(checkout, R.id.pincodeInput, "400002");
        assertEquals(LoginActivity.class.getName(), started(checkout));

        // With LOGIN_STATUS false, a bare launch with a served pincode goes to FullscreenActivity
        // and sets the flag true. Opened from more or checkout, the same pincode goes to
        // LoginActivity instead.
        PreferenceStore.put("LOGIN_STATUS", false);
        Activity bare = pincode(null);
        type(bare, R.id.pincodeInput, "400001");
        assertEquals(FullscreenActivity.class.getName(), started(bare));
        assertTrue(PreferenceStore.get("LOGIN_STATUS", false));
    }

    @Test
    public void aDeniedLocationPermissionIsNotAskedAgainAndAgain() throws Exception {
        Activity screen = pincode("more_fragment");
        screen.findViewById(R.id.locationButton).performClick();
        Object asked = shadowOf(screen).getLastRequestedPermission();
        // -1 is PERMISSION_DENIED. assertSame passes only if the denial did not trigger a new
        // permission request.
        screen.onRequestPermissionsResult(112, location, new int[]{-1, -1});
        assertSame(asked, shadowOf(screen).getLastRequestedPermission());
    }

    @Test
    public void locationUpdatesStopOnANewRequestAndWhenTheScreenCloses() throws Exception {
        shadowOf(app).grantPermissions(location);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        GeocoderShadow.pincode = "560001";
        // A controller rather than AppTest.launch, so the test can later drive pause, stop and
        // destroy itself.
        ActivityController<PincodeActivity> screen = Robolectric.buildActivity(PincodeActivity.class, new Intent(app, PincodeActivity.class).putExtra("more_fragment", true)).setup();
        click(screen.get(), R.id.locationButton);
        // The shadow keeps only the latest callback, so the first one is saved before the second
        // button press overwrites it.
        LocationCallback first = FusedClientShadow.callback;
        first.onLocationResult(LocationResult.create(Collections.singletonList(new Location("fused"))));
        awaitText(screen.get().findViewById(R.id.pincodeInput), "560001");
        // A second press must first remove the callback of the earlier request; destroying the
        // screen must then remove the callback of this one.
        click(screen.get(), R.id.locationButton);
        assertTrue(FusedClientShadow.removed.contains(first));
        screen.pause().stop().destroy();
        assertTrue(FusedClientShadow.removed.contains(FusedClientShadow.callback));
    }

    @Test
    public void aPincodeTypedAfterComingBackIsStillChecked() throws Exception {
        ActivityController<PincodeActivity> screen = Robolectric.buildActivity(PincodeActivity.class, new Intent(app, PincodeActivity.class).putExtra("more_fragment", true)).setup();
        // Leaving the screen and coming back must not detach the pincode input's check, so typing
        // still starts the next screen.
        screen.pause().stop().restart().resume();
        type(screen.get(), R.id.pincodeInput, "400002");
        assertEquals(LoginActivity.class.getName(), started(screen.get()));
    }

    /** Login as checkout opens it: through the pincode screen, which passes a stored pincode on. */
    private LoginActivity loginFromCheckout() throws Exception {
        // The stored PINCODE is passed on by the pincode screen, so opening it from checkout moves
        // straight on to login.
        PreferenceStore.put("PINCODE", "400001");
        return (LoginActivity) AppTest.next(pincode("source_checkout"));
    }

    @Test
    public void aKnownCustomerLogsInWithTheSmsOtpAndReturnsToCheckout() throws Exception {
        LoginActivity login = loginFromCheckout();
        // Five digits fail the number check, and the error appears in a Material snackbar instead
        // of moving on.
        type(login, R.id.mobile_number_et, "98765");
        click(login, R.id.login_btn);
        assertEquals(app.getString(R.string.enter_valid_number), text(login, com.google.android.material.R.id.snackbar_text));

        type(login, R.id.mobile_number_et, "9876543210");
        click(login, R.id.login_btn);
        assertEquals(app.getString(R.string.otp), text(login, R.id.msgTv3));
        // performClick without idling queues 20 resends. With the first send, the log must reach
        // 21 lines, each the number and six digits.
        for (int i = 0; i < 20; i++) login.findViewById(R.id.resendOTPBtn).performClick();
        for (String line : sms(21)) assertTrue(line, line.matches("9876543210 \\d{6}"));
        click(login, R.id.resendOTPBtn);
        String otp = sms(22).get(21).split(" ")[1];
        // The OTP goes into the same input as the number. The wrong code is chosen so it can never
        // equal the real one: 111111 unless the real code is 111111, then 222222.
        type(login, R.id.mobile_number_et, otp.equals("111111") ? "222222" : "111111");
        click(login, R.id.login_btn);
        assertEquals("Entered OTP is not valid", ShadowToast.getTextOfLatestToast());
        // After a rejected OTP no customer id is stored, so the default 0 comes back.
        assertEquals(0L, PreferenceStore.get("CUSTOMER_ID", 0L));

        type(login, R.id.mobile_number_et, otp);
        click(login, R.id.login_btn);
        assertEquals(1001L, PreferenceStore.get("CUSTOMER_ID", 0L));
        assertEquals("9876543210", PreferenceStore.get("RETAILER_KEY", ""));
        assertEquals("101,A,Sea View Residency", PreferenceStore.get("RETAILER_ADDRESS", ""));
        assertEquals(1000001L, PreferenceStore.get("LAST_ORDER_NUMBER", 0L));
        assertTrue(PreferenceStore.get("IS_USER_REGISTERED", false));
        // The known customer's login deletes the Society_Unregistered entry under the
        // NEW_STORE_KEY u1 set in setUp.
        assertNull(read("Society_Unregistered/u1"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void aKnownCustomerWithNoNewStoreKeyLeavesTheUnregisteredStores() throws Exception {
        PreferenceStore.edit().remove("NEW_STORE_KEY").commit();
        LoginActivity login = loginFromCheckout();
        type(login, R.id.mobile_number_et, "9876543210");
        click(login, R.id.login_btn);
        type(login, R.id.mobile_number_et, sms(1).get(0).split(" ")[1]);
        click(login, R.id.login_btn);
        assertEquals(1001L, PreferenceStore.get("CUSTOMER_ID", 0L));
        // Without a NEW_STORE_KEY, the entry seeded in setUp is left as it was.
        assertEquals("400001", read("Society_Unregistered/u1/pincode"));
    }

    @Test
    public void aNewNumberSignedInByFirebaseGoesToRegistration() throws Exception {
        // The otp_options remote-config default sends the login through the Firebase phone-auth
        // branch instead of the server's SMS. The toast text there differs ("Invalid OTP"), which
        // tells the two branches apart.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.<String, Object>singletonMap("otp_options", "Firebase"));
        LoginActivity login = loginFromCheckout();
        type(login, R.id.mobile_number_et, "9000000001");
        click(login, R.id.login_btn);
        String code = PhoneAuthProvider.getLastSmsCode();
        type(login, R.id.mobile_number_et, code.equals("111111") ? "222222" : "111111");
        click(login, R.id.login_btn);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());

        type(login, R.id.mobile_number_et, code);
        click(login, R.id.login_btn);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SocietyRegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9000000001", next.getStringExtra("number"));
        // An unknown number gets no customer id at login. It is handed to registration only
        // through the number extra.
        assertEquals(0L, PreferenceStore.get("CUSTOMER_ID", 0L));
        assertTrue(login.isFinishing());
    }

    /** A new number through the registration steps, from the intent LoginActivity sends for it. */
    private Activity register(String number, String name, String block, String flat) throws Exception {
        Activity screen = AppTest.launch(new Intent(app, SocietyRegistrationActivity.class).putExtra("number", number));
        assertEquals(number, text(screen, R.id.numberEt));
        type(screen, R.id.nameEt, name);
        click(screen, R.id.nextBtn);

        // A search with no match shows the no-result layout; "sea" then narrows the list to the
        // single apartment that is tapped.
        type(screen, R.id.searchEt, "xyz");
        assertTrue(screen.findViewById(R.id.noResultBtnLayout).isShown());
        type(screen, R.id.searchEt, "sea");
        RecyclerView apartments = screen.findViewById(R.id.apartmentRv);
        assertEquals(1, apartments.getAdapter().getItemCount());
        apartments.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(screen, R.id.nextBtn);

        assertEquals("Sea View Residency", text(screen, R.id.apartmentEt));
        type(screen, R.id.blockATv, block);
        type(screen, R.id.houseAtv, flat);
        click(screen, R.id.nextBtn);
        return screen;
    }

    @Test
    public void aNewNumberRegistersItsFlatWithTheApartmentsNextCustomerId() throws Exception {
        Activity screen = register("9000000001", "Ravi Kumar", "B", "12");
        // The seeded apartment's last customer id is 1001, the one the known customer logs in
        // with. This registration takes 1002 and writes it back as Apartments/Mumbai/101/last_id.
        @SuppressWarnings("unchecked")
        Map<String, Object> record = (Map<String, Object>) read("Society_Master/9000000001");
        assertEquals(1002L, ((Number) record.get("customer_id")).longValue());
        assertEquals("Ravi Kumar", record.get("name"));
        assertEquals("Sea View Residency", record.get("apartment"));
        assertTrue(record.get("registered_date") instanceof Number);
        assertEquals(1002L, ((Number) read("Apartments/Mumbai/101/last_id")).longValue());
        assertNull(read("Society_Unregistered/u1"));
        assertEquals(1002L, PreferenceStore.get("CUSTOMER_ID", 0L));
        assertEquals("12,B,Sea View Residency", PreferenceStore.get("RETAILER_ADDRESS", ""));
        assertEquals("Colaba", PreferenceStore.get("AREA", ""));
        assertTrue(PreferenceStore.get("IS_USER_REGISTERED", false) && PreferenceStore.get("LOGIN_STATUS", false));
        assertTrue(screen.isFinishing());

        // The apartment's next new customer, on another phone, gets the id after it.
        PreferenceStore.edit().clear().commit();
        PreferenceStore.put("NEW_STORE_KEY", "u2");
        register("9000000002", "Meera Shah", "C", "7");
        assertEquals(1003L, PreferenceStore.get("CUSTOMER_ID", 0L));
        assertEquals(1003L, ((Number) read("Apartments/Mumbai/101/last_id")).longValue());
    }

    /** What the map's camera-idle callback does with the point under the centre (no map is made here). */
    private static void centreOn(MapsActivity maps, String pincode) throws InterruptedException {
        GeocoderShadow.pincode = pincode;
        // Calls getAddress directly with an empty Location; GeocoderShadow answers the same
        // address whatever the coordinates.
        maps.getAddress(new Location(""));
        geocoded(pincode);
        click(maps, R.id.confirm_button);
    }

    /** Waits for the geocoding thread's result to reach the prefs. */
    private static void geocoded(String pincode) throws InterruptedException {
        // Up to 100 tries 10 ms apart, about a second. It ends without failing when PINCODE never
        // matches, so the assertions that follow report the failure.
        for (int i = 0; i < 100 && !pincode.equals(PreferenceStore.get("PINCODE", "")); i++) {
            Thread.sleep(10);
            AppTest.idle();
        }
    }

    @Test
    public void aServedMapAddressIsConfirmedAndRegisteredWithTheNextCustomerId() throws Exception {
        PreferenceStore.put("RETAILER_KEY", "9000000003");
        // Nothing in the app starts MapsActivity, so it is opened directly.
        MapsActivity maps = (MapsActivity) AppTest.launch(new Intent(app, MapsActivity.class));
        // 560001 is not served: a toast and no new screen. 400001 then fills the area, city and
        // next screen.
        centreOn(maps, "560001");
        assertEquals("We do not deliver to this location currently.", ShadowToast.getTextOfLatestToast());
        assertNull(started(maps));

        centreOn(maps, "400001");
        assertEquals("Colaba", text(maps, R.id.areaName));
        assertEquals("Mumbai", read("Society_Unregistered/u1/city"));
        Activity address = AppTest.next(maps);
        assertEquals("12 Colaba Causeway, Mumbai", text(address, R.id.addressTv));
        type(address, R.id.flatEt, "5");
        type(address, R.id.blockEt, "D");
        click(address, R.id.submitBtn);

        @SuppressWarnings("unchecked")
        Map<String, Object> record = (Map<String, Object>) read("Society_Master/9000000003");
        assertEquals(1002L, ((Number) record.get("customer_id")).longValue());
        assertEquals("400001", record.get("pincode"));
        // Unlike registration, the map path counts ids at Apartments/last_id. With the seeded
        // value this registration gets 1002.
        assertEquals(1002L, ((Number) read("Apartments/last_id")).longValue());
        assertNull(read("Society_Unregistered/u1"));
        // The address is stored as flat, block, then the geocoded address line, comma-separated.
        assertEquals("5,D,12 Colaba Causeway, Mumbai", PreferenceStore.get("RETAILER_ADDRESS", ""));
        assertTrue(address.isFinishing());
    }

    /** LangSelectionFragment in the activity its onAttach expects, PincodeActivity opened bare. */
    private LangSelectionFragment langSelection(boolean fromCheckout) throws Exception {
        PincodeActivity screen = (PincodeActivity) pincode(null);
        // Set directly on the activity rather than by an extra, because the bare launch above
        // carries none.
        screen.fromCheckout = fromCheckout;
        LangSelectionFragment fragment = new LangSelectionFragment();
        // commitNow runs the fragment's attach and view creation before returning, so the binding
        // and any started activity can be checked at once.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Idles the main looper until the view shows the text, while a lookup runs on another thread. */
    private static void awaitText(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !view.getText().toString().equals(text); i++) {
            Thread.sleep(20);
            AppTest.idle();
        }
        assertEquals(text, view.getText().toString());
        // Compares against the thread the geocoder shadow last ran on, so the check proves the
        // lookup ran off the main thread.
        assertNotSame(Looper.getMainLooper().getThread(), GeocoderShadow.thread);
    }

    @Test
    public void theFragmentChecksASavedPincodeOnceTheServedListArrives() throws Exception {
        PreferenceStore.put("PINCODE", "400002");
        LangSelectionFragment fragment = langSelection(false);
        // The extra idle lets the served list arrive before the saved pincode is checked against
        // it.
        AppTest.idle();
        assertEquals("400002", PreferenceStore.get("PINCODE", ""));
        assertEquals(HomeScreenActivity.class.getName(), started(fragment.getActivity()));
    }

    @Test
    public void fromCheckoutTheFragmentTakesASavedPincodeStraightToLogin() throws Exception {
        PreferenceStore.put("PINCODE", "400001");
        LangSelectionFragment fragment = langSelection(true);
        assertEquals(LoginActivity.class.getName(), started(fragment.getActivity()));
        assertTrue(fragment.getActivity().isFinishing());
    }

    @Test
    public void theFragmentLocatesOffTheMainThreadAndStopsItsUpdatesWhenItGoes() throws Exception {
        shadowOf(app).grantPermissions(location);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        GeocoderShadow.pincode = "560001";
        LangSelectionFragment fragment = langSelection(false);
        // The same button-press and removal checks as the pincode screen; removing the fragment
        // with commitNow must remove its latest callback.
        fragment.binding.currentLocationButton.performClick();
        LocationCallback first = FusedClientShadow.callback;
        first.onLocationResult(LocationResult.create(Collections.singletonList(new Location("fused"))));
        awaitText(fragment.binding.pincodeInput, "560001");

        fragment.binding.currentLocationButton.performClick();
        assertTrue(FusedClientShadow.removed.contains(first));
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertTrue(FusedClientShadow.removed.contains(FusedClientShadow.callback));
    }

    /** No map is made here (no play services): a stand-in map records whether the my-location layer is on. */
    private static GoogleMap standInMap(boolean[] myLocation) {
        // Every delegate call returns null, which suits the void setMyLocationEnabled it records.
        // A delegate method returning a primitive would throw on unboxing that null.
        return new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setMyLocationEnabled")) myLocation[0] = (Boolean) args[0];
                    return null;
                }));
    }

    @Test
    public void theMapFragmentLooksTheAddressUpOffTheMainThread() throws Exception {
        // Attached to a bare pincode screen only to give the fragment a host; its map and
        // permission fields are then set by hand.
        MapsFragment maps = new MapsFragment();
        ((PincodeActivity) pincode(null)).getSupportFragmentManager().beginTransaction().add(android.R.id.content, maps).commitNow();
        maps.map = standInMap(new boolean[1]);
        maps.locationPermissionGranted = true;
        // With a cached fix, updateCurrentLocation can geocode it without waiting for a callback.
        FusedClientShadow.lastFix = new Location("fused");
        GeocoderShadow.pincode = "400001";
        maps.updateCurrentLocation();
        awaitText(maps.binding.areaName, "Colaba");
        assertEquals("400001", PreferenceStore.get("PINCODE", ""));
    }

    @Test
    public void twoAddressesRegisteredAtOnceGetTheirOwnIdsEvenWithNoLastIdYet() throws Exception {
        // With no last_id, two submits in a row must still get ids 1 and 2. A read-then-write
        // taken by both would give both 1.
        FirebaseDatabase.getInstance().getReference().child("Apartments/last_id").setValue(null);
        PreferenceStore.put("RETAILER_KEY", "9000000003");
        Activity first = AppTest.launch(new Intent(app, AddressActivity.class));
        Activity second = AppTest.launch(new Intent(app, AddressActivity.class));
        type(first, R.id.flatEt, "5");
        type(second, R.id.flatEt, "6");
        first.findViewById(R.id.submitBtn).performClick();
        second.findViewById(R.id.submitBtn).performClick();
        AppTest.idle();
        assertEquals(2L, ((Number) read("Apartments/last_id")).longValue());
        // Both screens share one preference store, so the later finish wins and leaves CUSTOMER_ID
        // at 2.
        assertEquals(2L, PreferenceStore.get("CUSTOMER_ID", 0L));
    }

    @Test
    public void theMapShowsMyLocationOnceAllowedAndItsLocationUpdatesEndWithIt() throws Exception {
        boolean[] myLocation = {false};
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(MapsActivity.class).setup();
        MapsActivity maps = controller.get();
        maps.googleMap = standInMap(myLocation);
        shadowOf(app).grantPermissions(location);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Maps uses its own request code here. Granting both permissions must turn the my-location
        // layer on through the recorded delegate call.
        maps.onRequestPermissionsResult(111, location, new int[]{0, 0});
        AppTest.idle();
        assertTrue(myLocation[0]);

        // No cached fix: updates are asked for, and a second press of the button replaces them.
        LocationCallback first = FusedClientShadow.callback;
        // lastFix is null from setUp, so this asks for updates again, and the earlier callback
        // must be removed first.
        maps.fetchLastLocation();
        AppTest.idle();
        assertTrue(FusedClientShadow.removed.contains(first));
        GeocoderShadow.pincode = "400001";
        FusedClientShadow.callback.onLocationResult(LocationResult.create(Collections.singletonList(new Location("fused"))));
        geocoded("400001");
        assertEquals("Colaba", text(maps, R.id.areaName));
        assertNotSame(Looper.getMainLooper().getThread(), GeocoderShadow.thread);
        // Destroying the activity must remove the callback registered last.
        controller.pause().stop().destroy();
        assertTrue(FusedClientShadow.removed.contains(FusedClientShadow.callback));
    }

    /** Play services can't answer under Robolectric: the fused client keeps the callbacks the code registers and removes. */
    @Implements(FusedLocationProviderClient.class)
    public static class FusedClientShadow {
        /**
         * Only the most recent registration is kept, so each request overwrites it.
         */
        static LocationCallback callback;
        /**
         * Not cleared between tests, so tests check only that a callback they captured is in the
         * list.
         */
        static List<LocationCallback> removed = new ArrayList<>();
        static Location lastFix;

        /**
         * An already-completed task, so success listeners on it run without waiting.
         */
        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback locationCallback, Looper looper) {
            callback = locationCallback;
            return Tasks.forResult(null);
        }

        /** The cached fix a test sets; none by default. */
        @Implementation
        protected Task<Location> getLastLocation() {
            return Tasks.forResult(lastFix);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback locationCallback) {
            removed.add(locationCallback);
            return Tasks.forResult(null);
        }
    }

    /** A map that draws nothing, with the icon and camera factories it needs (play services makes them). */
    @Implements(GoogleMap.class)
    public static class MapShadow {
        /**
         * Returns no marker and ignores camera moves, so map code runs with nothing to draw.
         */
        @Implementation
        protected Marker addMarker(MarkerOptions options) {
            return null;
        }

        @Implementation
        protected void moveCamera(CameraUpdate update) {
        }
    }

    @Implements(BitmapDescriptorFactory.class)
    public static class MarkerIconShadow {
        /**
         * A null descriptor, so marker icons are built without play services.
         */
        @Implementation
        protected static BitmapDescriptor fromBitmap(Bitmap image) {
            return null;
        }
    }

    @Implements(CameraUpdateFactory.class)
    public static class CameraShadow {
        @Implementation
        protected static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
            return null;
        }
    }

    /** ShadowGeocoder answers per instance and the code makes its own: every geocoder answers this address. */
    @Implements(Geocoder.class)
    public static class GeocoderShadow {
        static String pincode;
        static Thread thread;

        /**
         * Coordinates and maxResults are ignored; the calling thread is recorded for the
         * off-main-thread checks. The postal code is whatever a test set in pincode, and null if
         * none was set in this JVM.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            thread = Thread.currentThread();
            Address address = new Address(Locale.US);
            address.setLatitude(18.9067);
            address.setLongitude(72.8147);
            address.setPostalCode(pincode);
            address.setLocality("Mumbai");
            address.setSubLocality("Colaba");
            address.setAddressLine(0, "12 Colaba Causeway, Mumbai");
            return Collections.singletonList(address);
        }
    }
}
