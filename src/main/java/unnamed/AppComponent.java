package unnamed;

import com.bumptech.glide.RequestManager;

/**
 * The image requests of one context, as the adapters ask for them.
 */
public class AppComponent extends GlideRequests {

    public AppComponent(RequestManager requestManager) {
        super(requestManager);
    }

    public GlideRequests createRequest() {
        return this;
    }

    public GlideRequests requestManager() {
        return this;
    }

    public GlideRequests requests() {
        return this;
    }
}
