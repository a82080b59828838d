/*
 * Picasso-style handler for images named by an Android resource id or an android.resource URI.
 * canHandleRequest accepts either form, and load resolves the Resources and id through
 * CacheFactory, decodes the bitmap and reports it as loaded from disk.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.io.IOException;

/**
 * A {@link LoadResult} which loads images based off of resource IDs.
 */
public class ResourceRequestHandler extends LoadResult {
  public final Context context;

  public ResourceRequestHandler(Context context) {
    this.context = context;
  }

  @Override
  public boolean canHandleRequest(Request data) {
    if (data.resourceId != 0) {
      return true;
    }
    return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(data.uri.getScheme());
  }

  @Override
  public Result load(Request data, int networkPolicy)
      throws IOException {
    Resources res = CacheFactory.getResources(context, data);
    int id = CacheFactory.getResourceId(res, data);
    return new Result(decodeResource(res, id, data), Picasso.LoadedFrom.DISK);
  }

  public static Bitmap decodeResource(Resources resources, int id, Request data) {
    BitmapFactory.Options options = LoadResult.createBitmapOptions(data);
    // When sampling is needed, a first decode into the same options records the image size, so
    // calculateInSampleSize can fit the target width and height before the real decode.
    if (LoadResult.requiresInSampleSize(options)) {
      BitmapFactory.decodeResource(resources, id, options);
      calculateInSampleSize(data.targetWidth, data.targetHeight, options, data);
    }
    return BitmapFactory.decodeResource(resources, id, options);
  }
}
