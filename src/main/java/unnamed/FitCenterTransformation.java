/*
 * Scales bitmaps to fit the requested width and height through Glide's
 * TransformationUtils.fitCenter. All instances are equal, so the hash is one fixed constant and
 * every instance writes the same bytes to the disk cache key.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * A {@link BitmapTransformation} that fits the image into the requested size.
 *
 * @see BitmapTransformation
 * @see TransformationUtils#fitCenter(BitmapPool, Bitmap, int, int)
 */
public class FitCenterTransformation extends BitmapTransformation {
    /**
     * The class-name string encoded with Key.CHARSET; it is fed to the digest so cached results
     * are keyed by this transformation.
     */
    public static final byte[] ID_BYTES = ("com.bumptech.glide.load.resource.bitmap"
            + ".FitCenter").getBytes(Key.CHARSET);

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
                            int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FitCenterTransformation;
    }

    @Override
    public int hashCode() {
        return 1572326941;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
