/*
 * Loads typefaces from the app's assets and keeps them in one static map keyed by asset path,
 * which both methods share.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * API to handle typeface loading
 */
public class TypefaceLoader {
    public static final Map<String, Typeface> typefaceCache = new HashMap<>();

    public static Typeface getFontAwesomeTypeface(Context context) {
        // Shares the cache entry with getTypeface for the same path; a missing or null entry is
        // created again here.
        Typeface typeface = typefaceCache.get("fonts/fontawesome-webfont.ttf");
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            typefaceCache.put("fonts/fontawesome-webfont.ttf", typeface);
        }
        return typeface;
    }


    public static Typeface getTypeface(Context context, String path) {
        synchronized (typefaceCache) {
            try {
                if (!typefaceCache.containsKey(path)) {
                    Typeface tf = Typeface.createFromAsset(context.getAssets(), path);
                    typefaceCache.put(path, tf);
                    return tf;

                }

            } catch (Exception e) {
                String message = "Cannot create asset from " + path + ". Ensure you have passed in the correct path and file name.";
                // A failed path is cached as null, so later getTypeface calls find the key and
                // return null without trying again.
                typefaceCache.put(path, null);
                return null;
            }
            return typefaceCache.get(path);
        }

    }


}
