/*
 * Holds the views of the society registration layout, found by id under one inflated root. inflate
 * builds the view tree and passes it to bind, which checks each required id in a fixed order and
 * throws on the first one it cannot find; otherwise it wraps the nested toolbar in its own
 * ToolbarBinding and builds this holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmeria.superstore.R;

public final class ActivitySocietyRegistrationBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout constraintLayout;

    public final ProgressBar progressBar;

    public final ToolbarBinding toolbarLayout;

    /**
     * bind checks the container view but this object does not keep it in a field; the view found
     * as progresBar is stored as progressBar.
     */
    public ActivitySocietyRegistrationBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, FrameLayout container, ProgressBar progresBar, ToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.progressBar = progresBar;
        this.toolbarLayout = toolbarLayout;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySocietyRegistrationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySocietyRegistrationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent, so
        // bind searches the right tree; any attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.activity_society_registration, parent, false);
        // parent must be non-null when attachToParent is true, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySocietyRegistrationBinding bind(View rootView) {
        String idName;
        // Each failed lookup breaks out of this block to the throw below, with idName still naming
        // the id that was missing.
        missingId:
        {
            idName = "constraintLayout";
            ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
            if (constraintLayout == null) {
                break missingId;
            }

            idName = "container";
            FrameLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }

            idName = "progresBar";
            ProgressBar progresBar = rootView.findViewById(R.id.progresBar);
            if (progresBar == null) {
                break missingId;
            }

            idName = "toolbarLayout";
            View toolbarLayout = rootView.findViewById(R.id.toolbarLayout);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

            // The layout's root must itself be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ActivitySocietyRegistrationBinding((ConstraintLayout) rootView, constraintLayout, container, progresBar, binding_toolbarLayout);
        }
        // For example, a layout without progresBar produces "Missing required view with ID:
        // progresBar".
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
