// Working replacement for Firebase Realtime Database (no registry serves Firebase): one in-memory
// JSON tree per process, loaded at first use from the JSON file named by the system property
// superstore.database (default stubs/database.json, relative to the working directory).
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    @NonNull
    public static FirebaseDatabase getInstance() {
        return instance;
    }

    @NonNull
    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }

    @NonNull
    public DatabaseReference getReference(@NonNull String path) {
        return getReference().child(path);
    }

    /**
     * For tests: replaces the whole tree with the given JSON, or reloads the data file when json is
     * null, and drops every listener.
     */
    public static void resetForTests(@Nullable String json) {
        DatabaseTree.reset(json);
    }
}
