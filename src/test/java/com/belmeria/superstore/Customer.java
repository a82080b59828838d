/*
 * Shared helpers for the job tests. loggedIn writes the preference values a signed-in customer
 * has, and home builds Home from the activity the launcher starts. The remaining helpers read
 * views, list rows and database values. Each helper that triggers work ends with AppTest.idle, so
 * posted main-thread tasks and listener callbacks have run before it returns.
 */
package com.belmeria.superstore;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.activities.HomeScreenActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.PreferenceStore;

/** The sample customer as login leaves it, home as the splash opens it, and database reads. */
final class Customer {

    static void loggedIn() {
        PreferenceStore.put("LOGIN_STATUS", true);
        PreferenceStore.put("RETAILER_KEY", "9876543210");
        PreferenceStore.put("CUSTOMER_ID", 1001L);
        PreferenceStore.put("STORE_SERIES", "S");
    }

    static ActivityController<HomeScreenActivity> home() throws Exception {
        // Home is built through a controller from the intent the launcher started, so the caller
        // can drive its lifecycle further.
        ActivityController<HomeScreenActivity> home = Robolectric.buildActivity(HomeScreenActivity.class,
                shadowOf(AppTest.launch(AppTest.launcherIntent())).getNextStartedActivity()).setup();
        AppTest.idle();
        return home;
    }

    static void tap(HomeScreenActivity home, int id) {
        home.findViewById(id).performClick();
        AppTest.idle();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static DataSnapshot read(String path) {
        // A one-slot array lets the anonymous listener hand the snapshot out, because captured
        // locals must be effectively final.
        DataSnapshot[] found = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot;
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener fires during idle; if it has not fired, or the read was cancelled, null is
        // returned.
        AppTest.idle();
        return found[0];
    }

    /** For values the app writes from its own background threads. */
    static Object readWhen(String path, String expected) throws InterruptedException {
        // Re-reads up to 100 times 50 ms apart until the value equals expected, then returns
        // whatever is stored, which may still differ.
        for (int i = 0; i < 100 && !expected.equals(read(path).getValue()); i++) Thread.sleep(50);
        return read(path).getValue();
    }
}
