package unnamed;

import android.view.View;

/**
 * Both callbacks do nothing. Use it where an AnimationCallback is required but no reaction is
 * needed.
 */
public class NoOpViewListener implements AnimationCallback {
    @Override
    public void onViewAttached(View view) {
    }

    @Override
    public void onViewDetached(View view) {
    }
}
