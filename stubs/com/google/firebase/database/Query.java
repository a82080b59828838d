// Working replacement for Firebase Realtime Database (no registry serves Firebase): a location with
// an optional child ordering, equalTo filter and limitToLast, read through value listeners.
package com.google.firebase.database;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class Query {

    final List<String> path;
    final String orderByChild;
    final boolean hasEqualTo;
    final Object equalTo;
    /** -1 when there is no limit. */
    final int limitToLast;

    Query(List<String> path, String orderByChild, boolean hasEqualTo, Object equalTo, int limitToLast) {
        this.path = path;
        this.orderByChild = orderByChild;
        this.hasEqualTo = hasEqualTo;
        this.equalTo = equalTo;
        this.limitToLast = limitToLast;
    }

    /** Firebase's path rules: slashes separate keys, empty segments are dropped. */
    static List<String> segments(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                ClassMapper.validateKey(key);
                keys.add(key);
            }
        }
        return keys;
    }

    static List<String> concat(List<String> base, List<String> more) {
        List<String> keys = new ArrayList<>(base);
        keys.addAll(more);
        return Collections.unmodifiableList(keys);
    }

    boolean isDefault() {
        return orderByChild == null && !hasEqualTo && limitToLast < 0;
    }

    boolean sameSpec(Query other) {
        return path.equals(other.path) && Objects.equals(orderByChild, other.orderByChild)
                && hasEqualTo == other.hasEqualTo && Objects.equals(equalTo, other.equalTo)
                && limitToLast == other.limitToLast;
    }

    DataSnapshot snapshotOf(Object view) {
        List<String> order = null;
        if (!isDefault() && view != null) {
            order = new ArrayList<>();
            for (Object key : ((java.util.Map<?, ?>) view).keySet()) {
                order.add((String) key);
            }
        }
        return new DataSnapshot(getRef(), view, order);
    }

    @NonNull
    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    @NonNull
    public Query orderByChild(@NonNull String path) {
        segments(path);
        // A second ordering call silently replaces the first here; Firebase throws instead.
        return new Query(this.path, path, hasEqualTo, equalTo, limitToLast);
    }

    @NonNull
    public Query equalTo(String value) {
        // Setting equalTo again replaces the earlier value here; Firebase throws when it was
        // already set.
        return new Query(path, orderByChild, true, value, limitToLast);
    }

    @NonNull
    public Query equalTo(double value) {
        return new Query(path, orderByChild, true, value, limitToLast);
    }

    @NonNull
    public Query equalTo(boolean value) {
        return new Query(path, orderByChild, true, value, limitToLast);
    }

    @NonNull
    public Query limitToLast(int limit) {
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        // A second limit replaces the first here; Firebase throws when a limit was already set.
        return new Query(path, orderByChild, hasEqualTo, equalTo, limit);
    }

    /** Calls back now with the current value and again on every change until removed. */
    @NonNull
    public ValueEventListener addValueEventListener(@NonNull ValueEventListener listener) {
        DatabaseTree.addListener(this, listener, false);
        return listener;
    }

    /** Calls back once, with the current value. */
    public void addListenerForSingleValueEvent(@NonNull ValueEventListener listener) {
        DatabaseTree.addListener(this, listener, true);
    }

    public void removeEventListener(@NonNull ValueEventListener listener) {
        DatabaseTree.removeListener(this, listener);
    }
}
