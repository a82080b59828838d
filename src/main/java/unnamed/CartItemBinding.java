/*
 * Gives typed access to the child views of one inflated cart row layout. inflate builds the
 * layout, optionally adds it to a parent and passes its root to bind. bind looks up each required
 * child by id in a fixed order and then either builds the binding or throws. Callers then read the
 * public final fields, which never change after construction, and getRoot returns the row itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmeria.superstore.R;

public final class CartItemBinding {
  public final ConstraintLayout rootView;

  public final TextView brand;

  public final TextView changeQty;

  public final ImageButton deleteButton;

  public final TextView increaseQty;

  public final TextView margin;

  public final TextView mktPrice;

  public final TextView price;

  public final ImageView productImage;

  public final TextView productName;

  public final TextView reduceQty;

  /**
   * Takes every view that bind has already checked as non-null, so the fields are never null after
   * construction.
   */
  public CartItemBinding(ConstraintLayout rootView, TextView brand, TextView changeQty,
      ImageButton deleteButton, TextView increaseQty, TextView margin, TextView mktPrice,
      TextView price, ImageView productImage, TextView productName, TextView reduceQty,
      TextView rsSymbol1) {
    this.rootView = rootView;
    this.brand = brand;
    this.changeQty = changeQty;
    this.deleteButton = deleteButton;
    this.increaseQty = increaseQty;
    this.margin = margin;
    this.mktPrice = mktPrice;
    this.price = price;
    this.productImage = productImage;
    this.productName = productName;
    this.reduceQty = reduceQty;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding for a new row; if attachToParent is true, parent must not be null, since
   * addView is called on it.
   */
  public static CartItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new row itself rather than the parent, which is the
    // view bind needs; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.content_my_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast before the return throws ClassCastException
   * even when every child is found.
   */
  public static CartItemBinding bind(View rootView) {
    // Name of the first required child view that is absent
    String missingId;
    // Each failed lookup sets missingId and breaks out of this block past the return, so the
    // single throw below serves all eleven checks and missingId is always assigned when it is
    // reached.
    missing: {
      TextView brand = rootView.findViewById(R.id.brandTv);
      if (brand == null) {
        missingId = "brandTv";
        break missing;
      }

      TextView changeQty = rootView.findViewById(R.id.changeQtyTv);
      if (changeQty == null) {
        missingId = "changeQtyTv";
        break missing;
      }

      ImageButton deleteButton = rootView.findViewById(R.id.deleteImgBtn);
      if (deleteButton == null) {
        missingId = "deleteImgBtn";
        break missing;
      }

      TextView increaseQty = rootView.findViewById(R.id.increaseQtyTv);
      if (increaseQty == null) {
        missingId = "increaseQtyTv";
        break missing;
      }

      TextView margin = rootView.findViewById(R.id.marginTv);
      if (margin == null) {
        missingId = "marginTv";
        break missing;
      }

      TextView mktPrice = rootView.findViewById(R.id.mktPriceTv);
      if (mktPrice == null) {
        missingId = "mktPriceTv";
        break missing;
      }

      TextView price = rootView.findViewById(R.id.priceTv);
      if (price == null) {
        missingId = "priceTv";
        break missing;
      }

      ImageView productImage = rootView.findViewById(R.id.productImage);
      if (productImage == null) {
        missingId = "productImage";
        break missing;
      }

      TextView productName = rootView.findViewById(R.id.productNameTv);
      if (productName == null) {
        missingId = "productNameTv";
        break missing;
      }

      TextView reduceQty = rootView.findViewById(R.id.reduceQtyTv);
      if (reduceQty == null) {
        missingId = "reduceQtyTv";
        break missing;
      }

      // This lookup is checked like the others, so the row layout must contain rs_symbol1 even
      // though no field keeps it.
      TextView rsSymbol1 = rootView.findViewById(R.id.rs_symbol1);
      if (rsSymbol1 == null) {
        missingId = "rsSymbol1";
        break missing;
      }

      return new CartItemBinding((ConstraintLayout) rootView, brand, changeQty, deleteButton,
          increaseQty, margin, mktPrice, price, productImage, productName, reduceQty, rsSymbol1);
    }
    // If priceTv were absent, for example, the message would read "Missing required view with ID:
    // priceTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
