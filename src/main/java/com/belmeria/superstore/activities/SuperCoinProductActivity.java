/*
 * Shows the super coin gift list. It reads the coin balance from the launching intent and hosts
 * SuperCoinsProductsFragment, which receives that balance, under a toolbar with a back arrow.
 */
package com.belmeria.superstore.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.belmeria.superstore.R;

import unnamed.SuperCoinProductBinding;
import unnamed.SuperCoinsProductsFragment;

/**
 * Free gifts for super coins, opened by HomeScreenActivity.openSuperCoinProduct with the extra
 * coin_balance; the list itself is SuperCoinsProductsFragment in frame_container.
 */
public class SuperCoinProductActivity extends AppCompatActivity {

    public SuperCoinProductBinding binding;
    public int coinBalance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SuperCoinProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.back);
        setTitle("Free Gifts");

        // A missing extra gives 0, so the fragment is built with a zero balance rather than
        // failing.
        coinBalance = getIntent().getIntExtra("coin_balance", 0);

        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and replacing it again would throw away that fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, SuperCoinsProductsFragment.newInstance(coinBalance))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and acts as Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
