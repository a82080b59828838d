/*
 * Runs sign-in through the SDK. signIn builds a launch intent from the app signature, partner key,
 * session and locale, then starts it for a result with request code 100. If no intent is built, it
 * falls back to a popup. The caller must route that result to onActivityResult, which decodes the
 * response and reports either a profile or an error to the inherited callback. startOrReportError
 * chooses between launching the popup and reporting an error, depending on whether the options
 * allow popups.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.PartnerInformation;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TrueResponse;

import java.util.Locale;

public class TruecallerSignInClient extends SdkConfig {

  public final SdkOptions options;

  @Deprecated
  public TruecallerSignInClient(Context ctx, String partnerKey, ITrueCallback callBack) {
    this(ctx, partnerKey, callBack, new SdkOptions(4, 0));
  }

  public TruecallerSignInClient(Context ctx,
                                String partnerKey,
                                ITrueCallback callBack,
                                @NonNull SdkOptions options) {

    super(ctx, partnerKey, callBack, 1);
    this.options = options;
  }

  public void signIn(Fragment fragment) {
    FragmentActivity activity = fragment.getActivity();
    // If the fragment is not attached to an activity, nothing happens and no callback fires.
    if (activity != null) {
      Intent intent = buildIntent(activity);
      if (intent == null) {
        startPopup(activity);
      } else {
        // Started from the fragment, so the result comes back to the fragment's onActivityResult.
        fragment.startActivityForResult(intent, 100);
      }

    }
  }

  public void signIn(Activity activity) {
    Intent intent = buildIntent(activity);
    if (intent == null) {
      startPopup(activity);
    } else {
      activity.startActivityForResult(intent, 100);

    }
  }

  public Intent buildIntent(Activity activity) {
    String signature = SignatureUtils.getAppSignature(activity);
    if (signature == null) {
      // This is thrown rather than sent to the callback, so it propagates out of signIn.
      throw new RuntimeException("Could not fetch application's signature");
    }

    String sessionId = getSessionId();
    String packageName = activity.getPackageName();
    Locale locale = getLocale();
    PartnerInformation prefillInfo = new PartnerInformation("1.0.0", getPartnerKey(),
            packageName, signature, sessionId, locale);

    return SdkIntentBuilder.build(activity, prefillInfo, options);
  }

  public boolean onActivityResult(Activity activity, int resultCode, Intent data) {
    // onActivityResult does not check the request code; filtering results is the caller's job.
    // With no extras, error type 5 is reported and false is returned.
    if (data != null && data.getExtras() != null) {
      TrueResponse response;
      Bundle bundle = data.getExtras();
      // Bundles that carry the version key are decoded through the TrueResponse constructor; other
      // bundles carry a parcelled response.
      if (bundle.containsKey("TRUERESPONSE_TRUESDK_VERSION")) {
        response = new TrueResponse(bundle);
      } else {
        response =
                (TrueResponse) bundle.getParcelable("TRUECALLER_RESPONSE_EXTRA");
      }

      if (response == null) {
        callback.onFailureProfileShared(new TrueError(7));
        return false;
      }

      // If a success result has no profile, or a failure result has no error, nothing is reported,
      // yet the method still returns true.
      if (Activity.RESULT_OK == resultCode) {
        TrueProfile profile = response.trueProfile;
        if (profile != null) {
          callback.onSuccessProfileShared(profile);
        }
      } else {
        TrueError error = response.trueError;
        if (error != null) {
          int errorType = error.getErrorType();
          // These four error types go through startOrReportError, so they may open the popup
          // instead of failing. Other types go straight to the callback.
          if (errorType == 10
                  || errorType == 2
                  || errorType == 14
                  || errorType == 13) {
            startOrReportError(activity, errorType);
          } else {
            callback.onFailureProfileShared(error);
          }
        }
      }

      return true;
    } else {
      callback.onFailureProfileShared(new TrueError(5));
      return false;
    }
  }

  public void startPopup(Activity activity) {
    // Type 11 is what the callback receives when popups are not allowed.
    startOrReportError(activity, 11);
  }

  public void startOrReportError(Activity activity, int errorType) {
    if (options.isPopupAllowed()) {
      PopupLauncher.getInstance().launch(context, getPartnerKey(), callback, activity);
    } else {
      callback.onFailureProfileShared(new TrueError(errorType));
    }
  }
}
