/*
 * Glide transition that fades from the drawable a target currently shows to the newly loaded one
 * over the given duration.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.bumptech.glide.request.transition.Transition;

public class CrossFadeTransition implements Transition<Drawable> {
    public final int duration;
    public final boolean crossFade;


    public CrossFadeTransition(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }

    @Override
    public boolean transition(Drawable result, Transition.ViewAdapter current) {
        final Drawable previous = current.getCurrentDrawable();
        // When nothing is shown yet, a transparent layer is used in its place, so the new image
        // still fades in.
        final Drawable initialDrawable = previous == null ? new ColorDrawable(Color.TRANSPARENT) : previous;
        final TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[] { initialDrawable, result });
        // With cross-fade off, the first layer stays opaque under the fading-in result.
        transitionDrawable.setCrossFadeEnabled(crossFade);
        transitionDrawable.startTransition(duration);
        current.setDrawable(transitionDrawable);
        // Returning true tells Glide the drawable has already been set here.
        return true;
    }
}
