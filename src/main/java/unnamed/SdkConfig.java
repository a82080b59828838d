/*
 * Base configuration for an SDK session. It holds the partner key, an ITrueCallback, a Context, a
 * Locale, a session id and a request code. Only partnerKey is final; the callback, locale and
 * session id can be replaced through setters after construction.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.truecaller.android.sdk.ITrueCallback;

import java.util.Locale;

public abstract class SdkConfig {

    public final String partnerKey;

    public ITrueCallback callback;

    public Context context;

    public Locale locale;

    public String sessionId;

    public int requestCode;

    public SdkConfig(Context context, String partnerKey, ITrueCallback callback, int requestCode) {
        this.context = context;
        this.partnerKey = partnerKey;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    public void setSessionId(final String sessionId) {
        this.sessionId = sessionId;
    }

    public final int getRequestCode() {
        return requestCode;
    }

    /**
     * Null until setLocale is called.
     */
    public Locale getLocale() {
        return locale;
    }

    public String getPartnerKey() {
        return partnerKey;
    }

    /**
     * Creates a session id on first use when none is set or it is empty, then keeps it, so
     * repeated calls return the same value until setSessionId replaces it. Setting an empty id
     * makes the next call generate a new one.
     */
    public String getSessionId() {
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = SdkDefaults.generateSessionId();
        }
        return sessionId;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setCallback(ITrueCallback callback) {
        this.callback = callback;
    }
}
