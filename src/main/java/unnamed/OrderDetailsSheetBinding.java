/*
 * Gives typed, final references to the views of the order details sheet so callers skip repeated
 * lookups. inflate builds the layout without attaching it, adds it to a parent only when asked,
 * and then hands the root to bind. bind looks up each required child and stops at the first one
 * that is absent, so a binding it returns never holds a null view. The fields are set once in the
 * constructor and always refer to the one view tree the binding was built from.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

/**
 * Binding for order_details_sheet: a title, the order's item list and the confirm and dismiss
 * buttons.
 */
public final class OrderDetailsSheetBinding {
    /**
     * The inflated layout root, which getRoot returns so a host can install it as its content.
     */
    public final LinearLayout rootView;

    public final Button confirmBtn;

    public final Button dismissBtn;

    public final RecyclerView itemsRecyclerView;

    public final TextView titleTv;

    public OrderDetailsSheetBinding(LinearLayout rootView, Button confirmBtn, Button dismissBtn,
                                    RecyclerView itemsRecyclerView, TextView titleTv) {
        this.rootView = rootView;
        this.confirmBtn = confirmBtn;
        this.dismissBtn = dismissBtn;
        this.itemsRecyclerView = itemsRecyclerView;
        this.titleTv = titleTv;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OrderDetailsSheetBinding inflate(LayoutInflater inflater) {
        // A null parent is accepted here only because attachToParent is false, so the parent is
        // never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached and added by hand, so bind gets the layout's own root; parent must be
     * non-null when attachToParent is true.
     */
    public static OrderDetailsSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_details_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID; rootView must be a
     * LinearLayout or the cast throws ClassCastException.
     */
    public static OrderDetailsSheetBinding bind(View rootView) {
        // missingId is set just before each lookup, so at a break it names the view found absent,
        // and one throw serves all four checks.
        String missingId;
        missingId: {
            missingId = "confirmBtn";
            Button confirmBtn = rootView.findViewById(R.id.confirmBtn);
            if (confirmBtn == null) {
                break missingId;
            }

            missingId = "dismissBtn";
            Button dismissBtn = rootView.findViewById(R.id.dismissBtn);
            if (dismissBtn == null) {
                break missingId;
            }

            missingId = "itemsRecyclerView";
            RecyclerView itemsRecyclerView = rootView.findViewById(R.id.itemsRecyclerView);
            if (itemsRecyclerView == null) {
                break missingId;
            }

            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(R.id.titleTv);
            if (titleTv == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view.
            return new OrderDetailsSheetBinding((LinearLayout) rootView, confirmBtn, dismissBtn,
                    itemsRecyclerView, titleTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
