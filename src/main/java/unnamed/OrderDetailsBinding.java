/*
 * View binding for the order details layout: inflate creates the layout and bind looks up its
 * child views by id, failing fast if any is absent. bind requires nine child views, and the
 * binding exposes the root and six of them as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmeria.superstore.R;

public final class OrderDetailsBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView lblPrice;

  @NonNull
  public final TextView mrp;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView totalAmtTv;

  @NonNull
  public final TextView totalQtyTv2;

  public OrderDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView lblPrice,
      @NonNull TextView lblX, @NonNull TextView mrpTv, @NonNull ImageView productImage,
      @NonNull TextView productNameTv, @NonNull TextView rsSymbol1, @NonNull TextView rsSymbol2,
      @NonNull TextView totalAmtTv, @NonNull TextView totalQtyTv2) {
    this.root = rootView;
    this.lblPrice = lblPrice;
    this.mrp = mrpTv;
    this.productImage = productImage;
    this.productName = productNameTv;
    this.totalAmtTv = totalAmtTv;
    this.totalQtyTv2 = totalQtyTv2;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view; it is added separately only when requested.
    View root = inflater.inflate(R.layout.content_order_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsBinding bind(@NonNull View rootView) {
    // missingId is set to each view's name before its lookup, so a break out of the labeled block
    // leaves the name of the first view not found.
    String missingId;
    missingId: {
      missingId = "lblPrice";
      TextView lblPrice = rootView.findViewById(R.id.lbl_price);
      if (lblPrice == null) {
        break missingId;
      }

      missingId = "lblX";
      TextView lblX = rootView.findViewById(R.id.lbl_X);
      if (lblX == null) {
        break missingId;
      }

      missingId = "mrpTv";
      TextView mrpTv = rootView.findViewById(R.id.mrpTv);
      if (mrpTv == null) {
        break missingId;
      }

      missingId = "productImage";
      ImageView productImage = rootView.findViewById(R.id.productImage);
      if (productImage == null) {
        break missingId;
      }

      missingId = "productNameTv";
      TextView productNameTv = rootView.findViewById(R.id.productNameTv);
      if (productNameTv == null) {
        break missingId;
      }

      missingId = "rsSymbol1";
      TextView rsSymbol1 = rootView.findViewById(R.id.rs_symbol1);
      if (rsSymbol1 == null) {
        break missingId;
      }

      missingId = "rsSymbol2";
      TextView rsSymbol2 = rootView.findViewById(R.id.rs_symbol2);
      if (rsSymbol2 == null) {
        break missingId;
      }

      missingId = "totalAmtTv";
      TextView totalAmtTv = rootView.findViewById(R.id.totalAmtTv);
      if (totalAmtTv == null) {
        break missingId;
      }

      missingId = "totalQtyTv2";
      TextView totalQtyTv2 = rootView.findViewById(R.id.totalQtyTv2);
      if (totalQtyTv2 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast assumes the layout's root is a
      // RelativeLayout and fails with ClassCastException otherwise.
      return new OrderDetailsBinding((RelativeLayout) rootView, lblPrice, lblX, mrpTv, productImage,
          productNameTv, rsSymbol1, rsSymbol2, totalAmtTv, totalQtyTv2);
    }
    // For example, a layout without the price label throws with the message "Missing required view
    // with ID: lblPrice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
