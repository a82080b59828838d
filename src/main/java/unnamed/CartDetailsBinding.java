/*
 * Binds the views of the activity_my_cart_details layout into typed fields so callers can reach
 * the cart checkout widgets without repeated lookups. inflate builds the view tree from that
 * layout, attaches it to a parent if asked, and hands the root to bind. bind looks up each
 * required child by id and throws on the first one that is absent. The constructor receives every
 * child that bind found but keeps only some of them as public final fields, and some field names
 * differ from the ids they come from. getRoot returns the root as the ConstraintLayout that bind
 * cast it to.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmeria.superstore.R;

/**
 * When built through bind, every field is non-null, because bind throws before construction if any
 * lookup fails. The fields are final, so one binding refers to one view tree for its whole life.
 */
public final class CartDetailsBinding {
  public final ConstraintLayout rootView;

  /**
   * Holds the view that bind found under the id addressTv.
   */
  public final TextView retailerAddressText;

  public final RelativeLayout codLayout;

  public final TextView codLabel;

  /**
   * Holds the view that bind found under the id discountAmtTv.
   */
  public final TextView deliveryChargeText;

  public final RelativeLayout payOnlineLayout;

  public final TextView payOnlineLabel;

  public final TextView rsSymbol3;

  public final TextView savingTv;

  public final Button submitButton;

  /**
   * Holds a nested binding made by ToolbarBinding.bind on the view with id toolbarLayout, not the
   * raw view.
   */
  public final ToolbarBinding toolbarLayout;

  /**
   * Holds the view that bind found under the id totalAmtTv.
   */
  public final TextView payableText;

  public final TextView totalPriceTv;

  public final TextView walletAmountText;

  public final CheckBox walletCheckBox;

