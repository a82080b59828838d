/*
 * Declares a request lifecycle: begin, clear, recycle, and queries of its current state.
 */
package unnamed;

public interface Request2 {
	void begin();

	void clear();

	boolean isCancelled();

	boolean isComplete();

	boolean isEquivalentTo(final Request2 other);

	boolean isFailed();

	boolean isResourceSet();

	boolean isRunning();

	void recycle();
}
