package com.belmeria.superstore;

import static org.robolectric.Shadows.shadowOf;

import com.belmeria.superstore.activities.HomeScreenActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.PreferenceStore;

/** The sample customer of stubs/database.json as login leaves it, home reached from the launcher, and database reads. */
final class Customer {

    static void loggedIn() {
        PreferenceStore.put("LOGIN_STATUS", true);
        PreferenceStore.put("RETAILER_KEY", "9876543210");
        PreferenceStore.put("CUSTOMER_ID", 1001L);
        PreferenceStore.put("STORE_SERIES", "S");
        PreferenceStore.put("EMAIL_ID", "asha.patil@example.com");
        PreferenceStore.put("WALLET_AMT", "50");
    }

    /** Home as the splash opens it; the controller follows a recreate. */
    static ActivityController<HomeScreenActivity> home() throws Exception {
        ActivityController<HomeScreenActivity> home = Robolectric.buildActivity(HomeScreenActivity.class,
                shadowOf(AppTest.launch(AppTest.launcherIntent())).getNextStartedActivity()).setup();
        AppTest.idle();
        return home;
    }

    static void tapMore(HomeScreenActivity home) {
        home.findViewById(R.id.action_more).performClick();
        AppTest.idle();
    }

    static DataSnapshot read(String path) {
        DataSnapshot[] found = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        AppTest.idle();
        return found[0];
    }

    /** For writes made on the app's own background threads. */
    static DataSnapshot readWhen(String path, String expected) throws InterruptedException {
        DataSnapshot snapshot = read(path);
        for (int i = 0; i < 100 && !expected.equals(String.valueOf(snapshot.getValue())); i++) {
            Thread.sleep(50);
            snapshot = read(path);
        }
        return snapshot;
    }
}
