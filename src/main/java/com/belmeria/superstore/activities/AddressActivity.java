/*
 * Collects block, flat and landmark for a retailer and registers them as a new Society_Master
 * record. The map shows the saved LATITUDE and LONGITUDE with a marker and a circle, and the
 * submit button is dimmed while the flat field is empty. On submit, registerSociety passes the
 * apartments last_id reference to AppUtils.nextId, whose success snapshot supplies the customer
 * id. It builds the record from that id, fixed defaults, stored preferences and the form, writes
 * it under RETAILER_KEY, and updates local preferences to mark the user as logged in and
 * registered. It then removes any pending unregistered-store entry and finishes the screen.
 */
package com.belmeria.superstore.activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.data.model.Society_Master;

import java.util.Date;

import unnamed.ActivityAddressBinding;
import unnamed.AppUtils;
import unnamed.PreferenceStore;

public class AddressActivity extends AppCompatActivity {

    public ActivityAddressBinding binding;
    /**
     * Holds whether the flat field was empty after the last change, so the button alpha is reset
     * only when that state flips.
     */
    public boolean flatEmpty = true;

    public final OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap googleMap) {
            // Scrolling is off, so the map stays centred on the stored point.
            googleMap.getUiSettings().setScrollGesturesEnabled(false);
            // The coordinates are stored as strings; when they are missing, the "0" defaults put
            // the marker at 0,0.
            LatLng loc = new LatLng(Double.parseDouble(PreferenceStore.getString("LATITUDE", "0")), Double.parseDouble(PreferenceStore.getString("LONGITUDE", "0")));
            // The circle radius is in metres, so it marks 200 m around the point.
            googleMap.addCircle(new CircleOptions()
                    .center(loc)
                    .radius(200)
                    .strokeColor(Color.BLACK)
                    .strokeWidth(0.5f)
                    .fillColor(0x220000FF));

            MarkerOptions options = new MarkerOptions();
            options.position(loc);
            options.title("Current Location");
            options.flat(true);
            options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
            googleMap.addMarker(options);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 14.0f));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The lookup returns null when the layout has no fragment with R.id.map; then no map is
        // set up.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(mapReadyCallback);
        }

        String area = PreferenceStore.getString("AREA_NAME", "Area");
        binding.areaTv.setText(area);
        binding.addressTv.setText(PreferenceStore.getString("RETAILER_ADDRESS", ""));

        binding.flatEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Alpha only dims the button and does not disable it, so the click handler checks
                // for empty text again.
                if (charSequence.length() == 0) {
                    binding.submitBtn.setAlpha(0.5f);
                    flatEmpty = true;
                } else if (flatEmpty) {
                    binding.submitBtn.setAlpha(1f);
                    flatEmpty = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flat is required; block and landmark may be left empty.
                if(TextUtils.isEmpty(binding.flatEt.getText().toString())){
                    binding.flatEt.setError("Cannot be empty");
                }else
                    registerSociety();
            }
        });

        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * All of registration runs inside the nextId success callback, so nothing is written unless an
     * id arrives; no failure listener is passed here.
     */
    public final void registerSociety() {
        DatabaseReference ref = SuperStoreAplication.getInstance().getApartmentsReference().child("last_id");
        AppUtils.nextId(ref, new OnSuccessListener<DataSnapshot>() {
            @Override
            public void onSuccess(DataSnapshot snapshot) {
                // The cast relies on the Firebase client returning whole numbers as Long.
                long uniqueId = (long) snapshot.getValue();

                Society_Master society = new Society_Master();
                society.setCustomer_id(uniqueId);
                society.setHierarchy_number("1");

                society.setVerified("Y");
                society.setWallet("0");
                society.setDelivery_cutoff("2");

                society.setDelivery_duration("1");
                society.setDelivery_duration2("2");
                society.setBlacklist_flag("N");
                society.setStore_series("S");
                // Saved as Date.toString text, while registered_date below gets the server's
                // timestamp.
                society.setLast_updated(String.valueOf(new Date()));

                society.setDevice_name(Build.MODEL);
                society.setApartment_id("");

                String lat = PreferenceStore.getString("LATITUDE", "");
                String lng = PreferenceStore.getString("LONGITUDE", "");
                String pincode = PreferenceStore.getString("PINCODE", "");
                String city = PreferenceStore.getString("CITY", "");
                String address = PreferenceStore.getString("RETAILER_ADDRESS", "");
                String retailerKey = PreferenceStore.getString("RETAILER_KEY", "");
                String email = PreferenceStore.getString("EMAIL_ID", "");
                String name = PreferenceStore.getString("RETAILER_NAME", "");
                society.setLatitude(lat);
                society.setLongitude(lng);
                society.setPincode(pincode);
                society.setCity(city);
                society.setAddress(address);
                // The retailer key is saved as the phone number, and it is also the key under
                // which the record is stored.
                society.setPhone_number(retailerKey);
                society.setEmail(email);
                society.setName(name);
                society.setBlock(binding.blockEt.getText().toString());
                society.setFlat(binding.flatEt.getText().toString());
                society.setLandmark(binding.landmarkEt.getText().toString());
                society.setLandmark(binding.landmarkEt.getText().toString());

                // The record goes under RETAILER_KEY, the same node AccountActivity reads and
                // updates.
                DatabaseReference societyReference = SuperStoreAplication.getInstance().getSocietyMasterReference().child(PreferenceStore.getString("RETAILER_KEY", ""));
                societyReference.setValue(society);
                // Written after setValue, so the whole-object write does not replace it; the
                // server fills in its own time.
                societyReference.child("registered_date").setValue(ServerValue.TIMESTAMP);

                String retAddress = PreferenceStore.getString("RETAILER_ADDRESS", "");
                // Flat and block are put in front of the stored address: block "B", flat "12" and
                // address "Main St" give "B,Main St" and then "12,B,Main St".
                if(!TextUtils.isEmpty(society.getBlock()))
                    retAddress = society.getBlock()+","+retAddress;
                if(!TextUtils.isEmpty(society.getFlat()))
                    retAddress = society.getFlat()+","+retAddress;
                PreferenceStore.putString("RETAILER_ADDRESS", retAddress);

                // These preferences mark the session as a logged-in, registered new user with this
                // customer id and store series.
                PreferenceStore.putBoolean("LOGIN_STATUS", true);
                PreferenceStore.putString("EMAIL_ID", society.getEmail());
                PreferenceStore.putLong("CUSTOMER_ID", society.getCustomer_id());
                PreferenceStore.putString("NEW_USER", "Y");
                PreferenceStore.putString("STORE_SERIES", society.getStore_series());
                PreferenceStore.putBoolean("IS_USER_REGISTERED", true);

                String newStoreKey = PreferenceStore.getString("NEW_STORE_KEY", "");
                // A non-empty NEW_STORE_KEY names a Society_Unregistered entry; setting it to null
                // deletes that entry now that the store is registered.
                if (!TextUtils.isEmpty(newStoreKey)) {
                    SuperStoreAplication.getInstance().getRootReference().child("Society_Unregistered").child(newStoreKey).setValue(null);
                }
                // The toast and finish happen without waiting for the database writes to complete.
                Toast.makeText(AddressActivity.this, "Registered Successfully.", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
}
