/*
 * Picasso downloader that runs requests through an OkHttp client with a disk cache. The
 * constructors pass down from a Context to a cache directory, then to a size worked out from that
 * directory by CacheFactory, then to a client built with that Cache. load runs each request
 * through Firebase Performance's OkHttp wrapper.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.squareup.picasso.Downloader;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Enables using the OkHttp library to load data.
 *
 */
public final class OkHttpFetcher implements Downloader {

  public final Call.Factory callFactory;
  public final Cache cache;

  public OkHttpFetcher(Context context) {
    this(CacheFactory.getCacheDirectory(context));
  }

  public OkHttpFetcher(File cacheDirectory) {
    this(cacheDirectory, CacheFactory.calculateSize(cacheDirectory));
  }

  public OkHttpFetcher(File cacheDirectory, long diskCacheSizeLimit) {
    this(new OkHttpClient.Builder().cache(new Cache(cacheDirectory, diskCacheSizeLimit)).build());
  }

  public OkHttpFetcher(OkHttpClient client) {
    this.callFactory = client;
    // This is null when the given client has no cache, and shutdown checks for that.
    this.cache = client.cache();
  }


  @Override
  public Response load(Request request) throws IOException {
    // The call runs synchronously on the calling thread, and FirebasePerfOkHttpClient.execute
    // records it as a network trace.
    return FirebasePerfOkHttpClient.execute(callFactory.newCall(request));
  }

  /** Closes the disk cache, if the client has one. */
  @Override
  public void shutdown() {
    if (cache != null) {
      try {
        cache.close();
      } catch (IOException ignored) {
      }
    }
  }

}
