package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A Map view over SimpleArrayMap. The collections helper forwards every call back to this map.
 */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    public MapCollections<K, V> collections = null;

    public ArrayMap() {
    }

    public ArrayMap(int i) {
        super(i);
    }

    public ArrayMap(SimpleArrayMap simpleArrayMap) {
        super(simpleArrayMap);
    }

    /**
     * Built on first use and then reused, so entrySet, keySet and values share one helper
     * instance.
     */
    public final MapCollections<K, V> getCollection() {
        if (this.collections == null) {
            this.collections = new MapCollections<K, V>() {
                @Override
                public Object a(int i, int offset) {
                    // Two array slots per index. For example, index 3 with offset 1 reads slot 7,
                    // and offset 0 reads slot 6.
                    return ArrayMap.this.c[(i << 1) + offset];
                }

                @Override
                public int b(Object obj) {
                    return ArrayMap.this.b(obj);
                }

                @Override
                public int c() {
                    return ArrayMap.this.d;
                }

                @Override
                public int a(Object obj) {
                    return ArrayMap.this.a(obj);
                }

                @Override
                public Map<K, V> b() {
                    return ArrayMap.this;
                }

                @Override
                public void a(K key, V value) {
                    ArrayMap.this.put(key, value);
                }

                @Override
                public V a(int i, V value) {
                    return ArrayMap.this.a(i, value);
                }

                @Override
                public void a(int i) {
                    ArrayMap.this.d(i);
                }

                @Override
                public void a() {
                    ArrayMap.this.clear();
                }
            };
        }
        return this.collections;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return getCollection().d();
    }

    @Override
    public Set<K> keySet() {
        return getCollection().e();
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // b is called once with d plus the incoming size before any put, e.g. 5 + 3 = 8. Duplicate
        // keys still count toward that sum, since put then replaces a value.
        b(this.d + map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public boolean removeAll(Collection<?> collection) {
        return MapCollections.c(this, collection);
    }

    @Override
    public Collection<V> values() {
        return getCollection().f();
    }
}
