/*
 * Lets a caller stop work through one cancel() call.
 */
package unnamed;

public interface Cancelable {
    void cancel();
}
