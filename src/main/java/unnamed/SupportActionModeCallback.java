package unnamed;

/**
 * Lets a window host step in when a contextual action mode starts, and be told when it starts and
 * finishes.
 */
public interface SupportActionModeCallback {
    ContextualActionMode onWindowStartingSupportActionMode(ContextualActionMode.ActionModeCallback callback);
    void onSupportActionModeStarted(ContextualActionMode mode);
    void onSupportActionModeFinished(ContextualActionMode mode);
}
