package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

/**
 * Extended {@link android.widget.SpinnerAdapter} whose drop-down views can be themed.
 */
public interface ThemedSpinnerAdapter extends SpinnerAdapter {
  /**
   * Returns the theme against which drop-down views are inflated.
   */
  Resources.Theme getDropDownViewTheme();

  /**
   * Sets the theme against which drop-down views are inflated.
   *
   * @param theme the theme to inflate views against
   */
  void setDropDownViewTheme(Resources.Theme theme);
}
