/*
 * View binding for the fragment_maps layout. inflate builds the layout, and bind looks up each
 * required child by ID, failing at the first one missing. The root must be a CoordinatorLayout,
 * because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belmeria.superstore.R;

public final class FragmentMapsBinding {
  public final CoordinatorLayout rootView;

  public final TextView addressTv;

  public final TextView areaName;

  public final AppCompatImageButton backButton;

  public final Button confirmButton;

  public FragmentMapsBinding(CoordinatorLayout rootView, TextView addressTv,
      TextView areaName, AppCompatImageButton backButton,
      Button confirmButton) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.areaName = areaName;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
  }

  public CoordinatorLayout getRootView() {
    return rootView;
  }

  public static FragmentMapsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMapsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand afterwards, so bind receives the inflated root
    // rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMapsBinding bind(View rootView) {
    // Set before each lookup so that a null result, on break, carries that view's name to the
    // exception below.
    String missingId;
    missing: {
      missingId = "addressTv";
      TextView addressTv = rootView.findViewById(R.id.addressTv);
      if (addressTv == null) {
        break missing;
      }

      missingId = "areaName";
      TextView areaName = rootView.findViewById(R.id.areaName);
      if (areaName == null) {
        break missing;
      }

      missingId = "backButton";
      AppCompatImageButton backButton = rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missing;
      }

      missingId = "confirmButton";
      // The layout ID is confirm_button, while the name reported on failure is confirmButton.
      Button confirmButton = rootView.findViewById(R.id.confirm_button);
      if (confirmButton == null) {
        break missing;
      }

      return new FragmentMapsBinding((CoordinatorLayout) rootView, addressTv, areaName, backButton,
          confirmButton);
    }
    // Reached only through a break, so it names the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
