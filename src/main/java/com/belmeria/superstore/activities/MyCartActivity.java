/*
 * Shows the shopping cart and runs the checks that must pass before the cart moves on to the
 * order-details screen. onCreate fills cartItems in one of two ways: from the local store's rows
 * with status "Order", or by rebuilding the cart from a passed ORDER_LIST. At the same time it
 * loads minimum-order settings from preferences and reads the retailer record from Firebase on a
 * background thread. A checkout tap goes through onClick, prepareCheckout and validateAndProceed,
 * then fetchLatestPrices. proceedToCheckout then either shows the SKU bottom sheet or goes
 * straight to openCartDetails. Login or pincode detours are resumed in onResume through the
 * checkoutGateOpened flag.
 */
package com.belmeria.superstore.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.cache.CacheMyCart;
import com.belmeria.superstore.data.model.Society_Master;
import com.belmeria.superstore.firebase.Orders;
import com.belmeria.superstore.firebase.Sku_Stock;
import com.belmeria.superstore.servicesreceivers.ConnectivityReceiver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BrandValue;
import unnamed.CartAdapter;
import unnamed.LatestPriceFetcher;
import unnamed.MyCartBinding;
import unnamed.MyCartBottomSheetBinding;
import unnamed.PreferenceStore;
import unnamed.Product;
import unnamed.ProductStore;
import unnamed.ProgressDialogFragment;
import unnamed.SkuBottomSheetAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;

