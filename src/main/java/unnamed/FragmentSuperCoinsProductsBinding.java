/*
 * Holds the views of the super coins products layout, found by id under one inflated root. inflate
 * creates the tree and hands it to bind, which looks up five ids in order and throws on the first
 * absent one; only when all are present does it build the holder. The view with id button2 is
 * stored in the field button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

public final class FragmentSuperCoinsProductsBinding {
    public final ConstraintLayout rootView;

    public final Button button;

    public final ConstraintLayout footerLayout;

    public final RecyclerView recyclerView;

    public final TextView superCoinBalanceTv;

    /**
     * coinImageView is accepted but not assigned, so this object exposes only the button, footer,
     * list and balance text.
     */
    public FragmentSuperCoinsProductsBinding(ConstraintLayout rootView, Button button, ImageView coinImageView, ConstraintLayout footerLayout, RecyclerView recyclerView, TextView superCoinBalanceTv) {
        this.rootView = rootView;
        this.button = button;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.superCoinBalanceTv = superCoinBalanceTv;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSuperCoinsProductsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSuperCoinsProductsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, which bind needs;
        // the optional attach below requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_super_coins_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSuperCoinsProductsBinding bind(View rootView) {
        String idName;
        // On any failed lookup control breaks out of this block to the throw, with idName naming
        // the id that was checked last.
        missingId:
        {
            // The error message uses the resource id name button2, not the field name button.
            idName = "button2";
            Button button = rootView.findViewById(R.id.button2);
            if (button == null) {
                break missingId;
            }

            idName = "coinImageView";
            ImageView coinImageView = rootView.findViewById(R.id.coinImageView);
            if (coinImageView == null) {
                break missingId;
            }

            idName = "footerLayout";
            ConstraintLayout footerLayout = rootView.findViewById(R.id.footerLayout);
            if (footerLayout == null) {
                break missingId;
            }

            idName = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            idName = "superCoinBalanceTv";
            TextView superCoinBalanceTv = rootView.findViewById(R.id.superCoinBalanceTv);
            if (superCoinBalanceTv == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new FragmentSuperCoinsProductsBinding((ConstraintLayout) rootView, button, coinImageView, footerLayout, recyclerView, superCoinBalanceTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
