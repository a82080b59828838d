/*
 * Contract for adding components to a Glide registry, given the app context and the Glide
 * instance.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface ComponentRegistrar {
  void registerComponents(
          @NonNull Context context, @NonNull Glide glide, @NonNull Registry registry);
}
