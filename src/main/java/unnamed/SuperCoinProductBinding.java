/*
 * View binding for the super-coin product screen, a ConstraintLayout root with a frame container
 * and an included toolbar. inflate creates the layout and can add it to a parent. bind checks that
 * both views are present, wraps the toolbar in its own ToolbarBinding, and throws naming the first
 * view it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmeria.superstore.R;

public final class SuperCoinProductBinding {
  public final ConstraintLayout rootView;

  public final ToolbarBinding toolbarLayout;

  public SuperCoinProductBinding(ConstraintLayout rootView, FrameLayout frameContainer, ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static SuperCoinProductBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  public static SuperCoinProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false and the view is added by hand, so bind always gets the
    // inflated root itself.
    View root = inflater.inflate(R.layout.activity_super_coin_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SuperCoinProductBinding bind(View rootView) {
    String missingId;
    missingId: {
      FrameLayout frameContainer = rootView.findViewById(R.id.frame_container);
      if (frameContainer == null) {
        missingId = "frameContainer";
        break missingId;
      }

      View toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
      if (toolbarLayout == null) {
        missingId = "toolbarLayout";
        break missingId;
      }
      // ToolbarBinding.bind does its own checks on the toolbar's child views.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SuperCoinProductBinding((ConstraintLayout) rootView, frameContainer,
          binding_toolbarLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
