/*
 * Wraps the views of the account activity layout so callers reach them through typed fields rather
 * than repeated lookups. inflate builds the view tree and passes it to bind, which looks up each
 * required child by ID and delegates the society form and toolbar subtrees to their own binding
 * classes. The result keeps the root plus those two nested bindings.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.belmeria.superstore.R;

public final class ActivityAccountBinding {
  public final RelativeLayout rootView;

  public final SocietyFormBinding societyView;

  public final ToolbarBinding toolbarView;

  /**
   * The linearLayout argument is accepted but not stored; only its presence is checked during
   * bind.
   */
  public ActivityAccountBinding(RelativeLayout rootView,
      RelativeLayout linearLayout, SocietyFormBinding societyView,
      ToolbarBinding toolbarView) {
    this.rootView = rootView;
    this.societyView = societyView;
    this.toolbarView = toolbarView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static ActivityAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAccountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing ID stops at the first absent view and throws with its name. A root that is not a
   * RelativeLayout fails the cast with ClassCastException.
   */
  public static ActivityAccountBinding bind(View rootView) {
    String missingId;
    missingId: {
      missingId = "linearLayout";
      RelativeLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      missingId = "societyView";
      View societyView = rootView.findViewById(R.id.societyView);
      if (societyView == null) {
        break missingId;
      }
      SocietyFormBinding binding_societyView = SocietyFormBinding.bind(societyView);

      // The toolbar subtree is found under toolbarLayout but is exposed as toolbarView.
      missingId = "toolbarLayout";
      View toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new ActivityAccountBinding((RelativeLayout) rootView, linearLayout,
          binding_societyView, binding_toolbarLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
