/*
 * Glide model loader that serves MediaStore image URIs as input streams through Glide's thumbnail
 * fetcher, only for thumbnail-sized requests. The nested factory creates a new loader on each
 * build call, and each loader keeps the application context.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

/** Loads {@link InputStream InputStreams} for supported {@link Uri Uris}. */
public class MediaStoreUriLoader implements ModelLoader<Uri, InputStream> {
  public final Context appContext;

  public MediaStoreUriLoader(Context appContext) {
    // Keeps the application context, not the passed one, so a passed activity is not retained.
    this.appContext = appContext.getApplicationContext();
  }

  /**
   * Returning null for other sizes tells Glide this loader cannot serve the request, so other Uri
   * loaders may be tried.
   */
  @Override
  public LoadData<InputStream> buildLoadData(@NonNull Uri uri, int width, int height, @NonNull Options options) {
    // Only requests of a supported size are served.
    if (MediaStoreUtil.isThumbnailSize(width, height)) {
      return new LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(appContext, uri));
    } else
      return null;
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return MediaStoreUtil.isMediaStoreImageUri(uri);
  }

  /** Factory for {@link MediaStoreUriLoader}. */
  public static class MediaStoreUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
    public final Context context;

    /**
     * Stores the context as given; the loader constructor converts it to the application context.
     */
    public MediaStoreUriLoaderFactory(Context context) {
      this.context = context;
    }

    @Override
    public ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
      return new MediaStoreUriLoader(context);
    }

    @Override
    public void teardown() {}
  }
}
