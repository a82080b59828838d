// Stand-in for Firebase Analytics (no registry serves Firebase): events are logged to logcat only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        Log.d("FA", "Logging event: " + name + ", " + params);
    }

    /**
     * Only ITEM_ID here; Firebase's Param also has ITEM_NAME, PRICE and many other keys.
     */
    public static class Param {
        public static final String ITEM_ID = "item_id";
    }
}
