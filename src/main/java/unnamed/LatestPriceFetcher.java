/*
 * Tracks every outstanding database read in pending, two per cart line, and calls finish once,
 * when the last read reports, whether it succeeded or was cancelled. All reads are started
 * together. Their callbacks share pending, failed and outOfStock, and only the callback that
 * brings pending to zero moves the cart on.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.belmeria.superstore.activities.MyCartActivity;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.cache.CacheMyCart;
import com.belmeria.superstore.firebase.Sku_Stock;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;
import java.util.List;

/**
 * Before checkout, refreshes each cart line from the database: the latest dealer price from
 * Product_Master_New/STORE_SERIES (the line total follows it, price × qty plus the delivery charge
 * as CartAdapter computes it, saved to the cart), and the stock from Sku_Stock2. Lines with less
 * stock than their quantity are saved as the "skulist" the cart shows in its out-of-stock sheet.
 * Then the cart shows the refreshed lines and total and proceeds to checkout; a failed read only
 * closes its progress dialog.
 */
public class LatestPriceFetcher {

    /**
     * Cast in the constructor, so passing any other Activity throws ClassCastException.
     */
    private final MyCartActivity activity;
    private final ProductStore store;
    /**
     * Keyed by item ID, so each line appears at most once; handed to saveSkuList when all reads
     * are done.
     */
    private final HashMap<String, Sku_Stock> outOfStock = new HashMap<>();
    /**
     * Reads still outstanding: execute sets it to two per line, and done counts it down.
     */
    private int pending;
    /**
     * Set by any cancelled read; once it is set, finish skips checkout.
     */
    private boolean failed;

    public LatestPriceFetcher(Activity activity) {
        this.activity = (MyCartActivity) activity;
        this.store = new ProductStore(activity);
    }

    public void execute(List<CacheMyCart> cartItems) {
        // Set before any listener is added, so zero is reached only after every read has reported.
        // Example: 3 lines give 6 reads.
        pending = cartItems.size() * 2;
        // An empty cart has no reads to wait for, so it goes straight to finish and checkout with
        // an empty out-of-stock map.
        if (pending == 0) {
            finish();
            return;
        }
        // Falls back to series "S" when no STORE_SERIES has been saved.
        String storeSeries = PreferenceStore.getString("STORE_SERIES", "S");
        for (final CacheMyCart line : cartItems) {
            SuperStoreAplication.getInstance().getProductMasterReference().child(storeSeries)
                    .child(line.getItemId()).addListenerForSingleValueEvent(new Reader() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    Product product = snapshot.getValue(Product.class);
                    // A missing product or a blank dealer price leaves the line unchanged, but the
                    // read still counts as done.
                    if (product != null && !TextUtils.isEmpty(product.getDealer_price())) {
                        float price = Float.parseFloat(product.getDealer_price());
                        line.setPrice(product.getDealer_price());
                        line.setDealerPrice(product.getDealer_price());
                        // Price and qty must be numeric strings, or parseFloat throws. Example:
                        // dealer price "10", qty "3" and charges of 5 give 10 × 3 + 5 = 35.0,
                        // stored as "35.0".
                        line.setTotalAmt(String.valueOf(price * Float.parseFloat(line.getQty())
                                + AppUtils.calculateCartCharges(line, line.getQty(), line.getCaseSize())));
                        store.updateOrInsertOrder(line, "Order");
                    }
                    done();
                }
            });
            SuperStoreAplication.getInstance().getSkuStockReference().child(line.getItemId())
                    .addListenerForSingleValueEvent(new Reader() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    Sku_Stock stock = snapshot.getValue(Sku_Stock.class);
                    // Flags the line only when stock is strictly below the quantity. Equal stock
                    // counts as enough, and a missing or blank stock is never flagged.
                    if (stock != null && !TextUtils.isEmpty(stock.getStock_qty())
                            && Float.parseFloat(stock.getStock_qty()) < Float.parseFloat(line.getQty())) {
                        outOfStock.put(line.getItemId(), stock);
                    }
                    done();
                }
            });
        }
    }

    private void done() {
        // Pre-decrement: only the read that takes pending from 1 to 0 calls finish.
        if (--pending == 0) {
            finish();
        }
    }

    private void finish() {
        // A single cancelled read stops checkout even if all the others succeeded. Prices already
        // saved by successful reads stay saved.
        if (failed) {
            activity.dismissProgressDialog();
            return;
        }
        activity.saveSkuList(outOfStock);
        activity.loadSkuList();
        activity.setupRecyclerView();
        activity.proceedToCheckout();
    }

    /**
     * Cancel handling shared by both reads: a cancelled read still counts down, so finish always
     * runs, but with failed set.
     */
    private abstract class Reader implements ValueEventListener {
        @Override
        public void onCancelled(@NonNull DatabaseError error) {
            failed = true;
            done();
        }
    }
}
