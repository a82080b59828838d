/*
 * Gives the out-of-stock bottom sheet typed access to its two buttons and its list. inflate
 * creates the layout and hands its root to bind. bind looks up proceedBtn, saveBtn and skuRv in
 * that order and builds the binding only when all three exist; otherwise it throws, naming the
 * first absent view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

/**
 * Binding for my_cart_bottom_sheet: the list of cart lines short of stock, with proceed and save.
 */
public final class MyCartBottomSheetBinding {
    public final LinearLayout rootView;

    public final Button proceedBtn;

    public final Button saveBtn;

    public final RecyclerView skuRv;

    public MyCartBottomSheetBinding(LinearLayout rootView, Button proceedBtn, Button saveBtn,
                                    RecyclerView skuRv) {
        this.rootView = rootView;
        this.proceedBtn = proceedBtn;
        this.saveBtn = saveBtn;
        this.skuRv = skuRv;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * With no parent, the caller must add getRootView() to its own hierarchy.
     */
    public static MyCartBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached and added by hand, so bind gets the layout's own root; parent must be
     * non-null when attachToParent is true.
     */
    public static MyCartBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only for layout params. With attachToParent false it is never modified,
        // and it may be null.
        View root = inflater.inflate(R.layout.my_cart_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID; rootView must be a
     * LinearLayout or the cast throws ClassCastException.
     */
    public static MyCartBottomSheetBinding bind(View rootView) {
        String missingId;
        // Each absent view breaks out of this labeled block to the throw, with missingId set just
        // before its lookup.
        missingId: {
            missingId = "proceedBtn";
            Button proceedBtn = rootView.findViewById(R.id.proceedBtn);
            if (proceedBtn == null) {
                break missingId;
            }

            missingId = "saveBtn";
            Button saveBtn = rootView.findViewById(R.id.saveBtn);
            if (saveBtn == null) {
                break missingId;
            }

            missingId = "skuRv";
            RecyclerView skuRv = rootView.findViewById(R.id.skuRv);
            if (skuRv == null) {
                break missingId;
            }

            return new MyCartBottomSheetBinding((LinearLayout) rootView, proceedBtn, saveBtn,
                    skuRv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
