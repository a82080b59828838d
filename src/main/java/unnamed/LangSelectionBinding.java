/*
 * Holds typed references to the views of lang_selection so a screen looks each one up only once.
 * inflate builds the layout and passes its root to bind. bind looks up the five required views in
 * a fixed order and either constructs the binding or throws on the first absent one. All fields
 * are final and set once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belmeria.superstore.R;

/**
 * Binding for lang_selection: the pincode field with its suggestions and the locate, submit,
 * proceed and login actions.
 */
public final class LangSelectionBinding {
    /**
     * The layout's root, also returned by getRoot; bind fills it by casting the view it is given.
     */
    public final LinearLayout rootView;

    public final Button currentLocationButton;

    public final Button loginButton;

    public final AutoCompleteTextView pincodeInput;

    public final Button proceedButton;

    public final Button submitButton;

    public LangSelectionBinding(LinearLayout rootView, Button currentLocationButton,
                                Button loginButton, AutoCompleteTextView pincodeInput,
                                Button proceedButton, Button submitButton) {
        this.rootView = rootView;
        this.currentLocationButton = currentLocationButton;
        this.loginButton = loginButton;
        this.pincodeInput = pincodeInput;
        this.proceedButton = proceedButton;
        this.submitButton = submitButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the view has no parent and is not attached, so the
     * caller must add getRoot() to its hierarchy itself.
     */
    public static LangSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached and added by hand, so bind gets the layout's own root; parent must be
     * non-null when attachToParent is true.
     */
    public static LangSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is still passed so that the root gets layout params generated from it, even
        // though attaching is done separately.
        View root = inflater.inflate(R.layout.lang_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID; rootView must be a
     * LinearLayout or the cast throws ClassCastException.
     */
    public static LangSelectionBinding bind(View rootView) {
        String missingId;
        // Labeled block: each failed lookup breaks out with missingId already naming that view, so
        // it skips the return and reaches the throw. missingId is set before every lookup so the
        // message always names the view that failed.
        missingId: {
            missingId = "currentLocationButton";
            Button currentLocationButton = rootView.findViewById(R.id.currentLocationButton);
            if (currentLocationButton == null) {
                break missingId;
            }

            missingId = "loginButton";
            Button loginButton = rootView.findViewById(R.id.loginButton);
            if (loginButton == null) {
                break missingId;
            }

            missingId = "pincodeInput";
            AutoCompleteTextView pincodeInput = rootView.findViewById(R.id.pincodeInput);
            if (pincodeInput == null) {
                break missingId;
            }

            missingId = "proceedButton";
            Button proceedButton = rootView.findViewById(R.id.proceedButton);
            if (proceedButton == null) {
                break missingId;
            }

            missingId = "submitButton";
            Button submitButton = rootView.findViewById(R.id.submitButton);
            if (submitButton == null) {
                break missingId;
            }

            // Reached only when all five lookups have succeeded.
            return new LangSelectionBinding((LinearLayout) rootView, currentLocationButton,
                    loginButton, pincodeInput, proceedButton, submitButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
