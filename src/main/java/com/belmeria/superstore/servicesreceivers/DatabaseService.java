/*
 * Copies store data from Firebase into the local ProductStore for the current customer.
 * onHandleIntent attaches listeners for offers and products keyed by STORE_SERIES. It then starts
 * the order lookup and reloads characteristics and recommendations on first run or on a new day.
 * Each persistent listener removes itself after its first onDataChange, so every read happens
 * once. Callbacks may arrive after onHandleIntent returns, and they all write through the shared
 * localStore field. The order lookup chains through listenForOrders, listenForCustomerUpdates and
 * processOrders, sharing queryLimit to widen the search past SuperCoins orders.
 */
package com.belmeria.superstore.servicesreceivers;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.firebase.Orders;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.GrainQuality;
import unnamed.Offer;
import unnamed.PreferenceStore;
import unnamed.Product;
import unnamed.ProductStore;
import unnamed.RecommendedItem;

public class DatabaseService extends IntentService {
    public static final String TAG = DatabaseService.class.getSimpleName();
    /**
     * Replaced on every intent. Every listener writes through this field, so a late callback uses
     * the store of the most recent intent.
     */
    public ProductStore localStore;
    /**
     * Zero means no customer is stored. It gates the order lookups and the per-customer
     * recommendation lists.
     */
    public long customerId = 0;
    /**
     * Time in milliseconds of the last recommendation load. Zero means product data has never been
     * loaded.
     */
    public long productLoadTime = 0;
    public DatabaseReference characteristicsRef;
    public DatabaseReference frequentlyOrderedRef;
    public DatabaseReference recommendedRef;
    public DatabaseReference productImagesRef;
    public DatabaseReference offerRef;

    /**
     * The numeric part after "/" of the most recent regular order processed.
     */
    public long lastOrderNumber = 0;
    /**
     * Starts at 1 and becomes 5 once a SuperCoins order is seen. It is never reset for this
     * instance.
     */
    public int queryLimit = 1;

    public ValueEventListener characteristicsListener = new ValueEventListener() {
        @Override
        public void onCancelled(@NonNull final DatabaseError error) {
            error.toException().printStackTrace();
        }

        @Override
        public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {
            for(final DataSnapshot snapshot : dataSnapshot.getChildren()) {
                final GrainQuality quality = snapshot.getValue(GrainQuality.class);
                // Characteristics are saved without clearing the old ones first, so how existing
                // rows are handled depends on saveCharacteristics.
                localStore.saveCharacteristics(quality);
            }
            // Detaching after the first delivery turns this persistent listener into a one-time
            // read.
            characteristicsRef.removeEventListener(characteristicsListener);
        }
    };

    public ValueEventListener frequentlyOrderedListener = new ValueEventListener() {
        @Override
        public void onCancelled(@NonNull final DatabaseError error) {
            error.toException().printStackTrace();
        }

        @Override
        public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {

            // The old frequently-ordered list is cleared only when the server returns at least one
            // entry. An empty result keeps the local list as it is.
            if(dataSnapshot.getChildrenCount() > 0L) {
                localStore.deleteRecommended("product_recommended",
                                             "frequently_ordered");
                for(final DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    final RecommendedItem item = snapshot.getValue(RecommendedItem.class);
                    if(item != null) {
                        localStore.saveRecommended(item.getItem_id(), "frequently_ordered");
                    }
                }
            }
            frequentlyOrderedRef.removeEventListener(frequentlyOrderedListener);
        }
    };

