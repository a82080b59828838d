package unnamed;

/**
 * Interface for callbacks that report the result of an operation.
 */
public interface ResultCallback {

    /**
     * Called when the operation has completed successfully.
     */
    void onSuccess();

    /**
     * Called when the operation has failed.
     */
    void onError(Exception exception);
}
