// Stand-in for Firebase Auth (no registry serves Firebase): signs in with a phone credential only
// when its code is the one PhoneAuthProvider made for its verification id.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseAuth() {
    }

    @NonNull
    public static FirebaseAuth getInstance() {
        return instance;
    }

    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        // This stub accepts phone credentials only and checks them locally, while Firebase Auth
        // also signs in with other providers and verifies on its servers.
        if (!(credential instanceof PhoneAuthCredential)) {
            return Tasks.forException(new IllegalArgumentException("Unsupported credential: "
                    + credential.getProvider()));
        }
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        String sent = PhoneAuthProvider.codeFor(phone.verificationId);
        if (sent == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_VERIFICATION_ID",
                    "The verification ID used to create the phone auth credential is invalid."));
        }
        if (!sent.equals(phone.getSmsCode())) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_VERIFICATION_CODE",
                    "The sms verification code used to create the phone auth credential is invalid. "
                            + "Please resend the verification code sms and be sure to use the "
                            + "verification code provided by the user."));
        }
        return Tasks.<AuthResult>forResult(new AuthResult() {
        });
    }
}
