/*
 * Keeps one static Snackbar and the view it was made on, and rebuilds the Snackbar when show is
 * given a different view.
 */
package unnamed;

import android.view.View;

import com.belmeria.superstore.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * The offline notice: a Snackbar on the screen's view that stays up while there is no network
 * and is dismissed once it is back.
 */
public class ConnectivitySnackbar {

    public static Snackbar snackbar;
    public static View anchorView;

    public static void init(View view) {
        anchorView = view;
        snackbar = Snackbar.make(view, R.string.check_internet_connection, Snackbar.LENGTH_INDEFINITE);
    }

    public static void show(boolean isConnected, View view) {
        if (isConnected) {
            // Dismiss only touches an existing snackbar; with none yet, going online does nothing.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            return;
        }
        // Views are compared by reference, so a new screen gets a fresh snackbar on its own view.
        if (snackbar == null || anchorView != view) {
            init(view);
        }
        snackbar.show();
    }
}
