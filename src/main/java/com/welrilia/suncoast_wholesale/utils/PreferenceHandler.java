/*
 * Wraps one private preferences file with typed read and write helpers. Every call reopens the
 * same file by name, so all screens share the values. Writes use apply, which updates the
 * in-memory copy at once and saves to disk in the background.
 */
package com.welrilia.suncoast_wholesale.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the stored login and choices, all in one preferences file.
 */
public class PreferenceHandler {

    public static final String UID = "UID";
    public static final String USER_TYPE = "USER_TYPE";
    public static final String APP_VERSION = "APP_VERSION";
    public static final String CUSTOMER_ID = "CUSTOMER_ID";
    public static final String Existing_Cart = "Existing_Cart";
    public static final String KEY_CUSTOMER_FAETURE = "KEY_CUSTOMER_FAETURE";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("SUNCOAST_PREFERENCES", Context.MODE_PRIVATE);
    }

    public static void writeString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    /**
     * Returns defValue when the key is absent; a key stored with another type makes the platform
     * throw ClassCastException.
     */
    public static String readString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void writeInteger(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static int readInteger(Context context, String key, int defValue) {
        return preferences(context).getInt(key, defValue);
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    /**
     * Removes every key in this file, including those written under literal names such as
     * ORDER_MODE and IS_PARENT. Files written through Utilities under other names stay.
     */
    public static void clear(Context context) {
        preferences(context).edit().clear().apply();
    }
}
