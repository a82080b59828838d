/*
 * Group of socket addresses plus Attributes, compared by value. Two groups are equal when they
 * hold the same addresses in the same order and equal attributes. Every constructor ends in the
 * list-and-attributes form, which copies the list into an unmodifiable one and caches its hash.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EquivalentAddressGroup {

    public final List<SocketAddress> addresses;
    public final Attributes attributes;

    public final int cachedHash;

    public EquivalentAddressGroup(List<SocketAddress> addrs) {
        this(addrs, Attributes.EMPTY);
    }

    public EquivalentAddressGroup(List<SocketAddress> addrs, Attributes attrs) {
        // An empty list throws IllegalArgumentException, and a null list throws
        // NullPointerException from isEmpty.
        Preconditions.checkArgument(!addrs.isEmpty(), "addrs is empty");
        this.addresses =
                Collections.unmodifiableList(new ArrayList<SocketAddress>(addrs));
        this.attributes = Preconditions.checkNotNull(attrs, "attrs");
        // The address list is immutable, so its hash is computed once.
        cachedHash = addresses.hashCode();
    }

    public EquivalentAddressGroup(SocketAddress addr) {
        this(addr, Attributes.EMPTY);
    }

    public EquivalentAddressGroup(SocketAddress addr, Attributes attrs) {
        this(Collections.singletonList(addr), attrs);
    }

    public List<SocketAddress> getAddresses() {
        return addresses;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EquivalentAddressGroup)) {
            return false;
        }
        EquivalentAddressGroup other = (EquivalentAddressGroup) o;
        if (addresses.size() != other.addresses.size()) {
            return false;
        }
        // Order matters: [a, b] and [b, a] are not equal.
        for (int i = 0; i < addresses.size(); i++) {
            if (!addresses.get(i).equals(other.addresses.get(i))) {
                return false;
            }
        }
        if (!attributes.equals(other.attributes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash covers only the addresses. Groups that differ only in their attributes share a
        // hash but are not equal, which the hashCode contract allows.
        return cachedHash;
    }

    @Override
    public String toString() {
        return "[" + addresses + "/" + attributes + "]";
    }
}
