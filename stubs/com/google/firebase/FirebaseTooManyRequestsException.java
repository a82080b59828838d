// Stand-in for Firebase core (no registry serves Firebase): a request refused for too many
// attempts.
package com.google.firebase;

import androidx.annotation.NonNull;

public class FirebaseTooManyRequestsException extends FirebaseException {

    public FirebaseTooManyRequestsException(@NonNull String message) {
        super(message);
    }
}
