package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class AppComponentProvider {

  /**
   * Throws ClassCastException if the object for this context is not an AppComponent.
   */
  public static AppComponent getAppComponent(Context context){
    return new AppComponent(Glide.with(context));
  }
}
