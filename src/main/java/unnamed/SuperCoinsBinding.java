package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.belmeria.superstore.R;

/**
 * Typed views for fragment_super_coins; of the eighteen views passed in, only six are kept as
 * fields.
 */
public final class SuperCoinsBinding {
    public final NestedScrollView rootView;
    public final ConstraintLayout freeGiftsLayout;
    public final ImageView coinImageView;
    public final ImageView giftsImageView;
    public final ConstraintLayout recordsLayout;
    public final TextView superCoinBalanceText;

    public SuperCoinsBinding(final NestedScrollView rootView, final ConstraintLayout balanceLayout, final ImageView cointImageView, final ConstraintLayout freeGiftsLayout, final ImageView giftsImageView, final ImageView imageView, final ImageView imageView2, final TextView lblFree, final TextView lblFreeGifts, final TextView lblSuperCoinBalance, final TextView lblSuperCoins, final TextView lblTransactions, final ConstraintLayout recordsLayout, final ImageView rightArrowImageView, final ImageView rightArrowImageView2, final NestedScrollView scrollView1, final TextView superCoinBalanceTv, final ImageView transactionImageView) {
        super();
        this.rootView = rootView;
        // coinImageView holds the view found by the imageView id, not the cointImageView one.
        this.coinImageView = imageView;
        // giftsImageView holds the view found by the imageView2 id, not the gifts_image_view one.
        this.giftsImageView = imageView2;
        this.freeGiftsLayout = freeGiftsLayout;
        this.recordsLayout = recordsLayout;
        this.superCoinBalanceText = superCoinBalanceTv;
    }

    /**
     * Checks seventeen child ids in order, and the first missing one throws NullPointerException
     * carrying its name.
     */
    public static SuperCoinsBinding bind(final View view) {
        String missingId;
        final ConstraintLayout constraintLayout = (ConstraintLayout)view.findViewById(R.id.balanceLayout);
        if (constraintLayout != null) {
            final ImageView imageView = (ImageView)view.findViewById(R.id.cointImageView);
            if (imageView != null) {
                final ConstraintLayout constraintLayout2 = (ConstraintLayout)view.findViewById(R.id.freeGiftsLayout);
                if (constraintLayout2 != null) {
                    final ImageView imageView2 = (ImageView)view.findViewById(R.id.gifts_image_view);
                    if (imageView2 != null) {
                        // This id constant comes from another package's R class. It must match the
                        // id used in fragment_super_coins, or the lookup returns null and binding
                        // fails.
                        final ImageView imageView3 = (ImageView)view.findViewById(com.paytm.pgsdk.R.id.imageView);
                        if (imageView3 != null) {
                            final ImageView imageView4 = (ImageView)view.findViewById(R.id.imageView2);
                            if (imageView4 != null) {
                                final TextView textView = (TextView)view.findViewById(R.id.lbl_free);
                                if (textView != null) {
                                    final TextView textView2 = (TextView)view.findViewById(R.id.lbl_free_gifts);
                                    if (textView2 != null) {
                                        final TextView textView3 = (TextView)view.findViewById(R.id.lbl_super_coin_balance);
                                        if (textView3 != null) {
                                            final TextView textView4 = (TextView)view.findViewById(R.id.lbl_super_coins);
                                            if (textView4 != null) {
                                                final TextView textView5 = (TextView)view.findViewById(R.id.lbl_transactions);
                                                if (textView5 != null) {
                                                    final ConstraintLayout constraintLayout3 = (ConstraintLayout)view.findViewById(R.id.recordsLayout);
                                                    if (constraintLayout3 != null) {
                                                        final ImageView imageView5 = (ImageView)view.findViewById(R.id.right_arrow_image_view);
                                                        if (imageView5 != null) {
                                                            final ImageView imageView6 = (ImageView)view.findViewById(R.id.right_arrow_image_view2);
                                                            if (imageView6 != null) {
                                                                // This id also comes from another package's R class
                                                                // and must match the layout. If the root itself
                                                                // carries this id, findViewById returns the root.
                                                                final NestedScrollView nestedScrollView = (NestedScrollView)view.findViewById(com.razorpay.R.id.scrollView);
                                                                if (nestedScrollView != null) {
                                                                    final TextView textView6 = (TextView)view.findViewById(R.id.superCoinBalanceTv);
                                                                    if (textView6 != null) {
                                                                        final ImageView imageView7 = (ImageView)view.findViewById(R.id.transaction_image_view);
                                                                        if (imageView7 != null) {
                                                                            // The root must be a NestedScrollView, or this cast
                                                                            // throws.
                                                                            return new SuperCoinsBinding((NestedScrollView)view, constraintLayout, imageView, constraintLayout2, imageView2, imageView3, imageView4, textView, textView2, textView3, textView4, textView5, constraintLayout3, imageView5, imageView6, nestedScrollView, textView6, imageView7);
                                                                        }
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
        // Reported names are camelCase and can differ from the resource ids, such as
        // giftsImageView for gifts_image_view or lblFree for lbl_free. Search the layout by
        // resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SuperCoinsBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent supplies only layout params during inflation. The view is added only when b is
     * true, which needs a non-null parent.
     */
    public static SuperCoinsBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_super_coins, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
