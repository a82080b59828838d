package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Exposes the host's dispatcher so back-press callbacks can be registered.
 */
public interface BackPressHost extends ActivityContract {
	OnBackPressedDispatcher getOnBackPressedDispatcher();
}
