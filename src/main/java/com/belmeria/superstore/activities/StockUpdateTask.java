package com.belmeria.superstore.activities;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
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
        DatabaseReference dbRef = SuperStoreAplication.getInstance().getProductMasterReference().child(storeSeries).child(itemId + "")
                .child("available_stock");

        dbRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

                databaseError.toException().printStackTrace();
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                if (snapshot != null) {
                    if (snapshot.getValue() != null) {
                        int available = Integer.parseInt((String) snapshot.getValue());
                        int qtyOrder = Integer.parseInt(orderQty);
                        available = available - qtyOrder;
                        dbRef.setValue(available + "");
                    }

                }
            }
        });
    }
}
