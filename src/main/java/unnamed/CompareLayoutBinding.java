/*
 * Holds the views of the compare bar after bind finds each child under an already inflated root.
 * The first and second slots have the same three views each, so code for one slot mirrors the
 * other. There is no inflate; the bar comes from the layout that includes it, and bind must get
 * the included root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmeria.superstore.R;

/**
 * Binding for the included compare bar of fragment_categoris: two product slots, each with a
 * placeholder, a product image and a remove button, plus the clear and compare actions.
 */
public final class CompareLayoutBinding {
    public final ConstraintLayout rootView;

    public final TextView clearBtn;

    public final TextView compareBtn;

    /**
     * Slot one: the placeholder text, the product image and the remove button.
     */
    public final TextView firstPlaceholder;

    public final ImageView firstProductIv;

    public final ImageView firstRemoveBtn;

    /**
     * Slot two, with the same three views as slot one.
     */
    public final TextView secondPlaceholder;

    public final ImageView secondProductIv;

    public final ImageView secondRemoveBtn;

    /**
     * Arguments follow the same order as the fields: clear and compare first, then slot one, then
     * slot two.
     */
    public CompareLayoutBinding(ConstraintLayout rootView, TextView clearBtn, TextView compareBtn,
                                TextView firstPlaceholder, ImageView firstProductIv,
                                ImageView firstRemoveBtn, TextView secondPlaceholder,
                                ImageView secondProductIv, ImageView secondRemoveBtn) {
        this.rootView = rootView;
        this.clearBtn = clearBtn;
        this.compareBtn = compareBtn;
        this.firstPlaceholder = firstPlaceholder;
        this.firstProductIv = firstProductIv;
        this.firstRemoveBtn = firstRemoveBtn;
        this.secondPlaceholder = secondPlaceholder;
        this.secondProductIv = secondProductIv;
        this.secondRemoveBtn = secondRemoveBtn;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first missing ID; rootView must be a ConstraintLayout
     * or the cast throws ClassCastException.
     */
    public static CompareLayoutBinding bind(View rootView) {
        String missingId;
        // Views are looked up in constructor order, and missingId holds the name of the current
        // one, so a break reports the first view not found.
        missingId: {
            // If both clearBtn and compareBtn were absent, the error would name clearBtn, since it
            // is checked first.
            missingId = "clearBtn";
            TextView clearBtn = rootView.findViewById(R.id.clearBtn);
            if (clearBtn == null) {
                break missingId;
            }

            missingId = "compareBtn";
            TextView compareBtn = rootView.findViewById(R.id.compareBtn);
            if (compareBtn == null) {
                break missingId;
            }

            // Slot one is checked in full before slot two, so a missing firstRemoveBtn is reported
            // even if secondPlaceholder is also missing.
            missingId = "firstPlaceholder";
            TextView firstPlaceholder = rootView.findViewById(R.id.firstPlaceholder);
            if (firstPlaceholder == null) {
                break missingId;
            }

            missingId = "firstProductIv";
            ImageView firstProductIv = rootView.findViewById(R.id.firstProductIv);
            if (firstProductIv == null) {
                break missingId;
            }

            missingId = "firstRemoveBtn";
            ImageView firstRemoveBtn = rootView.findViewById(R.id.firstRemoveBtn);
            if (firstRemoveBtn == null) {
                break missingId;
            }

            missingId = "secondPlaceholder";
            TextView secondPlaceholder = rootView.findViewById(R.id.secondPlaceholder);
            if (secondPlaceholder == null) {
                break missingId;
            }

            missingId = "secondProductIv";
            ImageView secondProductIv = rootView.findViewById(R.id.secondProductIv);
            if (secondProductIv == null) {
                break missingId;
            }

            missingId = "secondRemoveBtn";
            ImageView secondRemoveBtn = rootView.findViewById(R.id.secondRemoveBtn);
            if (secondRemoveBtn == null) {
                break missingId;
            }

            // Reached only with all eight children non-null; the cast to ConstraintLayout comes
            // last.
            return new CompareLayoutBinding((ConstraintLayout) rootView, clearBtn, compareBtn,
                    firstPlaceholder, firstProductIv, firstRemoveBtn, secondPlaceholder,
                    secondProductIv, secondRemoveBtn);
        }
        // Only a break leads here, with missingId naming the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
