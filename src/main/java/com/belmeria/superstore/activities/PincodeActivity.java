/*
 * Lets the user pick a delivery pincode by typing it, choosing a suggestion or resolving the
 * device location, and checks it against the serviceable pincodes read from Firebase. onResume
 * fills pincodeMap with a single read and feeds its keys to the input's dropdown adapter. The text
 * watcher saves any entry longer than five characters to preferences and Firebase, then calls
 * checkAndContinue, which sends the user to login, completes login, or shows a message, depending
 * on the launching screen. The location path runs a permission request, a GPS settings prompt, a
 * fused location update and a background Geocoder lookup. That lookup writes the postal code into
 * the input, which runs the watcher again.
 */
package com.belmeria.superstore.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.Navigator;
import unnamed.PincodeBinding;
import unnamed.PincodeInfo;
import unnamed.PreferenceStore;
import androidx.core.content.ContextCompat;

public class PincodeActivity extends AppCompatActivity {

    private final String tag = PincodeActivity.class.getSimpleName();
    private PincodeBinding binding;
    private String savedPincode;
    private PincodeActivity activity;
    /**
     * Set once a geocoded postal code has been written into the input; after that resolveAddress
     * returns at once, so later updates from the still-registered location callback don't
     * overwrite the input.
     */
    private boolean addressResolved;
    private String resolvedPincode = "";
    /**
     * Set from the "source_checkout" extra; checkAndContinue reads it through activity, which is
     * this same instance.
     */
    public boolean fromCheckout;
    private boolean fromMoreScreen;
    /**
     * Keyed by pincode as a string. It stays null until the first Firebase read succeeds, and
     * checkAndContinue treats null as "not serviceable".
     */
    private Map<String, PincodeInfo> pincodeMap;
    /**
     * Kept so that a new location request or onDestroy can unregister the previous callback.
     */
    private LocationCallback locationCallback;

