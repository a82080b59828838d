/*
 * Builds the home screen: an auto-advancing banner pager with page dots, category and brand lists,
 * shortcut tiles that open product or credit screens, and a cart badge showing quantity and total.
 * onCreate creates the Handler and ProductStore and loads offers; onCreateView inflates the
 * binding and wires clicks; onViewCreated fills banners and lists and installs the scroll
 * listener. onResume starts the slide loop and recomputes the badge from the stored total, and
 * onPause stops the loop. The CartListener callbacks recompute the total from cached orders,
 * sharing balance, binding and bannerCount with the lifecycle methods.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.belmeria.superstore.R;
import com.belmeria.superstore.activities.CreditHistoryActivity;
import com.belmeria.superstore.activities.DocumentSubmissionActivity;
import com.belmeria.superstore.activities.HomeScreenActivity;
import com.belmeria.superstore.activities.ProductActivity;
import com.belmeria.superstore.cache.CacheMyCart;
import com.belmeria.superstore.firebase.Society_Product_Hierarchy;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment  extends Fragment
        implements View.OnClickListener, CartListener
{
    //fields
    public float balance;
    /**
     * bannerCount is the number of banners setupBanners accepted; slideDelay is the pause between
     * slides in milliseconds, so 4000 means four seconds.
     */
    public int bannerCount,slideDelay=4000;
    public String headerText;
    public HomeScreenBinding binding;
    public List<Offer> banners;
    public List<CacheMyCart> cartItems;
    public HomeScreenActivity activity;
    public OfferSliderAdapter bannerAdapter;
    public Handler handler;
    public ProductStore appData;
    /**
     * Moves the pager one page forward or wraps to page 0, then reposts itself, so once posted it
     * keeps running until onPause removes it; with 3 banners the pages go 0, 1, 2, 0.
     */
    public Runnable slideRunnable=new Runnable() {
        @Override
        public void run() {
            // When the fragment is detached or the activity is finishing, the method returns
            // without reposting, which ends the loop.
            if (getActivity()!=null && !getActivity().isFinishing())
            {
                // With no banners, 0 < -1 is false, so each tick simply resets to page 0.
                if (binding.viewPager.getCurrentItem()<(bannerCount-1))
                {
                    binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem()+1);
                    AppUtils.setupPageDots(getContext(),binding.viewPager.getCurrentItem(),
                            bannerCount,binding.layoutDots);
                }
                else
                {
                    binding.viewPager.setCurrentItem(0);
                    AppUtils.setupPageDots(getContext(),0,
                            bannerCount,binding.layoutDots);
                }
                handler.postDelayed(this,slideDelay);
            }
        }
    };

    //required public constructor
    public HomeFragment(){}

    //helper method(s)
    public final void loadProductHierarchy()
    {
        //retrieve all categories
        List<Society_Product_Hierarchy> hierarchies=appData.getHierarchies(
                "","product_hierarchy");

        //setup categories
        ProductAdapter2 adapter=new ProductAdapter2(getContext(),hierarchies);
        // The adapter shows whatever hierarchy list ProductStore returns for these arguments.
        binding.catRv.setAdapter(adapter);

    }
    public void hideCartBadge()
    {
        binding.cartLayout.cartContainer.setVisibility(View.GONE);
    }

    public void showCartBadge()
    {
        // The badge is shown only for a positive balance, so calling this while the cart is empty
        // still hides it.
        if (balance>0.00d)
        {
            binding.cartLayout.cartContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.cartLayout.cartContainer.setVisibility(View.GONE);
        }
    }

    public void updateHeader()
    {
        // The header text is the store's cart quantity string, shown in the badge label.
        headerText=appData.getCartQuantity();
        binding.cartLayout.labelText.setText(headerText);
    }

    /**
     * The listener redraws the dots on every page selection, whether it comes from a swipe or from
     * slideRunnable.
     */
    public final void setupBannerPager()
    {
        //set adapter
        binding.viewPager.setAdapter(bannerAdapter);
        //pager listener
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AppUtils.setupPageDots(getContext(),position,bannerCount,
                        binding.layoutDots);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment assumes its host is HomeScreenActivity; any other host makes this cast
        // throw ClassCastException.
        this.activity=(HomeScreenActivity) getActivity();
    }

    @Override
    public void onClick(View view) {
        Intent intent=null;
        Bundle bundle=new Bundle();
        // Product tiles build a ProductActivity intent, with an optional screen_type; credit and
        // cart open their own screens and leave intent null.
        switch (view.getId())
        {
            case R.id.offerLayout:
                intent=new Intent(activity, ProductActivity.class);
                bundle.putString("screen_type","offer_master");
                break;
            // Popular products sends no screen_type, so the bundle stays empty.
            case R.id.popularProductsLayout:
                intent=new Intent(activity,ProductActivity.class);
                break;
            case R.id.creditLayout:
                this.openCredit();
                break;
            case R.id.newProductLayout:
                intent=new Intent(activity,ProductActivity.class);
                bundle.putString("screen_type","new_products");
                break;
            case R.id.wishListLayout:
                intent=new Intent(activity,ProductActivity.class);
                bundle.putString("screen_type","fav_products");
                break;
            case R.id.cartLayout:
                activity.openCart();
                break;
        }
        // A null intent means the case already navigated, or the id matched no case.
        if (intent!=null)
        {
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The no-argument Handler binds to the current thread's Looper, which is the main thread
        // during onCreate, so slideRunnable can touch views.
        handler=new Handler();
        appData=new ProductStore(getContext());
        // Offers are loaded once here, so a recreated view reuses the same list.
        banners=appData.getOffers();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding= HomeScreenBinding.inflate(inflater);
        //set cart view click
        binding.cartLayout.cartContainer.setOnClickListener(this);
        // The five section tiles share this listener and are looked up by id in the inflated root.
        for (int id : new int[]{R.id.offerLayout, R.id.popularProductsLayout, R.id.creditLayout, R.id.newProductLayout, R.id.wishListLayout})
            binding.getRoot().findViewById(id).setOnClickListener(this);

        //return
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        //stop slider
        handler.removeCallbacks(slideRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();

        //restart slider
        activity.showBottomNavigation();
        // The first slide change comes one slideDelay after resuming.
        handler.postDelayed(slideRunnable,this.slideDelay);
        AppLogger.log("HomeFragment","onResume()");

        //retrieve and show total
        String totalAmt=AppUtils.formatPrice(
                Float.parseFloat(appData.getTotalOrderAmount()));
        // A formatted total of 0 counts as no balance; one below 1, e.g. "0.50", is a balance.
        // Otherwise the formatted text is parsed back into balance.
        if (Float.parseFloat(totalAmt)==0)
        {
            balance=0.00f;
            hideCartBadge();
        }
        else
        {
            balance=Float.parseFloat(totalAmt);
            // The total text is updated only on this branch; a zero total leaves its previous
            // text.
            showTotal(balance);
            showCartBadge();
        }

        updateHeader();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        //setup banners if available
        this.bannerCount=0;
        // bannerCount is reset to 0 just above because setupBanners increments it, so recreating
        // the view does not add to an old count; with no banners the pager gets no adapter.
        if (this.banners.size()>0)
        {
            setupBanners(this.banners);
        }

        //load product hierarchy
        loadProductHierarchy();
        setupCategories();

        //set scroll listener
        binding.nScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
        {
            // Scrolling down hides the badge and bottom navigation; scrolling up or staying put
            // shows them, and showCartBadge still hides the badge when balance is 0.
            if (scrollY>oldScrollY)
            {
                hideCartBadge();
                activity.hideBottomNavigation();

            }
            else
            {
                showCartBadge();
                activity.showBottomNavigation();
            }
        });

    }

    //public method(s)
    public static HomeFragment newInstance(String lang)
    {
        // The language is passed only through the fragment arguments under APP_LANG.
        HomeFragment fragment=new HomeFragment();
        Bundle bundle=new Bundle();
        bundle.putString("APP_LANG",lang);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onTotalChanged()
    {
        float total=0.00f;
        // Sums totalAmt over orders with status "Order"; for example 12.50 + 7.50 gives 20.00,
        // which shows the badge and stores the formatted value as TOTAL_AMOUNT. An empty list or a
        // zero sum hides the badge and leaves the stored amount and total text unchanged.
        cartItems=appData.getOrdersByStatus("Order");
        for (CacheMyCart cartItem:this.cartItems)
        {
            // A value that is not numeric makes parseFloat throw NumberFormatException and aborts
            // the recalculation.
            total+=Float.parseFloat(cartItem.getTotalAmt());
        }
        balance=total;
        if (balance>0.00f)
        {
            showCartBadge();
            PreferenceStore.putString("TOTAL_AMOUNT",
                    AppUtils.formatPrice(balance));
            showTotal(balance);
        }
        else
        {
            //hide cart badge
            hideCartBadge();
        }

    }

    public void setupCategories() {
        ArrayList<BrandModel> brandModelArrayList = appData.getBanners();
        // A null or empty list leaves brandRv without a layout manager or adapter.
        if (brandModelArrayList != null && brandModelArrayList.size() > 0) {
            binding.brandRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            CategoryAdapter adapter = new CategoryAdapter(brandModelArrayList, getContext());
            binding.brandRv.setAdapter(adapter);
        }
    }

    //method(s)
    public final void setupBanners(List<Offer> banners)
    {
        // Offers without an image are skipped; when the context's class is not named
        // ProductActivity, every offer with an image is kept, otherwise only those whose offer_ind
        // is "Y".
        ArrayList<Offer> sliderImg=new ArrayList<>();
        for (Offer offer:banners)
        {
            if (!TextUtils.isEmpty(offer.getImage()))
            {
                if (!getContext().getClass().getSimpleName().equalsIgnoreCase("ProductActivity"))
                {
                    sliderImg.add(offer);
                    // bannerCount grows together with sliderImg, so the dots and the wrap point in
                    // slideRunnable match the adapter size.
                    this.bannerCount++;
                }
                else if (offer.getOffer_ind().equalsIgnoreCase("Y"))
                {
                    sliderImg.add(offer);
                    this.bannerCount++;
                }
            }

        }

        //setup page dots
        AppUtils.setupPageDots(getContext(),0,this.bannerCount,
                binding.layoutDots);

        //setup banner adapter and pager
        bannerAdapter=new OfferSliderAdapter(this.getContext(),sliderImg,null);
        setupBannerPager();
    }
    public void openCredit() {
        // Credit history opens only when approved credit is positive and CREDIT_USER_TYPE equals
        // "Approved", ignoring case; for example credit 500 with type "pending" goes to document
        // submission, as does any zero credit or empty type.
        if (AppUtils.getApprovedCredit() > 0.00f&&!TextUtils.isEmpty(PreferenceStore.getString("CREDIT_USER_TYPE",""))) {
            if(PreferenceStore.getString("CREDIT_USER_TYPE","").equalsIgnoreCase("Approved")) {
                Navigator.openActivity(activity, CreditHistoryActivity.class);
            }
            else{
                Navigator.openActivity(activity, DocumentSubmissionActivity.class);
            }
        } else {
            Navigator.openActivity(activity, DocumentSubmissionActivity.class);
        }
    }

    @Override
    public void onCartUpdated()
    {
        updateHeader();
        // The header is refreshed before the total is recalculated.
        onTotalChanged();
    }

    public final void showTotal(float balance)
    {
        // A zero or negative balance is shown as the plain text "0", not as a formatted price.
        if (balance>0.00d)
        {
            //show
            binding.cartLayout.totalText.setText(
                    AppUtils.formatPrice(balance));
        }
        else
        {
            //set value to 0
            binding.cartLayout.totalText.setText("0");
        }
    }

}
