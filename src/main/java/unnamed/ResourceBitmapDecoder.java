/*
 * A Glide decoder that turns resource URIs into bitmaps in two stages. ResourceDrawableDecoder
 * first resolves the URI to a Drawable at the requested size. DrawableToBitmapConverter then
 * renders that Drawable together with the pool. Glide asks handles first and calls decode only for
 * URIs it accepts.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;

/**
 * Decodes android.resource {@link android.net.Uri}s into {@link Bitmap}s.
 */
public class ResourceBitmapDecoder implements ResourceDecoder<Uri, Bitmap> {

  /**
   * Handed to DrawableToBitmapConverter on every decode and never used directly in this class.
   */
  public final BitmapPool bitmapPool;
  /**
   * Does the URI-to-Drawable step. Both fields are set once in the constructor and shared by all
   * decodes.
   */
  public final ResourceDrawableDecoder drawableDecoder;

  public ResourceBitmapDecoder(ResourceDrawableDecoder drawableDecoder,
                                  BitmapPool bitmapPool) {
    this.drawableDecoder = drawableDecoder;
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean handles(@NonNull Uri uri, @NonNull Options options) {
    String scheme = uri.getScheme();
    // Only android.resource URIs are accepted; a URI with no scheme yields false rather than
    // throwing.
    return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme);
  }

  @Override
  public Resource<Bitmap> decode(@NonNull Uri uri, int width, int height, @NonNull Options options) {

        // Decodes to a Drawable first, then draws it into a pooled bitmap at the requested width
        // and height; a null decode result is returned as null.
        Resource<Drawable> resource = drawableDecoder.decode(uri,width,height,options);
        if (resource == null) {
            return null;
        }
        Drawable drawable = resource.get();
        // width and height are forwarded unchanged from Glide's request, the same values already
        // given to the drawable decoder.
        return DrawableToBitmapConverter.convert(bitmapPool, drawable, width, height);


  }

}
