/*
 * Shows one customer order and lets the customer cancel it. The order rows come as JSON from
 * preferences and the header values from the launching intent. The screen fills in totals, a
 * status tracker and a shipping address loaded asynchronously from Firebase. setupOrderQuery picks
 * either today's orders node or the customer's history node, and both the address loader and the
 * cancel flow use the ordersRef and orderQuery fields it sets. Cancelling rewrites the matching
 * records, may notify a REST service and refunds redeemed cashback. The cancel flag goes back to
 * the caller in onBackPressed.
 */
package com.belmeria.superstore.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.data.model.Society_Master;
import com.belmeria.superstore.firebase.Orders;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiService;
import unnamed.ApartmentInfo;
import unnamed.AppUtils;
import unnamed.CartAdapter2;
import unnamed.OrderDetailsBinding2;
import unnamed.PreferenceStore;
import unnamed.ApiClient;
import unnamed.WalletTransaction;

public class OrderDetailsActivity extends AppCompatActivity {

    private static final String TAG = OrderDetailsActivity.class.getSimpleName();
    /**
     * Order timestamp in milliseconds from the intent. setupOrderQuery compares its calendar day
     * with today to choose which database node to query.
     */
    private long orderDate;
    /**
     * Order rows deserialized from the ORDER_DETAIL_LIST preference. Gson returns null for an
     * empty string, and then setupRecyclerView shows an error toast instead of a list.
     */
    private ArrayList<Orders> orderList;
    private String orderNumber;
    private String orderStatus;
    private String retailerAddress;
    private CartAdapter2 orderAdapter;
    private long retailerId;
    /**
     * Set by setupOrderQuery to the node that cancellation writes records back into. It and
     * orderQuery stay null until that method has run.
     */
    private DatabaseReference ordersRef;
    private String retailerKey;
    /**
     * orderDiscount, cashbackRedeemed and netOrderAmount end up holding the last row's values from
     * populateOrderDetails. monthlyOrderAmount is the stored running total that a cancellation
     * reduces.
     */
    private float orderDiscount = 0;
    private float cashbackRedeemed = 0;
    private float netOrderAmount = 0;
    private float monthlyOrderAmount = 0;
    private ApiService apiService;
    private long customerId;
    private Query orderQuery;
    private OrderDetailsBinding2 binding;

    /**
     * List position passed in by the caller and handed back unchanged in onBackPressed, so the
     * caller can update that row.
     */
    private int position;
    /**
     * Becomes true once Yes is tapped in the cancel dialog, and is reported back through the
     * result intent.
     */
    private boolean orderCancelled;
    /**
     * mrpTotal and dealerTotal are running sums built in populateOrderDetails. They start at zero
     * and are only ever added to, so that method must run once per screen.
     */
    private float mrpTotal;
    private float dealerTotal;
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=OrderDetailsBinding2.inflate(getLayoutInflater());
        View view=binding.getRoot();
        setContentView(view);
        // Preferences are read first so retailerKey and customerId are ready for the address load
        // and the order queries.
        initData();
        // Fills orderList and the price summary. setupRecyclerView below depends on orderList
        // having been set here.
        readIntentExtras(getIntent());

        setupRecyclerView();
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        language = PreferenceStore.get("APP_LANG", "en");
        // The analytics label is the retailer id, with a fixed fallback, followed by the class
        // name.
        SuperStoreAplication.getInstance().trackScreenView(PreferenceStore.get("RETAILER_ID", 90001L) + " " + TAG);


