package unnamed;

import android.graphics.Bitmap;

/**
 * Routes frame decoder buffers through shared pools. arrayPool may be null; bitmapPool is used
 * unchecked and must not be.
 */
public final class PoolAllocator implements FrameDecoder.BufferProvider {
  public final BitmapPool bitmapPool;
  public final ArrayPool arrayPool;

  public PoolAllocator(BitmapPool bitmapPool, ArrayPool byteArrayPool) {
    this.bitmapPool = bitmapPool;
    this.arrayPool = byteArrayPool;
  }

  @Override
  public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
    return bitmapPool.b(width, height, config);
  }

  @Override
  public byte[] getByteArray(int size) {
    // With no array pool, arrays are freshly allocated and the matching put methods simply drop
    // them.
    if (arrayPool == null) {
      return new byte[size];
    }
    return arrayPool.b(size, byte[].class);
  }

  @Override
  public void releaseBitmap(Bitmap bitmap) {
    bitmapPool.put(bitmap);
  }

  @Override
  public void putByteArray(byte[] bytes) {
    if (arrayPool == null) {
      return;
    }
    arrayPool.put(bytes);
  }

  @Override
  public int[] getIntArray(int size) {
    if (arrayPool == null) {
      return new int[size];
    }
    return arrayPool.b(size, int[].class);
  }

  @Override
  public void putIntArray(int[] bytes) {
    if (arrayPool == null) {
      return;
    }
    arrayPool.put(bytes);
  }
}
