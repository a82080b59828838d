/*
 * Covers the Orders tab of the home screen, the order details screen and cancelling an order,
 * against a local REST server and the in-memory Firebase. Each test writes order lines in the form
 * checkout stores them, opens the Orders tab through the launcher and the splash, then opens a row
 * for result and launches the details screen from the captured intent. Cancelling goes through a
 * confirm dialog and then worker threads and REST calls, so tests idle repeatedly through settle
 * before checking the database, the wallet, credit and server state. The intent stored in sent is
 * used to hand the details screen's result back to home, which refreshes the list.
 */
package com.belmeria.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.belmeria.superstore.activities.HomeScreenActivity;
import com.belmeria.superstore.activities.OrderDetailsActivity;
import com.belmeria.superstore.firebase.Orders;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import restserver.RestServer;
import unnamed.CartAdapter2;
import unnamed.CartViewHolder;
import unnamed.OrderFragment;
import unnamed.Product;
import unnamed.ProductStore;
import unnamed.PreferenceStore;

/** J9 orders list and J10 order details and cancel, from Home's Orders tab. */
@RunWith(RobolectricTestRunner.class)
public class OrdersJobTest {

    /**
     * One day in milliseconds, used to date orders in the past and to set the expected delivery
     * date one day after the order date.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private RestServer server;

    @Before
    public void setUp() throws Exception {
        AppTest.reset();
        // Port 0 lets the server take any free port; the app finds it through the system property
        // set next.
        server = RestServer.start(0, Files.createTempDirectory("rest").toFile());
        System.setProperty("superstore.api.url", server.getBaseUrl());
        // The prefs LoginActivity.verifyStoreInFirebase sets for the sample customer.
        PreferenceStore.put("RETAILER_KEY", "9876543210");
        // CUSTOMER_ID and RETAILER_KEY must match the 1001 and 9876543210 used in the order keys
        // and in the wallet, master and credit paths.
        PreferenceStore.put("CUSTOMER_ID", 1001L);
        PreferenceStore.put("STORE_SERIES", "S");
        PreferenceStore.put("NEW_USER", "N");
        PreferenceStore.put("WALLET_AMT", "50");
        PreferenceStore.put("LOGIN_STATUS", true);
        PreferenceStore.put("IS_USER_REGISTERED", true);
        PreferenceStore.put("RETAILER_ADDRESS", "101,A,Sea View Residency");
    }

    @After
    public void tearDown() {
        // Clears the property and stops the server so that no later test reaches this server.
        System.clearProperty("superstore.api.url");
        server.stop();
    }

    /** Two lines of one order as checkout writes them: rice 2 x 110 (MRP 150), oil 1 x 135 (MRP 175). */
    private static List<Orders> lines(String number, long date, String status, String cashback, String credit) {
        // Each row holds item id, name, quantity, dealer price, MRP and line total; the two
        // totals, 220 + 135, give the 355 net amount.
        String[][] items = {{"101", "Sunrise Basmati Rice-Sunrise 1 kg", "2", "110", "150", "220"},
                {"104", "Sunrise Sunflower Oil-Sunrise 1 L", "1", "135", "175", "135"}};
        List<Orders> lines = new ArrayList<>();
        for (String[] item : items) {
            Orders o = new Orders();
            o.setOrder_number(number);
            o.setCustomer_id(1001L);
            o.setItem_id(Long.parseLong(item[0]));
            o.setItem_disc(item[1]);
            o.setOrder_qty(item[2]);
            o.setDealer_price(item[3]);
            o.setMrp(item[4]);
            o.setMarket_price(item[4]);
            o.setTotal_amt(item[5]);
            o.setNet_order_amt("355");
            // The amount payable is the net amount less the cashback redeemed, so a cashback of
            // "20" gives 335; a cashback that is not an integer throws NumberFormatException.
            o.setOrder_amt(String.valueOf(355 - Integer.parseInt(cashback)));
            o.setFinal_order_amt(String.valueOf(355 - Integer.parseInt(cashback)));
            o.setOrder_disc("0");
            o.setCashback_redeemed(cashback);
            // Also used as the market price, so the details screen totals the order at MRP.
            o.setCredit_amt(credit);
            o.setTransport_charge("0");
            o.setOrder_payment_mode("Cash on Delivery");
            o.setStatus(status);
            o.setOrder_date(date);
            // Expected delivery is one day after the order date.
            o.setExp_delivery_date(date + DAY);
            lines.add(o);
        }
        return lines;
    }

