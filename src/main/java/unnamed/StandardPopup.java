/*
 * A thin subclass whose only addition is storing the menu it shows.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The menu popup MenuPopupHelper builds on smaller screens (appcompat's StandardMenuPopup is
 * package-private).
 */
public class StandardPopup extends BaseMenuPopup {

    public StandardPopup(Context context, MenuBuilder menu, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        super(context, anchorView, popupStyleAttr, popupStyleRes, overflowOnly);
        // Assigned after the base constructor returns, so the base constructor runs before this
        // menu is set.
        this.menu = menu;
    }
}
