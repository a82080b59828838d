/*
 * Shows the products of one brand in a list with a cart bar that displays the running total.
 * onCreate loads the products for the "brand" extra through ProductViewModel and sets a title
 * chosen by the APP_LANG preference. It then builds the list adapter from preference values and
 * the cart's "Order" entries. The adapter reports cart changes through CartListener, and
 * onCartUpdated and onTotalChanged refresh the label and total from the view model. totalAmount is
 * shared state: showCartBar shows the bar only while it is above zero, so it has to be updated
 * before showCartBar runs.
 */
package com.belmeria.superstore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.CartListener;
import unnamed.Navigator;
import unnamed.PreferenceStore;
import unnamed.ProductBinding;
import unnamed.ProductListAdapter;
import unnamed.ProductViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

/*
 * Product Activity is used to show the products of a brand
 * */
public class ProductActivity extends BaseActivity implements CartListener {

    private static final String tag = ProductActivity.class.getSimpleName();

    private ProductBinding binding;
    private ProductViewModel viewModel;
    /**
     * Last cart total parsed from the view model; zero or less means the cart bar stays hidden.
     */
    private float totalAmount;
    private List<Object> products;
    private String superKredit;
    private String creditMov;
    private String retailerMov;
    private String mov;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        products = new ArrayList<>();

        // These preference values are handed to the adapter unchanged in setupRecyclerView.
        // SUPER_KREDIT defaults to "0", and the others default to an empty string.
        superKredit = PreferenceStore.getString("SUPER_KREDIT", "0");
        creditMov = PreferenceStore.getString("CREIDT_MOV", "");
        retailerMov = PreferenceStore.getString("RETAILER_MOV", "");
        mov = PreferenceStore.getString("MOV", "");

        // The provider keeps one ProductViewModel for this activity across configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(ProductViewModel.class);

        binding = ProductBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        Intent intent = getIntent();

        if (intent != null) {
            Bundle extras = intent.getExtras();

            String screenType = extras.getString("screen_type");
            AppLogger.debug(tag, screenType);

            String brandHindi;
            String brandGujarati;
            String brand = extras.getString("brand");
            brandHindi = extras.getString("brand_hindi");
            brandGujarati = extras.getString("brand_gujrati");
            String brandMarathi = extras.getString("brand_marathi");

            // Replaces the empty list set above; setupRecyclerView hands this list to the adapter.
            products = viewModel.loadProducts(extras.getString("brand"));

            if (!TextUtils.isEmpty(brand)) {
                // "hi", "gu" and "mr" pick the matching extra; any other language uses the plain
                // brand name. A localized extra that wasn't sent gives a null title.
                String appLanguage = PreferenceStore.getString("APP_LANG", "en");

                if (appLanguage.equalsIgnoreCase("hi")) {
                    setToolbarTitle(brandHindi);
                } else if (appLanguage.equalsIgnoreCase("gu")) {
                    setToolbarTitle(brandGujarati);
                } else if (appLanguage.equalsIgnoreCase("mr")) {
                    setToolbarTitle(brandMarathi);
                } else {
                    setToolbarTitle(brand);
                }
            }
            setupRecyclerView();
        }

        binding.cartBinding.rootView.setOnClickListener(view -> {
            Navigator.openMyCart(activity);
        });
    }

    /**
     * The title is set on the toolbar before it becomes the action bar. Home-as-up then shows the
     * back icon set here.
     */
    private void setToolbarTitle(String title) {
        binding.toolbarBinding.toolbar.setTitle(title);
        binding.toolbarBinding.toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(binding.toolbarBinding.toolbar);
        setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The search item is shown on this screen.
        searchItem.setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up goes back, not to a new home screen as BaseActivity's handler does.
        if (item.getItemId() != android.R.id.home)
            super.onOptionsItemSelected(item);

        /*
         * Home button pressed
         * */
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Parses the view model's total, for example "120.5" becomes 120.5. A positive total shows the
     * bar and saves the formatted amount as TOTAL_AMOUNT. Zero or less hides the bar and leaves
     * TOTAL_AMOUNT unchanged.
     */
    @Override
    public void onTotalChanged() {
        totalAmount = Float.parseFloat(viewModel.getTotalAmount());

        if (totalAmount > 0) {
            showCartBar();
            PreferenceStore.putString("TOTAL_AMOUNT", AppUtils.formatPrice(totalAmount));
            showTotal(totalAmount);
        } else {
            hideCartBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A formatted total of zero or less counts as an empty cart, and the bar is hidden. The
        // formatted text is parsed back, so formatPrice output must stay parseable.
        String amount = AppUtils.formatPrice(Float.parseFloat(viewModel.getTotalAmount()));
        if (Float.parseFloat(amount) <= 0) {
            totalAmount = 0;
            hideCartBar();
        } else {
            totalAmount = Float.parseFloat(amount);
            showTotal(totalAmount);
            showCartBar();
        }

        binding.cartBinding.labelText.setText(viewModel.getCartLabel());
    }

    /**
     * Any total of zero or less is shown as "0" instead of a formatted price.
     */
    private void showTotal(float total) {

        if (total > 0)
            binding.cartBinding.totalText.setText(AppUtils.formatPrice(total));
        else
            binding.cartBinding.totalText.setText("0");
    }

    /**
     * Label first, then total, so both parts of the cart bar match the view model.
     */
    @Override
    public void onCartUpdated() {
        binding.cartBinding.labelText.setText(viewModel.getCartLabel());
        onTotalChanged();
    }

    /**
     * Passes the preference strings read in onCreate to the adapter. The offer total is
     * totalAmount at this point, which is still 0 in onCreate because onResume hasn't run yet.
     */
    private void setupRecyclerView() {
        ProductListAdapter adapter = new ProductListAdapter(activity, products, cartManager.getOrdersByStatus("Order"), appLang);

        adapter.onSortChanged(creditMov);
        adapter.setStoreCode(retailerMov);
        adapter.setDefaultStoreCode(mov);
        adapter.onFilterChanged(superKredit);
        adapter.setCallback(this);
        adapter.setOfferTotal(totalAmount);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setAdapter(adapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Hides the bar when the vertical scroll delta exceeds the horizontal one.
                // Scrolling down with dy=12 and dx=0 hides it; scrolling up with dy=-12 shows it
                // again if the total is positive.
                if (dy > dx) {
                    hideCartBar();
                } else {
                    showCartBar();
                }
            }
        });
    }

    public void hideCartBar() {
        binding.cartBinding.rootView.setVisibility(View.GONE);
    }

    /**
     * Even when asked to show, the bar stays hidden while the cart total is zero or less.
     */
    private void showCartBar() {
        if (totalAmount > 0) {

            binding.cartBinding.rootView.setVisibility(View.VISIBLE);
        } else {
            binding.cartBinding.rootView.setVisibility(View.GONE);
        }
    }
}
