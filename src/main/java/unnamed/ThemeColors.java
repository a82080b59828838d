/*
 * Resolves colours from the current theme. getThemeColor and getThemeColorStateList each read one
 * attribute through a one-element TintTypedArray. getDisabledThemeColor uses the state list's
 * disabled colour when the list has states, and otherwise fades the plain colour by the theme's
 * disabledAlpha. scratchArray is shared static state overwritten on every lookup, so those methods
 * must be called from one thread at a time, while getTypedValue keeps one TypedValue per thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.ColorUtils;

public class ThemeColors {
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    /**
     * A negative attribute means "not in this state", so this matches views that are not enabled.
     */
    public static final int[] disabledState = {-android.R.attr.state_enabled};
    public static final int[] focusedState = {android.R.attr.state_focused};
    public static final int[] pressedState = {android.R.attr.state_pressed};
    public static final int[] checkedState = {android.R.attr.state_checked};
    public static final int[] emptyState = new int[0];
    public static final int[] scratchArray = new int[1];

    public static int getDisabledThemeColor(Context ctx, int resId) {
        ColorStateList baseColor = getThemeColorStateList(ctx, resId);
        if (baseColor != null && baseColor.isStateful()) {
            // Falls back to the list's default colour when it has no entry for the disabled state.
            return baseColor.getColorForState(disabledState, baseColor.getDefaultColor());
        }
        TypedValue typedValue = getTypedValue();
        ctx.getTheme().resolveAttribute(android.R.attr.disabledAlpha, typedValue, true);
        // Example: a disabledAlpha of 0.5 on an opaque colour gives alpha round(255 * 0.5) = 128.
        return modulateColorAlpha(ctx, resId, typedValue.getFloat());
    }

    public static int getThemeColor(Context ctx, int index) {
        scratchArray[0] = index;
        TintTypedArray styledAttrs = TintTypedArray.obtainStyledAttributes(ctx, null, scratchArray);
        try {
            // Returns 0, transparent black, when the theme does not set the attribute.
            return styledAttrs.getColor(0, 0);
        } finally {
            // Recycling in finally releases the typed array even when reading throws; it must not
            // be used afterwards.
            styledAttrs.recycle();
        }
    }

    public static ColorStateList getThemeColorStateList(Context ctx, int index) {
        scratchArray[0] = index;
        TintTypedArray styledAttrs = TintTypedArray.obtainStyledAttributes(ctx, null, scratchArray);
        try {
            return styledAttrs.getColorStateList(0);
        } finally {
            styledAttrs.recycle();
        }
    }

    public static TypedValue getTypedValue() {
        // The same instance comes back on each call from this thread, so a caller must not keep it
        // across another attribute lookup.
        TypedValue typedValue = typedValueCache.get();
        if (typedValue != null) {
            return typedValue;
        }
        TypedValue created = new TypedValue();
        typedValueCache.set(created);
        return created;
    }

    public static int modulateColorAlpha(Context ctx, int attr, float alpha) {
        int color = getThemeColor(ctx, attr);
        return ColorUtils.setAlphaComponent(color, Math.round(Color.alpha(color) * alpha));
    }
}
