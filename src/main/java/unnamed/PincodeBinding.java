/*
 * Gives typed references to the pincode layout's views, built by bind from a root view. inflate
 * creates the layout unattached, adds it to the parent only when asked, and then binds it. bind
 * looks up the five children in a fixed order and throws on the first one that is absent, so a
 * binding never holds a null view. That order decides which id the exception names when several
 * views are missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmeria.superstore.R;

/**
 * Binding for the pincode layout: the pincode field with its suggestions, a message line and the
 * locate, continue and close actions.
 */
public final class PincodeBinding {
    public final LinearLayout rootView;

    public final ImageView closeButton;

    public final Button continueButton;

    public final Button locationButton;

    public final TextView messageText;

    public final AutoCompleteTextView pincodeInput;

    public PincodeBinding(LinearLayout rootView, ImageView closeButton, Button continueButton,
                          Button locationButton, TextView messageText,
                          AutoCompleteTextView pincodeInput) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.continueButton = continueButton;
        this.locationButton = locationButton;
        this.messageText = messageText;
        this.pincodeInput = pincodeInput;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PincodeBinding inflate(LayoutInflater inflater) {
        // A null parent is valid here only because attachToParent is false.
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached and added by hand, so bind gets the layout's own root; parent must be
     * non-null when attachToParent is true.
     */
    public static PincodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pincode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID; rootView must be a
     * LinearLayout or the cast throws ClassCastException.
     */
    public static PincodeBinding bind(View rootView) {
        // Updated before each lookup so that after a break it names the missing view; for example,
        // if locationButton is absent, the message ends in locationButton and messageText and
        // pincodeInput are never looked up.
        String missingId;
        missingId: {
            missingId = "closeButton";
            ImageView closeButton = rootView.findViewById(R.id.closeButton);
            if (closeButton == null) {
                break missingId;
            }

            missingId = "continueButton";
            Button continueButton = rootView.findViewById(R.id.continueButton);
            if (continueButton == null) {
                break missingId;
            }

            missingId = "locationButton";
            Button locationButton = rootView.findViewById(R.id.locationButton);
            if (locationButton == null) {
                break missingId;
            }

            missingId = "messageText";
            TextView messageText = rootView.findViewById(R.id.messageText);
            if (messageText == null) {
                break missingId;
            }

            missingId = "pincodeInput";
            AutoCompleteTextView pincodeInput = rootView.findViewById(R.id.pincodeInput);
            if (pincodeInput == null) {
                break missingId;
            }

            // Reached only when all five lookups found a view.
            return new PincodeBinding((LinearLayout) rootView, closeButton, continueButton,
                    locationButton, messageText, pincodeInput);
        }
        // concat joins the fixed prefix with the name of the missing view to build the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
