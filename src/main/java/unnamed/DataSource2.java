package unnamed;

/**
 * A source of values of type T, named by TypedSource; it has no members of its own.
 */
public interface DataSource2<T> {
}
