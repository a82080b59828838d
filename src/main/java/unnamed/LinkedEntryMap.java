/*
 * Keeps key/value nodes in a doubly linked list in insertion order, and looks keys up by a linear
 * scan from the head. Every iterator it creates is registered as a removal listener in a
 * WeakHashMap. remove() notifies all of them before unlinking a node, so each one can move its
 * cursor off the node while the node's links are still intact. Iterators that are no longer
 * reachable drop out of the map once garbage-collected. equals, hashCode and toString walk the
 * list with their own iterators, and those iterators are registered too.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A doubly linked list of entries that allows deletion of selected nodes safely while iterating.
 */
public class LinkedEntryMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * The first node in the linked list.
     */
    public Node<K, V> head;

    /**
     * The last node in the linked list, which is the first node when traversed in descending order.
     */
    public Node<K, V> tail;

    /**
     * Active iterators that are notified when manipulating the collection.
     */
    public WeakHashMap<EntryRemovalListener<K, V>, Boolean> listeners;

    /**
     * The number of managed entries.
     */
    public int size = 0;

    public LinkedEntryMap() {
        listeners = new WeakHashMap<>();
    }

    /**
     * Returns a descending iterator over the managed entries.
     */
    public Iterator<Map.Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> iterator = new DescendingIterator<>(tail, head);
        listeners.put(iterator, false);
        return iterator;
    }

    /**
     * Scans from head using the key's equals and returns null when no node matches.
     */
    public Node<K, V> findEntry(K key) {
        Node<K, V> entry = head;
        while (entry != null) {
            if (entry.getKey().equals(key)) {
                break;
            }
            entry = entry.next;
        }
        return entry;
    }

    /**
     * Returns the first node in regular order.
     */
    public Map.Entry<K, V> getEldest() {
        return head;
    }

    /**
     * Returns the last node in regular order.
     */
    public Map.Entry<K, V> getNewest() {
        return tail;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LinkedEntryMap)) {
            return false;
        }

        final LinkedEntryMap otherEntries = (LinkedEntryMap) other;
        if (this.size() != otherEntries.size()) {
            return false;
        }

        final Iterator<Map.Entry<K, V>> thisEntries = iterator();
        final Iterator otherIterator = otherEntries.iterator();

        while (thisEntries.hasNext() && otherIterator.hasNext()) {
            final Map.Entry<K, V> entry = thisEntries.next();
            final Object otherEntry = otherIterator.next();

            if (entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
                return false;
            }
        }

        return !thisEntries.hasNext() && !otherIterator.hasNext();
    }

    @Override
    public int hashCode() {
        int sum = 0;
        final Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) sum += iterator.next().hashCode();
        return sum;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        listeners.put(iterator, false);
        return iterator;
    }

    public V remove(K key) {
        final Node<K, V> node = findEntry(key);
        if (node == null) {
            return null;
        }

        // Listeners run before the pointers change because they step their cursors using node.prev
        // and node.next, which are cleared below.
        size--;
        if (!listeners.isEmpty()) {
            for (EntryRemovalListener<K, V> listener : listeners.keySet()) {
                listener.onNodeRemoved(node);
            }
        }

        // Shift pointers
        final Node<K, V> before = node.prev;
        if (before != null) before.next = node.next;
        else head = node.next;

        final Node<K, V> after = node.next;
        if (after != null) after.prev = node.prev;
        else tail = node.prev;

        node.next = node.prev = null;
        return node.value;
    }

    /**
     * Keeps the first value stored for a key: an existing value is returned unchanged; otherwise
     * the pair is appended and null is returned.
     */
    public V putIfAbsent(K key, V value) {
        Node<K, V> currentValueNode = findEntry(key);
        if (currentValueNode != null) {
            return currentValueNode.value;
        }
        addLast(key, value);
        return null;
    }

    /**
     * Unlike the other iterators, this one reads head and the next links live, so nodes appended
     * after it was created are still visited.
     */
    public ListeningIterator listeningIterator() {
        ListeningIterator it = new ListeningIterator();
        listeners.put(it, false);
        return it;
    }

    public int size() {
        return size;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("[");
        final Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().toString());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Appends without checking for an existing key; putIfAbsent is the path that keeps keys
     * unique.
     */
    public Node<K, V> addLast(K key, V value) {
        final Node<K, V> newTail = new Node<>(key, value);
        size++;
        if (tail == null) {
            head = tail = newTail;
        } else {
            tail.next = newTail;
            newTail.prev = tail;
            tail = newTail;
        }
        return tail;
    }

    /**
     * Key and value are final and setValue throws, so an entry never changes value; prev and next
     * are maintained by the enclosing list.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> prev;
        public Node<K, V> next;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Compares the specified node with this node for equality.
         *
         * @return true if the items are equally valued
         */
        @Override
        public boolean equals(Object thatNode) {
            if (thatNode == this) {
                return true;
            }
            if (!(thatNode instanceof Node)) {
                return false;
            }
            Node that = (Node) thatNode;
            return key.equals(that.key) && value.equals(that.value);
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public V setValue(V object) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    public interface EntryRemovalListener<K, V> {

        void onNodeRemoved(Node<K, V> node);
    }

    /**
     * cursor is the next node to return and bound is the last one. nodeBefore gives the node
     * visited after the cursor and nodeAfter the one visited before it, so each subclass fixes the
     * direction by choosing between prev and next.
     */
    public static abstract class LinkedIterator<K, V> implements Iterator<Map.Entry<K, V>>, EntryRemovalListener<K, V> {

        public Node<K, V> bound;

        public Node<K, V> cursor;

        public LinkedIterator(Node<K, V> start, Node<K, V> end) {
            bound = end;
            cursor = start;
        }

        public abstract Node<K, V> nodeAfter(Node<K, V> node);

        public abstract Node<K, V> nodeBefore(Node<K, V> node);

        public boolean hasNext() {
            return cursor != null;
        }

        public Map.Entry<K, V> next() {
            Map.Entry<K, V> entry = cursor;
            cursor = advance();
            return entry;
        }

        @Override
        public void onNodeRemoved(Node<K, V> node) {
            if ((bound == node) && (node == cursor)) {
                bound = cursor = null;
            }
            if (bound == node) {
                bound = nodeAfter(bound);
            }
            if (cursor == node) {
                cursor = advance();
            }
        }

        /**
         * Returns null once the cursor has reached the bound, or when the bound has been cleared.
         */
        public final Node<K, V> advance() {
            if ((cursor == bound) || (bound == null)) {
                return null;
            }
            return nodeBefore(cursor);
        }

    }

    /**
     * Starts at tail with head as the bound and follows prev links.
     */
    public static class DescendingIterator<K, V> extends LinkedIterator<K, V> {

        public DescendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        public Node<K, V> nodeAfter(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> nodeBefore(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Starts at head with tail as the bound and follows next links.
     */
    public static class AscendingIterator<K, V> extends LinkedIterator<K, V> {

        public AscendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        public Node<K, V> nodeAfter(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public Node<K, V> nodeBefore(Node<K, V> node) {
            return node.next;
        }

    }

    /**
     * current is the last node returned, and atStart means the next call begins from the live
     * head.
     */
    public class ListeningIterator implements Iterator<Map.Entry<K, V>>,
            EntryRemovalListener<K, V> {

        public Node<K, V> current;
        public boolean atStart = true;

        @Override
        public void onNodeRemoved(Node<K, V> node) {
            // When the returned node is removed, current steps back to its predecessor, whose next
            // link points past the removed node once it is unlinked. Removing the head sends the
            // iterator back to the start, so the new head is returned next.
            if (node == current) {
                current = current.prev;
                atStart = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (atStart) {
                return head != null;
            } else {
                return current != null && current.next != null;
            }
        }

        @Override
        public Map.Entry<K, V> next() {
            // Past the end this returns null instead of throwing.
            if (atStart) {
                atStart = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }

    }
}
