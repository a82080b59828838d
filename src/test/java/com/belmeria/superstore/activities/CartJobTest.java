/*
 * Exercises the cart screen: line steps and deletes, the daily maximum, checkout gates and the
 * refresh that runs before the summary. Helpers read and write the test database synchronously by
 * draining queued work, and build cart lines in the local ProductStore the way product lists add
 * them. openCart lays out the list so rows exist for taps, and checkout taps the order button and
 * returns the screen it started, or null when a gate stopped it. Each test needs the catalogue and
 * stock data that AppTest.reset prepares, before it writes its own changes.
 */
package com.belmeria.superstore.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.belmeria.superstore.AppTest;
import com.belmeria.superstore.LoginJobTest;
import com.belmeria.superstore.R;
import com.belmeria.superstore.cache.CacheMyCart;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.PreferenceStore;
import unnamed.Product;
import unnamed.ProductStore;

/** J7: the cart screen, its lines and the checkout gates. */
@RunWith(RobolectricTestRunner.class)
public class CartJobTest {

    @Before
    public void setUp() {
        // Restores the catalogue, stock and preferences the tests start from.
        AppTest.reset();
    }

    static Object read(String path) {
        // Returns the raw decoded value: a map, string, number or null.
        return read(path, Object.class);
    }

    static <T> T read(String path, Class<T> type) {
        // A one-slot array lets the anonymous listener hand back its result.
        Object[] out = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { out[0] = type == Object.class ? s.getValue() : s.getValue(type); }
            public void onCancelled(DatabaseError e) { }
        });
        // Draining queued work makes the single read deliver before returning; if it never does,
        // null is returned.
        AppTest.idle();
        return type.cast(out[0]);
    }

    static void write(String path, Object value) {
        FirebaseDatabase.getInstance().getReference().child(path).setValue(value);
        AppTest.idle();
    }

    /**
     * A new ProductStore each call; cart lines live in its storage, not in the object.
     */
    static ProductStore store() {
        return new ProductStore(ApplicationProvider.getApplicationContext());
    }

    /** A cart line as ProductListAdapter adds it: the product from the catalogue, dealer price × qty. */
    static void addLine(String itemId, int qty) {
        Product p = read("Product_Master_New/S/" + itemId, Product.class);
        // Rice at 110 with qty 5 gives 550.0, passed as the text "550.0".
        float total = Float.parseFloat(p.getDealer_price()) * qty;
        // The last flag and the line's arguments follow what product lists pass; the status
        // "Order" below marks it as a cart line rather than a placed order.
        CacheMyCart line = AppUtils.buildCartItem(p, "S", p.getMoq(), p.getDealer_price(), String.valueOf(qty), total + "", true);
        store().updateOrInsertOrder(line, "Order");
    }

    /** The sample customer as LoginActivity stores it, minus IS_USER_REGISTERED. */
    static void loggedIn() {
        PreferenceStore.put("LOGIN_STATUS", true);
        PreferenceStore.put("RETAILER_KEY", "9876543210");
        PreferenceStore.put("CUSTOMER_ID", 1001L);
        PreferenceStore.put("STORE_SERIES", "S");
        PreferenceStore.put("PINCODE", "400001");
        PreferenceStore.put("LAST_ORDER_NUMBER", 1000001L);
    }

    /** The intent Navigator.openMyCart sends from a screen's cart bar. */
    static MyCartActivity openCart() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MyCartActivity.class);
        intent.putExtra("Activity_Name", "HomeScreenActivity");
        MyCartActivity cart = (MyCartActivity) AppTest.launch(intent);
        RecyclerView rv = cart.binding.myCartLv;
        // The list is measured and laid out at a fixed size so getChildAt returns bound rows for
        // up to the lines used here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return cart;
    }

    static Intent checkout(MyCartActivity cart) {
        cart.binding.superOrderBtn.performClick();
        AppTest.idle();
        // Null when a gate such as stock, minimum value or connectivity stopped checkout without
        // opening a screen.
        return shadowOf(cart).getNextStartedActivity();
    }

    static void tap(MyCartActivity cart, int row, int id) {
        // getChildAt counts visible rows, which matches the line position only while the list is
        // unscrolled.
        cart.binding.myCartLv.getChildAt(row).findViewById(id).performClick();
        AppTest.idle();
    }

    @Test
    public void linesChangeThenLatestPricesAndTheStockSheetLeadToTheSummary() throws Exception {
        loggedIn();
        addLine("101", 5);
        addLine("104", 1);
        MyCartActivity cart = openCart();
        // Line count and total: rice 5 × 110 = 550 plus one 135 item gives 685.
        assertEquals("2", cart.binding.noOfPdtTv.getText().toString());
        assertEquals("685", cart.binding.superOrderTotalTv.getText().toString());

        // A step is saved to the store at once and retotals: 6 × 110 + 135 = 795.
        tap(cart, 0, R.id.increaseQtyTv);
        assertEquals("6", ((TextView) cart.binding.myCartLv.getChildAt(0).findViewById(R.id.changeQtyTv)).getText().toString());
        assertEquals("795", cart.binding.superOrderTotalTv.getText().toString());
        assertEquals("6", store().getOrdersByStatus("Order").get(0).getQty());
        tap(cart, 0, R.id.reduceQtyTv);
        tap(cart, 0, R.id.reduceQtyTv);
        // Two steps down leave rice at 4: 440 + 135 = 575.
        assertEquals("575", cart.binding.superOrderTotalTv.getText().toString());
        tap(cart, 1, R.id.deleteImgBtn);
        assertEquals("1", cart.binding.noOfPdtTv.getText().toString());
        // Deleting the 135 line leaves only rice at 440.
        assertEquals("440", cart.binding.superOrderTotalTv.getText().toString());
        List<CacheMyCart> lines = store().getOrdersByStatus("Order");
        assertEquals(1, lines.size());
        assertEquals("4", lines.get(0).getQty());
        assertFalse(cart.maxQtyReached);

        // Checkout refreshes the price from the catalogue and finds only 3 in stock.
        write("Product_Master_New/S/101/dealer_price", "100");
        write("Sku_Stock2/101/stock_qty", "3");
        // Null because the stock sheet opens instead of the next screen.
        assertNull(checkout(cart));
        // The fresh price is written back to the line: 4 × 100 = 400.0.
        assertEquals("400.0", store().getOrdersByStatus("Order").get(0).getTotalAmt());
        assertEquals("400", cart.binding.superOrderTotalTv.getText().toString());
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView skuRv = sheet.findViewById(R.id.skuRv);
        // The sheet's list is laid out by hand so its first row can be read.
        skuRv.measure(0, 0);
        skuRv.layout(0, 0, 720, 400);
        assertEquals("Sunrise Basmati Rice 1 kg", ((TextView) skuRv.getChildAt(0).findViewById(R.id.nameTv)).getText().toString());
        // The row shows the stock found, 3, below the 4 asked for.
        assertTrue(((TextView) skuRv.getChildAt(0).findViewById(R.id.qtyTv)).getText().toString().endsWith("3"));
        sheet.findViewById(R.id.proceedBtn).performClick();
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(MyCartDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The sample customer's wallet of 50 and the refreshed total go to the summary.
        assertEquals("50", next.getStringExtra("wallet_amt"));
        assertEquals("400", next.getStringExtra("total_amount"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aStepOnALineSavedWithoutItsChargeKeepsTheBarTheSumOfTheLines() throws Exception {
        write("Product_Master_New/S/104/transport_charge", "0.5");   // 6 a unit over its case of 12
        // Row 0 is this line, as it was added first.
        addLine("104", 2);   // saved at 270, without the charge, as the lists save it
        addLine("101", 2);
        MyCartActivity cart = openCart();
        // The stepped line is priced with the charge: 3 × (135 + 6) = 423, beside rice untouched
        // at 2 × 110 = 220.
        tap(cart, 0, R.id.increaseQtyTv);
        // Renders the screen with native graphics, which the GraphicsMode annotation enables.
        AppTest.show(cart, "cart-step");
        float lines = 0;
        for (int row = 0; row < 2; row++) {
            lines += Float.parseFloat(((TextView) cart.binding.myCartLv.getChildAt(row).findViewById(R.id.priceTv)).getText().toString());
        }
        // 423 + 220 = 643; the bar must equal the sum of the shown line prices, not a total kept
        // apart from them.
        assertEquals(643f, lines, 0.001f);
        assertEquals("643", cart.binding.superOrderTotalTv.getText().toString());
        // The total is also stored for later screens, as a float string.
        assertEquals("643.0", PreferenceStore.getString("TOTAL_AMOUNT", ""));
    }

    @Test
    public void theDailyMaximumCountsEarlierOrdersAndAStepOverItIsTakenBack() throws Exception {
        loggedIn();
        Product rice = read("Product_Master_New/S/101", Product.class);   // at most 10 a day
        // An order already placed today for 4 counts against the same daily maximum.
        CacheMyCart ordered = AppUtils.buildCartItem(rice, "S", rice.getMoq(), rice.getDealer_price(), "4", "440", true);
        ordered.setDeliveryStatus("Ordered");
        ordered.setOrderNumber("1001/1000001");
        // Saved with a delivery status and order number, so it is not a cart line.
        store().insertOrder(ordered, "9876543210");
        addLine("101", 8);
        MyCartActivity cart = openCart();
        tap(cart, 0, R.id.reduceQtyTv);   // 7 + 4 ordered is still over
        assertTrue(cart.maxQtyReached);
        tap(cart, 0, R.id.reduceQtyTv);   // 6 + 4 is within it again
        assertFalse(cart.maxQtyReached);

        tap(cart, 0, R.id.increaseQtyTv);   // 7 + 4: refused, the line stays at the saved 6
        // Shown qty, saved qty and total must agree after the refused step: 6 × 110 = 660.
        assertEquals("6 6 660", ((TextView) cart.binding.myCartLv.getChildAt(0).findViewById(R.id.changeQtyTv)).getText() + " "
                + store().getOrdersByStatus("Order").get(0).getQty() + " " + cart.binding.superOrderTotalTv.getText());
        assertFalse(cart.maxQtyReached);
    }

    @Test
    public void aReusedRowShowsTheBrandOfALineThatHasOne() throws Exception {
        // An empty brand makes the first binding hide the brand view.
        write("Product_Master_New/S/104/brand", "");
        addLine("104", 1);
        addLine("101", 1);
        MyCartActivity cart = openCart();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) cart.binding.myCartLv.getAdapter();
        // One holder bound to both lines in turn, as a recycled row would be.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(cart.binding.myCartLv, 0);
        adapter.bindViewHolder(reused, 0);
        adapter.bindViewHolder(reused, 1);
        // Binding a line that has a brand must show the view again.
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.brandTv).getVisibility());
    }

    @Test
    public void withoutPincodeOrCustomerCheckoutAsksForThemAndShortLinesStopIt() throws Exception {
        // Neither logged in nor with a pincode, so the gates run in order: pincode, then login.
        addLine("101", 2);
        MyCartActivity cart = openCart();
        Intent pincode = checkout(cart);
        assertEquals(PincodeActivity.class.getName(), pincode.getComponent().getClassName());
        assertTrue(pincode.getBooleanExtra("source_checkout", false));
        // The pincode screen is started for a result with request code 111.
        assertEquals(111, shadowOf(cart).getNextStartedActivityForResult().requestCode);

        PreferenceStore.put("PINCODE", "400001");
        // With a pincode but no login, checkout goes to login.
        assertEquals(LoginActivity.class.getName(), checkout(cart).getComponent().getClassName());

        loggedIn();
        // A minimum order of 3 makes a line of 2 stop checkout.
        write("Product_Master_New/S/104/moq", "3");
        addLine("104", 2);
        cart = openCart();
        assertNull(checkout(cart));
        assertEquals("Some products have quantity less than minimum order qty", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkoutRunsByItselfOnlyOnComingBackFromLogin() throws Exception {
        PreferenceStore.put("PINCODE", "400001");
        addLine("101", 2);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MyCartActivity.class).putExtra("Activity_Name", "HomeScreenActivity");
        // The controller is kept so the same screen can be paused and resumed after logging in.
        ActivityController<MyCartActivity> controller = Robolectric.buildActivity(MyCartActivity.class, intent).setup();
        AppTest.idle();
        assertEquals(LoginActivity.class.getName(), checkout(controller.get()).getComponent().getClassName());
        loggedIn();
        PreferenceStore.put("IS_USER_REGISTERED", true);
        // Resuming logged in and registered after the login detour continues checkout without a
        // tap.
        controller.pause().resume();
        AppTest.idle();
        assertEquals(MyCartDetailsActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        // Opened afresh, the cart waits for a tap.
        MyCartActivity cart = openCart();
        assertNull(shadowOf(cart).getNextStartedActivity());
        assertNotNull(checkout(cart));
    }

    @Test
    public void minimumOrderValueRulesThenBlockListAndOffline() throws Exception {
        // Sets the default order minimum to 1000, an area minimum of 700 for Colaba and per-brand
        // minimums for Sunrise and Golden Harvest.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Map.of("otp_options", "Firebase", "config", "{'Regions':{'default':{'pop_up_offer':'',"
                + "'mov':1000,'transport':0,'mov_area':{'value':700,'area':['Colaba']},'mov_brand':[{'brand':'Sunrise','value':200},{'brand':'Golden Harvest','value':400}]}}}"));
        PreferenceStore.put("PINCODE", "400001");
        addLine("101", 2);   // Sunrise, 220
        addLine("103", 1);   // Golden Harvest, 360
        // The sample customer (area Colaba) logs in from the cart, then the app starts again.
        Activity login = AppTest.launch(checkout(openCart()));
        LoginJobTest.type(login, R.id.mobile_number_et, "9876543210");
        LoginJobTest.click(login, R.id.login_btn);
        LoginJobTest.type(login, R.id.mobile_number_et, PhoneAuthProvider.getLastSmsCode());
        LoginJobTest.click(login, R.id.login_btn);
        // Restarting from the launcher completes setup after login.
        AppTest.next(AppTest.launch(AppTest.launcherIntent()));
        PreferenceStore.put("IS_USER_REGISTERED", false);   // as in loggedIn()
        assertEquals("700", PreferenceStore.get("AREA_MOV", ""));
        assertNull(checkout(openCart()));
        // 220 + 360 = 580 is below every minimum, so checkout stops with the default shown.
        assertEquals("Total less than min order value\nMin 1000/- ", ShadowToast.getTextOfLatestToast());

        PreferenceStore.put("MOV_BRAND_WISE", "[{\"brand\":\"Golden Harvest\",\"value\":300}]");
        // A brand minimum of 300 for Golden Harvest, met by its 360, lets checkout through.
        assertNotNull(checkout(openCart()));

        PreferenceStore.put("MOV_BRAND_WISE", "");
        addLine("104", 1);   // 135, the total reaches the area's 700
        // Without brand rules, 220 + 360 + 135 = 715 passes the area's 700.
        assertNotNull(checkout(openCart()));

        write("Society_Master/9876543210/blacklist_flag", "Y");
        // A blocked customer cannot check out even when the total is met.
        assertNull(checkout(openCart()));
        assertEquals(ApplicationProvider.getApplicationContext().getString(R.string.blakc_listed_store_msg), ShadowToast.getTextOfLatestToast());

        write("Society_Master/9876543210/blacklist_flag", "N");
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network stops checkout before it reaches the summary.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(checkout(openCart()));
        assertEquals(ApplicationProvider.getApplicationContext().getString(R.string.check_internet_connection), ShadowToast.getTextOfLatestToast());
    }
}
