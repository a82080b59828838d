/*
 * Glide transition options that set a drawable cross-fade: setDefaultOptions builds a default
 * factory, applyBuilder builds one from a given builder, and both end in applyOptions, which
 * returns this for chaining.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

public final class DrawableOptions extends TransitionOptions<DrawableOptions, Drawable> {
    public DrawableOptions applyOptions(DrawableCrossFadeFactory options) {
        transition(options);
        return this;
    }

    public DrawableOptions setDefaultOptions() {
        return applyBuilder(new DrawableCrossFadeFactory.Builder());
    }

    public DrawableOptions applyBuilder(DrawableCrossFadeFactory.Builder builder) {
        return applyOptions(builder.build());
    }
}
