package com.belmeria.superstore;

import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** What the pincode, login, registration and map tests share. */
final class LoginFlow {

    private LoginFlow() {
    }

    /** The value at a path of the database replacement, waiting a little for writes made on a thread. */
    static Object read(String path) throws InterruptedException {
        Object[] value = new Object[1];
        for (int i = 0; i < 50 && value[0] == null; i++) {
            if (i > 0) Thread.sleep(20);
            FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    value[0] = snapshot.getValue();
                }

                @Override
                public void onCancelled(DatabaseError error) {
                }
            });
            AppTest.idle();
        }
        return value[0];
    }

    /**
     * Play services can't answer location requests under Robolectric: the fused client keeps the
     * callback the code registers, for the test to deliver a location to.
     */
    @Implements(FusedLocationProviderClient.class)
    public static class FusedClientShadow {
        static LocationCallback callback;

        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback locationCallback, Looper looper) {
            callback = locationCallback;
            return Tasks.forResult(null);
        }
    }

    /** Robolectric's ShadowGeocoder answers per instance; the code makes its own, so every one answers this. */
    @Implements(Geocoder.class)
    public static class GeocoderShadow {
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    /** A geocoder's answer for a place in a served area. */
    static Address address(String pincode, String area, String line) {
        Address address = new Address(Locale.US);
        address.setLatitude(18.9067);
        address.setLongitude(72.8147);
        address.setPostalCode(pincode);
        address.setLocality("Mumbai");
        address.setSubLocality(area);
        address.setAddressLine(0, line);
        return address;
    }
}
