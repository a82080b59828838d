/*
 * Draws an action bar container's background by delegating to drawables held on the container, and
 * reads the container's split and stacked flags on every call. In split mode only the split
 * background is drawn and outlined. Otherwise the base background is drawn, then the stacked
 * background over it when the container is stacked, while the outline comes from the base
 * background alone.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer actionBarContainer) {
        container = actionBarContainer;
    }

    @Override
    public void draw(Canvas canvas) {
        // Split mode returns early, so the base and stacked layers are skipped even when they are
        // set.
        if (container.mIsSplit) {
            Drawable drawable = container.mSplitBackground;
            if (drawable != null) {
                drawable.draw(canvas);
            }
            return;
        }
        Drawable baseDrawable = container.mBackground;
        if (baseDrawable != null) {
            baseDrawable.draw(canvas);
        }
        Drawable overlayDrawable = container.mStackedBackground;
        // Drawn after the base layer so that it paints on top of it.
        if (overlayDrawable != null && container.mIsStacked) {
            overlayDrawable.draw(canvas);
        }
    }

    @Override
    public int getOpacity() {
        // UNKNOWN, because the result depends on which child drawables are present at the time.
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void getOutline(Outline outline) {
        if (container.mIsSplit) {
            Drawable drawable = container.mSplitBackground;
            if (drawable != null) {
                drawable.getOutline(outline);
            }
            return;
        }
        Drawable baseDrawable = container.mBackground;
        if (baseDrawable != null) {
            baseDrawable.getOutline(outline);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }
}
