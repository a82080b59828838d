/*
 * Shows a map centred on the device's last known location and lets the user confirm it as a store
 * address. Once the map is ready, the fragment checks the location permission or asks for it. With
 * permission it places a marker at the last fix and reverse-geocodes that fix on a background
 * thread. The geocoded area and address fill the views, and latitude, longitude, pincode and city
 * go to PreferenceStore. The confirm button copies those stored values under
 * Society_Unregistered/<NEW_STORE_KEY> on another thread and closes the activity, while back only
 * saves the address text. `locationClient` must exist and `map` must be set before any permission
 * or location code runs.
 */
package com.belmeria.superstore.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;

import unnamed.AppLogger;
import unnamed.FragmentMapsBinding;
import unnamed.PreferenceStore;
import androidx.core.content.ContextCompat;

public class MapsFragment extends Fragment {

    /**
     * Set in onCreateView and read later by the click listeners and by the geocoder callback,
     * which can arrive well after the location request.
     */
    public FragmentMapsBinding binding;
    /**
     * Created in onCreate, which runs before onViewCreated starts loading the map, so it is ready
     * when onMapReady asks for a location.
     */
    public FusedLocationProviderClient locationClient;
    /**
     * Null until onMapReady. checkLocationPermission and onRequestPermissionsResult call it
     * without a null check, so they must only run after the map has loaded.
     */
    public GoogleMap map;
    /**
     * The only gate in updateCurrentLocation. It becomes true only when the fine-location check or
     * request succeeds.
     */
    public boolean locationPermissionGranted;
    public final OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap googleMap) {

            // The map is stored first because the permission check below calls
            // setMyLocationEnabled on it.
            map = googleMap;
            // Runs before the location update so that locationPermissionGranted is current. When
            // permission is missing, the update on the next line does nothing and the permission
            // result starts it instead.
            checkLocationPermission();
            updateCurrentLocation();
            map.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                @Override
                public boolean onMyLocationButtonClick() {
                    if (map != null) {
                        updateCurrentLocation();
                    }
                    return true;
                }
            });
        }
    };

    /**
     * Only ACCESS_FINE_LOCATION is checked. When it is missing, both fine and coarse are requested
     * under code 111, which onRequestPermissionsResult must match. When it is held, the blue dot
     * is enabled and a location lookup starts right away.
     */
    public final void checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(getContext(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true;
            map.setMyLocationEnabled(true);
            updateCurrentLocation();
        } else {
            map.setMyLocationEnabled(false);
            requestPermissions(
                    new String[] {
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                    },
                    111);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMapsBinding.inflate(inflater);
        return binding.getRootView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationClient = LocationServices.getFusedLocationProviderClient(this.getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Cleared first, so a different request code, a cancelled request or a denial all leave
        // the flag false.
        locationPermissionGranted = false;
        switch (requestCode) {
            case 111:
                {
                    // If request is cancelled, the result arrays are empty.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        // Only grantResults[0], the fine-location entry because it was requested
                        // first, decides the result. A grant of coarse location alone leaves the
                        // flag false.
                        locationPermissionGranted = true;
                        map.setMyLocationEnabled(true);
                        updateCurrentLocation();
                    }
                }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map must be a child fragment with id R.id.map. If it is not found, the callback is
        // never registered and no location work happens.
        SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (fragment != null) {
            fragment.getMapAsync(mapReadyCallback);
        }
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The database writes run on their own thread, and the activity is finished right
                // after start without waiting for them. Every field falls back to an empty string
                // when the geocoder never stored a value.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseReference databaseReference =
                                SuperStoreAplication.getInstance().getRootReference().child("Society_Unregistered")
                                        .child(PreferenceStore.get(
                                                "NEW_STORE_KEY", ""));
                        databaseReference
                                .child("latitude")
                                .setValue(PreferenceStore.get("LATITUDE", ""));
                        databaseReference
                                .child("longitude")
                                .setValue(PreferenceStore.get("LONGITUDE", ""));
                        databaseReference
                                .child("pincode")
                                .setValue(PreferenceStore.get("PINCODE", ""));
                        databaseReference
                                .child("city")
                                .setValue(PreferenceStore.get("CITY", ""));
                        // RETAILER_ADDRESS is taken from the address view on this background
                        // thread, after the four database writes have been issued.
                        PreferenceStore.put(
                                "RETAILER_ADDRESS",
                                binding.addressTv.getText().toString());
                    }
                })
                        .start();
                getActivity().finish();
            }
        });
        // Back keeps the shown address in preferences but writes nothing to the database.
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceStore.put(
                        "RETAILER_ADDRESS",
                        binding.addressTv.getText().toString());
                getActivity().finish();
            }
        });
    }

    /**
     * Rasterises the vector drawable at its intrinsic size into an ARGB_8888 bitmap, so it can be
     * handed to BitmapDescriptorFactory.fromBitmap for the marker icon.
     */
    public final BitmapDescriptor createLocationIcon() {
        Drawable vectorDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_location);
        // The drawable draws only inside its bounds. Without this call the canvas would stay
        // empty.
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Asks the fused client for its cached last fix. On success it adds a marker, moves the camera
     * to zoom 16 and then resolves the address off the main thread. A null fix only shows a retry
     * message.
     */
    public final void updateCurrentLocation() {

        try {
            // Without permission nothing is requested, so the marker, views and stored values stay
            // as they were.
            if (locationPermissionGranted) {
                locationClient
                        .getLastLocation()
                        .addOnSuccessListener(
                                new OnSuccessListener<Location>() {
                                    @Override
                                    public void onSuccess(Location location) {
                                        // getLastLocation yields null when no fix is cached, for
                                        // example right after location is switched on.
                                        if (location != null) {
                                            LatLng latLng =
                                                    new LatLng(location.getLatitude(), location.getLongitude());
                                            MarkerOptions markerOptions = new MarkerOptions();
                                            markerOptions.position(latLng);
                                            markerOptions.title("Current Location");
                                            markerOptions.flat(true);
                                            markerOptions.icon(createLocationIcon());
                                            // Each successful call adds another marker. Earlier
                                            // markers are not removed.
                                            map.addMarker(markerOptions);
                                            map.moveCamera(
                                                    CameraUpdateFactory.newLatLngZoom(
                                                            new LatLng(location.getLatitude(), location.getLongitude()), 16));
                                            Geocoder geocoder = new Geocoder(getContext());
                                            // The lookup blocks on the network, so it runs on its
                                            // own thread and hands the address back to the main
                                            // thread.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        // Asks for at most one result and takes element 0.
                                                        // An empty result throws, the exception is caught
                                                        // below, and the views and preferences keep their
                                                        // old values.
                                                        Address address =
                                                                geocoder
                                                                        .getFromLocation(
                                                                                location.getLatitude(), location.getLongitude(), 1)
                                                                        .get(0);
                                                        // UI views may only be touched on the main thread,
                                                        // so the result is posted back there before the
                                                        // views and preferences are written.
                                                        getActivity().runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                binding.areaName.setText(address.getSubLocality());
                                                                binding.addressTv.setText(address.getAddressLine(0));
                                                                // The stored coordinates are the geocoded address's
                                                                // own coordinates, turned into strings by
                                                                // concatenation, not the raw device fix.
                                                                PreferenceStore.put("LATITUDE", "" + address.getLatitude());
                                                                PreferenceStore.put("LONGITUDE", "" + address.getLongitude());
                                                                PreferenceStore.put("PINCODE", address.getPostalCode());
                                                                PreferenceStore.put("CITY", address.getLocality());
                                                            }
                                                        });
                                                    } catch (Exception ex) {
                                                        ex.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                        } else {
                                            binding.areaName.setText("Failed to load location try again later...");
                                        }
                                    }
                                });
            }
        } catch (SecurityException e) {
            AppLogger.info("Exception: %s", e.getMessage());
        }
    }
}
