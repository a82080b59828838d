/*
 * Callback for the outcome of a Glide image load, with parameters that match Glide's
 * RequestListener failure and ready methods.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface ImageLoadListener<R> {

  boolean handleFailure(GlideException e,
                        Object model, Target<R> target,
                        boolean isFirstResource);

  boolean handleResource(R resource, Object model, Target<R> target,
                         DataSource dataSource, boolean isFirstResource);
}
