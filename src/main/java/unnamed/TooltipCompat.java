package unnamed;

import android.os.Build;
import android.view.View;

/**
 * Helper for accessing {@link View#setTooltipText(CharSequence)} on API 26+ devices.
 */
public class TooltipCompat {

    /**
     * When platform tooltips are available (API 26+), sets the <code>view</code>'s tooltip text. On
     * older platforms delegates to {@link TooltipPopup}.
     *
     * @param view the target view for the tooltip text
     * @param tooltipText the tooltip text to be assigned
     */
    public static void setTooltipText(View view, CharSequence tooltipText) {
        // View.setTooltipText exists only from API 26 (O); older versions go through TooltipPopup,
        // so the missing method is never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            view.setTooltipText(tooltipText);
        } else {
            androidx.appcompat.widget.TooltipCompat.setTooltipText(view, tooltipText);
        }
    }
}
