/*
 * Builds a Glide DiskLruCache factory rooted in the app's internal cache directory, and resolves
 * that directory only when the callback is asked for it.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

public final class InternalCacheDiskCacheFactory extends DiskLruCacheFactory {

  public InternalCacheDiskCacheFactory(Context context) {
    // DEFAULT_DISK_CACHE_SIZE is 250 MiB (250 × 1024 × 1024 bytes).
    this(context, DEFAULT_DISK_CACHE_DIR, DEFAULT_DISK_CACHE_SIZE);
  }

  public InternalCacheDiskCacheFactory(final Context context, final String diskCacheName,
      long diskCacheSize) {
    super(new CacheDirectoryGetter() {
      @Override
      public File getCacheDirectory() {
        File cacheDirectory = context.getCacheDir();
        // A missing cache directory yields null; a null name uses the cache directory itself
        // instead of a subdirectory.
        if (cacheDirectory == null) {
          return null;
        }
        if (diskCacheName != null) {
          return new File(cacheDirectory, diskCacheName);
        }
        return cacheDirectory;
      }
    }, diskCacheSize);
  }
}
