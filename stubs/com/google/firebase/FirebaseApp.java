// Stand-in for Firebase core (no registry serves Firebase): the default app, which keeps the
// application context it was initialised with.
package com.google.firebase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Makes the default app; later calls with the same application return it. A new Application
     * (as each Robolectric test makes) gets a new default app.
     */
    @Nullable
    public static synchronized FirebaseApp initializeApp(@NonNull Context context) {
        Context application = context.getApplicationContext();
        if (application == null) {
            application = context;
        }
        // Unlike Firebase, this stub never returns null for missing options and replaces the
        // default app when the application differs.
        if (defaultApp == null || defaultApp.applicationContext != application) {
            defaultApp = new FirebaseApp(application);
        }
        return defaultApp;
    }

    @NonNull
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    @NonNull
    public Context getApplicationContext() {
        return applicationContext;
    }
}
