/*
 * Static helpers used across the app. They cover location request settings, a one-time launcher
 * shortcut, keyboard and bottom-sheet handling, cart charge and price arithmetic on numeric
 * strings, date and price formatting, spinner adapters with a trailing hint item, image loading
 * through Glide, and Firebase work. buildCartItem copies a product into a CacheMyCart, and
 * calculateCartCharges later reads that item's weight and delivery-charge strings and passes them
 * to computeCharge. The Firebase helpers run asynchronously: nextId and the wallet update use
 * Realtime Database transactions, updateWalletBalance hands off to WalletBalanceListener and then
 * WalletUpdateTask, and startOrderTasks starts two tasks on their own threads with no ordering
 * between them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.belmeria.superstore.application.GlideApp;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.storage.StorageReference;
import com.belmeria.superstore.R;
import com.belmeria.superstore.activities.FullscreenActivity;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.cache.CacheMyCart;
import com.belmeria.superstore.firebase.Orders;
import com.belmeria.superstore.servicesreceivers.SaveFCMTokenService;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Asks for high-accuracy fixes every 10 seconds, with updates delivered no faster than every 2
     * seconds.
     */
    public static LocationRequest createLocationRequest() {
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(2000);
        return mLocationRequest;
    }

    public static void addHomeShortcut(Context ctx) {
        // The ADD_SHORTCUT preference makes this a one-time action. It is set right after the
        // broadcast is sent, whether or not any launcher acts on it, so later calls do nothing.
        if (!PreferenceStore.getBoolean("ADD_SHORTCUT", false)) {
            Intent shortcutIntent = new Intent(ctx.getApplicationContext(), FullscreenActivity.class);

            shortcutIntent.setAction(Intent.ACTION_MAIN);
            shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK lets the launcher start the activity from outside any task of this app.
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            Intent intent = new Intent();
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, ctx.getString(R.string.app_name));
            Parcelable iconResource = Intent.ShortcutIconResource.fromContext(ctx.getApplicationContext(),
                    R.mipmap.ic_launcher);
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
            intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            // The duplicate extra asks the launcher not to add a second icon when one already
            // exists.
            intent.putExtra("duplicate", false);
            ctx.getApplicationContext().sendBroadcast(intent);

            PreferenceStore.putBoolean("ADD_SHORTCUT", true);
        }
    }

    public static void expandBottomSheet(BottomSheetDialog b) {
        // The behavior is looked up from the sheet's FrameLayout, which is found by the Material
        // library's design_bottom_sheet id.
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(b.findViewById(com.google.android.material.R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // A peek height of 0 leaves no strip showing when the sheet is collapsed.
        behavior.setPeekHeight(0);
    }

    public static void hideKeyboard(Activity ctx) {
        InputMethodManager inputManager = (InputMethodManager)
                ctx.getSystemService(Activity.INPUT_METHOD_SERVICE);

        View v = ctx.getCurrentFocus();

        // With nothing focused, a new unattached View avoids dereferencing null; its window token
        // is null.
        if (v == null)
            v = new View(ctx);

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * With a usable caseSize, the charged quantity becomes caseSize times qty and the weight
     * argument is not used; otherwise weight is charged as given. Example: qty 4, caseSize "10",
     * price 1.5 gives 10 * 4 * 1.5 = 60, while an empty caseSize with weight 100 and price 1.5
     * gives 150. A non-numeric caseSize throws NumberFormatException.
     */
    public static float computeCharge(int qty, int weight, float price, String caseSize, int unitWeight) {
        int computedWeight = weight;
        // The literal text "null" counts as no case size, the same as an empty string.
        if (!TextUtils.isEmpty(caseSize) && !caseSize.equalsIgnoreCase("null")) {
            int setCount = Integer.parseInt(caseSize);
            computedWeight = setCount * qty;
        }
        return computedWeight * price;
    }

    public static float getApprovedCredit() {
        // The limit is stored as text. A missing key gives "0" and so 0.0, and non-numeric text
        // throws NumberFormatException.
        String limit = PreferenceStore.getString("APPROVED_CREDIT", "0");
        return !TextUtils.isEmpty(limit) ? Float.parseFloat(limit) : 0;
    }

    /**
     * Only delivery charges add to the total; empty or "null" charges give 0. Example: weight
     * "25kg", qty "4", delivery "1.5", no case size gives 25 * 4 * 1.5 = 150; case size
     * "10" gives 10 * 4 * 1.5 = 60.
     */
    public static float calculateCartCharges(CacheMyCart cartItem, String qty, String caseSize) {
        int quantity = Integer.parseInt(qty);
        // digitsOnly strips units before parsing, so "25kg" becomes 25 and, with qty "4",
        // totalWeight is 100. A weight with no digits leaves an empty string, and parseInt throws.
        int unitWeight = Integer.parseInt(digitsOnly(cartItem.getWeight()));
        int totalWeight = Integer.parseInt(digitsOnly(cartItem.getWeight())) * quantity;
        float productAmount = 0;
        TextUtils.isEmpty(cartItem.getApmcCharges());
        TextUtils.isEmpty(cartItem.getGstTaxes());

        // computeCharge runs only when a delivery charge is present, and it gets the per-unit
        // delivery charge as its price.
        if (!TextUtils.isEmpty(cartItem.getDeliveryCharges()) && !cartItem.getDeliveryCharges().equalsIgnoreCase("null")) {
            float price = Float.parseFloat(cartItem.getDeliveryCharges());
            productAmount += computeCharge(quantity, totalWeight, price, caseSize, unitWeight);
        }

        return productAmount;
    }

    /**
     * Rounds to two places with a dot separator, then drops the whole fraction when its first
     * digit is 0: 3.0 gives "3" and 3.5 gives "3.50".
     */
    public static String formatPrice(float value) {
        String price = String.format(Locale.US, "%.2f", value);
        int decimalIndex = price.indexOf(".");
        if (price.charAt(decimalIndex + 1) == '0') {
            price = price.substring(0, decimalIndex);
        }
        return price.trim();
    }

    /**
     * Removes every character outside 0-9, so "12 pcs" gives "12"; a null value throws
     * NullPointerException.
     */
    public static String digitsOnly(String value) {
        return value.replaceAll("[^0-9]", "");
    }

    /**
     * Divides as floats, then rounds to two places through a US-locale format so the dot separator
     * parses back. Example: "100" by "3" gives 33.333..., which is formatted as "33.33" and
     * returned as 33.33.
     */
    public static float divideRounded(String totalAmount, String caseSize) {
        float price = Float.parseFloat(totalAmount) / Float.parseFloat(caseSize);
        DecimalFormat df = new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.US));
        return Float.parseFloat(df.format(price));
    }

    /**
     * Builds the Storage path as the product's image folder, a slash, then imageFileName under the
     * app's storage root. Glide then loads that reference with default request options and the
     * transition from DrawableOptions.
     */
    public static void loadProductImage(Product product, ImageView imageView, String imageFileName) {
        String path = product.getImage_folder();

        StorageReference fileRef = SuperStoreAplication.getInstance().getStorageRoot().child(path + "/" + imageFileName);

        RequestOptions options = new RequestOptions();

        GlideApp.with(imageView.getContext())
                .load(fileRef)
                .apply(options)
                .transition(new DrawableOptions().setDefaultOptions())
                .into(imageView);
    }

    public static void loadImageInto(Context ctx, String remoteUrl, ImageView imageView) {
        GlideApp.with(ctx).load(remoteUrl).into(imageView);
    }

    /**
     * Formats in the device's default locale and time zone, so month abbreviations and hours
     * follow the device settings.
     */
    public static String formatDateTime(long time) {
        SimpleDateFormat sfd = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(time);
        Date date = now.getTime();
        return sfd.format(date);
    }

    /**
     * The pattern is compiled on each call, and matches() requires the whole string to fit:
     * "[0-9]{3}" accepts "123" but not "1234".
     */
    public static boolean matchesPattern(String number, String pattern) {
        Pattern REGEX = Pattern.compile(pattern);
        Matcher m = REGEX.matcher(number);
        return m.matches();
    }

    /**
     * Calendar.MONTH counts from 0, so plusone gives the usual month number: a time in March
     * yields month 2, or 3 with plusone. Fields are not zero-padded.
     */
    public static String formatDateMillis(long millis, boolean plusone) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);

        int date = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        if (plusone)
            month++;

        return date + "-" + month + "-" + year;
    }


    // Spinner adapter whose last item is shown as the hint text
    public static ArrayAdapter<String> createSpinnerAdapter(Context ctx, ArrayList<String> items) {
        // getCount reports one less than the list size, so the dropdown never lists the last item,
        // but a Spinner selected at that last index still draws it through getView. An empty list
        // makes getCount return -1.
        return new ArrayAdapter<String>(ctx, android.R.layout.simple_spinner_dropdown_item, items) {
            @Override
            public int getCount() {
                // Don't display last item. It is used as hint.
                return super.getCount() - 1;
            }


            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                // A position equal to getCount() is the hidden last item, so its text is cleared
                // and the item appears as hint text instead.
                if (position == getCount()) {
                    ((TextView) v.findViewById(android.R.id.text1)).setText("");
                    ((TextView) v.findViewById(android.R.id.text1)).setHint(getItem(getCount()));
                }

                return v;
            }

        };
    }

    /**
     * Returns spinner.getCount() when no item matches case-insensitively. With an adapter from
     * createSpinnerAdapter, that is the index of the hint item, so selecting it shows the hint.
     */
    public static int indexOfSpinnerItem(Spinner spinner, String item) {
        int index = spinner.getCount();
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(item)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Copies the product fields one to one into a new CacheMyCart, stamps the current time as the
     * order date and sets delivery status "Order". dist_min_order_value is stored as both the
     * distributor minimum and the order minimum.
     */
    public static CacheMyCart buildCartItem(Product data, String dist_min_order_value, String min_order_quantity, String productPrice, String requiredCases, String totalPrice, boolean exactQty) {
        String productName = data.getItem_description1();

        CacheMyCart myCart = new CacheMyCart();

        if (!TextUtils.isEmpty(data.getCase_size())) {
            myCart.setCaseSize(data.getCase_size());
        }

        myCart.setCreditExclude(data.getCredit_exclude());
        myCart.setProductName(productName);
        myCart.setCategory(data.getCategory());
        myCart.setDeliveryDuration(data.getDelivery_duration());
        myCart.setDistName(data.getDisplay_name());
        myCart.setDistId(data.getDistributor_id());
        myCart.setEan(data.getEan());
        myCart.setImageFile(data.getImage());
        myCart.setImageFolder(data.getImage_folder());
        myCart.setImageUri(data.getImage_url());
        myCart.setMarketPrice(data.getMarket_price());
        myCart.setItemId(data.getItem_id());
        myCart.setItemDescription(productName);
        myCart.setOrderDate(new Date());
        myCart.setMtdExclude(data.getMtd_exclude());
        myCart.setDistMinOrderValue(dist_min_order_value);
        myCart.setMinOrderValue(dist_min_order_value);
        myCart.setMinOrderQty(min_order_quantity);
        myCart.setDealerPrice(data.getDealer_price());
        myCart.setDealerPrice1(data.getDealer_price_1());
        myCart.setDealerPrice2(data.getDealer_price_2());
        myCart.setDealerPrice3(data.getDealer_price_3());
        myCart.setDealerPrice4(data.getDealer_price_4());
        myCart.setDealerPrice5(data.getDealer_price_5());
        myCart.setShippingAmt(data.getShipping_amount());
        myCart.setShippingUnit(data.getShipping_unit());
        myCart.setRetailerId(data.getRetailer_id());
        myCart.setOfferPrice(data.getOffer_price());
        myCart.setOfferPrice1(data.getOffer_price_1());
        myCart.setOfferPrice2(data.getOffer_price_2());
        myCart.setOfferPrice3(data.getOffer_price_3());
        myCart.setOfferPrice4(data.getOffer_price_4());
        myCart.setOfferPrice5(data.getOffer_price_5());
        if (data.isShowOutOfStock() != null)
            myCart.setHasStock(data.isShowOutOfStock());

        myCart.setMaxOrderQty(data.getMax_order_quantity());
        myCart.setHindiDesc(data.getHindi_description());
        myCart.setDeliveryStatus("Order");
        myCart.setStoreItem(data.getStore_item());
        myCart.setMovExclude(data.getMov_exclude());
        myCart.setVatPercent(data.getVat_percent());
        myCart.setWeight(data.getWeight());
        myCart.setWeight1(data.getWeight_1());
        myCart.setWeight2(data.getWeight_2());
        myCart.setWeight3(data.getWeight_3());
        myCart.setWeight4(data.getWeight_4());
        myCart.setWeight5(data.getWeight_5());
        myCart.setApmcCharges(data.getApmc_charge());
        myCart.setDeliveryCharges(data.getTransport_charge());
        myCart.setGstTaxes(data.getGst_charge());
        myCart.setBrandNameHindi(data.getBrand_hindi());
        myCart.setBrandName(data.getBrand());
        myCart.setPrice(productPrice);
        myCart.setSubCategory(data.getSub_category());


        // With a case size and exactQty false, requiredCases is divided by the case size using
        // integer division, so "24" with case size "6" stores 4 and "25" also stores 4. Otherwise
        // requiredCases is stored unchanged.
        if (!TextUtils.isEmpty(data.getCase_size()) && !exactQty) {
            int caseCount = Integer.parseInt(requiredCases) / Integer.parseInt(data.getCase_size());
            String caseQty = "" + caseCount;

            myCart.setQty(caseQty);  // case count, not count of product
            myCart.setOrderQty(caseQty); // case count, not count of product
        } else {
            myCart.setQty(requiredCases);
            myCart.setOrderQty(requiredCases);
        }
        myCart.setTotalAmt(totalPrice);

        return myCart;
    }


    /**
     * Rebuilds the dot row from scratch. currentPage must lie in 0..pageCount-1 or the index throws,
     * and pageCount 0 leaves the row empty.
     */
    public static void setupPageDots(Context context, int currentPage, int pageCount, LinearLayout dotsContainer) {
        TextView[] dots = new TextView[pageCount];

        dotsContainer.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(SuperStoreAplication.getInstance().
                    getApplicationContext());
            dots[i].setText(Html.fromHtml("&#8226;"));

            dots[i].setTextSize(35);


            // The current page's dot gets one color and every other dot a second color. Each dot
            // is a bullet character in a TextView built on the application context, not on the
            // context argument.
            if (currentPage == i) {
                dots[i].setTextColor(Color.parseColor("#747272"));
            } else {
                dots[i].setTextColor(Color.parseColor("#f65606"));
            }
            dotsContainer.addView(dots[i]);
        }

        // The length check keeps pageCount 0 from indexing an empty array.
        if (dots.length > 0)
            dots[currentPage].setTextColor(Color.parseColor("#747272"));
    }

    /**
     * Each task gets its own new thread, so the order update and the credit update run
     * concurrently, and this method neither orders them nor waits for them.
     */
    public static void startOrderTasks(String userId, Orders orders) {
        OrderUpdateTask orderUpdate =
                new OrderUpdateTask(userId, orders.getOrder_number());
        new Thread(orderUpdate).start();

        CreditUpdateTask creditUpdate = new CreditUpdateTask(userId, orders
                .getOrder_number(), orders);
        new Thread(creditUpdate).start();

    }

    /**
     * Adds one to the number at ref in one transaction, a missing number counting as 0, so that
     * registrations at the same time get their own ids. onNext gets the committed number.
     */
    public static void nextId(DatabaseReference ref, final OnSuccessListener<DataSnapshot> onNext) {
        ref.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData currentData) {
                // Firebase may run this handler more than once, starting from a cached or null
                // value, so the new number is derived only from currentData.
                Long lastId = currentData.getValue(Long.class);
                currentData.setValue((lastId == null ? 0L : lastId) + 1);
                return Transaction.success(currentData);
            }

            @Override
            public void onComplete(DatabaseError error, boolean committed, DataSnapshot snapshot) {
                // When the transaction aborts or fails, onNext is not called; an error, when
                // present, is only printed.
                if (!committed) {
                    if (error != null) {
                        error.toException().printStackTrace();
                    }
                    return;
                }
                onNext.onSuccess(snapshot);
            }
        });
    }

    /**
     * Reads the user's node under the society master reference once. WalletBalanceListener then
     * starts WalletUpdateTask, which changes the wallet child in a transaction; credit true lowers
     * the balance and false raises it.
     */
    public static void updateWalletBalance(boolean credit, float amount, String
            userId) {
        DatabaseReference societyChild = SuperStoreAplication.getInstance()
                .getSocietyMasterReference().child(userId);
        societyChild.addListenerForSingleValueEvent(
                new WalletBalanceListener(credit, amount, societyChild));
    }


    /**
     * Fetches the instance id token asynchronously and passes it to SaveFCMTokenService under the
     * "TOKEN" extra; the listeners keep a reference to the activity until the task finishes.
     */
    public static void registerFcmToken(final Activity act) {
        FirebaseInstanceId.getInstance().getInstanceId().
                addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        Intent intent = new Intent(act, SaveFCMTokenService.class);
                        intent.putExtra("TOKEN", instanceIdResult.getToken());
                        act.startService(intent);
                    }
                }).addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                // The completion listener only prints the failure, and nothing is retried.
                if (!task.isSuccessful()) {
                    task.getException().printStackTrace();
                }
            }
        });
    }

}
