/*
 * Shows a menu as a modal dropdown anchored to a view. The setters only store values. show reads
 * them all to build a fresh MenuPopupWindow sized to its widest item, and keeps it in popupWindow
 * until it is dismissed. On dismiss that field is cleared and the callback and dismiss listener
 * are told. Though abstract, the class implements all of ShowableListMenu.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.MenuPopupWindow;

/**
 * The popup MenuPopupHelper shows for a menu (appcompat keeps its MenuPopup family
 * package-private): a MenuPopupWindow listing the menu's items through appcompat's MenuAdapter.
 * Settings made before show() apply to the next window. Tapping an item performs it and closes
 * the popup; sub-menus are not opened in a second level.
 */
public abstract class BaseMenuPopup implements ShowableListMenu {
    public final Context context;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    /**
     * Passed to MenuAdapter, where it chooses the menu's overflow items instead of its visible
     * ones.
     */
    public final boolean overflowOnly;
    public View anchorView;
    /**
     * show needs it; while it is null, show does nothing.
     */
    public MenuBuilder menu;
    public boolean forceShowIcon;
    public boolean showTitle;
    public int gravity = Gravity.START;
    public int horizontalOffset;
    public int verticalOffset;
    /**
     * Handed to the window for its animation epicenter; null is allowed.
     */
    public Rect epicenterBounds;
    public MenuPresenter.Callback callback;
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * Non-null only from show until the window is dismissed. isShowing, dismiss and getListView
     * all depend on it.
     */
    public MenuPopupWindow popupWindow;

    public BaseMenuPopup(Context context, View anchorView, int popupStyleAttr, int popupStyleRes, boolean overflowOnly) {
        this.context = context;
        this.anchorView = anchorView;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
        this.overflowOnly = overflowOnly;
    }

    /**
     * Replaces any earlier menu; the popup holds one menu at a time.
     */
    public void addMenu(MenuBuilder menu) {
        this.menu = menu;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setHorizontalOffset(int horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }

    public void setVerticalOffset(int verticalOffset) {
        this.verticalOffset = verticalOffset;
    }

    public void setEpicenterBounds(Rect epicenterBounds) {
        this.epicenterBounds = epicenterBounds;
    }

    public void setCallback(MenuPresenter.Callback callback) {
        this.callback = callback;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /** Does nothing while showing, or without a menu or an anchor. */
    @Override
    public void show() {
        if (isShowing() || menu == null || anchorView == null) {
            return;
        }
        // Built fresh on each show from the current field values, using appcompat's row layout for
        // popup menu items.
        final MenuAdapter adapter = new MenuAdapter(menu, LayoutInflater.from(context), overflowOnly,
                R.layout.abc_popup_menu_item_layout);
        adapter.setForceShowIcon(forceShowIcon);
        final MenuPopupWindow window = new MenuPopupWindow(context, null, popupStyleAttr, popupStyleRes);
        window.setAdapter(adapter);
        // Modal, so the window receives all touch and key input and a touch outside it dismisses
        // it.
        window.setModal(true);
        window.setAnchorView(anchorView);
        window.setDropDownGravity(gravity);
        window.setHorizontalOffset(horizontalOffset);
        window.setVerticalOffset(verticalOffset);
        window.setEpicenterBounds(epicenterBounds);
        // Without an explicit width, the list would take the anchor's width. Measuring the rows
        // lets long titles fit.
        window.setContentWidth(measureContentWidth(adapter));
        window.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only MenuItem entries are performed, but any tapped row closes the popup.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof android.view.MenuItem) {
                    menu.performItemAction((android.view.MenuItem) item, 0);
                }
                dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Cleared before the callbacks run, so isShowing is already false and show can
                // open a new window from inside them.
                popupWindow = null;
                if (callback != null) {
                    // true tells the callback that the whole menu closed, not just a sub-menu.
                    callback.onCloseMenu(menu, true);
                }
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
        popupWindow = window;
        window.show();
        // The list exists only after the window is shown, which is why the header is added
        // afterwards.
        ListView listView = window.getListView();
        if (showTitle && menu.getHeaderTitle() != null && listView != null) {
            FrameLayout titleItemView = (FrameLayout) LayoutInflater.from(context)
                    .inflate(R.layout.abc_popup_menu_header_item_layout, listView, false);
            TextView titleView = titleItemView.findViewById(android.R.id.title);
            if (titleView != null) {
                titleView.setText(menu.getHeaderTitle());
            }
            // Disabled and added as non-selectable, so tapping the title does nothing.
            titleItemView.setEnabled(false);
            listView.addHeaderView(titleItemView, null, false);
            // Shows again so the header is measured in.
            window.show();
        }
    }

    @Override
    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    @Override
    public ListView getListView() {
        // Null whenever no window is showing.
        return popupWindow != null ? popupWindow.getListView() : null;
    }

    /** The widest item, as measured unconstrained. */
    private int measureContentWidth(MenuAdapter adapter) {
        int maxWidth = 0;
        View itemView = null;
        // A throwaway parent gives getView a ViewGroup to inflate rows against.
        FrameLayout parent = new FrameLayout(context);
        // UNSPECIFIED in both directions lets each row take its natural size.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < adapter.getCount(); i++) {
            // The previous row is passed back as the convert view, so one view can be reused for
            // all the measurements.
            itemView = adapter.getView(i, itemView, parent);
            itemView.measure(spec, spec);
            maxWidth = Math.max(maxWidth, itemView.getMeasuredWidth());
        }
        // For example, rows measuring 120, 180 and 150 px give 180. An empty menu gives 0.
        return maxWidth;
    }
}
