/*
 * Robolectric tests of ProductStore on the app's local database. They cover cart lines inserted,
 * replaced by item id and deleted, with count and total read back; order dates kept to the
 * millisecond; and grain colours saved per item. Each test first sets DatabaseHelper.mInstance to
 * null, so the store does not reuse a helper left from an earlier test's application.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.belmeria.superstore.cache.CacheMyCart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ProductStoreTest {

    /**
     * Builds a cart line whose qty and order qty are equal and whose status is Order, the status
     * the tests query.
     */
    private static CacheMyCart line(String itemId, String qty, String total) {
        CacheMyCart cart = new CacheMyCart();
        cart.setItemId(itemId);
        cart.setQty(qty);
        cart.setOrderQty(qty);
        cart.setTotalAmt(total);
        cart.setDeliveryStatus("Order");
        return cart;
    }

    @Test
    public void cartLinesAreAddedChangedAndRemoved() {
        DatabaseHelper.mInstance = null;
        ProductStore store = new ProductStore(ApplicationProvider.getApplicationContext());
        store.updateOrInsertOrder(line("101", "1", "40"), "Order");
        store.updateOrInsertOrder(line("202", "2", "100.5"), "Order");
        // Two lines give a count of 2 and a total of 40 + 100.5 = 140.5.
        assertEquals("2", store.getCartQuantity());
        assertEquals("140.5", store.getTotalOrderAmount());

        // The same item id 101 replaces its line rather than adding one: still 2 lines, and the
        // total becomes 120 + 100.5 = 220.5.
        store.updateOrInsertOrder(line("101", "3", "120"), "Order");
        assertEquals(2, store.getOrdersByStatus("Order").size());
        assertEquals("220.5", store.getTotalOrderAmount());

        // The line passed has qty and total 0, yet the stored 202 line is removed, leaving 101
        // with qty 3 and total 120.
        store.deleteOrder(line("202", "0", "0"));
        assertEquals("1", store.getCartQuantity());
        assertEquals("3", store.getOrdersByStatus("Order").get(0).getQty());
        assertEquals("120", store.getTotalOrderAmount());
    }

    @Test
    public void cartLineDatesComeBackAsStored() {
        DatabaseHelper.mInstance = null;
        ProductStore store = new ProductStore(ApplicationProvider.getApplicationContext());
        CacheMyCart cart = line("101", "1", "40");
        cart.setOrderDate(new Date(1716000000000L));
        cart.setExpDeliveryDate(new Date(1716200000000L));
        // Inserted for customer 1001; both dates must come back with the same millisecond values.
        store.insertOrder(cart, "1001");
        CacheMyCart read = store.getOrdersByStatus("Order").get(0);
        assertEquals(1716000000000L + " " + 1716200000000L,
                read.getOrderDate().getTime() + " " + read.getExpDeliveryDate().getTime());
    }

    @Test
    public void grainColorsInEveryLanguageAreSavedAndUpdated() {
        DatabaseHelper.mInstance = null;
        ProductStore store = new ProductStore(ApplicationProvider.getApplicationContext());
        GrainQuality quality = new GrainQuality();
        quality.setItem_id("101");
        // The second pass saves item 101 again, so it checks an update rather than a second row;
        // the map is keyed by item id.
        for (String color : new String[]{"White", "Cream"}) {
            quality.setColor_gujrati(color + " gu");
            quality.setColor_marathi(color + " mr");
            store.saveCharacteristics(quality);
            GrainQuality read = store.getCharacteristicsMap().get("101");
            assertEquals(color + " gu " + color + " mr", read.getColor_gujrati() + " " + read.getColor_marathi());
        }
    }
}
