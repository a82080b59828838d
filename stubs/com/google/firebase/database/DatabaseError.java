// Working replacement for Firebase Realtime Database (no registry serves Firebase): an error passed
// to ValueEventListener.onCancelled.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public class DatabaseError {

    public static final int PERMISSION_DENIED = -3;
    public static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;
    private final String details;

    private DatabaseError(int code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details == null ? "" : details;
    }

    @NonNull
    public static DatabaseError fromException(@NonNull Throwable e) {
        // Always UNKNOWN_ERROR with the exception's toString as details, where Firebase reports
        // USER_CODE_EXCEPTION with the stack trace.
        return new DatabaseError(UNKNOWN_ERROR, "An unknown error occurred", e.toString());
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    public String getDetails() {
        return details;
    }

    @NonNull
    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
