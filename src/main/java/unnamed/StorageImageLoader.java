/*
 * Factory hands Glide a new, stateless loader. For each request, buildLoadData keys the load by
 * the reference's string form and supplies a StorageFetcher. The fetcher downloads the object's
 * bytes and returns them as an in-memory stream.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.firebase.storage.StorageReference;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Lets Glide read a Storage object: the StorageReference is the model, its bytes the data.
 */
public class StorageImageLoader implements ModelLoader<StorageReference, InputStream> {

    public static class Factory implements ModelLoaderFactory<StorageReference, InputStream> {
        @NonNull
        @Override
        public ModelLoader<StorageReference, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            // The loader holds no state, which is why teardown has nothing to release.
            return new StorageImageLoader();
        }

        @Override
        public void teardown() {
        }
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull StorageReference reference, int width, int height,
                                               @NonNull Options options) {
        // Only the reference's string form enters this key; width, height and options are not part
        // of it.
        return new LoadData<>(new ObjectKey(reference.toString()), new StorageFetcher(reference));
    }

    @Override
    public boolean handles(@NonNull StorageReference reference) {
        // Every StorageReference is accepted.
        return true;
    }

    static class StorageFetcher implements DataFetcher<InputStream> {
        private final StorageReference reference;

        StorageFetcher(StorageReference reference) {
            this.reference = reference;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull final DataCallback<? super InputStream> callback) {
            // With Long.MAX_VALUE as the limit, the whole object is held in memory before decoding
            // starts. The callback receives either a stream over those bytes or the failure's
            // exception.
            reference.getBytes(Long.MAX_VALUE)
                    .addOnSuccessListener(bytes -> callback.onDataReady(new ByteArrayInputStream(bytes)))
                    .addOnFailureListener(callback::onLoadFailed);
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // Reported as a remote source, which Glide's automatic disk cache strategy uses to
            // decide to cache the original bytes.
            return DataSource.REMOTE;
        }
    }
}
