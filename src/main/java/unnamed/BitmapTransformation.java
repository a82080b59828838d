/*
 * Contract for turning one Bitmap into another, with getKey supplying a string for the
 * transformation.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTransformation {
    Bitmap transform(Bitmap bitmap);

    String getKey();
}