        // If an apartment id is saved, the stored address stays and the apartment's address is
        // appended to it. Otherwise the address is built from the society record.
        if (!TextUtils.isEmpty(PreferenceStore.get("apartment_id", ""))) {
            retailerAddress = PreferenceStore.get("RETAILER_ADDRESS", "");
            loadApartmentAddress(PreferenceStore.get("apartment_id", ""));
        } else {
            loadSocietyAddress();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the home screen menu but hides its notification item.
        getMenuInflater().inflate(R.menu.home_screen, menu);
        MenuItem item=menu.findItem(R.id.notification);
        item.setVisible(false);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar up arrow goes through onBackPressed so the result extras are still
            // returned.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.notification:
                Intent intent=new Intent(this, NotificationActivity.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Needs intent extras, because getExtras is used without a check, and a non-null ORDER_STATUS
     * for the equalsIgnoreCase call. The rows themselves come from preferences, so the caller must
     * save them there as a JSON array before launching this screen.
     */
    private void readIntentExtras(Intent intent) {
        Bundle extras = intent.getExtras();
        orderDate = extras.getLong("ORDER_DATE");
        orderNumber = extras.getString("ORDER_NUMBER");
        orderStatus = extras.getString("ORDER_STATUS");
        Type orderListType=new TypeToken<List<Orders>>(){}.getType();
        orderList= new Gson().fromJson(PreferenceStore.get("ORDER_DETAIL_LIST",""),orderListType);
        position = extras.getInt("position");
        // Runs after orderNumber is set, because populateOrderDetails parses the digits after the
        // slash in it.
        populateOrderDetails();
        binding.orderId.setText(orderNumber);
        binding.orderDate.setText(AppUtils.formatDateTime(orderDate));
        binding.shippingAddress.setText(PreferenceStore.get("RETAILER_ADDRESS", ""));
        // A cancelled status always hides the cancel button, whatever populateOrderDetails
        // decided.
        if (orderStatus.equalsIgnoreCase("cancelled")) {
            binding.cancelOrderButton.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the society record under retailerKey once. When the record has no full address, one is
     * built from flat, block and apartment joined by ", ", with empty parts skipped. That address
     * is cached in RETAILER_ADDRESS and then extended by the apartment lookup. Example: flat A-1,
     * empty block and apartment Green give "A-1, Green".
     */
    private void loadSocietyAddress() {
        SuperStoreAplication.getInstance().getSocietyMasterReference()
            .child(retailerKey).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Society_Master societyMaster = dataSnapshot.getValue(Society_Master.class);
                String address="";
                if (TextUtils.isEmpty(societyMaster.getAddress())) {
                    if (!TextUtils.isEmpty(societyMaster.getFlat())) {
                        address = societyMaster.getFlat() + ", ";
                    }
                    if (!TextUtils.isEmpty(societyMaster.getBlock())) {
                        address += societyMaster.getBlock() + ", ";
                    }
                    if (!TextUtils.isEmpty(societyMaster.getApartment())) {
                        address += societyMaster.getApartment();
                    }
                    PreferenceStore.put("RETAILER_ADDRESS", address);
                    loadApartmentAddress(societyMaster.getApartment_id());
                    binding.shippingAddress.setText(address);
                } else {
                    binding.shippingAddress.setText(PreferenceStore.get("RETAILER_ADDRESS", ""));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                databaseError.toException().printStackTrace();
            }
        });

        // Runs at once, without waiting for the society listener. For orders not placed today it
        // also hides the cancel button.
        setupOrderQuery();

    }

    /**
     * Sets the toolbar title and icon before setSupportActionBar, builds the REST client and reads
     * the ids. Missing ids fall back to 0 and a missing retailerKey to an empty string.
     */
    public void initData() {
        binding.toolbar.toolbar.setTitle(getString(R.string.title_activity_order_details));
        Drawable backIcon = getResources().getDrawable(R.drawable.back);
        binding.toolbar.toolbar.setNavigationIcon(backIcon);
        // Create service
        apiService =
            ApiClient
                .getClient("https://orders-api.example:3000/").create(ApiService.class);
        retailerId = PreferenceStore.get("RETAILER_ID", 0L);
        customerId = PreferenceStore.get("CUSTOMER_ID", 0L);
        retailerKey = PreferenceStore.get("RETAILER_KEY", "");
        monthlyOrderAmount = PreferenceStore.get("MONTHLY_ORDER_AMOUNT", 0F);
    }


    /**
     * Always finishes with RESULT_OK, returning the original list position and whether
     * cancellation was confirmed.
     */
    @Override
    public void onBackPressed() {
        Intent goBack = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("is_order_cancelled", orderCancelled);
        goBack.putExtras(bundle);
        setResult(RESULT_OK, goBack);
        finish();
    }


    /**
     * With no parsed rows, no adapter is attached and only a toast appears.
     */
    private void setupRecyclerView() {
        if (orderList != null) {
            orderAdapter = new CartAdapter2(this, orderList, language);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.orderItemsList.setLayoutManager(layoutManager);
            DefaultItemAnimator animator = new DefaultItemAnimator();
            binding.orderItemsList.setItemAnimator(animator);
            binding.orderItemsList.setHasFixedSize(true);
            binding.orderItemsList.addItemDecoration(new DividerItemDecoration(binding.orderItemsList.getContext(), DividerItemDecoration.VERTICAL));
            binding.orderItemsList.setAdapter(orderAdapter);
        } else {
            Toast.makeText(this, "Some error occured. Try again later..", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a yes/no bottom sheet. Only Yes runs the cancellation, and it goes ahead only when the
     * first row's status is Ordered.
     */
    public void cancelOrderClick(View view) {
        View contactView = LayoutInflater.from(binding.cancelOrderButton.getContext())
            .inflate(R.layout.pop_up_capital_float, null, false);
        final BottomSheetDialog dialog = new BottomSheetDialog(binding.cancelOrderButton.getContext());
        dialog.setContentView(contactView);
        TextView messageTv = dialog.findViewById(R.id.messageTv);
        Button yesBtn = dialog.findViewById(R.id.yesBtn);
        Button noBtn = dialog.findViewById(R.id.noBtn);
        messageTv.setText(R.string.do_you_want_to_cancel_order);
        dialog.show();

        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the status check. The caller is therefore told the order was
                // cancelled whenever Yes is tapped on a non-empty list, including when
                // cancellation is refused.
                orderCancelled = true;
                if (orderList.size() > 0) {
                    final Orders orders = orderList.get(0);
                    if (orders.getStatus().equalsIgnoreCase("Ordered")) {
                        // Recomputes ordersRef and orderQuery against the current date. A screen
                        // left open past midnight therefore queries the history node.
                        setupOrderQuery();
                        // Captured now so the listener writes to the same node the query was built
                        // from.
                        final DatabaseReference ordersRef = OrderDetailsActivity.this.ordersRef;
                        orderQuery.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                float redeemedCashback = 0;
                                for (DataSnapshot snap : dataSnapshot.getChildren()) {
                                    String pushId = snap.getKey();
                                    Orders orders = snap.getValue(Orders.class);
                                    orders.setStatus("Cancelled");
                                    if (!TextUtils.isEmpty(orders.getCashback_redeemed())) {
                                        redeemedCashback = Float.parseFloat(orders.getCashback_redeemed());
                                    }
                                    ordersRef.child(pushId).setValue(orders);
                                    // Call API if the order was not placed today.
                                    String orderFormattedDate = AppUtils.formatDateMillis(orders.getOrder_date(), true);
                                    String currentFormattedDate = AppUtils.formatDateMillis(System.currentTimeMillis(), true);
                                    // The REST status update is sent only for records whose order
                                    // day differs from today. The response body is not read.
                                    if (!orderFormattedDate.equalsIgnoreCase(currentFormattedDate)) {
                                        apiService.updateOrderStatus(orders.getOrder_number(), "Cancelled").enqueue(new Callback<ResponseBody>() {
                                            @Override
                                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                t.printStackTrace();
                                            }

                                            @Override
                                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                                            }
                                        });
                                    }
                                }
                                // Redeemed cashback is returned as a new wallet entry pushed under
                                // the customer id, with the amount prefixed by "+". For example,
                                // 20 becomes "+20.0". AppUtils.updateWalletBalance then updates
                                // the stored balance.
                                if (redeemedCashback > 0) {
                                    WalletTransaction transaction = new WalletTransaction();
                                    transaction.setTransaction_date(System.currentTimeMillis());
                                    transaction.setWallet_amt("+" + redeemedCashback);
                                    transaction.setOrder_id(orderNumber);
                                    transaction.setCustomer_id(String.valueOf(customerId));
                                    transaction.setDetails(" Cancelled Order Refund");
                                    DatabaseReference walletReference = SuperStoreAplication.getInstance().getSocietyWalletReference();
                                    DatabaseReference customerWalletPush = walletReference.child(customerId + "").push();
                                    customerWalletPush.setValue(transaction);
                                    AppUtils.updateWalletBalance(false, redeemedCashback, retailerKey);
                                }
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }
                        });

                        // Uses the first row already held in memory and runs right away, without
                        // waiting for the database listener.
                        if (!TextUtils.isEmpty(orders.getCredit_amt()) && Float.parseFloat(orders.getCredit_amt()) > 0) {
                            AppUtils.startOrderTasks(retailerKey, orders);
                        }

                        binding.cancelOrderButton.setVisibility(View.GONE);
                        // Parses the displayed payable amount, so it relies on formatPrice
                        // producing plain numeric text. Example: a monthly total of 2000 and a
                        // payable amount of 460 leave 1540 saved.
                        float currentAmount = Float.parseFloat(binding.payableAmount.getText().toString());
                        monthlyOrderAmount -= currentAmount;
                        PreferenceStore.put("MONTHLY_ORDER_AMOUNT", monthlyOrderAmount);
                        Toast.makeText(OrderDetailsActivity.this, getResources().getString(R.string.order_cancelled), Toast.LENGTH_SHORT).show();

                    } else {
                        // An order whose status is not Ordered cannot be cancelled here. The
                        // button is hidden and a message is shown.
                        binding.cancelOrderButton.setVisibility(View.GONE);
                        Toast.makeText(OrderDetailsActivity.this, "Can't cancel Order", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }


            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }


    /**
     * Net amount, discount, cashback and payment mode are overwritten per row, so the last row's
     * values win. Dealer total and transport charge are summed across rows, and so is the MRP
     * total for rows that have a market price. Example: two units at MRP 50 and dealer price 45
     * give totals of 100 and 90 and a saving of 10.
     */
    private void populateOrderDetails() {
        if (orderList != null) {
            String paymentMode = "Cash on Delivery";
            float transportCharge = 0;
            for (Orders orders : orderList) {
                Float.parseFloat(orders.getOrder_amt());
                netOrderAmount = Float.parseFloat(orders.getNet_order_amt());
                paymentMode = orders.getOrder_payment_mode();
                if (!TextUtils.isEmpty(orders.getMarket_price())) {
                    mrpTotal += (Float.parseFloat(orders.getMrp()) * Integer.parseInt(orders.getOrder_qty()));
                }
                if (!TextUtils.isEmpty(orders.getDealer_price())) {
                    dealerTotal += (Float.parseFloat(orders.getDealer_price()) * Integer.parseInt(orders.getOrder_qty()));
                }

                if (!TextUtils.isEmpty(orders.getOrder_disc())) {
                    orderDiscount = Float.parseFloat(orders.getOrder_disc());
                }
                if (!TextUtils.isEmpty(orders.getCashback_redeemed())) {
                    cashbackRedeemed = Float.parseFloat(orders.getCashback_redeemed());
                }
                if (!TextUtils.isEmpty(orders.getTransport_charge())) {
                    // The literal text "null" is treated as no transport charge.
                    if (!orders.getTransport_charge().equalsIgnoreCase("null")) {
                        transportCharge += Float.parseFloat(orders.getTransport_charge());
                    }
                }


            }

            if (transportCharge > 0) {
                binding.deliveryFee.setText(AppUtils.formatPrice(transportCharge));
            }
            // Uses the absolute value, so the saving shows as positive even if the dealer total is
            // above the MRP total.
            float difference = Math.abs(mrpTotal - dealerTotal);

            binding.savingLabel.setText(AppUtils.formatPrice(difference));

            binding.wallet.setText(getString(R.string.Rs) + AppUtils.formatPrice(cashbackRedeemed));
            binding.total.setText(AppUtils.formatPrice(mrpTotal));
            binding.paymentMode.setText(paymentMode);
            // The order number must contain a slash followed by digits. Anything else throws here.
            long ordernum = Long.parseLong(orderNumber.split("/")[1]);

            // For this single number, the wallet row is labelled as a discount and orderDiscount
            // is not subtracted. Otherwise both discount and cashback come off. Example: net 500,
            // discount 50, cashback 20 and transport 30 give 460 payable.
            if (ordernum == 1000001) {
                binding.walletLabel.setText(getString(R.string.discount));
                netOrderAmount = netOrderAmount - cashbackRedeemed;
            } else {
                netOrderAmount = netOrderAmount - orderDiscount - cashbackRedeemed;
            }
            binding.payableAmount.setText(AppUtils.formatPrice(netOrderAmount + transportCharge));

            // Show the delivered amounts only when a revised order amount is present.
            if (!TextUtils.isEmpty(orderList.get(0).getRevised_order_amt())) {
                // Delivered figures read the first row's revised amount, so the list must hold at
                // least one row at this point.
                float deliveredAmount = Float.parseFloat(orderList.get(0).getRevised_order_amt());
                binding.deliveredAmountLabel.setVisibility(View.VISIBLE);
                binding.deliveredWithoutSugarAmountLabel.setVisibility(View.VISIBLE);
                binding.deliveredValue.setVisibility(View.VISIBLE);
                binding.deliveredWithoutSugar.setVisibility(View.VISIBLE);
                binding.rsSymbol6.setVisibility(View.VISIBLE);
                binding.rsSymbol7.setVisibility(View.VISIBLE);
                binding.dividerLabel4.setVisibility(View.VISIBLE);
                binding.dividerLabel5.setVisibility(View.VISIBLE);
                binding.deliveredValue.setText(orderList.get(0).getRevised_order_amt());
                boolean isDeliveredWithoutSugarVisible = false;
                // Rows flagged with mtd_exclude "Y" have their total subtracted. Example: a
                // revised amount of 1000 and one flagged row totalling 150 show 850. When no row
                // is flagged, that second line stays hidden.
                for (Orders orders : orderList) {
                    if (!TextUtils.isEmpty(orders.getMtd_exclude())) {
                        if (orders.getMtd_exclude().equalsIgnoreCase("Y")) {
                            deliveredAmount -= Float.parseFloat(orders.getTotal_amt());
                            isDeliveredWithoutSugarVisible = true;
                        }
                    }
                }
                if (isDeliveredWithoutSugarVisible) {
                    binding.deliveredWithoutSugar.setText(AppUtils.formatPrice(deliveredAmount));
                } else {
                    binding.deliveredWithoutSugarAmountLabel.setVisibility(View.GONE);
                    binding.rsSymbol7.setVisibility(View.GONE);
                    binding.deliveredWithoutSugar.setVisibility(View.GONE);
                    binding.dividerLabel5.setVisibility(View.GONE);
                }
            } else {
                binding.deliveredAmountLabel.setVisibility(View.GONE);
                binding.deliveredWithoutSugarAmountLabel.setVisibility(View.GONE);
                binding.deliveredValue.setVisibility(View.GONE);
                binding.deliveredWithoutSugar.setVisibility(View.GONE);
                binding.rsSymbol6.setVisibility(View.GONE);
                binding.rsSymbol7.setVisibility(View.GONE);
                binding.dividerLabel4.setVisibility(View.GONE);
                binding.dividerLabel5.setVisibility(View.GONE);
            }

            // Only the first row's status decides whether cancellation is still offered and which
            // tracker stage is drawn.
            if (orderList.size() > 0 && !orderList.get(0).getStatus().equalsIgnoreCase("Ordered")) {
                binding.cancelOrderButton.setVisibility(View.GONE);
            }
            updateStatusUi(orderList.get(0).getStatus());
        }
    }

    /**
     * Status is matched after lowercasing and trimming. Later stages also draw the earlier ones,
     * so delivered applies the processed and shipped steps before its own. Any other value, such
     * as ordered, leaves the layout's default look.
     */
    private void updateStatusUi(String status) {
        status = status.toLowerCase().trim();
        switch (status) {
            case "delivered":
                showProcessedStatus();
                showShippedStatus();
                binding.deliveryStat.deliveredLabel.setText(R.string.delivered);
                binding.deliveryStat.deliveredLabel.setTextColor(getResources().getColor(R.color.black_shade_1));
                binding.deliveryStat.deliveredIcon.setImageDrawable(getResources().getDrawable(R.drawable.order_status_delivered));
                binding.deliveryStat.deliveredCompleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.order_complete));
                break;
            case "shipped":
                showProcessedStatus();
                showShippedStatus();
                // Marks delivered as the next pending step.
                binding.deliveryStat.deliveredCompleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.orange_circle));

