/*
 * A lifecycle listener type carrying a nested callback for boolean toggle events.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

public interface ToggleSource extends LifecycleListener {
	public interface ToggleListener {
		void onToggle(final boolean onToggle);
	}
}
