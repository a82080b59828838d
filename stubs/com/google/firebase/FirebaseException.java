// Stand-in for Firebase core (no registry serves Firebase): the base of Firebase's checked
// exceptions.
package com.google.firebase;

import androidx.annotation.NonNull;

public class FirebaseException extends Exception {

    public FirebaseException(@NonNull String message) {
        super(message);
    }
}
