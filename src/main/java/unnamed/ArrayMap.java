/*
 * A SimpleArrayMap that also implements java.util.Map. Its entry, key and value views all come
 * from one MapCollections adapter, which is created lazily. The adapter's callbacks read and write
 * this map by index, so the views stay live: edits made through them land in the map's arrays, and
 * later changes to the map show through them.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    /**
     * Null until getCollection first runs, then reused, so every view shares this one adapter.
     */
    public MapCollections<K, V> collections = null;

    public ArrayMap() {
    }

    public ArrayMap(int capacity) {
        super(capacity);
    }

    public ArrayMap(SimpleArrayMap simpleArrayMap) {
        super(simpleArrayMap);
    }

    public final MapCollections<K, V> getCollection() {
        if (this.collections == null) {
            this.collections = new MapCollections<K, V>() {
                @Override
                public Object colGetEntry(int i, int offset) {
                    // An offset of 0 selects the key column and any other offset the value, e.g.
                    // (2, 1) gives valueAt(2).
                    return offset == 0 ? ArrayMap.this.keyAt(i) : ArrayMap.this.valueAt(i);
                }

                @Override
                public int colIndexOfValue(Object value) {
                    // Goes to the linear indexOfValue below, so the cost grows with the map's
                    // size.
                    return ArrayMap.this.indexOfValue(value);
                }

                @Override
                public int colGetSize() {
                    return ArrayMap.this.size();
                }

                @Override
                public int colIndexOfKey(Object key) {
                    return ArrayMap.this.indexOfKey(key);
                }

                @Override
                public Map<K, V> colGetMap() {
                    return ArrayMap.this;
                }

                @Override
                public void colPut(K key, V value) {
                    ArrayMap.this.put(key, value);
                }

                @Override
                public V colSetValue(int i, V value) {
                    return ArrayMap.this.setValueAt(i, value);
                }

                @Override
                public void colRemoveAt(int i) {
                    ArrayMap.this.removeAt(i);
                }

                @Override
                public void colClear() {
                    ArrayMap.this.clear();
                }
            };
        }
        return this.collections;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return getCollection().getEntrySet();
    }

    @Override
    public Set<K> keySet() {
        return getCollection().getKeySet();
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // ensureCapacity is called once with size() plus the incoming size before any put, e.g.
        // 5 + 3 = 8. Duplicate keys still count toward that sum, since put then replaces a value.
        ensureCapacity(size() + map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public boolean removeAll(Collection<?> collection) {
        return MapCollections.removeAllHelper(this, collection);
    }

    @Override
    public Collection<V> values() {
        return getCollection().getValues();
    }

    /**
     * Index of the first entry holding value, or -1. SimpleArrayMap keeps its own indexOfValue
     * package-private.
     */
    public int indexOfValue(Object value) {
        // Scans from index 0, so with duplicate values the lowest index wins: for values [a, b,
        // a], searching for a gives 0. A null argument matches only a null value.
        for (int i = 0, n = size(); i < n; i++) {
            Object v = valueAt(i);
            if (value == null ? v == null : value.equals(v)) {
                return i;
            }
        }
        return -1;
    }
}
