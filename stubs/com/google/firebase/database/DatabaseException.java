// Working replacement for Firebase Realtime Database (no registry serves Firebase): the unchecked
// exception the database and its object mapper throw.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