    /**
     * Acts only once the text is longer than five characters: typing "560001" triggers it on the
     * sixth digit, while "56000" does nothing.
     */
    private TextWatcher pincodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (s.length() > 5) {
                PreferenceStore.edit().remove("PINCODE");
                PreferenceStore.putString("PINCODE", s.toString());
                // Save pincode In Firebase
                savePincodeToFirebase(s.toString());

                // The watcher is detached while checkAndContinue runs, so text changes made during
                // it don't re-enter this method, and it is reattached afterwards.
                binding.pincodeInput.removeTextChangedListener(pincodeWatcher);
                AppLogger.debug(tag, "onTextChanged::pincode::" + s);
                // Check availability and Take user toward
                checkAndContinue();
                binding.pincodeInput.addTextChangedListener(pincodeWatcher);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Checks the text in the input, not the saved preference. From checkout, an empty entry shows
     * "Invalid pincode", a known pincode leads to login, and an unknown one shows the no-delivery
     * message. In the welcome flow, an empty entry skips the check and completes login. A known
     * pincode leads to login or completeLogin. An unknown one also blanks the saved PINCODE, so an
     * unserviceable code isn't kept.
     */
    private void checkAndContinue() {
        String pincode = binding.pincodeInput.getText().toString();

        AppLogger.debug(tag, "checkNContinue::pincode::" + pincode);

        if (activity.fromCheckout) {
            AppLogger.debug(tag, "parentScreen::checkout");

            if (TextUtils.isEmpty(pincode)) {
                AppLogger.warning(tag, "parentScreen::checkout::empty pincode");
                binding.messageText.setText("Invalid pincode");


            } else {

                // verify pincode
                if (pincodeMap != null && pincodeMap.containsKey(pincode)) {

                    AppLogger.info(tag, "parentScreen::checkout::veirified pincode");
                    Toast.makeText(activity, "We deliver to this location", Toast.LENGTH_LONG).show();

                    Navigator.openLogin(activity);
                    finish();
                } else {
                    AppLogger.warning(tag, "parentScreen::checkout::invalid pincode");
                    binding.messageText.setText("We do not deliver to this location currently.");
                }
            }

        } else {

            AppLogger.debug(tag, "parentScreen::welcome");

            // Verify code
            if (!TextUtils.isEmpty(pincode)) {

                // verify pincode
                if (pincodeMap != null && pincodeMap.containsKey(pincode)) {
                    AppLogger.info(tag, "parentScreen::welcome::veirified pincode");
                    Toast.makeText(activity, "We deliver to this location", Toast.LENGTH_LONG).show();

                    // Users who came from the More screen go to login; otherwise completeLogin
                    // marks them logged in and opens the fullscreen screen.
                    if (fromMoreScreen) {
                        Navigator.openLogin(activity);
                        finish();
                    } else {
                        completeLogin();
                        finish();
                    }

                    finish();
                } else {
                    AppLogger.warning(tag, "parentScreen::welcome::invalid pincode");

                    // To remove pincode If not serviceable.
                    PreferenceStore.putString("PINCODE", "");
                    binding.messageText.setText("We do not deliver to this location currently.");
                }
            } else {
                // An empty pincode in the welcome flow is not treated as an error; login completes
                // without any serviceability check.
                AppLogger.warning(tag, "parentScreen::welcome::empty pincode");

                //complete Login Task
                completeLogin();
                finish();
            }
        }
    }

    /**
     * Reads the saved pincode and the launch extras before any listener is attached. When opened
     * from checkout or More with a pincode already saved, it goes straight to login and returns,
     * so nothing else is set up. Without a saved pincode in those flows, the continue button is
     * hidden, so the only way forward is a serviceable pincode or the close button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listeners and callbacks below use this alias as their Context.
        activity = this;

        binding = PincodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        savedPincode = PreferenceStore.getString("PINCODE", "");

        if (getIntent() != null) {

            fromCheckout = getIntent().getBooleanExtra("source_checkout", false);
            fromMoreScreen = getIntent().getBooleanExtra("more_fragment", false);
        }


        if (fromCheckout || fromMoreScreen) {

            if (!TextUtils.isEmpty(savedPincode)) {

                AppLogger.warning(tag, "parentScreen::checkout:: verified pincode take user to authentication");
                Navigator.openLogin(activity);
                finish();
                return;
            } else {
                binding.continueButton.setVisibility(View.GONE);
            }
        }


        binding.locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocation();
            }
        });

        binding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.warning(tag, "continueBtn");
                completeLogin();

            }
        });

        // Close leads to login whatever the pincode state is.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openLogin(PincodeActivity.this);
                finish();
            }
        });

        binding.pincodeInput.addTextChangedListener(pincodeWatcher);
    }

    /**
     * The pincode list is fetched from Firebase only while pincodeMap is null; once loaded, later
     * resumes rebuild the suggestions from the cached map. savedPincode is re-read because the
     * watcher or a location lookup may have changed the preference.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (pincodeMap == null) {
            fetchPincodes();
        } else {
            showPincodeSuggestions();
        }


        savedPincode = PreferenceStore.getString("PINCODE", "");
    }

    /**
     * Reads the society areas once and deserialises each child as a PincodeInfo. The pincode is
     * concatenated with "" to form the key, so 560001 becomes "560001", the same form as the input
     * text it is compared with. A duplicate pincode overwrites the map entry but appears twice in
     * the suggestion list. A cancelled read only prints the error and leaves pincodeMap as it was.
     */
    private void fetchPincodes() {

        DatabaseReference databaseReference = SuperStoreAplication.getInstance().getSocietyAreasReference();
        ValueEventListener postListener = new ValueEventListener() {

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                pincodeMap = new HashMap<>();
                ArrayList<String> pincodes = new ArrayList<>();

                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {

                    PincodeInfo pincodeInfo = snapshot.getValue(PincodeInfo.class);

                    pincodeMap.put("" + pincodeInfo.getPincode(), pincodeInfo);

                    pincodes.add("" + pincodeInfo.getPincode());
                }

                if (binding != null) {
                    setPincodeAdapter(pincodes);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                databaseError.toException().printStackTrace();
            }
        };

        databaseReference.addListenerForSingleValueEvent(postListener);
    }

    /**
     * Builds the suggestions from the map keys; HashMap order is unspecified, so the list is not
     * sorted.
     */
    private void showPincodeSuggestions() {
        ArrayList<String> pincodes = new ArrayList<>();
        for (Map.Entry<String, PincodeInfo> entry : pincodeMap.entrySet()) {

            pincodes.add("" + entry.getKey());
        }

        setPincodeAdapter(pincodes);
    }

    /**
     * Stores LOGIN_STATUS as true before opening the fullscreen screen. Callers in
     * checkAndContinue finish this activity afterwards; the continue button does not.
     */
    private void completeLogin() {
        PreferenceStore.putBoolean("LOGIN_STATUS", true);
        Navigator.openFullscreen(activity);
    }

    /**
     * Works in three stages, and each successful stage calls this method again. Without both
     * permissions, it requests them with code 112, which onRequestPermissionsResult answers. With
     * the GPS provider off, it calls requestGpsEnable, which onActivityResult answers. Otherwise
     * it shows a progress dialog and asks for high-accuracy updates. Either fine or coarse
     * permission is enough to continue. Below API 23 without permission, nothing happens.
     */
    private void requestLocation() {

        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 112);
            }
        } else {

            final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                requestGpsEnable();
            } else {

                // The dialog can't be cancelled by the user; it closes only when a location result
                // arrives.
                Dialog fetchingDialog = new Dialog(activity);
                fetchingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                fetchingDialog.setCancelable(false);
                fetchingDialog.setContentView(R.layout.dialog_fetching_location_animation);

                fetchingDialog.show();

                //When permission are granted
                LocationRequest request = LocationRequest.create();
                // Updates come every 60 seconds and no faster than every 5 seconds. The callback
                // stays registered after the first result until it is replaced or onDestroy
                // removes it.
                request.setInterval(60 * 1000);
                request.setFastestInterval(5 * 1000);
                request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                // A null looper delivers callbacks on the calling thread's looper, here the main
                // thread, so the toasts and view updates below run there. A previous request is
                // removed first, so only one callback keeps receiving updates.
                if (locationCallback != null) {
                    fusedLocationClient.removeLocationUpdates(locationCallback);
                }
                locationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        super.onLocationResult(locationResult);

                        if (request == null) {
                            Toast.makeText(activity, "Something went wrong, Try again..", Toast.LENGTH_LONG).show();
                        } else {

                            // getLastLocation gives the most recent location in the delivered
                            // batch.
                            Location lastLocation = locationResult.getLastLocation();
                            if (lastLocation != null) {
                                resolveAddress(lastLocation);
                            } else {
                                Toast.makeText(activity, "Something went wrong, Try again..", Toast.LENGTH_LONG).show();
                            }
                        }

                        fetchingDialog.dismiss();
                    }
                };
                fusedLocationClient.requestLocationUpdates(request, locationCallback, null);
            }
        }
    }


    /**
     * Writes to Society_Unregistered/<NEW_STORE_KEY>/pincode. The watcher calls it on every change
     * while the text is longer than five characters, so each such edit is written again.
     */
    private void savePincodeToFirebase(String pincode) {
        String key = PreferenceStore.getString("NEW_STORE_KEY", "");
        AppLogger.debug(tag, "savePinCodeInFb::Key::" + key);
        AppLogger.debug(tag, "savePinCodeInFb::Pincode::" + pincode);

        DatabaseReference databaseReference = SuperStoreAplication.getInstance().getRootReference();
        databaseReference.child("Society_Unregistered").child(key).child("pincode").setValue((pincode));
    }


    /**
     * Checks the device settings against AppUtils' location request; setAlwaysShow(true) asks for
     * the settings dialog to be shown. Only a failure carrying a ResolvableApiException launches
     * the resolution, with request code 111. Success and unresolvable failures do nothing here.
     */
    public void requestGpsEnable() {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(AppUtils.createLocationRequest());
        builder.setAlwaysShow(true);

        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build());
        result.addOnFailureListener(activity, e -> {

            // Ask the user to turn on location settings
            if (e instanceof ResolvableApiException) {
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;

                    startIntentSenderForResult(resolvable.getResolution().getIntentSender(), 111, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException sendError) {
                    sendError.printStackTrace();
                }
            }

        });
    }

    /**
     * Switches on resultCode without checking requestCode. The only result this class starts is
     * the GPS resolution (111), whose OK result runs requestLocation again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case Activity.RESULT_OK:

                AppLogger.debug(tag, "onActivityResult:: gps enabled granted");
                requestLocation();
                break;

            case Activity.RESULT_CANCELED:

                Toast.makeText(activity, "GPS required to verify area is serviceable or not", Toast.LENGTH_LONG).show();

                AppLogger.debug(tag, "onActivityResult:: gps enable rejected");
                break;
        }
    }

    /**
     * onStop detaches the watcher and onRestart reattaches it, so text restored or changed while
     * the screen is stopped doesn't trigger a save or a check.
     */
    @Override
    public void onStop() {
        super.onStop();
        binding.pincodeInput.removeTextChangedListener(pincodeWatcher);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        binding.pincodeInput.addTextChangedListener(pincodeWatcher);
    }

    /**
     * Unregisters the location callback so updates stop once the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant asks again: after a denial requestLocation would re-request in a loop.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                requestLocation();
                return;
            }
        }
    }

    /**
     * Asks the Geocoder for at most one address. On the main thread, addresses.get(0) throws when
     * the lookup failed (null list) or found nothing (empty list); the catch handles both by
     * clearing the input. On success it stores the coordinates, postal code and locality, pushes
     * them to Firebase, and writes the postal code into the input. That runs the watcher when the
     * code has more than five characters.
     */
    private void resolveAddress(Location lastLocation) {
        if (addressResolved)
            return;
        Geocoder geocoder = new Geocoder(activity);
        // The lookup may reach the network, so it runs on its own thread and hands the addresses
        // back to the main thread.
        new Thread(() -> {
            List<Address> found = null;
            try {
                found = geocoder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Copied into an effectively final local so the UI-thread lambda can capture it.
            List<Address> addresses = found;
            runOnUiThread(() -> {
                Address address;

                try {
                    address = addresses.get(0);
                    // Save Location,Locality,Pincode

                    PreferenceStore.putString("LATITUDE", address.getLatitude() + "");
                    PreferenceStore.putString("LONGITUDE", address.getLongitude() + "");
                    PreferenceStore.putString("PINCODE", address.getPostalCode());
                    PreferenceStore.putString("CITY", address.getLocality());

                    // Save to Firebase
                    saveLocationToFirebase();

                    resolvedPincode = address.getPostalCode();
                    binding.pincodeInput.setText(resolvedPincode);
                    // Set after setText, so the watcher's save and check have already run for this
                    // postal code.
                    addressResolved = true;

                } catch (Exception e) {
                    binding.pincodeInput.setText("");
                    e.printStackTrace();
                }
            });
        }).start();
    }

    /**
     * Reads the coordinates and city back from preferences, so resolveAddress must store them
     * before calling this. The values are written on a new thread under the same
     * Society_Unregistered node as the pincode.
     */
    private void saveLocationToFirebase() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseReference databaseReference = SuperStoreAplication.getInstance().getRootReference();
                DatabaseReference superStoreRef = databaseReference.child("Society_Unregistered").child(PreferenceStore.getString("NEW_STORE_KEY", ""));
                superStoreRef.child("latitude").setValue(PreferenceStore.getString("LATITUDE", ""));
                superStoreRef.child("longitude").setValue(PreferenceStore.getString("LONGITUDE", ""));
                superStoreRef.child("city").setValue(PreferenceStore.getString("CITY", ""));
            }
        }).start();
    }

    /**
     * Replaces the input's adapter on each call. Choosing a suggestion stores the input text as
     * PINCODE; the selection also sets the text, which goes through the watcher.
     */
    private void setPincodeAdapter(ArrayList<String> pincodes) {

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_dropdown_item_1line, pincodes);

        binding.pincodeInput.setAdapter(adapter);

        // Save Pincode
        binding.pincodeInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                PreferenceStore.putString("PINCODE", binding.pincodeInput.getText().toString());
            }
        });
    }
}
