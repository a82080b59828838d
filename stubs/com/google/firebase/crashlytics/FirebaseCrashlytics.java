// Stand-in for Firebase Crashlytics (no registry serves Firebase): keeps the collection switch;
// nothing is reported.
package com.google.firebase.crashlytics;

import androidx.annotation.NonNull;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    private boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Kept only in memory; Crashlytics persists it across launches.
        collectionEnabled = enabled;
    }
}