    public ValueEventListener recommendedListener = new ValueEventListener() {
        @Override
        public void onCancelled(@NonNull final DatabaseError error) {
            error.toException().printStackTrace();
        }

        @Override
        public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {

            // As with frequently ordered items, an empty server result leaves the local
            // recommendations and the product_load time unchanged.
            if(dataSnapshot.getChildrenCount() > 0) {
                localStore.deleteRecommended("product_recommended",
                                             "product_recommended");
                for(final DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    final RecommendedItem item = snapshot.getValue(RecommendedItem.class);
                    if(item != null) {
                        localStore.saveRecommended(item.getItem_id(), "product_recommended");
                    }
                }
                // This is the timestamp onHandleIntent compares with today. Because it is written
                // only here, a day with no recommendations triggers another load on the next
                // intent.
                PreferenceStore.put("product_load", System.currentTimeMillis());
            }
            recommendedRef.removeEventListener(recommendedListener);
        }
    };

    public ValueEventListener productImagesListener = new ValueEventListener() {
        @Override
        public void onCancelled(@NonNull final DatabaseError error) {
            error.toException().printStackTrace();
        }

        @Override
        public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {
            // Saving images and products runs on a separate thread. The listener is detached right
            // away, without waiting for that thread to finish.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for(final DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        final Product product = snapshot.getValue(Product.class);
                        localStore.saveProductImages(product.getImage_list(), product.getItem_id());
                        localStore.updateProduct(product);
                    }
                }
            })
                    .start();
            productImagesRef.removeEventListener(productImagesListener);
        }
    };

    public ValueEventListener offerListener = new ValueEventListener() {
        @Override
        public void onCancelled(@NonNull final DatabaseError error) {
            error.toException().printStackTrace();
        }

        @Override
        public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {

            // Cleared unconditionally, so an empty offer list on the server also empties the local
            // offers.
            localStore.clearTable("offer_master");

            final List<Offer> offers = new ArrayList<>();
            for (final DataSnapshot snapshot : dataSnapshot.getChildren()) {
                final Offer offer = snapshot.getValue(Offer.class);
                localStore.saveOffer(offer);
                offers.add(offer);
            }
            offerRef.removeEventListener(offerListener);
        }
    };

    public DatabaseService() {
        // IntentService uses this name for its worker thread, on which onHandleIntent runs.
        super(TAG);
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // The service works only when started. Binding to it throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onHandleIntent(@Nullable final Intent intent) {
        localStore = new ProductStore(this);
        productLoadTime = PreferenceStore.get("product_load", 0L);
        customerId = PreferenceStore.get("CUSTOMER_ID", 0L);

        // Offers and products are read under the node named by STORE_SERIES, which defaults to
        // "S".
        offerRef = SuperStoreAplication.getInstance().getOffersReference()
                                       .child(PreferenceStore.get("STORE_SERIES", "S"));
        offerRef.addValueEventListener(offerListener);

        listenForOrders();

        productImagesRef = SuperStoreAplication.getInstance().getProductMasterReference()
                                               .child(PreferenceStore.get("STORE_SERIES", "S"));
        productImagesRef.addValueEventListener(productImagesListener);
        // Reload product data when it has never been loaded or was loaded on another day
        if(customerId > 0L) {
            // Example: if product data was loaded yesterday at 23:50 and the service runs today at
            // 08:00, the two formatted dates differ and a reload runs. Two runs on the same day
            // load once.
            if(productLoadTime == 0L) {
                loadProductData();
            } else if(!AppUtils.formatDateMillis(productLoadTime, true)
                               .equalsIgnoreCase(AppUtils.formatDateMillis(System.currentTimeMillis(), true))) {
                loadProductData();
                // DAILY_LOAD is recorded only for the day-change reload, not for the first load.
                PreferenceStore.put("DAILY_LOAD", System.currentTimeMillis());
            }
        }
    }

    @Override
    public int onStartCommand(final Intent intent,
                              final int flags,
                              final int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Fallback used when there is no matching entry under new orders. It reads the customer's last
     * queryLimit history entries once and passes them to processOrders, even when the result is
     * empty.
     */
    public void listenForCustomerUpdates() {
        final DatabaseReference ordersHistoryReference =
                SuperStoreAplication.getInstance().getOrdersHistoryReference();
        if(customerId > 0L) {
            ordersHistoryReference.child(String.valueOf(PreferenceStore.get("CUSTOMER_ID", 0L)))
                              .limitToLast(queryLimit)
                              .addListenerForSingleValueEvent(new ValueEventListener() {
                                  @Override
                                  public void onCancelled(@NonNull final DatabaseError error) {
                                      error.toException().printStackTrace();
                                  }

                                  @Override
                                  public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {
                                      processOrders(dataSnapshot);
                                  }
                              });
        }
    }

    /**
     * Characteristics are read for everyone. The frequently-ordered and recommended lists need a
     * customer id because their paths are keyed by it.
     */
    public final void loadProductData() {
        characteristicsRef = SuperStoreAplication.getInstance().getProductCharacteristicsReference();
        characteristicsRef.addValueEventListener(characteristicsListener);

        if(customerId > 0L) {
            frequentlyOrderedRef = SuperStoreAplication.getInstance().getFrequentlyOrderedReference()
                                                       .child(String.valueOf(customerId));
            frequentlyOrderedRef.addValueEventListener(frequentlyOrderedListener);

            recommendedRef = SuperStoreAplication.getInstance().getRootReference().child("Product_Recommendations")
                                                 .child(String.valueOf(customerId));
            recommendedRef.addValueEventListener(recommendedListener);
        }
    }

    /**
     * Each call reads once, so the call from processOrders reads again with the wider limit.
     */
    public final void listenForOrders() {
        final Query ordersNewReference = SuperStoreAplication.getInstance().getOrdersNewReference();
        if(customerId > 0L) {
            // Ties on customer_id are ordered by key, so limitToLast returns the newest queryLimit
            // matching entries by key.
            ordersNewReference.orderByChild("customer_id")
                              .equalTo(PreferenceStore.get("CUSTOMER_ID", 0L))
                              .limitToLast(queryLimit)
                              .addListenerForSingleValueEvent(new ValueEventListener() {
                                  @Override
                                  public void onCancelled(@NonNull final DatabaseError error) {
                                      error.toException().printStackTrace();
                                  }

                                  @Override
                                  public void onDataChange(@NonNull final DataSnapshot dataSnapshot) {
                                      // When no new-order entry matches, the order history is
                                      // tried instead.
                                      if(dataSnapshot.getChildrenCount() > 0) {
                                          processOrders(dataSnapshot);
                                      } else {
                                          listenForCustomerUpdates();
                                      }
                                  }
                              });
        }
    }

    /**
     * Order numbers must hold a "/" followed by digits, otherwise the parse below throws. Only
     * regular orders can raise LAST_ORDER_NUMBER.
     */
    public final void processOrders(@NonNull final DataSnapshot dataSnapshot) {
        if(dataSnapshot.getChildrenCount() != 0) {
            for(final DataSnapshot snapshot : dataSnapshot.getChildren()) {
                final Orders orders = snapshot.getValue(Orders.class);
                // SuperCoins orders are skipped; query more orders to find a regular one
                if(orders.getOrder_number().contains("SC") || orders.getOrder_payment_mode()
                                                                    .equalsIgnoreCase("SuperCoins")) {
                    if(queryLimit != 5) {
                        queryLimit = 5;
                        listenForOrders();
                    }
                    continue;
                }

                // Example: "AB/1000123" splits into "AB" and "1000123", so lastOrderNumber becomes
                // 1000123.
                lastOrderNumber = Long.parseLong(orders.getOrder_number().split("/")[1]);
                // The stored number defaults to 1,000,000 and only ever grows. A stored 1000050 is
                // kept when this order is 1000049.
                if(PreferenceStore.get("LAST_ORDER_NUMBER", 1_000_000L) < lastOrderNumber) {
                    PreferenceStore.put("LAST_ORDER_NUMBER", lastOrderNumber);
                }
            }
        }
    }
}
