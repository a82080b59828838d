/*
 * Checks the Coins tab end to end, seeding two coin transactions under the customer node and one
 * product in the SUPER COINS category. The test opens home through the launcher, then the balance,
 * the free gifts screen and the records screen from that tab. The gifts screen spends coins from
 * the shown balance as quantity grows. setUp must run first so the customer id used in the
 * database path matches the stored CUSTOMER_ID.
 */
package com.belmeria.superstore;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.activities.*;
import com.google.firebase.database.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.*;

/** J23: the Coins tab, its free gifts and its transactions, opened as HomeScreenActivity opens them. */
@RunWith(RobolectricTestRunner.class)
public class SuperCoinsJobTest {

    @Before
    public void setUp() {
        // Resets the shared test state before the preferences are written, so nothing from an
        // earlier test survives.
        AppTest.reset();
        PreferenceStore.put("LOGIN_STATUS", true);
        PreferenceStore.put("RETAILER_KEY", "9876543210");
        PreferenceStore.put("CUSTOMER_ID", 1001L);
        PreferenceStore.put("STORE_SERIES", "S");
    }

    /**
     * Pushes one transaction under a generated child key of the given node; balance is the running
     * total after this entry, not the change.
     */
    static void coins(DatabaseReference customer, String type, String coins, int balance) {
        SuperCoinTransaction transaction = new SuperCoinTransaction();
        transaction.setActivity_type(type);
        transaction.setSuper_coins(coins);
        transaction.setBalanced_super_coins(balance);
        customer.push().setValue(transaction);
    }

    /**
     * Reads a row's TextView through its view holder, which is null unless the row is bound, so
     * the list must already be laid out.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void coinsTabShowsTheBalanceGiftsAndTransactions() throws Exception {
        // The path ends in 1001, the same CUSTOMER_ID that setUp stores.
        DatabaseReference customer = FirebaseDatabase.getInstance().getReference().child("Society_Super_Coins/1001");
        // Earn 150 then redeem 30 leaves 120, the balance of the newest entry that the tab and
        // gifts screen show.
        coins(customer, "Earned", "150", 150);
        coins(customer, "Redeemed", "-30", 120);
        Product tea = new Product();
        tea.setItem_id("5001");
        tea.setItem_description1("Tea 250 g");
        tea.setCategory("SUPER COINS");
        tea.setStock_ind("Y");
        tea.setMarket_price("120");
        tea.setSuper_coins(50);
        new ProductStore(RuntimeEnvironment.getApplication()).saveProduct(tea);

        HomeScreenActivity home = (HomeScreenActivity) AppTest.next(AppTest.launch(AppTest.launcherIntent()));
        // the tab is hidden from the bar; HomeScreenActivity selects it itself on SHOW_COIN_FRAGMENT
        home.bottomNavigation.setSelectedItemId(R.id.action_coins);
        // Lets the queued database reads deliver before the balance is read.
        AppTest.idle();
        assertEquals("120", ((TextView) home.findViewById(R.id.superCoinBalanceTv)).getText().toString());

        home.findViewById(R.id.freeGiftsLayout).performClick();
        Activity gifts = AppTest.next(home);
        assertEquals(SuperCoinProductActivity.class, gifts.getClass());
        RecyclerView products = gifts.findViewById(R.id.recyclerView);
        assertEquals("Tea 250 g", text(products, 0, R.id.productNameTv));
        TextView left = gifts.findViewById(R.id.superCoinBalanceTv);
        assertEquals("120", left.getText().toString());
        // Tea costs 50 coins: 120 drops to 70, then 20, and the third tap is refused because 20 is
        // under 50.
        for (int i = 0; i < 3; i++) {
            products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.increaseQtyBtn).performClick();
        }
        assertEquals("20", left.getText().toString());
        assertEquals("2", text(products, 0, R.id.qtyButton));
        assertEquals("Not enough super coins", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.recordsLayout).performClick();
        // Records opens as its own activity started from home, like the gifts screen.
        Activity records = AppTest.next(home);
        assertEquals(SuperCoinTransactionActivity.class, records.getClass());
        RecyclerView rows = records.findViewById(R.id.transactionsRv);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 0 holds the later push, so transactions are listed newest first.
        assertEquals("Redeemed", text(rows, 0, R.id.activityTypeTv));
        assertEquals("-30", text(rows, 0, R.id.coinsTv));
        assertTrue(PreferenceStore.getBoolean("SHOW_COIN_FRAGMENT", false));
    }
}
