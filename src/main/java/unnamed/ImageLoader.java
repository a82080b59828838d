package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Entry point of the app's image loading: Glide's request manager for a context.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static GlideRequests with(Context context) {
        return new GlideRequests(Glide.with(context));
    }
}
