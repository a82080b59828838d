// Working replacement for Firebase Realtime Database (no registry serves Firebase): the value at a
// location as a transaction reads and changes it.
package com.google.firebase.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MutableData {

    Object node;

    MutableData(Object node) {
        this.node = node;
    }

    @Nullable
    public Object getValue() {
        return ClassMapper.toPlain(node);
    }

    @Nullable
    public <T> T getValue(@NonNull Class<T> valueType) {
        return ClassMapper.convert(ClassMapper.toPlain(node), valueType);
    }

    public void setValue(@Nullable Object value) {
        node = ClassMapper.toNode(ClassMapper.serialize(value));
    }
}
