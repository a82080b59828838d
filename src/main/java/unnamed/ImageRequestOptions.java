package unnamed;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options as the app applies them.
 */
public class ImageRequestOptions extends RequestOptions {

    /**
     * Glide's defaults, unchanged.
     */
    public ImageRequestOptions useDefaults() {
        return this;
    }
}
