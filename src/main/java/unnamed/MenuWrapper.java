/*
 * Marker interface that adds no members to android.view.Menu.
 */
package unnamed;

import android.view.Menu;

public interface MenuWrapper extends Menu {}
