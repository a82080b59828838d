package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The app's image requests, over Glide's RequestManager: a model (a StorageReference, a URL) is
 * loaded into a view.
 */
public class GlideRequests {
    private final RequestManager requestManager;

    public GlideRequests(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public RequestBuilder<Drawable> load(Object model) {
        return requestManager.load(model);
    }

    public RequestBuilder<Drawable> loadUrl(String url) {
        return requestManager.load(url);
    }

    public RequestBuilder<Drawable> loadReference(Object reference) {
        return requestManager.load(reference);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return requestManager.asBitmap();
    }

    public GlideRequests getRequestBuilder() {
        return this;
    }

    public GlideRequests fetch() {
        return this;
    }

    public GlideRequests newRequest() {
        return this;
    }
}
