// Stand-in for Firebase Cloud Messaging (no registry serves Firebase): the service an app extends
// to receive push messages and new tokens; nothing delivers them here but a test's own calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onMessageSent(@NonNull String messageId) {
    }

    public void onNewToken(@NonNull String token) {
    }
}
