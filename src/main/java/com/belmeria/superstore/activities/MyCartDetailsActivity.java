/*
 * Shows the order summary for the cart rows stored with status "Order", lets the customer choose
 * cash on delivery or Razorpay, and writes one order record per cart item to Firebase. onCreate
 * loads customer and order-number state from preferences and the intent, then builds the totals.
 * Submitting runs placeOrder, then validateDeliveryAndPay, then either startRazorpayCheckout or
 * finishOrderState directly. The Razorpay result comes back through onPaymentSuccess or
 * onPaymentError. finishOrderState saves the order state and calls submitOrders, which writes the
 * orders and decrements stock. Every step reads and updates the same float total fields.
 */
package com.belmeria.superstore.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.cache.CacheMyCart;
import com.belmeria.superstore.firebase.Orders;
import com.belmeria.superstore.firebase.Sku_Stock;
import com.belmeria.superstore.servicesreceivers.ConnectivityReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.ApartmentInfo;
import unnamed.AppUtils;
import unnamed.CartDetailsBinding;
import unnamed.Navigator;
import unnamed.PreferenceStore;
import unnamed.ProductStore;
import unnamed.RazorpayHelper;
import unnamed.WalletTransaction;

/**
 * Implements PaymentResultWithDataListener so that Razorpay checkout reports its result back
 * through onPaymentSuccess and onPaymentError on this activity.
 */
public class MyCartDetailsActivity extends AppCompatActivity implements View.OnClickListener, PaymentResultWithDataListener {


    public final String logTag = MyCartDetailsActivity.class.getSimpleName();

    /**
     * mov, mov2 and movCount come from the intent, and finishOrderState stores either mov or mov2
     * as RETAILER_MOV. pincode is filled only by loadApartmentAddress.
     */
    public String area,mov,mov2,movCount,pincode;

    /**
     * Cart rows with status "Order", read in onCreate. Both calculateTotals and submitOrders
     * iterate them, and submitOrders changes each row before saving it back as "Ordered".
     */
    public List<CacheMyCart> cartItems;
    public ProductStore cartRepository;

    public DatabaseReference itemsReference;
    public float gstTotal;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Running order totals. calculateTotals adds into several of these without resetting them, so
     * it must run only once per activity instance. The wallet methods then move amounts between
     * payableAmount and grandTotal.
     */
    public float shippingAmount = 0, payableAmount = 0, netTotal = 0, orderDiscount = 0, grandTotal = 0,
            orderLevelDiscount = 0, creditAmount = 0;
    /**
     * These amounts are kept as strings because they are copied straight into each Orders record.
     * cashbackRedeemed is the wallet amount actually deducted, which is never more than
     * payableAmount at that moment.
     */
    public String cashAmount = "0",cashbackRedeemed = "0",paytmAmount="0",cardAmount="0",cashbackAvailed = "0",orderNumber = "";

    public ProgressDialog progressDialog;
    /**
     * lastOrderNumber starts from the stored LAST_ORDER_NUMBER (default 1000000) and is
     * incremented once per screen. customerId comes from CUSTOMER_ID.
     */
    public long customerId, lastOrderNumber;
    public String formattedTotal;
    public int totalSuperCoins;
    public String email;
    public String retailerKey;

    public CartDetailsBinding binding;
    /**
     * Kept so that the anonymous listener classes can pass the activity to Toast.
     */
    public MyCartDetailsActivity thisActivity;
    public float  deliveryChargesTotal,couponDiscount;
    /**
     * Maps each item id to the delivery charge calculateTotals computed for it, or 0 when the item
     * has none. Created in setupViews and read back per order line in submitOrders.
     */
    public HashMap<String,Float> transportCharges;

    /**
     * paymentSuccess is set by the Razorpay callbacks and becomes payment_status "Paid" on every
     * order line.
     */
    public boolean monthlyOfferRedeemed, paymentSuccess;
    public String walletAmount;
    public String paymentMethod;

    public float netAmountBeforeDiscount = 0;
    public String transactionDetails = "",couponCodeItemLevel = "",couponCodeOrderLevel = "";
    public long expDeliveryDate;
    /**
     * orderIndex numbers the records under one order number, starting at 1. ordersWritten counts
     * successful writes so that the success screen opens only after the last one.
     */
    public int orderIndex = 1, ordersWritten;
    public String retailerAddress;

