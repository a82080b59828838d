// Stand-in for Firebase Auth (no registry serves Firebase): a credential to sign in with.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public abstract class AuthCredential {

    @NonNull
    public abstract String getProvider();
}
