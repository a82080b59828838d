/*
 * Sets up Firebase once per process and exposes shared handles to it through a static instance.
 * onCreate first initializes Firebase and Crashlytics, then stores the instance and caches
 * database and storage child references in fields. It then configures Remote Config and starts the
 * analytics tracker. The getters simply return these cached fields, so they are null until
 * onCreate has run. Other code reaches everything through getInstance(), for example to write
 * under the database root or to send screen views.
 */
package com.belmeria.superstore.application;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.belmeria.superstore.R;
import com.belmeria.superstore.servicesreceivers.ConnectivityReceiver;
import com.belmeria.superstore.utility.AnalyticsTrackers;

import unnamed.StoreRepository;

public class SuperStoreAplication extends MultiDexApplication {

    public static SuperStoreAplication mInstance;
    public StorageReference storageRoot;
    public DatabaseReference databaseRoot;
    public DatabaseReference productMasterReference;
    public DatabaseReference offerMasterReference;
    public DatabaseReference notificationsReference;
    public DatabaseReference ordersHistoryReference;
    public DatabaseReference ordersNewReference;
    public DatabaseReference societyWalletReference;
    public DatabaseReference notificationViewedReference;
    public DatabaseReference supportQueryReference;
    public DatabaseReference skuStockReference;
    public DatabaseReference productCharacteristicsReference;
    public DatabaseReference frequentlyOrderedReference;
    public DatabaseReference apartmentsReference;
    public DatabaseReference societyMasterReference;
    public DatabaseReference bannerListReference;
    public StorageReference complaintStorageReference;
    public StorageReference kreditDocumentsStorageReference;
    public StorageReference coinsStorageReference;
    public FirebaseRemoteConfig remoteConfig;

    /**
     * Returns the instance stored in onCreate. It is null if called before the Application's
     * onCreate has reached that assignment.
     */
    public synchronized static SuperStoreAplication getInstance() {
        return mInstance;
    }


    public DatabaseReference getApartmentsReference() {
        return apartmentsReference;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public DatabaseReference getBannerListReference() {
        return bannerListReference;
    }

    public StorageReference getComplaintStorageReference() {
        return complaintStorageReference;
    }

    public DatabaseReference getRootReference() {
        return databaseRoot;
    }

    public DatabaseReference getFrequentlyOrderedReference() {
        return frequentlyOrderedReference;
    }

    /**
     * Looks up the app-level tracker on every call, so it depends on AnalyticsTrackers.initialize
     * having run in onCreate.
     */
    public Tracker getAppTracker() {
        return AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.Target.APP);
    }

    public DatabaseReference getNotificationViewedReference() {
        return notificationViewedReference;
    }

    public DatabaseReference getNotificationsReference() {
        return notificationsReference;
    }

    public DatabaseReference getOffersReference() {
        return offerMasterReference;
    }

    public DatabaseReference getOrdersHistoryReference() {
        return ordersHistoryReference;
    }

    public DatabaseReference getOrdersNewReference() {
        return ordersNewReference;
    }

    public DatabaseReference getProductCharacteristicsReference() {
        return productCharacteristicsReference;
    }

    public DatabaseReference getProductMasterReference() {
        return productMasterReference;
    }

    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    /**
     * Builds a new StoreRepository on each call and passes it the shared application instance,
     * rather than caching one.
     */
    public StoreRepository createAppHelper() {
        return new StoreRepository(mInstance);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase must be initialized before FirebaseStorage and FirebaseDatabase getInstance are
        // called below, since those use the default FirebaseApp.
        initializeFirebase();
        mInstance = this;
        FirebaseStorage storage = FirebaseStorage.getInstance();
        databaseRoot = FirebaseDatabase.getInstance().getReference();
        storageRoot = storage.getReference();
        // References are only path handles and creating them does no network access, so caching
        // them all here at startup costs only memory.
        productMasterReference = databaseRoot.child("Product_Master_New");
        offerMasterReference = databaseRoot.child("Offer_Master");
        notificationsReference = databaseRoot.child("Notifications");
        ordersHistoryReference = databaseRoot.child("Orders_History");
        ordersNewReference = databaseRoot.child("Orders_New");
        societyWalletReference = databaseRoot.child("Society_Wallet");
        notificationViewedReference = databaseRoot.child("Notification_Viewed");
        supportQueryReference = databaseRoot.child("Support_Society_Query");
        skuStockReference = databaseRoot.child("Sku_Stock2");
        databaseRoot.child("Order_Feedback");
        productCharacteristicsReference = databaseRoot.child("Product_Characteristics");
        databaseRoot.child("Product_Recommendations");
        frequentlyOrderedReference = databaseRoot.child("Frequently_Ordered");
        databaseRoot.child("Product_Sub_Category");
        databaseRoot.child("Popular_Products");
        apartmentsReference = databaseRoot.child("Apartments");
        databaseRoot.child("Blocks");
        societyMasterReference = databaseRoot.child("Society_Master");
        bannerListReference = databaseRoot.child("Banner_List_Society_Products");
        storageRoot.child("superzop_ordering_retailers");
        complaintStorageReference = storageRoot.child("superzop_complaint");
        kreditDocumentsStorageReference = storageRoot.child("superzop_kredit_documents");
        coinsStorageReference = storageRoot.child("superzop_coins");
        remoteConfig = FirebaseRemoteConfig.getInstance();

        // A minimum fetch interval of 0 seconds lets every fetch go to the server instead of
        // reusing cached values. Until fetched values are activated, the defaults from the XML
        // resource apply. Both setters are asynchronous and are not awaited.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.firebase_defaults);


        //Application tracking
        AnalyticsTrackers.initialize(this);
        // Initialization must come before this first lookup and before every later one in
        // getAppTracker.
        AnalyticsTrackers.getInstance().getTracker(AnalyticsTrackers.Target.APP);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public DatabaseReference getSkuStockReference() {
        return skuStockReference;
    }

    /**
     * Unlike the other getters, this builds a fresh child reference on each call instead of
     * returning a cached field.
     */
    public DatabaseReference getSocietyAreasReference() {
        return databaseRoot.child("Society_Areas");
    }

    public DatabaseReference getSocietyMasterReference() {
        return societyMasterReference;
    }

    public StorageReference getStorageRoot() {
        return storageRoot;
    }

    public StorageReference getCoinsStorageReference() {
        return coinsStorageReference;
    }

    public StorageReference getKreditDocumentsStorageReference() {
        return kreditDocumentsStorageReference;
    }

    public DatabaseReference getSupportQueryReference() {
        return supportQueryReference;
    }

    public DatabaseReference getSocietyWalletReference() {
        return societyWalletReference;
    }

    /**
     * Uses the application context and turns on Crashlytics crash collection before any other
     * Firebase service is touched.
     */
    public final void initializeFirebase() {
        FirebaseApp.initializeApp(getApplicationContext());
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    /**
     * The listener lives in a static field of ConnectivityReceiver, so only one is held at a time
     * and each call replaces the previous one.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityListener = listener;
    }

    /**
     * Sends one screen-view hit tagged with screenName. It then asks Google Analytics to dispatch
     * queued local hits immediately rather than waiting for its dispatch period.
     */
    public void trackScreenView(String screenName) {
        Tracker t = getAppTracker();
        t.setScreenName(screenName);
        t.send(new HitBuilders.ScreenViewBuilder().build());
        t.enableAdvertisingIdCollection(true);
        GoogleAnalytics.getInstance(this).dispatchLocalHits();
    }

}
