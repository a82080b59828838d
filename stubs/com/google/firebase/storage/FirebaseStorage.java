// Working replacement for Firebase Storage (no registry serves Firebase): objects are files under a
// local folder, named by the system property superstore.storage (default
// <java.io.tmpdir>/superstore-storage).
package com.google.firebase.storage;

import androidx.annotation.NonNull;

import java.io.File;

public class FirebaseStorage {

    static final String FOLDER_PROPERTY = "superstore.storage";

    private static final FirebaseStorage instance = new FirebaseStorage();

    private FirebaseStorage() {
    }

    @NonNull
    public static FirebaseStorage getInstance() {
        return instance;
    }

    @NonNull
    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** Read each time, so a test can point it elsewhere. */
    static File folder() {
        return new File(System.getProperty(FOLDER_PROPERTY,
                new File(System.getProperty("java.io.tmpdir"), "superstore-storage").getPath()));
    }
}
