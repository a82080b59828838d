/*
 * Callback pair for start and stop events; each call gets two strings and an int.
 */
package unnamed;

public interface TrackingListener {
    void onStart(String str, String str2, int i);

    void onStop(String str, String str2, int i);
}
