/*
 * Contract for running, adding, removing and clearing Request2 objects, checking who owns them,
 * and reporting pause state.
 */
package unnamed;

public interface RequestTracker {
    void runRequest(Request2 request);
    void addRequest(Request2 request);
    boolean removeRequest(Request2 request);
    boolean clearRequest(Request2 request);
    boolean isOwnedBy(Request2 request);
    boolean isPaused();
}
