/*
 * Resolves color state list resources, deferring to Context.getColorStateList on API 23 and later
 * and otherwise inflating the XML itself behind a per-Context cache. loadColorStateList tries
 * getCachedColorStateList, then inflateColorStateList, and stores any inflated list through
 * addCachedColorStateList. It falls back to ContextCompat when inflation yields nothing. The cache
 * map holds Contexts weakly, so a Context's entries go away once it is collected, and each entry
 * remembers the Configuration it was made under. All cache reads and writes happen inside
 * cacheLock.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

@SuppressLint("RestrictedAPI")
public final class ColorStateListCache {
    /**
     * One TypedValue per thread, reused by isColorType so each lookup avoids a fresh allocation.
     */
    public static final ThreadLocal<TypedValue> typedValueHolder = new ThreadLocal();
    public static final WeakHashMap<Context, SparseArray<CacheEntry>> cachedColorStateLists = new WeakHashMap(0);
    public static final Object cacheLock = new Object();

    public static ColorStateList getCachedColorStateList(Context context, int resId) {
        synchronized (cacheLock) {
            SparseArray<CacheEntry> sparseArray = cachedColorStateLists.get(context);
            if (sparseArray != null && sparseArray.size() > 0) {
                CacheEntry cacheEntry = sparseArray.get(resId);
                if (cacheEntry != null) {
                    // A stale entry is evicted rather than returned: if the Configuration has
                    // changed since caching, for example to another orientation, the entry is
                    // removed and null forces the caller to inflate again.
                    if (cacheEntry.configuration.equals(context.getResources().getConfiguration())) {
                        return cacheEntry.colorStateList;
                    } else {
                        sparseArray.remove(resId);
                    }
                }
            }
            return null;
        }
    }

    public static ColorStateList loadColorStateList(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(resId);
        } else {
            ColorStateList colorStateList = getCachedColorStateList(context, resId);
            if (colorStateList != null) {
                return colorStateList;
            } else {
                colorStateList = inflateColorStateList(context, resId);
                // A null result means the resource is a plain color or its XML failed to parse;
                // ContextCompat then resolves it instead.
                if (colorStateList != null) {
                    addCachedColorStateList(context, resId, colorStateList);
                    return colorStateList;
                } else {
                    return ContextCompat.getColorStateList(context, resId);
                }
            }
        }
    }

    public static void addCachedColorStateList(Context context, int resId, ColorStateList colorStateList) {
        synchronized (cacheLock) {
            SparseArray<CacheEntry> sparseArray = cachedColorStateLists.get(context);
            if (sparseArray == null) {
                sparseArray = new SparseArray<>();
                cachedColorStateLists.put(context, sparseArray);
            }

            // Keys are resource ids; append stores a new entry and replaces any existing one for
            // the same id.
            sparseArray.append(resId, new CacheEntry(colorStateList, context.getResources().getConfiguration()));
        }
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }

    public static ColorStateList inflateColorStateList(Context context, int resId) {
        // A resource that resolves to a single color value rather than a selector file is not
        // parsed here, so null sends loadColorStateList to its fallback.
        if (isColorType(context, resId)) {
            return null;
        } else {
            Resources resources = context.getResources();
            XmlResourceParser parser = resources.getXml(resId);

            try {
                return ColorStateListInflaterCompat.createFromXml(resources, parser, context.getTheme());
            } catch (Exception e) {
                // Any parse failure is reported as null; the finally block still closes the
                // parser.
                return null;
            } finally {
                parser.close();
            }
        }
    }

    public static boolean isColorType(Context context, int resId) {
        Resources resources = context.getResources();
        TypedValue typedValue = getTypedValue();

        // Passing true resolves references, so a resource that points at a color is classed by its
        // final value.
        resources.getValue(resId, typedValue, true);
        return typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT;
    }

    public static TypedValue getTypedValue() {
        TypedValue typedValue = typedValueHolder.get();

        if (typedValue == null) {
            typedValue = new TypedValue();
            typedValueHolder.set(typedValue);
        }
        return typedValue;
    }

    public static class CacheEntry {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public CacheEntry(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
