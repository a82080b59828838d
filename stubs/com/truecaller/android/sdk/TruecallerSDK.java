// Stand-in for the Truecaller SDK (not served by any registry): the Truecaller app is never on the
// device here, so the SDK is not usable, shares no profile, and number verification fails.
package com.truecaller.android.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.truecaller.android.sdk.clients.VerificationCallback;

public class TruecallerSDK {

    private static TruecallerSDK instance;

    private final TruecallerSdkScope scope;

    private TruecallerSDK(TruecallerSdkScope scope) {
        this.scope = scope;
    }

    /** Each call replaces the instance, with the new scope's callback. */
    public static synchronized void init(@NonNull TruecallerSdkScope scope) {
        instance = new TruecallerSDK(scope);
    }

    @NonNull
    public static synchronized TruecallerSDK getInstance() {
        if (instance == null) {
            throw new RuntimeException("Please call init() on TruecallerSDK first");
        }
        return instance;
    }

    /** Whether the Truecaller app can share a profile: never, here. */
    public boolean isUsable() {
        return false;
    }

    /** Does nothing: there is no Truecaller app to ask. */
    public void getUserProfile(@NonNull FragmentActivity activity) {
    }

    /** No Truecaller result ever arrives, so none is consumed. */
    public boolean onActivityResultObtained(@NonNull FragmentActivity activity, int resultCode,
            @Nullable Intent data) {
        return false;
    }

    /** Fails at once (on the main thread): there is no verification service here. */
    public void requestVerification(@NonNull String countryIso, @NonNull String phoneNumber,
            @NonNull final VerificationCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRequestFailure(0, new TrueException(0, "Truecaller verification is not available"));
            }
        });
    }
}
