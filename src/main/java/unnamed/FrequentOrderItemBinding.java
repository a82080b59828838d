/*
 * View binding for a frequently-ordered product card. It looks up the card's child views by id
 * once and keeps the button, price, image, name and weight views as final fields. inflate creates
 * the layout and can add it to a parent, then bind checks each required id in order and fails on
 * the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmeria.superstore.R;

public final class FrequentOrderItemBinding {
  /**
   * The inflated card itself, also returned by getRoot.
   */
  public final CardView rootView;

  public final Button addToCartButton;

  public final TextView priceText;

  public final ImageView productImage;

  public final TextView productName;

  public final TextView weightText;

  public FrequentOrderItemBinding(CardView rootView, Button addToCartButton,
      TextView priceText, ConstraintLayout productDetailsLayout,
      ImageView productImage, TextView productName, TextView rsSymbol,
      TextView weightText) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.priceText = priceText;
    this.productImage = productImage;
    this.productName = productName;
    this.weightText = weightText;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static FrequentOrderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and then added by hand, so the binding's
    // root is the card and not the parent. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.frequently_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrequentOrderItemBinding bind(View rootView) {
    String missingId;
    // In this labeled block each failed lookup records a name and breaks out to the throw after
    // the block, and reaching the end returns a binding. For example, if priceTv is missing the
    // message ends with "priceTv" and the later ids are never looked up.
    missingId: {
      Button addToCartButton = rootView.findViewById(R.id.addToCartBtn);
      if (addToCartButton == null) {
        missingId = "addToCartBtn";
        break missingId;
      }

      TextView priceText = rootView.findViewById(R.id.priceTv);
      if (priceText == null) {
        missingId = "priceTv";
        break missingId;
      }

      ConstraintLayout productDetailsLayout = rootView.findViewById(R.id.productDetailsLayout);
      if (productDetailsLayout == null) {
        missingId = "productDetailsLayout";
        break missingId;
      }

      ImageView productImage = rootView.findViewById(R.id.productIv);
      if (productImage == null) {
        missingId = "productIv";
        break missingId;
      }

      TextView productName = rootView.findViewById(R.id.productNameTv);
      if (productName == null) {
        missingId = "productNameTv";
        break missingId;
      }

      TextView rsSymbol = rootView.findViewById(R.id.rs_symbol1);
      if (rsSymbol == null) {
        missingId = "rsSymbol1";
        break missingId;
      }

      TextView weightText = rootView.findViewById(R.id.weightTv);
      if (weightText == null) {
        missingId = "weightTv";
        break missingId;
      }

      // The root view must be a CardView, or this cast throws ClassCastException.
      return new FrequentOrderItemBinding((CardView) rootView, addToCartButton, priceText,
          productDetailsLayout, productImage, productName, rsSymbol, weightText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
