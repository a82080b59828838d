package unnamed;

/**
 * Methods invoked when a support action mode is requested, started and finished.
 */
public interface SupportActionModeCallback {
    ActionMode2 onWindowStartingSupportActionMode(ActionMode2.ActionModeCallback callback);
    void onSupportActionModeStarted(ActionMode2 mode);
    void onSupportActionModeFinished(ActionMode2 mode);
}
