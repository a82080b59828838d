/*
 * Returns the Glide request manager that GlideApp gives for a context, through one static call.
 */
package unnamed;

import android.content.Context;

import com.belmeria.superstore.application.GlideApp;
import com.belmeria.superstore.application.GlideRequests;

public final class AppComponentProvider {

  public static GlideRequests getAppComponent(Context context){
    return GlideApp.with(context);
  }
}
