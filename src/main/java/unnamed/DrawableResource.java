/*
 * Wraps a non-null Drawable as a Glide resource, handing out a Drawable from its constant state on
 * each get and preparing a bitmap for drawing on initialize. Subclasses supply the size, resource
 * class and recycle parts of Resource.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {

	public final T drawable;

	public DrawableResource(final T drawable) {
		Preconditions.checkNotNull(drawable);
		this.drawable = drawable;
	}

	@Override
	public final T get() {
		// With constant state, each caller gets a new Drawable that shares that state; without it,
		// every caller gets the same wrapped instance.
		final Drawable.ConstantState constantState = this.drawable.getConstantState();
		if (constantState == null) {
			return this.drawable;
		}
		return (T) constantState.newDrawable();
	}

	@Override
	public void initialize() {
		// For a GIF only the first frame is prepared; any other Drawable type is left as is.
		if (drawable instanceof BitmapDrawable) {
			((BitmapDrawable) drawable).getBitmap().prepareToDraw();
		} else if (drawable instanceof GifDrawable) {
			((GifDrawable) drawable).getFirstFrame().prepareToDraw();
		}
	}
}
