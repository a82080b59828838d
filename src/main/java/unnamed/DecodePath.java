package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

/**
 * One decode route that LoadPath tries: data from a fetcher, decoded and transcoded. Glide's own
 * DecodePath reads from a DataRewinder and keeps its DecodeCallback package-private.
 */
public interface DecodePath<Data, ResourceType, Transcode> {

    /** Returns null or throws when this route cannot decode the data. */
    Resource<Transcode> decode(DataFetcher<Data> fetcher, int width, int height, Options options,
            DecodeCallback<ResourceType> decodeCallback) throws GlideException;

    /** Handed to each decode; LoadPath passes it through unread. */
    interface DecodeCallback<ResourceType> {
    }
}
