/*
 * Two calls: requestVerification asks for a phone number to be checked and reports through
 * callback, and onAccessTokenReceived takes the resulting token with its TrueProfile.
 */
package unnamed;

import com.truecaller.android.sdk.TrueProfile;

/**
 * The Truecaller client that sends verification requests and receives their access tokens.
 */
public interface VerificationClient {

    void onAccessTokenReceived(String accessToken, TrueProfile profile);

    void requestVerification(String phone, RequestHelper requestHelper, ResponseCallback<?> callback);
}
