/*
 * Generic alias of DataSource2 that adds no members of its own.
 */
package unnamed;

public interface TypedSource<T> extends DataSource2<T> {}
