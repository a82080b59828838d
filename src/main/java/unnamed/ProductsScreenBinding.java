/*
 * Ties the views of the content_products_screen layout to typed, final fields, so callers never
 * have to look them up by ID. inflate builds the layout and hands it to bind. bind finds each of
 * the fourteen child views by ID inside a labeled block and exits the block on the first one that
 * is missing. When every view is found, the constructor stores them together with the root;
 * otherwise bind throws a NullPointerException that names the missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmeria.superstore.R;

public final class ProductsScreenBinding {
  @NonNull
  public final Button addToCartBtn;

  @NonNull
  public final TextView brandTv;

  @NonNull
  public final TextView changeQtyTv;

  @NonNull
  public final TextView distributorPriceTv;

  @NonNull
  public final ImageView favProductIv;

  @NonNull
  public final TextView increaseQtyTv;

  @NonNull
  public final TextView marginTv;

  @NonNull
  public final TextView mktPriceTv;

  @NonNull
  public final ImageView productImage;

  /**
   * This is a CardView found by ID inside the layout, separate from the root CardView passed to
   * bind.
   */
  @NonNull
  public final CardView productLayout;

  @NonNull
  public final TextView productNameTv;

  @NonNull
  public final ConstraintLayout qtyLayout;

  @NonNull
  public final TextView reduceQtyTv;

  @NonNull
  public final TextView viewProductsBtn;

  /**
   * The top view of the layout. bind casts rootView to CardView, so a root of any other type fails
   * with a ClassCastException before the constructor runs.
   */
  @NonNull
  public final CardView root;

  public ProductsScreenBinding(@NonNull CardView root, @NonNull Button addToCartBtn,
      @NonNull TextView brandTv, @NonNull TextView changeQtyTv,
      @NonNull TextView distributorPriceTv, @NonNull ImageView favProductIv,
      @NonNull TextView increaseQtyTv, @NonNull TextView marginTv, @NonNull TextView mktPriceTv,
      @NonNull ImageView productImage, @NonNull CardView productLayout,
      @NonNull TextView productNameTv, @NonNull ConstraintLayout qtyLayout,
      @NonNull TextView reduceQtyTv, @NonNull TextView viewProductsBtn) {
    this.root = root;
    this.addToCartBtn = addToCartBtn;
    this.brandTv = brandTv;
    this.changeQtyTv = changeQtyTv;
    this.distributorPriceTv = distributorPriceTv;
    this.favProductIv = favProductIv;
    this.increaseQtyTv = increaseQtyTv;
    this.marginTv = marginTv;
    this.mktPriceTv = mktPriceTv;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.productNameTv = productNameTv;
    this.qtyLayout = qtyLayout;
    this.reduceQtyTv = reduceQtyTv;
    this.viewProductsBtn = viewProductsBtn;
  }

  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ProductsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below still lets the inflater use parent to
    // create the root's LayoutParams.
    View root = inflater.inflate(R.layout.content_products_screen, parent, false);
    // When attachToParent is true, parent must not be null, because the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsScreenBinding bind(@NonNull View rootView) {
    // Holds the name of the view that was looked up most recently, so on exit from the block it
    // names the first view that could not be found.
    String missingId;
    // A labeled block: break jumps straight to the throw after the block, and the return statement
    // inside it is reached only when every lookup succeeded.
    missingId: {
      // The name is set before each lookup, so a failure reports that exact ID. If brandTv is
      // absent, for example, the error message ends with "brandTv".
      missingId = "addToCartBtn";
      Button addToCartBtn = rootView.findViewById(R.id.addToCartBtn);
      if (addToCartBtn == null) {
        break missingId;
      }

      missingId = "brandTv";
      TextView brandTv = rootView.findViewById(R.id.brandTv);
      if (brandTv == null) {
        break missingId;
      }

      missingId = "changeQtyTv";
      TextView changeQtyTv = rootView.findViewById(R.id.changeQtyTv);
      if (changeQtyTv == null) {
        break missingId;
      }

      missingId = "distributorPriceTv";
      TextView distributorPriceTv = rootView.findViewById(R.id.distributorPriceTv);
      if (distributorPriceTv == null) {
        break missingId;
      }

      missingId = "favProductIv";
      ImageView favProductIv = rootView.findViewById(R.id.favProductIv);
      if (favProductIv == null) {
        break missingId;
      }

      missingId = "increaseQtyTv";
      TextView increaseQtyTv = rootView.findViewById(R.id.increaseQtyTv);
      if (increaseQtyTv == null) {
        break missingId;
      }

      missingId = "marginTv";
      TextView marginTv = rootView.findViewById(R.id.marginTv);
      if (marginTv == null) {
        break missingId;
      }

      missingId = "mktPriceTv";
      TextView mktPriceTv = rootView.findViewById(R.id.mktPriceTv);
      if (mktPriceTv == null) {
        break missingId;
      }

      missingId = "productImage";
      ImageView productImage = rootView.findViewById(R.id.productImage);
      if (productImage == null) {
        break missingId;
      }

      missingId = "productLayout";
      CardView productLayout = rootView.findViewById(R.id.productLayout);
      if (productLayout == null) {
        break missingId;
      }

      missingId = "productNameTv";
      TextView productNameTv = rootView.findViewById(R.id.productNameTv);
      if (productNameTv == null) {
        break missingId;
      }

      missingId = "qtyLayout";
      ConstraintLayout qtyLayout = rootView.findViewById(R.id.qtyLayout);
      if (qtyLayout == null) {
        break missingId;
      }

      missingId = "reduceQtyTv";
      TextView reduceQtyTv = rootView.findViewById(R.id.reduceQtyTv);
      if (reduceQtyTv == null) {
        break missingId;
      }

      missingId = "viewProductsBtn";
      TextView viewProductsBtn = rootView.findViewById(R.id.viewProductsBtn);
      if (viewProductsBtn == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views that are not null, which is what
      // the @NonNull fields rely on.
      return new ProductsScreenBinding((CardView) rootView, addToCartBtn, brandTv, changeQtyTv,
          distributorPriceTv, favProductIv, increaseQtyTv, marginTv, mktPriceTv, productImage,
          productLayout, productNameTv, qtyLayout, reduceQtyTv, viewProductsBtn);
    }
    // Reached only by a break, with missingId naming the first ID that was absent from rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
