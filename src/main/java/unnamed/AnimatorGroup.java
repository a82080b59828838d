/*
 * Starts a set of ViewPropertyAnimatorCompat items together and applies a shared duration,
 * interpolator and listener to each item at start. While started is true, add and the three
 * setters ignore their input. The inner childListener turns the per-item callbacks into one start
 * and one end report for the group listener. After the last item ends, it clears started so the
 * group can run again.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import java.util.ArrayList;

public class AnimatorGroup {
    public boolean started;
    /**
     * A value of -1 keeps each item's own duration, because start applies only values of zero or
     * more.
     */
    public long duration = -1;
    public Interpolator interpolator;
    public final ArrayList<ViewPropertyAnimatorCompat> items = new ArrayList<>();
    public ViewPropertyAnimatorListener listener;

    public AnimatorGroup() {
    }

    /**
     * Counts end callbacks across the items and reports the group end only when the count equals
     * items.size(), passing a null view. For example, with 3 items the third end fires the
     * listener.
     */
    public final NoOpViewListener childListener = new NoOpViewListener() {
        boolean startReported = false;
        int count = 0;

        void resetState() {
            count = 0;
            startReported = false;
            AnimatorGroup.this.reset();
        }

        @Override
        public void onAnimationEnd(View view) {
            count++;
            if (count == items.size()) {
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
                resetState();
            }
        }

        @Override
        public void onAnimationStart(View view) {
            // Every item calls onAnimationStart, but only the first call in a run is passed on to
            // the group listener.
            if (startReported)
                return;
            startReported = true;
            if (listener != null) {
                listener.onAnimationStart(null);
            }
        }
    };


    public AnimatorGroup add(ViewPropertyAnimatorCompat item) {
        if (!started) {
            items.add(item);
        }
        return this;
    }

    public void reset() {
        started = false;
    }

    /**
     * Items get childListener only when a group listener is set. Without one, nothing clears
     * started after the animations finish, so it stays true until cancel is called.
     */
    public void start() {
        if (started)
            return;
        for (ViewPropertyAnimatorCompat item : items) {
            if (duration >= 0) {
                item.setDuration(duration);
            }
            if (interpolator != null) {
                item.setInterpolator(interpolator);
            }
            if (listener != null) {
                item.setListener(childListener);
            }
            item.start();
        }
        started = true;
    }

    /**
     * The delay is read from first's duration now, before start applies any group duration; a
     * first item of 300 ms delays second by 300 ms. Unlike add, this method adds items even while
     * started.
     */
    public AnimatorGroup playAfter(ViewPropertyAnimatorCompat first, ViewPropertyAnimatorCompat second) {
        items.add(first);
        second.setStartDelay(first.getDuration());

        items.add(second);
        return this;
    }

    public void cancel() {
        if (!started)
            return;
        for (ViewPropertyAnimatorCompat item : items) {
            item.cancel();
        }
        started = false;
    }

    public AnimatorGroup setDuration(long duration) {
        if (!started) {
            this.duration = duration;
        }
        return this;
    }

    public AnimatorGroup setInterpolator(Interpolator interpolator) {
        if (!started) {
            this.interpolator = interpolator;
        }
        return this;
    }

    public AnimatorGroup setListener(ViewPropertyAnimatorListener listener) {
        if (!started) {
            this.listener = listener;
        }
        return this;
    }
}
