/*
 * Adds nothing to BaseMenuPopup; it exists as a separate type with the same constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The menu popup MenuPopupHelper builds on larger screens (appcompat's CascadingMenuPopup is
 * package-private). It gets its menu through addMenu and shows it as one list, like
 * StandardPopup.
 */
public class CascadingPopup extends BaseMenuPopup {

    public CascadingPopup(Context context, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        // All five arguments pass unchanged to BaseMenuPopup.
        super(context, anchorView, popupStyleAttr, popupStyleRes, overflowOnly);
    }
}
