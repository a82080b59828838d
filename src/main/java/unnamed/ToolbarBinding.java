/*
 * Finds a toolbar and its enclosing app bar layout inside a given root view and keeps only the
 * toolbar. bind checks the toolbar first, then the app bar layout, and throws NullPointerException
 * naming the first one that is absent.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.truecaller.android.sdk.R;

public final class ToolbarBinding {
  public final Toolbar toolbar;

  public ToolbarBinding(AppBarLayout rootView, Toolbar toolbar,
      AppBarLayout toolbarLayout) {
    this.toolbar = toolbar;
  }

  public static ToolbarBinding bind(View rootView) {
    // Name of the first required child view that is absent
    String missingId;
    missing: {
      // The toolbar id is taken from a different R class than the toolbarLayout id below.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        missingId = "toolbar";
        break missing;
      }

      AppBarLayout toolbarLayout =
          rootView.findViewById(com.belmeria.superstore.R.id.toolbarLayout);
      if (toolbarLayout == null) {
        missingId = "toolbarLayout";
        break missing;
      }

      // The root must itself be an AppBarLayout, or this cast throws ClassCastException.
      return new ToolbarBinding((AppBarLayout) rootView, toolbar, toolbarLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
