// Working replacement for Firebase Realtime Database (no registry serves Firebase): placeholders the
// database replaces when a write is applied.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {

    /** Written as the current time in milliseconds since the epoch. */
    public static final Map<String, String> TIMESTAMP =
            Collections.singletonMap(".sv", "timestamp");
}
