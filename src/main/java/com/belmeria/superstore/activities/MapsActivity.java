/*
 * A map screen that turns the point under the map's center into an address and stores it for a
 * store-registration flow. onCreate asks for the map, and onMapReady then starts a chain:
 * permission check, GPS settings check, last-known location, then reverse geocoding. Each time the
 * camera stops moving, getAddress geocodes the new center on a worker thread and writes the result
 * to the views and to PreferenceStore. The confirm button looks up the stored pincode in Firebase
 * and opens AddressActivity only if that pincode has children. googleMap is null until onMapReady,
 * so the permission and location methods must not run before it.
 */
package com.belmeria.superstore.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;

import java.util.List;

import unnamed.ActivityMapsBinding;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.PreferenceStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class MapsActivity extends AppCompatActivity {


    /**
     * Set in onCreate before the map is requested, so every map and geocoder callback can use it.
     */
    public ActivityMapsBinding binding;
    /**
     * Null until onMapReady assigns it, and every permission and location method dereferences it
     * without a check.
     */
    public GoogleMap googleMap;
    /**
     * Counts how often setupLocationPermission found the permission missing. Trace: on the first
     * call it becomes 1 and the system prompt is shown; after a denial, onRequestPermissionsResult
     * calls setupLocationPermission again, the count becomes 2, and the activity finishes.
     */
    public int permissionDenyCount = 0;
    /**
     * Gates fetchLastLocation, which does nothing while this is false. onRequestPermissionsResult
     * resets it before checking the grant.
     */
    public boolean locationPermissionGranted;
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Kept so that a later fallback request and onDestroy can unregister the same callback;
     * otherwise the updates would keep calling getAddress.
     */
    public LocationCallback locationCallback;
    public String logTag;


    public MapsActivity() {
        // Drag listener is built but never attached to the map
        new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {
                AppLogger.log(logTag, "onMarkerDrag");
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                AppLogger.log(logTag, "onMarkerDragEnd");
                LatLng position = marker.getPosition();

                Location location = new Location("");
                location.setLatitude(position.latitude);
                location.setLongitude(position.longitude);

                getAddress(location);
            }

            @Override
            public void onMarkerDragStart(Marker marker) {
                AppLogger.log(logTag, "onMarkerDragStart");
            }
        };
        this.logTag = MapsActivity.class.getSimpleName();
    }

    /**
     * Handed to getMapAsync in onCreate; a field initializer, so it exists before onCreate runs.
     */
    public final OnMapReadyCallback mapReadyCallback = new OnMapReadyCallback() {

        /**
         * Create Circle marker at the camera target, ask for location access and resolve the address
         * at the map center whenever the camera stops moving
         * @param map => GoogleMaps
         */
        @Override
        public void onMapReady(GoogleMap map) {
            // From here on the permission, GPS and camera code can use the map; before this they
            // would fail on a null map.
            googleMap = map;

            binding.locationImage.setVisibility(View.VISIBLE);

            // Instantiates a new CircleOptions object and defines the center and radius
            CircleOptions circleOptions = new CircleOptions()
                    .center(googleMap.getCameraPosition().target)
                    .radius(200.0) // In meters
                    .strokeColor(Color.BLACK)
                    .strokeWidth(0.5f)
                    .fillColor(0x220000FF);
            // The circle is centered on the camera target at this moment and keeps that geographic
            // center when the camera later moves.
            googleMap.addCircle(circleOptions);

            // Called only after googleMap is assigned, because setupLocationPermission toggles the
            // my-location layer on it.
            setupLocationPermission();

            googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                @Override
                public boolean onMyLocationButtonClick() {
                    if (googleMap != null) {
                        fetchLastLocation();
                    }
                    // Returning true marks the click as handled, so the map's default jump to the
                    // blue dot does not happen; fetchLastLocation moves the camera and geocodes
                    // instead.
                    return true;
                }
            });

            googleMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                    AppLogger.log(logTag, "onCameraMove");
                }
            });

            // Fires after every pan or zoom ends, including the moveCamera done by
            // fetchLastLocation, so the address always follows the settled map center.
            googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
                @Override
                public void onCameraIdle() {
                    AppLogger.log(logTag, "onCameraIdle");

                    LatLng position = googleMap.getCameraPosition().target;

                    Location location = new Location("");
                    location.setLongitude(position.longitude);
                    location.setLatitude(position.latitude);
                    location.setLatitude(position.latitude);
                    location.setLongitude(position.longitude);

                    getAddress(location);
                }
            });
        }
    };

    public final void openAddressActivity() {
        // LATITUDE is written only when getAddress succeeds, and it persists in PreferenceStore,
        // so a value stored earlier also lets this pass.
        if (TextUtils.isEmpty(PreferenceStore.getString("LATITUDE", ""))) {
            Toast.makeText(MapsActivity.this, "Co-ordinates not fetched", Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(MapsActivity.this, AddressActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Gets the last location using FusedLocationProviderClient
     */
    public final void fetchLastLocation() {
        try {
            if (locationPermissionGranted) {
                // The last known location can be null, for example when the device has no cached
                // fix, which leads to the update request below.
                Task<Location> locationResult = fusedLocationClient.getLastLocation();

                locationResult.addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Set the map's camera position to the current location of the device.
                        if (location != null) {
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                            // Zoom 16 centers the map on the device. The camera-idle listener then
                            // geocodes the new center, and getAddress also runs directly on the
                            // device location.
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                            getAddress(location);
                        } else {
                            // Asks for high-accuracy fixes roughly every 60 seconds, but accepts
                            // them as often as every 5 seconds. This branch does not move the
                            // camera; only the address views change.
                            LocationRequest locationRequest = LocationRequest.create();
                            locationRequest.setInterval(60000L);
                            locationRequest.setFastestInterval(5000L);
                            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                            // The updates asked for by an earlier press are removed first.
                            if (locationCallback != null) {
                                fusedLocationClient.removeLocationUpdates(locationCallback);
                            }
                            locationCallback = new LocationCallback() {
                                @Override
                                public void onLocationResult(LocationResult locationResult) {
                                    super.onLocationResult(locationResult);

                                    if (locationRequest == null) {
                                        Toast.makeText(MapsActivity.this, "Something went wrong, Try again..", Toast.LENGTH_LONG).show();
                                    } else {
                                        // Each delivered fix is geocoded. The callback stays
                                        // registered until the next fallback or onDestroy, so the
                                        // address text can change without the user touching the
                                        // map.
                                        Location location = locationResult.getLastLocation();

                                        if (location != null) {
                                            getAddress(location);
                                        } else {
                                            Toast.makeText(MapsActivity.this, "Something went wrong, Try again..", Toast.LENGTH_LONG).show();
                                        }

                                    }
                                }
                            };
                            // With a null looper, callbacks arrive on the calling thread's looper.
                            // onSuccess runs on the main thread here, so results come back there.
                            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                        }
                    }
                });
            }
        } catch (SecurityException e) {
            // Thrown if the location permission is missing when the client is called; it is only
            // logged, so the map stays where it is.
            AppLogger.logFormat("Exception: %s", e.getMessage());
        }
    }

    /**
     * Prompts the user for permission to use the device location.
     */
    public final void setupLocationPermission() {
        /* If we do not have permission, try to get it.*/
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // If we do have permission, enable the my location layer and move the camera.
            locationPermissionGranted = true;
            // The my-location layer itself needs the permission, so it is enabled only in this
            // branch.
            googleMap.setMyLocationEnabled(true);
            // Permission is held, so the chain continues with the GPS check, which leads to
            // fetchLastLocation.
            checkGpsSettings();
        } else {
            permissionDenyCount++;
            // Disable the my location layer and the my location button.
            googleMap.setMyLocationEnabled(false);
            if (permissionDenyCount < 2) {
                // Request code 111 is what onRequestPermissionsResult matches. Both fine and
                // coarse are requested, but only the first result, fine location, is checked
                // there.
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        111
                );
            } else {
                // Reached on the second missing-permission pass; the screen is closed instead of
                // prompting again.
                Toast.makeText(MapsActivity.this, "Permission required for fetching location in map", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    /**
     * If user gps is not enable, ask user to enable gps for getting user's location accurately
     */
    public void checkGpsSettings() {
        final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked. If it is on, the settings client is skipped entirely.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            fetchLastLocation();
        } else {
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            // The settings client checks device settings against the request built by
            // AppUtils.createLocationRequest. setAlwaysShow(true) asks for the enable dialog to be
            // shown as a plain prompt.
            builder.addLocationRequest(AppUtils.createLocationRequest());
            builder.setAlwaysShow(true);

            Task<LocationSettingsResponse> result =
                    LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());

            result.addOnFailureListener(this, e -> {
                // Only a resolvable failure shows the system dialog; its outcome comes back
                // through onActivityResult with request code 1.
                if (e instanceof ResolvableApiException) {
                    try {
                        // Handle result in onActivityResult()
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        startIntentSenderForResult(resolvable.getResolution().getIntentSender(),
                                1, null, 0, 0, 0, null);
                    } catch (IntentSender.SendIntentException sendEx) {
                        sendEx.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode alone and ignores the request code. Any result-returning activity
        // started from here takes the same path.
        switch (resultCode) {
            case Activity.RESULT_OK: {
                AppLogger.log(logTag, "onActivityResult:: gps enabled granted");
                // GPS was just enabled from the dialog, so the location can now be read.
                fetchLastLocation();
            }
            break;
            case Activity.RESULT_CANCELED: {
                Toast.makeText(MapsActivity.this, "GPS required to verify area is serviceable or not", Toast.LENGTH_LONG).show();

                AppLogger.log(logTag, "onActivityResult:: gps enable rejected");
                // Checks again, so the enable dialog reappears each time the user declines it.
                checkGpsSettings();
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Created before the map is requested, because fetchLastLocation uses it as soon as
        // permission and GPS are confirmed.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            // If the fragment is missing, onMapReady never runs and none of the location chain
            // starts.
            mapFragment.getMapAsync(mapReadyCallback);
        }

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.progressBar.setBackground(getResources().getDrawable(R.drawable.grey_rectangle));
                binding.progressBar.setVisibility(View.VISIBLE);

                // One-time read of the society-areas node keyed by the pincode from the last
                // successful geocode. An existing node with children means the area is served.
                SuperStoreAplication.getInstance().getSocietyAreasReference()
                        .child(PreferenceStore.getString("PINCODE", ""))
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                databaseError.toException().printStackTrace();
                                binding.progressBar.setVisibility(View.GONE);
                                Toast.makeText(MapsActivity.this, "Something went wrong, Try again..", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                // The progress bar set visible above is hidden on both the success
                                // and the cancel path.
                                binding.progressBar.setVisibility(View.GONE);

                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // This background write runs for every completed read,
                                        // whether or not the area is served. It records the stored
                                        // coordinates, pincode and city under
                                        // Society_Unregistered, keyed by NEW_STORE_KEY.
                                        DatabaseReference unregisteredSocietyReference = SuperStoreAplication.getInstance().getRootReference().
                                                child("Society_Unregistered").
                                                child(PreferenceStore.getString("NEW_STORE_KEY", ""));

                                        unregisteredSocietyReference.child("latitude").setValue(PreferenceStore.getString("LATITUDE", ""));
                                        unregisteredSocietyReference.child("longitude").setValue(PreferenceStore.getString("LONGITUDE", ""));
                                        unregisteredSocietyReference.child("pincode").setValue(PreferenceStore.getString("PINCODE", ""));
                                        unregisteredSocietyReference.child("city").setValue(PreferenceStore.getString("CITY", ""));

                                        PreferenceStore.putString("RETAILER_ADDRESS", binding.addressText.getText().toString());
                                    }
                                }).start();

                                // Example: a pincode node with 3 children gives a count of 3 > 0,
                                // so openAddressActivity runs and checks LATITUDE once more. A
                                // missing node gives 0, so the not-delivered toast appears.
                                if (dataSnapshot != null && dataSnapshot.getChildrenCount() > 0) {
                                    openAddressActivity();
                                } else {
                                    Toast.makeText(MapsActivity.this, "We do not deliver to this location currently.", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves whatever address text is on screen, so a hand-edited or geocoded line
                // survives leaving the screen.
                PreferenceStore.putString("RETAILER_ADDRESS", binding.addressText.getText().toString());
                MapsActivity.this.finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Reset first, so any result other than a grant for code 111 leaves location fetching
        // disabled.
        locationPermissionGranted = false;
        switch (requestCode) {
            case 111: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationPermissionGranted = true;
                    googleMap.setMyLocationEnabled(true);
                    checkGpsSettings();
                } else {
                    // Goes back through setupLocationPermission, which raises permissionDenyCount
                    // and on this second pass closes the activity.
                    setupLocationPermission();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationCallback != null) {
            // Stops the fallback updates; without this they would keep calling getAddress after
            // the screen is gone.
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once a positive CUSTOMER_ID is stored, this screen closes whenever it comes to the
        // foreground, including on return from AddressActivity.
        if (PreferenceStore.getLong("CUSTOMER_ID", 0L) > 0) {
            finish();
        }
    }

    public final void getAddress(Location location) {
        // getFromLocation runs synchronously and may reach the network, so the lookup runs on its
        // own thread and the views and preferences are updated back on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Geocoder geocoder = new Geocoder(MapsActivity.this);
                try {
                    // Asks for at most one result. An empty or null list, or an exception, leaves
                    // the views and preferences unchanged and the progress bar as it was.
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && addresses.size() > 0) {
                        Address address = addresses.get(0);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String pincode = address.getPostalCode();
                                // The area name prefers the sub-locality. For example, an empty
                                // sub-locality falls back to the feature name, and that same value
                                // is also stored as AREA_NAME.
                                if (TextUtils.isEmpty(address.getSubLocality())) {
                                    binding.areaNameText.setText(address.getFeatureName());
                                    AppLogger.log(logTag, "getAddress::area::" + address.getFeatureName());
                                    PreferenceStore.putString("AREA_NAME", "" + address.getFeatureName());
                                } else {
                                    binding.areaNameText.setText(address.getSubLocality());
                                    AppLogger.log(logTag, "getAddress::area::" + address.getSubLocality());
                                    PreferenceStore.putString("AREA_NAME", "" + address.getSubLocality());
                                }

                                binding.addressText.setText(address.getAddressLine(0));

                                binding.areaNameText.setVisibility(View.VISIBLE);
                                binding.confirmButton.setVisibility(View.VISIBLE);
                                binding.progressBar.setVisibility(View.GONE);

                                // The stored coordinates come from the geocoder's Address, not
                                // from the queried point, so they can differ slightly from the map
                                // center.
                                PreferenceStore.putString("LATITUDE", "" + address.getLatitude());
                                PreferenceStore.putString("LONGITUDE", "" + address.getLongitude());
                                // PINCODE is the key the confirm button's Firebase lookup uses, so
                                // it always reflects the most recent successful geocode.
                                PreferenceStore.putString("PINCODE", pincode);
                                PreferenceStore.putString("CITY", address.getLocality());
                                PreferenceStore.putString("RETAILER_ADDRESS", address.getAddressLine(0));
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
