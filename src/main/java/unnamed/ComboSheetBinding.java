/*
 * Wraps the combo_sheet layout: inflate builds it and passes the root to bind, which finds the
 * close button and the recycler view and keeps them with the root. Callers reach the sheet through
 * getRoot and the two child fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

/**
 * Binding for combo_sheet: the combo product list and its close button.
 */
public final class ComboSheetBinding {
    public final LinearLayout rootView;

    public final ImageView closeButton;

    public final RecyclerView recyclerView;

    public ComboSheetBinding(LinearLayout rootView, ImageView closeButton,
                             RecyclerView recyclerView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated unattached and added by hand, so bind gets the layout's own root; parent must be
     * non-null when attachToParent is true.
     */
    public static ComboSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is false, so the layout's own root comes back for bind rather than the parent.
        View root = inflater.inflate(R.layout.combo_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID; rootView must be a
     * LinearLayout or the cast throws ClassCastException.
     */
    public static ComboSheetBinding bind(View rootView) {
        String missingId;
        // Each lookup first records its ID in missingId; a null result breaks out of the block
        // with that name.
        missingId: {
            missingId = "closeButton";
            ImageView closeButton = rootView.findViewById(R.id.closeButton);
            if (closeButton == null) {
                break missingId;
            }

            // Checked after closeButton, so if both are missing the error names closeButton.
            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast only once both children are found.
            return new ComboSheetBinding((LinearLayout) rootView, closeButton, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
