/*
 * Walks a new customer through a series of screens shown one at a time in a single container:
 * profile, city, apartment, then block and flat. It then writes a Society_Master record to the
 * database and marks the device as registered in preferences. The step field tracks which screen
 * is showing; each screen method sets it, and goBack decrements it and reopens the previous screen
 * from values already held in the society object. Phone identity can come from a Truecaller
 * profile or from Firebase phone authentication, whose successful sign-in also ends in
 * saveRegistration. The society object gathers fields screen by screen, so the city and apartment
 * id must be set before saveRegistration uses them as database path segments.
 */
package com.belmeria.superstore.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.data.model.Society_Master;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueException;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.TruecallerSdkScope;
import com.truecaller.android.sdk.clients.VerificationCallback;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ActivitySocietyRegistrationBinding;
import unnamed.ApartmentFragmentFactory;
import unnamed.ApartmentInfo;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.CityFragmentFactory;
import unnamed.PreferenceStore;
import unnamed.ProfileFragmentFactory;
import unnamed.TruecallerResponse;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SocietyRegistrationActivity extends AppCompatActivity implements ITrueCallback, VerificationCallback {

    public static final String TAG = SocietyRegistrationActivity.class.getSimpleName();

    public ActivitySocietyRegistrationBinding binding;

    public TruecallerSDK truecallerSdk;
    public Society_Master society;
    public FirebaseAuth firebaseAuth;
    public String verificationId;
    public PhoneAuthProvider.ForceResendingToken resendToken;
    public String city;
    public boolean codeSent;
    public String phoneNumber;
    public FragmentManager fragmentManager;
    public int step = 0;

    /**
     * Turns each location fix into a city name through resolveCity, which stores it in the city
     * field.
     */
    LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            Location location = locationResult.getLastLocation();

            AppLogger.log(TAG, "LocationCallback::latitude=" + location.getLatitude() + "::longitude=" + location.getLongitude());

            SocietyRegistrationActivity.this.resolveCity(location.getLatitude(), location.getLongitude());
        }
    };

    /**
     * Sets up the toolbar and initialises the Truecaller SDK with this activity as both the
     * profile callback and the verification callback, so results arrive in the ITrueCallback and
     * VerificationCallback methods below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySocietyRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbarLayout.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.user_registration3));
        binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.back);

        TruecallerSdkScope trueScope = new TruecallerSdkScope.Builder(this, this)
                .consentMode(4)
                .consentTitleOption(3)
                .footerType(1)
                .sdkOptions(32)
                .build();

        TruecallerSDK.init(trueScope);
        truecallerSdk = TruecallerSDK.getInstance();
        society = new Society_Master();
        LocationServices.getFusedLocationProviderClient(this);
        fragmentManager = getSupportFragmentManager();

        // The profile screen is prefilled with the name and email saved by an earlier
        // saveRetailerInfo call and the number passed in the launching intent; the call also sets
        // step to 1.
        showProfileFragment(PreferenceStore.get("RETAILER_NAME", ""),
                PreferenceStore.get("EMAIL_ID", ""),
                getIntent().getStringExtra("number"), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored customer id above zero means saveRegistration has already completed on this
        // device, so returning to this screen closes it instead of registering again.
        if (PreferenceStore.get("CUSTOMER_ID", 0L) > 0) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Moves one screen back: step is decremented first and the new value picks the screen to
     * reopen. Example: on the block and flat screen step is 4, so it becomes 3 and the apartment
     * screen is shown again with the saved city, apartment and id; from the apartment screen 3
     * becomes 2 and the city screen returns; from the profile screen 1 becomes 0 and the activity
     * closes. onOptionsItemSelected passes the returned value on.
     */
    public final boolean goBack() {
        step--;
        switch (step) {
            case 3:
                setApartmentDetails(society.getCity(), society.getApartment(), society.getApartment_id());
                return false;
            // Rerunning saveRetailerInfo with the stored values reopens the city screen, resets
            // step to 2 and rewrites the name and email preferences.
            case 2: {
                saveRetailerInfo(society.getName(), society.getEmail(), society.getPhone_number());
                return false;
            }
            case 1: {
                showProfileFragment(society.getName(), society.getEmail(), society.getPhone_number(), true);
                return true;
            }
            case 0: {
                finish();
                return true;
            }
            default:
                return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (android.R.id.home == menuItem.getItemId()) {
            return goBack();
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Hands every activity result to the Truecaller SDK, which reports the outcome through
        // onSuccessProfileShared or onFailureProfileShared; the request code is not checked.
        truecallerSdk.onActivityResultObtained(this, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Firebase phone-auth callbacks: the verification id and resend token are kept on the
     * activity, and a credential that completes without typed input goes straight to
     * signInWithCredential.
     */
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(String verificationId,
                               PhoneAuthProvider.ForceResendingToken token) {
            // The SMS verification code has been sent to the provided phone number, we
            // now need to ask the user to enter the code and then construct a credential
            // by combining the code with a verification ID.

            // Save verification ID and resending token so we can use them later
            SocietyRegistrationActivity.this.verificationId = verificationId;
            PreferenceStore.put("VERIFICATION_ID", SocietyRegistrationActivity.this.verificationId);
            resendToken = token;
            Toast.makeText(SocietyRegistrationActivity.this, "OTP sent", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {
            // This callback will be invoked in two situations:
            // 1 - Instant verification. In some cases the phone number can be instantly
            //     verified without needing to send or enter a verification code.
            // 2 - Auto-retrieval. On some devices Google Play services can automatically
            //     detect the incoming verification SMS and perform verification without
            //     user action.
            signInWithCredential(credential);
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            // This callback is invoked in an invalid request for verification is made,
            // for instance if the the phone number format is not valid.
            e.printStackTrace();

            // Failures before an OTP has been sent are only logged, so no toast appears for them;
            // once codeSent is true, invalid credentials and quota errors each get a toast, and
            // other errors stay silent.
            if (!codeSent) {
                return;
            }

            if (e instanceof FirebaseAuthInvalidCredentialsException) {
                // Invalid request
                Toast.makeText(SocietyRegistrationActivity.this, "Invalid OTP", Toast.LENGTH_SHORT).show();
            } else if (e instanceof FirebaseTooManyRequestsException) {
                // The SMS quota for the project has been exceeded
                Toast.makeText(SocietyRegistrationActivity.this, "SMS Quota exceeded", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Signs in with a phone credential. A successful sign-in saves the registration only when
     * codeSent is true. A failed sign-in hides the progress bar and shows a toast chosen by the
     * exception type.
     */
    public final void signInWithCredential(PhoneAuthCredential credentials) {
        firebaseAuth.signInWithCredential(credentials)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success
                            if (codeSent) {
                                saveRegistration();
                            }

                        } else {
                            // Sign in failed, display a message and update the UI
                            binding.progressBar.setVisibility(View.GONE);

                            // Exception types other than these two produce no toast from this
                            // listener.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                // The verification code entered was invalid
                                Toast.makeText(SocietyRegistrationActivity.this,
                                        "Invalid OTP",
                                        Toast.LENGTH_SHORT).show();
                            } else if (task.getException() instanceof IllegalArgumentException) {
                                Toast.makeText(SocietyRegistrationActivity.this,
                                        "Some error occured Try again later.",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            // This listener also runs when the task fails, alongside the complete listener above,
            // and shows the generic message for any failure.
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(SocietyRegistrationActivity.this,
                        "Some error occured Try again later.",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onSuccessProfileShared(@NonNull TrueProfile trueProfile) {
        String name = trueProfile.firstName;
        String email = trueProfile.email;
        // Drops the first three characters of the shared number before reusing it, for example
        // "+919876543210" becomes "9876543210". The profile screen is then reopened with verified
        // false, and step goes back to 1.
        String phone = trueProfile.phoneNumber.substring(3);
        showProfileFragment(name, email, phone, false);
    }

    @Override
    public void onFailureProfileShared(@NonNull TrueError trueError) {
    }

    @Override
    public void onVerificationRequired() {
        // Called by the SDK when the profile cannot be shared without verification. It requests
        // verification for the number stored by verifyWithTruecaller, and the SDK reports the
        // result through this activity's VerificationCallback methods.
        TruecallerSDK.getInstance().requestVerification(
                "IN", phoneNumber, this);
    }

    @Override
    public void onRequestSuccess(int requestCode, @Nullable TruecallerResponse response) {
    }

    @Override
    public void onRequestFailure(int requestCode, @NonNull TrueException trueException) {
        AppLogger.log(TAG, "OnFailureApiCallback: " + trueException.getExceptionMessage());

    }

    /**
     * Every route to the profile screen passes through here, so step is 1 whenever that screen is
     * shown.
     */
    public final void showProfileFragment(String name, String email, String phone, boolean verified) {
        step = 1;
        showFragment(ProfileFragmentFactory.create(name, email, phone, verified));
    }

    /**
     * Replaces whatever is in the container without adding to the back stack, so the back key
     * reaches onBackPressed and navigation stays driven by step.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment, fragment.getTag());
        transaction.commit();
    }

    /**
     * Takes the first geocoder match and keeps its locality in the city field. An empty result
     * makes get(0) throw; that, like any geocoder I/O error, is caught and only logged, and city
     * keeps its previous value.
     */
    public final void resolveCity(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            Address address = addresses.get(0);

            if (address != null) {
                AppLogger.log(TAG, "getCity::" + address.getLocality() + "," + address.getAdminArea());
                city = address.getLocality();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * An empty city falls back to the CITY preference for the society record, while the fragment
     * still receives the city argument as passed.
     */
    public void setApartmentDetails(String city, String apartment, String apartmentId) {
        PreferenceStore.put("APARTMENT", apartment);

        step = 3;
        society.setApartment(apartment);
        society.setApartment_id(apartmentId);
        society.setCity(TextUtils.isEmpty(city) ? PreferenceStore.get("CITY", "") : city);

        showFragment(ApartmentFragmentFactory.create(city, apartment, apartmentId));
    }

    /**
     * Handles the final screen: it records block and flat, sets step to 4 and saves the
     * registration straight away, without going through phone authentication.
     */
    public void saveBlockAndFlat(String block, String flat) {
        step = 4;
        PreferenceStore.put("BLOCK", block);
        PreferenceStore.put("FLAT", flat);

        society.setBlock(block);
        society.setFlat(flat);

        saveRegistration();
    }

    /**
     * Stores the profile fields in preferences and in the society object, sets step to 2 and opens
     * the city screen.
     */
    public void saveRetailerInfo(String name, String email, String phone) {
        PreferenceStore.put("RETAILER_NAME", name);
        PreferenceStore.put("EMAIL_ID", email);

        step = 2;

        society.setName(name);
        society.setEmail(email);
        society.setPhone_number(phone);

        // The city field is set to a fixed value here, replacing any value from resolveCity; that
        // value is what the city screen receives.
        city = "Mumbai";
        if (!TextUtils.isEmpty(city)) {
            showFragment(CityFragmentFactory.create(city));
        } else {
            Toast.makeText(this, "Not able to find the city", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts the Truecaller profile flow only when the SDK reports itself usable and the
     * Truecaller app package is installed; otherwise a snackbar offers to open the app's store
     * listing. The number is kept for onVerificationRequired.
     */
    public void verifyWithTruecaller(String phoneNumber) {
        this.phoneNumber = phoneNumber;

        boolean usable = truecallerSdk.isUsable();
        PackageManager pm = this.getPackageManager();
        try {
            pm.getPackageInfo("com.truecaller", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            usable = false;
        }

        if (usable) {
            truecallerSdk.getUserProfile(SocietyRegistrationActivity.this);
        } else {
            Snackbar.make(binding.constraintLayout,
                    "Install True caller app.",
                    BaseTransientBottomBar.LENGTH_LONG)
                    .setAction("Install",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Tries the store app's market scheme first; if no activity
                                    // handles it, the thrown exception is caught and the same
                                    // listing is opened as a web page instead.
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=com.truecaller")));
                                    } catch (Exception e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/details?id=com.truecaller")));
                                    }
                                }
                            }).show();
        }
    }

    /**
     * Reads the apartment node under the current city and apartment id. It then gets the next
     * customer id from that node's last_id child through AppUtils.nextId, fills the remaining
     * society fields with fixed defaults and writes the record keyed by phone number. city and the
     * apartment id must already be set by the earlier screens, since both become child path
     * segments.
     */
    public void saveRegistration() {
        binding.progressBar.setVisibility(View.VISIBLE);
        DatabaseReference databaseReference = SuperStoreAplication.getInstance().getApartmentsReference()
                .child(city).child(society.getApartment_id());
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Read here but used only later, for the AREA preference.
                ApartmentInfo apartmentInfo = dataSnapshot.getValue(ApartmentInfo.class);
                AppUtils.nextId(databaseReference.child("last_id"), new OnSuccessListener<DataSnapshot>() {
                    @Override
                    public void onSuccess(DataSnapshot snapshot) {
                        long customerId = snapshot.getValue(Long.class);
                        society.setCustomer_id(customerId);
                        society.setHierarchy_number("1");
                        society.setVerified("Y");
                        society.setWallet("0");
                        society.setDelivery_cutoff("2");
                        society.setDelivery_duration("1");
                        society.setDelivery_duration2("2");
                        society.setBlacklist_flag("N");
                        society.setStore_series("S");
                        society.setLast_updated(String.valueOf(new Date()));
                        society.setDevice_name(Build.MODEL);
                        society.setLatitude(PreferenceStore.get("LATITUDE", ""));
                        society.setLongitude(PreferenceStore.get("LONGITUDE", ""));
                        society.setPincode(PreferenceStore.get("PINCODE", ""));

                        DatabaseReference reference = SuperStoreAplication.getInstance().getSocietyMasterReference()
                                .child(society.getPhone_number());
                        // The whole record is written first and registered_date is added after it,
                        // because setValue replaces the node and would drop a timestamp written
                        // earlier; ServerValue.TIMESTAMP makes the server fill in its own time.
                        reference.setValue(society);
                        reference.child("registered_date").setValue(ServerValue.TIMESTAMP);

                        PreferenceStore.put("LOGIN_STATUS", true);
                        PreferenceStore.put("EMAIL_ID", society.getEmail());
                        // onResume checks this stored customer id and closes this screen on later
                        // visits.
                        PreferenceStore.put("CUSTOMER_ID", society.getCustomer_id());
                        PreferenceStore.put("NEW_USER", "Y");
                        PreferenceStore.put("STORE_SERIES", society.getStore_series());
                        PreferenceStore.put("AREA", apartmentInfo.getArea());

                        // Joins the non-empty parts with commas in flat, block, apartment order;
                        // for example flat "101", block "B" and apartment "Rose" give
                        // "101,B,Rose".
                        String address = "";
                        if (!TextUtils.isEmpty(society.getFlat())) {
                            address = society.getFlat();
                        }
                        if (!TextUtils.isEmpty(society.getBlock())) {
                            address += "," + society.getBlock();
                        }
                        if (!TextUtils.isEmpty(society.getApartment())) {
                            address += "," + society.getApartment();
                        }
                        PreferenceStore.put("RETAILER_ADDRESS", address);
                        PreferenceStore.put("IS_USER_REGISTERED", true);

                        String newStoreKey = PreferenceStore.get("NEW_STORE_KEY", "");
                        // When a pending key exists, its entry under Society_Unregistered is
                        // deleted by writing null to it.
                        if (!TextUtils.isEmpty(newStoreKey)) {
                            SuperStoreAplication.getInstance().getRootReference().child("Society_Unregistered")
                                    .child(newStoreKey).setValue(null);
                        }

                        Toast.makeText(SocietyRegistrationActivity.this,
                                "Registered Successfully.",
                                Toast.LENGTH_LONG).show();

                        finish();
                    }
                });
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // A cancelled read is only logged, and nothing is saved.
                databaseError.toException().printStackTrace();
            }
        });
    }
}
