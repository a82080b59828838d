/*
 * Caches wrapper objects for support-library menu items and submenus, so that each underlying
 * object maps to one wrapper on every call. Both maps are created on the first wrap and keyed by
 * the support object. Objects that are not support types are returned unwrapped. removeItem and
 * removeGroup drop item wrappers by id or group id, and clearCaches empties both maps.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.ArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

import java.util.Iterator;
import java.util.Map;

public abstract class MenuWrapperBase {
    public final Context context;

    public Map<SupportMenuItem, MenuItem> menuItemWrappers;
    public Map<SupportSubMenu, SubMenu> subMenuWrappers;

    public MenuWrapperBase(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            final SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if (menuItemWrappers == null) {
                menuItemWrappers = new ArrayMap<>();
            }
            // Looking up before creating means repeated calls for the same item return the same
            // wrapper instance.
            MenuItem wrappedItem = menuItemWrappers.get(menuItem);
            if (wrappedItem == null) {
                wrappedItem = new MenuItemWrapperICS(context, supportMenuItem);
                menuItemWrappers.put(supportMenuItem, wrappedItem);
            }
            return wrappedItem;
        }
        return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            final SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
            if (subMenuWrappers == null) {
                subMenuWrappers = new ArrayMap<>();
            }
            SubMenu wrappedMenu = subMenuWrappers.get(supportSubMenu);
            if (wrappedMenu == null) {
                wrappedMenu = new SubMenuWrapper(context, supportSubMenu);
                subMenuWrappers.put(supportSubMenu, wrappedMenu);
            }
            return wrappedMenu;
        }
        return subMenu;
    }

    public final void clearCaches() {
        if (menuItemWrappers != null) {
            menuItemWrappers.clear();
        }
        if (subMenuWrappers != null) {
            subMenuWrappers.clear();
        }
    }

    /**
     * Only the item-wrapper map is pruned here; submenu wrappers stay until clearCaches.
     */
    public final void removeItem(int id) {
        if (menuItemWrappers == null) {
            return;
        }

        for (Iterator<SupportMenuItem> it = menuItemWrappers.keySet().iterator();
                it.hasNext();) {
            // The loop stops at the first wrapper with a matching id, so any later duplicates stay
            // cached.
            if (id == it.next().getItemId()) {
                it.remove();
                break;
            }
        }
    }

    public final void removeGroup(int groupId) {
        if (menuItemWrappers == null) {
            return;
        }

        // Iterator.remove is used so entries can be removed during the loop without a
        // ConcurrentModificationException.
        for (Iterator<SupportMenuItem> it = menuItemWrappers.keySet().iterator();
                it.hasNext();) {
            if (groupId == it.next().getGroupId()) {
                // There is no break, so every cached wrapper in the group is removed.
                it.remove();
            }
        }
    }
}
