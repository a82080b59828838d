/*
 * Center-crops bitmaps for Glide by delegating to TransformationUtils.centerCrop. It identifies
 * itself to Glide's caches through equals, hashCode and a fixed byte key, so requests using any
 * instance share cached results.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CenterCrop extends BitmapTransformation {
  /**
   * These bytes are fed into the disk cache key, so changing this string stops earlier cached
   * crops from matching new requests.
   */
  public static final byte[] ID_BYTES =
      "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);

  @Override
  public Bitmap transform(BitmapPool pool,
      Bitmap toTransform, int outWidth, int outHeight) {
    return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof CenterCrop;
  }

  // All instances are equal, so they share one fixed hash code
  @Override
  public int hashCode() {
    return -599754482;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
  }
}
