/*
 * Inflates or binds a screen layout and exposes its toolbar, cart area, tab strip and pager as
 * typed fields. inflate loads the layout without attaching it, optionally adds it to the parent,
 * and then hands the root to bind. bind looks up five children by ID in order and builds nested
 * bindings for the cart and toolbar views. The first missing child stops the process with a
 * NullPointerException naming its ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belmeria.superstore.R;

public final class CategoriesBinding {
    public final ConstraintLayout rootView;

    public final CartBinding cartLayout;

    /**
     * Holds the view found under the container ID.
     */
    public final ViewPager pager;

    public final TabLayout tabs;

    public final ToolbarBinding toolbarLayout;

    public CategoriesBinding(ConstraintLayout rootView,
                             CartBinding cartLayout, ViewPager container,
                             ConstraintLayout relativeLayout5, TabLayout tabs,
                             ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.cartLayout = cartLayout;
        this.pager = container;
        this.tabs = tabs;
        this.toolbarLayout = toolbarLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the layout parameters declared on the root in XML are not applied.
     */
    public static CategoriesBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CategoriesBinding inflate(
            LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding afterwards means bind always receives the
        // inflated root rather than the parent. Passing attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_categoris, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CategoriesBinding bind(View rootView) {
        // The first required child that is not found is reported by its ID name.
        String missingId;
        missingId: {
            missingId = "cartLayout";
            View cartLayout = rootView.findViewById(R.id.cartLayout);
            if (cartLayout == null) {
                break missingId;
            }
            CartBinding binding_cartLayout = CartBinding.bind(cartLayout);

            missingId = "container";
            ViewPager container = rootView.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }

            // relativeLayout5 is only checked for presence; the constructor does not keep it.
            missingId = "relativeLayout5";
            ConstraintLayout relativeLayout5 = rootView.findViewById(R.id.relativeLayout5);
            if (relativeLayout5 == null) {
                break missingId;
            }

            missingId = "tabs";
            TabLayout tabs = rootView.findViewById(R.id.tabs);
            if (tabs == null) {
                break missingId;
            }

            missingId = "toolbarLayout";
            View toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            return new CategoriesBinding((ConstraintLayout) rootView, binding_cartLayout, container,
                    relativeLayout5, tabs, binding_toolbarLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
