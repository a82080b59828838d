/*
 * Supplies Glide transitions for drawables. Loads from the memory cache get NoTransition; every
 * other source gets one CrossFadeTransition, created on first use and then reused. The Builder
 * holds the duration, 300 by default, and the cross-fade flag.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Builds cross-fade transitions for {@link android.graphics.drawable.Drawable}s, with no
 * transition for loads from the memory cache.
 */
public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {
    public final boolean crossFadeEnabled;
    public final int duration;
    public CrossFadeTransition transitionCache;

    public static class Builder {
        public final int duration;
        public boolean crossFadeEnabled;

        public Builder() {
            this(300);
        }

        public Builder(int duration) {
            this.duration = duration;
        }

        public DrawableCrossFadeFactory build() {

            return new DrawableCrossFadeFactory(duration, crossFadeEnabled);
        }

    }

    public DrawableCrossFadeFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // isFirstResource does not affect which transition is chosen.
        return (dataSource == DataSource.MEMORY_CACHE) ? NoTransition.<Drawable>get()
                : getCrossFadeTransition();
    }

    public final Transition<Drawable> getCrossFadeTransition() {
        // Created lazily with the duration and flag fixed at construction, so one instance serves
        // all later calls.
        if (transitionCache == null) {
            transitionCache = new CrossFadeTransition(duration, crossFadeEnabled);
        }
        return transitionCache;
    }
}
