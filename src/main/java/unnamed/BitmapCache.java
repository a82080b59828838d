/*
 * Declares a string-keyed bitmap cache with lookup, store, current size and capacity. Loading the
 * interface evaluates NO_OP_CREATED, which runs createNoOp once.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCache {

    /**
     * Set to true once createNoOp returns, when the interface is first initialised.
     */
    boolean NO_OP_CREATED = createNoOp();

    // Builds a throwaway no-op instance when the interface is initialised.
    static boolean createNoOp() {
        new BitmapCache() {
            @Override
            public Bitmap get(String key) {
                // Stores nothing, so every lookup misses.
                return null;
            }

            @Override
            public int getMaxSize() {
                return 0;
            }

            @Override
            public void put(String key, Bitmap bitmap) {}

            @Override
            public int size() {
                return 0;
            }
        };
        return true;
    }

    Bitmap get(String key);

    int getMaxSize();

    void put(String key, Bitmap bitmap);

    int size();
}
