/*
 * Handles the response to a verification request. An access token in the response map is reported
 * to the callback and then passed with the profile to the client. retryRequest sends the same
 * request again with this object as its callback.
 */
package unnamed;

import com.truecaller.android.sdk.TrueException;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.clients.VerificationCallback;

import java.util.Map;

public class TrueVerificationRequest   extends ResponseCallback<Map<String, Object>> {
    public TrueProfile profile;
    public VerificationClient client;
    public String phone;
    public RequestHelper requestHelper;

    public TrueVerificationRequest(String phone, RequestHelper requestHelper, VerificationCallback callback, TrueProfile profile, VerificationClient client, boolean singleAcc) {
        super(callback, singleAcc, 5);

        this.profile = profile;
        this.client = client;
        this.phone = phone;
        this.requestHelper = requestHelper;
    }

    @Override
    public void handleSuccess(Map<String, Object> responseMap) {

        if (responseMap.containsKey("accessToken")) {
            String accessToken = (String) responseMap.get("accessToken");
            TruecallerResponse tr = new TruecallerResponse();
            tr.put("accessToken", accessToken);
            // The callback hears of success before the client receives the token.
            callback.onRequestSuccess(requestType, tr);
            client.onAccessTokenReceived(accessToken, profile);
        } else {
            callback.onRequestFailure(requestType, new TrueException(1,
                    "Unknown error"));
        }
    }

    @Override
    public void retryRequest() {
        client.requestVerification(phone, requestHelper, this);
    }
}
