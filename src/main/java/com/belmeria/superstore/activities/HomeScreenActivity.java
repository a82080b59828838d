/*
 * Runs the app's main screen, where a bottom navigation bar swaps four fragments into one
 * container and changes the toolbar's icon, visibility and menu items for each tab. onCreate shows
 * a loading dialog, which onResume later dismisses, and logs an analytics event. It also compares
 * a stored version code with the installed one to decide whether to offer an update. initFragments
 * picks the first tab from two one-shot preference flags, and back presses return to the home
 * fragment before the task is closed. Payment callbacks and order-cancellation results arrive here
 * and are passed on to the order fragment.
 */
package com.belmeria.superstore.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayErrorListener;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.razorpay.PaymentResultListener;
import com.belmeria.superstore.R;

import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.HomeFragment;
import unnamed.MoreFragment;
import unnamed.OrderFragment;
import unnamed.PackageInfoProvider;
import unnamed.PreferenceStore;
import unnamed.ProgressDialogFragment;
import unnamed.SuperCoinsFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class HomeScreenActivity extends BaseActivity implements PaymentResultListener {

    public static final String TAG = HomeScreenActivity.class.getSimpleName();
    /**
     * Shared by hideBottomNavigation and showBottomNavigation so both slide animations ease the
     * same way.
     */
    public static final Interpolator interpolator = new LinearOutSlowInInterpolator();
    public ProgressDialogFragment loadingDialog;
    public HomeFragment homeFragment;
    public OrderFragment orderFragment;
    public MoreFragment moreFragment;
    public SuperCoinsFragment coinsFragment;

    /**
     * Read from IS_LANG_CHANGED in onCreate and again in onResume; when it is true at startup,
     * initFragments opens the More tab instead of Home.
     */
    public boolean langChanged = false;

    /**
     * The update dialog is shown only when savedVersionCode is strictly greater than this
     * installed value.
     */
    public int installedVersionCode;
    public int savedVersionCode;
    public BottomNavigationView bottomNavigation;
    public Toolbar toolbar;
    /**
     * Each case replaces the container under a fixed tag, and findFragmentByTag elsewhere relies
     * on that tag; returning true marks the tapped item as selected.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_home:
                    loadFragment(homeFragment, "home_fragment");
                    setTitle(getString(R.string.my_orders));
                    setTitle("");
                    toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.superzop_logo2));
                    searchItem.setVisible(true);
                    notificationItem.setVisible(true);
                    toolbar.setVisibility(View.VISIBLE);
                    return true;
                case R.id.action_order:
                    setTitle(getString(R.string.my_orders));
                    toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back));
                    searchItem.setVisible(false);
                    notificationItem.setVisible(false);
                    toolbar.setVisibility(View.VISIBLE);
                    loadFragment(orderFragment, "order_fragment");
                    return true;
                case R.id.action_coins:
                    // The coins and more tabs hide the toolbar completely, so they skip the icon
                    // and menu-item changes that the other two tabs make.
                    toolbar.setVisibility(View.GONE);
                    loadFragment(coinsFragment, "super_coins_fragment");
                    return true;
                case R.id.action_more:
                    toolbar.setVisibility(View.GONE);
                    loadFragment(moreFragment, "more_fragment");
                    return true;


            }
            return false;
        }
    };
    public FirebaseAnalytics firebaseAnalytics;
    public FirebaseInAppMessaging inAppMessaging;
    /**
     * orderId, paymentId and orderPosition are only read in this class, by onPaymentSuccess, so
     * they have to be set before a payment completes.
     */
    public String orderId;
    public String paymentId;
    public int orderPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);

        // A stored customer id of 0, the default, skips FCM token registration.
        if (PreferenceStore.getLong("CUSTOMER_ID", 0L) > 0L) {
            AppUtils.registerFcmToken(activity);
        }

        // The loader shown here stays up until the end of onResume dismisses it, so it covers the
        // screen while the first fragment is set up.
        loadingDialog = ProgressDialogFragment.newInstance("", getResources().getString(R.string.loading));
        showLoader();

        PreferenceStore.getBoolean("OFFER_POP_UP_SHOWN", false);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        inAppMessaging = FirebaseInAppMessaging.getInstance();
        // Turning on data collection and lifting suppression lets in-app messages be shown on this
        // screen.
        inAppMessaging.setAutomaticDataCollectionEnabled(true);
        inAppMessaging.setMessagesSuppressed(false);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "ID");
        firebaseAnalytics.logEvent("homescreenActivity_open", bundle);
        inAppMessaging.areMessagesSuppressed();
        inAppMessaging.addDisplayErrorListener(new FirebaseInAppMessagingDisplayErrorListener() {
            @Override
            public void displayErrorEncountered(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason inAppMessagingErrorReason) {

            }
        });
        // Must be read before initFragments runs at the end of onCreate, which uses it to choose
        // the starting tab.
        langChanged = PreferenceStore.getBoolean("IS_LANG_CHANGED", false);

        toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);


        toolbar.setTitle("");
        setTitle("");

        bottomNavigation = findViewById(R.id.navigation);
        // The listener is attached before initFragments, so that method's setSelectedItemId calls
        // also run the tab's toolbar setup.
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);


        installedVersionCode = PackageInfoProvider.getInstance().getPackageInfo(this).versionCode;
        // When nothing is saved (0), the installed code is used, so no dialog appears: saved 0 and
        // installed 42 gives 42 > 42, which is false. Saved 45 and installed 42 shows the dialog.
        int versionCodeSaved = PreferenceStore.getInt("VERSION_CODE2", 0);
        if (versionCodeSaved == 0) {
            savedVersionCode = PackageInfoProvider.getInstance().getPackageInfo(this).versionCode;
        } else {
            savedVersionCode = versionCodeSaved;
        }

        if (savedVersionCode > installedVersionCode) {
            showUpdateDialog();
        }

        // Runs last because it needs bottomNavigation, which is looked up above.
        initFragments();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        super.onCreateOptionsMenu(menu);
        // Makes the inherited search item visible after the base class has built the menu;
        // returning true keeps the menu shown.
        searchItem.setVisible(true);
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            // dismissAllowingStateLoss avoids an exception when the activity's state has already
            // been saved.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("home_fragment");
                // The toolbar's navigation icon acts as back only when the home fragment exists
                // and is not on screen, so tapping the logo on the home tab does nothing.
                if (fragment != null && !fragment.isVisible()) {
                    onBackPressed();
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    public void initFragments() {

        // Fresh fragment instances are created on every call, each built with the current appLang.
        homeFragment = HomeFragment.newInstance(appLang);
        orderFragment = OrderFragment.newInstance(appLang);
        moreFragment = MoreFragment.newInstance(appLang);
        coinsFragment = SuperCoinsFragment.newInstance();
        // The coins item is hidden from the bar but can still be selected in code just below.
        bottomNavigation.getMenu().findItem(R.id.action_coins).setVisible(false);
        // SHOW_COIN_FRAGMENT is set by openSuperCoinProduct and openSuperCoinTransactions; it is
        // cleared here so it takes effect once, and it wins over the language flag.
        boolean isSuperCoinFragmentVisible = PreferenceStore.getBoolean("SHOW_COIN_FRAGMENT", false);
        AppLogger.logDebug(TAG, "init::isSuperCoinFragmentVisible:" + isSuperCoinFragmentVisible);
        if (isSuperCoinFragmentVisible) {
            PreferenceStore.putBoolean("SHOW_COIN_FRAGMENT", false);
            bottomNavigation.setSelectedItemId(R.id.action_coins);

            loadFragment(coinsFragment, "super_coins_fragment");

        } else if (langChanged) {
            bottomNavigation.setSelectedItemId(R.id.action_more);

            loadFragment(moreFragment, "more_fragment");
            // Clearing the flag here, before onResume reads it, keeps onResume from calling
            // recreate again.
            PreferenceStore.putBoolean("IS_LANG_CHANGED", false);
        } else {

            loadFragment(homeFragment, "home_fragment");
        }

    }

    /**
     * Replaces the container's content and records a back-stack entry under the same tag, so later
     * tag lookups find the current fragment.
     */
    public final void loadFragment(Fragment fragment, String tag) {
        // load fragment

        String msg = "loadFragment::" + tag;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment, tag);
        transaction.addToBackStack(tag);
        // commit() throws IllegalStateException if it is called after the activity's state has
        // been saved.
        transaction.commit();

    }

    @Override
    public void onResume() {
        super.onResume();
        loadUnreadCount();
        langChanged = PreferenceStore.getBoolean("IS_LANG_CHANGED", false);
        // When another screen sets the language flag, recreate reruns onCreate, which opens the
        // More tab and clears the flag.
        if (langChanged) {
            recreate();
        }
        // There is no null check here; onCreate always creates loadingDialog before onResume can
        // run.
        dismissLoader();
    }


    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
    }


    @Override
    public void onStop() {
        super.onStop();

    }


    public void openSuperCoinProduct(int availableBalance) {
        // Sets the flag so that a recreated home screen reopens the coins tab; onBackPressed
        // clears it.
        PreferenceStore.putBoolean("SHOW_COIN_FRAGMENT", true);
        Intent intent = new Intent(this, SuperCoinProductActivity.class);
        intent.putExtra("coin_balance", availableBalance);
        startActivity(intent);
    }

    public void openSuperCoinTransactions() {
        PreferenceStore.putBoolean("SHOW_COIN_FRAGMENT", true);
        Intent intent = new Intent(this, SuperCoinTransactionActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflates the success sheet, whose label shows the orderId field.
        View view = inflater.inflate(R.layout.bottom_sheet_payment_successfull, null, false);
        dialog.setContentView(view);
        TextView paymentSuccessLabel = dialog.findViewById(R.id.lbl_payment_successfull);
        paymentSuccessLabel.setText("Payment for " + orderId + " was Successful");
        dialog.show();
        Button closeBtn = dialog.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closing the sheet looks up the order fragment by tag and casts it, so the orders
                // tab must have been loaded; it then refreshes the entry at orderPosition.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag("order_fragment");
                ((OrderFragment) fragment).refreshOrder(paymentId, orderPosition);
            }
        });
    }

    @Override
    public void onPaymentError(int code, String response) {
        // Only the gateway's response text is shown, in a short toast.
        Toast.makeText(activity, response, Toast.LENGTH_SHORT).show();

    }


    public void hideBottomNavigation() {
        // Slides the bar down by its own height over 200 ms; showBottomNavigation moves it back to
        // 0.
        bottomNavigation.animate().translationY(bottomNavigation.getHeight()).setInterpolator(interpolator).setDuration(200).start();
    }

    public void showBottomNavigation() {
        bottomNavigation.animate().translationY(0).setInterpolator(interpolator).setDuration(200).start();

    }

    public void startForResult(Intent intent) {
        // Request code 112 is matched in onActivityResult to handle order cancellation.
        this.startActivityForResult(intent, 112);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 111 comes from the store launch in showUpdateDialog. The version is checked again
        // on return, and the dialog reappears if the saved code still exceeds the installed one,
        // for example 45 against 42.
        if (requestCode == 111) {

            installedVersionCode = PackageInfoProvider.getInstance().getPackageInfo(this).versionCode;

            if (savedVersionCode > installedVersionCode) {
                showUpdateDialog();
            }
        } else if (requestCode == 112 && data != null) {
            Bundle bundle = data.getExtras();
            // getBoolean returns false when the extra is absent, so no cancellation happens in
            // that case.
            boolean isOrderCancelled = bundle.getBoolean("is_order_cancelled");
            if (isOrderCancelled) {
                int position = bundle.getInt("position");
                orderFragment.cancelOrder(position);
            }
        }
    }

    public void showHomeFragment() {
        setTitle("");
        loadFragment(homeFragment, "home_fragment");
        // Selecting the item also runs the navigation listener, which sets up the home toolbar.
        bottomNavigation.setSelectedItemId(R.id.action_home);
    }

    @Override
    public void onBackPressed() {
        // Back never pops the fragment back stack: from any other tab it goes to Home, and from
        // Home it finishes every activity in the task.
        PreferenceStore.putBoolean("SHOW_COIN_FRAGMENT", false);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("home_fragment");
        if (fragment != null && !fragment.isVisible()) {
            showHomeFragment();
        } else {

            PreferenceStore.putBoolean("OFFER_POP_UP_SHOWN", false);
            finishAffinity();
        }
    }

    public void showLoader() {
        if (loadingDialog != null) {
            // Showing the same DialogFragment a second time throws, so it is skipped when it is
            // already added.
            if (loadingDialog.isAdded()) {
                return;
            }

            loadingDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    public void dismissLoader() {
        loadingDialog.dismissAllowingStateLoss();
    }

    public void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, with Update as the only button, so the user cannot dismiss it without
        // leaving for the store.
        builder.setCancelable(false);
        builder.setTitle("Update");
        builder.setMessage("New Version available in Play Store");

        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Clears the cart's orders and stores savedVersionCode before leaving for the
                // store.
                cartManager.clearOrders();
                PreferenceStore.putInt("VERSION_CODE2", savedVersionCode);
                dialogInterface.dismiss();
                String appPackageName = getPackageName();
                try {
                    // Opens the store app through the market scheme; if no activity can handle it,
                    // the exception is caught and the web URL is opened instead, and both use
                    // request code 111.
                    startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)), 111);
                } catch (Exception anfe) {
                    startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)), 111);
                }

            }
        });

        builder.create().show();
    }
}
