/*
 * Implements BitmapPool without pooling anything: put recycles the bitmap at once, and get and
 * getDirty both allocate a fresh bitmap of the requested size and config, so the memory callbacks
 * have nothing to release.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapPool2 implements BitmapPool {
    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return get(width, height, config);
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void clearMemory() {

    }

    @Override
    public void trimMemory(int level) {

    }
}
