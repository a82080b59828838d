/*
 * Builds and shows a menu popup for a MenuBuilder anchored to a view. getPopup creates the popup
 * lazily, choosing a cascading or standard implementation from the display size and copying the
 * helper's stored settings into it. When that popup is dismissed, the internal listener clears it
 * and notifies the client, so the next show builds a fresh one. The icon flag and callback setters
 * also update a live popup, while anchor and gravity changes take effect only when a popup is next
 * created.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

public class MenuPopupHelper {
    public final Context context;
    public final MenuBuilder menu;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public View anchorView;
    public BaseMenuPopup popup;
    public PopupWindow.OnDismissListener dismissListener;
    public MenuPresenter.Callback callback;
    public boolean forceShowIcon;
    public int gravity = Gravity.START;
    /**
     * Registered on every popup this helper creates, so each dismissal reaches onInternalDismiss.
     */
    public final PopupWindow.OnDismissListener internalDismissListener = new PopupWindow.OnDismissListener() {
        public void onDismiss() {
            MenuPopupHelper.this.onInternalDismiss();
        }
    };

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupStyleAttr) {
        this(context, menu, anchorView, overflowOnly, popupStyleAttr, 0);
    }

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.gravity = Gravity.START;
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
        if (this.popup != null) {
            this.popup.setForceShowIcon(forceShowIcon);
        }

    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void dismiss() {
        if (this.isShowing()) {
            this.popup.dismiss();
        }

    }

    public BaseMenuPopup getPopup() {
        if (this.popup == null) {
            this.popup = this.createPopup();
        }

        return this.popup;
    }

    /**
     * Uses the real display size on API 17 and later and compares its smaller side with the
     * cascading-menu width dimension, so the choice is the same in either orientation.
     */
    public final BaseMenuPopup createPopup() {
        Display display = ((WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point displaySize = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(displaySize);
        } else {
            display.getSize(displaySize);
        }

        BaseMenuPopup popup;
        if (Math.min(displaySize.x, displaySize.y) >= this.context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
            popup = new CascadingPopup(this.context, this.anchorView, this.popupStyleAttr, this.popupStyleRes, this.overflowOnly);
        } else {
            popup = new StandardPopup(this.context, this.menu, this.anchorView, this.popupStyleAttr, this.popupStyleRes, this.overflowOnly);
        }

        // Settings are copied in at creation; later setAnchorView or setGravity calls do not reach
        // this instance.
        popup.addMenu(this.menu);
        popup.setOnDismissListener(this.internalDismissListener);
        popup.setAnchorView(this.anchorView);
        popup.setCallback(this.callback);
        popup.setForceShowIcon(this.forceShowIcon);
        popup.setGravity(this.gravity);
        return popup;
    }

    public boolean isShowing() {
        return this.popup != null && this.popup.isShowing();
    }

    public void onInternalDismiss() {
        this.popup = null;
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }

    }

    /**
     * Shows the popup, or throws when there is no anchor view.
     */
    public void verifyAnchorView() {
        if (!this.tryShow()) {
            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
        }
    }

    /**
     * A popup that is already showing counts as success and is not repositioned; without an anchor
     * nothing is shown and false is returned.
     */
    public boolean tryShow() {
        if (this.isShowing()) {
            return true;
        } else if (this.anchorView == null) {
            return false;
        } else {
            this.showPopup(0, 0, false, false);
            return true;
        }
    }

    /**
     * Like tryShow, but positions the popup at the given offsets and shows its title.
     */
    public boolean showAt(int x, int y) {
        if (this.isShowing()) {
            return true;
        } else if (this.anchorView == null) {
            return false;
        } else {
            this.showPopup(x, y, true, true);
            return true;
        }
    }

    public final void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        BaseMenuPopup popup = this.getPopup();
        popup.setShowTitle(showTitle);
        if (useOffsets) {
            // For gravity that resolves to RIGHT under the anchor's layout direction, x moves left
            // by the anchor width; with END in a left-to-right layout and a 120-pixel anchor, an x
            // of 300 becomes 180.
            if ((GravityCompat.getAbsoluteGravity(this.gravity, ViewCompat.getLayoutDirection(this.anchorView)) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                x -= this.anchorView.getWidth();
            }

            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);
            // The epicenter is a 48 dp square centered on the offset point; at density 2.0
            // halfSize is 48, so x of 180 and y of 40 give a rect from (132, -8) to (228, 88).
            int halfSize = (int)(this.context.getResources().getDisplayMetrics().density * 48.0F / 2.0F);
            popup.setEpicenterBounds(new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize));
        }

        popup.show();
    }

    public void setCallback(MenuPresenter.Callback callback) {
        this.callback = callback;
        if (this.popup != null) {
            this.popup.setCallback(callback);
        }

    }
}
