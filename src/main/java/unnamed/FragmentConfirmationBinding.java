/*
 * Gives typed access to the views of the order confirmation layout: several text views, two
 * animation views and two RelativeLayout buttons. inflate inflates the layout and hands the root
 * to bind. bind looks up nine children in a fixed order. It either builds the binding or throws,
 * naming the first ID it could not find. Instances cannot change after construction and hold the
 * root plus each child that bind found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.belmeria.superstore.R;

public final class FragmentConfirmationBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final RelativeLayout continueBuyingButton;

  @NonNull
  public final RelativeLayout manageOrderButton;

  @NonNull
  public final TextView orderNumberLabel;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView purchaseText;

  @NonNull
  public final LottieAnimationView startingAnimation;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final TextView supportText;

  /**
   * Only bind calls this, after all nine lookups have succeeded, so none of the arguments is null
   * here.
   */
  public FragmentConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView completeText, @NonNull RelativeLayout continueBuyingButton,
      @NonNull RelativeLayout manageOrderButton, @NonNull TextView orderNumberLabel,
      @NonNull TextView orderNumberText, @NonNull TextView purchaseText,
      @NonNull LottieAnimationView startingAnimation, @NonNull LottieAnimationView successAnimation,
      @NonNull TextView supportText) {
    this.rootView = rootView;
    this.completeText = completeText;
    this.continueBuyingButton = continueBuyingButton;
    this.manageOrderButton = manageOrderButton;
    this.orderNumberLabel = orderNumberLabel;
    this.orderNumberText = orderNumberText;
    this.purchaseText = purchaseText;
    this.startingAnimation = startingAnimation;
    this.successAnimation = successAnimation;
    this.supportText = supportText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so that it can build layout params; attaching
    // happens separately. The returned root is the inflated view in both cases. If attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmationBinding bind(@NonNull View rootView) {
    // Remembers the name of the view being looked up, for the error message
    String missingId;
    // Each step records the resource name before its lookup, so after a break missingId names the
    // view that was not found. For example, if startingAnimation is absent, the exception text
    // ends in "startingAnimation" and the two lookups after it never run.
    missingId: {
      missingId = "completeTv";
      TextView completeText = rootView.findViewById(R.id.completeTv);
      if (completeText == null) {
        break missingId;
      }

      // The message uses the resource name as written, countinueBuyingButton, not the field name.
      missingId = "countinueBuyingButton";
      RelativeLayout continueBuyingButton = rootView.findViewById(R.id.countinueBuyingButton);
      if (continueBuyingButton == null) {
        break missingId;
      }

      missingId = "manageOrderButton";
      RelativeLayout manageOrderButton = rootView.findViewById(R.id.manageOrderButton);
      if (manageOrderButton == null) {
        break missingId;
      }

      // ordernumberText fills orderNumberLabel and ordernumberTv fills orderNumberText. Error
      // messages use the resource names, not the field names.
      missingId = "ordernumberText";
      TextView orderNumberLabel = rootView.findViewById(R.id.ordernumberText);
      if (orderNumberLabel == null) {
        break missingId;
      }

      missingId = "ordernumberTv";
      TextView orderNumberText = rootView.findViewById(R.id.ordernumberTv);
      if (orderNumberText == null) {
        break missingId;
      }

      missingId = "purchaseTv";
      TextView purchaseText = rootView.findViewById(R.id.purchaseTv);
      if (purchaseText == null) {
        break missingId;
      }

      missingId = "startingAnimation";
      LottieAnimationView startingAnimation = rootView.findViewById(R.id.startingAnimation);
      if (startingAnimation == null) {
        break missingId;
      }

      missingId = "successAnimation";
      LottieAnimationView successAnimation = rootView.findViewById(R.id.successAnimation);
      if (successAnimation == null) {
        break missingId;
      }

      missingId = "supportTxtTv";
      TextView supportText = rootView.findViewById(R.id.supportTxtTv);
      if (supportText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new FragmentConfirmationBinding((RelativeLayout) rootView, completeText,
          continueBuyingButton, manageOrderButton, orderNumberLabel, orderNumberText, purchaseText,
          startingAnimation, successAnimation, supportText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
