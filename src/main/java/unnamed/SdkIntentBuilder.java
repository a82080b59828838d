/*
 * A holder of one static factory method, with a private constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.truecaller.android.sdk.PartnerInformation;

/**
 * Builds the intent that asks the Truecaller app for the user's profile. No Truecaller app can be
 * asked in this build, so there is never an intent and sign-in takes the popup path.
 */
public final class SdkIntentBuilder {

    private SdkIntentBuilder() {
    }

    /**
     * All three arguments are ignored, so callers must treat the null result as the signal to fall
     * back to the popup.
     */
    public static Intent build(Activity activity, PartnerInformation partnerInformation, SdkOptions options) {
        return null;
    }
}
