/*
 * onConfirm takes no arguments, so the host learns only that the user confirmed.
 */
package unnamed;

/**
 * Implemented by the fragment that hosts an OrderDetailsBottomSheet, which calls it when the user
 * confirms.
 */
public interface ParentCallbackListener {

    void onConfirm();
}
