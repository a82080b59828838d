// Working replacement for Firebase Realtime Database (no registry serves Firebase): the listener
// for a location's or query's whole value.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {

    void onDataChange(@NonNull DataSnapshot snapshot);

    void onCancelled(@NonNull DatabaseError error);
}
