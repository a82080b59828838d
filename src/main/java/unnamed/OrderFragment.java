/*
 * Shows the signed-in customer's orders with month-to-date totals and hands a tapped order to the
 * detail screen. loadOrders starts two one-time Firebase reads. Each answer passes through
 * groupOrders, which fills the shared orderLines map, and then through an OrdersCallback method,
 * which stores its map and calls showOrders to merge, sort and redraw. The two reads can answer in
 * either order and showOrders runs after each, so the list is drawn twice and only the second
 * drawing holds both sets. showMonthSummary reads the shown orders and orderLines, so groupOrders
 * must have run for every order in the list.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.belmeria.superstore.activities.HomeScreenActivity;
import com.belmeria.superstore.activities.OrderDetailsActivity;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.firebase.Orders;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;

/**
 * The customer's orders: today's open orders from Orders_New and the older ones from
 * Orders_History/<CUSTOMER_ID>. Every order line is a record of its own, so the lines are grouped by
 * order_number into one list entry (the first line read), newest first. Needs a
 * HomeScreenActivity host.
 */
public class OrderFragment extends Fragment
        implements OrderHistoryAdapter.OrderClickListener, OrdersCallback {

    public static final String TAG = OrderFragment.class.getSimpleName();
    public OrderHistoryBinding binding;
    public HomeScreenActivity activity;
    public OrderHistoryAdapter adapter;
    public String appLang;
    /**
     * Defaults to 0 when the pref is missing, and both queries then run with that id.
     */
    public long customerId;
    /**
     * One entry per order, as the adapter shows it.
     */
    public ArrayList<Orders> orders = new ArrayList<>();
    /**
     * Open and past orders keyed by the number after "/" in order_number.
     */
    public HashMap<Integer, Orders> pendingOrders = new HashMap<>();
    /**
     * Each map is replaced wholesale by its callback, never merged into, so a later read drops
     * orders that are gone from the node.
     */
    public HashMap<Integer, Orders> completedOrders = new HashMap<>();
    /**
     * Every line of an order, keyed by order_number; handed to OrderDetailsActivity through the
     * ORDER_DETAIL_LIST pref.
     */
    public HashMap<String, ArrayList<Orders>> orderLines = new HashMap<>();

    //required public constructor
    public OrderFragment() {
    }

    /**
     * Passes the language through arguments so it is kept when the system recreates the fragment.
     */
    public static OrderFragment newInstance(String lang) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("APP_LANG", lang);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a HomeScreenActivity: order details open through its startForResult.
        activity = (HomeScreenActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            appLang = getArguments().getString("APP_LANG");
        }
        // Read once per creation, so a change of customer takes effect only when the fragment is
        // created again.
        customerId = PreferenceStore.get("CUSTOMER_ID", 0L);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OrderHistoryBinding.inflate(inflater, container, false);
        // The adapter holds this same orders list object, so showOrders must refill it in place
        // rather than assign a new list.
        adapter = new OrderHistoryAdapter(getContext(), orders, "all", this);
        binding.ordersRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.ordersRv.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts after the view exists so that binding is set when the results arrive and
        // showOrders can draw them.
        loadOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this fragment, so the host shows its bottom navigation again.
        activity.showBottomNavigation();
    }

    /**
     * Reads both order nodes once; each answer goes through OrdersCallback and redraws the list.
     */
    public void loadOrders() {
        // The open-orders node holds every customer's orders, so they are found with a customer_id
        // query.
        SuperStoreAplication.getInstance().getOrdersNewReference()
                .orderByChild("customer_id").equalTo(customerId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        HashMap<Integer, Orders> map = groupOrders(dataSnapshot);
                        // map.size() is passed as the result count that the callback signature
                        // asks for.
                        onPendingOrders(map.size(), map);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        // A failed read only logs, and the list keeps whatever it showed before.
                        databaseError.toException().printStackTrace();
                    }
                });

        // History is stored under the customer id as a child key, so no query is needed.
        SuperStoreAplication.getInstance().getOrdersHistoryReference()
                .child(String.valueOf(customerId))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        HashMap<Integer, Orders> map = groupOrders(dataSnapshot);
                        onCompletedOrders(map.size(), map);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        databaseError.toException().printStackTrace();
                    }
                });
    }

    /**
     * Keeps the first line of each order_number and collects all lines in orderLines. SuperCoins
     * orders ("SC" numbers) are left out, as DatabaseService does: the number after "/" is parsed
     * here and in OrderDetailsActivity, and theirs need not be one.
     */
    public final HashMap<Integer, Orders> groupOrders(DataSnapshot dataSnapshot) {
        HashMap<Integer, Orders> map = new HashMap<>();
        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
            Orders order = snapshot.getValue(Orders.class);
            // Lines that fail to map or have no order number are skipped instead of being grouped
            // under an empty key.
            if (order == null || TextUtils.isEmpty(order.getOrder_number())) {
                continue;
            }
            String orderNumber = order.getOrder_number();
            if (orderNumber.contains("SC") || "SuperCoins".equalsIgnoreCase(order.getOrder_payment_mode())) {
                continue;
            }
            // Example: an order_number of A/1024 gives key 1024; every line of that order maps to
            // the same key, so only the first line read is stored in map.
            Integer key = Integer.valueOf(orderNumber.split("/")[1]);
            if (!map.containsKey(key)) {
                map.put(key, order);
                // A fresh read replaces the lines kept from an earlier read.
                orderLines.put(orderNumber, new ArrayList<Orders>());
            }
            // orderLines is keyed by the full order_number string while map uses the parsed
            // number; showMonthSummary and onOrderClick find an order's lines through that string.
            orderLines.get(orderNumber).add(order);
        }
        return map;
    }

    @Override
    public void onPendingOrders(int result, HashMap<Integer, Orders> pendingOrdersHashMap) {
        pendingOrders = pendingOrdersHashMap;
        showOrders();
    }

    @Override
    public void onCompletedOrders(int result, HashMap<Integer, Orders> completedOrdersHashMap) {
        completedOrders = completedOrdersHashMap;
        showOrders();
    }

    /**
     * Merges both maps (an open order wins over the same number in history) and sorts newest
     * first through Orders.compareTo.
     */
    public final void showOrders() {
        if (binding == null) {
            return;
        }
        // The merge works on a copy, so the callback maps themselves are not changed.
        HashMap<Integer, Orders> all = new HashMap<>(completedOrders);
        all.putAll(pendingOrders);
        orders.clear();
        orders.addAll(all.values());
        Collections.sort(orders);
        // A full refresh is needed because sorting can move any entry to any row.
        adapter.notifyDataSetChanged();

        if (orders.size() > 0) {
            binding.noRecordsMsgTv.setVisibility(View.GONE);
            binding.ordersRv.setVisibility(View.VISIBLE);
            binding.mtdLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noRecordsMsgTv.setVisibility(View.VISIBLE);
            binding.ordersRv.setVisibility(View.GONE);
            binding.mtdLayout.setVisibility(View.GONE);
        }
        // Runs after every redraw, including for an empty list, which writes 0 to
        // MONTHLY_ORDER_AMOUNT.
        showMonthSummary();
    }

    /**
     * Month-to-date figures over this month's orders that are not cancelled: the delivered value
     * (revised_order_amt) in mtdTv; the ordered (payable) value, also kept in MONTHLY_ORDER_AMOUNT,
     * which OrderDetailsActivity lowers on a cancel; and the ordered value less the lines marked
     * mtd_exclude "Y", as OrderDetailsActivity takes them out of one order's value.
     */
    public final void showMonthSummary() {
        // Both calendars use the device's default time zone: now fixes the current month, and
        // orderCal is reused for each order's date.
        Calendar now = Calendar.getInstance();
        Calendar orderCal = Calendar.getInstance();
        float deliveredValue = 0;
        float orderedValue = 0;
        float excludedValue = 0;
        for (Orders order : orders) {
            orderCal.setTimeInMillis(order.getOrder_date());
            // Year is compared as well as month, so an order from March of last year is skipped in
            // March of this year.
            if (orderCal.get(Calendar.MONTH) != now.get(Calendar.MONTH)
                    || orderCal.get(Calendar.YEAR) != now.get(Calendar.YEAR)
                    || "cancelled".equalsIgnoreCase(order.getStatus())) {
                continue;
            }
            if (!TextUtils.isEmpty(order.getRevised_order_amt())) {
                // Amounts are stored as text, and a non-empty value that is not a number throws
                // NumberFormatException here.
                deliveredValue += Float.parseFloat(order.getRevised_order_amt());
            }
            if (!TextUtils.isEmpty(order.getFinal_order_amt())) {
                orderedValue += Float.parseFloat(order.getFinal_order_amt());
            }
            // orders holds only the first line of each order, so excluded amounts are summed over
            // all of that order's lines in orderLines.
            for (Orders line : orderLines.get(order.getOrder_number())) {
                if ("Y".equalsIgnoreCase(line.getMtd_exclude()) && !TextUtils.isEmpty(line.getTotal_amt())) {
                    excludedValue += Float.parseFloat(line.getTotal_amt());
                }
            }
        }
        PreferenceStore.put("MONTHLY_ORDER_AMOUNT", orderedValue);
        binding.mtdTv.setText(AppUtils.formatPrice(deliveredValue));
        binding.orderedValueTv.setText(AppUtils.formatPrice(orderedValue));
        // Example: an ordered value of 1500 with excluded lines worth 200 shows 1300.
        binding.orderedValueWithoutSugarTv.setText(AppUtils.formatPrice(orderedValue - excludedValue));
    }

    /**
     * Opens OrderDetailsActivity for result 112; it reads the lines of the order from the
     * ORDER_DETAIL_LIST pref (a Gson list of Orders) and returns is_order_cancelled/position.
     */
    @Override
    public void onOrderClick(String orderNumber, long orderDate, String status, int position) {
        // The lines travel through prefs rather than intent extras, and the pref is overwritten on
        // each click, so it holds only the last tapped order.
        PreferenceStore.put("ORDER_DETAIL_LIST", new Gson().toJson(orderLines.get(orderNumber)));
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("ORDER_NUMBER", orderNumber);
        intent.putExtra("ORDER_DATE", orderDate);
        intent.putExtra("ORDER_STATUS", status);
        // position comes back with the result, so cancelOrder can find the row again.
        intent.putExtra("position", position);
        activity.startForResult(intent);
    }

    /**
     * Called by HomeScreenActivity after an online payment; reads the orders again.
     */
    public void refreshOrder(String paymentId, int position) {
        AppLogger.logDebug(TAG, "refreshOrder::" + paymentId + "::" + position);
        // paymentId and position are only logged, and the whole list is read again.
        loadOrders();
    }

    /**
     * Called by HomeScreenActivity when OrderDetailsActivity cancelled the order at position: the
     * row shows the cancellation and the month figures leave the order out.
     */
    public void cancelOrder(int position) {
        // Skips a position that no longer exists, which happens when the list was redrawn with
        // fewer orders before the result came back.
        if (position < orders.size()) {
            Orders order = orders.get(position);
            // The adapter holds the same Orders instances, so changing this object updates its
            // row; nothing is written to the database here.
            order.setStatus("Cancelled");
            // Lines are marked too, so a later tap passes cancelled lines to the detail screen.
            for (Orders line : orderLines.get(order.getOrder_number())) {
                line.setStatus("Cancelled");
            }
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
            if (binding != null) {
                // The month figures skip cancelled orders, so recomputing them removes this
                // order's amounts and lowers MONTHLY_ORDER_AMOUNT.
                showMonthSummary();
            }
        }
    }
}