    /**
     * Builds the order number as customerId/lastOrderNumber; for example, customer 4521 with a
     * stored 1000003 gives 4521/1000004. It replaces any order_number read from the intent. It
     * needs the binding to exist because the first-order case relabels and locks the wallet
     * checkbox.
     */
    public void generateOrderNumber() {
        lastOrderNumber = lastOrderNumber + 1;
        // the first order of a customer gets the first order wallet amount
        if (lastOrderNumber == 1000001) {
            walletAmount = String.valueOf(PreferenceStore.get("FIRST_ORDER_WALLET_AMOUNT", 0l));
            binding.walletCheckBox.setPadding(10, 0, 0, 0);
            binding.walletCheckBox.setButtonDrawable(null);
            binding.walletCheckBox.setEnabled(false);
            binding.walletCheckBox.setText("First Order Discount");
        }
        orderNumber = customerId + "/" + lastOrderNumber;
        AppLogger.debug(logTag, "createOrderNumber::orderNumber=" + orderNumber);
    }

    /**
     * Walks the cart once and sums MRP and dealer-price totals for display, item-level and
     * order-level discounts, line totals and per-item delivery charges. From these it derives
     * payableAmount and grandTotal. Example with line totals 500, delivery 40, and no coupon or
     * wallet: netTotal = 500 − 40 = 460, payableAmount = 460 + 40 = 500, and grandTotal = 0 + 460
     * + 0, then 460 + 0 + 40 + 0 = 500.
     */
    public void calculateTotals() {
        float cartTotal = 0, totalSaving = 0;
        int qty = 0;
        for (CacheMyCart cartModel : cartItems) {
            // An empty quantity leaves qty at its value from the previous row, which is 0 for the
            // first row.
            if (!TextUtils.isEmpty(cartModel.getQty())) {
                qty = Integer.parseInt(cartModel.getQty());
            }
            // cartTotal is MRP × qty and totalSaving is dealer price × qty. savingTv shows their
            // difference; for example, 2 × 60 MRP and 2 × 50 dealer price shows 20.
            cartTotal += (Float.parseFloat(cartModel.getMarketPrice()) * qty);
            totalSaving += (Float.parseFloat(cartModel.getDealerPrice()) * qty);
            if (!TextUtils.isEmpty(cartModel.getCreditExclude())) {
                if (cartModel.getCreditExclude().equalsIgnoreCase("Y")) {
                    Float.parseFloat(cartModel.getTotalAmt());
                }
            }
            // Both an empty string and the literal text "null" mean the row has no discount.
            if (!TextUtils.isEmpty(cartModel.getDiscAmt())) {
                if (!cartModel.getDiscAmt().equalsIgnoreCase("null")) {
                    orderDiscount += Float.parseFloat(cartModel.getDiscAmt());
                }
            }
            if (!TextUtils.isEmpty(cartModel.getOrderDiscAmt())) {
                if (!cartModel.getOrderDiscAmt().equalsIgnoreCase("null")) {
                    // This value is assigned, not added, so the last row that has an order
                    // discount decides the order-level discount.
                    orderLevelDiscount = Float.parseFloat(cartModel.getOrderDiscAmt());
                }
            }
            // Line totals are summed for every row, so every row needs a parseable totalAmt.
            netTotal += Float.parseFloat(cartModel.getTotalAmt());
            float deliveryCharge = 0;
            int itemWeight ;

            // The weight text is reduced by AppUtils.digitsOnly before parsing. The line weight is
            // that value times qty.
            itemWeight=Integer.parseInt(AppUtils.digitsOnly(cartModel.getWeight()));
            itemWeight = itemWeight * qty ;
            if (!TextUtils.isEmpty(cartModel.getDeliveryCharges()) && !cartModel.getDeliveryCharges().equalsIgnoreCase("null")) {

                    // The computed charge replaces the row's deliveryCharges text. submitOrders
                    // and the saved row therefore carry the per-line charge, not the rate.
                    deliveryCharge = AppUtils.computeCharge(qty, itemWeight , Float.parseFloat(cartModel.getDeliveryCharges()), cartModel.getCaseSize(),Integer.parseInt(AppUtils.digitsOnly(cartModel.getWeight())));
                deliveryChargesTotal += deliveryCharge;
                cartModel.setDeliveryCharges(deliveryCharge + "");

            }

            // Every item gets an entry, so the lookup in submitOrders finds a value for each row.
            transportCharges.put(cartModel.getItemId(), deliveryCharge);
            // GST is fixed at zero for every row.
            gstTotal += 0.00F;
            cartModel.setGstTaxes("" + (0.00F));
        }

        // Delivery charges are taken out of netTotal here and added back into payableAmount below.
        // payableAmount therefore equals the line totals minus the coupon discount.
        netTotal = netTotal - couponDiscount - gstTotal-deliveryChargesTotal;
        formattedTotal = AppUtils.formatPrice(netTotal);
        binding.payableText.setText(formattedTotal);

        // Example: item discounts of 20 and an order-level discount of 30 give orderDiscount 50.
        // The replacement below applies only when item discounts sum to zero or less.
        if (orderLevelDiscount > 0) {
            orderDiscount = orderDiscount + orderLevelDiscount;
        }
        if (orderLevelDiscount >= orderDiscount) {
            orderDiscount = orderLevelDiscount;
        }

        if (deliveryChargesTotal > 0) {
            payableAmount = netTotal + deliveryChargesTotal;
        } else {
            payableAmount = netTotal;
        }
        binding.totalPriceTv.setText(getResources().getString(R.string.Rs) + AppUtils.formatPrice(cartTotal));
        binding.savingTv.setText("" + AppUtils.formatPrice(cartTotal - totalSaving));

        if (deliveryChargesTotal > 0) {
            binding.deliveryChargeText.setText("" + deliveryChargesTotal);
        } else {
            binding.rsSymbol3.setVisibility(View.GONE);
            binding.deliveryChargeText.setText(getResources().getString(R.string.free));
        }
        // A positive wallet amount is deducted at once and the box starts ticked. Because this
        // runs before grandTotal is built below, grandTotal ends as the full amount minus the
        // amount redeemed.
        if (!TextUtils.isEmpty(walletAmount) && Float.parseFloat(walletAmount) > 0) {
            applyWalletDeduction();
            binding.walletCheckBox.setChecked(true);
            binding.walletCheckBox.setVisibility(View.VISIBLE);
            binding.walletAmountText.setVisibility(View.VISIBLE);
        }else{
            binding.walletCheckBox.setVisibility(View.GONE);
            binding.walletAmountText.setVisibility(View.GONE);
        }
        binding.payableText.setText(AppUtils.formatPrice(payableAmount));

        // grandTotal starts at 0, or at minus the wallet deduction made above, and the result is
        // rounded through formatPrice.
        grandTotal = grandTotal + netTotal + shippingAmount;
        grandTotal = Float.parseFloat(AppUtils.formatPrice(grandTotal + couponDiscount + deliveryChargesTotal+gstTotal));

    }

