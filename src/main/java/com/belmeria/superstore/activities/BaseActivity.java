/*
 * Shared parent for the app's screens. In onCreate it loads the customer id and a ProductStore
 * cart manager and logs a screen view; on every resume it reapplies the stored APP_LANG locale and
 * reads the cart total. onCreateOptionsMenu inflates the home menu and fills the notification
 * badge from a one-time count of unread notifications, and refreshCartCount updates a cart badge
 * once cartCountView is set. onOptionsItemSelected routes the notification, search and Up items,
 * and Up restarts HomeScreenActivity as a fresh task. Subclasses must call super.onCreate first,
 * since activity and cartManager are set there.
 */
package com.belmeria.superstore.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.cache.CacheMyCart;

import java.util.List;

import unnamed.AppUtils;
import unnamed.LocaleHelper;
import unnamed.Navigator;
import unnamed.PreferenceStore;
import unnamed.ProductStore;

public class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate and cleared in onDestroy, so callbacks that arrive after destruction
     * see null.
     */
    public Activity activity;
    public String appLang, cartCount;
    public SharedPreferences prefs;
    public float balance;
    public String balanceText;
    /**
     * It is 0 when no customer is stored; it starts the screen-view label.
     */
    public long customerId;
    public List<CacheMyCart> cartItems;
    public SharedPreferences.Editor prefsEditor;
    public ProductStore cartManager;
    /**
     * cartCountView is not assigned in this class, so refreshCartCount does nothing until a
     * subclass sets it.
     */
    public TextView cartCountView, notificationCountView;

    public MenuItem notificationItem, searchItem;

    @Override
    public void attachBaseContext(Context newBase) {
        // Reads the stored language before the context is attached; it defaults to "en".
        appLang = PreferenceStore.getString("APP_LANG", "en");
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        prefs = PreferenceStore.getPreferences();
        prefsEditor = PreferenceStore.getEditor();
        customerId = PreferenceStore.getLong("CUSTOMER_ID", 0l);
        PreferenceStore.getString("SUPER_KREDIT", "0");

        cartManager = new ProductStore(activity);
        // The label is the customer id and the class name, for example "42 AccountActivity".
        SuperStoreAplication.getInstance().trackScreenView(customerId + " " + getClass().getSimpleName());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_screen, menu);
        searchItem = menu.findItem(R.id.search);
        notificationItem = menu.findItem(R.id.notification);
        View notificationView = notificationItem.getActionView();
        // The badge lives inside the action view, so the notification menu item must have an
        // action view that contains totalNotTv.
        notificationCountView = notificationView.findViewById(R.id.totalNotTv);
        refreshCartCount();
        loadUnreadCount();
        notificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openActivity(activity, NotificationActivity.class);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * When the cart quantity is non-empty and not "0", the badge shows the number of "Order" rows
     * instead; for example, quantity "5" over two such rows shows 2.
     */
    public void refreshCartCount() {
        if (cartCountView != null) {
            cartCount = cartManager.getCartQuantity();
            if (!TextUtils.isEmpty(cartCount) && !cartCount.equalsIgnoreCase("0")) {
                cartItems = cartManager.getOrdersByStatus("Order");
                cartCount = String.valueOf(cartItems.size());
            }
            cartCountView.setText(cartCount);
        }
    }

    public void loadUnreadCount() {
        if(notificationCountView != null) {
            DatabaseReference notifRef = SuperStoreAplication.getInstance().getNotificationsReference();
            // Counts the children of the STORE_SERIES node, default "S", whose read_status equals
            // "N"; it is read once, so the badge does not update live.
            Query query = notifRef.child(PreferenceStore.getString("STORE_SERIES", "S")).orderByChild("read_status").equalTo("N");
            query.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    long unreadCount = snapshot.getChildrenCount();
                    notificationCountView.setText(String.valueOf(unreadCount));
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    // Query errors are only logged, and the badge keeps its previous text.
                    error.toException().printStackTrace();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.notification) {
            startActivity(new Intent(activity, NotificationActivity.class));
        } else if (id == android.R.id.home) {
            Intent intent = new Intent(activity, HomeScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            finish();
            startActivity(intent);
        } else if (id == R.id.search) {
            Navigator.openActivity(activity, SearchActivity.class);
        }

        return super.onOptionsItemSelected(item);
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void openCart() {
        try {
            // Opens the cart only when the quantity is not "0"; any exception, such as a null
            // quantity, is caught and only logged.
            if (!cartManager.getCartQuantity().equalsIgnoreCase("0"))
                Navigator.openMyCart(activity);
            else
                Toast.makeText(activity, "Cart is empty", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void onResume() {
        super.onResume();
        applyLanguage();
        // The cart's total order amount is re-read into balance on every resume.
        balance = Float.parseFloat(cartManager.getTotalOrderAmount());
    }

    public final void applyLanguage() {
        String appLang = PreferenceStore.getString("APP_LANG", "en");
        LocaleHelper.setLocale(getBaseContext(), appLang);
    }

    /**
     * A positive total is shown formatted; zero or a negative total falls back to the cart's
     * stored total order amount, which is also kept in balanceText.
     */
    public void updateBalance(TextView tv, float total) {
        if (tv != null) {
            if (total > 0)
                setViewText(tv, AppUtils.formatPrice(total));
            else {
                balanceText = AppUtils.formatPrice(Float.parseFloat(cartManager.getTotalOrderAmount()));
                setViewText(tv, balanceText);
            }
        }
    }

    public final void setViewText(TextView label, String text) {
        label.setText(text);
    }

}
