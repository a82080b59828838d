/*
 * View binding for the address screen. inflate creates the layout and hands its root to bind,
 * which looks up each required view by ID in declaration order and builds a holder of final
 * fields. A missing view fails at bind time with a NullPointerException instead of later, when the
 * view is used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmeria.superstore.R;

/**
 * Binding for activity_address. The map is a fragment (R.id.map) that the activity finds through
 * its fragment manager, so it has no field here.
 */
public final class ActivityAddressBinding {
    /**
     * The layout's root, returned by getRoot.
     */
    public final LinearLayout rootView;

    public final TextView addressTv;

    public final TextView areaTv;

    public final ImageView backBtn;

    public final EditText blockEt;

    public final ImageView closeBtn;

    public final EditText flatEt;

    public final EditText landmarkEt;

    public final Button submitBtn;

    public ActivityAddressBinding(LinearLayout rootView, TextView addressTv, TextView areaTv,
                                  ImageView backBtn, EditText blockEt, ImageView closeBtn,
                                  EditText flatEt, EditText landmarkEt, Button submitBtn) {
        this.rootView = rootView;
        this.addressTv = addressTv;
        this.areaTv = areaTv;
        this.backBtn = backBtn;
        this.blockEt = blockEt;
        this.closeBtn = closeBtn;
        this.flatEt = flatEt;
        this.landmarkEt = landmarkEt;
        this.submitBtn = submitBtn;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching: the caller decides where the returned root goes.
     */
    public static ActivityAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached and added by hand, so bind gets the layout's own root; parent must be
     * non-null when attachToParent is true.
     */
    public static ActivityAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the root's layout attributes be read against the parent's
        // LayoutParams without attaching it, so the optional addView below adds it only once.
        View root = inflater.inflate(R.layout.activity_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID; rootView must be a
     * LinearLayout or the cast throws ClassCastException.
     */
    public static ActivityAddressBinding bind(View rootView) {
        // Holds the name of the view currently being looked up, so a break leaves it naming the
        // first one not found. findViewById also searches descendants, so the IDs may sit at any
        // depth under the root.
        String missingId;
        // A labeled block: break missingId jumps past the return to the throw, and passing every
        // check returns from inside the block.
        missingId: {
            missingId = "addressTv";
            TextView addressTv = rootView.findViewById(R.id.addressTv);
            if (addressTv == null) {
                break missingId;
            }

            missingId = "areaTv";
            TextView areaTv = rootView.findViewById(R.id.areaTv);
            if (areaTv == null) {
                break missingId;
            }

            missingId = "backBtn";
            ImageView backBtn = rootView.findViewById(R.id.backBtn);
            if (backBtn == null) {
                break missingId;
            }

            missingId = "blockEt";
            EditText blockEt = rootView.findViewById(R.id.blockEt);
            if (blockEt == null) {
                break missingId;
            }

            missingId = "closeBtn";
            ImageView closeBtn = rootView.findViewById(R.id.closeBtn);
            if (closeBtn == null) {
                break missingId;
            }

            missingId = "flatEt";
            EditText flatEt = rootView.findViewById(R.id.flatEt);
            if (flatEt == null) {
                break missingId;
            }

            missingId = "landmarkEt";
            EditText landmarkEt = rootView.findViewById(R.id.landmarkEt);
            if (landmarkEt == null) {
                break missingId;
            }

            missingId = "submitBtn";
            Button submitBtn = rootView.findViewById(R.id.submitBtn);
            if (submitBtn == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded.
            return new ActivityAddressBinding((LinearLayout) rootView, addressTv, areaTv, backBtn,
                    blockEt, closeBtn, flatEt, landmarkEt, submitBtn);
        }
        // For example, a layout without blockEt breaks right after the backBtn check passes, and
        // the message ends in "blockEt".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
