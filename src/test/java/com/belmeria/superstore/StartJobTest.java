/*
 * Covers app start: the splash syncs the catalogue through DatabaseService and waits for remote
 * config before going home, shows a dialog when offline, and sends new users through onboarding.
 * Shared helpers set the returning-user preferences, read Firebase once, and poll the main looper
 * while background threads and image loading finish. The splash's started service is taken from
 * the shadow application and run by hand. A Robolectric shadow holds back the remote config fetch
 * so a test can decide when it completes, and the network helper switches connectivity and
 * broadcasts the change to drive the offline notice.
 */
package com.belmeria.superstore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.belmeria.superstore.activities.FullscreenActivity;
import com.belmeria.superstore.activities.HomeScreenActivity;
import com.belmeria.superstore.activities.LoginActivity;
import com.belmeria.superstore.activities.WelcomeActivity;
import com.belmeria.superstore.servicesreceivers.DatabaseService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BooleanSupplier;

import unnamed.AppUtils;
import unnamed.ConnectivitySnackbar;
import unnamed.DatabaseHelper;
import unnamed.PreferenceStore;
import unnamed.ProductStore;

/** J1 start (online, offline dialog), J2 onboarding, the region config rules, J25 offline notice. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @Before
    public void setUp() {
        AppTest.reset();
    }

    /** The prefs LoginActivity.verifyStoreInFirebase leaves for the sample customer. */
    static void returningUser() {
        // With these set, the splash treats the user as logged in and syncs the store's catalogue,
        // not onboarding.
        PreferenceStore.put("LOGIN_STATUS", true);
        PreferenceStore.put("RETAILER_KEY", "9876543210");
        PreferenceStore.put("CUSTOMER_ID", 1001L);
        PreferenceStore.put("STORE_SERIES", "S");
    }

    /** Idles the main looper until done holds, at most 5 s (background threads, Glide). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s, checking done before each round; the final
        // assertion fails the test on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            AppTest.idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static Object read(String path) {
        Object[] value = new Object[1];
        // The listener writes into a one-element array; idle runs it, and it returns null if the
        // path holds nothing.
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) { value[0] = snapshot.getValue(); }
            public void onCancelled(DatabaseError error) { }
        });
        AppTest.idle();
        return value[0];
    }

    /** Splash for the given prefs, its DatabaseService run as the system would, until the catalogue is in SQLite. */
    static Activity startSynced() throws Exception {
        Activity splash = AppTest.launch(AppTest.launcherIntent());
        Application app = ApplicationProvider.getApplicationContext();
        // The splash starts DatabaseService but Robolectric does not run started services, so the
        // test builds it and calls onHandleIntent directly.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(DatabaseService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(DatabaseService.class, service).create().get().onHandleIntent(service);
        ProductStore store = new ProductStore(app);
        // The sync is done once both banners and product 101 are in SQLite.
        waitFor(() -> store.getBanners().size() == 2 && store.getProductByItemId("101") != null);
        return splash;
    }

    /** A returning user's start with one cart line (item 101, 2 x 120) in SQLite. */
    static HomeScreenActivity startHome() throws Exception {
        returningUser();
        Activity splash = startSynced();
        ProductStore store = new ProductStore(splash);
        // Adds a cart line of 2 x 120 = 240 for product 101 under the "Order" table, then follows
        // the splash to home.
        store.updateOrInsertOrder(AppUtils.buildCartItem(store.getProductByItemId("101"), "", "", "120", "2", "240", true), "Order");
        return (HomeScreenActivity) AppTest.next(splash);
    }

    @Test
    public void aReturningUserIsSyncedAndTakenHome() throws Exception {
        returningUser();
        Activity splash = startSynced();
        ProductStore store = new ProductStore(splash);
        // Two hierarchies and two offers came from the fixture.
        assertEquals("2 2", store.getHierarchies("", "product_hierarchy").size() + " " + store.getOffers().size());
        assertTrue(store.getCharacteristicsMap().containsKey("101") && PreferenceStore.getLong("product_load", 0L) > 0L);
        // The last order number is taken from the sample order's number during sync.
        assertEquals(1000001L, PreferenceStore.getLong("LAST_ORDER_NUMBER", 0L));
        // The service reads the orders once: a later change reaches no listener of it.
        FirebaseDatabase.getInstance().getReference().child("Orders_New/1001-1000001-1/order_number").setValue("1001/1000009");
        // Idling after the change lets any live listener run; the unchanged number shows none is
        // attached.
        AppTest.idle();
        assertEquals(1000001L, PreferenceStore.getLong("LAST_ORDER_NUMBER", 0L));
        try (Cursor rows = DatabaseHelper.getInstance(splash).getReadableDatabase().rawQuery(
                "SELECT group_concat(item_id) FROM product_recommended WHERE tb_name = ?", new String[]{"product_recommended"})) {
            rows.moveToFirst();
            assertEquals("102", rows.getString(0));
        }
        // Minimum order values, COD and version code come from the remote config and are stored as
        // preferences.
        assertEquals("200 200 [{\"brand\":\"Sample Brand\",\"value\":100}] true 1", PreferenceStore.getString("MOV", "") + " " + PreferenceStore.getString("AREA_MOV", "")
                + " " + PreferenceStore.getString("MOV_BRAND_WISE", "") + " " + PreferenceStore.getBoolean("ENABLE_COD", false) + " " + PreferenceStore.getInt("VERSION_CODE2", 0));
        // The sync updates last_updated for this store, so it no longer holds the fixture's value.
        assertNotEquals("Sat Jun 01 10:00:00 GMT+05:30 2024", read("Society_Master/9876543210/last_updated"));
        assertEquals(HomeScreenActivity.class, AppTest.next(splash).getClass());
    }

    /** A remote config fetch that completes only when the test says so. */
    @Implements(FirebaseRemoteConfig.class)
    public static class SlowFetchShadow {
        /**
         * Static so the test can complete the fetch the splash started; it is replaced on each
         * fetch and stays null until the first.
         */
        static TaskCompletionSource<Boolean> fetch;

        @Implementation
        protected Task<Boolean> fetchAndActivate() {
            // Returns a task that stays pending until the test calls setResult.
            fetch = new TaskCompletionSource<>();
            return fetch.getTask();
        }
    }

    @Test
    @Config(shadows = SlowFetchShadow.class)
    public void homeWaitsForTheRemoteConfigToBeStored() throws Exception {
        returningUser();
        Activity splash = AppTest.launch(AppTest.launcherIntent());
        ProductStore store = new ProductStore(splash);
        // Banners show the catalogue sync is done, yet home must not start while the fetch is
        // pending.
        waitFor(() -> store.getBanners().size() == 2);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Completing the fetch lets the splash store the config and only then start home.
        SlowFetchShadow.fetch.setResult(true);
        AppTest.idle();
        assertEquals(HomeScreenActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("200 true", PreferenceStore.getString("MOV", "") + " " + PreferenceStore.getBoolean("ENABLE_COD", false));
    }

    @Test
    public void offlineTheSplashOnlyShowsItsDialog() throws Exception {
        returningUser();
        Application app = ApplicationProvider.getApplicationContext();
        // A null active network makes the splash see no connection.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity splash = AppTest.launch(AppTest.launcherIntent());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getTitle().toString().startsWith("No Internet Connection"));
        // Offline, neither the sync service nor the next screen is started.
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void onboardingGetStartedLeadsThroughTheSplashToHome() throws Exception {
        WelcomeActivity welcome = (WelcomeActivity) AppTest.next(AppTest.launch(AppTest.launcherIntent()));
        // Next moves one page; skip then jumps to the last page, 2, where Get Started appears.
        welcome.nextButtonLayout.performClick();
        assertEquals(1, welcome.viewPager.getCurrentItem());
        welcome.skipView.performClick();
        AppTest.idle();
        assertEquals(2, welcome.viewPager.getCurrentItem());
        assertEquals(android.view.View.VISIBLE, welcome.getStartedButton.getVisibility());
        // The onboarding registers the unregistered store in the background and saves its key.
        waitFor(() -> !PreferenceStore.getString("NEW_STORE_KEY", "").isEmpty());
        String key = PreferenceStore.getString("NEW_STORE_KEY", "");
        assertEquals("1.13.2", read("Society_Unregistered/" + key + "/app_version"));
        welcome.getStartedButton.performClick();
        // Get Started marks the user as logged in and closes onboarding; the splash then starts as
        // for a returning user.
        assertTrue(PreferenceStore.getBoolean("LOGIN_STATUS", false));
        assertTrue(welcome.isFinishing());
        Activity splash = startSynced();
        assertEquals(FullscreenActivity.class, splash.getClass());
        assertNotNull(read("Society_Unregistered/" + key + "/last_updated"));
        assertEquals(HomeScreenActivity.class, AppTest.next(splash).getClass());
    }

    @Test
    public void regionConfigPicksTheSeriesRegionAndTheUsersArea() {
        FullscreenActivity splash = Robolectric.buildActivity(FullscreenActivity.class).get();
        // Single quotes are accepted by the config parser. Each region gives a minimum order, a
        // transport charge, an area minimum for its listed areas, and per-brand minimums.
        String region = "{'pop_up_offer':'','mov':%d,'transport':40,'mov_area':{'value':300,'area':['Colaba']},'mov_brand':[{'brand':'Sunrise','value':%d}]}";
        String config = "{'Regions':{'S':" + String.format(region, 500, 700) + ",'default':" + String.format(region, 100, 150) + "}}";
        PreferenceStore.put("AREA", "colaba");
        // Series S picks the S region: minimum 500, and "colaba" matches the listed area despite
        // the case, so the area minimum is 300. Transport is stored as 40.0 and the brand minimum
        // as 700.
        splash.parseRegionConfig(config);
        assertEquals("500 300 40.0 [{\"brand\":\"Sunrise\",\"value\":700}]", PreferenceStore.getString("MOV", "") + " " + PreferenceStore.getString("AREA_MOV", "")
                + " " + PreferenceStore.getString("TRANSPORT", "") + " " + PreferenceStore.getString("MOV_BRAND_WISE", ""));
        PreferenceStore.put("STORE_SERIES", "X");
        PreferenceStore.put("AREA", "Kalbadevi");
        // Series X has no region, so default applies: minimum 100. Kalbadevi is not listed, so the
        // area minimum falls back to the minimum, 100, and the brand minimum is 150.
        splash.parseRegionConfig(config);
        assertEquals("100 100 [{\"brand\":\"Sunrise\",\"value\":150}]", PreferenceStore.getString("MOV", "") + " " + PreferenceStore.getString("AREA_MOV", "")
                + " " + PreferenceStore.getString("MOV_BRAND_WISE", ""));
    }

    static void network(NetworkInfo.State state) {
        Application app = ApplicationProvider.getApplicationContext();
        // The DetailedState is looked up by the State's name, which works for CONNECTED and
        // DISCONNECTED because both enums have them.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
        // Broadcasting the connectivity change lets the app's receiver see the new state, and idle
        // runs it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppTest.idle();
    }

    @Test
    public void losingTheNetworkShowsTheNoticeOnTheLoginScreenUntilItIsBack() throws Exception {
        Activity login = AppTest.launch(new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class));
        network(NetworkInfo.State.DISCONNECTED);
        assertTrue(ConnectivitySnackbar.snackbar.isShownOrQueued());
        // The notice is attached to the login screen's coordinator layout.
        assertSame(login.findViewById(R.id.coordinatorLayout), ConnectivitySnackbar.anchorView);
        assertEquals(login.getString(R.string.check_internet_connection), ((TextView) ConnectivitySnackbar.snackbar.getView()
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        network(NetworkInfo.State.CONNECTED);
        // Once connected again, the notice is dismissed.
        assertFalse(ConnectivitySnackbar.snackbar.isShownOrQueued());
    }
}
