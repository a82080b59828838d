/*
 * Decodes fetched data by trying its decode paths in list order and returning the first non-null
 * resource. Each load borrows a Throwable list from the pool, collects the GlideException of each
 * failing path, and returns the list in a finally block. When every path returns null or throws, a
 * GlideException carrying the failure message and the collected causes is thrown.
 */
package unnamed;

import androidx.core.util.Pools.Pool;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoadPath<Data, ResourceType, Transcode> {
    public final String failureMessage;
    public final List<? extends DecodePath<Data, ResourceType, Transcode>> decodePaths;
    public final Pool<List<Throwable>> listPool;

    public LoadPath(
            Class<Data> dataClass,
            Class<ResourceType> resourceClass,
            Class<Transcode> transcodeClass,
            List<DecodePath<Data, ResourceType, Transcode>> decodePaths,
            Pool<List<Throwable>> listPool) {
        this.listPool = listPool;
        // At least one decode path is required; an empty list fails this check.
        Preconditions.checkNotEmpty(decodePaths);
        this.decodePaths = decodePaths;
        // For example, "Failed LoadPath{InputStream->Bitmap->Drawable}" for those three classes.
        this.failureMessage =
                "Failed LoadPath{"
                        + dataClass.getSimpleName()
                        + "->"
                        + resourceClass.getSimpleName()
                        + "->"
                        + transcodeClass.getSimpleName()
                        + "}";
    }

    public Resource<Transcode> load(
            DataFetcher<Data> fetcher,
            Options options,
            int width,
            int height,
            DecodePath.DecodeCallback<ResourceType> decodeCallback)
            throws GlideException {
        // The pool must hand back a list; a null one fails the null check.
        List<Throwable> throwables = Preconditions.checkNotNull(listPool.acquire());
        try {
            return loadWithExceptionList(fetcher, options, width, height, decodeCallback, throwables);
        } finally {
            listPool.release(throwables);
        }
    }

    @Override
    public String toString() {
        return "LoadPath{" + "decodePaths=" + Arrays.toString(decodePaths.toArray()) + '}';
    }

    public final Resource<Transcode> loadWithExceptionList(
            DataFetcher<Data> fetcher,
            Options options,
            int width,
            int height,
            DecodePath.DecodeCallback<ResourceType> decodeCallback,
            List<Throwable> exceptions)
            throws GlideException {
        Resource<Transcode> result = null;
        for (int i = 0, size = decodePaths.size(); i < size; i++) {
            DecodePath<Data, ResourceType, Transcode> path = decodePaths.get(i);
            try {
                result = path.decode(fetcher, width, height, options, decodeCallback);
            } catch (GlideException e) {
                exceptions.add(e);
            }
            // A path that returns null without throwing adds no cause, and the loop moves on.
            if (result != null) {
                break;
            }
        }

        if (result == null) {
            // The causes are copied because load releases the pooled list right after this throws.
            throw new GlideException(failureMessage, new ArrayList<>(exceptions));
        }

        return result;
    }
}
