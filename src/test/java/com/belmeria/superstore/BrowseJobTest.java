/*
 * Checks browsing, the cart stepper and search end to end under Robolectric. Test data goes into
 * the database replacement, and fillCatalogue copies it into SQLite through ProductStore as the
 * app's start would. Each test then opens an activity with the intent another screen would send,
 * and asserts on its rows, the cart bar and the SQLite cart. Every asynchronous step is followed
 * by AppTest.idle, so listeners, binds and layout run before the assertions. each reads a database
 * path once, names reads visible row texts, cartQty reads a stored cart line, and checkStepper
 * exercises a row's quantity control.
 */
package com.belmeria.superstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.belmeria.superstore.activities.CategorisActivity;
import com.belmeria.superstore.activities.MyCartActivity;
import com.belmeria.superstore.activities.ProductActivity;
import com.belmeria.superstore.activities.SearchActivity;
import com.belmeria.superstore.cache.CacheMyCart;
import com.belmeria.superstore.firebase.Society_Product_Hierarchy;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import unnamed.AppUtils;
import unnamed.BrandModel;
import unnamed.CartFragment;
import unnamed.CategoryViewModel;
import unnamed.CompareLayoutBinding;
import unnamed.ComboBottomSheetFragment;
import unnamed.Product;
import unnamed.ProductStore;
import unnamed.SearchResultAdapter;

