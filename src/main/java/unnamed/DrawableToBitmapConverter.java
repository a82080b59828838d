/*
 * convert gets a Bitmap from the drawable, and bitmapResource wraps it as a Glide Resource whose
 * recycle returns it to a pool only when one was given. The pool both lends the bitmap for drawing
 * and takes it back, so a pooled bitmap must not be used after recycle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

/**
 * Turns a decoded Drawable into a Bitmap resource for ResourceBitmapDecoder (Glide keeps its own
 * DrawableToBitmapConverter package-private).
 */
public final class DrawableToBitmapConverter {

    private DrawableToBitmapConverter() {
    }

    /**
     * A BitmapDrawable gives its own bitmap, which is never put back into the pool. Any other
     * drawable that is not animated is drawn into a pooled bitmap of the given size, or of its own
     * size for Target.SIZE_ORIGINAL. Returns null when there is nothing to draw.
     */
    public static Resource<Bitmap> convert(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        // A state or level drawable is replaced by the drawable it currently shows, so that
        // drawable's real type decides the path below.
        drawable = drawable.getCurrent();
        if (drawable instanceof BitmapDrawable) {
            return bitmapResource(((BitmapDrawable) drawable).getBitmap(), null);
        }
        if (drawable instanceof Animatable) {
            // Animated drawables are not flattened to one frame; null means this converter
            // declines them.
            return null;
        }
        if (width == Target.SIZE_ORIGINAL) {
            width = drawable.getIntrinsicWidth();
        }
        if (height == Target.SIZE_ORIGINAL) {
            height = drawable.getIntrinsicHeight();
        }
        // A colour drawable reports -1 as its intrinsic size, so with SIZE_ORIGINAL it ends here
        // and yields null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds fill the whole bitmap, so the drawable is scaled to fit, e.g. 100 by 50, rather
        // than drawn at its own size.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        // Detaches the canvas from the bitmap before the bitmap is handed out.
        canvas.setBitmap(null);
        return bitmapResource(bitmap, bitmapPool);
    }

    /** Recycling hands the bitmap back to the pool it came from, if any. */
    private static Resource<Bitmap> bitmapResource(final Bitmap bitmap, final BitmapPool pool) {
        // A BitmapDrawable with no bitmap lands here.
        if (bitmap == null) {
            return null;
        }
        return new Resource<Bitmap>() {
            @Override
            public Class<Bitmap> getResourceClass() {
                return Bitmap.class;
            }

            @Override
            public Bitmap get() {
                return bitmap;
            }

            @Override
            public int getSize() {
                return Util.getBitmapByteSize(bitmap);
            }

            @Override
            public void recycle() {
                if (pool != null) {
                    pool.put(bitmap);
                }
            }
        };
    }
}
