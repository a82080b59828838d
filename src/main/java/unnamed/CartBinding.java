/*
 * Holds references to an already inflated cart bar: bind finds its label and total text views and
 * keeps them with the card root. cartContainer and rootView are the same CardView object, so
 * either can be used.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.belmeria.superstore.R;

/**
 * Binding for the included layout_cart bar. It has no inflate: the bar is always part of another
 * layout, whose include gives the root its own id (cartLayout), so the root is taken as it is.
 */
public final class CartBinding {
    public final CardView rootView;

    public final CardView cartContainer;

    public final TextView labelText;

    public final TextView totalText;

    public CartBinding(CardView rootView, CardView cartContainer, TextView labelText,
                       TextView totalText) {
        this.rootView = rootView;
        this.cartContainer = cartContainer;
        this.labelText = labelText;
        this.totalText = totalText;
    }

    public CardView getRoot() {
        return rootView;
    }

    /**
     * rootView must be a CardView, or the cast throws ClassCastException; a missing child throws
     * NullPointerException naming its ID.
     */
    public static CartBinding bind(View rootView) {
        String missingId;
        missingId: {
            // The root is the container itself; it is not looked up, since the include replaces
            // its id.
            CardView cartContainer = (CardView) rootView;

            // Lookups run in field order, and missingId names the current one, so the first absent
            // view is the one reported.
            missingId = "labelText";
            TextView labelText = rootView.findViewById(R.id.labelText);
            if (labelText == null) {
                break missingId;
            }

            missingId = "totalText";
            TextView totalText = rootView.findViewById(R.id.totalText);
            if (totalText == null) {
                break missingId;
            }

            // A non-CardView root has already failed at the cast above, before any lookup ran.
            return new CartBinding((CardView) rootView, cartContainer, labelText, totalText);
        }
        // Reached only by a break, with missingId still naming the view that was null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
