/*
 * An abstract holder shared by response handlers. The constructor stores the app's callback, a
 * single-account flag and the request type. Subclasses define what a successful response does and
 * how the same request is sent again.
 */
package unnamed;

import com.truecaller.android.sdk.clients.VerificationCallback;

/**
 * Base of the handling of one Truecaller verification response: it keeps the app's callback and
 * the request type the outcome is reported under.
 */
public abstract class ResponseCallback<T> {
    /**
     * All three fields are final, so a handler reports to one callback under one request type for
     * its whole life.
     */
    public final VerificationCallback callback;
    public final boolean singleAccount;
    public final int requestType;

    public ResponseCallback(VerificationCallback callback, boolean singleAccount, int requestType) {
        this.callback = callback;
        this.singleAccount = singleAccount;
        this.requestType = requestType;
    }

    public abstract void handleSuccess(T response);

    public abstract void retryRequest();
}
