package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/** Loads data for {@code file:///android_asset/} URIs through an {@link AssetManager}. */
public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
  // Length of "file:///android_asset/".
  public static final int ASSET_PREFIX_LENGTH = 22;
  public final AssetManager assetManager;
  public final AssetFetcherFactory<Data> fetcherFactory;

  public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> factory) {
    this.assetManager = assetManager;
    this.fetcherFactory = factory;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
    return new LoadData<>(new ObjectKey(uri),
        fetcherFactory.buildFetcher(assetManager, uri.toString().substring(ASSET_PREFIX_LENGTH)));
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    // The empty check must run first so get(0) cannot throw. The scheme must be "file" and the
    // first path segment must be "android_asset".
    return "file".equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && "android_asset".equals(uri.getPathSegments().get(0));
  }

  /**
   * Factory interface for building {@link DataFetcher DataFetchers} for specific data types from an
   * asset.
   *
   * @param <Data> The data type that will be loaded from the asset (for example, {@link
   *     ParcelFileDescriptor} or {@link InputStream}).
   */
  public interface AssetFetcherFactory<Data> {
    /**
     * The path is relative to the asset root, with the URI prefix already removed.
     */
    DataFetcher<Data> buildFetcher(AssetManager assetManager, String path);
  }

  /** Factory for loading {@link ParcelFileDescriptor}s from {@link Uri}s pointing to assets. */
  public static class AssetFileDescriptorFactory
      implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, AssetFetcherFactory<ParcelFileDescriptor> {

    public final AssetManager assetManager;

    public AssetFileDescriptorFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(@NonNull MultiModelLoaderFactory multiFactory) {
      // This factory passes itself as the fetcher factory, so the loader's fetchers open file
      // descriptors.
      return new AssetUriLoader<>(assetManager, this);
    }

    @Override
    public void teardown() {}

    @Override
    public DataFetcher<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String path) {
      return new AssetFileDescriptorFetcher(assetManager, path);
    }
  }

  /** Factory for loading {@link InputStream}s from {@link Uri}s pointing to assets. */
  public static class AssetStreamFactory implements ModelLoaderFactory<Uri, InputStream>, AssetFetcherFactory<InputStream> {
    public final AssetManager assetManager;

    public AssetStreamFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    public ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new AssetUriLoader<>(assetManager, this);
    }

    @Override
    public void teardown() {}

    @Override
    public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String path) {
      return new StreamAssetPathFetcher(assetManager, path);
    }
  }
}
