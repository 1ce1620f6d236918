/*
 * Reads and writes typed values in one private preferences file named config, fetched from the
 * given Context on every call. Saves use apply, which updates the in-memory copy at once and
 * writes to disk later. A read right after a save therefore sees the new value.
 */
package com.quatatec.app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences: token, uid, phone, rate and the other stored values.
 */
public class SPUtils {

    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getStringData(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveIntData(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * If the key was saved with a different type, SharedPreferences throws ClassCastException
     * rather than returning defValue.
     */
    public static int getIntData(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void removeData(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
