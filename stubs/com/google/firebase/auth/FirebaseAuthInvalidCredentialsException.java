// Stand-in for Firebase Auth (no registry serves Firebase): a credential that is malformed or
// wrong, e.g. an SMS code that does not match its verification id.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {

    public FirebaseAuthInvalidCredentialsException(@NonNull String errorCode, @NonNull String detailMessage) {
        super(errorCode, detailMessage);
    }
}
