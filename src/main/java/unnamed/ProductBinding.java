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

/**
 * Typed views for activity_product; only the root, cart, list and toolbar are kept as fields.
 */
public final class ProductBinding {
    public final ConstraintLayout rootView;
    public final CartBinding cartBinding;
    public final RecyclerView recyclerView;
    public final ToolbarBinding toolbarBinding;

    /**
     * The other views are checked in bind but not stored.
     */
    public ProductBinding(final ConstraintLayout rootView, final CartBinding cartBinding, final ConstraintLayout favLayout, final ImageView hearImageView, final TextView lblTapOn, final TextView lblTapOn2, final FrameLayout offerContainer, final RecyclerView recyclerView1, final ToolbarBinding toolbarBinding) {
        super();
        this.rootView = rootView;
        this.cartBinding = cartBinding;
        this.recyclerView = recyclerView1;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Looks up each required id in order and throws NullPointerException naming the first missing
     * one, so a layout that drops an id fails at bind time.
     */
    public static ProductBinding bind(final View view) {
        String missingId;
        final View viewById = view.findViewById(R.id.cartLayout);
        if (viewById != null) {
            final CartBinding bind = CartBinding.bind(viewById);
            final ConstraintLayout constraintLayout = (ConstraintLayout)view.findViewById(R.id.favLayout);
            if (constraintLayout != null) {
                final ImageView imageView = (ImageView)view.findViewById(R.id.hearImageView);
                if (imageView != null) {
                    final TextView textView = (TextView)view.findViewById(R.id.lblTapOn);
                    if (textView != null) {
                        final TextView textView2 = (TextView)view.findViewById(R.id.lblTapOn2);
                        if (textView2 != null) {
                            final FrameLayout frameLayout = (FrameLayout)view.findViewById(R.id.offerContainer);
                            if (frameLayout != null) {
                                final RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView1);
                                if (recyclerView != null) {
                                    final View viewById2 = view.findViewById(R.id.toolbarLayout);
                                    if (viewById2 != null) {
                                        // The root must be a ConstraintLayout, or this cast
                                        // throws.
                                        return new ProductBinding((ConstraintLayout)view, bind, constraintLayout, imageView, textView, textView2, frameLayout, recyclerView, ToolbarBinding.bind(viewById2));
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
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProductBinding inflate(final LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies only layout params during inflation. The view is added only when b is
     * true, which needs a non-null parent.
     */
    public static ProductBinding inflate(final LayoutInflater layoutInflater, final ViewGroup obj, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.activity_product, obj, false);
        if (b) {
            obj.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
