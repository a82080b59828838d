/*
 * Predicate that decides whether an arbitrary object is accepted by a caller.
 */
package unnamed;

public interface Filter  {
    boolean accepts(Object target);
}
