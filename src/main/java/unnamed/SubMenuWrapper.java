/*
 * Lets code written against the framework SubMenu drive a support-library submenu. The superclass
 * handles the general menu behaviour; the SubMenu methods here forward to the wrapped submenu.
 * Where the interface returns a SubMenu, they return this wrapper so calls can chain on it.
 * getItem passes the returned item through itemWrappers before handing it out.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportSubMenu;

/** Exposes a {@link SupportSubMenu} as a framework {@link SubMenu}. */
public class SubMenuWrapper extends MenuWrapperICS implements SubMenu {
    /**
     * This is the same object given to the superclass, kept here with its SupportSubMenu type for
     * the header, icon and item calls.
     */
    public final SupportSubMenu wrappedSubMenu;

    /**
     * MenuWrapperICS keeps its own item-wrapper cache package-private; this one caches the
     * wrappers that getItem hands out.
     */
    public final MenuWrapperBase itemWrappers;

    public SubMenuWrapper(Context context, SupportSubMenu supportSubMenu) {
        super(context, supportSubMenu);
        wrappedSubMenu = supportSubMenu;
        // An empty anonymous subclass is what creates the holder. It uses the same context as the
        // superclass.
        itemWrappers = new MenuWrapperBase(context) {
        };
    }

    public final MenuItem getMenuItemWrapper(MenuItem menuItem) {
        return itemWrappers.wrapMenuItem(menuItem);
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        wrappedSubMenu.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        wrappedSubMenu.setIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        wrappedSubMenu.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        wrappedSubMenu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        wrappedSubMenu.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        wrappedSubMenu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        wrappedSubMenu.setHeaderView(view);
        return this;
    }

    @Override
    public void clearHeader() {
        wrappedSubMenu.clearHeader();
    }

    @Override
    public MenuItem getItem() {
        // Callers receive the wrapped item, not the support item itself.
        return getMenuItemWrapper(wrappedSubMenu.getItem());
    }
}
