/*
 * Lists products chosen by the fragment arguments, and controls the host activity's cart bar from
 * the stored total. onCreateView searches by brand when the category is empty, otherwise lists the
 * category. It also reads the minimum-order strings from PreferenceStore and wires the two
 * compare-slot remove buttons. Each onResume reloads orders with status "Order", builds a new
 * adapter, pushes totals to it and shows or hides the bar. Adapter callbacks and scrolling re-run
 * the same visibility rule, which re-reads the stored total each time.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;
import com.belmeria.superstore.cache.CacheMyCart;

import java.util.ArrayList;
import java.util.List;
import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Registered with each new adapter both as its listener and as its callback; both callback methods
 * lead to updateCartVisibility.
 */
public class CartFragment extends Fragment implements ProductListener, CartListener {

    public CategoriesBinding2 binding;

    public String brand;
    public String category;
    public ProductStore cartHelper;
    /**
     * Filled once in onCreateView and reused by every adapter that setupCartList builds.
     */
    public List<Object> cartItems;
    /**
     * Reloaded from the store on every resume, before the adapter is rebuilt.
     */
    public List<CacheMyCart> cartEntities;
    public ProductListAdapter cartAdapter;
    public String language;
    /**
     * Copy of the stored TOTAL_AMOUNT value; loadTotalAmount refreshes it before every
     * show-or-hide decision.
     */
    public float totalAmount;
    public String creditMov;
    public String retailerMov;
    /**
     * Belongs to the host activity's layout, not this fragment's binding, and is found by id in
     * onCreateView.
     */
    public CardView cartLayout;
    public String minOrderValue;

