package unnamed;

import android.content.Context;

public final class AppComponentProvider {

  /**
   * Throws ClassCastException if the object for this context is not an AppComponent.
   */
  public static AppComponent getAppComponent(Context context){
    return (AppComponent) ImageRequestFactory.forContext(context);
  }
}
