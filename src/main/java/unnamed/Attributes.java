/*
 * The constructor is private and one shared EMPTY instance exists, so every Attributes value is
 * that empty set and prints as {}.
 */
package unnamed;

/**
 * The attributes an EquivalentAddressGroup carries (gRPC's io.grpc.Attributes is not served);
 * only the empty set is used.
 */
public final class Attributes {
    public static final Attributes EMPTY = new Attributes();

    private Attributes() {
    }

    @Override
    public String toString() {
        return "{}";
    }
}
