/*
 * Callback that hands one ApartmentInfo result to onResult.
 */
package unnamed;

public interface Listener {
    void onResult(ApartmentInfo found);
}
