/*
 * View binding for the order history layout. bind looks up every expected child by id, throws
 * NullPointerException naming the first missing one, and keeps only the seven views the class
 * exposes. inflate inflates the layout without attaching it, adds it to the parent only when
 * asked, then binds it. The root must be a RelativeLayout, since bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

/**
 * Binding for the {@code activity_order_history.xml} layout; holds the views of that layout that
 * the code uses.
 */
public final class OrderHistoryBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout mtdLayout;

  @NonNull
  public final TextView mtdTv;

  @NonNull
  public final TextView noRecordsMsgTv;

  @NonNull
  public final TextView orderedValueTv;

  @NonNull
  public final TextView orderedValueWithoutSugarTv;

  @NonNull
  public final RecyclerView ordersRv;

  /**
   * Takes sixteen views including the root but stores seven. The colon, label and currency-symbol
   * views are only checked for presence.
   */
  public OrderHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView colon1,
      @NonNull TextView colon2, @NonNull TextView colon3,
      @NonNull TextView lblDeliveredValueWithoutSugar, @NonNull TextView lblMtdTv,
      @NonNull TextView lblOrderValue, @NonNull ConstraintLayout mtdLayout,
      @NonNull TextView mtdTv, @NonNull TextView noRecordsMsgTv,
      @NonNull TextView orderedValueTv, @NonNull TextView orderedValueWithoutSugarTv,
      @NonNull RecyclerView ordersRv, @NonNull TextView rsSymbol1, @NonNull TextView rsSymbol2,
      @NonNull TextView rsSymbol3) {
    this.rootView = rootView;
    this.mtdLayout = mtdLayout;
    this.mtdTv = mtdTv;
    this.noRecordsMsgTv = noRecordsMsgTv;
    this.orderedValueTv = orderedValueTv;
    this.orderedValueWithoutSugarTv = orderedValueWithoutSugarTv;
    this.ordersRv = ordersRv;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attach false still lets the parent supply layout params; attaching is then done
   * by hand. Passing attachToParent true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryBinding bind(@NonNull View rootView) {
    // missingId is set to each view's name before its lookup. A null result breaks out of the
    // labeled block with that name, and the throw after the block reports it.
    String missingId;
    missingId: {
      missingId = "colon1";
      TextView colon1 = rootView.findViewById(R.id.colon1);
      if (colon1 == null) {
        break missingId;
      }

      missingId = "colon2";
      TextView colon2 = rootView.findViewById(R.id.colon2);
      if (colon2 == null) {
        break missingId;
      }

      missingId = "colon3";
      TextView colon3 = rootView.findViewById(R.id.colon3);
      if (colon3 == null) {
        break missingId;
      }

      missingId = "lblDeliveredValueWithoutSugar";
      TextView lblDeliveredValueWithoutSugar = rootView.findViewById(R.id.lblDeliveredValueWithoutSugar);
      if (lblDeliveredValueWithoutSugar == null) {
        break missingId;
      }

      missingId = "lblMtdTv";
      // The reported name is camel case, while the resource id is lbl_mtdTv; the rs_symbol ids
      // below are reported the same way.
      TextView lblMtdTv = rootView.findViewById(R.id.lbl_mtdTv);
      if (lblMtdTv == null) {
        break missingId;
      }

      missingId = "lblOrderValue";
      TextView lblOrderValue = rootView.findViewById(R.id.lblOrderValue);
      if (lblOrderValue == null) {
        break missingId;
      }

      missingId = "mtdLayout";
      ConstraintLayout mtdLayout = rootView.findViewById(R.id.mtdLayout);
      if (mtdLayout == null) {
        break missingId;
      }

      missingId = "mtdTv";
      TextView mtdTv = rootView.findViewById(R.id.mtdTv);
      if (mtdTv == null) {
        break missingId;
      }

      missingId = "noRecordsMsgTv";
      TextView noRecordsMsgTv = rootView.findViewById(R.id.noRecordsMsgTv);
      if (noRecordsMsgTv == null) {
        break missingId;
      }

      missingId = "orderedValueTv";
      TextView orderedValueTv = rootView.findViewById(R.id.orderedValueTv);
      if (orderedValueTv == null) {
        break missingId;
      }

      missingId = "orderedValueWithoutSugarTv";
      TextView orderedValueWithoutSugarTv = rootView.findViewById(R.id.orderedValueWithoutSugarTv);
      if (orderedValueWithoutSugarTv == null) {
        break missingId;
      }

      missingId = "ordersRv";
      RecyclerView ordersRv = rootView.findViewById(R.id.ordersRv);
      if (ordersRv == null) {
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

      missingId = "rsSymbol3";
      TextView rsSymbol3 = rootView.findViewById(R.id.rs_symbol3);
      if (rsSymbol3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view. A root that is not a RelativeLayout
      // throws ClassCastException here.
      return new OrderHistoryBinding((RelativeLayout) rootView, colon1, colon2, colon3,
          lblDeliveredValueWithoutSugar, lblMtdTv, lblOrderValue, mtdLayout, mtdTv, noRecordsMsgTv,
          orderedValueTv, orderedValueWithoutSugarTv, ordersRv, rsSymbol1, rsSymbol2, rsSymbol3);
    }
    // Reached only through one of the breaks above, carrying the name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
