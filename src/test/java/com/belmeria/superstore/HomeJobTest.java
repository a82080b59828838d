/*
 * Checks Home as the splash opens it: the unread badge, the category and banner lists, the
 * auto-advancing offer slider, the cart bar, bottom navigation, menu actions and the forced-update
 * dialog. It also checks that stored pictures reach their image views. Each test resets app state
 * and starts Home through StartJobTest.startHome. Native graphics mode makes real bitmap encoding
 * and decoding available, which the image test needs. Two helpers read the class of the next
 * started activity and force a 720 by 1280 layout, so list and pager children exist to inspect.
 */
package com.belmeria.superstore;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belmeria.superstore.activities.*;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

import unnamed.ProductStore;

/** J3 home (tabs, slider, grid, brands, cart bar, menu, badge, forced update) and J24 images. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobTest {

    @Before
    public void setUp() {
        AppTest.reset();
    }

    /**
     * Consumes the next started intent, so each tap must be paired with exactly one read.
     */
    static String next(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * An exact measure and layout make RecyclerView and ViewPager create the child views that the
     * image checks look up with getChildAt.
     */
    static View laidOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return root;
    }

    @Test
    public void homeShowsTheCatalogueCartTabsAndUnreadBadge() throws Exception {
        DatabaseReference notifications = FirebaseDatabase.getInstance().getReference().child("Notifications");
        // Adds unread entries under two series keys, S and T, before Home computes the badge
        // count.
        notifications.child("S").child("n9").child("read_status").setValue("N");
        notifications.child("T").child("n1").child("read_status").setValue("N");
        HomeScreenActivity home = StartJobTest.startHome();
        AppTest.show(home, "home-cart");
        // Default remote config shows no dialog; the next test raises the remote version to get
        // one.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("3", home.notificationCountView.getText().toString());
        RecyclerView catRv = home.findViewById(R.id.catRv);
        assertEquals(2, catRv.getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.bannerRv)).getAdapter().getItemCount());
        ViewPager slider = home.findViewById(R.id.viewPager);
        assertEquals(2, slider.getAdapter().getCount());
        // Moving the main looper clock forward four seconds lets the slider's timer advance it
        // from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, slider.getCurrentItem());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cartLayout).getVisibility());
        assertEquals("1", ((TextView) home.findViewById(R.id.labelText)).getText().toString());
        assertEquals("240", ((TextView) home.findViewById(R.id.totalText)).getText().toString());

        BottomNavigationView nav = home.findViewById(R.id.navigation);
        // The coins item stays in the menu but is hidden.
        assertFalse(nav.getMenu().findItem(R.id.action_coins).isVisible());
        nav.findViewById(R.id.action_order).performClick();
        AppTest.idle();
        assertTrue(home.orderFragment.isVisible());
        // The search menu item is hidden while the orders tab is shown.
        assertFalse(home.searchItem.isVisible());
        nav.findViewById(R.id.action_more).performClick();
        AppTest.idle();
        assertTrue(home.moreFragment.isVisible());
        nav.findViewById(R.id.action_home).performClick();
        AppTest.idle();
        assertTrue(home.homeFragment.isVisible());

        home.onOptionsItemSelected(home.searchItem);
        assertEquals(SearchActivity.class.getName(), next(home));
        home.notificationItem.getActionView().performClick();
        assertEquals(NotificationActivity.class.getName(), next(home));
        home.findViewById(R.id.offerLayout).performClick();
        // The offer tile's intent is recognised by its screen_type extra rather than by its class.
        assertEquals("offer_master", shadowOf(home).getNextStartedActivity().getStringExtra("screen_type"));
        home.findViewById(R.id.creditLayout).performClick();
        // With no approved credit record, the credit tile opens document submission.
        assertEquals(DocumentSubmissionActivity.class.getName(), next(home));
        home.findViewById(R.id.cartLayout).performClick();
        assertEquals(MyCartActivity.class.getName(), next(home));
    }

    @Test
    public void aNewerRemoteVersionForcesTheUpdateDialog() throws Exception {
        // A remote version code of 2, set before Home starts, is what makes Home show the update
        // dialog.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("super_store_version_code", (Object) 2));
        HomeScreenActivity home = StartJobTest.startHome();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("New Version available in Play Store", shadowOf(dialog).getMessage().toString());
        // Accepting the update empties the cart, seen as a quantity of 0, and starts the store
        // listing for result.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTest.idle();
        assertEquals("0", new ProductStore(home).getCartQuantity());
        assertEquals("market://details?id=com.belmeria.superstore", shadowOf(home).getNextStartedActivityForResult().intent.getDataString());
    }

    @Test
    public void storedPicturesReachTheirImageViewsThroughGlide() throws Exception {
        // Points storage at a fresh temporary folder, so the pictures stored below land there.
        System.setProperty("superstore.storage", Files.createTempDirectory("storage").toString());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A single 8 by 8 bitmap, compressed to PNG, is used as every stored picture.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFE65100);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // One picture for each path Home and the tabs look up: categories, brands, offers and
        // products 101 to 104, each stored with a .png suffix.
        for (String path : ("category_images/rice category_images/edible_oil brand_images/sunrise brand_images/golden_harvest offer_images/offer_rice"
                + " offer_images/offer_cashback product_images/101 product_images/102 product_images/103 product_images/104").split(" ")) {
            FirebaseStorage.getInstance().getReference().child(path + ".png").putBytes(png.toByteArray());
        }
        HomeScreenActivity home = StartJobTest.startHome();
        // Images load asynchronously, so each try lays out the root again and waits until the
        // first category, banner and offer views all hold a drawable.
        StartJobTest.waitFor(() -> {
            View root = laidOut(home);
            return ((ImageView) ((RecyclerView) root.findViewById(R.id.catRv)).getChildAt(0).findViewById(R.id.categoryIv)).getDrawable() != null
                    && ((ImageView) ((RecyclerView) root.findViewById(R.id.bannerRv)).getChildAt(0).findViewById(R.id.imageView)).getDrawable() != null
                    && ((ImageView) ((ViewPager) root.findViewById(R.id.viewPager)).getChildAt(0).findViewById(R.id.offerIv)).getDrawable() != null;
        });
        AppTest.show(home, "home-images");
        ((RecyclerView) home.findViewById(R.id.catRv)).getChildAt(1).performClick();
        Activity tabs = AppTest.next(home);
        StartJobTest.waitFor(() -> {
            ImageView product = laidOut(tabs).findViewById(R.id.productImage);
            // A TransitionDrawable is what Glide sets when it cross-fades a loaded image in, so it
            // shows the picture came through Glide.
            return product != null && product.getDrawable() instanceof TransitionDrawable;
        });
        AppTest.show(tabs, "tabs-images");
        // Cleared at the end because system properties outlive the test inside the same JVM.
        System.clearProperty("superstore.storage");
    }
}
