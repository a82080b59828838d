/*
 * Plugs into Glide's model pipeline to turn a File into a ByteBuffer. The Factory builds the
 * loader, buildLoadData pairs a key built from the file with a fetcher, and the fetcher reads the
 * file when loadData runs. The fetcher's read finishes inside loadData, so cancel and cleanup have
 * nothing left to stop or release.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFileLoader implements ModelLoader<File, ByteBuffer> {

    @Override
    public ModelLoader.LoadData<ByteBuffer> buildLoadData(final File file, final int width, final int height, final Options options) {
        // The key comes from the File alone, so the requested width, height and options change
        // neither the key nor the fetched bytes.
        return new ModelLoader.LoadData<>(new ObjectKey(file), new ByteBufferFetcher(file));
    }

    @Override
    public boolean handles(final File model) {
        // Every File is accepted here; a missing or unreadable file only fails later, inside
        // loadData.
        return true;
    }

    public static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {

        public final File file;

        public ByteBufferFetcher(final File file) {
            this.file = file;
        }

        @Override
        public void loadData(final Priority priority, final DataCallback<? super ByteBuffer> callback) {
            try {
                // The whole file is read before onDataReady is called; an IOException is reported
                // through onLoadFailed instead of onDataReady.
                callback.onDataReady(ByteBufferUtil.fromFile(this.file));
            } catch (final IOException e) {
                Log.isLoggable("ByteBufferFileLoader", Log.DEBUG);
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide the bytes were read from the device.
            return DataSource.LOCAL;
        }
    }

    public static class Factory implements ModelLoaderFactory<File, ByteBuffer> {

        @Override
        public ModelLoader<File, ByteBuffer> build(final MultiModelLoaderFactory unused) {
            return new ByteBufferFileLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
