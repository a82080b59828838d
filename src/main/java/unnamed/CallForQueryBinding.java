/*
 * Checks that a layout holds three required children and wraps one of them. bind looks up each
 * child by ID in a fixed order and throws on the first one absent, naming its ID.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmeria.superstore.R;

public final class CallForQueryBinding {
    public final ConstraintLayout rootLayout;

    public CallForQueryBinding(ConstraintLayout rootView,
                               ConstraintLayout callForQueryLayout, TextView textView,
                               TextView textView4) {
        // Only the looked-up child layout is kept; the two text views are found solely to confirm
        // they exist.
        this.rootLayout = callForQueryLayout;
    }

    public static CallForQueryBinding bind(View rootView) {
        // The first required child that is not found is reported by its ID name.
        String missingId;
        // The labelled block lets each failed lookup jump straight to the throw with missingId
        // already set to the failing name; only a full set of views reaches the return.
        missingId: {
            missingId = "callForQueryLayout";
            ConstraintLayout callForQueryLayout = rootView.findViewById(R.id.callForQueryLayout);
            if (callForQueryLayout == null) {
                break missingId;
            }

            missingId = "textView";
            TextView textView = rootView.findViewById(R.id.textView);
            if (textView == null) {
                break missingId;
            }

            missingId = "textView4";
            TextView textView4 = rootView.findViewById(R.id.textView4);
            if (textView4 == null) {
                break missingId;
            }

            // The cast requires the passed root to be a ConstraintLayout itself; any other view
            // type throws ClassCastException.
            return new CallForQueryBinding((ConstraintLayout) rootView, callForQueryLayout, textView,
                    textView4);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
