/*
 * Runs on the IntentService worker thread. It builds a record from the token, the device
 * manufacturer and model, the OS release and the locale's country, and writes it to the realtime
 * database under the retailer key kept in preferences.
 */
package com.belmeria.superstore.servicesreceivers;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.belmeria.superstore.application.SuperStoreAplication;

import java.util.Locale;

import unnamed.FcmTokenRecord;
import unnamed.PreferenceStore;

/**
 * Saves the messaging token given in the extra "TOKEN" as an FcmTokenRecord under
 * Store_FCM_Tokens/RETAILER_KEY.
 */
public class SaveFCMTokenService extends IntentService {

    public SaveFCMTokenService() {
        super("SaveFCMTokenService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String token = intent == null ? null : intent.getStringExtra("TOKEN");
        String retailerKey = PreferenceStore.getString("RETAILER_KEY", "");
        // Without a token or a retailer key, nothing is written.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(retailerKey)) {
            return;
        }
        // Both timestamps get the same epoch milliseconds, so every save also resets createdAt.
        String now = String.valueOf(System.currentTimeMillis());
        FcmTokenRecord record = new FcmTokenRecord();
        record.setRetailerId(retailerKey);
        record.setToken(token);
        record.setDeviceName(Build.MANUFACTURER + " " + Build.MODEL);
        record.setOsversion(Build.VERSION.RELEASE);
        record.setCountry(Locale.getDefault().getCountry());
        record.setCreatedAt(now);
        record.setUpdatedAt(now);
        // setValue replaces the whole node, so each retailer key keeps only the most recent
        // device's token record.
        SuperStoreAplication.getInstance().getRootReference().child("Store_FCM_Tokens")
                .child(retailerKey).setValue(record);
    }
}
