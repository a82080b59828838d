/*
 * Wraps the card_language_item layout: inflate builds the view tree and hands its root to bind,
 * which finds the language text view and keeps both. Callers use getRoot as the item view and
 * languageTv to set the text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.belmeria.superstore.R;

/**
 * Binding for card_language_item: one language name in a card.
 */
public final class CardLanguageItemBinding {
    public final CardView rootView;

    public final TextView languageTv;

    public CardLanguageItemBinding(CardView rootView, TextView languageTv) {
        this.rootView = rootView;
        this.languageTv = languageTv;
    }

    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflated unattached and added by hand, so bind gets the layout's own root; parent must be
     * non-null when attachToParent is true.
     */
    public static CardLanguageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's root instead of the parent, which bind
        // needs as its rootView.
        View root = inflater.inflate(R.layout.card_language_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID; rootView must be a
     * CardView or the cast throws ClassCastException.
     */
    public static CardLanguageItemBinding bind(View rootView) {
        String missingId;
        // missingId is set before each lookup, so breaking out of the block reports the view that
        // was not found.
        missingId: {
            missingId = "languageTv";
            TextView languageTv = rootView.findViewById(R.id.languageTv);
            if (languageTv == null) {
                break missingId;
            }

            // The cast happens only after all child views were found.
            return new CardLanguageItemBinding((CardView) rootView, languageTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
