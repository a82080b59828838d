/*
 * Holds the two views of one list_item cell so an adapter can fill them without repeated lookups.
 * inflate creates the layout, optionally adds it to parent, and passes its root to bind. bind
 * looks up the image and then the text view, and builds the binding only if both exist.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmeria.superstore.R;

/**
 * Binding for the list_item layout: one category cell of the home grid, an image over its name.
 */
public final class ListItemBinding {
    public final LinearLayout rootView;

    public final ImageView categoryIv;

    public final TextView categoryTv;

    public ListItemBinding(LinearLayout rootView, ImageView categoryIv, TextView categoryTv) {
        this.rootView = rootView;
        this.categoryIv = categoryIv;
        this.categoryTv = categoryTv;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated unattached and added by hand, so bind gets the layout's own root; parent must be
     * non-null when attachToParent is true.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is still passed so that the root gets layout params generated from it.
        View root = inflater.inflate(R.layout.list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID; rootView must be a
     * LinearLayout or the cast throws ClassCastException.
     */
    public static ListItemBinding bind(View rootView) {
        String missingId;
        // Each failed lookup breaks out of this labeled block to the throw, with missingId already
        // set to the ID being looked up.
        missingId: {
            missingId = "categoryIv";
            ImageView categoryIv = rootView.findViewById(R.id.categoryIv);
            if (categoryIv == null) {
                break missingId;
            }

            missingId = "categoryTv";
            TextView categoryTv = rootView.findViewById(R.id.categoryTv);
            if (categoryTv == null) {
                break missingId;
            }

            return new ListItemBinding((LinearLayout) rootView, categoryIv, categoryTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
