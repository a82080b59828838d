/*
 * View binding for the activity_my_cart layout, covering its root ConstraintLayout, the cart list,
 * count and total text views, an order button and a nested toolbar binding. bind checks each
 * required view in a fixed order and throws, naming the first one that is absent. inflate builds
 * the layout and then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

public final class MyCartBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout constraintLayout2;

  public final RecyclerView myCartLv;

  public final TextView noOfPdtTv;

  public final Button superOrderBtn;

  public final TextView superOrderTotalTv;

  public final ToolbarBinding toolbar;

  public MyCartBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout2, RecyclerView myCartLv,
      TextView noOfPdtTv, TextView rsSymbol3, Button superOrderBtn,
      TextView superOrderTotalTv, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.myCartLv = myCartLv;
    this.noOfPdtTv = noOfPdtTv;
    this.superOrderBtn = superOrderBtn;
    this.superOrderTotalTv = superOrderTotalTv;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static MyCartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MyCartBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added to parent only on request; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyCartBinding bind(View rootView) {
    String missingId;
    missing: {
      missingId = "constraintLayout2";
      ConstraintLayout constraintLayout2 = rootView.findViewById(R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        break missing;
      }

      missingId = "myCartLv";
      RecyclerView myCartLv = rootView.findViewById(R.id.myCartLv);
      if (myCartLv == null) {
        break missing;
      }

      missingId = "noOfPdtTv";
      TextView noOfPdtTv = rootView.findViewById(R.id.noOfPdtTv);
      if (noOfPdtTv == null) {
        break missing;
      }

      missingId = "rsSymbol3";
      // Required like the others: if rs_symbol3 is absent, bind throws and names rsSymbol3.
      TextView rsSymbol3 = rootView.findViewById(R.id.rs_symbol3);
      if (rsSymbol3 == null) {
        break missing;
      }

      missingId = "superOrderBtn";
      Button superOrderBtn = rootView.findViewById(R.id.superOrderBtn);
      if (superOrderBtn == null) {
        break missing;
      }

      missingId = "superOrderTotalTv";
      TextView superOrderTotalTv = rootView.findViewById(R.id.superOrderTotalTv);
      if (superOrderTotalTv == null) {
        break missing;
      }

      missingId = "toolbarLayout";
      // The included toolbar is found by its include ID and then handed to ToolbarBinding.bind to
      // reach its children.
      View toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
      if (toolbarLayout == null) {
        break missing;
      }
      ToolbarBinding toolbar = ToolbarBinding.bind(toolbarLayout);

      // The root is cast to ConstraintLayout, so bind needs that root type.
      return new MyCartBinding((ConstraintLayout) rootView, constraintLayout2, myCartLv, noOfPdtTv,
          rsSymbol3, superOrderBtn, superOrderTotalTv, toolbar);
    }
    // Reached only through a break; missingId holds the last name set before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
