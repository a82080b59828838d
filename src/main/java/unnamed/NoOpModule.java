/*
 * Base Glide registrar whose registerComponents adds nothing; subclasses inherit that empty
 * registration unless they override it.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class NoOpModule implements ComponentRegistrar {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Default implementation is empty.
    }
}
