/*
 * Signs a store owner in by phone number using one of two one-time-code paths, then loads the
 * store's record from the Firebase Realtime Database. A click on the login button either sends a
 * code (when the button reads continue) or checks the entered code (when it reads login). The HTTP
 * path generates a random code locally and compares it here, while the Firebase path hands the
 * code to PhoneAuthProvider and FirebaseAuth. Both paths end in verifyStoreInFirebase, which
 * either opens store registration or copies the store record into PreferenceStore and looks up the
 * last order number before finishing. Fields such as mobileNumber, generatedOtp, verificationId
 * and navStep carry state between these callbacks, and the remote config fetched in onResume picks
 * the path.
 */
package com.belmeria.superstore.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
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
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.data.model.Society_Master;
import com.belmeria.superstore.firebase.Orders;
import com.belmeria.superstore.servicesreceivers.ConnectivityReceiver;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueException;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.TruecallerSdkScope;
import com.truecaller.android.sdk.clients.VerificationCallback;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import unnamed.ApiClient;
import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.ConnectivitySnackbar;
import unnamed.LanguageChangeListener;
import unnamed.LocaleHelper;
import unnamed.LoginBinding;
import unnamed.OtpApiService;
import unnamed.OtpResponse;
import unnamed.PreferenceStore;
import unnamed.TruecallerResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the click, language, connectivity and Truecaller callbacks itself, so the SDK scope
 * and listeners set up in onCreate all point back to this one instance. Its number, code and
 * password screens share one layout whose labels are swapped rather than replaced.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener, LanguageChangeListener, ConnectivityReceiver.ConnectivityReceiverListener,
        ITrueCallback, VerificationCallback {

    private static final String logTag = LoginActivity.class.getSimpleName();
    private FirebaseAuth firebaseAuth;
    private LoginBinding binding;
    private ProgressDialog progressDialog;
    /**
     * mobileNumber is read from the input only while the third label shows the mobile-number
     * prompt; afterwards the same input holds the code, so this field keeps the number for
     * sending, verifying and the store lookup. verificationId comes from Firebase's onCodeSent and
     * is also kept in PreferenceStore so onResume can reload it.
     */
    private String mobileNumber, verificationId;
    /**
     * An optional leading plus followed by exactly ten digits, with no separators: "0123456789"
     * and "+0123456789" pass, while an eleven-digit entry or one containing spaces fails.
     */
    private String phonePattern = "^[+]?[0-9]{10}$";
    /**
     * Screen position used by onBackPressed: 0 is the number screen and 1 is the code screen. Back
     * decrements it, and reaching -1 leaves the activity.
     */
    private int navStep = 0;
    private Handler handler;
    /**
     * Seconds left before the resend button appears; countdownRunnable counts it down from 30 and
     * resets it to 30 when it reaches 1.
     */
    private int resendCountdown = 30;
    /**
     * Text written back to the timer label when a countdown ends, so the label reads a full length
     * again before the next countdown.
     */
    private String countdownLabel = "00:30 min";
    private PhoneAuthProvider.ForceResendingToken resendToken;
    private TruecallerSDK truecallerSdk;
    /**
     * Compared case-insensitively with the remote-config otp_options value. A match selects the
     * HTTP service path; anything else selects Firebase phone auth, including the empty value held
     * before the fetch completes.
     */
    private String defaultOtpMethod = "2Factor";
    private OtpApiService otpService;
    private String otpDetails;
    /**
     * API key sent with each HTTP OTP request; it stays empty until fetchRemoteConfig fills it
     * from remote config.
     */
    private String otpApiKey = "";
    /**
     * Code created by sendOtpViaApi. It stays 0 until the HTTP path has been used, and
     * verifyEnteredOtp uses a positive value to choose local comparison over Firebase credentials.
     */
    private int generatedOtp;
    /**
     * Set from remote config and forced to the default method by the resend button, so a resend
     * always goes through the HTTP path.
     */
    private String otpMethod = "";
    private String smsCode;
    /**
     * Filled by verifyStoreInFirebase from the store record; a non-empty retailerName makes
     * showOtpScreen greet by name and show the password option.
     */
    private String retailerName, userPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppUtils.addHomeShortcut(this);

        // Builds the Truecaller consent scope with this activity as both the context and the
        // ITrueCallback, so profile results arrive in onSuccessProfileShared and
        // onFailureProfileShared. The integer options are passed through as given.
        TruecallerSdkScope trueScope = new TruecallerSdkScope.Builder(this, this)
                .consentMode(4)
                .consentTitleOption(3)
                .footerType(1)
                .sdkOptions(32)
                .build();

        // init must run before getInstance; the instance is kept so onActivityResult can forward
        // results to it.
        TruecallerSDK.init(trueScope);
        truecallerSdk = TruecallerSDK.getInstance();
        // Also creates the Handler used by the countdown, so it must run before anything calls
        // scheduleCountdown or onDestroy.
        setClickListeners();

        // One dialog instance is reused by showProgressDialog and dismissProgressDialog across
        // both OTP paths and the database lookups.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.login_in));

        firebaseAuth = FirebaseAuth.getInstance();
        // Gives the connectivity snackbar its anchor view before onNetworkConnectionChanged can
        // fire.
        ConnectivitySnackbar.init(binding.coordinatorLayout);

        DatabaseReference storeFCMTokens = SuperStoreAplication.getInstance().getRootReference().getRef().child("Store_FCM_Tokens");

        // Listens for the SMS user-consent broadcast started by requestSmsConsent; the receiver
        // stays registered until onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        // Play services sends SMS_RETRIEVED from its own app, so the receiver is exported; from
        // Android 14 a receiver registered without an export flag throws for a target of 34.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsReceiver, intentFilter);
        }
    }

    /**
     * Receives the result of the SMS user-consent request. On success it launches the system
     * consent screen with request code 2, and onActivityResult turns that screen's result into an
     * entered code. A timeout is ignored, and the user can still type the code.
     */
    private final BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(action)) {
                Bundle extras = intent.getExtras();
                // The status extra tells whether a message arrived before Play services stopped
                // waiting.
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        Intent messageIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                        try {
                            // If no activity can show the consent prompt, the exception is
                            // swallowed and the user types the code by hand.
                            startActivityForResult(messageIntent, 2);//REQ_USER_CONSENT
                        } catch (ActivityNotFoundException e) {
                        }

                        break;
                    case CommonStatusCodes.TIMEOUT:
                        break;
                }
            }
        }
    };

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the Firebase verification id across recreation; onResume later replaces it with
        // the copy kept in PreferenceStore.
        outState.putString("VERIFICATION_ID", verificationId);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs before onResume, so this restored value is overwritten by the PreferenceStore read
        // there.
        verificationId = savedInstanceState.getString("VERIFICATION_ID");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so a changed otp_options value takes effect the next time the
        // user returns to this screen.
        fetchRemoteConfig();
        // Reads the id stored by onCodeSent. When none was stored it becomes the empty string,
        // which only the Firebase verification path uses.
        verificationId = PreferenceStore.getString("VERIFICATION_ID", "");
        // Registers this activity for connectivity changes, so onNetworkConnectionChanged shows
        // the snackbar while the screen is in front.
        SuperStoreAplication.getInstance().setConnectivityListener(this);
    }

    /**
     * Fetches and activates remote config asynchronously and, on success, copies the OTP method
     * and API key into fields. Until then the fields keep their previous values, so a click made
     * before the fetch completes uses those values.
     */
    private void fetchRemoteConfig() {
        FirebaseRemoteConfig firebaseRemoteConfig = SuperStoreAplication.getInstance().getRemoteConfig();
        Task<Boolean> fetch = firebaseRemoteConfig.fetchAndActivate();
        fetch.addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                AppLogger.info(logTag, "getRemoteConfigValues::firebase");
                if (task.isSuccessful()) {
                    firebaseRemoteConfig.activate();
                    try {
                        otpMethod = firebaseRemoteConfig.getString("otp_options");
                        otpApiKey = firebaseRemoteConfig.getString("otp_2factor_api_key");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Dismisses the dialog so its window is not left attached, removes any pending countdown tick
     * so it no longer touches the views, and unregisters the receiver registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // handler is created in setClickListeners during onCreate, so it exists here.
        handler.removeCallbacks(countdownRunnable);
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        super.onDestroy();
    }

    /**
     * Routes all clickable views to onClick and creates the countdown Handler on the main thread.
     */
    public void setClickListeners() {
        binding.loginButton.setOnClickListener(this);
        binding.fourthMessage.setOnClickListener(this);
        binding.fifthMessage.setOnClickListener(this);
        binding.callForQueryBinding.rootLayout.setOnClickListener(this);
        binding.otpNotReceivedText.setOnClickListener(this);
        binding.resendOtpButton.setOnClickListener(this);
        binding.trueCallerLayout.setOnClickListener(this);
        handler = new Handler();
    }

    /**
     * Dispatches by view id. The login button's meaning depends on its current text, which
     * showLoginScreen, showOtpScreen, showContactForPassword and verifyStoreInFirebase change.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // Without a connection nothing is sent or verified; only the connectivity snackbar
                // is shown.
                boolean isConnected = ConnectivityReceiver.isConnected();
                if (isConnected) {
                    AppLogger.debug(logTag, "loginButtonClicked::" + mobileNumber);
                    // The input holds the phone number only while the third label shows the
                    // mobile-number prompt; on the code or password screens the number captured
                    // earlier is kept.
                    if (binding.thirdMessage.getText().toString().equalsIgnoreCase(getResources().getString(R.string._10_digit_mobile_number))) {
                        mobileNumber = binding.mobileNumberInput.getText().toString();
                    }
                    // The empty-number check applies on every screen, but the pattern check runs
                    // only when the button reads continue. A code typed on the code screen is
                    // therefore never tested against the phone pattern, while an empty saved
                    // number still stops the click.
                    if (navStep < 2) {
                        if (TextUtils.isEmpty(mobileNumber)) {
                            binding.mobileNumberInput.requestFocus();
                            Snackbar.make(binding.coordinatorLayout, getResources().getString(R.string.please_enter_your_mobile_number_nto_continue), Snackbar.LENGTH_LONG).show();
                            return;
                        } else if (!mobileNumber.matches(phonePattern) && binding.loginButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.continue_))) {
                            binding.mobileNumberInput.requestFocus();
                            Snackbar.make(binding.coordinatorLayout, getResources().getString(R.string.enter_valid_number), Snackbar.LENGTH_LONG).show();
                            return;
                        }
                    }
                    // Continue sends a code and switches to the code screen; any other button text
                    // means the input holds a code, which verifyEnteredOtp checks.
                    if (binding.loginButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.continue_))) {
                        PreferenceStore.put("LOGIN_NUMBER", mobileNumber);
                        // Consent is requested before the code is sent, so the retriever is
                        // already waiting when the SMS arrives.
                        requestSmsConsent();
                        navStep = 1;
                        showProgressDialog();
                        // Chooses the HTTP path only when remote config names the default method,
                        // ignoring case. For example, an empty otpMethod before the fetch
                        // completes goes to Firebase.
                        if (otpMethod.equalsIgnoreCase(defaultOtpMethod)) {
                            sendOtpViaApi(mobileNumber);
                        } else {
                            sendOtpViaFirebase(mobileNumber);
                        }
                        // Runs right after the asynchronous send starts, not after it completes,
                        // and dismisses the progress dialog that was just shown.
                        showOtpScreen();
                    } else {
                        verifyEnteredOtp();
                    }
                } else {
                    ConnectivitySnackbar.show(isConnected, binding.coordinatorLayout);
                }
                break;
            // This text is visible only when retailerName is known; clicking it turns the code
            // screen into a password prompt.
            case R.id.otp_not_received_tv:
                showContactForPassword();
                break;
            // Resend always uses the HTTP path and a new random code, even if the first code went
            // through Firebase. From then on generatedOtp is positive, so verifyEnteredOtp
            // compares locally. The button is visible only after a countdown has ended, so this
            // starts a fresh countdown rather than overlapping one.
            case R.id.resendOTPBtn:
                otpMethod = defaultOtpMethod;
                sendOtpViaApi(mobileNumber);
                resendCountdown = 30;
                binding.resendOtpButton.setVisibility(View.GONE);
                binding.timerText.setVisibility(View.VISIBLE);
                scheduleCountdown();
                break;
            // Both consent texts open the same full-screen policy dialog.
            case R.id.msgTv4:
            case R.id.msgTv5:
                showPrivacyPolicy();
                break;
            // This click only shows a coming-soon toast; the Truecaller callbacks below are
            // reached through the SDK's own result handling.
            case R.id.trueCallerLayout:
                Toast.makeText(this, getString(R.string.comming_soon), Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Checks the code in the input on whichever path sent it. A positive generatedOtp means the
     * HTTP path, so the entered text is parsed and compared locally; otherwise the text and the
     * saved verificationId become a Firebase credential. A match on either path continues in
     * verifyStoreInFirebase. Example: generatedOtp 482913 with input "482913" matches, while
     * "48291a" fails parsing and counts as a mismatch.
     */
    private void verifyEnteredOtp() {
        // Keeps the back position at the code screen, including when called from the SMS consent
        // result.
        navStep = 1;
        String enteredOtp = binding.mobileNumberInput.getText().toString();
        if (generatedOtp > 0) {
            showProgressDialog();
            boolean otpMatches;
            try {
                otpMatches = generatedOtp == Integer.parseInt(enteredOtp);
            } catch (NumberFormatException exception) {
                otpMatches = false;
            }
            if (otpMatches) {
                verifyStoreInFirebase(mobileNumber);
            } else {
                dismissProgressDialog();
                Toast.makeText(this, "Entered OTP is not valid", Toast.LENGTH_LONG).show();
            }
        } else {
            try {
                // Any exception from building or submitting the credential is reported to the user
                // as an invalid code.
                PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, enteredOtp);
                signInWithCredential(credential);
            } catch (Exception exception) {
                progressDialog.dismiss();
                Toast.makeText(this, "Entered OTP is not valid", Toast.LENGTH_LONG).show();
                exception.printStackTrace();
            }
        }
    }

    /**
     * Firebase phone-auth callbacks passed to verifyPhoneNumber. Instant or automatic verification
     * signs in directly without the user typing anything. onCodeSent saves the id needed to build
     * a credential later. Failures dismiss the dialog and show a toast for an invalid request or
     * an exceeded SMS quota.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks
            verificationCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {
            smsCode = credential.getSmsCode();
            signInWithCredential(credential);
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            dismissProgressDialog();
            e.printStackTrace();
            if (e instanceof FirebaseAuthInvalidCredentialsException) {
                // Invalid request
                dismissProgressDialog();
                Toast.makeText(LoginActivity.this, "Invalid OTP", Toast.LENGTH_SHORT).show();

            } else if (e instanceof FirebaseTooManyRequestsException) {
                // The SMS quota for the project has been exceeded
                Toast.makeText(LoginActivity.this, "SMS Quota exceeded", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
            dismissProgressDialog();
            // The parameter shadows the field, so the field is set through LoginActivity.this. It
            // is also stored in PreferenceStore because onResume reloads it from there.
            LoginActivity.this.verificationId = verificationId;
            PreferenceStore.put("VERIFICATION_ID", LoginActivity.this.verificationId);
            resendToken = token;
        }

        @Override
        public void onCodeAutoRetrievalTimeOut(String s) {
            super.onCodeAutoRetrievalTimeOut(s);
        }
    };

    /**
     * Signs in with FirebaseAuth and, on success, continues with the store lookup for the number
     * captured at login. An invalid credential or an illegal argument gets a toast; other failures
     * only dismiss the dialog. The complete listener is bound to this activity, so it is dropped
     * once the activity stops.
     */
    private void signInWithCredential(PhoneAuthCredential credential) {
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        dismissProgressDialog();
                        if (task.isSuccessful()) {
                            verifyStoreInFirebase(mobileNumber);
                        } else {
                            Exception exception = task.getException();
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                // Invalid request
                                Toast.makeText(LoginActivity.this, "Invalid OTP", Toast.LENGTH_SHORT).show();
                            } else if (task.getException() instanceof IllegalArgumentException) {
                                Toast.makeText(LoginActivity.this, "Some error occured Try again later." + task.getException().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Finds the customer's most recent order, stores its numeric part as LAST_ORDER_NUMBER, then
     * finishes. It first queries the new-orders node by customer_id. If that finds nothing, it
     * calls itself with "Orders_History" to read the customer's history node, and if that is empty
     * too it finishes without storing a number.
     */
    private void fetchLastOrder(final long customerId, final String source) {
        Query query;
        if (source.equalsIgnoreCase("Orders_History")) {
            DatabaseReference customerOrderReference = SuperStoreAplication.getInstance().getOrdersHistoryReference().child(String.valueOf(customerId));
            query = customerOrderReference;
        } else {
            DatabaseReference ordersReference = SuperStoreAplication.getInstance().getOrdersNewReference();
            query = ordersReference.orderByChild("customer_id").equalTo(customerId);
        }
        // limitToLast(1) returns at most one child, so the loop leaves latestOrder set to that
        // single order.
        query.limitToLast(1).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                AppLogger.debug(logTag, "getLastOrderId::" + source);
                if (dataSnapshot.getChildrenCount() > 0) {
                    Orders latestOrder = null;
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        latestOrder = snapshot.getValue(Orders.class);
                    }
                    String orderId = latestOrder.getOrder_number();
                    // The order number is split on slashes and the second piece is parsed as a
                    // long; for example "S/1057" stores 1057, so the number must contain a slash
                    // followed by digits.
                    String[] ids = orderId.split("/");
                    PreferenceStore.put("LAST_ORDER_NUMBER", Long.parseLong(ids[1]));
                    dismissProgressDialog();
                    LoginActivity.this.finish();
                } else {
                    if (source.equalsIgnoreCase("Orders_History")) {
                        dismissProgressDialog();
                        LoginActivity.this.finish();
                    } else {
                        fetchLastOrder(customerId, "Orders_History");
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                databaseError.toException().printStackTrace();
            }
        });
    }

    /**
     * Looks up the store record keyed by the phone number. No record means a new store: the FCM
     * token is registered and the registration screen opens. Otherwise the pending unregistered
     * entry is removed, the record's fields are copied into PreferenceStore, login flags are set,
     * and fetchLastOrder finishes the activity. Called after either OTP path succeeds and from the
     * Truecaller profile callback.
     */
    private void verifyStoreInFirebase(String number) {
        // The number is saved and assigned before the lookup, so openSocietyRegistration and later
        // callbacks use this number, including the one passed by the Truecaller callback.
        PreferenceStore.put("RETAILER_KEY", number);
        mobileNumber = number;
        showProgressDialog();
        DatabaseReference societyMasterReference = SuperStoreAplication.getInstance().getSocietyMasterReference();
        societyMasterReference.child(mobileNumber).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                dismissProgressDialog();
                // A missing child yields a snapshot with no children, so zero children is treated
                // as an unregistered store.
                if (dataSnapshot.getChildrenCount() == 0) {
                    dismissProgressDialog();
                    registerFcmToken();
                    openSocietyRegistration();
                } else {
                    DatabaseReference unregisteredReference = SuperStoreAplication.getInstance().getRootReference().child("Society_Unregistered");
                    // Removes the store's entry from the unregistered list when a key is held in
                    // NEW_STORE_KEY; setting the value to null deletes the node.
                    String newStoreKey = PreferenceStore.getString("NEW_STORE_KEY", "");
                    if (!TextUtils.isEmpty(newStoreKey)) {
                        unregisteredReference.child(newStoreKey).setValue(null);
                    }
                    Society_Master societyMaster = dataSnapshot.getValue(Society_Master.class);
                    retailerName = societyMaster.getName();
                    userPassword = societyMaster.getPassword();
                    String latitude = societyMaster.getLatitude();
                    String longitude = societyMaster.getLongitude();
                    // An empty latitude, or one starting with '0' such as "0.0", counts as no
                    // stored location, and the location settings check is started.
                    if(TextUtils.isEmpty(latitude) || latitude.charAt(0) == '0'){
                        checkLocationSettings();
                    }
                    binding.loginButton.setText(getResources().getString(R.string.login));
                    String newEntry = societyMaster.getNew_user();
                    PreferenceStore.put("EMAIL_ID", societyMaster.getEmail());
                    PreferenceStore.put("CUSTOMER_ID", societyMaster.getCustomer_id());
                    PreferenceStore.put("NEW_USER", newEntry);
                    PreferenceStore.put("WALLET_AMT", societyMaster.getWallet());
                    PreferenceStore.put("STORE_SERIES", societyMaster.getStore_series());
                    PreferenceStore.put("AREA", societyMaster.getArea());
                    PreferenceStore.put("LOGIN_STATUS", true);
                    PreferenceStore.put("IS_USER_REGISTERED", true);
                    // Uses the stored address when present. Otherwise it joins flat, block and
                    // apartment with commas: flat "12", block "B" and apartment "Green Court" give
                    // "12,B,Green Court".
                    String address = "";
                    if (TextUtils.isEmpty(societyMaster.getAddress())) {
                        if (!TextUtils.isEmpty(societyMaster.getFlat())) {
                            address = societyMaster.getFlat();
                        }
                        if (!TextUtils.isEmpty(societyMaster.getBlock())) {
                            address = address + "," + societyMaster.getBlock();
                        }
                        if (!TextUtils.isEmpty(societyMaster.getApartment())) {
                            address = address + "," + societyMaster.getApartment();
                        }
                    } else {
                        address = societyMaster.getAddress();
                    }
                    PreferenceStore.put("RETAILER_ADDRESS", address);

                    String message = " Logged in Successfully.";
                    Toast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG).show();
                    // The lookup starts with the new orders and falls back to the history inside
                    // fetchLastOrder.
                    fetchLastOrder(societyMaster.getCustomer_id(), "Orders_New");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                databaseError.toException().printStackTrace();
            }
        });
    }

    /**
     * Moves back one screen. From the code screen navStep becomes 0 and the number screen is
     * restored; from the number screen it becomes -1 and the activity goes back. Any other value
     * falls outside the switch and nothing changes on screen.
     */
    @Override
    public void onBackPressed() {
        navStep--;
        switch (navStep) {
            case -1:
                super.onBackPressed();
                // falls through: the login screen is reset as well
            case 0:
                showLoginScreen();
                break;
            case 1:
                showLoginScreen();
                break;
        }
    }

    /**
     * Restores the number screen: the labels go back to the mobile prompt, the button reads
     * continue so the next click sends a code, and the timer and resend views are hidden. Clearing
     * the input removes any code already typed.
     */
    private void showLoginScreen() {
        binding.firstMessage.setText(getResources().getString(R.string.welcome));
        binding.secondMessage.setText(getResources().getString(R.string.please_enter_your_mobile_number_nto_continue));
        binding.thirdMessage.setText(getResources().getString(R.string._10_digit_mobile_number));
        binding.fourthMessage.setVisibility(View.VISIBLE);
        binding.fifthMessage.setVisibility(View.VISIBLE);
        binding.loginButton.setText(getResources().getString(R.string.continue_));
        binding.callForQueryBinding.rootLayout.setVisibility(View.VISIBLE);
        binding.otpNotReceivedText.setVisibility(View.GONE);
        binding.timerText.setVisibility(View.GONE);
        binding.resendOtpButton.setVisibility(View.GONE);
        binding.trueCallerLayout.setVisibility(View.GONE);
        binding.mobileNumberInput.setText("");
    }

    /**
     * Turns the shared layout into the code screen. The third label stops matching the mobile
     * prompt, so onClick keeps the saved number, and the button reads login, so the next click
     * verifies. It also starts the one-second resend countdown.
     */
    private void showOtpScreen() {
        if (TextUtils.isEmpty(retailerName)) {
            binding.firstMessage.setText(getResources().getString(R.string.welcome));
            binding.otpNotReceivedText.setVisibility(View.GONE);
        } else {
            binding.firstMessage.setText(getResources().getString(R.string.welcome_back) + " " + retailerName + "!");
            binding.otpNotReceivedText.setVisibility(View.VISIBLE);
        }
        binding.trueCallerLayout.setVisibility(View.VISIBLE);
        binding.secondMessage.setText(getResources().getString(R.string.otp_sent));
        binding.thirdMessage.setText(getResources().getString(R.string.otp));
        binding.fourthMessage.setVisibility(View.GONE);
        binding.fifthMessage.setVisibility(View.GONE);
        binding.timerText.setVisibility(View.VISIBLE);
        binding.resendOtpButton.setVisibility(View.GONE);
        binding.loginButton.setText(getResources().getString(R.string.login));
        binding.mobileNumberInput.setText("");
        binding.mobileNumberInput.setHint("");
        dismissProgressDialog();
        scheduleCountdown();
    }

    /**
     * Turns the code screen into a password prompt. The button still reads login, so the next
     * click goes to verifyEnteredOtp with the typed text.
     */
    private void showContactForPassword() {
        binding.secondMessage.setText("Contact    0000000000 for Password");
        binding.thirdMessage.setText(getResources().getString(R.string.password));
        binding.fourthMessage.setVisibility(View.GONE);
        binding.fifthMessage.setVisibility(View.GONE);
        binding.otpNotReceivedText.setVisibility(View.GONE);
        binding.timerText.setVisibility(View.GONE);
        binding.resendOtpButton.setVisibility(View.GONE);
        binding.trueCallerLayout.setVisibility(View.GONE);
        binding.loginButton.setText(getResources().getString(R.string.login));
        binding.mobileNumberInput.setText("");
        binding.mobileNumberInput.setHint("");
    }

    /**
     * Shows the fixed policy text in a full-screen dialog whose TextView scrolls on its own.
     */
    private void showPrivacyPolicy() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(getLayoutInflater().inflate(R.layout.layout_textview, null, false));
        TextView textTv = dialog.findViewById(R.id.textTv);
        textTv.setMovementMethod(new ScrollingMovementMethod());
        String html = "YoGrocery PRIVACY POLICY\n" +
                "\n" +
                "This privacy policy governs your use of the software application YoGrocery (\"Application\") for mobile devices that was created by Example Company. The Application provides a platform (B2B) for registered retailers to procure products (Staples, Branded & unbranded FMCG products) for their stores. \n" +
                "\n" +
                "What information does the Application obtain and how is it used? \n" +
                "\n" +
                "When the user registers with YoGrocery the following information is captured which is used to provide the service to the retailer; shop name, owner name business address of the retailer, phone number, email id, date of birth of retailer, PAN number, aadhar number, valid establishment business proof and GPS coordinates. With the above information the goods that are ordered by the retailer through the YoGrocery mobile app are delivered to the retailer. \n" +
                "\n" +
                "User Provided Information \n" +
                "\n" +
                "The Application obtains the information you provide when you download and register the Application. Registration with us is mandatory in order to be able to use the basic features of the Application. \n" +
                "\n" +
                "When you register with us and use the Application, you generally provide \n" +
                "(a) your name, email address, age, user name, password and other registration information; PAN and aadhar number, date of birth, phone number. \n" +
                "(b) transaction-related information, such as when you make purchases, respond to any offers, or download or use applications from us. \n" +
                "(c) information you provide us when you contact us for help. \n" +
                "(d) information you enter into our system when using the Application, such as contact information and project management information. \n" +
                "We may also use the information you provided us to contact your from time to time to provide you with important information, required notices and marketing promotions. \n" +
                "\n" +
                "Automatically Collected Information \n" +
                "\n" +
                "In addition, the Application may collect certain information automatically, including, but not limited to, the type of mobile device you use, your mobile devices unique device ID, the IP address of your mobile device, your mobile operating system, the type of mobile Internet browsers you use, the GPS coordinates of your location and information about the way you use the Application. \n" +
                "\n" +
                "Does the Application collect precise real time location information of the device? \n" +
                "\n" +
                "When you register on the mobile application, we may use GPS technology (or other similar technology) to determine your current location in order to determine the city and address you are located. We will not share your current location with other users or partners. \n" +
                "\n" +
                "If you do not want us to use your location for the purposes set forth above, you should turn off the location services for the mobile application located in your account settings or in your mobile phone settings and/or within the mobile application. \n" +
                "\n" +
                "Do third parties see and/or have access to information obtained by the Application? \n" +
                "\n" +
                "Yes. We will share your information with third parties only in the ways that are described in this privacy statement. \n" +
                "\n" +
                "We may disclose User Provided and Automatically Collected Information: as required by law, such as to comply with a subpoena, or similar legal process; \n" +
                "\n" +
                "when we believe in good faith that disclosure is necessary to protect our rights, protect your safety or the safety of others, investigate fraud, or respond to a government request; \n" +
                "\n" +
                "with our trusted services providers who work on our behalf, do not have an independent use of the information we disclose to them, and have agreed to adhere to the rules set forth in this privacy statement. \n" +
                "\n" +
                "if Example Company is involved in a merger, acquisition, or sale of all or a portion of its assets, you will be notified via email and/or a prominent notice on our Mobile App/Website of any change in ownership or uses of this information, as well as any choices you may have regarding this information. \n" +
                "\n" +
                "What are my opt-out rights? \n" +
                "\n" +
                "You can stop all collection of information by the Application easily by uninstalling the Application. You may use the standard uninstall processes as may be available as part of your mobile device or via the mobile application marketplace or network. You can also request to opt-out via email, at office@company.example. Data Retention Policy, Managing Your Information \n" +
                "\n" +
                "We will retain User Provided data for as long as you use the Application and for a reasonable time thereafter. We will retain Automatically Collected information for up to 60 months and thereafter may store it in aggregate. If you'd like us to delete User Provided Data that you have provided via the Application, please contact us at office@company.example and we will respond in a reasonable time. Please note that some or all of the User Provided Data may be required in order for the Application to function properly. \n" +
                "\n" +
                "Children \n" +
                "\n" +
                "We do not use the Application to knowingly solicit data from or market to children under the age of 13. If a parent or guardian becomes aware that his or her child has provided us with information without their consent, he or she should contact us at office@company.example. We will delete such information from our files within a reasonable time. \n" +
                "\n" +
                "Security \n" +
                "\n" +
                "We are concerned about safeguarding the confidentiality of your information. We provide physical, electronic, and procedural safeguards to protect information we process and maintain. For example, we limit access to this information to authorized employees and contractors who need to know that information in order to operate, develop or improve our Application. Please be aware that, although we endeavour provide reasonable security for information we process and maintain, no security system can prevent all potential security breaches. Changes. \n" +
                "\n" +
                "This Privacy Policy may be updated from time to time for any reason. We will notify you of any changes to our Privacy Policy by posting the new Privacy Policy here and informing you via email or text message. You are advised to consult this Privacy Policy regularly for any changes, as continued use is deemed approval of all changes. You can check the history of this policy by clicking here. \n" +
                "\n" +
                "Your Consent \n" +
                "\n" +
                "By using the Application, you are consenting to our processing of your information as set forth in this Privacy Policy now and as amended by us. \"Processing\" means using cookies on a computer/hand held device or using or touching information in any way, including, but not limited to, collecting, storing, deleting, using, combining and disclosing information, all of which activities will take place in India. If you reside outside India your information will be transferred, processed and stored there under Indian privacy standards. \n" +
                "\n" +
                "Contact us \n" +
                "\n" +
                "If you have any questions regarding privacy while using the Application, or have questions about our practices, please contact us via email at office@company.example.";
        textTv.setText(html);
        dialog.show();
    }

    /**
     * Applies and saves the chosen language, then restarts this activity with the same intent and
     * no transition so the strings reload.
     */
    @Override
    public void onLanguageSelected(String lang) {
        LocaleHelper.setLocale(getBaseContext(), lang);
        PreferenceStore.put("APP_LANG", lang);
        startActivity(getIntent());
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        ConnectivitySnackbar.show(isConnected, binding.coordinatorLayout);
    }

    /**
     * Registers this device's FCM token through AppUtils; called only for a store with no record,
     * just before registration opens.
     */
    private void registerFcmToken() {
        AppUtils.registerFcmToken(LoginActivity.this);
    }

    /**
     * Runs once per second on the main thread. It decrements resendCountdown and redraws the
     * label, turning it red below 10, until it sees 1. Then it resets to 30, shows the resend
     * button and restores the label text and colour without rescheduling. Starting from 30 the
     * label reads 00:29 sec down to 00: 01 sec, so the button appears after thirty ticks.
     */
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (resendCountdown == 1) {
                resendCountdown = 30;
                binding.resendOtpButton.setVisibility(View.VISIBLE);
                binding.timerText.setVisibility(View.GONE);
                binding.timerText.setText(countdownLabel);
                binding.timerText.setTextColor(getResources().getColor(R.color.darkGreen));
            } else {
                resendCountdown--;
                // Values below 10 get an extra zero; for example, 7 shows as "00: 07 sec".
                if (resendCountdown < 10) {
                    binding.timerText.setText("00: 0" + resendCountdown + " sec");
                    binding.timerText.setTextColor(getResources().getColor(R.color.red));
                } else {
                    binding.timerText.setText("00:" + resendCountdown + " sec");
                }
                handler.postDelayed(countdownRunnable, 1000);
            }
        }
    };

    /**
     * Posts the first tick one second ahead; later ticks are posted by the runnable itself.
     */
    private void scheduleCountdown() {
        handler.postDelayed(countdownRunnable, 1000);
    }

    /**
     * Posted through runOnUiThread so it can be called from any callback.
     */
    private void showProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.show();
            }
        });
    }

    /**
     * Skips the dismiss while the activity is finishing; onDestroy dismisses the dialog in that
     * case.
     */
    private void dismissProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Starts Play services SMS user consent with no sender filter, so the next incoming message
     * containing a code can be offered to the user. The result arrives as the SMS_RETRIEVED
     * broadcast handled by smsReceiver. Success and failure of the request itself are not acted
     * on.
     */
    private void requestSmsConsent() {
        Task<Void> task = SmsRetriever.getClient(this).startSmsUserConsent(null);
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }

    //Override onActivityResult() to get the user's consent.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Truecaller SDK first, so its consent flow can report back
        // through the ITrueCallback methods.
        truecallerSdk.onActivityResultObtained(this, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            String smsMessage = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            // Takes the text before the first space as the code; a message starting "482913 is
            // your code" yields "482913". The code is placed in the input and checked immediately.
            String receivedCode = smsMessage.split(" ")[0];
            binding.mobileNumberInput.setText(receivedCode);
            verifyEnteredOtp();
        }
    }

    /**
     * Creates the code locally and asks the HTTP OTP service to deliver it to the number, using
     * the configured API key. The service's reply details are kept in otpDetails. Verification
     * later compares against generatedOtp without contacting the service again.
     */
    private void sendOtpViaApi(String phoneNumber) {
        SecureRandom random = new SecureRandom();
        // Always six digits (100000-999999), and never 0, which verifyEnteredOtp reads as "none".
        generatedOtp = 100000 + random.nextInt(900000);
        // A Retrofit client for the service's base URL. The request is enqueued, so the callbacks
        // run asynchronously, and a failure is only logged.
        otpService = ApiClient.getClient("https://2factor.in/").create(OtpApiService.class);
        Call<OtpResponse> otpServicePost = otpService.sendOtp(otpApiKey, phoneNumber, "" + generatedOtp);
        otpServicePost.enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                if (response.isSuccessful()) {
                    OtpResponse otpResponse = response.body();
                    otpDetails = otpResponse.getDetails();
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Starts Firebase phone verification for the number with the India country code prefixed, a
     * 30-second auto-retrieval timeout and this activity as the callback scope; results arrive in
     * verificationCallbacks.
     */
    private void sendOtpViaFirebase(String phoneNumber) {
        /*firebase otp mechanism*/
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                "+91" + phoneNumber,
                30,
                TimeUnit.SECONDS,
                LoginActivity.this,
                verificationCallbacks);
    }

    /**
     * Handles a Truecaller-verified profile by storing the email and name, then dropping the first
     * three characters of the phone number before the store lookup. A number of the form +91
     * followed by ten digits leaves just the ten digits, which become the database key.
     */
    @Override
    public void onSuccessProfileShared(@NonNull TrueProfile trueProfile) {
        AppLogger.info(logTag, "Verified without OTP! (Truecaller User): " + trueProfile.firstName);
        PreferenceStore.put("EMAIL_ID", trueProfile.email);
        PreferenceStore.put("RETAILER_NAME", trueProfile.firstName);
        String number = trueProfile.phoneNumber;
        verifyStoreInFirebase(number.substring(3));
    }

    @Override
    public void onFailureProfileShared(@NonNull TrueError trueError) {
        AppLogger.debug(logTag, "onFailureProfileShared: " + trueError.getErrorType());
    }

    /**
     * When the SDK needs its own verification, it is requested for the country code IN and the
     * number already captured, with results going to onRequestSuccess and onRequestFailure.
     */
    @Override
    public void onVerificationRequired() {
        TruecallerSDK.getInstance().requestVerification("IN", mobileNumber, this);
    }

    @Override
    public void onRequestSuccess(int requestCode, @Nullable TruecallerResponse truecallerResponse) {
    }

    @Override
    public void onRequestFailure(int requestCode, @NonNull TrueException e) {
        AppLogger.debug(logTag, "OnFailureApiCallback: " + e.getExceptionMessage());
    }

    /**
     * Passes the number to the registration screen and finishes, so going back from there does not
     * return to this login screen.
     */
    private void openSocietyRegistration() {
        Intent societyRegistration = new Intent(LoginActivity.this, SocietyRegistrationActivity.class);
        societyRegistration.putExtra("number", mobileNumber);
        startActivity(societyRegistration);
        finish();
    }

    /**
     * Checks whether the device location settings satisfy the request from
     * AppUtils.createLocationRequest. If they do not and the problem is resolvable, the system
     * resolution dialog is shown with request code 1001.
     */
    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(AppUtils.createLocationRequest());
        builder.setAlwaysShow(true);

        SettingsClient settingsClient = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());
        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(LoginActivity.this, 1001);
                    } catch (IntentSender.SendIntentException e1) {
                    }
                }
            }
        });
    }
}
