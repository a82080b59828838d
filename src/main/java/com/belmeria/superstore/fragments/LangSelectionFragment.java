/*
 * Lets the user type, pick or detect a pincode, checks it against the serviceable pincodes read
 * once from the database, and then moves on. In the checkout flow it moves on to login, otherwise
 * to home. On each resume it loads or reuses the pincode map and puts the saved pincode back into
 * the input. The text watcher then submits it once the map is ready. The location button moves
 * through three steps: the permission request, the GPS settings dialog, then location updates.
 * Each update is reverse-geocoded on a worker thread, saved to PreferenceStore and the database,
 * and written into the input, which again triggers submission. Selecting a language stores the
 * code and applies it through LocaleHelper.
 */
package com.belmeria.superstore.fragments;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.belmeria.superstore.R;
import com.belmeria.superstore.activities.LoginActivity;
import com.belmeria.superstore.activities.PincodeActivity;
import com.belmeria.superstore.application.SuperStoreAplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.LangSelectionBinding;
import unnamed.LanguageChangeListener;
import unnamed.LocaleHelper;
import unnamed.Navigator;
import androidx.core.content.ContextCompat;
import unnamed.PreferenceStore;
import unnamed.PincodeInfo;

public class LangSelectionFragment extends Fragment implements LanguageChangeListener {

    private final String TAG = LangSelectionFragment.class.getSimpleName();

    /**
     * Set in onAttach, so the host must be a PincodeActivity. Its fromCheckout flag chooses
     * between the checkout flow and the welcome flow.
     */
    public PincodeActivity activity;

    public LangSelectionBinding binding;

    /**
     * The saved pincode, read again in onCreate and onResume. In checkout mode, onViewCreated uses
     * it to skip straight to login.
     */
    public String pincode;

    /**
     * Keys are the pincodes turned into strings, to match the typed text. Values are the area
     * records.
     */
    public Map<String, PincodeInfo> pincodeMap;

    /**
     * Kept so that a new location request can remove the previous callback, and so that onDestroy
     * can stop updates.
     */
    public LocationCallback locationCallback;

