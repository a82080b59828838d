package com.belmeria.superstore.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.data.model.Society_Master;
import com.belmeria.superstore.firebase.Society_Product_Hierarchy;
import com.belmeria.superstore.servicesreceivers.ConnectivityReceiver;
import com.belmeria.superstore.servicesreceivers.DatabaseService;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.BrandModel;
import unnamed.BrandValue;
import unnamed.CreditInfo;
import unnamed.Navigator;
import unnamed.PackageInfoProvider;
import unnamed.PreferenceStore;
import unnamed.ProductStore;
import androidx.core.content.ContextCompat;

/**
 * Splash screen that loads the initial data before opening the home screen.
 */
public class FullscreenActivity extends AppCompatActivity
        implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        ConnectivityReceiver.ConnectivityReceiverListener,
        LocationListener
{

    public static final String TAG = FullscreenActivity.class.getSimpleName();
    /**
     * Google Api client instance, this will be used for access
     * to our location services.
     */
    public GoogleApiClient googleApiClient;
    /*
    Local database used to stored all the product data
     */
    public ProductStore productRepository;
    public String hierarchyNumber;
    public String newUserFlag;

    /*
    This variable is used to keep a track of initial load count
     */
    public long requiredLoadCount = 4;
    public long completedLoadCount = 0;
    public String retailerKey;
    public ValueEventListener bannerListener;

    /**
     * Method  : getProductRepository
     * Purpose : This function will return productRepository
     */

    public static ProductStore getProductRepository(FullscreenActivity instance) {
        // Static accessor used from the banner background thread to reach the same ProductStore
        // instance.
        return instance.productRepository;
    }
    /**
     * Method  : getTag
     * Purpose : This function will return static String TAG
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Method  : loadProductHierarchy
     * Purpose : This function is used to load all the products
     */
    public final void loadProductHierarchy(String hierarchyNo) {
        DatabaseReference databaseReference = SuperStoreAplication.getInstance().getRootReference().child("Society_Product_Hierarchy").child(hierarchyNo);
        //getting productHierarchy
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                markLoadStepDone();
                databaseError.toException().printStackTrace();
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                long count = dataSnapshot.getChildrenCount();
                FullscreenActivity.storeProductHierarchyFor(FullscreenActivity.this, dataSnapshot, "product_hierarchy", count);
            }
        });
    }

    /**
     * Method  : parseRegionConfig
     * Purpose : This function will parse the Region Config
     */
    public final void parseRegionConfig(String regionalConfig) {
        try {
            JSONObject configRoot = new JSONObject(regionalConfig);
            JSONObject regions = (JSONObject) configRoot.get("Regions");
            JSONObject configObject;
            try {
                // JSONObject.get throws for a missing key. A STORE_SERIES value with no matching
                // region falls back to the "default" region, and a missing "default" ends the
                // whole parse in the outer catch.
                String userRegion = PreferenceStore.getString("STORE_SERIES", "S");
                configObject = (JSONObject) regions.get(userRegion);
            } catch (Exception e) {
                configObject = (JSONObject) regions.get("default");
            }
            String offerName = configObject.getString("pop_up_offer");
            PreferenceStore.putString("DAILY_OFFER_NAME", offerName);

            //parsing mov details
            long movValue = configObject.getLong("mov");
            PreferenceStore.putString("MOV", String.valueOf(movValue));


            //parsing transport charges details
            long transportCharges = configObject.getLong("transport");
            // Stored as a double string, so a transport value of 40 becomes "40.0".
            PreferenceStore.putString("TRANSPORT", String.valueOf((double) transportCharges));

            // optJSONObject returns null when "mov_area" is missing, and AREA_MOV is then the mov.
            JSONObject movAreaObject = configObject.optJSONObject("mov_area");

            if (movAreaObject != null) {

                //parsing area wise mov details
                long movAreaValue = movAreaObject.getLong("value");
                JSONArray areaArray = (JSONArray) movAreaObject.get("area");
                boolean isAreaFound = false;
                String area = PreferenceStore.getString("AREA", "");
                for (int x = 0; x < areaArray.length(); x++) {
                    String areaName = (String) areaArray.get(x);
                    // Areas match case-insensitively. For example, with area ["Sector 5"], value
                    // 300 and mov 500, a stored AREA of "sector 5" gets AREA_MOV "300", and any
                    // other area gets "500".
                    if (areaName.equalsIgnoreCase(area)) {
                        PreferenceStore.putString("AREA_MOV", String.valueOf(movAreaValue));
                        isAreaFound = true;
                        break;
                    }
                }
                if (!isAreaFound) {
                    PreferenceStore.putString("AREA_MOV", String.valueOf(movValue));
                }
            } else {
                PreferenceStore.putString("AREA_MOV", String.valueOf(movValue));
            }

            JSONArray movBrandArray = configObject.optJSONArray("mov_brand");
            if (movBrandArray != null) {
                ArrayList<BrandValue> list = new ArrayList<>();
                for (int x = 0; x < movBrandArray.length(); x++) {
                    BrandValue movBrandObject = new BrandValue();
                    JSONObject movObj = (JSONObject) movBrandArray.get(x);
                    movBrandObject.setBrand(movObj.getString("brand"));
                    movBrandObject.setValue(movObj.getLong("value"));
                    list.add(movBrandObject);
                }
                Gson gson = new Gson();
                // Saved as a JSON list of BrandValue objects, each holding a brand and a value.
                PreferenceStore.putString("MOV_BRAND_WISE", gson.toJson(list));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method  : startDatabaseService
     * Purpose : This function will start database service
     */
    public final void startDatabaseService() {
        Intent intent = new Intent(FullscreenActivity.this, DatabaseService.class);
        intent.putExtra("HIERARCHY_NUMBER", hierarchyNumber);
        intent.putExtra("NEW_USER", newUserFlag);
        startService(intent);
        // The flag is set right after the service is started, not after the service has done its
        // work.
        PreferenceStore.putBoolean("SUBCATEGORY_UPDATED", true);
    }


    /**
     * Method  : getRemoteConfigParams
     * Purpose : This function is used to get the RemoteConfig Params and
     * save it on PreferenceStore
     */
    public final void getRemoteConfigParams() {

        final FirebaseRemoteConfig firebaseRemoteConfig = SuperStoreAplication.getInstance().getRemoteConfig();
        firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        AppLogger.debug(TAG, "getRemoteConfigParams::firebase");
                        if (task.isSuccessful()) {
                            firebaseRemoteConfig.activate();
                            try {
                                long walletAmount = firebaseRemoteConfig.getLong("first_order_wallet_amount");
                                long expectedDeliveryDate = firebaseRemoteConfig.getLong("society_expected_delivery");
                                long versionCode = firebaseRemoteConfig.getLong("super_store_version_code");
                                boolean enableCod = firebaseRemoteConfig.getBoolean("enable_cash_on_delivery");
                                PreferenceStore.putBoolean("ENABLE_COD", enableCod);
                                PreferenceStore.putLong("FIRST_ORDER_WALLET_AMOUNT", walletAmount);
                                // The long is cast to int, so values outside the int range wrap
                                // around.
                                PreferenceStore.putInt("SOCIETY_EXPECTED_DELIVERY_DATE", (int) expectedDeliveryDate);
                                PreferenceStore.putInt("VERSION_CODE2", (int) versionCode);
                                String languages = firebaseRemoteConfig.getString("languages");
                                JSONArray jsonArray = new JSONArray(languages);
                                String[] langs = new String[jsonArray.length()];

                                for (int x = 0; x < jsonArray.length(); x++) {
                                    langs[x] = jsonArray.get(x).toString();
                                }
                                PreferenceStore.putString("languages", languages);

                            } catch (Exception e) {

                                e.printStackTrace();
                            }
                            // This runs only after a successful fetch, even if the try block above
                            // failed part way.
                            PreferenceStore.putString("razor_pay_live_key", firebaseRemoteConfig.getString("razor_pay_live_key"));
                            String config = firebaseRemoteConfig.getString("config");
                            FullscreenActivity.parseRegionConfigFor(FullscreenActivity.this, config);
                        }
                        // The remote config step is counted once the fetch has completed, so the
                        // home screen opens after ENABLE_COD, MOV, AREA_MOV and the other config
                        // values are stored.
                        markLoadStepDone();
                    }
                });
    }

    /**
     * Method  : updateSocietyRecord
     * Purpose : This function is used to update society existing record
     */
    public final void updateSocietyRecord() {
        // When there is no retailer key, the timestamp goes under Society_Unregistered keyed by
        // NEW_STORE_KEY. The step is counted at once, without waiting for the write.
        if (TextUtils.isEmpty(retailerKey)) {
            DatabaseReference databaseReference = SuperStoreAplication.getInstance().getRootReference().child("Society_Unregistered");
            DatabaseReference childReference = databaseReference.child(PreferenceStore.getString("NEW_STORE_KEY", ""));
            childReference.child("last_updated").setValue(String.valueOf(new Date()));
            markLoadStepDone();
        } else {
            DatabaseReference databaseReference = SuperStoreAplication.getInstance().getSocietyMasterReference();
            final DatabaseReference childReference = databaseReference.child(retailerKey);
            childReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    databaseError.toException().printStackTrace();
                    markLoadStepDone();
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // markLoadStepDone is called only inside this null check. It runs whether or
                    // not the record was updated, and it does not wait for the writes to finish.
                    if (dataSnapshot != null) {
                        Society_Master society = dataSnapshot.getValue(Society_Master.class);
                        // Only records that map to Society_Master with a customer_id above 0 get
                        // their last_updated, app_version and device_name refreshed.
                        if (society != null && society.getCustomer_id() > 0) {
                            childReference.child("last_updated").setValue(String.valueOf(new Date()));
                            childReference.child("app_version").setValue("1.13.2");
                            childReference.child("device_name").setValue(Build.MODEL);
                        }
                        markLoadStepDone();
                    }
                }
            });
            // The customer's credit record (Super_Kredit/<RETAILER_KEY>) into the credit prefs;
            // with no record they stay as they are.
            SuperStoreAplication.getInstance().getRootReference().child("Super_Kredit").child(retailerKey).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {
                    databaseError.toException().printStackTrace();
                }

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    CreditInfo creditInfo = dataSnapshot.getValue(CreditInfo.class);
                    if (creditInfo != null) {
                        PreferenceStore.putString("APPROVED_CREDIT", String.valueOf(creditInfo.getApproved_credit()));
                        PreferenceStore.putString("AVAILABLE_KREDIT", String.valueOf(creditInfo.getAvailable_credit()));
                        PreferenceStore.putString("SUPER_KREDIT", String.valueOf(creditInfo.getAvailable_credit()));
                        PreferenceStore.putString("CREDIT_USER_TYPE", creditInfo.getUser_type());
                    }
                }
            });
        }
    }

    /**
     * Method  : loadSuperChoiceProducts
     * Purpose : This function is used to get the all the products for SuperChoice
     * products banner content list
     */
    public final void loadSuperChoiceProducts() {

        DatabaseReference databaseReference = SuperStoreAplication.getInstance().getBannerListReference();
        // This listener stays attached rather than firing once, until the splash is destroyed.
        // Every change to the banner list before then clears and refills the table again and
        // calls markLoadStepDone again.
        databaseReference.addValueEventListener(bannerListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                databaseError.toException().printStackTrace();
                markLoadStepDone();
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                AppLogger.debug(TAG, "getSuperChoiceProducts::firebase");
                new Thread(() -> {
                    getProductRepository(FullscreenActivity.this).clearTable("banner_list_products");
                    for (DataSnapshot snap : dataSnapshot.getChildren()) {
                        BrandModel brand = snap.getValue(BrandModel.class);
                        getProductRepository(FullscreenActivity.this).saveBanner(brand);
                    }
                    // The step is counted once the banners are saved, back on the main thread.
                    runOnUiThread(() -> markLoadStepDone());
                }).start();
            }
        });
    }

    /**
     * Method  : markLoadStepDone
     * Purpose : This function will track  the app load steps
     */
    public void markLoadStepDone() {
        ++completedLoadCount;
        if (completedLoadCount == requiredLoadCount) {
            // The second increment pushes the count past requiredLoadCount, so the equality above
            // can never hold again. Listeners that fire more than once, such as the banner
            // listener, call this method again, and without this line they could reach the target
            // a second time and finish and reopen home twice.
            ++completedLoadCount;
            // finish runs before home is opened, so the splash screen is not left in the back
            // stack.
            exitToNextScreen();
        }
    }
    /**
     * Method  : exitToNextScreen
     * Purpose : This function will navigate to user home screen
     */
    public void exitToNextScreen() { finish(); Navigator.openHome(FullscreenActivity.this);}

    /**
     * Method:  showNoInternetDialog
     * Purpose: This is used to show the no internet dailog at the splash screen
     */
    public void showNoInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The title and message are in English and Hindi.
        builder.setTitle("No Internet Connection \n" + "इन्टरनेट कनेक्शन नहीं है ");
        builder.setMessage("Check your internet connection and try again" + "\nइन्टरनेट कनेक्शन चेक करें और दोबारा कोशिश कीजिये ");
        // The dialog cannot be dismissed by back or outside touches. OK is the only action, and it
        // ends the process.
        builder.setCancelable(false);
        builder.setPositiveButton(
                R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        finish();
                        System.exit(0);
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Method  : onNetworkConnectionChanged
     * Purpose : Called when the network connectivity changes
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
    }

    /**
     * Method  : onConnectionSuspended
     * Purpose : This function is used for google api connect suspension
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Method  : onConnected
     * Purpose : Reads the last known location once the google api client is connected
     */
    @Override
    public void onConnected(Bundle bundle) {
        // Without coarse location permission, the last location is not read.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
        if (lastLocation != null) {
            String lng = String.valueOf(lastLocation.getLongitude());
            String lat = String.valueOf(lastLocation.getLatitude());
        }
    }

    /**
     * Method  : onConnectionFailed
     * Purpose : This function is used for google api connect failure
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }


    /**
     * Method  : onCreate
     * Purpose : Sets up the splash screen and starts the initial data loads
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        ImageView imageView = findViewById(R.id.superZopLogo);

        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);

        hierarchyNumber = PreferenceStore.getString("HIERARCHY_NUMBER", "1");
        newUserFlag = PreferenceStore.getString("NEW_USER", "N");
        String latitude = PreferenceStore.getString("LATITUDE", "");
        String longitude = PreferenceStore.getString("LONGITUDE", "");
        boolean hasGpsCoordinates = PreferenceStore.getBoolean("HAS_GPS_CORD", false);
        retailerKey = PreferenceStore.getString("RETAILER_KEY", "");
        String versionName = PackageInfoProvider.getInstance().getPackageInfo(this).versionName;

        productRepository = new ProductStore(this);
        boolean loginStatus = PreferenceStore.getBoolean("LOGIN_STATUS", false);

        // Only one branch runs. Without a connection, none of the loads start and the dialog is
        // the only way out. Without a login, the welcome screen opens and no data loads.
        if (!ConnectivityReceiver.isConnected()) {
            showNoInternetDialog();
        } else if (!loginStatus) {
            Navigator.openWelcome(this);
            finish();
        } else {

            // The client is only built for logged-in users, so onStart and onStop have to check it
            // for null.
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();

            PreferenceStore.putBoolean("SHOW_COIN_FRAGMENT", false);
            startDatabaseService();
            // The hierarchy is always loaded as "1" here. The stored hierarchyNumber only goes to
            // DatabaseService.
            loadProductHierarchy("1");
            updateSocietyRecord();
            loadSuperChoiceProducts();

            /*
            Get remote config params.
             */
            getRemoteConfigParams();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerListener != null) {
            SuperStoreAplication.getInstance().getBannerListReference().removeEventListener(bannerListener);
        }
    }

    /**
     * Method  : onLocationChanged
     * Purpose : Called when the location is updated
     */
    @Override
    public void onLocationChanged(Location location) {
        String lng = String.valueOf(location.getLongitude());
        String lat = String.valueOf(location.getLatitude());
    }

    /**
     * Method  : onOptionsItemSelected
     * Purpose : This function is used to select the the options.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The toolbar home button behaves like the back button.
                onBackPressed();
                break;
        }
        // Always reports the item as handled, whatever its id.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPostCreate(@Nullable Bundle bundle) {
        super.onPostCreate(bundle);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Method  : onResume
     * Purpose : Registers this activity as the connectivity listener
     */
    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume so connectivity changes reach this activity.
        SuperStoreAplication.getInstance().setConnectivityListener(this);
    }

    /**
     * Method  : onStart
     * Purpose : Connects the google api client
     */
    @Override
    public void onStart() {
        super.onStart();
        if (googleApiClient != null) {
            googleApiClient.connect();
        }

    }

    /**
     * Method  : onStop
     * Purpose : Disconnects the google api client
     */
    @Override
    public void onStop() {
        if (googleApiClient != null) {
            // Disconnected before super.onStop, mirroring the connect in onStart.
            googleApiClient.disconnect();
        }
        super.onStop();
    }

    /**
     * Method  : onProviderDisabled
     * Purpose : Called when the location provider is disabled
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Method  : onProviderEnabled
     * Purpose : Called when the location provider is enabled
     */
    @Override
    public void onProviderEnabled(String provider) {
    }

    /**
     * Method  : onStatusChanged
     * Purpose : Called when the location provider status changes
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    /**
     * Static wrapper used from the remote config callback to parse on the given activity.
     */
    public static void parseRegionConfigFor(FullscreenActivity activity, String regionalConfig) {
        activity.parseRegionConfig(regionalConfig);
    }

    /**
     * Static wrapper used from the hierarchy listener to store on the given activity.
     */
    public static void storeProductHierarchyFor(FullscreenActivity activity, DataSnapshot dataSnapshot, String tableName, long count) {
        activity.storeProductHierarchy(dataSnapshot, tableName, count);
    }

    // Replaces the stored product hierarchy and marks the step done once every child was saved
    public final void storeProductHierarchy(DataSnapshot dataSnapshot, String tableName, long count) {
        long totalCount = 0;
        // This always clears the "product_hierarchy" table, whatever tableName is passed in.
        productRepository.clearTable("product_hierarchy");
        for (DataSnapshot child : dataSnapshot.getChildren()) {
            Society_Product_Hierarchy productHierarchy = child.getValue(Society_Product_Hierarchy.class);
            productRepository.saveHierarchy(productHierarchy, tableName);
            totalCount++;
        }
        // The step is only marked when every child was iterated. If saveHierarchy throws, the
        // count is never reached and the splash screen stays open, because no other path marks
        // this step.
        if (totalCount == count) {
            markLoadStepDone();
        }
    }
}