                break;
            case "processed":
                showProcessedStatus();
                // Marks shipped as the next pending step.
                binding.deliveryStat.shippedCompleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.orange_circle));
                break;
            // Greys out the ordered and processed steps.
            case "cancelled":
                binding.deliveryStat.orderedText.setTextColor(getResources().getColor(R.color.grey_shade_4));
                binding.deliveryStat.processedLabel.setTextColor(getResources().getColor(R.color.grey_shade_4));
                binding.deliveryStat.barText3.setBackgroundColor(getResources().getColor(R.color.grey_shade_4));
                binding.deliveryStat.orderCompleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.grey_circle));
                binding.deliveryStat.processedCheck.setImageDrawable(getResources().getDrawable(R.drawable.grey_circle));
                break;
            default:

        }
    }

    /**
     * Marks the processed step complete, turns the first bar green and highlights shipped in
     * orange as the next step.
     */
    private void showProcessedStatus() {
        binding.deliveryStat.processedLabel.setText(R.string.processed);
        binding.deliveryStat.processedLabel.setTextColor(getResources().getColor(R.color.black_shade_1));
        binding.deliveryStat.barText1.setBackgroundColor(getResources().getColor(R.color.green));
        binding.deliveryStat.shippedLabel.setTextColor(getResources().getColor(R.color.orange_shade_2));
        binding.deliveryStat.processedIcon.setImageDrawable(getResources().getDrawable(R.drawable.order_status_processed));
        binding.deliveryStat.processedCheck.setImageDrawable(getResources().getDrawable(R.drawable.order_complete));
    }

    /**
     * Marks the shipped step complete, turns the second bar green and highlights delivered in
     * orange as the next step.
     */
    private void showShippedStatus() {
        binding.deliveryStat.shippedLabel.setText(R.string.shipped);
        binding.deliveryStat.shippedLabel.setTextColor(getResources().getColor(R.color.black_shade_1));
        binding.deliveryStat.barText2.setBackgroundColor(getResources().getColor(R.color.green));
        binding.deliveryStat.deliveredLabel.setTextColor(getResources().getColor(R.color.orange_shade_2));
        binding.deliveryStat.shippedIcon.setImageDrawable(getResources().getDrawable(R.drawable.order_status_shipped));
        binding.deliveryStat.shippedCompleteIcon.setImageDrawable(getResources().getDrawable(R.drawable.order_complete));
    }

    /**
     * Compares day, zero-based month and year for now and for the order. Both strings use the same
     * format, so the month offset does not matter. Same-day orders are searched by order_number in
     * the new orders node. Older orders are searched in the customer's history node, and the
     * cancel button is hidden for them.
     */
    private void setupOrderQuery() {
        Calendar now = Calendar.getInstance();
        Calendar orderTime = Calendar.getInstance();
        orderTime.setTimeInMillis(orderDate);
        String currentDate = now.get(Calendar.DAY_OF_MONTH) + "-" + now.get(Calendar.MONTH) + "-" + now.get(Calendar.YEAR);
        String orderedDate = orderTime.get(Calendar.DAY_OF_MONTH) + "-" + orderTime.get(Calendar.MONTH) + "-" + orderTime.get(Calendar.YEAR);
        if (currentDate.equalsIgnoreCase(orderedDate)) {
            ordersRef = SuperStoreAplication.getInstance().getOrdersNewReference();
            orderQuery = SuperStoreAplication.getInstance().getOrdersNewReference().orderByChild("order_number").equalTo(orderNumber);
        } else {
            ordersRef = SuperStoreAplication.getInstance().getOrdersHistoryReference().child(String.valueOf(customerId));
            orderQuery = SuperStoreAplication.getInstance().getOrdersHistoryReference().child(String.valueOf(customerId)).orderByChild("order_number").equalTo(orderNumber);
            binding.cancelOrderButton.setVisibility(View.GONE);
        }
    }

    /**
     * Appends "," and the apartment's address to whatever the shipping address view shows when the
     * listener fires, so the result depends on the text set before it. Apartments are read under
     * the fixed Mumbai node.
     */
    private void loadApartmentAddress(String apartmentId) {
        SuperStoreAplication.getInstance().getApartmentsReference().child("Mumbai").child(apartmentId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                retailerAddress = binding.shippingAddress.getText().toString();
                ApartmentInfo apartment = dataSnapshot.getValue(ApartmentInfo.class);

                retailerAddress += "," + apartment.getAddress();
                binding.shippingAddress.setText(retailerAddress);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                databaseError.toException().printStackTrace();
            }
        });
    }

}