    /**
     * Single read, not a live listener. pincodeMap stays null until data arrives; auto-submit
     * waits for it and runs here, while the buttons' submitPincode treats every pincode as
     * unserviceable meanwhile. For duplicate pincodes the map keeps the last area, but the
     * suggestion list shows each one.
     */
    public final void loadPincodes() {
        SuperStoreAplication.getInstance().getSocietyAreasReference().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each load builds a fresh map instead of merging, so a reload drops pincodes that
                // no longer exist in the database.
                pincodeMap = new HashMap<>();
                ArrayList<String> pincodeList = new ArrayList<>();
                for (DataSnapshot child : snapshot.getChildren()) {
                    PincodeInfo residentalArea = child.getValue(PincodeInfo.class);
                    // Appending "" turns the pincode into a string key whatever its stored type.
                    // For example, 400001 becomes "400001", which is what containsKey compares
                    // against the input text.
                    pincodeMap.put(residentalArea.getPincode() + "", residentalArea);
                    pincodeList.add(residentalArea.getPincode() + "");
                }
                // Covers a data callback that arrives before onCreateView has set binding.
                if (binding != null) {
                    showPincodeSuggestions(pincodeList);
                    // Six or more characters, the same threshold the text watcher uses. Typing
                    // done before the map arrived is submitted here.
                    if (binding.pincodeInput.length() > 5) {
                        submitPincode();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // Only logged. pincodeMap stays null, so the next onResume calls loadPincodes
                // again.
                error.toException().printStackTrace();
            }
        });
    }

    /**
     * Called only when pincodeMap is non-null. The list follows the HashMap's iteration order, and
     * because keys are unique each pincode appears once.
     */
    public final void showCachedPincodes() {
        ArrayList<String> pincodeList = new ArrayList<>();
        for (Map.Entry<String, PincodeInfo> entry : pincodeMap.entrySet()) {
            pincodeList.add(entry.getKey());
        }
        showPincodeSuggestions(pincodeList);
    }

    /**
     * Asks Play services whether the device settings satisfy the location request from
     * AppUtils.createLocationRequest. setAlwaysShow(true) marks location as required for the app
     * to continue. Only failures are handled: a resolvable failure opens the system dialog, and
     * success does nothing.
     */
    public void requestLocationSettings(){
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(AppUtils.createLocationRequest());
        builder.setAlwaysShow(true);

        SettingsClient client = LocationServices.getSettingsClient(getActivity());
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnFailureListener(getActivity(), e -> {
            if (e instanceof ResolvableApiException){
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    // Started from the fragment so the result comes back to onActivityResult here
                    startIntentSenderForResult(resolvable.getResolution().getIntentSender(), 111, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException sendEx) {
                    sendEx.printStackTrace();
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    private void fetchCurrentLocation() {
        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // Continues if either fine or coarse permission is granted. Only when both are missing
        // does it request both. The answer arrives in onRequestPermissionsResult, which calls this
        // method again.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,}, 112);
        } else {
            // Only the GPS provider is checked. If GPS is off, the settings dialog is shown and
            // this call ends. A RESULT_OK in onActivityResult restarts the fetch.
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            if(!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                requestLocationSettings();
                return;
            }

            // The user cannot cancel the dialog. The location callback below dismisses it two
            // seconds after a result arrives.
            final Dialog dialog = new Dialog(getContext());
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_fetching_location_animation);

            dialog.show();

            // Asks for high-accuracy updates every 60 seconds, and at most every 5 seconds.
            // Updates keep arriving until the callback is removed, and each one runs
            // resolvePincodeFromLocation again.
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setInterval(60 * 1000);
            locationRequest.setFastestInterval(5000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            // Removes the callback from an earlier tap first, so repeated taps do not stack
            // listeners.
            if (locationCallback != null) {
                fusedLocationProviderClient.removeLocationUpdates(locationCallback);
            }
            // Passing a null Looper delivers the callbacks on the calling thread's looper, here
            // the main thread.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    if(locationRequest==null){
                        Toast.makeText(getContext(),"Something went wrong, Try again..",Toast.LENGTH_LONG).show();
                    }else {
                        Location location = locationResult.getLastLocation();
                        if (location != null) {
                            resolvePincodeFromLocation(location);
                        }else{
                            Toast.makeText(getContext(),"Something went wrong, Try again..",Toast.LENGTH_LONG).show();
                        }
                    }
                    // The no-argument Handler posts to the current thread's looper, which is the
                    // main thread because the callback runs there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    },2000);
                }
            }, null);
        }
    }

    /**
     * Copies the latitude, longitude and pincode saved in PreferenceStore into the record under
     * Society_Unregistered keyed by NEW_STORE_KEY. Each setValue replaces only its own child, so
     * the record's other children stay as they are.
     */
    public final void saveLocationToFirebase(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseReference databaseReference = SuperStoreAplication.getInstance().getRootReference().child("Society_Unregistered").child(PreferenceStore.getString("NEW_STORE_KEY", ""));
                databaseReference.child("latitude").setValue(PreferenceStore.getString("LATITUDE", ""));
                databaseReference.child("longitude").setValue(PreferenceStore.getString("LONGITUDE", ""));
                databaseReference.child("pincode").setValue(PreferenceStore.getString("PINCODE", ""));
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the result code is checked. RESULT_OK means the settings dialog was accepted, so
        // the fetch restarts. Any code other than OK or CANCELED is ignored.
        switch (resultCode) {
            case RESULT_OK:{
                AppLogger.debug(TAG, "onActivityResult:: gps enabled granted");
                fetchCurrentLocation();
                break;
            }
            case RESULT_CANCELED:{
                Toast.makeText(getContext(),"GPS required to verify area is serviceable or not",Toast.LENGTH_LONG).show();
                AppLogger.debug(TAG, "onActivityResult:: gps enable rejected");
                break;
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity.
        this.activity = (PincodeActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the view exists, so onViewCreated can decide on its skip-to-login path.
        pincode = PreferenceStore.getString("PINCODE", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the container's context, so the fragment must be added to a container view.
        binding = LangSelectionBinding.inflate(LayoutInflater.from(container.getContext()));
        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Retry only when a permission was granted, otherwise a denial would re-request endlessly
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                fetchCurrentLocation();
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // A null map means this is the first resume or an earlier load failed, so the list is
        // fetched. Otherwise the cached keys are shown again without another read.
        if (pincodeMap == null) {
            loadPincodes();
        } else {
            showCachedPincodes();
        }

        pincode = PreferenceStore.getString("PINCODE", "");
        // Clearing first makes the next setText a change from empty text. Clearing itself submits
        // nothing, because the empty text is shorter than six characters.
        binding.pincodeInput.setText("");
        // A saved pincode of six or more characters passes the TextWatcher check, so this line
        // submits it automatically, or loadPincodes does once the list arrives.
        binding.pincodeInput.setText(pincode);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient(getActivity()).removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // In checkout mode a saved pincode goes straight to login without being checked against
        // pincodeMap, which has not loaded yet at this point. With no saved pincode, both buttons
        // are hidden. Typing, which auto-submits, and the login button are then the only ways
        // forward.
        if (activity.fromCheckout){
            if(!TextUtils.isEmpty(pincode)){
                AppLogger.warn(TAG,"parentScreen::checkout:: verified pincode take user to authentication");
                Navigator.openLogin(activity);
                activity.finish();
            }else {
                binding.submitButton.setVisibility(View.GONE);
                binding.proceedButton.setVisibility(View.GONE);
            }
        }

        binding.currentLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchCurrentLocation();
            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPincode();
            }
        });

        binding.proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPincode();
            }
        });

        // In checkout mode, login needs a non-empty pincode that is present in the loaded map. An
        // unknown pincode, or a map that has not loaded, returns with no message. Outside
        // checkout, login opens without any pincode check.
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity.fromCheckout){
                    if (TextUtils.isEmpty(binding.pincodeInput.getText().toString())){
                        Toast.makeText(getContext(),"Pincode is mandatory",Toast.LENGTH_LONG).show();
                        return;
                    }else if (pincodeMap==null || !pincodeMap.containsKey(binding.pincodeInput.getText().toString())){
                        return;
                    }
                }
                // The host is not finished here, so pressing back returns to this screen.
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);
            }
        });

        binding.pincodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change while the text has six or more characters, once the
                // pincode list has arrived. For example, a seventh keystroke submits again.
                if (s.length() > 5 && pincodeMap != null){
                    AppLogger.debug(TAG,"onTextChanged::"+ s);
                    submitPincode();
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    private void submitPincode() {
        // Reads the live input text, which can differ from the pincode field loaded from
        // preferences.
        String pincode = binding.pincodeInput.getText().toString();
        if (activity.fromCheckout){
            AppLogger.debug(TAG, "parentScreen::checkout");
            if(TextUtils.isEmpty(pincode)){
                AppLogger.warn(TAG, "parentScreen::checkout::empty pincode");
                Toast.makeText(getContext(),"Invalid pincode",Toast.LENGTH_LONG).show();
                return;
            }

            // A verified pincode is written to the database but not to PreferenceStore. The
            // PINCODE preference is set only by a suggestion click or a geocoded location.
            if (pincodeMap!=null && pincodeMap.containsKey(pincode)) {
                AppLogger.info(TAG,"parentScreen::checkout::veirified pincode");
                savePincodeToFirebase(pincode);
                Toast.makeText(getContext(),"We deliver to this location",Toast.LENGTH_LONG).show();
                Navigator.openLogin(activity);
                this.getActivity().finish();
            } else {
                // A rejected pincode also clears the saved one. For example, submitting "123456"
                // when it is not in the map sets PINCODE to "" and leaves the text in the input.
                PreferenceStore.putString("PINCODE", "");
                Toast.makeText(getContext(),"We do not deliver to this location at this moment.",Toast.LENGTH_LONG).show();
            }

        }else {
            AppLogger.debug(TAG,"parentScreen::welcome");

            // In the welcome flow an empty input is not an error. The else branch below still
            // marks LOGIN_STATUS and opens home without any pincode.
            if (!TextUtils.isEmpty(pincode)){
                if (pincodeMap!=null && pincodeMap.containsKey(pincode)) {
                    AppLogger.info(TAG,"parentScreen::welcome::veirified pincode");
                    savePincodeToFirebase(pincode);
                    // LOGIN_STATUS is set before navigating, so it is already stored when home
                    // opens.
                    PreferenceStore.putBoolean("LOGIN_STATUS", true);
                    Toast.makeText(getContext(),"We deliver to this location",Toast.LENGTH_LONG).show();
                    Navigator.openHome(this.getActivity());
                    this.getActivity().finish();
                } else {
                    PreferenceStore.putString("PINCODE", "");
                    Toast.makeText(getContext(),"We do not deliver to this location at this moment",Toast.LENGTH_LONG).show();
                }
            }else {
                AppLogger.warn(TAG,"parentScreen::welcome::empty pincode");
                PreferenceStore.putBoolean("LOGIN_STATUS", true);
                Navigator.openHome(this.getActivity());
                this.getActivity().finish();
            }

        }
    }

    private void showPincodeSuggestions(ArrayList<String> pincodeList) {
        // Builds a new adapter on each call, replacing the previous suggestion list.
        ArrayAdapter<String> adapterPincode = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, pincodeList);
        binding.pincodeInput.setAdapter(adapterPincode);
        binding.pincodeInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // By the time this listener runs, the input already holds the chosen item. That
                // replacement also fires the text watcher, so the pick is submitted as well as
                // saved.
                PreferenceStore.putString("PINCODE", binding.pincodeInput.getText().toString());
            }
        });
    }

    // Reverse-geocodes the location, stores the address details and fills in the pincode
    private void resolvePincodeFromLocation(Location location) {
        try {
            Geocoder geocoder = new Geocoder(getContext());
            // The lookup blocks on the network, so it runs on its own thread and hands the
            // address back to the main thread.
            new Thread(() -> {
                try {
                    // An empty or missing result throws at get(0). The catch below only logs it,
                    // so the input stays unchanged.
                    Address address = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(),1).get(0);
                    // If the fragment has been detached, getActivity() returns null. The resulting
                    // exception is caught and logged by the same catch.
                    getActivity().runOnUiThread(() -> {
                        PreferenceStore.putString("LATITUDE", address.getLatitude()+"");
                        PreferenceStore.putString("LONGITUDE", address.getLongitude()+"");
                        PreferenceStore.putString("PINCODE", address.getPostalCode());
                        PreferenceStore.putString("CITY", address.getLocality());
                        // Runs after the preferences above are written, because
                        // saveLocationToFirebase reads these values back from PreferenceStore.
                        saveLocationToFirebase();
                        // Setting the text fires the text watcher, so a postal code of six or more
                        // characters is submitted straight away.
                        binding.pincodeInput.setText(address.getPostalCode());
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        } catch (Exception e) {
            // This outer catch only covers creating the Geocoder and starting the thread. Failures
            // inside the thread are handled there.
            e.printStackTrace();
        }
    }

    @Override
    public void onLanguageSelected(String langCode) {
        // The code is stored under APP_LANG before LocaleHelper applies it to the host's base
        // context.
        PreferenceStore.putString("APP_LANG", langCode);
        LocaleHelper.setLocale(activity.getBaseContext(), langCode);
    }

    public final void savePincodeToFirebase(String pincode){
        new Thread(() -> {
            String key = PreferenceStore.getString("NEW_STORE_KEY","");
            AppLogger.debug("LangSelectionFragment","Key::"+key);
            // Writes only the pincode child of the same record that saveLocationToFirebase
            // updates, so the two writes do not overwrite each other's values.
            SuperStoreAplication.getInstance().getRootReference().child("Society_Unregistered").child(key).child("pincode").setValue(pincode);
        }).start();
    }
}
