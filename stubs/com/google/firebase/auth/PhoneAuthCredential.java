// Stand-in for Firebase Auth (no registry serves Firebase): a verification id with the SMS code
// typed for it.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PhoneAuthCredential extends AuthCredential {

    final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @NonNull
    @Override
    public String getProvider() {
        return PhoneAuthProvider.PROVIDER_ID;
    }

    @Nullable
    public String getSmsCode() {
        return smsCode;
    }
}
