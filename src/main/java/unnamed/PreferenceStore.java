/*
 * The static get and put overloads choose the SharedPreferences typed accessor from the type of
 * the default or the value. The named variants, such as getString and putLong, only forward to
 * those overloads. Every put opens its own editor and applies it, so each call is a separate write
 * that is queued asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.belmeria.superstore.application.SuperStoreAplication;

/**
 * The app's settings, as static calls over one SharedPreferences file of the application context.
 * The context is SuperStoreAplication's instance, which is set in its onCreate, so every activity,
 * service and fragment (and an activity's attachBaseContext) can call this without a Context.
 * Each value keeps the type it was written with: a key written with put(String, long) must be read
 * with get(String, long) or getLong.
 */
public class PreferenceStore {

    public static final String PREFS_NAME = "SuperStorePrefs";

    public static SharedPreferences getPreferences() {
        // Looked up on every call; for a given name the framework returns the same cached instance
        // within the process.
        return SuperStoreAplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A new editor each call; nothing is written until the caller applies or commits it.
     */
    public static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    public static SharedPreferences.Editor edit() {
        return getEditor();
    }

    public static String get(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    /**
     * A long default selects getLong; get(key, 0) with an int literal selects the int overload
     * instead, which throws ClassCastException if the key holds a long.
     */
    public static long get(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static int get(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static float get(String key, float defValue) {
        return getPreferences().getFloat(key, defValue);
    }

    public static boolean get(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static void put(String key, String value) {
        // apply returns at once and writes to disk later, and a read right after it already sees
        // the new value from memory.
        getEditor().putString(key, value).apply();
    }

    public static void put(String key, long value) {
        getEditor().putLong(key, value).apply();
    }

    public static void put(String key, int value) {
        getEditor().putInt(key, value).apply();
    }

    /**
     * MONTHLY_ORDER_AMOUNT is written through this float variant, so it must be read back with a
     * float default.
     */
    public static void put(String key, float value) {
        getEditor().putFloat(key, value).apply();
    }

    public static void put(String key, boolean value) {
        getEditor().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return get(key, defValue);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static void saveString(String key, String value) {
        put(key, value);
    }

    public static long getLong(String key, long defValue) {
        return get(key, defValue);
    }

    public static void putLong(String key, long value) {
        put(key, value);
    }

    public static int getInt(String key, int defValue) {
        return get(key, defValue);
    }

    public static void putInt(String key, int value) {
        put(key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return get(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        put(key, value);
    }
}
