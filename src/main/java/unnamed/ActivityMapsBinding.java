/*
 * Gives typed access to the views of the maps layout. A caller gets an instance in one of two
 * ways. inflate inflates the layout and passes the root to bind. bind can also be called on a view
 * that is already inflated. bind looks up six child views by ID and throws, naming the ID, if any
 * of them is missing. All fields are final and set once in the constructor, so a binding always
 * refers to the views found at bind time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belmeria.superstore.R;

public final class ActivityMapsBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView areaNameText;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, and bind has already checked every child for null before it gets here.
   */
  public ActivityMapsBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView addressText,
      @NonNull TextView areaNameText, @NonNull AppCompatImageButton backButton,
      @NonNull Button confirmButton, @NonNull ImageView locationImage,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.areaNameText = areaNameText;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.locationImage = locationImage;
    this.progressBar = progressBar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so that it can build layout params; the view is
    // added separately below. Callers that set attachToParent to true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up, for the error message
    String missingId;
    // A failed lookup breaks out of this block with missingId still holding the name set just
    // before that lookup. For example, if locationIv is absent, the message ends in "locationIv"
    // and the progresBar lookup never runs.
    missingId: {
      missingId = "addressTv";
      TextView addressText = rootView.findViewById(R.id.addressTv);
      if (addressText == null) {
        break missingId;
      }

      missingId = "areaName";
      TextView areaNameText = rootView.findViewById(R.id.areaName);
      if (areaNameText == null) {
        break missingId;
      }

      missingId = "backButton";
      AppCompatImageButton backButton = rootView.findViewById(R.id.backButton);
      if (backButton == null) {
        break missingId;
      }

      missingId = "confirmButton";
      Button confirmButton = rootView.findViewById(R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "locationIv";
      ImageView locationImage = rootView.findViewById(R.id.locationIv);
      if (locationImage == null) {
        break missingId;
      }

      missingId = "progresBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progresBar);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws a ClassCastException.
      return new ActivityMapsBinding((CoordinatorLayout) rootView, addressText, areaNameText,
          backButton, confirmButton, locationImage, progressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
