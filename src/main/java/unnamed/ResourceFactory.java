/*
 * Creates a ToggleSource for a context, wired to the given ToggleListener.
 */
package unnamed;

import android.content.Context;

public interface ResourceFactory {
    ToggleSource create(final Context context, final ToggleSource.ToggleListener listener);
}
