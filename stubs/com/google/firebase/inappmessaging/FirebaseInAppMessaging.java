// Stand-in for Firebase In-App Messaging (no registry serves Firebase): keeps its switches and
// listeners; no campaign is ever shown.
package com.google.firebase.inappmessaging;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class FirebaseInAppMessaging {

    private static final FirebaseInAppMessaging instance = new FirebaseInAppMessaging();

    private boolean messagesSuppressed;
    private boolean automaticDataCollectionEnabled = true;
    /**
     * Kept but never called; Firebase calls these listeners when a message fails to display.
     */
    private final List<FirebaseInAppMessagingDisplayErrorListener> errorListeners = new ArrayList<>();

    private FirebaseInAppMessaging() {
    }

    @NonNull
    public static FirebaseInAppMessaging getInstance() {
        return instance;
    }

    public void setMessagesSuppressed(@NonNull Boolean suppressed) {
        messagesSuppressed = suppressed;
    }

    public boolean areMessagesSuppressed() {
        return messagesSuppressed;
    }

    public void setAutomaticDataCollectionEnabled(boolean enabled) {
        automaticDataCollectionEnabled = enabled;
    }

    public void addDisplayErrorListener(@NonNull FirebaseInAppMessagingDisplayErrorListener listener) {
        errorListeners.add(listener);
    }
}