  /**
   * Takes all 28 views in the exact order bind passes them. Many arguments share a type, so
   * reordering parameters here without changing the call in bind still compiles but assigns the
   * wrong views to fields.
   */
  public CartDetailsBinding(ConstraintLayout rootView, TextView addressTv,
      RelativeLayout addressView, ImageView codIv,
      RelativeLayout codLayout, TextView codTv,
      TextView discountAmtTv, TextView lblAddress,
      TextView lblDiscountAmount, TextView lblPaymentMode,
      TextView lblSavings, TextView lblTotal, TextView lblTotalAmount,
      ImageView payOnlineIv, RelativeLayout payOnlineLayout,
      TextView payOnlineTv, RelativeLayout paymentRelativeLayout,
      TextView rsSymbol3, TextView rsSymbol4, TextView rsSymbolTv,
      TextView savingTv, Button submitBtn, ToolbarBinding toolbarLayout,
      ConstraintLayout totalAmountLayout,
      TextView totalAmtTv, TextView totalPriceTv, TextView walletAmtTv,
      CheckBox walletCb) {
    this.rootView = rootView;
    this.retailerAddressText = addressTv;
    this.codLayout = codLayout;
    this.codLabel = codTv;
    this.deliveryChargeText = discountAmtTv;
    this.payOnlineLayout = payOnlineLayout;
    this.payOnlineLabel = payOnlineTv;
    this.rsSymbol3 = rsSymbol3;
    this.savingTv = savingTv;
    this.submitButton = submitBtn;
    this.toolbarLayout = toolbarLayout;
    this.payableText = totalAmtTv;
    this.totalPriceTv = totalPriceTv;
    this.walletAmountText = walletAmtTv;
    this.walletCheckBox = walletCb;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a parent.
   */
  public static CartDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CartDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the view by hand. This way
    // bind always gets the layout's own root, not the parent that inflate returns when
    // attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_my_cart_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, whether freshly inflated or already on
   * screen. The root itself must be a ConstraintLayout, or the cast at construction throws a
   * ClassCastException.
   */
  public static CartDetailsBinding bind(View rootView) {
    // Every required child is looked up in turn; the first one missing names the exception.
    String missingId;
    // In this labeled block, each failed lookup records a name and breaks out to the throw below.
    // A binding is returned only when the end of the block is reached with every view found.
    missingId: {
      TextView addressTv = rootView.findViewById(R.id.addressTv);
      if (addressTv == null) {
        missingId = "addressTv";
        break missingId;
      }

      RelativeLayout addressView = rootView.findViewById(R.id.addressView);
      if (addressView == null) {
        missingId = "addressView";
        break missingId;
      }

      ImageView codIv = rootView.findViewById(R.id.codIv);
      if (codIv == null) {
        missingId = "codIv";
        break missingId;
      }

      RelativeLayout codLayout = rootView.findViewById(R.id.codLayout);
      if (codLayout == null) {
        missingId = "codLayout";
        break missingId;
      }

      TextView codTv = rootView.findViewById(R.id.codTv);
      if (codTv == null) {
        missingId = "codTv";
        break missingId;
      }

      TextView discountAmtTv = rootView.findViewById(R.id.discountAmtTv);
      if (discountAmtTv == null) {
        missingId = "discountAmtTv";
        break missingId;
      }

      // The recorded name is the field-style name, not the resource id: a missing R.id.lbl_address
      // is reported as "Missing required view with ID: lblAddress".
      TextView lblAddress = rootView.findViewById(R.id.lbl_address);
      if (lblAddress == null) {
        missingId = "lblAddress";
        break missingId;
      }

      TextView lblDiscountAmount = rootView.findViewById(R.id.lbl_discount_amount);
      if (lblDiscountAmount == null) {
        missingId = "lblDiscountAmount";
        break missingId;
      }

      TextView lblPaymentMode = rootView.findViewById(R.id.lbl_payment_mode);
      if (lblPaymentMode == null) {
        missingId = "lblPaymentMode";
        break missingId;
      }

      TextView lblSavings = rootView.findViewById(R.id.lblSavings);
      if (lblSavings == null) {
        missingId = "lblSavings";
        break missingId;
      }

      TextView lblTotal = rootView.findViewById(R.id.lblTotal);
      if (lblTotal == null) {
        missingId = "lblTotal";
        break missingId;
      }

      TextView lblTotalAmount = rootView.findViewById(R.id.lblTotalAmount);
      if (lblTotalAmount == null) {
        missingId = "lblTotalAmount";
        break missingId;
      }

      ImageView payOnlineIv = rootView.findViewById(R.id.payOnlineIv);
      if (payOnlineIv == null) {
        missingId = "payOnlineIv";
        break missingId;
      }

      RelativeLayout payOnlineLayout = rootView.findViewById(R.id.payOnlineLayout);
      if (payOnlineLayout == null) {
        missingId = "payOnlineLayout";
        break missingId;
      }

      TextView payOnlineTv = rootView.findViewById(R.id.payOnlineTv);
      if (payOnlineTv == null) {
        missingId = "payOnlineTv";
        break missingId;
      }

      RelativeLayout paymentRelativeLayout = rootView.findViewById(R.id.paymentRelativeLayout);
      if (paymentRelativeLayout == null) {
        missingId = "paymentRelativeLayout";
        break missingId;
      }

      TextView rsSymbol3 = rootView.findViewById(R.id.rs_symbol3);
      if (rsSymbol3 == null) {
        missingId = "rsSymbol3";
        break missingId;
      }

      TextView rsSymbol4 = rootView.findViewById(R.id.rs_symbol4);
      if (rsSymbol4 == null) {
        missingId = "rsSymbol4";
        break missingId;
      }

      TextView rsSymbolTv = rootView.findViewById(R.id.rsSymbolTv);
      if (rsSymbolTv == null) {
        missingId = "rsSymbolTv";
        break missingId;
      }

      TextView savingTv = rootView.findViewById(R.id.savingTv);
      if (savingTv == null) {
        missingId = "savingTv";
        break missingId;
      }

      Button submitBtn = rootView.findViewById(R.id.submitBtn);
      if (submitBtn == null) {
        missingId = "submitBtn";
        break missingId;
      }

      // Looked up as a plain View because it is passed to ToolbarBinding.bind rather than stored
      // directly.
      View toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
      if (toolbarLayout == null) {
        missingId = "toolbarLayout";
        break missingId;
      }
      // Runs before totalAmountLayout and the later ids are checked, so if ToolbarBinding.bind
      // throws, that exception escapes before those lookups happen.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      ConstraintLayout totalAmountLayout = rootView.findViewById(R.id.totalAmountLayout);
      if (totalAmountLayout == null) {
        missingId = "totalAmountLayout";
        break missingId;
      }

      TextView totalAmtTv = rootView.findViewById(R.id.totalAmtTv);
      if (totalAmtTv == null) {
        missingId = "totalAmtTv";
        break missingId;
      }

      TextView totalPriceTv = rootView.findViewById(R.id.totalPriceTv);
      if (totalPriceTv == null) {
        missingId = "totalPriceTv";
        break missingId;
      }

      TextView walletAmtTv = rootView.findViewById(R.id.walletAmtTv);
      if (walletAmtTv == null) {
        missingId = "walletAmtTv";
        break missingId;
      }

      CheckBox walletCb = rootView.findViewById(R.id.walletCb);
      if (walletCb == null) {
        missingId = "walletCb";
        break missingId;
      }

      // Passes the views by position, so this order must match the constructor's parameter list
      // exactly.
      return new CartDetailsBinding((ConstraintLayout) rootView, addressTv, addressView, codIv,
          codLayout, codTv, discountAmtTv, lblAddress, lblDiscountAmount, lblPaymentMode, lblSavings,
          lblTotal, lblTotalAmount, payOnlineIv, payOnlineLayout, payOnlineTv, paymentRelativeLayout,
          rsSymbol3, rsSymbol4, rsSymbolTv, savingTv, submitBtn, binding_toolbarLayout,
          totalAmountLayout, totalAmtTv, totalPriceTv, walletAmtTv, walletCb);
    }
    // Reached only through a break, so missingId is always assigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