public class MyCartActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = MyCartActivity.class.getSimpleName();
    private CartAdapter cartAdapter;
    private List<CacheMyCart> cartItems;
    private ProductStore dbHelper;
    private ProgressDialog progressDialog;
    private String email, address;
    private String wallet, newUser;
    private long customerId;
    private boolean isRegistered, isBlacklisted;
    /**
     * Area-wide minimum order amount, parsed from AREA_MOV; it is 0 when that preference is unset.
     */
    private long areaMov;//Min Order Value
    /**
     * SKU stock entries keyed by string, read from the "skulist" preference; it stays null when
     * the cart is rebuilt from ORDER_LIST, because loadSkuList is not called on that path.
     */
    private HashMap<String, Sku_Stock> skuStockMap;
    View bottomSheetView;
    Activity activity;
    private String activityName;
    private long orderDate;
    private String orderNumber;
    MyCartBinding binding;
    MyCartBottomSheetBinding bottomSheetBinding;
    /**
     * Read by onClick; while true, checkout is refused with a toast.
     */
    public boolean maxQtyReached = false;
    private String deliveryDuration, deliveryDuration2, deliveryCutoff, minOrderValue;
    /**
     * Brand name to that brand's minimum order amount; built only when MOV_BRAND_WISE holds JSON,
     * otherwise null.
     */
    private HashMap<String, Long> brandMovMap;//Brand Min Order Value
    private ArrayList<BrandValue> brandMovList;
    public String language;
    private ProgressDialogFragment loadingDialog;
    /**
     * Set when validateAndProceed sends the user to the pincode or login screen, so that onResume
     * knows to retry checkout once.
     */
    private boolean checkoutGateOpened;

    public void setCartItems( List<CacheMyCart> cartItems ) {
        this.cartItems = cartItems;
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {

        super.onCreate( savedInstanceState );
        binding = MyCartBinding.inflate( getLayoutInflater() );
        setContentView( binding.getRootView() );
        // Stays on screen until the retailer lookup in fetchRetailerDetails answers, whether or
        // not a record is found.
        loadingDialog = ProgressDialogFragment.newInstance( "", "Loading please wait..." );
        loadingDialog.show( getSupportFragmentManager(), loadingDialog.getTag() );

        // This fills minOrderValue, areaMov and the brand-wise maps, which validateAndProceed
        // reads when checkout starts.
        loadMinOrderConfig();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The Firebase listener delivers its result on the main thread, so the callback
                // can touch the dialog even though the request starts here.
                fetchRetailerDetails();
            }
        }).start();

        activity = this;
        language = PreferenceStore.get( "APP_LANG", "en" );
        dbHelper = new ProductStore( this );
        cartItems = new ArrayList<>();

        String customerKey = PreferenceStore.getLong( "CUSTOMER_ID", 0 ) + " " + TAG;
        SuperStoreAplication.getInstance().trackScreenView( customerKey );

        Intent intent = getIntent();
        if ( intent != null ) {
            activityName = intent.getStringExtra( "Activity_Name" );
            // A non-empty Activity_Name means the cart comes from the local store. Otherwise any
            // extras bundle is taken as a reorder, even if ORDER_LIST is absent; loadOrders then
            // gets null and only clears the orders table.
            if ( !TextUtils.isEmpty( activityName ) ) {
                cartItems.addAll( dbHelper.getOrdersByStatus( "Order" ) );
                loadSkuList();
            } else {
                Bundle bundle = intent.getExtras();
                if (bundle != null){
                    ArrayList<Orders> arrayList = (ArrayList<Orders>) bundle.getSerializable( "ORDER_LIST" );
                    loadOrders(arrayList);}
                else {
                    cartItems.addAll(dbHelper.getOrdersByStatus("Order"));
                    loadSkuList();
                }
            }
        }

        // The total bar and the order button share one click path.
        binding.superOrderBtn.setOnClickListener( this );
        binding.constraintLayout2.setOnClickListener( this );

        setupToolbar();
        // Must come after cartItems is filled, because the adapter is handed this same list along
        // with the total and count TextViews that it updates.
        setupRecyclerView();
        SuperStoreAplication.getInstance().trackScreenView( PreferenceStore.getLong( "CUSTOMER_ID", 0 ) + " " + MyCartActivity.class.getSimpleName() );
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate( R.menu.home_screen, menu );
        // Shows the item count in noOfPdtTv; it needs binding and cartItems, which onCreate has
        // already set.
        updateCartCount();
        menu.findItem( R.id.notification ).setVisible( false );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        int itemId = item.getItemId();
        if ( itemId == android.R.id.home ) onBackPressed();

        return super.onOptionsItemSelected( item );
    }

    @Override
    public void onResume() {
        super.onResume();
        customerId = PreferenceStore.getLong( "CUSTOMER_ID", 0 );
        isRegistered = PreferenceStore.getBoolean( "IS_USER_REGISTERED", false );
        // A registered customer coming back to this screen from the login or pincode screens
        // opened by validateAndProceed runs the checkout checks again.
        if ( checkoutGateOpened && customerId > 0 && isRegistered ) {
            checkoutGateOpened = false;
            prepareCheckout();
        }
    }

    /**
     * Walks the adapter's current items and toasts the first whose entered quantity is below its
     * minimum. The minimum unit count is the digits of minOrderQty divided by the digits of
     * weight, with units ignored. For example, "1000 g" over "250 g" gives 4, so a qty of "3"
     * fails. A result of 0, or an empty minOrderQty, counts as 1. An empty qty is read as 1.
     */
    public boolean hasItemBelowMinOrderQty() {
        for ( CacheMyCart item : cartAdapter.getCartItems() ) {
            int movQty = 0;
            if ( !TextUtils.isEmpty( item.getMinOrderQty() ) ) {
                movQty = Integer.parseInt( item.getMinOrderQty().replaceAll( "[^0-9]", "" ) ) /
                        Integer.parseInt( item.getWeight().replaceAll( "[^0-9]", "" ) );
            }
            movQty = ( movQty == 0 ) ? 1 : movQty;
            int enteredQty = ( !TextUtils.isEmpty( item.getQty() ) ) ? Integer.parseInt( item.getQty() ) : 1;

            if ( enteredQty < movQty ) {
                Toast.makeText( this, item.getItemDescription() + " quantity is less than minimum order qty", Toast.LENGTH_LONG ).show();
                return true;
            }
        }
        return false;
    }
    @Override
    public void onClick( View v ) {
        int viewId = v.getId();
        if ( viewId == R.id.constraintLayout2 || viewId == R.id.superOrderBtn  ) {
            // An empty cart does nothing rather than starting checkout.
            if ( cartItems == null || cartItems.size() == 0 ) return;

            if ( maxQtyReached ) {
                Toast.makeText( this, "Already reached daily max qty, delete or add another product", Toast.LENGTH_LONG ).show();
                return;
            }

            if ( hasItemBelowMinOrderQty() ) {
                Toast.makeText( this, "Some products have quantity less than minimum order qty", Toast.LENGTH_LONG ).show();
                return;
            }

            prepareCheckout();
        }
    }

    /**
     * Sums the prices of items not excluded from the minimum order value into areaMovAmount, then
     * hands it to validateAndProceed. A blank movExclude is normalised to "N", so it counts. Every
     * item gets the whole-cart total read from superOrderTotalTv as its order amount and final
     * order amount.
     */
    private void prepareCheckout() {
        float totalAmount = Float.parseFloat( binding.superOrderTotalTv.getText().toString() );
        float areaMovAmount = 0;

        // Takes the adapter's list so that edits made in the cart rows are the ones checked and
        // sent on.
        cartItems = cartAdapter.getCartItems();
        for ( CacheMyCart cart : cartItems ) {
            String movExclude = cart.getMovExclude();
            if ( TextUtils.isEmpty( movExclude ) || movExclude.equalsIgnoreCase( "N" ) ) {
                cart.setMovExclude( "N" );
                float itemsPrice = Float.parseFloat( cart.getTotalAmt() );
                areaMovAmount = areaMovAmount + itemsPrice;
            }
            cart.setOrderAmt( String.valueOf( totalAmount ) );
            cart.setFinalOrderAmt( String.valueOf( totalAmount ) );
        }
        validateAndProceed( areaMovAmount );
    }

    /**
     * The checks run in a fixed order. First, a missing pincode with no customer opens the pincode
     * screen. Next, no customer opens login. Otherwise the order passes if the amount reaches MOV,
     * or failing that reaches AREA_MOV; with AREA_MOV unset it is 0, so any non-negative amount
     * passes there. Only if both fail and brand-wise rules exist are brand totals checked.
     * Anything else shows the minimum-order toast.
     */
    private void validateAndProceed( float areaMovAmount ) {
        String pinCode = PreferenceStore.get( "PINCODE", "" );
        if ( TextUtils.isEmpty( pinCode ) && customerId == 0 ) {
            Intent intent = new Intent( this, PincodeActivity.class );
            intent.putExtra( "source_checkout", true );
            checkoutGateOpened = true;
            startActivityForResult( intent, 111 );
        } else if ( customerId == 0 ) {
            checkoutGateOpened = true;
            startActivity( new Intent( this, LoginActivity.class ) );
        } else if ( areaMovAmount >= Float.parseFloat( minOrderValue ) ) {
            fetchLatestPrices();
        } else if ( areaMovAmount >= areaMov ) {//Area Min Order Value
            fetchLatestPrices();
        } else if ( brandMovList != null ) {//Min Order Value Brand wise
            // Brand totals are taken over all cart items, including ones excluded from
            // areaMovAmount. Products whose name contains "Sugar" are left out.
            HashMap<String, Float> orderValues = new HashMap<>();
            int count = 0;

            for ( int i = 0; i < cartItems.size(); i++ ) {
                float amt = Float.parseFloat( cartItems.get( i ).getTotalAmt() );
                String brandName = cartItems.get( i ).getBrandName();

                if ( !cartItems.get( i ).getProductName().contains( "Sugar" ) ) {
                    if ( orderValues.containsKey( brandName ) ) {
                        float price = amt + orderValues.get( brandName );
                        orderValues.put( brandName, price );
                    } else {
                        orderValues.put( brandName, amt );
                    }
                }
            }
            // Only brands that are both configured and in the cart are checked, and any one
            // shortfall stops checkout. For example, with limits {A:500, B:300} and cart totals
            // {A:550, C:100}, A passes and B is absent, so count is 1 and prices are fetched. With
            // A at 400, the toast shows instead.
            for ( Map.Entry<String, Long> entry : brandMovMap.entrySet() ) {
                String brandName = entry.getKey();
                if (orderValues.containsKey(brandName)){
                    long mov = entry.getValue();
                    float value = orderValues.get(brandName);
                    if (value >= mov) ++count;
                    else {
                        showMinOrderValueToast();
                        return;
                    }
                }
            }
            if (count > 0) fetchLatestPrices();
            else  showMinOrderValueToast();
        }

        else {
            showMinOrderValueToast();
        }
    }

    /**
     * Always quotes the overall MOV value, even when the failing rule was brand-wise. "en" gets
     * English, and every other language, including hi and gu, gets a non-English message.
     */
    private void showMinOrderValueToast() {
        String defaultLang = PreferenceStore.get( "APP_LANG", "en" );
        String msg = defaultLang.equalsIgnoreCase( "en" ) ? "Total less than min order value\nMin " + minOrderValue + "/- " :
                defaultLang.equalsIgnoreCase( "hi" ) ? "कुल राशि न्यून्तम राशि से कम है,  " + minOrderValue + "/- की खरीदी अनिवार्य" :
                        defaultLang.equalsIgnoreCase( "gu" ) ? "कुल राशि न्यून्तम राशि से कम है, " + minOrderValue + "/- की खरीदी अनिवार्य" :
                                "कुल राशि न्यून्तम राशि से कम है, " + minOrderValue + "/- की खरीदी अनिवार्य";
        Toast.makeText( this, msg, Toast.LENGTH_LONG ).show();
    }

    /**
     * A blacklisted retailer is stopped here, after all minimum-order checks have passed.
     * isBlacklisted stays false until the retailer lookup sets it.
     */
    private void fetchLatestPrices() {
        if ( isBlacklisted ) {
            Toast.makeText( this, R.string.blakc_listed_store_msg, Toast.LENGTH_LONG ).show();
            return;
        }
        if ( ConnectivityReceiver.isConnected() ) {
            // Non-cancellable, so it stays until dismissProgressDialog or openCartDetails closes
            // it.
            progressDialog = new ProgressDialog( activity );
            progressDialog.setTitle( getString( R.string.price_wait_title ) );
            progressDialog.setMessage( getString( R.string.price_wait_msg ) );
            progressDialog.setCancelable( false );
            progressDialog.show();

            LatestPriceFetcher latestPriceFetch = new LatestPriceFetcher( activity );
            // Passes the same list that prepareCheckout filled with order amounts.
            latestPriceFetch.execute( cartItems );
        } else {
            Toast.makeText( this, getResources().getString( R.string.check_internet_connection ),
                    Toast.LENGTH_SHORT ).show();
        }
    }

    public void dismissProgressDialog() {
        // Skips dismissal while the activity is finishing.
        if ( !isFinishing() ) progressDialog.dismiss();
    }

    public void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager( this );
        binding.myCartLv.setLayoutManager( layoutManager );
        binding.myCartLv.setItemAnimator( new DefaultItemAnimator() );
        cartAdapter = new CartAdapter( this, cartItems, binding.superOrderTotalTv, binding.noOfPdtTv, language );
        binding.myCartLv.setAdapter( cartAdapter );
    }

    public void setupToolbar() {
        setSupportActionBar( binding.toolbar.toolbar );
        // Sets the back icon; onOptionsItemSelected maps the home id to onBackPressed.
        binding.toolbar.toolbar.setNavigationIcon( getResources().getDrawable( R.drawable.back ) );
        binding.toolbar.toolbar.setTitle( R.string.title_my_cart );

        setTitle( R.string.title_my_cart );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
    }

    /**
     * Runs before the cart is loaded. It fills the values that validateAndProceed compares
     * against; MOV and AREA_MOV default to "0".
     */
    private void loadMinOrderConfig() {
        minOrderValue = PreferenceStore.get( "MOV", "0" );
        areaMov = Long.parseLong( PreferenceStore.get( "AREA_MOV", "0" ) );

        Gson gson = new Gson();
        String brandMovListStr = PreferenceStore.get( "MOV_BRAND_WISE", "" );
        if ( !TextUtils.isEmpty( brandMovListStr ) ) {
            brandMovMap = new HashMap<>();
            // brandMovList is kept as well as the map; validateAndProceed uses its non-null state
            // as the switch for brand-wise checks. A repeated brand keeps its last value in the
            // map.
            brandMovList = gson.fromJson( brandMovListStr, new TypeToken<ArrayList<BrandValue>>() {
            }.getType() );
            for ( int i = 0; i < brandMovList.size(); i++ ) {
                BrandValue brandValue = brandMovList.get( i );
                String brand = brandValue.getBrand();
                long value = brandValue.getValue();
                brandMovMap.put( brand, value );
            }
        }
    }

    /**
     * Rebuilds the local orders table from a past order list. Products missing from the local
     * store are skipped. orderDate and orderNumber are overwritten on each pass, so the last
     * order's values are the ones passed to the details screen.
     */
    private void loadOrders(ArrayList<Orders> orderList) {
        dbHelper.clearTable( "orders" );
        if ( orderList != null ) {
            for ( Orders orders : orderList ) {
                orderDate = orders.getOrder_date();
                orderNumber = orders.getOrder_number();
                Product product = dbHelper.getProductByItemId( String.valueOf( orders.getItem_id() ) );
                if ( product != null ) {
                    CacheMyCart cart = AppUtils.buildCartItem( product, product.getMov(), product.getMoq(),
                            orders.getPrice(), orders.getOrder_qty(), orders.getTotal_amt(), false );
                    dbHelper.updateOrInsertOrder( cart, "Order" );
                    cartItems.add( cart );
                    // Keeps the stored product count in step with the rebuilt cart after every
                    // added item.
                    PreferenceStore.put( "NO_OF_PRODUCTS", "" + cartItems.size() );
                }
            }
            // Fewer cart items than orders means at least one product was not found locally.
            if ( orderList.size() != cartItems.size() )
                Toast.makeText( this, "Some Products are not available or stocked out", Toast.LENGTH_LONG ).show();
        }
    }

    /**
     * An empty preference gives an empty map, so proceedToCheckout then skips the bottom sheet.
     */
    public HashMap<String, Sku_Stock> loadSkuList() {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, Sku_Stock>>() {
        }.getType();
        String sku = PreferenceStore.get( "skulist", "" );
        if ( sku.length() > 0 ) skuStockMap = gson.fromJson( sku, type );
        else skuStockMap = new HashMap<>();

        return skuStockMap;
    }

    /**
     * Writes the map back under the same "skulist" key that loadSkuList reads.
     */
    public void saveSkuList( HashMap<String, Sku_Stock> map ) {

        Gson gson = new Gson();
        String sku = gson.toJson( map );
        PreferenceStore.put( "skulist", sku );
    }

    private void fetchRetailerDetails() {

        DatabaseReference retailerReference = SuperStoreAplication.getInstance().getSocietyMasterReference();
        String retailerKey = PreferenceStore.get( "RETAILER_KEY", "" );
        retailerReference.child( retailerKey ).addListenerForSingleValueEvent( new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot snapshot ) {
                Society_Master retailer = snapshot.getValue( Society_Master.class );
                // With no record, only the loading dialog is closed, and email, wallet and address
                // stay null.
                if ( retailer == null ) {
                    loadingDialog.dismissAllowingStateLoss();
                    return;
                }
                PreferenceStore.put( "apartment_id", retailer.getApartment_id() );
                email = retailer.getEmail();
                wallet = retailer.getWallet();
                newUser = retailer.getNew_user();
                // The address is built as "flat, block, apartment", falling back to the general
                // address when apartment is empty. For example, flat "12", block "B", an empty
                // apartment and address "Main Rd" give "12, B, Main Rd".
                if ( !TextUtils.isEmpty( retailer.getFlat() ) )
                    address = retailer.getFlat() + ", ";
                else address = "";

                if ( !TextUtils.isEmpty( retailer.getBlock() ) )
                    address = address + retailer.getBlock() + ", ";

                if ( !TextUtils.isEmpty( retailer.getApartment() ) )
                    address = address + retailer.getApartment();
                else address = address + retailer.getAddress();

                PreferenceStore.put( "RETAILER_ADDRESS", address );
                deliveryDuration = retailer.getDelivery_duration();
                deliveryDuration2 = retailer.getDelivery_duration2();
                deliveryCutoff = retailer.getDelivery_cutoff();
                // Only a flag of "Y", in any case, blacklists the store.
                if ( !TextUtils.isEmpty( retailer.getBlacklist_flag() ) &&
                        retailer.getBlacklist_flag().equalsIgnoreCase( "Y" ) )
                    isBlacklisted = true;
                else isBlacklisted = false;
                loadingDialog.dismissAllowingStateLoss();
            }

            @Override
            public void onCancelled( DatabaseError error ) {
                error.toException().printStackTrace();
            }
        } );
    }

    /**
     * Shows the SKU sheet when any SKU entries are loaded, otherwise goes straight to the details
     * screen.
     */
    public void proceedToCheckout() {

        if ( skuStockMap != null && skuStockMap.size() > 0 ) showSkuBottomSheet();
        else openCartDetails();
    }

    public void openCartDetails() {

        // Relies on progressDialog having been created by fetchLatestPrices.
        progressDialog.dismiss();
        Intent intent = new Intent( this, MyCartDetailsActivity.class );
        intent.putExtra( "address", address );
        intent.putExtra( "email", email );
        // Sends the displayed total text as is, the same value prepareCheckout parsed.
        intent.putExtra( "total_amount", binding.superOrderTotalTv.getText().toString() );
        intent.putExtra( "order_number", orderNumber );
        intent.putExtra( "order_date", orderDate );
        intent.putExtra( "is_blacklisted", isBlacklisted );
        intent.putExtra( "wallet_amt", wallet );
        intent.putExtras( new Bundle() );
        startActivity( intent );
    }

    public void updateCartCount() {

        if ( binding.noOfPdtTv != null ) {
            float orderTotal = 0;
            // orderTotal is summed, but only the item count is written to the view.
            for ( CacheMyCart cart : cartItems ) {
                String amt = cart.getTotalAmt();
                orderTotal = orderTotal + Float.parseFloat( amt );
            }
            binding.noOfPdtTv.setText( String.valueOf( cartItems.size() ) );
        }
    }

    /**
     * Builds a fresh sheet each time, listing every SKU entry. Proceed closes the sheet and opens
     * the details screen. Save stores the map, which the sheet's adapter may have changed, and
     * closes without moving on.
     */
    public void showSkuBottomSheet() {
        bottomSheetBinding = MyCartBottomSheetBinding.inflate( getLayoutInflater() );
        bottomSheetView = bottomSheetBinding.getRootView();

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog( activity );
        bottomSheetDialog.setContentView( bottomSheetView );
        AppUtils.expandBottomSheet( bottomSheetDialog );

        bottomSheetDialog.show();
        bottomSheetView.setVisibility( View.VISIBLE );

        LinearLayoutManager layoutManager = new LinearLayoutManager( activity );
        bottomSheetBinding.skuRv.setLayoutManager( layoutManager );
        ArrayList<Sku_Stock> list = new ArrayList<>( skuStockMap.values() );
        SkuBottomSheetAdapter adapter = new SkuBottomSheetAdapter( this, list, language );
        bottomSheetBinding.skuRv.setAdapter( adapter );

        bottomSheetBinding.proceedBtn.setOnClickListener( v -> {
            dismissProgressDialog();
            bottomSheetDialog.dismiss();
            openCartDetails();
        } );


        bottomSheetBinding.saveBtn.setOnClickListener( v -> {
            saveSkuList( skuStockMap );
            dismissProgressDialog();
            bottomSheetDialog.dismiss();
        } );
    }

}
