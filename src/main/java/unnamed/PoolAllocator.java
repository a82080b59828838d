/*
 * Supplies Glide's GIF decoder with bitmaps and scratch arrays, borrowing them from a bitmap pool
 * and an optional array pool and returning them there on release. When no array pool is given,
 * arrays are newly allocated and their release methods do nothing, leaving them to the garbage
 * collector.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class PoolAllocator implements GifDecoder.BitmapProvider {
  public final BitmapPool bitmapPool;
  public final ArrayPool arrayPool;

  public PoolAllocator(BitmapPool bitmapPool, ArrayPool byteArrayPool) {
    this.bitmapPool = bitmapPool;
    this.arrayPool = byteArrayPool;
  }

  @Override
  public Bitmap obtain(int width, int height, Bitmap.Config config) {
    return bitmapPool.getDirty(width, height, config);
  }

  @Override
  public byte[] obtainByteArray(int size) {
    if (arrayPool == null) {
      return new byte[size];
    }
    // A pooled array may be longer than the requested size, so callers should not rely on its
    // length.
    return arrayPool.get(size, byte[].class);
  }

  @Override
  public void release(Bitmap bitmap) {
    bitmapPool.put(bitmap);
  }

  @Override
  public void release(byte[] bytes) {
    if (arrayPool == null) {
      return;
    }
    arrayPool.put(bytes);
  }

  @Override
  public int[] obtainIntArray(int size) {
    if (arrayPool == null) {
      return new int[size];
    }
    return arrayPool.get(size, int[].class);
  }

  @Override
  public void release(int[] array) {
    if (arrayPool == null) {
      return;
    }
    arrayPool.put(array);
  }
}
