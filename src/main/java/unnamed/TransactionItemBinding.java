/*
 * Holds typed references to the views of one transaction row, so callers need not look them up.
 * inflate creates the row from transaction_item, optionally adds it to parent, and hands the root
 * to bind. bind finds each required view by ID and either builds the holder or throws, naming the
 * first view it could not find. All fields are final and set once in the constructor.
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
 * Binding for transaction_item: one wallet transaction, either an order line (id, date, amount) or
 * a reward line (icon, label, amount), with its details.
 */
public final class TransactionItemBinding {
    /**
     * The row's root; getRoot returns it so callers can add or measure the whole row.
     */
    public final LinearLayout rootView;

    public final TextView dateTv;

    public final TextView detailsTv;

    public final TextView orderIdTv;

    public final TextView rewardAmountTv;

    public final ImageView rewardIcon;

    public final TextView rewardLabel;

    public final TextView walletAmountTv;

    public TransactionItemBinding(LinearLayout rootView, TextView dateTv, TextView detailsTv,
                                  TextView orderIdTv, TextView rewardAmountTv, ImageView rewardIcon,
                                  TextView rewardLabel, TextView walletAmountTv) {
        this.rootView = rootView;
        this.dateTv = dateTv;
        this.detailsTv = detailsTv;
        this.orderIdTv = orderIdTv;
        this.rewardAmountTv = rewardAmountTv;
        this.rewardIcon = rewardIcon;
        this.rewardLabel = rewardLabel;
        this.walletAmountTv = walletAmountTv;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflated unattached and added by hand, so bind gets the layout's own root; parent must be
     * non-null when attachToParent is true.
     */
    public static TransactionItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.transaction_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID; rootView must be a
     * LinearLayout or the cast throws ClassCastException.
     */
    public static TransactionItemBinding bind(View rootView) {
        String missingId;
        // Each lookup sets missingId before it searches, so a break carries that view's name out
        // of the labelled block. The views are checked in this fixed order.
        missingId: {
            missingId = "dateTv";
            TextView dateTv = rootView.findViewById(R.id.dateTv);
            if (dateTv == null) {
                break missingId;
            }

            missingId = "detailsTv";
            TextView detailsTv = rootView.findViewById(R.id.detailsTv);
            if (detailsTv == null) {
                break missingId;
            }

            missingId = "orderIdTv";
            TextView orderIdTv = rootView.findViewById(R.id.orderIdTv);
            if (orderIdTv == null) {
                break missingId;
            }

            missingId = "rewardAmountTv";
            TextView rewardAmountTv = rootView.findViewById(R.id.rewardAmountTv);
            if (rewardAmountTv == null) {
                break missingId;
            }

            missingId = "rewardIcon";
            ImageView rewardIcon = rootView.findViewById(R.id.rewardIcon);
            if (rewardIcon == null) {
                break missingId;
            }

            missingId = "rewardLabel";
            TextView rewardLabel = rootView.findViewById(R.id.rewardLabel);
            if (rewardLabel == null) {
                break missingId;
            }

            missingId = "walletAmountTv";
            TextView walletAmountTv = rootView.findViewById(R.id.walletAmountTv);
            if (walletAmountTv == null) {
                break missingId;
            }

            // Reached only when all seven views were found. Returning here skips the throw below,
            // which runs only after a break.
            return new TransactionItemBinding((LinearLayout) rootView, dateTv, detailsTv, orderIdTv,
                    rewardAmountTv, rewardIcon, rewardLabel, walletAmountTv);
        }
        // Example: in a layout that lacks rewardIcon but has the four views checked before it, the
        // message names rewardIcon.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
