/*
 * Decrements a product's available_stock in the product master for the store series held in
 * preferences, using a Firebase transaction started from run. MyCartDetailsActivity starts one of
 * these per order line on its own thread.
 */
package com.belmeria.superstore.activities;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.belmeria.superstore.application.SuperStoreAplication;

import unnamed.PreferenceStore;

public class StockUpdateTask implements Runnable {
    public final long itemId;
    public final String orderQty;

    public StockUpdateTask(MyCartDetailsActivity activity, long itemId, String orderQty) {
        this.itemId = itemId;
        this.orderQty = orderQty;
    }

    @Override
    public void run() {
        String storeSeries = PreferenceStore.get("STORE_SERIES", "S");
        // The stock is stored as a string at productMaster/STORE_SERIES (default
        // "S")/itemId/available_stock.
        DatabaseReference dbRef = SuperStoreAplication.getInstance().getProductMasterReference().child(storeSeries).child(itemId + "")
                .child("available_stock");

        dbRef.runTransaction(new Transaction.Handler() {
            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot snapshot) {

                if (databaseError != null) {
                    databaseError.toException().printStackTrace();
                }
            }

            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData currentData) {

                // Firebase may first call this with no cached value. Returning success with null
                // lets Firebase rerun it with the server's value. Example: "10" with order
                // quantity "3" becomes "7".
                if (currentData.getValue() != null) {
                    int available = Integer.parseInt((String) currentData.getValue());
                    int qtyOrder = Integer.parseInt(orderQty);
                    available = available - qtyOrder;
                    currentData.setValue(available + "");
                }
                return Transaction.success(currentData);
            }
        });
    }
}
