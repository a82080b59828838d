/*
 * Lets a subclass backed by index-addressed storage expose java.util views without copying. Each
 * view and its iterators call the abstract col methods for size, lookup by index and removal, so
 * they always reflect the current contents. Each view is built on first request and cached in its
 * field, so repeated calls return the same instance. Iterator removal only works if colRemoveAt
 * shifts later entries down by one, because the iterator steps back after each removal.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * The entry, key and value views of an index-based map, all reading through the col* methods
 * (androidx.collection keeps its own MapCollections package-private). Removing through a view or
 * its iterator removes from the map.
 */
public abstract class MapCollections<K, V> {
    /**
     * Cached views: each stays null until its getter first builds it.
     */
    public Set<Map.Entry<K, V>> entrySet;
    public Set<K> keySet;
    public Collection<V> values;

    /** Removes every key in collection from map; true if the map changed. */
    public static <K, V> boolean removeAllHelper(Map<K, V> map, Collection<?> collection) {
        // Compares sizes rather than counting removals, so keys that are absent from the map or
        // repeated in collection do not count as changes.
        int oldSize = map.size();
        for (Object key : collection) {
            map.remove(key);
        }
        return oldSize != map.size();
    }

    public Set<Map.Entry<K, V>> getEntrySet() {
        if (entrySet == null) {
            // Only iteration, size and clear are overridden. AbstractSet's contains and remove
            // then scan the iterator, and add throws UnsupportedOperationException.
            entrySet = new AbstractSet<Map.Entry<K, V>>() {
                @Override
                public Iterator<Map.Entry<K, V>> iterator() {
                    return new IndexIterator<Map.Entry<K, V>>() {
                        @Override
                        Map.Entry<K, V> at(int index) {
                            // Builds a new entry object on every step, tied to the index rather
                            // than to the key found there at the time.
                            return new IndexEntry(index);
                        }
                    };
                }

                @Override
                public int size() {
                    return colGetSize();
                }

                @Override
                public void clear() {
                    colClear();
                }
            };
        }
        return entrySet;
    }

    public Set<K> getKeySet() {
        if (keySet == null) {
            keySet = new AbstractSet<K>() {
                @Override
                public Iterator<K> iterator() {
                    return new IndexIterator<K>() {
                        @Override
                        @SuppressWarnings("unchecked")
                        K at(int index) {
                            return (K) colGetEntry(index, 0);
                        }
                    };
                }

                @Override
                public int size() {
                    return colGetSize();
                }

                @Override
                public boolean contains(Object o) {
                    // Looks the key up through colIndexOfKey instead of scanning the iterator.
                    return colIndexOfKey(o) >= 0;
                }

                @Override
                public boolean remove(Object o) {
                    // A missing key removes nothing and returns false.
                    int index = colIndexOfKey(o);
                    if (index < 0) {
                        return false;
                    }
                    colRemoveAt(index);
                    return true;
                }

                @Override
                public void clear() {
                    colClear();
                }
            };
        }
        return keySet;
    }

    public Collection<V> getValues() {
        if (values == null) {
            // An AbstractCollection rather than a Set, because values may repeat. remove falls
            // back to AbstractCollection's iterator scan, which removes the first match.
            values = new AbstractCollection<V>() {
                @Override
                public Iterator<V> iterator() {
                    return new IndexIterator<V>() {
                        @Override
                        @SuppressWarnings("unchecked")
                        V at(int index) {
                            return (V) colGetEntry(index, 1);
                        }
                    };
                }

                @Override
                public int size() {
                    return colGetSize();
                }

                @Override
                public boolean contains(Object o) {
                    return colIndexOfValue(o) >= 0;
                }

                @Override
                public void clear() {
                    colClear();
                }
            };
        }
        return values;
    }

    /**
     * hasNext rereads this on every call, so removals are seen at once.
     */
    protected abstract int colGetSize();

    /** offset 0 reads the key at index, 1 the value. */
    protected abstract Object colGetEntry(int index, int offset);

    protected abstract int colIndexOfKey(Object key);

    protected abstract int colIndexOfValue(Object value);

    protected abstract Map<K, V> colGetMap();

    protected abstract void colPut(K key, V value);

    /**
     * Whatever this returns is passed back by IndexEntry.setValue.
     */
    protected abstract V colSetValue(int index, V value);

    protected abstract void colRemoveAt(int index);

    protected abstract void colClear();

    /** Walks the indexes 0 to size - 1; remove() removes the last returned index from the map. */
    abstract class IndexIterator<T> implements Iterator<T> {
        /**
         * Starts before the first index, so the first next() moves to 0.
         */
        int index = -1;
        /**
         * True only between next() and one remove(), so calling remove twice in a row, or before
         * next, throws IllegalStateException.
         */
        boolean canRemove;

        abstract T at(int index);

        @Override
        public boolean hasNext() {
            // Example: with size 3 and index 2, 3 < 3 is false, so iteration ends.
            return index + 1 < colGetSize();
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            index++;
            canRemove = true;
            return at(index);
        }

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            colRemoveAt(index);
            // Steps back one so that the entry that shifted into the removed slot is returned
            // next. Example: removing index 1 of 3 leaves index at 0, and next returns the former
            // index 2, now at 1.
            index--;
            canRemove = false;
        }
    }

    /** A live entry: it reads and writes the map at its index. */
    final class IndexEntry implements Map.Entry<K, V> {
        /**
         * Fixed at creation: if entries shift, this entry reads whatever now sits at its index.
         */
        final int index;

        IndexEntry(int index) {
            this.index = index;
        }

        @Override
        @SuppressWarnings("unchecked")
        public K getKey() {
            return (K) colGetEntry(index, 0);
        }

        @Override
        @SuppressWarnings("unchecked")
        public V getValue() {
            return (V) colGetEntry(index, 1);
        }

        @Override
        public V setValue(V value) {
            return colSetValue(index, value);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            Object key = getKey();
            Object value = getValue();
            // Equal to any Map.Entry with an equal key and an equal value, with nulls matching
            // only nulls.
            return (key == null ? e.getKey() == null : key.equals(e.getKey()))
                    && (value == null ? e.getValue() == null : value.equals(e.getValue()));
        }

        @Override
        public int hashCode() {
            Object key = getKey();
            Object value = getValue();
            // XOR of the key and value hashes, with null as 0, so it agrees with equals across
            // Map.Entry implementations.
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }

        @Override
        public String toString() {
            return getKey() + "=" + getValue();
        }
    }
}