    private static void placeOrder(String node, String number, long date, String status, String cashback, String credit) {
        List<Orders> lines = lines(number, date, status, cashback, credit);
        for (int i = 0; i < lines.size(); i++) {
            // Keys have the form customer-order-line: "1001/1000003" under Orders_New becomes
            // Orders_New/1001-1000003-0 and -1. The number must contain a "/" or split throws.
            db(node + "/1001-" + number.split("/")[1] + "-" + i).setValue(lines.get(i));
        }
    }

    private static com.google.firebase.database.DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference().child(path);
    }

    private static Object read(String path) {
        // A one-element array lets the anonymous listener hand its value back; it stays null if
        // the listener never runs or the path is empty.
        final Object[] value = new Object[1];
        db(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Running the main looper delivers the single-value callback before the value is returned.
        AppTest.idle();
        return value[0];
    }

    /** Lets the app's worker threads (wallet, credit) and REST callbacks finish. */
    private static void settle() throws InterruptedException {
        // About 30 rounds of 30 ms, close to a second, for work finishing off the main thread to
        // post its callbacks, which idle then runs.
        for (int i = 0; i < 30; i++) {
            AppTest.idle();
            Thread.sleep(30);
        }
    }

    private static HomeScreenActivity ordersTab() throws Exception {
        // The launcher starts the splash; AppTest.next follows it to home, where the Orders tab is
        // then selected.
        Activity home = AppTest.next(AppTest.launch(AppTest.launcherIntent()));
        home.findViewById(R.id.action_order).performClick();
        AppTest.idle();
        return (HomeScreenActivity) home;
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView binds no rows until it is measured and laid out, so without this the view
        // holder would be null. The 720 x 1280 size leaves room for the first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static OrderFragment orders(HomeScreenActivity home) {
        return (OrderFragment) home.getSupportFragmentManager().findFragmentByTag("order_fragment");
    }

    /**
     * The intent that opened details, kept so its result can later be delivered to home with the
     * same request.
     */
    private Intent sent;

    private OrderDetailsActivity open(HomeScreenActivity home, int position) throws Exception {
        row(orders(home).binding.ordersRv, position).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(home).getNextStartedActivityForResult();
        // Orders are opened for result with request code 112, which home's result handler matches.
        assertEquals(112, forResult.requestCode);
        sent = forResult.intent;
        return (OrderDetailsActivity) AppTest.launch(sent);
    }

    /** Cancel, then Yes in the dialog that asks. */
    private static void cancel(OrderDetailsActivity details) throws InterruptedException {
        details.findViewById(R.id.cancelOrderOrangeBt).performClick();
        // Confirms the dialog asks the cancel question before Yes is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(details.getString(R.string.do_you_want_to_cancel_order),
                ((TextView) dialog.findViewById(R.id.messageTv)).getText().toString());
        dialog.findViewById(R.id.yesBtn).performClick();
        // Cancelling writes Firebase, the wallet and the REST server from background work, so the
        // test waits for it.
        settle();
    }

    @Test
    public void ordersTabListsOrdersAndOpensTheDetails() throws Exception {
        long now = System.currentTimeMillis();
        placeOrder("Orders_New", "1001/1000003", now, "Ordered", "20", "0");
        placeOrder("Orders_History/1001", "1001/1000002", now - 3 * DAY, "Delivered", "0", "0");
        HomeScreenActivity home = ordersTab();
        RecyclerView list = orders(home).binding.ordersRv;
        // Today's order, the delivered one, and the sample order 1001/1000001 from 2024, newest first.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("1001/1000003", text(row(list, 0), R.id.orderIdTv));
        // The row shows the amount payable: 355 net less the 20 cashback gives 335.
        assertEquals("335", text(row(list, 0), R.id.totalAmtTv));
        assertEquals("Ordered", text(row(list, 0), R.id.orderStatusTv));
        assertEquals("Delivered", text(row(list, 1), R.id.orderStatusTv));
        assertEquals("1001/1000001", text(row(list, 2), R.id.orderIdTv));

        // The local catalogue has the rice with a 5 kg variant at 500, which the line at 110 does not match.
        Product rice = new Gson().fromJson(new Gson().toJson(read("Product_Master_New/S/101")), Product.class);
        rice.setWeight_1("5 kg");
        rice.setDealer_price_1("500");
        // A local product whose variant does not match the line's price shows the line's own price
        // and total, not the catalogue's.
        new ProductStore(ApplicationProvider.getApplicationContext()).saveProduct(rice);
        OrderDetailsActivity details = open(home, 0);
        RecyclerView lines = details.findViewById(R.id.ordsItemRv);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("2", text(row(lines, 0), R.id.totalQtyTv2));
        assertEquals("110 220", text(row(lines, 0), R.id.lbl_price) + " " + text(row(lines, 0), R.id.totalAmtTv));
        assertEquals("135", text(row(lines, 1), R.id.totalAmtTv));
        // The total is at MRP: 2 x 150 + 175 = 475. The saving is 475 - 355 = 120, and the payable
        // is 355 - 20 = 335.
        assertEquals("475", text(details.getWindow().getDecorView(), R.id.totalTv));
        assertEquals("120", text(details.getWindow().getDecorView(), R.id.savingTv));
        assertEquals("335", text(details.getWindow().getDecorView(), R.id.payableAmtTv));
        assertEquals("Cash on Delivery", text(details.getWindow().getDecorView(), R.id.paymentModeTv));
        assertTrue(text(details.getWindow().getDecorView(), R.id.shippingAddressTv).contains("Sea View Residency"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.cancelOrderOrangeBt).getVisibility());

        // A row reused for an item the local catalogue lacks shows that line's own name.
        Orders gone = lines("1001/1000003", now, "Ordered", "0", "0").get(0);
        gone.setItem_id(999L);
        gone.setItem_disc("Old item");
        CartAdapter2 adapter = (CartAdapter2) lines.getAdapter();
        // Adds a third line, item 999, that the local catalogue does not have.
        adapter.orders.add(gone);
        CartViewHolder reused = adapter.createViewHolder(lines, 0);
        adapter.bindViewHolder(reused, 0);
        // Binding position 0 and then 2 in one holder checks that the name from the first bind
        // does not survive into the second.
        adapter.bindViewHolder(reused, 2);
        assertEquals("Old item", text(reused.itemView, R.id.productNameTv));
    }

    @Test
    public void cancellingTodaysOrderRefundsTheWalletAndTheListShowsIt() throws Exception {
        placeOrder("Orders_New", "1001/1000003", System.currentTimeMillis(), "Ordered", "20", "0");
        HomeScreenActivity home = ordersTab();
        // The ordered value at the top of the tab counts the open order's payable 335.
        assertEquals("335", text(orders(home).binding.getRoot(), R.id.orderedValueTv));
        OrderDetailsActivity details = open(home, 0);
        cancel(details);

        // Every line of the cancelled order changes, while the sample order's line keeps its
        // status.
        assertEquals("Cancelled", read("Orders_New/1001-1000003-0/status"));
        assertEquals("Cancelled", read("Orders_New/1001-1000003-1/status"));
        assertEquals("Ordered", read("Orders_New/1001-1000001-1/status"));
        // An order from today is cancelled in Firebase only, so the server has no status for it.
        assertNull(server.getOrderStatus("1001/1000003"));
        // One refund of the cashback redeemed, and the Society_Master wallet up from 50.
        Map<?, ?> refund = null;
        // Exactly one wallet entry may refer to this order; a second would fail the assertNull.
        for (Object entry : ((Map<?, ?>) read("Society_Wallet/1001")).values()) {
            if ("1001/1000003".equals(((Map<?, ?>) entry).get("order_id"))) {
                assertNull(refund);
                refund = (Map<?, ?>) entry;
            }
        }
        assertEquals("+20.0", refund.get("wallet_amt"));
        // The 20 of cashback is added to the wallet of 50, giving 70.0.
        assertEquals("70.0", read("Society_Master/9876543210/wallet"));
        assertEquals(View.GONE, details.findViewById(R.id.cancelOrderOrangeBt).getVisibility());

        details.onBackPressed();
        // Delivers the details screen's result to home as the system would after back, so the list
        // refreshes.
        shadowOf(home).receiveResult(sent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        AppTest.idle();
        assertEquals("Cancelled", text(row(orders(home).binding.ordersRv, 0), R.id.orderStatusTv));
        // With its only open order cancelled, the ordered value drops to 0.
        assertEquals("0", text(orders(home).binding.getRoot(), R.id.orderedValueTv));
    }

    @Test
    public void anOrderWithNoCashbackRedeemedIsCancelled() throws Exception {
        placeOrder("Orders_New", "1001/1000003", System.currentTimeMillis(), "Ordered", "0", "0");
        // Removes the cashback field so that cancelling copes with it being absent, not just with
        // "0".
        db("Orders_New/1001-1000003-0/cashback_redeemed").setValue(null);
        db("Orders_New/1001-1000003-1/cashback_redeemed").setValue(null);
        cancel(open(ordersTab(), 0));
        assertEquals("Cancelled", read("Orders_New/1001-1000003-0/status"));
        assertEquals("Cancelled", read("Orders_New/1001-1000003-1/status"));
        // The wallet count stays at two, so no refund entry was added.
        assertEquals(2, ((Map<?, ?>) read("Society_Wallet/1001")).size());
    }

    @Test
    public void cancellingAnOlderCreditOrderWritesHistoryCallsTheServerAndRestoresCredit() throws Exception {
        PreferenceStore.put("apartment_id", "101"); // as MyCartActivity stores it on the way to checkout
        // An order from two days ago lives under Orders_History and is paid partly on credit, 150.
        placeOrder("Orders_History/1001", "1001/1000002", System.currentTimeMillis() - 2 * DAY, "Ordered", "0", "150");
        Map<String, Object> credit = new HashMap<>();
        credit.put("approved_credit", 500);
        credit.put("available_credit", 350);
        db("Super_Kredit/9876543210").setValue(credit);
        OrderDetailsActivity details = open(ordersTab(), 0);
        cancel(details);
        // Waits up to 100 settle rounds, roughly 90 s, until the REST server records a status for
        // the order.
        for (int i = 0; i < 100 && server.getOrderStatus("1001/1000002") == null; i++) {
            settle();
        }

        assertEquals("Cancelled", read("Orders_History/1001/1001-1000002-0/status"));
        assertEquals("Cancelled", read("Orders_History/1001/1001-1000002-1/status"));
        // Nothing may be written under a history key "0".
        assertNull(read("Orders_History/0"));
        assertEquals("Cancelled", server.getOrderStatus("1001/1000002"));
        // The 150 of credit goes back: 350 available + 150 = 500.
        assertEquals(500f, ((Number) read("Super_Kredit/9876543210/available_credit")).floatValue(), 0.001);
        // The preference copy of available credit is refreshed to the same value.
        assertEquals("500.0", PreferenceStore.get("AVAILABLE_KREDIT", ""));
        // Nothing was paid from the wallet, so nothing is refunded.
        assertEquals(2, ((Map<?, ?>) read("Society_Wallet/1001")).size());
        assertEquals("50", read("Society_Master/9876543210/wallet"));
    }

    /** The details screen as OrderFragment.onOrderClick opens it, for an order in this status. */
    private static OrderDetailsActivity details(String status) throws Exception {
        // Today's date with no cashback and no credit, so only the status differs between calls.
        return details(lines("1001/1000002", System.currentTimeMillis(), status, "0", "0"));
    }

    private static OrderDetailsActivity details(List<Orders> lines) throws Exception {
        // The details screen reads its lines from this preference, not from the database.
        PreferenceStore.put("ORDER_DETAIL_LIST", new Gson().toJson(lines));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), OrderDetailsActivity.class);
        intent.putExtra("ORDER_NUMBER", "1001/1000002");
        intent.putExtra("ORDER_DATE", lines.get(0).getOrder_date());
        intent.putExtra("ORDER_STATUS", lines.get(0).getStatus());
        intent.putExtra("position", 0);
        return (OrderDetailsActivity) AppTest.launch(intent);
    }

    private static int icon(Activity activity, int id) {
        // Returns the drawable resource id the ImageView was built from, so icons can be compared
        // with R.drawable ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int bar(Activity activity, int id) {
        // Each bar between steps is a plain colour, so its background is read as a ColorDrawable.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void theStatusBarMarksEachStep() throws Exception {
        Activity a = details("Ordered");
        int green = a.getResources().getColor(R.color.green);
        // At Ordered, the processing step is the current one (orange), and cancelling is still
        // offered.
        assertEquals(R.drawable.orange_circle, icon(a, R.id.processCompleteIv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.cancelOrderOrangeBt).getVisibility());

        a = details("Processed");
        assertEquals(R.drawable.order_complete, icon(a, R.id.processCompleteIv));
        assertEquals(R.drawable.orange_circle, icon(a, R.id.shippedCompleteIv));
        assertEquals(green, bar(a, R.id.barTv1));
        // Once processed, the first bar turns green and the order can no longer be cancelled.
        assertEquals(View.GONE, a.findViewById(R.id.cancelOrderOrangeBt).getVisibility());

        a = details("Shipped");
        assertEquals(R.drawable.order_complete, icon(a, R.id.shippedCompleteIv));
        assertEquals(R.drawable.orange_circle, icon(a, R.id.deliveredCompeleteIv));
        assertEquals(green, bar(a, R.id.barTv2));

        a = details("Delivered");
        assertEquals(R.drawable.order_complete, icon(a, R.id.deliveredCompeleteIv));
        assertEquals(R.drawable.order_status_delivered, icon(a, R.id.deliveredIv));

        // A delivered order with a revised amount shows it, and without its sugar (MTD-excluded) lines.
        List<Orders> revised = lines("1001/1000002", System.currentTimeMillis(), "Delivered", "0", "0");
        revised.get(0).setRevised_order_amt("340");
        revised.get(1).setMtd_exclude("Y");
        a = details(revised);
        // The delivered value shows the revised 340, not the original 355.
        assertEquals("340", text(a.getWindow().getDecorView(), R.id.deliveredValueTv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.deliveredWithoutSugarTv).getVisibility());
        // Leaving out the excluded line's 135 from the revised 340 gives 205.
        assertEquals("205", text(a.getWindow().getDecorView(), R.id.deliveredWithoutSugarTv));

        a = details("Cancelled");
        // A cancelled order greys out its steps.
        assertEquals(R.drawable.grey_circle, icon(a, R.id.orderCompleteIv));
        assertEquals(R.drawable.grey_circle, icon(a, R.id.processCompleteIv));
        assertEquals(View.GONE, a.findViewById(R.id.cancelOrderOrangeBt).getVisibility());
    }
}
