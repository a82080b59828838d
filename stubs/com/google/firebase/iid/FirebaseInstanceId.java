// Stand-in for Firebase Instance ID (no registry serves Firebase): a push token made locally, the
// same for the whole process.
package com.google.firebase.iid;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final String token;

    /**
     * A fresh random token each process, never registered anywhere; Firebase's token comes from
     * its servers and stays the same across launches.
     */
    private FirebaseInstanceId() {
        SecureRandom random = new SecureRandom();
        byte[] id = new byte[8];
        byte[] secret = new byte[100];
        random.nextBytes(id);
        random.nextBytes(secret);
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        token = Base64.encodeToString(id, flags) + ":APA91b" + Base64.encodeToString(secret, flags);
    }

    @NonNull
    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /** Already complete, with this process's token. */
    @NonNull
    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @NonNull
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
