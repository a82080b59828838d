/*
 * Caches the map's hash code after the first hashCode call, and resets the cache to zero in each
 * overridden mutator so that the next hashCode recomputes it.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

/**
 * An {@link ArrayMap} that caches its hash code and resets the cache whenever its contents change.
 */
public final class CachedHashCodeMap<K, V> extends ArrayMap<K, V> {
    public int hashCache;

    @Override
    public V setValueAt(int index, V value) {
        hashCache = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public void clear() {
        hashCache = 0;
        super.clear();
    }

    @Override
    public V removeAt(int index) {
        hashCache = 0;
        return super.removeAt(index);
    }

    @Override
    public int hashCode() {
        // Zero means "not cached", so a map whose real hash is zero gets recomputed on every call.
        if (hashCache == 0) {
            hashCache = super.hashCode();
        }
        return hashCache;
    }

    @Override
    public V put(K key, V value) {
        hashCache = 0;
        return super.put(key, value);
    }

    @Override
    public void putAll(@NonNull SimpleArrayMap<? extends K, ? extends V> array) {
        hashCache = 0;
        super.putAll(array);
    }
}
