/*
 * Serializes any object to JSON with Gson and stores it as a string in a named preferences file.
 */
package com.welrilia.suncoast_wholesale.utils;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Stores whole objects in shared preferences as JSON.
 */
public class Utilities {

    private final Context context;

    private Utilities(Context context) {
        this.context = context;
    }

    public static Utilities getInstance(Context context) {
        // Builds a new instance on each call; it keeps only the given context.
        return new Utilities(context);
    }

    public void writeObjectOnSharedPreference(String preferencesName, Object object, String key) {
        context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit()
                .putString(key, new Gson().toJson(object)).apply();
    }
}
