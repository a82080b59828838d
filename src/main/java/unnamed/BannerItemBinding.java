/*
 * Wraps a card inflated from layout_banner_rv_items together with its required image view. inflate
 * builds the view tree unattached, optionally adds it to the parent, and passes the root to bind,
 * which looks up the image and throws if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.belmeria.superstore.R;

public final class BannerItemBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView image;

  public BannerItemBinding(@NonNull CardView rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.image = imageView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, and bind casts that
    // root to CardView.
    View root = inflater.inflate(R.layout.layout_banner_rv_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A missing image jumps out of this block to the throw below, giving for example "Missing
    // required view with ID: imageView".
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        missingId = "imageView";
        break missingId;
      }

      return new BannerItemBinding((CardView) rootView, imageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
