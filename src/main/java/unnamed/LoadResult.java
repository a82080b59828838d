/*
 * Static decode helpers meant for two decode passes. createBitmapOptions asks for a bounds-only
 * decode when the request has a target size. requiresInSampleSize tells the caller that such a
 * pass is pending. calculateInSampleSize then turns the measured size into a sample size and
 * clears the bounds flag, so the next decode reads pixels.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

/**
 * Picasso's RequestHandler with the bitmap-sizing helpers its handlers use, which Picasso keeps
 * package-private.
 */
public abstract class LoadResult extends RequestHandler {

    /**
     * Options for decoding the request's bitmap, or null when nothing needs setting. With a target
     * size, the first decode only reads the bounds.
     */
    public static BitmapFactory.Options createBitmapOptions(Request data) {
        boolean justBounds = data.hasSize();
        // With no target size and no config, the caller decodes with default options.
        if (!justBounds && data.config == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = justBounds;
        if (data.config != null) {
            options.inPreferredConfig = data.config;
        }
        return options;
    }

    public static boolean requiresInSampleSize(BitmapFactory.Options options) {
        // Null options mean no sizing was asked for.
        return options != null && options.inJustDecodeBounds;
    }

    /**
     * Sets the sample size that keeps the decoded bitmap at least the requested
     * size (or within it, for centerInside requests), and turns the bounds-only decode off.
     */
    public static void calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options, Request request) {
        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize = 1;
        // A bitmap already within the requested size on both sides keeps a sample size of 1.
        if (height > reqHeight || width > reqWidth) {
            // A zero request side is unconstrained, so only the other side is used. Example: width
            // 4000 requested at 1000 with height 0 gives 4.
            if (reqHeight == 0) {
                sampleSize = (int) Math.floor((float) width / (float) reqWidth);
            } else if (reqWidth == 0) {
                sampleSize = (int) Math.floor((float) height / (float) reqHeight);
            } else {
                int heightRatio = (int) Math.floor((float) height / (float) reqHeight);
                int widthRatio = (int) Math.floor((float) width / (float) reqWidth);
                // Example: 4000×3000 into 1000×1000 gives a heightRatio of 3 and a widthRatio of
                // 4. centerInside takes 4 so the result fits inside; otherwise 3 is used, so the
                // result still covers the target.
                sampleSize = request.centerInside ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
    }
}
