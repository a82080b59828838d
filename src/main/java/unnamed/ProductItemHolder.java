/*
 * Binds the views of one product card layout into final fields for direct access. inflate builds
 * the card from its layout, optionally adds it to the parent by hand, and passes the root to bind.
 * bind looks up each required child by ID in a fixed order. It then either constructs the holder
 * or throws, naming the first ID it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belmeria.superstore.R;

public final class ProductItemHolder {
    /**
     * The root passed to bind, cast from View, so the layout's root element must be a CardView.
     */
    public final CardView cardView;
    public final TextView coinsTextView;
    public final ImageView imageView;
    public final Button increaseQtyButton;
    public final TextView mrpTextView;
    public final TextView productNameTextView;
    public final Button qtyButton;
    public final Button reduceQtyButton;

    /**
     * bind calls this only after each of its lookups returned non-null, so the fields it sets are
     * non-null on that path.
     */
    public ProductItemHolder(CardView rootCardView, ConstraintLayout btnLayout, TextView coinsText, ImageView productImage, Button increaseButton, TextView mrpLabel, TextView mrpText, TextView productNameText, Button qtyBtn, Button reduceButton) {
        this.cardView = rootCardView;
        this.coinsTextView = coinsText;
        this.imageView = productImage;
        this.increaseQtyButton = increaseButton;
        this.mrpTextView = mrpText;
        this.productNameTextView = productNameText;
        this.qtyButton = qtyBtn;
        this.reduceQtyButton = reduceButton;
    }

    public CardView getCardView() {
        return cardView;
    }

    public static ProductItemHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false and then adds the view itself, so the returned root
        // is always the item view rather than the parent, which bind needs in order to cast it to
        // CardView.
        View itemView = layoutInflater.inflate(R.layout.fragment_super_coin_product_rv_items, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, since addView is called on
            // it directly.
            viewGroup.addView(itemView);
        }
        return bind(itemView);
    }

    /**
     * Lookups run nested in a fixed order: btnLayout, coinsTextView, imageView, increaseQtyBtn,
     * lblMrp, mrpTextView, productNameTv, qtyButton, reduceQtyButton. The first null stops the
     * chain; for example, if lblMrp and qtyButton are both absent, the message names only lblMrp.
     */
    public static ProductItemHolder bind(View view) {
        // name of the first view that could not be found
        String missingId;
        ConstraintLayout btnLayout = view.findViewById(R.id.btnLayout);
        if (btnLayout != null) {
            TextView coinsText = view.findViewById(R.id.coinsTextView);
            if (coinsText != null) {
                // This ID comes from a library's R class rather than the app's own, so the layout
                // must declare its image view with that ID.
                ImageView productImage = view.findViewById(com.paytm.pgsdk.R.id.imageView);
                if (productImage != null) {
                    Button increaseButton = view.findViewById(R.id.increaseQtyBtn);
                    if (increaseButton != null) {
                        TextView mrpLabel = view.findViewById(R.id.lblMrp);
                        if (mrpLabel != null) {
                            TextView mrpText = view.findViewById(R.id.mrpTextView);
                            if (mrpText != null) {
                                TextView productNameText = view.findViewById(R.id.productNameTv);
                                if (productNameText != null) {
                                    Button qtyBtn = view.findViewById(R.id.qtyButton);
                                    if (qtyBtn != null) {
                                        Button reduceButton = view.findViewById(R.id.reduceQtyButton);
                                        if (reduceButton != null) {
                                            // Reached only when all nine lookups succeeded; the
                                            // cast throws ClassCastException if the root passed in
                                            // is not a CardView.
                                            return new ProductItemHolder((CardView) view, btnLayout, coinsText, productImage, increaseButton, mrpLabel, mrpText, productNameText, qtyBtn, reduceButton);
                                        }
                                        missingId = "reduceQtyButton";
                                    } else {
                                        missingId = "qtyButton";
                                    }
                                } else {
                                    missingId = "productNameTv";
                                }
                            } else {
                                missingId = "mrpTextView";
                            }
                        } else {
                            missingId = "lblMrp";
                        }
                    } else {
                        missingId = "increaseQtyBtn";
                    }
                } else {
                    missingId = "imageView";
                }
            } else {
                missingId = "coinsTextView";
            }
        } else {
            missingId = "btnLayout";
        }
        // Every failed lookup falls through to here; for example, a missing qtyButton yields
        // "Missing required view with ID: qtyButton".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
