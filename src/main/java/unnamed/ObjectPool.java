/*
 * Declares acquiring and releasing pooled objects, plus filling an array.
 */
package unnamed;

public interface ObjectPool<T> {

    T acquire();

    boolean release(T object);

    void fillArray(T[] array, int fillerCount);
}