    /**
     * Sets up the toolbar, click listeners and address. It also creates transportCharges, which
     * calculateTotals fills, so it must run before calculateTotals.
     */
    public void setupViews() {

        setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbarLayout.toolbar.setTitle(R.string.order_summary);
        setTitle(R.string.order_summary);
        binding.codLayout.setOnClickListener(this);
        binding.payOnlineLayout.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);

        binding.retailerAddressText.setText(retailerAddress);
        transportCharges = new HashMap<>();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For request code 110, shows the returned nativeSdkForMerchantMessage and response extras
        // in a toast.
        if (requestCode == 110) {
            if (intent != null) {
                String nativeSdkForMerchantMessage = intent.getStringExtra("nativeSdkForMerchantMessage");
                String response = intent.getStringExtra("response");
                Toast.makeText(this, nativeSdkForMerchantMessage + response, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }


    /**
     * Ticking applies the wallet deduction and unticking restores it from cashbackRedeemed. For
     * cash on delivery the cash amount is refreshed because grandTotal has just changed.
     */
    public void onCheckBoxChecked(View view) {
        if (binding.walletCheckBox.isChecked()) {
            applyWalletDeduction();
        } else {
            revertWalletDeduction();
        }
        if ("Cash on Delivery".equals(paymentMethod))
            cashAmount = String.valueOf(grandTotal);
    }

    /**
     * Choosing a payment layout highlights it and sets paymentMethod and cashAmount. Cash on
     * delivery records the whole grandTotal as cash; online payment records no cash. Submitting
     * requires a chosen method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.codLayout:
                binding.codLayout.setBackground(getResources().getDrawable(R.drawable.round_outlined_green_button));
                binding.codLabel.setTextColor(getResources().getColor(R.color.green_shade_1));
                binding.payOnlineLabel.setTextColor(getResources().getColor(R.color.grey_shade_3));
                binding.payOnlineLayout.setBackground(null);
                paymentMethod = "Cash on Delivery";
                cashAmount = String.valueOf(grandTotal);
                break;
            case R.id.payOnlineLayout:
                binding.payOnlineLayout.setBackground(getResources().getDrawable(R.drawable.round_outlined_green_button));
                binding.codLayout.setBackground(null);
                binding.codLabel.setTextColor(getResources().getColor(R.color.grey_shade_3));
                binding.payOnlineLabel.setTextColor(getResources().getColor(R.color.green_shade_1));
                paymentMethod = "Online pay using RazorPay";
                cashAmount = "0";
                break;
            case R.id.submitBtn:
                // paymentMethod is already set by restrictPaymentMethods when cash on delivery is
                // hidden. This check therefore only stops users who still see both options and
                // picked neither.
                if(TextUtils.isEmpty(paymentMethod)){
                    Toast.makeText(this,"Select payment method first",Toast.LENGTH_LONG).show();
                    return;
                }
                progressDialog.show();
                placeOrder();
                break;
        }
    }

    /**
     * The call order matters. The binding must exist before restrictPaymentMethods and
     * generateOrderNumber, which touch views. customerId and lastOrderNumber must be loaded before
     * generateOrderNumber. setupViews must run before calculateTotals.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= CartDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        thisActivity=this;

        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.dialog_msg_apply_offers));
        customerId = PreferenceStore.get("CUSTOMER_ID", 0l);
        restrictPaymentMethods();
        retailerKey = PreferenceStore.get("RETAILER_KEY","");
        PreferenceStore.put("IS_USER_REGISTERED", false);

        new ArrayList<>();
        itemsReference = SuperStoreAplication.getInstance().getSkuStockReference();

        cartRepository = new ProductStore(this);
        prefsEditor = PreferenceStore.edit();
        Intent intent = getIntent();
        retailerAddress = PreferenceStore.get("RETAILER_ADDRESS", "");
        if (intent != null) {
            // Cart rows and extras are read only when an intent is present. Any of the string
            // extras may be null.
            cartItems = cartRepository.getOrdersByStatus("Order");
            email = intent.getStringExtra("email");
            if (TextUtils.isEmpty(email))
                email = PreferenceStore.get("EMAIL_ID", "");

            area = intent.getStringExtra("area");
            mov = intent.getStringExtra("mov");
            mov2 = intent.getStringExtra("mov2");
            movCount = intent.getStringExtra("mov_count");
            orderNumber = intent.getStringExtra("order_number");
            // wallet_amt may be replaced in generateOrderNumber for a first order.
            walletAmount = intent.getStringExtra("wallet_amt");
        }
        lastOrderNumber = PreferenceStore.get("LAST_ORDER_NUMBER", 1000000l);

        generateOrderNumber();

        setupViews();
        // The apartment lookup is asynchronous, so its pincode and address may arrive after
        // calculateTotals and even after the customer submits.
        if (!TextUtils.isEmpty(PreferenceStore.get("apartment_id", ""))) {
            loadApartmentAddress();
        }
        calculateTotals();
        setExpectedDeliveryDate();
        progressDialog.dismiss();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_screen, menu);
        menu.findItem(R.id.notification).setVisible(false);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progressDialog = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows the submit button again, after placeOrder hid it, so the customer can retry. No order
     * is written on this path.
     */
    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        paymentSuccess = false;
        thisActivity.getLocalClassName();
        Toast.makeText(thisActivity, "Your payment was not processed. Please retry", Toast.LENGTH_SHORT).show();
        binding.submitButton.setEnabled(true);
        binding.submitButton.setVisibility(View.VISIBLE);
    }

    /**
     * A Razorpay success goes straight to finishOrderState. The payment id is only shown in the
     * toast and is not stored in the orders.
     */
    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        paymentSuccess = true;
        Toast.makeText(thisActivity, "Payment Successfull " + razorpayPaymentId, Toast.LENGTH_SHORT).show();
        progressDialog.show();
        finishOrderState();
    }


