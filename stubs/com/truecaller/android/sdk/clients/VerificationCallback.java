// Stand-in for the Truecaller SDK (not served by any registry): the callback of a number
// verification for users without the Truecaller app.
package com.truecaller.android.sdk.clients;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.truecaller.android.sdk.TrueException;

import unnamed.TruecallerResponse;

public interface VerificationCallback {

    void onRequestSuccess(int requestCode, @Nullable TruecallerResponse response);

    void onRequestFailure(int requestCode, @NonNull TrueException e);
}
