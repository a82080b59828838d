/*
 * Pairs a lifecycle owner with its back-press dispatcher.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public interface BackPressHost extends LifecycleOwner {
	OnBackPressedDispatcher getOnBackPressedDispatcher();
}