    @Override
    public void onResume() {
            super.onResume();
    }

    /**
     * Saves the completed order's state before writing it. It clears the cart counters and stores
     * LAST_ORDER_ID and LAST_ORDER_NUMBER so the next order continues the sequence. It records the
     * wallet debit when cashback was redeemed, then calls submitOrders.
     */
    public void finishOrderState() {
        if (lastOrderNumber == 1000001) {
            transactionDetails = "First order discount";
            PreferenceStore.put("RETAILER_MOV", mov2);
        } else {
            transactionDetails = "User wallet amount";
        }

        // Example: movCount "3" gives creditOrderNumber 1000003. After placing order 1000002, the
        // next number 1000003 reaches it, so mov2 becomes RETAILER_MOV; after order 1000001 it
        // stays mov. When both values are present, this overrides the first-order assignment
        // above.
        if (!TextUtils.isEmpty(mov2) && !TextUtils.isEmpty(movCount)) {
            int creditOrderNumber = Integer.parseInt(movCount) + 1000000;

            if (lastOrderNumber + 1 >= creditOrderNumber) {
                PreferenceStore.put("RETAILER_MOV", mov2);
            } else {
                PreferenceStore.put("RETAILER_MOV", mov);
            }
        }

        PreferenceStore.put("SUBMITTED", true);
        PreferenceStore.put("TOTAL_AMOUNT", "0");
        PreferenceStore.put("NO_OF_PRODUCTS", "0");
        PreferenceStore.put("LAST_ORDER_ID", orderNumber);
        PreferenceStore.put("LAST_ORDER_NUMBER", lastOrderNumber);
        // skulist is removed through the editor taken from PreferenceStore in onCreate, and apply
        // writes the change asynchronously.
        prefsEditor.remove("skulist");
        prefsEditor.apply();
        // This runs before submitOrders because, for a first order, recordWalletTransaction sets
        // orderDiscount, which every order line records.
        if (Float.parseFloat(cashbackRedeemed) > 0) {
            recordWalletTransaction(Float.parseFloat(cashbackRedeemed));
        }
        submitOrders();
    }

