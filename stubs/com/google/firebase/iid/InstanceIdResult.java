// Stand-in for Firebase Instance ID (no registry serves Firebase): the app instance's push token.
package com.google.firebase.iid;

import androidx.annotation.NonNull;

public interface InstanceIdResult {

    @NonNull
    String getToken();
}
