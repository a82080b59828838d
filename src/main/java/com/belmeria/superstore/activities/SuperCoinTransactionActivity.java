/*
 * Lists the signed-in customer's super coin records. onCreate wires the toolbar, the empty-state
 * text and a RecyclerView whose adapter shares the transactions list, then calls loadTransactions.
 * loadTransactions reads the customer's node once from the realtime database, refills that same
 * list in place and refreshes the adapter. The list must never be reassigned, because the adapter
 * would keep showing the old one.
 */
package com.belmeria.superstore.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;

import java.util.ArrayList;

import unnamed.PreferenceStore;
import unnamed.SuperCoinTransaction;
import unnamed.SuperCoinTransactionAdapter;

/**
 * The customer's super coin records, Society_Super_Coins/<CUSTOMER_ID> (one SuperCoinTransaction
 * per push key), newest first. Opened by HomeScreenActivity.openSuperCoinTransactions.
 */
public class SuperCoinTransactionActivity extends AppCompatActivity {

    public RecyclerView transactionsList;
    public TextView noRecordsText;
    /**
     * Shared with the adapter by reference, so clearing and refilling it here changes what the
     * adapter shows.
     */
    public ArrayList<SuperCoinTransaction> transactions = new ArrayList<>();
    public SuperCoinTransactionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_coin_transaction);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.back);
        setTitle("Super Coins Transactions");

        noRecordsText = findViewById(R.id.noRecordsTv);
        transactionsList = findViewById(R.id.transactionsRv);
        transactionsList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SuperCoinTransactionAdapter(this, transactions);
        transactionsList.setAdapter(adapter);

        // Called only after the adapter is attached, so the callback always has a list and an
        // adapter to update.
        loadTransactions();
    }

    /**
     * Uses a single read, not a live listener, so new records appear only when this method runs
     * again. A missing CUSTOMER_ID reads as 0 and queries the child named "0".
     */
    public void loadTransactions() {
        long customerId = PreferenceStore.get("CUSTOMER_ID", 0L);
        SuperStoreAplication.getInstance().getRootReference().child("Society_Super_Coins")
                .child(String.valueOf(customerId))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        // Cleared first so that a repeated load replaces the rows instead of
                        // appending duplicates.
                        transactions.clear();
                        // Push keys read oldest first; adding each at the front puts the newest on
                        // top.
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            SuperCoinTransaction transaction = snapshot.getValue(SuperCoinTransaction.class);
                            // Children that hold no value come back as null and are skipped.
                            if (transaction != null) {
                                transactions.add(0, transaction);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // An empty or missing node leaves the list empty and shows the no-records
                        // text; any record hides it.
                        noRecordsText.setVisibility(transactions.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        // A failed read only logs the error; the list and the no-records text keep
                        // their current state.
                        databaseError.toException().printStackTrace();
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
