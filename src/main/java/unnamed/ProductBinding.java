/*
 * Binds the product screen layout to typed view references. inflate creates the layout and bind
 * checks each required child by ID, building nested cart and toolbar bindings from their
 * sub-views. Lookups run in a fixed order, and the first missing ID ends binding with a
 * NullPointerException that names it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

public final class ProductBinding {
    /**
     * The view passed to bind, cast directly, so that view must be a ConstraintLayout or bind
     * throws ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final CartBinding cartBinding;
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbarBinding;

    /**
     * Only the root, cart binding, list and toolbar binding are kept; the other views must be
     * present for bind to succeed but are not stored.
     */
    public ProductBinding(final ConstraintLayout rootView, final CartBinding cartBinding, final ConstraintLayout favLayout, final ImageView hearImageView, final TextView lblTapOn, final TextView lblTapOn2, final FrameLayout offerContainer, final RecyclerView recyclerView1, final ToolbarBinding toolbarBinding) {
        super();
        this.rootView = rootView;
        this.cartBinding = cartBinding;
        this.recyclerView = recyclerView1;
        this.toolbarBinding = toolbarBinding;
    }

    public static ProductBinding bind(final View view) {
        String missingId;
        // Checks run in this order: cartLayout, favLayout, hearImageView, lblTapOn, lblTapOn2,
        // offerContainer, recyclerView1, toolbarLayout. If both lblTapOn and recyclerView1 are
        // missing, the message names lblTapOn.
        final View cartView = view.findViewById(R.id.cartLayout);
        if (cartView != null) {
            // The cart sub-binding is built at once, before the remaining IDs are checked.
            final CartBinding cartBinding = CartBinding.bind(cartView);
            final ConstraintLayout favLayout = view.findViewById(R.id.favLayout);
            if (favLayout != null) {
                final ImageView hearImageView = view.findViewById(R.id.hearImageView);
                if (hearImageView != null) {
                    final TextView lblTapOn = view.findViewById(R.id.lblTapOn);
                    if (lblTapOn != null) {
                        final TextView lblTapOn2 = view.findViewById(R.id.lblTapOn2);
                        if (lblTapOn2 != null) {
                            final FrameLayout offerContainer = view.findViewById(R.id.offerContainer);
                            if (offerContainer != null) {
                                final RecyclerView recyclerView1 = view.findViewById(R.id.recyclerView1);
                                if (recyclerView1 != null) {
                                    final View toolbarView = view.findViewById(R.id.toolbarLayout);
                                    if (toolbarView != null) {
                                        // The toolbar sub-binding is built only after every other
                                        // ID has been found.
                                        return new ProductBinding((ConstraintLayout)view, cartBinding, favLayout, hearImageView, lblTapOn, lblTapOn2, offerContainer, recyclerView1, ToolbarBinding.bind(toolbarView));
                                    }
                                    missingId = "toolbarLayout";
                                } else {
                                    missingId = "recyclerView1";
                                }
                            } else {
                                missingId = "offerContainer";
                            }
                        } else {
                            missingId = "lblTapOn2";
                        }
                    } else {
                        missingId = "lblTapOn";
                    }
                } else {
                    missingId = "hearImageView";
                }
            } else {
                missingId = "favLayout";
            }
        } else {
            missingId = "cartLayout";
        }
        // Reached only when a lookup returned null, and every such branch has set missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProductBinding inflate(final LayoutInflater layoutInflater) {
        // With no parent, layout params declared on the XML root are ignored and the root is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies only layout params during inflation. The view is added only when
     * attachToParent is true, which needs a non-null parent.
     */
    public static ProductBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = layoutInflater.inflate(R.layout.activity_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a layout missing a required ID throws with the root
        // already added to parent.
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
