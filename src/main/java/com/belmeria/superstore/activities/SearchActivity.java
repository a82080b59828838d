/*
 * Runs the product search screen over ProductStore and shows a cart bar with the current cart
 * total. onCreate reads the pricing settings, finds the cart bar views and lists the saved recent
 * searches. onCreateOptionsMenu builds and expands the SearchView, and each non-empty change of
 * its text refills the suggestions list. A submitted query, a query in a new intent or a tapped
 * recent item runs a name search into searchResults. The results then go into a new
 * ProductListAdapter that reports cart changes back through CartListener. searchView and
 * searchMenuItem exist only after the menu is created, so result display depends on that order.
 */
package com.belmeria.superstore.activities;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.cache.CacheMyCart;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.CartListener;
import unnamed.Navigator;
import unnamed.PreferenceStore;
import unnamed.Product;
import unnamed.ProductListAdapter;
import unnamed.ProductStore;
import unnamed.SearchResultAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class SearchActivity extends AppCompatActivity implements CartListener {

    public String TAG = SearchActivity.class.getSimpleName();
    public RecyclerView recyclerView;
    public ArrayList<String> recentSearches;
    /**
     * Shared with each ProductListAdapter built in showSearchResults. It is cleared and refilled
     * in place, never replaced.
     */
    public List<Object> searchResults;
    public ArrayList<Product> suggestions;
    public SearchView.SearchAutoComplete searchAutoComplete;
    public ProductStore dbHelper;
    /**
     * Rows of the cart with status "Order". null is treated like an empty cart by
     * updateCartVisibility.
     */
    public List<CacheMyCart> cartOrders = null;
    public TextView totalProductsView, cartValueView, searchResultView;
    public List<CacheMyCart> cartItems;
    public CardView cartLayout;
    public Activity activity;
    public SearchView searchView;
    public Toolbar toolbar;
    public ProductListAdapter searchAdapter;
    public String language;
    public MenuItem searchMenuItem;
    public String retailerMov;
    public String superKredit, creditMov;
    public String mov;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen_search);

        // These settings are read once per creation and handed to every results adapter. Their
        // defaults are "0" and empty strings, and key names are used exactly as stored.
        superKredit = PreferenceStore.getString("SUPER_KREDIT", "0");
        creditMov = PreferenceStore.getString("CREIDT_MOV", "");
        retailerMov = PreferenceStore.getString("RETAILER_MOV", "");
        mov = PreferenceStore.getString("MOV", "");
        toolbar = findViewById(R.id.toolbar);
        cartLayout = findViewById(R.id.cartLayout);
        cartValueView = findViewById(R.id.cartValueTv);
        totalProductsView = findViewById(R.id.totalProductsTv);
        searchResultView = findViewById(R.id.searchResultTv);

        toolbar.setNavigationIcon(R.drawable.back);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recyclerView1);
        SuperStoreAplication.getInstance().getRootReference().getRef();

        dbHelper = new ProductStore(this);
        cartItems = new ArrayList<CacheMyCart>();
        recentSearches = new ArrayList<String>();
        suggestions = new ArrayList<>();
        searchResults = new ArrayList<Object>();
        activity = this;

        language = PreferenceStore.getString("APP_LANG", "en");

        // cartOrders is loaded only in onResume, before each result list and after each cart
        // change, so at this point updateCartVisibility leaves the cart bar hidden.
        onTotalChanged();
        updateCartVisibility();
        // A tap on the cart bar opens the cart screen.
        cartLayout.setOnClickListener(view -> Navigator.openMyCart(this));
        loadRecentSearches();
    }

    /**
     * Same name search as search, but it leaves the header text and the SearchView's iconified
     * state alone before showing the results.
     */
    public void updateResults(String query) {

        searchResults.clear();
        searchResults.addAll(dbHelper.searchProductsByName(query));
        showSearchResults(query);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_search, menu);
        searchMenuItem = menu.findItem(R.id.search);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchAutoComplete = searchView.findViewById(R.id.search_src_text);
        setupSearchView();
        // Opens the search field as soon as the screen's menu is ready, so the user can type at
        // once.
        searchMenuItem.expandActionView();
        searchAutoComplete.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the text to empty skips this block, so the last list shown stays on
                // screen.
                if (s.length() > 0) {
                    String query = s.toString();
                    getSearchResultView(SearchActivity.this).setVisibility(View.GONE);
                    getSuggestions(SearchActivity.this).clear();
                    // The static accessors give this anonymous watcher the activity's fields.
                    // Suggestions are replaced on every keystroke, never merged.
                    getSuggestions(SearchActivity.this).addAll(getDbHelper(SearchActivity.this).searchResultsByQuery(query));
                    showList(SEARCH.SUGGESTION);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return true;

    }

    /*
     * Handling intent data
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // The query extra may be null; search ignores both null and empty queries.
            String query = intent.getStringExtra(SearchManager.QUERY);
            search(query);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // super runs for every item. Home then goes back, and returning true marks the item as
        // handled.
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the cart rows on each return to the screen, so the count, total and bar reflect
        // changes made elsewhere.
        cartOrders = dbHelper.getOrdersByStatus("Order");
        updateCartCount();
        onTotalChanged();
    }

    public static TextView getSearchResultView(SearchActivity searchActivity) {

        return searchActivity.searchResultView;
    }

    public final void search(String query) {
        // A null or empty query does nothing at all, so the current list and header stay.
        if (!TextUtils.isEmpty(query)) {
            searchResults.clear();
            searchResults.addAll(dbHelper.searchProductsByName(query));
            searchView.setIconified(true);
            searchResultView.setVisibility(View.VISIBLE);
            // For the query "rice" the header reads the showing_results_for string followed by
            // "rice" in quotes.
            searchResultView.setText(getString(R.string.showing_results_for) + " \"" + query + "\"");
            showSearchResults(query);
        }
    }

    public void showSearchResults(String query) {

        // Fresh cart rows are read here, so the new adapter starts from the cart as it is stored
        // now.
        cartOrders = dbHelper.getOrdersByStatus("Order");
        searchAdapter = new ProductListAdapter(this, searchResults, cartOrders, language);
        searchAdapter.onSortChanged(creditMov);
        searchAdapter.setStoreCode(retailerMov);
        searchAdapter.setDefaultStoreCode(mov);
        searchAdapter.onFilterChanged(superKredit);
        // Registers this activity as the adapter's CartListener, which lets cart edits in the list
        // reach onCartUpdated and onTotalChanged.
        searchAdapter.setCallback(this);

        searchView.setIconified(false);
        searchMenuItem.collapseActionView();
        if (!TextUtils.isEmpty(query)) {
            // Stores the query so it appears among the recent searches the next time the screen is
            // created.
            dbHelper.saveSuggestion(query);
            // Upper-cases only the first character, so "rice" becomes "Rice". The empty check
            // above keeps substring(0, 1) in range.
            setTitle(query.substring(0, 1).toUpperCase() + query.substring(1));
            showList(SEARCH.RESULT);
            Toast.makeText(SearchActivity.this, query, Toast.LENGTH_SHORT).show();
        }
    }

    public final void loadRecentSearches() {
        searchResultView.setText(getString(R.string.recent_searches));
        Cursor cursor = dbHelper.getSuggestions();
        // Reads the "query" column of each row and appends it. This runs once from onCreate, so
        // entries are not duplicated within one screen.
        while (cursor.moveToNext()) {
            String value = cursor.getString(cursor.getColumnIndex("query"));
            recentSearches.add(value);
        }

        cursor.close();
        activity.getLocalClassName();
        String size = String.valueOf(cursor.getCount());
        hideCartLayout();
        // With no saved searches no adapter is set, and the header still shows the recent_searches
        // text.
        if(recentSearches.size()>0){
            showList(SEARCH.RECENT);
        }

    }

    public void hideCartLayout() {
        if (cartLayout != null) {
            cartLayout.setVisibility(View.GONE);
        }
    }

    public void setupSearchView() {
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Ties the SearchView to this activity's searchable entry, so system search requests name
        // this same screen.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(
                        new ComponentName(activity, SearchActivity.class)));

        searchView.setSubmitButtonEnabled(true);
        searchView.setIconifiedByDefault(true);
        // Turns off SearchView's own drop-down; suggestions are shown in the RecyclerView instead.
        searchView.setSuggestionsAdapter(null);

        searchAutoComplete.setDropDownBackgroundResource(android.R.drawable.spinner_background);

        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setHint(getResources().getString(R.string.search_hint));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_shade_3));
        searchEditText.setTextColor(getResources().getColor(R.color.black_shade_1));

        // Makes SearchView's search hint icon transparent
        try {
            // Reads a private SearchView field by its name. If the field is not found, the
            // exception is caught and printed, and the icon keeps its default look.
            Field searchHintIconField = SearchView.class.getDeclaredField("mSearchHintIcon");
            searchHintIconField.setAccessible(true);
            Drawable searchHintIcon = (Drawable)searchHintIconField.get(searchView);
            searchHintIcon.setAlpha(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                runSearch(SearchActivity.this, query);
                // Returning true tells SearchView the query is handled, so it does not run its
                // default submit action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing is handled by the TextWatcher added in onCreateOptionsMenu, not here.
                return true;
            }
        });
    }

    public void updateCartVisibility() {
        // The bar shows only when the cart rows are loaded and hold at least one row.
        if (cartLayout != null && cartOrders != null && (cartOrders.size() > 0)) {
            cartLayout.setVisibility(View.VISIBLE);
        } else {
            cartLayout.setVisibility(View.GONE);
        }
    }

    public void updateCartCount() {
        if (totalProductsView != null) {
            // The stored count is replaced by the number of "Order" rows whenever it is non-empty.
            // For example, a stored "5" with 3 rows shows "3", and only an empty stored value is
            // shown as it is.
            String count = PreferenceStore.getString("NO_OF_PRODUCTS", "0");
            if (!TextUtils.isEmpty(count)) {
                cartItems = dbHelper.getOrdersByStatus("Order");
                count = String.valueOf(cartItems.size());
            }
            totalProductsView.setText(count);
        }
    }

    @Override
    public void onTotalChanged() {
        // Sums getTotalAmt of every "Order" row as a float. For example, "100.25" and "50.25" give
        // 150.5. A non-numeric amount makes Float.parseFloat throw NumberFormatException.
        float cartValue = 0.0f;
        List<CacheMyCart> cartRows = dbHelper.getOrdersByStatus("Order");
        for (CacheMyCart cartItem : cartRows) {
            cartValue = cartValue + Float.parseFloat(cartItem.getTotalAmt());
        }
        // Here the bar's visibility follows the summed total, not cartOrders. With no rows or a
        // zero total, "0" is stored and the bar is hidden.
        if (cartValue > 0) {
            cartLayout.setVisibility(View.VISIBLE);
            // Stored with two decimals and a dot whatever the device locale, such as "150.50".
            PreferenceStore.putString("TOTAL_AMOUNT", String.format(Locale.US, "%.2f", cartValue));
            updateCartValue(cartValue);
        } else {
            PreferenceStore.putString("TOTAL_AMOUNT", "0");
            cartLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCartUpdated() {
        // Reloads cartOrders so the scroll listener's visibility check agrees with the cart that
        // was just changed.
        cartOrders = dbHelper.getOrdersByStatus("Order");
        onTotalChanged();

    }

    public final void updateCartValue(float cartValue) {

        setCartAmount(cartValueView, cartValue);
    }

    /**
     * Positive totals go through AppUtils.formatPrice. Otherwise the stored TOTAL_AMOUNT text is
     * shown, which onTotalChanged sets to "0" for an empty cart.
     */
    public void setCartAmount(TextView totalCartView, float cartValue) {
        if (totalCartView != null) {
            if (cartValue > 0) {
                String amountAsStr = AppUtils.formatPrice(cartValue);
                setViewText(totalCartView, amountAsStr);
            } else {
                String totalAmount = PreferenceStore.getString("TOTAL_AMOUNT", "0");
                setViewText(totalCartView, totalAmount);
            }
        }
    }

    public final void setViewText(TextView view, String text) {
        view.setText(text);
    }

    public void showList(SEARCH search) {
        SearchResultAdapter adapter;

        // Each call sets a new layout manager and adapter, so only the chosen list is ever shown.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        recyclerView.setBackground(getResources().getDrawable(R.drawable.round_grey_rectangle));
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        switch (search) {

            case RECENT:
                adapter = new SearchResultAdapter(recentSearches, activity, "RECENT");
                margin.setMargins(10, 10, 10, 10);
                recyclerView.setAdapter(adapter);
                break;

            case SUGGESTION:

                // This adapter is built without a list and then given the shared suggestions list
                // of Product rows.
                adapter = new SearchResultAdapter(null, activity, "SUGGESTION");
                margin.setMargins(10, 10, 10, 10);
                adapter.setProducts(suggestions);
                recyclerView.setAdapter(adapter);
                break;

            case RESULT:
                margin.setMargins(0, 0, 0, 0);
                // Uses the adapter made in showSearchResults, so RESULT must follow a call to that
                // method.
                recyclerView.setAdapter(searchAdapter);
                AppUtils.hideKeyboard(activity);
                break;

        }

        // The margins changed above take effect only once the params are set back on the view.
        recyclerView.setLayoutParams(margin);
        // Only the listener added here stays, so listeners do not pile up with each list shown.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Mostly downward scrolling hides the bar. For example, dx 0 and dy 12 hide it,
                // while dy -12 lets updateCartVisibility restore it from cartOrders.
                if (dy > dx) {
                    hideCartLayout();
                } else {
                    updateCartVisibility();
                }
            }
        });
    }

    public static void runSearch(SearchActivity searchActivity, String query) {

        searchActivity.search(query);
    }

    public static ArrayList getSuggestions(SearchActivity searchActivity) {

        return searchActivity.suggestions;
    }

    public static ProductStore getDbHelper(SearchActivity searchActivity) {

        return searchActivity.dbHelper;
    }

    /**
     * Runs the name search for a recent query and shows its results. It keeps the header text and
     * the SearchView's iconified state as they are.
     */
    public void onRecentItemClicked(String query) {

        AppLogger.debug(TAG, "fillRecentProduct::Recent Item Clicked::" + query);
        searchResults.clear();
        ArrayList<Product> selectedProduct = dbHelper.searchProductsByName(query);
        searchResults.addAll(selectedProduct);
        showSearchResults(query);

    }
}
