/*
 * Binds the coin balance screen layout to typed view references. inflate creates the layout and
 * calls bind, which looks up seventeen child views in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Only the root and five child views are
 * kept in fields; the rest must exist but are dropped after the check. The root itself must be a
 * NestedScrollView, because bind casts the view it is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.belmeria.superstore.R;

public final class SuperCoinsBinding {
    /**
     * The view passed to bind, cast directly, so it must be a NestedScrollView or bind throws
     * ClassCastException.
     */
    public final NestedScrollView rootView;
    public final ConstraintLayout freeGiftsLayout;
    /**
     * Holds the view found under R.id.imageView, not the one under R.id.cointImageView.
     */
    public final ImageView coinImageView;
    /**
     * Holds the view found under R.id.imageView2, not the one under R.id.gifts_image_view.
     */
    public final ImageView giftsImageView;
    public final ConstraintLayout recordsLayout;
    /**
     * The balance text view found under R.id.superCoinBalanceTv.
     */
    public final TextView superCoinBalanceText;

    /**
     * Receives every looked-up view in bind's lookup order but stores only the root and five of
     * them; the others, including cointImageView and the giftsImageView parameter, are ignored.
     */
    public SuperCoinsBinding(final NestedScrollView rootView, final ConstraintLayout balanceLayout, final ImageView cointImageView, final ConstraintLayout freeGiftsLayout, final ImageView giftsImageView, final ImageView imageView, final ImageView imageView2, final TextView lblFree, final TextView lblFreeGifts, final TextView lblSuperCoinBalance, final TextView lblSuperCoins, final TextView lblTransactions, final ConstraintLayout recordsLayout, final ImageView rightArrowImageView, final ImageView rightArrowImageView2, final NestedScrollView scrollView1, final TextView superCoinBalanceTv, final ImageView transactionImageView) {
        super();
        this.rootView = rootView;
        this.coinImageView = imageView;
        this.giftsImageView = imageView2;
        this.freeGiftsLayout = freeGiftsLayout;
        this.recordsLayout = recordsLayout;
        this.superCoinBalanceText = superCoinBalanceTv;
    }

    /**
     * Each lookup runs only if all earlier ones succeeded, so when several IDs are missing the
     * message names the earliest in this order: balanceLayout, cointImageView, freeGiftsLayout,
     * giftsImageView, imageView, imageView2, lblFree, lblFreeGifts, lblSuperCoinBalance,
     * lblSuperCoins, lblTransactions, recordsLayout, rightArrowImageView, rightArrowImageView2,
     * scrollView, superCoinBalanceTv, transactionImageView.
     */
    public static SuperCoinsBinding bind(final View view) {
        String missingId;
        // This is the first lookup; a null here skips every other lookup and goes straight to the
        // throw.
        final ConstraintLayout balanceLayout = view.findViewById(R.id.balanceLayout);
        if (balanceLayout != null) {
            final ImageView cointImageView = view.findViewById(R.id.cointImageView);
            if (cointImageView != null) {
                final ConstraintLayout freeGiftsLayout = view.findViewById(R.id.freeGiftsLayout);
                if (freeGiftsLayout != null) {
                    // The message for this ID uses the camelCase name giftsImageView rather than
                    // the gifts_image_view resource name; the other snake_case IDs below are
                    // reported the same way.
                    final ImageView giftsImageView = view.findViewById(R.id.gifts_image_view);
                    if (giftsImageView != null) {
                        // This ID is taken from another library package's R class rather than the
                        // app's; findViewById only needs the integer to match an ID in the
                        // inflated layout.
                        final ImageView imageView = view.findViewById(com.paytm.pgsdk.R.id.imageView);
                        if (imageView != null) {
                            final ImageView imageView2 = view.findViewById(R.id.imageView2);
                            if (imageView2 != null) {
                                final TextView lblFree = view.findViewById(R.id.lbl_free);
                                if (lblFree != null) {
                                    final TextView lblFreeGifts = view.findViewById(R.id.lbl_free_gifts);
                                    if (lblFreeGifts != null) {
                                        final TextView lblSuperCoinBalance = view.findViewById(R.id.lbl_super_coin_balance);
                                        if (lblSuperCoinBalance != null) {
                                            final TextView lblSuperCoins = view.findViewById(R.id.lbl_super_coins);
                                            if (lblSuperCoins != null) {
                                                final TextView lblTransactions = view.findViewById(R.id.lbl_transactions);
                                                if (lblTransactions != null) {
                                                    final ConstraintLayout recordsLayout = view.findViewById(R.id.recordsLayout);
                                                    if (recordsLayout != null) {
                                                        final ImageView rightArrowImageView = view.findViewById(R.id.right_arrow_image_view);
                                                        if (rightArrowImageView != null) {
                                                            final ImageView rightArrowImageView2 = view.findViewById(R.id.right_arrow_image_view2);
                                                            if (rightArrowImageView2 != null) {
                                                                // Like imageView above, this ID comes from another
                                                                // library package's R class; the view found here is
                                                                // passed on but not stored.
                                                                final NestedScrollView scrollView = view.findViewById(com.razorpay.R.id.scrollView);
                                                                if (scrollView != null) {
                                                                    final TextView superCoinBalanceTv = view.findViewById(R.id.superCoinBalanceTv);
                                                                    if (superCoinBalanceTv != null) {
                                                                        final ImageView transactionImageView = view.findViewById(R.id.transaction_image_view);
                                                                        if (transactionImageView != null) {
                                                                            // Reached only when all seventeen lookups succeed;
                                                                            // the arguments follow the constructor's parameter
                                                                            // order, which matches the lookup order.
                                                                            return new SuperCoinsBinding((NestedScrollView)view, balanceLayout, cointImageView, freeGiftsLayout, giftsImageView, imageView, imageView2, lblFree, lblFreeGifts, lblSuperCoinBalance, lblSuperCoins, lblTransactions, recordsLayout, rightArrowImageView, rightArrowImageView2, scrollView, superCoinBalanceTv, transactionImageView);
                                                                        }
                                                                        // Example: a layout lacking only
                                                                        // transaction_image_view ends here and throws with
                                                                        // the message "Missing required view with ID:
                                                                        // transactionImageView".
                                                                        missingId = "transactionImageView";
                                                                    }
                                                                    else {
                                                                        missingId = "superCoinBalanceTv";
                                                                    }
                                                                }
                                                                else {
                                                                    missingId = "scrollView";
                                                                }
                                                            }
                                                            else {
                                                                missingId = "rightArrowImageView2";
                                                            }
                                                        }
                                                        else {
                                                            missingId = "rightArrowImageView";
                                                        }
                                                    }
                                                    else {
                                                        missingId = "recordsLayout";
                                                    }
                                                }
                                                else {
                                                    missingId = "lblTransactions";
                                                }
                                            }
                                            else {
                                                missingId = "lblSuperCoins";
                                            }
                                        }
                                        else {
                                            missingId = "lblSuperCoinBalance";
                                        }
                                    }
                                    else {
                                        missingId = "lblFreeGifts";
                                    }
                                }
                                else {
                                    missingId = "lblFree";
                                }
                            }
                            else {
                                missingId = "imageView2";
                            }
                        }
                        else {
                            missingId = "imageView";
                        }
                    }
                    else {
                        missingId = "giftsImageView";
                    }
                }
                else {
                    missingId = "freeGiftsLayout";
                }
            }
            else {
                missingId = "cointImageView";
            }
        }
        else {
            missingId = "balanceLayout";
        }
        // Every failed branch above sets missingId, so it is always assigned when this line runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SuperCoinsBinding inflate(final LayoutInflater layoutInflater) {
        // With no parent, layout params declared on the XML root are ignored and the root is not
        // attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies only layout params during inflation. The view is added only when
     * attachToParent is true, which needs a non-null parent.
     */
    public static SuperCoinsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = layoutInflater.inflate(R.layout.fragment_super_coins, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a layout missing a required ID throws with the root
        // already added to parent.
        return bind(root);
    }

    /**
     * Returns the same view bind was given, typed as NestedScrollView.
     */
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
