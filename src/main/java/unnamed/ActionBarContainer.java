/*
 * A plain holder with public mutable fields and no logic. The drawables default to null and the
 * flags to false, so readers must check the drawables for null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The background state ActionBarBackgroundDrawable draws from: the primary, stacked and split
 * backgrounds and which of them apply. appcompat's ActionBarContainer keeps these fields
 * package-private.
 */
public class ActionBarContainer {
    public Drawable mBackground;
    public Drawable mStackedBackground;
    public Drawable mSplitBackground;
    public boolean mIsSplit;
    public boolean mIsStacked;
}
