// Working replacement for Firebase Realtime Database (no registry serves Firebase): an immutable
// copy of the value at a location or of a query's result.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object node;
    /** Child keys in query order; null for key order. */
    private final List<String> order;

    DataSnapshot(DatabaseReference ref, Object node, List<String> order) {
        this.ref = ref;
        this.node = node;
        this.order = order;
    }

    @NonNull
    public DataSnapshot child(@NonNull String path) {
        Object child = node;
        for (String key : Query.segments(path)) {
            child = child instanceof Map ? ((Map<?, ?>) child).get(key) : null;
        }
        return new DataSnapshot(ref.child(path), child, null);
    }

    public boolean hasChild(@NonNull String path) {
        return child(path).exists();
    }

    public boolean hasChildren() {
        return node instanceof Map;
    }

    public boolean exists() {
        return node != null;
    }

    /** Long, Double, String, Boolean, a Map (a List when its keys are 0..n), or null. */
    @Nullable
    public Object getValue() {
        return ClassMapper.toPlain(node);
    }

    /** The value converted to the class as Firebase maps it (properties by name), or null. */
    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        return ClassMapper.convert(ClassMapper.toPlain(node), valueType);
    }

    public long getChildrenCount() {
        return node instanceof Map ? ((Map<?, ?>) node).size() : 0;
    }

    @NonNull
    public DatabaseReference getRef() {
        return ref;
    }

    @Nullable
    public String getKey() {
        return ref.getKey();
    }

    @NonNull
    public Iterable<DataSnapshot> getChildren() {
        if (!(node instanceof Map)) {
            return Collections.emptyList();
        }
        Map<?, ?> children = (Map<?, ?>) node;
        List<String> keys = order != null ? order : DatabaseTree.sortedKeys(children);
        List<DataSnapshot> result = new ArrayList<>();
        for (String key : keys) {
            result.add(new DataSnapshot(ref.child(key), children.get(key), null));
        }
        return result;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
