/*
 * Animator listener whose start, end and cancel callbacks all do nothing, so it can fill a
 * listener slot without reacting to any event.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

public class NoOpViewListener implements ViewPropertyAnimatorListener {
    @Override
    public void onAnimationEnd(View view) {
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
