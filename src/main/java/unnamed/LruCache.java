/*
 * A size-bounded map that evicts the least recently used entries. The LinkedHashMap runs in access
 * order, so get and put move a key to the end and the first iterated entry is the stalest; put
 * adds the item's size, then trims from the front until currentSize is at most maxSize, calling
 * onItemEvicted for each entry it drops.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T, Y> {
    public final Map<T, Y> map = new LinkedHashMap<>(100, 0.75f, true);
    public long currentSize;
    public long maxSize;

    public LruCache(long size) {
        this.maxSize = size;
    }

    public synchronized Y get(T key) {
        return map.get(key);
    }

    public synchronized Y put(T key, Y item) {
        final long itemSize = getSize(item);
        // An item at least as large as the whole cache is evicted right away.
        if (itemSize >= maxSize) {
            onItemEvicted(key, item);
            return null;
        }
        if (item != null) {
            currentSize += itemSize;
        }
        Y result = map.put(key, item);
        // When a key is replaced, the old value's size is subtracted; onItemEvicted fires only if
        // the new item is not equal to the old one.
        if (result != null) {
            currentSize -= getSize(result);
            if (!result.equals(item)) {
                onItemEvicted(key, result);
            }
        }
        trimToMaxSize();
        return result;
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }

    /**
     * Not synchronized itself, but trimToSize takes the lock; trimming to 0 empties the map and
     * reports each entry as evicted.
     */
    public void clear() {
        trimToSize(0);
    }

    public synchronized Y remove(T key) {
        Y value = map.remove(key);
        if (value != null) currentSize -= getSize(value);
        return value;
    }

    public synchronized void trimToSize(long size) {
        Map.Entry<T, Y> last;
        // Example with the default size of 1 and maxSize 2: put a, put b, get a, put c leaves
        // currentSize at 3, so this loop drops b, the least recently accessed entry.
        while (currentSize > size) {
            Iterator<Map.Entry<T, Y>> it = map.entrySet().iterator();
            last = it.next();
            final Y value = last.getValue();
            currentSize -= getSize(value);
            final T key = last.getKey();
            it.remove();
            onItemEvicted(key, value);
        }
    }

    /**
     * Every item counts as 1 unless a subclass overrides this, so maxSize then limits the number
     * of entries.
     */
    public int getSize(Y item) {
        return 1;
    }

    public void onItemEvicted(T key, Y item) {
        // optional override
    }

    public final void trimToMaxSize() {
        trimToSize(maxSize);
    }
}
