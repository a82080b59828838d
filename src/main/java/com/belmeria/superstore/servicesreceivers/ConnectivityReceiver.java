/*
 * Turns connectivity broadcasts into a yes/no call on one listener. onReceive ignores the intent's
 * contents and recomputes the state with isConnected, which asks ConnectivityManager through the
 * application singleton. The listener slot is static, so setting a new listener replaces the
 * previous one, and that listener stays referenced until it is replaced.
 */
package com.belmeria.superstore.servicesreceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belmeria.superstore.application.SuperStoreAplication;

/**
 * Receives CONNECTIVITY_CHANGE and tells the one registered listener whether the device is
 * online. isConnected() reads the active network of the application context.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * One static slot, set through SuperStoreAplication.setConnectivityListener.
     */
    public static ConnectivityReceiverListener connectivityListener;

    public ConnectivityReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, the broadcast is dropped.
        if (connectivityListener != null) {
            connectivityListener.onNetworkConnectionChanged(isConnected());
        }
    }

    public static boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) SuperStoreAplication.getInstance()
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network counts as offline, while a network that is still connecting already
        // counts as online.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
