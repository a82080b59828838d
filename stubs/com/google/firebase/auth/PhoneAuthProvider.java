// Stand-in for Firebase Auth phone sign-in (no registry serves Firebase): no SMS is sent; each
// verification makes an id and a 6-digit code, readable through getLastSmsCode(), and
// FirebaseAuth accepts only that pair.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    public static final String PROVIDER_ID = "phone";

    private static final PhoneAuthProvider instance = new PhoneAuthProvider();
    private static final SecureRandom random = new SecureRandom();
    /** Verification id to the code "sent" for it. */
    private static final Map<String, String> sentCodes = new HashMap<>();
    private static String lastSmsCode;

    private PhoneAuthProvider() {
    }

    @NonNull
    public static PhoneAuthProvider getInstance() {
        return instance;
    }

    /**
     * "Sends" a code: onCodeSent comes on the main thread with a new verification id, and
     * onCodeAutoRetrievalTimeOut after the timeout (no code is ever read automatically).
     */
    public void verifyPhoneNumber(@NonNull String phoneNumber, long timeout, @NonNull TimeUnit unit,
            @NonNull Activity activity, @NonNull final OnVerificationStateChangedCallbacks callbacks) {
        // The phone number and activity are ignored here, so onVerificationFailed is never called,
        // unlike Firebase, which reports a malformed number through it.
        final String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        synchronized (PhoneAuthProvider.class) {
            sentCodes.put(verificationId, code);
            lastSmsCode = code;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeAutoRetrievalTimeOut(verificationId);
            }
        }, unit.toMillis(timeout));
    }

    @NonNull
    public static PhoneAuthCredential getCredential(@NonNull String verificationId, @NonNull String smsCode) {
        if (TextUtils.isEmpty(verificationId) || TextUtils.isEmpty(smsCode)) {
            throw new IllegalArgumentException("Cannot create PhoneAuthCredential without either "
                    + "verificationProof, sessionInfo, temporary proof, or enrollment ID.");
        }
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** Stand-in only: the code made by the latest verifyPhoneNumber, as if read from the SMS. */
    @Nullable
    public static synchronized String getLastSmsCode() {
        return lastSmsCode;
    }

    /** Null when the id was never issued. */
    static synchronized String codeFor(String verificationId) {
        return sentCodes.get(verificationId);
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(@NonNull PhoneAuthCredential credential);

        public abstract void onVerificationFailed(@NonNull FirebaseException exception);

        public void onCodeSent(@NonNull String verificationId, @NonNull ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(@NonNull String verificationId) {
        }
    }

    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }
}
