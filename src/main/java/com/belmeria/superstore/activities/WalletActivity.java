/*
 * Shows the signed-in customer's wallet. The balance comes from the Society_Master record keyed by
 * the RETAILER_KEY preference. The transaction history comes from the wallet node keyed by
 * customerId and is sorted with TransactionDateComparator. onCreate must call setupBalanceView
 * before the loads, because that method sets the currency symbol that displayBalance puts before
 * the amount when the balance arrives. Both reads fire once, so the screen does not update while
 * it is open.
 */
package com.belmeria.superstore.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.data.model.Society_Master;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.PreferenceStore;
import unnamed.TransactionAdapter;
import unnamed.TransactionDateComparator;
import unnamed.WalletBinding;
import unnamed.WalletTransaction;

public class WalletActivity extends BaseActivity {

    public WalletBinding binding;
    public String retailerKey;
    public String walletBalance;
    public String currencySymbol;

    public ArrayList<WalletTransaction> transactions;
    public TransactionAdapter adapter;

    @Override
    public void onBackPressed() {
        // finish is called after the base back handling, so the screen closes whatever the base
        // class does on back.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        retailerKey = PreferenceStore.get("RETAILER_KEY", "");

        setupBalanceView();
        setupToolbar();

        loadBalance();
        loadTransactions();
    }

    /**
     * A missing record or an empty wallet field ends up displayed as zero through displayBalance.
     */
    public void loadBalance() {
        SuperStoreAplication.getInstance().getSocietyMasterReference()
                .child(retailerKey).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                Society_Master retailer = dataSnapshot.getValue(Society_Master.class);
                displayBalance(retailer != null ? retailer.getWallet() : null);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                databaseError.toException().printStackTrace();
            }
        });
    }

    /**
     * The adapter is bound to an empty list before the read starts, so the list stays blank until
     * data arrives. Children that do not map to a WalletTransaction are skipped, and the list is
     * sorted before setItems hands it to the adapter.
     */
    public void loadTransactions() {
        transactions = new ArrayList<>();
        adapter = new TransactionAdapter(this, transactions);
        binding.list.setAdapter(adapter);
        SuperStoreAplication.getInstance().getSocietyWalletReference()
                .child(String.valueOf(customerId)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    WalletTransaction walletTransaction = snapshot.getValue(WalletTransaction.class);
                    if (walletTransaction != null) {
                        transactions.add(walletTransaction);
                    }
                }
                Collections.sort(transactions, new TransactionDateComparator());
                adapter.setItems(transactions);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                databaseError.toException().printStackTrace();
            }
        });
    }

    public void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setTitle(getString(R.string.wallet));
        setTitle(getString(R.string.wallet));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.toolbar.setNavigationIcon(R.drawable.back);
    }

    /**
     * walletBalance is still null when onCreate calls this, so the amount starts as the symbol
     * followed by 0 until loadBalance replaces it; the load button only shows a coming-soon toast.
     */
    public void setupBalanceView() {
        currencySymbol = getResources().getString(R.string.Rs);
        if (!TextUtils.isEmpty(walletBalance)) {
            binding.walletAmount.setText(currencySymbol + walletBalance);
        } else {
            binding.walletAmount.setText(currencySymbol + "0");
        }
        binding.loadWalletButton.setOnClickListener(v -> {
            showComingSoon();
        });
    }

    public final void showComingSoon() {
        Toast.makeText(this, R.string.comming_soon, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCartCount();
    }

    /**
     * Returns true without inflating any items, so the menu holds no entries.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes back, not to a new home screen as BaseActivity's handler does.
        if (item.getItemId() != android.R.id.home)
            super.onOptionsItemSelected(item);
        // Every item returns true, so the event counts as handled even for items passed to the
        // base class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * A null or empty balance is shown as 0; a balance of "150" is shown as the currency symbol
     * followed by 150.
     */
    public final void displayBalance(String balance) {
        this.walletBalance = balance;
        if (TextUtils.isEmpty(balance)) {
            this.walletBalance = "0";
        }
        binding.walletAmount.setText(currencySymbol + walletBalance);
    }
}
