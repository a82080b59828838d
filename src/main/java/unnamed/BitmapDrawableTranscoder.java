/*
 * Glide transcoder that wraps a bitmap resource into a bitmap-drawable resource, using the
 * Resources supplied at construction.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.Preconditions;

/**
 * An {@link ResourceTranscoder} that converts {@link android.graphics.Bitmap}s into {@link
 * android.graphics.drawable.BitmapDrawable}s.
 */
public class BitmapDrawableTranscoder implements ResourceTranscoder<Bitmap, BitmapDrawable> {

  public final Resources resources;

  public BitmapDrawableTranscoder(Resources resources) {
    // A null Resources fails here, at construction, instead of later at transcode time.
    Preconditions.checkNotNull(resources);
    this.resources = resources;
  }

  @Nullable
  @Override
  public Resource<BitmapDrawable> transcode(@NonNull Resource<Bitmap> toTranscode, @NonNull Options options) {
    // The wrapper creates the BitmapDrawable only when its value is requested. The options
    // argument is not used.
    return LazyBitmapDrawableResource.obtain(resources, toTranscode);
  }
}