    /**
     * Builds one Orders record per cart row. Each record holds the row's own item fields plus the
     * whole order's totals, payment split, coupons and delivery date. Along the way it decrements
     * the SKU stock and saves the row locally as "Ordered". A second loop writes the records under
     * the new-orders node and starts the product-master stock update for each one.
     */
    public void submitOrders() {
        DatabaseReference dbReference = SuperStoreAplication.getInstance().getOrdersNewReference();
        List<Orders> ordersList = new ArrayList<>();

        for (CacheMyCart cartDetail : cartItems) {
            Orders order = new Orders();
            // Order-level amounts are copied into every row, so each line stores the full payable
            // amount, not a share of it.
            float finalOrderAmount = payableAmount;
            float shippingAmount = this.shippingAmount;
            cartDetail.setShippingAmt(String.valueOf(shippingAmount));
            cartDetail.setNetOrderAmt(String.valueOf((finalOrderAmount + shippingAmount)));
            cartDetail.setFinalOrderAmt(String.valueOf(finalOrderAmount));

            order.setCredit_amt(String.valueOf(creditAmount));
            order.setItem_disc(cartDetail.getProductName() + "-" + cartDetail.getBrandName() + " " + cartDetail.getWeight());
            order.setDealer_price(cartDetail.getDealerPrice());

            order.setEan(cartDetail.getEan());
            order.setCash_amt(cashAmount);
            order.setPaytm_amt(paytmAmount);
            order.setCard_amt(cardAmount);
            order.setCase_size(cartDetail.getCaseSize());
            // final_order_amt takes the displayed payable text, which reflects any wallet
            // deduction.
            order.setFinal_order_amt(binding.payableText.getText().toString());
            order.setItem_id(Long.parseLong(cartDetail.getItemId()));
            order.setMarket_price(cartDetail.getMarketPrice());
            order.setNet_order_amt(String.valueOf(netTotal));
            order.setRevised_order_amt("");
            order.setNet_amt(cartDetail.getPrice());
            order.setOffer_price(cartDetail.getOfferPrice());
            order.setOrder_amt(String.valueOf(payableAmount));
            order.setUpdate_status("N");
            order.setMtd_exclude(cartDetail.getMtdExclude());

            // Back-calculates the GST included in the line total. For totalAmt 118 and VAT "18%":
            // 118 − 118 / 1.18 = 18.
            if (!TextUtils.isEmpty(cartDetail.getVatPercent()) && !cartDetail.getVatPercent().equalsIgnoreCase("null")) {

                String vatText = cartDetail.getVatPercent();
                vatText = vatText.replaceAll("[^0-9]", "");

                float purePrice = Float.parseFloat(cartDetail.getTotalAmt());
                float vatPrice = purePrice - (purePrice / (1 + (Float.parseFloat(vatText) / 100)));

                order.setGst_amt(String.valueOf(vatPrice));
                order.setVat_percent(cartDetail.getVatPercent());
            }
            order.setOffer_disc("0");
            order.setScheme_amt("0");
            // Empty values are stored as "0" so that every order line has a cashback value.
            if (!TextUtils.isEmpty(cashbackAvailed)) {
                order.setCashback_availed(cashbackAvailed);
            } else {
                order.setCashback_availed("0");
            }
            if (!TextUtils.isEmpty(cashbackRedeemed)) {
                order.setCashback_redeemed(cashbackRedeemed);
            } else {
                order.setCashback_redeemed("0");
            }
            // monthly_offer_redeemed and payment_status are set only when true; otherwise those
            // fields are left unset on the record.
            if (monthlyOfferRedeemed) {
                order.setMonthly_offer_redeemed("true");
            }
            if (paymentSuccess) {
                order.setPayment_status("Paid");
            }
            order.setMrp(cartDetail.getMarketPrice());

            order.setOrder_number(orderNumber);

            order.setOrder_qty(cartDetail.getOrderQty());
            order.setOrder_disc(String.valueOf(orderDiscount));

            order.setPrice(cartDetail.getPrice());
            order.setOrder_payment_mode(paymentMethod);
            order.setCustomer_id(customerId);
            order.setStatus("Ordered");
            order.setShipping_charges(cartDetail.getShippingAmt());
            order.setTotal_amt(cartDetail.getTotalAmt());
            order.setArea(area);
            // Uses the charge that calculateTotals stored for this item id.
            order.setTransport_charge(String.valueOf(transportCharges.get(cartDetail.getItemId())));
            order.setApmc_charge("0");
            order.setGst_charge("0");
            order.setNet_amount_before_discount(netAmountBeforeDiscount);
            order.setCoupon_code_item_level(couponCodeItemLevel);
            order.setCoupon_code_order_level(couponCodeOrderLevel);

            if (!TextUtils.isEmpty(cartDetail.getDiscAmt()) && !cartDetail.getDiscAmt().equalsIgnoreCase("null")) {
                order.setDiscount_value_item_level(Float.parseFloat(cartDetail.getDiscAmt()));
            }

            order.setSuper_coins_avail_item_level(cartDetail.getSuperCoins());
            order.setTotal_super_coins_availed(totalSuperCoins);
            order.setExp_delivery_date(expDeliveryDate);

            ordersList.add(order);


            cartDetail.setOrderNumber(orderNumber);

            // Stock is decremented per row only when the SKU stock reference was obtained in
            // onCreate.
            if (itemsReference != null) {
                DatabaseReference ref = itemsReference.child(cartDetail.getItemId());
                decrementStock(cartDetail, ref);
            }

            // The local row is marked "Ordered" before the remote write completes.
            cartRepository.updateOrInsertOrder(cartDetail, "Ordered");

        }

        for (Orders order : ordersList) {
            String ordTrackingNumberOrderIndex = order.getOrder_number() + "-" + orderIndex;

            ordTrackingNumberOrderIndex = ordTrackingNumberOrderIndex.replace("/", "-");

            String logMsg = "submitOrder()::ordNumber:" + orderNumber;

            dbReference.child(ordTrackingNumberOrderIndex).setValue(order).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    // Success is shown once every order line has been written.
                    if (task.isSuccessful() && ++ordersWritten == ordersList.size()) {
                        progressDialog.dismiss();
                        finishAffinity();
                        Navigator.openOrderSuccess(MyCartDetailsActivity.this,orderNumber);
                    }

                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(thisActivity, "Your order could not be placed", Toast.LENGTH_LONG).show();
                }
            });
            // order_date is written as a server timestamp through a separate child write. That
            // write is issued after the node's setValue, so the setValue does not overwrite it.
            DatabaseReference orderServerTime = dbReference.child(ordTrackingNumberOrderIndex).child("order_date");
            orderServerTime.setValue(ServerValue.TIMESTAMP);
            // Product-master stock is decremented as well, separately from the SKU stock
            // transaction above.
            updateStockInBackground(order.getItem_id(), order.getOrder_qty());
            orderIndex++;
        }
    }

    /**
     * Deducts the wallet from payableAmount, capped at what is payable, and stores the deducted
     * amount in cashbackRedeemed and takes it out of grandTotal. Example: a wallet of 150 against
     * a payable 100 redeems 100 and leaves 0; a wallet of 40 against 100 redeems 40 and leaves 60.
     * The wallet label shows the full wallet amount, not the amount used. Calling this twice
     * without revertWalletDeduction in between would deduct twice.
     */
    public final void applyWalletDeduction() {
        float wAmnt = Float.parseFloat(walletAmount);
        if (wAmnt > payableAmount) {
            cashbackRedeemed = "" + payableAmount;
            payableAmount = 0;
        } else {
            payableAmount = payableAmount - wAmnt;
            cashbackRedeemed = "" + walletAmount;
        }
        grandTotal -= Float.parseFloat(cashbackRedeemed);
        binding.payableText.setText(AppUtils.formatPrice(payableAmount));
        binding.walletAmountText.setText(getString(R.string.Rs) + walletAmount);
    }

    /**
     * Undoes applyWalletDeduction by adding cashbackRedeemed back to both totals. It then sets
     * cashbackRedeemed to "0" so that finishOrderState records no wallet debit.
     */
    public final void revertWalletDeduction() {
        grandTotal += Float.parseFloat(cashbackRedeemed);
        payableAmount += Float.parseFloat(cashbackRedeemed);
        cashbackRedeemed = "0";
        binding.walletAmountText.setText("0");
        binding.payableText.setText(AppUtils.formatPrice(payableAmount));
    }

    /**
     * Stops for block-listed stores and when there is no connectivity. Otherwise it hides and
     * disables the submit button so a second order cannot start while the delivery check and
     * payment run.
     */
    public final void placeOrder() {
        if (PreferenceStore.get("IS_BLOCK_LISTED", false)) {
            Toast.makeText(thisActivity, getString(R.string.blakc_listed_store_msg), Toast.LENGTH_LONG).show();
            return;
        }

        if (!ConnectivityReceiver.isConnected()) {
            Toast.makeText(MyCartDetailsActivity.this, "No working Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.submitButton.setEnabled(false);
        binding.submitButton.setVisibility(View.INVISIBLE);
        progressDialog.setMessage("Placing your Order...");
        validateDeliveryAndPay();
    }

    /**
     * Unless the customer id starts with the digit 9 or ENABLE_COD is set, hides cash on delivery
     * and preselects online payment. It reads customerId, so it must run after customerId is
     * loaded.
     */
    public final void restrictPaymentMethods() {
        if (String.valueOf(customerId).charAt(0) != '9' && !PreferenceStore.get("ENABLE_COD", false)) {
            binding.codLayout.setVisibility(View.GONE);
            binding.payOnlineLayout.setBackground(getResources().getDrawable(R.drawable.round_outlined_green_button));
            binding.payOnlineLabel.setTextColor(getResources().getColor(R.color.green_shade_1));
            paymentMethod = "Online pay using RazorPay";
            cashAmount = "0";
        }
    }

    /**
     * Checks that the delivery area exists under the society areas node. The key is the
     * apartment's pincode when loadApartmentAddress has supplied one, otherwise the stored
     * PINCODE. A node with children lets the order go ahead: online payment opens Razorpay for
     * grandTotal, and any other method goes straight to finishOrderState. An empty node shows the
     * submit button again.
     */
    public final void validateDeliveryAndPay() {
        DatabaseReference dbReference;
        if (TextUtils.isEmpty(PreferenceStore.get("apartment_id", "")) || pincode == null) {
            dbReference = SuperStoreAplication.getInstance().getSocietyAreasReference().child(
                    PreferenceStore.get("PINCODE", ""));
        } else {
            dbReference = SuperStoreAplication.getInstance().getSocietyAreasReference().child(
                    pincode);
        }
        dbReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                databaseError.toException().printStackTrace();
            }

            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot != null && snapshot.getChildrenCount() > 0) {
                    if (paymentMethod.equalsIgnoreCase("Online pay using RazorPay"))
                        startRazorpayCheckout(String.valueOf(grandTotal));
                    else
                        finishOrderState();
                } else {
                    Toast.makeText(thisActivity, "We do not deliver to this location currently.", Toast.LENGTH_LONG).show();
                    binding.submitButton.setEnabled(true);
                    binding.submitButton.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * For a first order no wallet transaction is written, and orderDiscount becomes the
     * first-order wallet amount instead. Otherwise it pushes a negative wallet entry under the
     * customer's wallet node and updates the balance. The entry uses the cashbackRedeemed field
     * text, while the balance update uses the float parameter. finishOrderState passes the parsed
     * field, so both carry the same amount.
     */
    public final void recordWalletTransaction(float cashbackRedeemed) {

        if (lastOrderNumber == 1000001) {
            orderDiscount = PreferenceStore.get("FIRST_ORDER_WALLET_AMOUNT", 0L);
            return;
        }
        WalletTransaction walletTransaction = new WalletTransaction();
        walletTransaction.setTransaction_date(System.currentTimeMillis());
        walletTransaction.setWallet_amt("-" + this.cashbackRedeemed);
        walletTransaction.setOrder_id(orderNumber);
        walletTransaction.setCustomer_id(String.valueOf(customerId));
        walletTransaction.setDetails(transactionDetails);

        DatabaseReference tranReference = SuperStoreAplication.getInstance().getSocietyWalletReference().child(customerId + "");

        tranReference.push().setValue(walletTransaction);

        /**
         * Update remaining balance in wallet balance
         */

        AppUtils.updateWalletBalance(true, cashbackRedeemed,retailerKey);
    }

    /**
     * Opens Razorpay checkout for the given amount, with the email and retailer key filled in. The
     * result arrives through onPaymentSuccess or onPaymentError.
     */
    public void startRazorpayCheckout(String orderAmount) {
        progressDialog.show();
        final Checkout checkout = RazorpayHelper.newCheckout();
        try {
            JSONObject options = RazorpayHelper.createOptions(Float.parseFloat(orderAmount));

            RazorpayHelper.applyPrefill(options, email, retailerKey);

            progressDialog.dismiss();
            checkout.open(MyCartDetailsActivity.this, options);
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subtracts the row's ordered quantity from the SKU stock node inside a transaction, which
     * Firebase may rerun with fresher data. A null node is committed unchanged. Example: stock_qty
     * "12" with order quantity "3" stores "9".
     */
    public void decrementStock(CacheMyCart cartItem, DatabaseReference dbRef) {
        dbRef.runTransaction(new Transaction.Handler() {
            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot snapshot) {
                if (databaseError != null) {
                    databaseError.toException().printStackTrace();
                }
            }

            @NonNull
            @Override
            public Transaction.Result doTransaction(@NonNull MutableData currentData) {
                Sku_Stock itemStock = currentData.getValue(Sku_Stock.class);
                if (itemStock != null) {
                    int availableQty = Integer.parseInt(itemStock.getStock_qty()) - Integer.parseInt(cartItem.getOrderQty());
                    itemStock.setStock_qty(String.valueOf(availableQty));
                    currentData.setValue(itemStock);
                }
                return Transaction.success(currentData);
            }
        });
    }

    /**
     * Runs StockUpdateTask on a new thread for the product-master stock. The transaction inside it
     * is itself asynchronous.
     */
    public final void updateStockInBackground(long itemId, String orderQty) {
        StockUpdateTask stockUpdateTask = new StockUpdateTask(this, itemId, orderQty);

        new Thread(stockUpdateTask).start();
    }

    /**
     * The expected delivery date is now plus SOCIETY_EXPECTED_DELIVERY_DATE days; a value of 2
     * gives the same time two days later, and the default 0 gives the current time.
     */
    public final void setExpectedDeliveryDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.DATE, PreferenceStore.get("SOCIETY_EXPECTED_DELIVERY_DATE", 0));
        expDeliveryDate = calendar.getTimeInMillis();
    }


    /**
     * Reads the apartment under the Mumbai node by apartment_id. When it is found, sets pincode
     * for the delivery check and appends the apartment address to the shown retailer address.
     */
    public final void loadApartmentAddress() {
        SuperStoreAplication.getInstance().getApartmentsReference().child("Mumbai")
                .child(PreferenceStore.get("apartment_id", "0"))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        databaseError.toException().printStackTrace();
                    }

                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.getChildrenCount() > 0) {
                            ApartmentInfo apartment = snapshot.getValue(ApartmentInfo.class);
                            pincode = apartment.getPincode();

                            retailerAddress = retailerAddress + "," + apartment.getAddress();
                            binding.retailerAddressText.setText(retailerAddress);
                        }

                    }
                });
    }
}