/** J4 category/brand tabs, J5 brand products, J6 search, on the sample catalogue in SQLite. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
public class BrowseJobTest {

    /**
     * Application context, used for intents, strings and the store.
     */
    private final Context ctx = ApplicationProvider.getApplicationContext();
    private ProductStore store;

    @Before
    public void setUp() {
        AppTest.reset();
        store = new ProductStore(ctx);
    }

    private static void each(String path, Consumer<DataSnapshot> action) {
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
        // Splits the path, so "Product_Master_New/S" becomes two child steps from the root.
        for (String part : path.split("/")) ref = ref.child(part);
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Each direct child is handed to action; a path with no data has no children, so
                // nothing happens.
                for (DataSnapshot child : snapshot.getChildren()) action.accept(child);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener fires only when the main looper runs, so idling here means each call
        // returns with its work done. Cancellation is ignored.
        AppTest.idle();
    }

    /** The catalogue as the start stores it: products, hierarchy "1" and brand banners. */
    private void fillCatalogue() {
        // Products go in first, then the hierarchy under key "1", then the brand banners. Tests
        // that call addProduct must do so before this call, since it copies only what the database
        // holds at that moment.
        each("Product_Master_New/S", s -> store.saveProduct(s.getValue(Product.class)));
        each("Society_Product_Hierarchy/1", s -> store.saveHierarchy(s.getValue(Society_Product_Hierarchy.class), "product_hierarchy"));
        each("Banner_List_Society_Products", s -> store.saveBanner(s.getValue(BrandModel.class)));
    }

    private static void addProduct(String id, String brand, String name, String stock, String delete, String mrp, String... combos) {
        // Writes a raw map rather than a Product, so fields can be left out or set to null.
        Map<String, Object> p = new HashMap<>();
        p.put("item_id", id);
        p.put("brand", brand);
        p.put("category", "Rice");
        p.put("long_description", name);
        p.put("item_description1", name);
        p.put("dealer_price", "40");
        p.put("market_price", mrp);
        p.put("weight", "1 kg");
        p.put("moq", "1");
        p.put("stock_ind", stock);
        p.put("delete_flag", delete);
        // Given combo IDs, the product becomes a Combo with combo1, combo2 and so on: IDs 104 and
        // 301 give combo1=104 and combo2=301.
        p.put("product_type", combos.length > 0 ? "Combo" : null);
        for (int i = 0; i < combos.length; i++) p.put("combo" + (i + 1), combos[i]);
        FirebaseDatabase.getInstance().getReference().child("Product_Master_New").child("S").child(id).setValue(p);
    }

    private static List<String> names(RecyclerView list, int textId) {
        // Idles first so pending binds and layout finish. Only rows currently laid out are read,
        // and the tall h1600dp screen is what keeps every row present.
        AppTest.idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return names;
    }

    private static TextView text(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private String cartQty(String itemId) {
        // Returns the quantity text of the Order line for itemId, or null when no such line
        // exists.
        for (CacheMyCart line : store.getOrdersByStatus("Order")) if (line.getItemId().equals(itemId)) return line.getQty();
        return null;
    }

    /**
     * After Add the row's stepper shows at its size with quantity 1 (screen saved as stepper-&lt;activity&gt;.png);
     * + and − step it, and the SQLite cart line with it.
     */
    private void checkStepper(RecyclerView list, int row, String itemId) throws Exception {
        // Saved before any click, so the screenshot shows the stepper at quantity 1.
        AppTest.show((Activity) list.getContext(), "stepper-" + list.getContext().getClass().getSimpleName());
        View stepper = list.getChildAt(row).findViewById(R.id.qtyLayout);
        TextView qty = stepper.findViewById(R.id.changeQtyTv);
        // Non-zero widths prove the stepper was laid out, not just made visible.
        assertTrue(stepper.isShown() && stepper.getWidth() > 0 && qty.getWidth() > 0);
        assertEquals("1", qty.getText().toString());
        stepper.findViewById(R.id.increaseQtyTv).performClick();
        AppTest.idle();
        assertEquals("2", qty.getText().toString());
        assertEquals("2", cartQty(itemId));
        // Ends back at 1, so callers continue from quantity 1.
        stepper.findViewById(R.id.reduceQtyTv).performClick();
        AppTest.idle();
        assertEquals("1", qty.getText().toString());
        assertEquals("1", cartQty(itemId));
    }

    private CategorisActivity openRiceTabs() throws Exception {
        // As ProductAdapter2 sends it for the home grid's second category (Rice).
        Intent intent = new Intent(ctx, CategorisActivity.class);
        // Position 1 selects the second tab, which the test then checks on the pager.
        intent.putExtra("position", 1);
        intent.putExtra("category", "Rice");
        return (CategorisActivity) AppTest.launch(intent);
    }

    private static RecyclerView tab(CategorisActivity activity, int position) {
        // The tab's list is reached through the pager adapter's fragment for that position.
        return ((CartFragment) activity.pagerAdapter.getItem(position)).binding.recyclerView;
    }

    @Test
    public void j4BrandTabsAddStepRemoveFavouriteAndZoom() throws Exception {
        // Written before fillCatalogue, so the stored product carries the detail text the zoom
        // dialog shows later.
        FirebaseDatabase.getInstance().getReference().child("Product_Master_New/S/101/detail_descriptioin").setValue("Aged long-grain basmati.");
        fillCatalogue();
        CategorisActivity tabs = openRiceTabs();
        assertEquals("Golden Harvest", tabs.binding.tabs.getTabAt(0).getText().toString());
        assertEquals("Sunrise", tabs.binding.tabs.getTabAt(1).getText().toString());
        assertEquals(1, tabs.binding.pager.getCurrentItem());
        RecyclerView list = tab(tabs, 1);
        // The second brand's tab lists its three products in this order.
        assertEquals(List.of("Sunrise Basmati Rice, 1 kg pack.", "Sunrise Basmati Rice, 5 kg pack.", "Sunrise Sunflower Oil, 1 L pack."),
                names(list, R.id.productNameTv));

        // Add item 101 (case size 10): one pack, priced per pack; + makes two.
        list.getChildAt(0).findViewById(R.id.addToCartBtn).performClick();
        AppTest.idle();
        checkStepper(list, 0, "101");
        // checkStepper left quantity 1, so this + makes 2.
        list.getChildAt(0).findViewById(R.id.increaseQtyTv).performClick();
        AppTest.idle();
        assertEquals("2", store.getOrdersByStatus("Order").get(0).getQty());
        // Two packs at 110 each.
        assertEquals("220", store.getTotalOrderAmount());
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.changeQtyTv)).getText().toString());
        View bar = tabs.findViewById(R.id.cartLayout);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The label counts lines, not packs: one line at quantity 2 shows 1.
        assertEquals("1", text(tabs, R.id.labelText).getText().toString());
        assertEquals(AppUtils.formatPrice(220f), text(tabs, R.id.totalText).getText().toString());
        bar.performClick();
        // Tapping the bar must open the cart screen.
        assertEquals(MyCartActivity.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());

        // Down to zero removes the line and hides the bar.
        list.getChildAt(0).findViewById(R.id.reduceQtyTv).performClick();
        list.getChildAt(0).findViewById(R.id.reduceQtyTv).performClick();
        AppTest.idle();
        assertEquals("0", store.getCartQuantity());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.addToCartBtn).getVisibility());

        list.getChildAt(0).findViewById(R.id.favProductIv).performClick();
        AppTest.idle();
        // The favourite is saved on the product and shown through the icon's tag.
        assertEquals("Y", store.getProductByItemId("101").getFav_ind());
        assertEquals("orange", list.getChildAt(0).findViewById(R.id.favProductIv).getTag());

        list.getChildAt(0).findViewById(R.id.productImage).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        assertEquals("Aged long-grain basmati.", ((TextView) zoom.findViewById(R.id.productDetailsTv)).getText().toString());
        zoom.findViewById(R.id.zoomInImageBtn).performClick();
        // One zoom-in scales the image to 1.25; the two zoom-outs after it must still leave the
        // scale at 1.
        assertEquals(1.25f, zoom.findViewById(R.id.productIV).getScaleX(), 0.001f);
        zoom.findViewById(R.id.zoomOutImageBtn).performClick();
        zoom.findViewById(R.id.zoomOutImageBtn).performClick();
        assertEquals(1f, zoom.findViewById(R.id.productIV).getScaleX(), 0.001f);

        // Removing the first compared product empties the first slot, not the second.
        CompareLayoutBinding compare = ((CartFragment) tabs.pagerAdapter.getItem(1)).binding.compareLayoutBinding;
        compare.firstRemoveBtn.performClick();
        assertEquals(View.INVISIBLE, compare.firstProductIv.getVisibility());
    }

    @Test
    public void j4TheCartBarShowsForAFilledCart() throws Exception {
        // Products only, no brand banners yet: no tab page sets the bar, the screen's own resume does.
        each("Product_Master_New/S", s -> store.saveProduct(s.getValue(Product.class)));
        // The line is written straight to SQLite, so only the activity's own resume can show the
        // bar.
        store.updateOrInsertOrder(AppUtils.buildCartItem(store.getProductByItemId("105"), "", "1", "178", "2", "356.0", true), "Order");
        assertEquals(View.VISIBLE, openRiceTabs().findViewById(R.id.cartLayout).getVisibility());
    }

    @Test
    public void j4UpGoesBack() throws Exception {
        CategorisActivity tabs = openRiceTabs();
        // Home-as-Up arrives as an options item; it must finish the screen without starting
        // another.
        tabs.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertNull(shadowOf(tabs).getNextStartedActivity());
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void j4ComboSheetListsTheChildItems() throws Exception {
        // Combo 201 lists 104 and 301. 301 is out of stock, yet the sheet still lists it.
        addProduct("201", "Sunrise", "Sunrise Festive Combo", "Y", "N", "300", "104", "301");
        addProduct("301", "Sunrise", "Sunrise Poha", "N", "N", null);
        fillCatalogue();
        RecyclerView list = tab(openRiceTabs(), 1);
        // The combo row is found by its name rather than by a fixed position.
        View combo = list.getChildAt(names(list, R.id.productNameTv).indexOf("Sunrise Festive Combo"));
        combo.findViewById(R.id.viewProductsBtn).performClick();
        AppTest.idle();
        ComboBottomSheetFragment sheet = (ComboBottomSheetFragment) ((CategorisActivity) list.getContext())
                .getSupportFragmentManager().findFragmentByTag("ComboBottomSheetFragment");
        RecyclerView items = sheet.binding.recyclerView;
        // Children appear in combo order: 104, then 301.
        assertEquals(List.of("Sunrise Sunflower Oil, 1 L pack.", "Sunrise Poha"), names(items, R.id.productNameTv));
        // An item without an MRP shows its own price.
        assertEquals(ctx.getString(R.string.Rs) + "40", ((TextView) items.getChildAt(1).findViewById(R.id.distributorPriceTv)).getText().toString());
    }

    @Test
    public void j5BrandProductsShowTheCartAndOpenIt() throws Exception {
        fillCatalogue();
        Product oil = store.getProductByItemId("105");
        // A line for 105 at quantity 2 exists before the screen opens.
        store.updateOrInsertOrder(AppUtils.buildCartItem(oil, "", "1", "178", "2", "356.0", true), "Order");
        // As CategoryAdapter sends it for a home brand.
        Intent intent = new Intent(ctx, ProductActivity.class);
        intent.putExtra("brand", "Golden Harvest");
        intent.putExtra("brand_hindi", "गोल्डन हार्वेस्ट");
        intent.putExtra("brand_gujrati", "ગોલ્ડન હાર્વેસ્ટ");
        intent.putExtra("brand_marathi", "गोल्डन हार्वेस्ट");
        intent.putExtra("screen_type", "brand");
        ProductActivity brand = (ProductActivity) AppTest.launch(intent);
        // The title must be the plain brand extra.
        assertEquals("Golden Harvest", brand.getTitle().toString());
        RecyclerView list = brand.findViewById(R.id.recyclerView1);
        assertEquals(List.of("Golden Harvest Groundnut Oil, 1 L pack.", "Golden Harvest Mustard Oil, 1 L pack.",
                "Golden Harvest Sona Masoori Rice, 5 kg pack."), names(list, R.id.productNameTv));
        // The line already in the cart shows its quantity and steps on from it.
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.changeQtyTv)).getText().toString());
        // 105 goes from 2 to 3, and Add on the second row starts a line for 106.
        list.getChildAt(0).findViewById(R.id.increaseQtyTv).performClick();
        list.getChildAt(1).findViewById(R.id.addToCartBtn).performClick();
        AppTest.idle();
        checkStepper(list, 1, "106");
        assertEquals("3", store.getOrdersByStatus("Order").get(0).getQty());
        // 3 × 178 for 105 plus 155 for one 106 gives 534 + 155 = 689.
        assertEquals("689", store.getTotalOrderAmount());
        // The label shows two lines in the cart.
        assertEquals("2", text(brand, R.id.labelText).getText().toString());
        assertEquals(AppUtils.formatPrice(689f), text(brand, R.id.totalText).getText().toString());
        brand.findViewById(R.id.cartLayout).performClick();
        Intent cart = shadowOf(brand).getNextStartedActivity();
        assertEquals(MyCartActivity.class.getName(), cart.getComponent().getClassName());
        // The cart intent names the screen it came from.
        assertEquals("ProductActivity", cart.getStringExtra("Activity_Name"));
    }

    @Test
    public void j6SearchSuggestsFindsRemembersAndAddsToCart() throws Exception {
        fillCatalogue();
        CategorisActivity tabs = openRiceTabs();
        // The search menu item starts SearchActivity; its intent is kept so the screen can be
        // relaunched later.
        tabs.onOptionsItemSelected(tabs.searchItem);
        Intent searchIntent = shadowOf(tabs).getNextStartedActivity();
        SearchActivity search = (SearchActivity) AppTest.launch(searchIntent);

        search.searchAutoComplete.setText("oil");
        // Typing gives suggestions: an entry with a leading space comes before the matching
        // products, as it does in the search test below.
        assertEquals(List.of(" Edible Oil", "Golden Harvest Groundnut Oil, 1 L pack.", "Golden Harvest Mustard Oil, 1 L pack.",
                "Sunrise Sunflower Oil, 1 L pack."), names(search.recyclerView, R.id.textTv));

        // Submitting the query switches the list to product rows, and both words must match.
        search.searchView.setQuery("golden oil", true);
        assertEquals(List.of("Golden Harvest Groundnut Oil, 1 L pack.", "Golden Harvest Mustard Oil, 1 L pack."),
                names(search.recyclerView, R.id.productNameTv));
        assertEquals(search.getString(R.string.showing_results_for) + " \"golden oil\"", text(search, R.id.searchResultTv).getText().toString());
        // Row 1 is item 106, as the cart check below confirms.
        search.recyclerView.getChildAt(1).findViewById(R.id.addToCartBtn).performClick();
        AppTest.idle();
        checkStepper(search.recyclerView, 1, "106");
        assertEquals("106", store.getOrdersByStatus("Order").get(0).getItemId());
        assertEquals("1", text(search, R.id.totalProductsTv).getText().toString());
        // One pack of 106 costs 155.
        assertEquals(AppUtils.formatPrice(155f), text(search, R.id.cartValueTv).getText().toString());
        search.updateCartVisibility();   // as scrolling back up does
        assertEquals(View.VISIBLE, search.cartLayout.getVisibility());
        // Searched again, the line shows its quantity and steps on from it.
        search.searchView.setQuery("golden oil", true);
        AppTest.idle();
        assertEquals("1", ((TextView) search.recyclerView.getChildAt(1).findViewById(R.id.changeQtyTv)).getText().toString());
        search.recyclerView.getChildAt(1).findViewById(R.id.increaseQtyTv).performClick();
        AppTest.idle();
        assertEquals("2", store.getOrdersByStatus("Order").get(0).getQty());

        // Next time the search opens with the recent search, which runs again when tapped.
        search.finish();
        SearchActivity again = (SearchActivity) AppTest.launch(searchIntent);
        assertEquals(List.of("golden oil"), names(again.recyclerView, R.id.textTv));
        again.recyclerView.getChildAt(0).findViewById(R.id.textTv).performClick();
        // Tapping the recent search runs it again and gives the same two products.
        assertEquals(2, names(again.recyclerView, R.id.productNameTv).size());
    }

    @Test
    public void aSuggestionRowReusedForAProductWithoutDescriptionDropsTheOldTitle() {
        Product named = new Product();
        named.setLong_description("Sunrise Poha");
        // Built with null as the first argument; binding a suggestion row works without it.
        SearchResultAdapter adapter = new SearchResultAdapter(null, ctx, "SUGGESTION");
        adapter.setProducts(List.of(named, new Product()));
        SearchResultAdapter.SearchResultViewHolder row = adapter.onCreateViewHolder(new FrameLayout(ctx), 0);
        adapter.onBindViewHolder(row, 0);
        // Rebinding the same row to a product with no long_description must clear the old title to
        // empty.
        adapter.onBindViewHolder(row, 1);
        assertEquals("", row.title.getText().toString());
    }

    @Test
    public void searchMatchesWordsInOrderAndSkipsOutOfStock() {
        // An out-of-stock 10 kg pack that matches the words but must not be found.
        addProduct("301", "Sunrise", "Sunrise Basmati Rice, 10 kg pack.", "N", "N", "900");
        fillCatalogue();
        // Surrounding spaces and case are ignored: both queries find only the 1 kg and 5 kg packs.
        assertEquals(2, store.searchProductsByName("  basmati rice ").size());
        assertEquals(2, store.searchProductsByName("SUNRISE BASMATI").size());
        // The same words in the wrong order match nothing.
        assertEquals(0, store.searchProductsByName("rice basmati").size());
        List<String> suggestions = new ArrayList<>();
        for (Product p : store.searchResultsByQuery("sunrise")) suggestions.add(p.getLong_description());
        // The entry with a leading space comes first, followed only by in-stock products.
        assertEquals(List.of(" Sunrise", "Sunrise Basmati Rice, 1 kg pack.", "Sunrise Basmati Rice, 5 kg pack.",
                "Sunrise Sunflower Oil, 1 L pack."), suggestions);
    }

    @Test
    public void outOfStockAndDeletedProductsStayOffTheTabsAndTheHierarchyKeepsItsMajorCategory() throws Exception {
        // 301 is out of stock, 302 is deleted, and 303 has an empty delete flag.
        addProduct("301", "Sunrise", "Sunrise Poha", "N", "N", "60");
        addProduct("302", "Sunrise", "Sunrise Jaggery", "Y", "Y", "80");
        addProduct("303", "Sunrise", "Sunrise Sugar", "Y", "", "50");
        fillCatalogue();
        List<String> listed = names(tab(openRiceTabs(), 1), R.id.productNameTv);
        // An empty delete flag counts as not deleted, so 303 is listed.
        assertTrue(listed.contains("Sunrise Sugar"));
        assertTrue(!listed.contains("Sunrise Poha") && !listed.contains("Sunrise Jaggery"));

        // The first category read from the hierarchy keeps its major category and priority.
        Society_Product_Hierarchy oil = new CategoryViewModel(ApplicationProvider.<android.app.Application>getApplicationContext()).getCategories().get(0);
        assertEquals("Edible Oil", oil.getCategory());
        assertEquals("Grocery", oil.getMajor_category());
        assertEquals(2L, oil.getPriority());
    }
}