    /**
     * Creates a new Fragment
     *
     * @param brand    brand of the product
     * @param category category of the product
     * @return cart fragment
     */
    public static CartFragment newInstance(String brand, String category, String language) {
        // The three argument keys must match the ones read back in onCreateView.
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        args.putString("brand", brand);
        args.putString("category", category);
        args.putString("choose_language", language);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        binding = CategoriesBinding2.inflate(inflater);

        // Without arguments the product list stays empty and brand, category and language stay
        // null. A missing or empty category means the brand is used as a search term.
        Bundle bundle = getArguments();
        cartHelper = new ProductStore(getActivity());
        cartItems = new ArrayList<>();
        if (bundle != null) {
            brand = bundle.getString("brand", "");
            category = bundle.getString("category", "");
            language = bundle.getString("choose_language", "hi");
            if (TextUtils.isEmpty(category)) {
                cartItems.addAll(cartHelper.getProductsBySearchTerm(brand));
            } else {
                cartItems.addAll(cartHelper.getProductsByCategory(category));
            }
        }
        // Kept as raw strings, with an empty default, and only handed on to the adapter in
        // pushTotalsToAdapter.
        creditMov = PreferenceStore.getString("CREIDT_MOV", "");
        retailerMov = PreferenceStore.getString("RETAILER_MOV", "");
        minOrderValue = PreferenceStore.getString("MOV", "");
        loadTotalAmount();
        cartLayout = getActivity().findViewById(R.id.cartLayout);
        // Removes the product whose id is the first placeholder's tag. If one product remains,
        // only the first slot is reset; otherwise both slots are reset and the clear button is
        // hidden.
        binding.compareLayoutBinding.firstRemoveBtn.setOnClickListener(v -> {
            cartAdapter.removeProduct(String.valueOf(binding.compareLayoutBinding.firstPlaceholder.getTag()));
            if (cartAdapter.getProductCount() == 1) {
                showCreditState();
            } else {
                showDefaultState();
            }
        });
        // Same for the second slot: with two products left only the second slot is reset,
        // otherwise both are.
        binding.compareLayoutBinding.secondRemoveBtn.setOnClickListener(v -> {
            cartAdapter.removeProduct(String.valueOf(binding.compareLayoutBinding.secondPlaceholder.getTag()));
            if (cartAdapter.getProductCount() == 2) {
                showRetailerState();
            } else {
                showDefaultState();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: setupCartList needs the fresh orders, and pushTotalsToAdapter needs the
        // adapter it just built.
        cartEntities = cartHelper.getOrdersByStatus("Order");
        setupCartList();
        pushTotalsToAdapter();
        cartAdapter.setOfferTotal(totalAmount);
        updateCartVisibility();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds a new adapter over cartItems and the latest orders on each call, and attaches it with
     * a vertical linear layout. The progress bar and loading text are hidden once and stay gone.
     */
    public void setupCartList() {
        cartAdapter = new ProductListAdapter(getActivity(), cartItems, cartEntities, language);
        cartAdapter.setListener(this);
        cartAdapter.setCallback(this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setAdapter(cartAdapter);
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            binding.progressBar.setVisibility(View.GONE);
            binding.loadingText.setVisibility(View.GONE);
        }

        // setupCartList runs on every resume; the listener of the previous run is dropped first.
        binding.recyclerView.clearOnScrollListeners();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: dy=12, dx=0 hides the bar. dy=-12, dx=0 goes to expandCart, which shows
                // the bar only if the stored total is positive.
                super.onScrolled(recyclerView, dx, dy);
                // Hide the cart bar while scrolling down, show it again otherwise.
                if (dy > dx)
                    collapseCart(CartFragment.this);
                else
                    expandCart(CartFragment.this);
            }
        });
    }

    /**
     * A missing preference gives 0; a stored string that is not a number makes parseFloat throw
     * NumberFormatException.
     */
    public void loadTotalAmount() {
        totalAmount = Float.parseFloat(PreferenceStore.getString("TOTAL_AMOUNT", "0"));
    }

    /**
     * Re-reads the stored total and re-applies the bar rule.
     */
    @Override
    public void onTotalChanged() {
        updateCartVisibility();
    }

    /**
     * A total of 0 or below hides the bar. Reading the preference on each call picks up any total
     * stored since the previous call.
     */
    public final void updateCartVisibility() {
        loadTotalAmount();
        if (totalAmount > 0.0) {
            cartLayout.setVisibility(View.VISIBLE);
        } else {
            cartLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Static helpers called from the anonymous scroll listener: collapse always hides the bar.
     */
    public static void collapseCart(CartFragment fragment) {
        fragment.hideCartLayout();
    }

    /**
     * Expand does not force the bar visible; it re-applies the positive-total rule.
     */
    public static void expandCart(CartFragment fragment) {
        fragment.updateCartVisibility();
    }

    public final void hideCartLayout() {
        cartLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the clear button and resets both compare slots.
     */
    public void showDefaultState() {
        binding.compareLayoutBinding.clearBtn.setVisibility(View.GONE);
        showCreditState();
        showRetailerState();
    }

    /**
     * The first slot's image is cleared and made INVISIBLE, so it keeps its space, and its
     * placeholder is shown.
     */
    public final void showCreditState() {
        binding.compareLayoutBinding.firstProductIv.setImageBitmap(null);
        binding.compareLayoutBinding.firstProductIv.setVisibility(View.INVISIBLE);
        binding.compareLayoutBinding.firstRemoveBtn.setVisibility(View.INVISIBLE);
        binding.compareLayoutBinding.firstPlaceholder.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the first slot, the second uses GONE. It also greys out and disables the compare
     * button.
     */
    public final void showRetailerState() {
        binding.compareLayoutBinding.secondProductIv.setImageBitmap(null);
        binding.compareLayoutBinding.secondProductIv.setVisibility(View.GONE);
        binding.compareLayoutBinding.secondRemoveBtn.setVisibility(View.GONE);
        binding.compareLayoutBinding.secondPlaceholder.setVisibility(View.VISIBLE);
        binding.compareLayoutBinding.compareBtn.setTextColor(getResources().getColor(R.color.grey_shade_3));
        binding.compareLayoutBinding.compareBtn.setEnabled(false);
    }

    /**
     * Same effect as onTotalChanged.
     */
    @Override
    public void onCartUpdated() {
        updateCartVisibility();
    }

    /**
     * Sends the cached total and the three stored strings; the two MOV values go to the store-code
     * setters.
     */
    public final void pushTotalsToAdapter() {
        cartAdapter.setOfferTotal(totalAmount);
        cartAdapter.setStoreCode(creditMov);
        cartAdapter.setDefaultStoreCode(retailerMov);
        cartAdapter.setMinOrderValue(minOrderValue);
    }
}
