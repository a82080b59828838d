package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Both callbacks receive the request model and target, together with the failure or the loaded
 * resource.
 */
public interface ImageLoadListener<R> {

  boolean handleFailure(GlideException e,
                        Object model, RequestTarget<R> target,
                        boolean isFirstResource);

  boolean handleResource(R resource, Object model, RequestTarget<R> target,
                         DataSource dataSource, boolean isFirstResource);
}
