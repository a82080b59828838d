/*
 * Robolectric tests of checkout. Each test puts lines in the cart, opens MyCartDetailsActivity
 * through summary(), chooses a payment with submit(), then checks three things: the figures shown,
 * the records written under paths such as Orders_New and Sku_Stock2, and the local cart rows and
 * preferences. setUp must run first, because every figure asserted rests on the state
 * AppTest.reset and loggedIn leave, such as a wallet of 50 for customer 1001 and a stock of 50 for
 * item 101. The helpers addLine, read, write, openCart, checkout and store come from CartJobTest.
 */
package com.belmeria.superstore.activities;

import static com.belmeria.superstore.activities.CartJobTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belmeria.superstore.AppTest;
import com.belmeria.superstore.R;
import com.belmeria.superstore.cache.CacheMyCart;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import unnamed.PreferenceStore;

/** J8: the order summary, payment and the order placed. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutJobTest {

    @Before
    public void setUp() {
        AppTest.reset();
        loggedIn();
        PreferenceStore.put("ENABLE_COD", true);   // as FullscreenActivity stores the remote config
        PreferenceStore.put("razor_pay_live_key", "rzp_test_dummykey");
    }

    /**
     * Opens the cart and launches the Intent its checkout step gives; the cast holds only while
     * that Intent targets MyCartDetailsActivity.
     */
    static MyCartDetailsActivity summary() throws Exception {
        Intent intent = checkout(openCart());
        return (MyCartDetailsActivity) AppTest.launch(intent);
    }

    /**
     * Chooses a payment by clicking its view, then submits. Returns the next activity the summary
     * started, or null when none was, as when the area is not served.
     */
    static Intent submit(MyCartDetailsActivity d, View payment) throws Exception {
        payment.performClick();
        d.binding.submitButton.performClick();
        // Idle, sleep, idle. The first run delivers the work queued on the main thread, the sleep
        // lets the stock-update threads finish, and the second run delivers anything they queued.
        // With one idle only, the stock asserts could read old values.
        AppTest.idle();
        Thread.sleep(300);   // StockUpdateTask threads
        AppTest.idle();
        return shadowOf(d).getNextStartedActivity();
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderAndShowsItsNumber() throws Exception {
        addLine("101", 2);
        MyCartDetailsActivity d = summary();
        // Two of item 101 cost 300 at list price with 80 saved, so 220 is due before the wallet;
        // with the wallet's 50 ticked, 220 - 50 = 170.
        assertEquals("₹300", text(d.binding.totalPriceTv));
        assertEquals("80", text(d.binding.savingTv));
        assertEquals("Free", text(d.binding.deliveryChargeText));
        assertEquals("₹50", text(d.binding.walletAmountText));
        assertTrue(d.binding.walletCheckBox.isChecked());
        assertEquals("170", text(d.binding.payableText));
        // Unticking puts the 50 back (220) and ticking again takes it off, so the order below must
        // be placed for 170.
        d.binding.walletCheckBox.performClick();
        assertEquals("220", text(d.binding.payableText));
        d.binding.walletCheckBox.performClick();
        assertEquals("170", text(d.binding.payableText));

        Intent success = submit(d, d.binding.codLayout);
        // The number is customer 1001 over order 1000002, and the order record is keyed by the
        // same two joined with dashes.
        assertEquals("1001/1000002", success.getStringExtra("order_number"));
        Map<?, ?> order = (Map<?, ?>) read("Orders_New/1001-1000002-1");
        assertEquals("Cash on Delivery", order.get("order_payment_mode"));
        assertEquals("2", order.get("order_qty"));
        assertEquals("170.0", order.get("cash_amt"));
        // 50 in stock less the 2 ordered, written both to Sku_Stock2 and to the product master;
        // the wallet's 50 is spent, leaving 0.0.
        assertEquals("48", read("Sku_Stock2/101/stock_qty"));
        assertEquals("48", read("Product_Master_New/S/101/available_stock"));
        assertEquals("0.0", read("Society_Master/9876543210/wallet"));
        // Three wallet entries here, against two in the first-order test, where the wallet is not
        // spent.
        assertEquals(3, ((Map<?, ?>) read("Society_Wallet/1001")).size());
        // The cart rows are not deleted: they move from status Order to Ordered.
        assertEquals(0, store().getOrdersByStatus("Order").size());
        assertEquals(1, store().getOrdersByStatus("Ordered").size());
        assertEquals(1000002L, PreferenceStore.get("LAST_ORDER_NUMBER", 0L));

        OrderSuccessActivity done = (OrderSuccessActivity) AppTest.launch(success);
        // The opening animation has ended; the reveal comes a second later, posted, not slept on the main thread.
        assertEquals(View.INVISIBLE, done.findViewById(R.id.successAnimation).getVisibility());
        // Ten seconds of looper time runs the posted reveal without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("#1001/1000002", text(done.findViewById(R.id.ordernumberTv)));
        assertEquals(View.VISIBLE, done.findViewById(R.id.successAnimation).getVisibility());
        // Continue buying must lead back to the home screen.
        done.findViewById(R.id.countinueBuyingButton).performClick();
        assertEquals(HomeScreenActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeliveryChargeIsPaidAndTheOrderAgreesWithTheSummary() throws Exception {
        write("Product_Master_New/S/104/transport_charge", "0.5");
        addLine("104", 3);   // 3 x 135, added as a product list adds it, without the charge
        MyCartDetailsActivity d = summary();
        assertEquals("18.0", text(d.binding.deliveryChargeText));   // case size 12 x 3 x 0.5
        assertEquals("373", text(d.binding.payableText));   // 405 + 18 - wallet 50
        submit(d, d.binding.codLayout);
        Map<?, ?> order = (Map<?, ?>) read("Orders_New/1001-1000002-1");
        // total_amt holds the goods plus the charge (405 + 18 = 423), while final_order_amt and
        // cash_amt take the wallet's 50 off; the first is stored without a decimal part.
        assertEquals("423.0", order.get("total_amt"));
        assertEquals("18.0", order.get("transport_charge"));
        assertEquals("373", order.get("final_order_amt"));
        assertEquals("373.0", order.get("cash_amt"));
    }

    @Test
    public void onlinePaymentOpensRazorpayInPaiseAndPlacesTheOrderOnlyWhenPaid() throws Exception {
        write("Product_Master_New/S/104/dealer_price", "135.25");
        addLine("104", 1);
        MyCartDetailsActivity d = summary();
        Intent razorpay = submit(d, d.binding.payOnlineLayout);
        assertEquals("com.razorpay.CheckoutActivity", razorpay.getComponent().getClassName());
        // 135.25 less the wallet's 50 is 85.25 rupees, which Razorpay takes as 8525 paise.
        assertEquals(8525, new JSONObject(razorpay.getStringExtra("OPTIONS")).getInt("amount"));
        // Until payment succeeds, no order is written and the cart row keeps status Order.
        assertNull(read("Orders_New/1001-1000002-1"));
        assertEquals(1, store().getOrdersByStatus("Order").size());

        // A failed payment leaves the summary usable: a toast is shown and the submit button comes
        // back.
        d.onPaymentError(0, "cancelled", null);
        assertEquals("Your payment was not processed. Please retry", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, d.binding.submitButton.getVisibility());

        // Success places the order as paid, with nothing left to collect in cash, and opens
        // OrderSuccessActivity.
        d.onPaymentSuccess("pay_1", null);
        AppTest.idle();
        Map<?, ?> order = (Map<?, ?>) read("Orders_New/1001-1000002-1");
        assertEquals("Paid", order.get("payment_status"));
        assertEquals("0", order.get("cash_amt"));
        assertEquals(OrderSuccessActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFirstOrderTakesTheFirstOrderDiscountAndNumbersStartAfter1000000() throws Exception {
        // With no stored last number and no Orders_New, numbering starts at 1000001 and the order
        // counts as a first order.
        PreferenceStore.getPreferences().edit().remove("LAST_ORDER_NUMBER").apply();
        PreferenceStore.put("FIRST_ORDER_WALLET_AMOUNT", 30L);
        write("Orders_New", null);
        addLine("101", 2);
        MyCartDetailsActivity d = summary();
        assertEquals("First Order Discount", text(d.binding.walletCheckBox));
        assertFalse(d.binding.walletCheckBox.isEnabled());
        // 220 less the 30 first-order amount, not the wallet's 50; the box is shown but cannot be
        // unticked.
        assertEquals("190", text(d.binding.payableText));
        assertEquals("1001/1000001", submit(d, d.binding.codLayout).getStringExtra("order_number"));
        // The wallet is not spent, so it stays at 50 and Society_Wallet keeps its two entries.
        assertEquals("50", read("Society_Master/9876543210/wallet"));
        assertEquals(2, ((Map<?, ?>) read("Society_Wallet/1001")).size());
        assertEquals(1000001L, PreferenceStore.get("LAST_ORDER_NUMBER", 0L));
    }

    @Test
    public void twoOrdersOfOneItemAtOnceBothLowerItsStock() throws Exception {
        // Built but never created; only its decrementStock method and a StockUpdateTask on it are
        // used.
        MyCartDetailsActivity d = Robolectric.buildActivity(MyCartDetailsActivity.class).get();
        CacheMyCart line = new CacheMyCart();
        line.setOrderQty("2");
        // Each pass runs both stock writers for 2 units. Ending at 50 - 2 - 2 = 46 in both places
        // shows that the second pass did not overwrite the first with a stale value.
        for (int i = 0; i < 2; i++) {
            d.decrementStock(line, FirebaseDatabase.getInstance().getReference().child("Sku_Stock2/101"));
            new StockUpdateTask(d, 101, "2").run();
        }
        AppTest.idle();
        assertEquals("46", read("Sku_Stock2/101/stock_qty"));
        assertEquals("46", read("Product_Master_New/S/101/available_stock"));
    }

    @Test
    public void cashChosenBeforeTheWalletIsUntickedIsTheWholeTotal() throws Exception {
        addLine("101", 2);
        MyCartDetailsActivity d = summary();
        d.binding.codLayout.performClick();
        submit(d, d.binding.walletCheckBox);   // unticked after Cash on Delivery was chosen
        // cash_amt follows the wallet state at submit time (220, wallet unticked), not the 170
        // shown when Cash on Delivery was clicked.
        assertEquals("220.0", ((Map<?, ?>) read("Orders_New/1001-1000002-1")).get("cash_amt"));
    }

    @Test
    public void anApartmentWithoutARecordIsCheckedByTheStoredPincode() throws Exception {
        // With no apartment record, the pincode check must still pass and the order goes through.
        write("Apartments/Mumbai/101", null);
        addLine("101", 2);
        MyCartDetailsActivity d = summary();
        assertEquals("1001/1000002", submit(d, d.binding.codLayout).getStringExtra("order_number"));
    }

    @Test
    public void aWalletLargerThanTheOrderAndAnAreaNotServed() throws Exception {
        write("Society_Master/9876543210/wallet", "500");
        write("Apartments/Mumbai/101/pincode", "400099");
        addLine("101", 2);
        MyCartDetailsActivity d = summary();
        // With 500 in the wallet only 220 of it is needed, so the payable stops at 0 instead of
        // going to -280, and grandTotal agrees.
        assertEquals("0", text(d.binding.payableText));
        d.binding.walletCheckBox.performClick();
        assertEquals("220", text(d.binding.payableText));
        d.binding.walletCheckBox.performClick();
        assertEquals("0", text(d.binding.payableText));
        assertEquals(0f, d.grandTotal, 0f);

        // Pincode 400099 fails the area check, so nothing is started, no order is written and the
        // submit button is shown again.
        assertNull(submit(d, d.binding.codLayout));
        assertEquals("We do not deliver to this location currently.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, d.binding.submitButton.getVisibility());
        assertNull(read("Orders_New/1001-1000002-1"));
    }
}
