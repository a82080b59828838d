/*
 * Shows a tabbed pager of product lists with one CartFragment per category or per brand, and keeps
 * the cart total and its badge current. onCreate fills the tabs from the view model: it uses
 * categories when the "category" extra is empty and brands otherwise. The "position" extra picks
 * the starting tab. saveTotalAmount recomputes the stored total from the cart and then redraws the
 * badge, and onResume shows or hides the cart bar from the inherited balance.
 */
package com.belmeria.superstore.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.belmeria.superstore.R;
import com.belmeria.superstore.cache.CacheMyCart;
import com.belmeria.superstore.firebase.Society_Product_Hierarchy;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BrandModel;
import unnamed.CartFragment;
import unnamed.CategoriesBinding;
import unnamed.CategoryPagerAdapter;
import unnamed.CategoryViewModel;
import unnamed.PreferenceStore;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

public class CategorisActivity extends BaseActivity implements View.OnClickListener {

    public CategoryPagerAdapter pagerAdapter;

    public CategoryViewModel model;
    public List<CacheMyCart> arrProductList;
    public CategoriesBinding binding;

    /**
     * Sums getTotalAmt over every cart entry with status "Order", stores the formatted sum under
     * TOTAL_AMOUNT, then refreshes the badge. For example, amounts "120.5" and "30" give 150.5
     * before formatting. With no such entries the stored value is the formatted 0. A null or
     * non-numeric amount makes Float.parseFloat throw before anything is stored.
     */
    public void saveTotalAmount() {
        float cartTotal = 0;
        arrProductList = cartManager.getOrdersByStatus("Order");
        for (CacheMyCart cartItem : arrProductList) {
            cartTotal += Float.parseFloat(cartItem.getTotalAmt());
        }
        PreferenceStore.putString("TOTAL_AMOUNT", AppUtils.formatPrice(cartTotal));
        prefsEditor.commit();
        updateCartBadge();
    }

    public void updateCartBadge() {
        updateBalance(binding.cartLayout.totalText, 0.0f);
    }

    public void setupToolbar() {
        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.toolbar.setTitle(R.string.title_activity_categoris);
        setTitle(R.string.title_activity_categoris);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbarLayout.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back));
        cartCountView = binding.cartLayout.labelText;
        binding.cartLayout.cartContainer.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Calls finish instead of the base handler, and the Up branch below routes through here,
        // so both Back and Up close this screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cartLayout) {
            openCart();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = CategoriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();

        // The application-aware factory lets CategoryViewModel be built with the Application, and
        // the model is scoped to this activity.
        model = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(CategoryViewModel.class);
        // The "category" extra only acts as a switch: missing or empty lists all categories, and
        // any other value lists brands. Its text is not otherwise read. A missing "position"
        // starts on the first tab.
        String brand = getIntent().getStringExtra("category");
        int position = getIntent().getIntExtra("position", 0);

        List<Object> entries = new ArrayList<>();
        if (TextUtils.isEmpty(brand)) {
            entries.addAll(model.getCategories());
        } else {
            entries.addAll(model.getBrands());
        }

        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new CategoryPagerAdapter(fm, appLang);
        // Each entry becomes one tab in list order, so the "position" extra indexes this same
        // list.
        for (int i = 0; i < entries.size(); i++) {
            Bundle bundle = new Bundle();
            Object object = entries.get(i);
            CartFragment cartFragment = new CartFragment();
            String category = "", brandName = "";
            // Anything that is not a BrandModel is cast to Society_Product_Hierarchy, so an entry
            // of any third type would throw ClassCastException here.
            if (object instanceof BrandModel) {
                BrandModel brandModel = (BrandModel) object;
                brandName = brandModel.getBrand();
                bundle.putString("brand", brandName);
            } else {
                Society_Product_Hierarchy hierarchy = (Society_Product_Hierarchy) object;
                category = hierarchy.getCategory();
                bundle.putString("brand", category);
            }

            bundle.putString("choose_language", appLang);
            cartFragment.setArguments(bundle);
            // For a brand entry category stays "", and for a category entry brandName stays "", so
            // only one of the two names is non-empty.
            pagerAdapter.addFragment(CartFragment.newInstance(brandName, category, appLang), object);
        }
        binding.pager.setAdapter(pagerAdapter);

        // setupWithViewPager takes its tabs from the adapter already set on the pager, so it has
        // to follow setAdapter.
        binding.tabs.setupWithViewPager(binding.pager);
        binding.pager.setCurrentItem(position);

        binding.cartLayout.cartContainer.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        searchItem.setVisible(true);
        notificationItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up goes back, not to a new home screen as BaseActivity's handler does.
        if (item.getItemId() != android.R.id.home)
            super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        // The base handler's result is discarded, and every item except Up reports false.
        return false;
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cart container is shown when balance is positive, and hidden when it is zero or
        // negative.
        if (balance > 0) {
            binding.cartLayout.cartContainer.setVisibility(View.VISIBLE);
        } else {
            binding.cartLayout.cartContainer.setVisibility(View.GONE);
        }

        // Runs after the visibility choice so the count and badge are drawn for this resume.
        refreshCartCount();

        updateCartBadge();
    }
}
