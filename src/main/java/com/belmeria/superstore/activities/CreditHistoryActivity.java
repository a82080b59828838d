/*
 * Shows the retailer's approved and available credit, read from preferences with a default of "0",
 * under a toolbar with a back arrow, above a vertical list with dividers. onCreate reads the two
 * values, then binds views, builds the toolbar and list, and finally writes the values. The later
 * steps dereference the views found by bindViews, so that call has to come first.
 */
package com.belmeria.superstore.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.PreferenceStore;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

public class CreditHistoryActivity extends BaseActivity {

    public TextView creditAmountView, creditAppView;
    public String approvedCredit, availableCredit;
    public RecyclerView recyclerView;
    public Toolbar toolbar;

    public void showCreditValues() {
        // Each value is written only when non-empty, so an explicitly stored empty string leaves
        // the layout's text. Approved credit is shown as stored, while available credit is parsed
        // and formatted as a price. A non-numeric available value makes Float.parseFloat throw.
        if (!TextUtils.isEmpty(approvedCredit)) {
            creditAppView.setText(approvedCredit);
        }

        if (!TextUtils.isEmpty(availableCredit)) {
            creditAmountView.setText(AppUtils.formatPrice(Float
                    .parseFloat(availableCredit)));
        }
    }

    public void bindViews(){
        toolbar = findViewById(R.id.toolbar);
        creditAmountView = findViewById(R.id.creditAmtTv);
        creditAppView = findViewById(R.id.creditAppTv);

        recyclerView = findViewById(R.id.listView);
        TextView loadingTv = findViewById(R.id.loadingTv);
    }

    public void setupToolbar(){
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.credit_history));
        setTitle(getString(R.string.credit_history));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.back);
    }

    public final void setupRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // Declares that the list's own size does not depend on its contents.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_credit_history_new);
        new ArrayList<>();
        approvedCredit = PreferenceStore.getString("APPROVED_CREDIT", "0");
        availableCredit = PreferenceStore.getString("AVAILABLE_KREDIT", "0");

        // bindViews has to run before setupToolbar and showCreditValues, which use the toolbar and
        // text views it assigns; otherwise both hit null fields.
        bindViews();
        setupToolbar();
        setupRecyclerView();
        showCreditValues();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes back, not to a new home screen as BaseActivity's handler does.
        if (item.getItemId() != android.R.id.home)
            super.onOptionsItemSelected(item);
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Reports every item as handled, including those passed to the base handler.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCartCount();
    }
}
