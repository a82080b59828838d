/*
 * Singleton whose launch ignores its context, partner key and activity and fails the sign-in
 * through the given callback, synchronously on the calling thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;

/**
 * Starts Truecaller's sign-in popup for users without the app. No such popup is available here,
 * so launch reports error type 11 to the callback, as TruecallerSignInClient does when popups are
 * not allowed.
 */
public final class PopupLauncher {
    /**
     * Created eagerly with the class, so getInstance needs no locking.
     */
    private static final PopupLauncher INSTANCE = new PopupLauncher();

    private PopupLauncher() {
    }

    public static PopupLauncher getInstance() {
        return INSTANCE;
    }

    public void launch(Context context, String partnerKey, ITrueCallback callback, Activity activity) {
        callback.onFailureProfileShared(new TrueError(11));
    }
}
