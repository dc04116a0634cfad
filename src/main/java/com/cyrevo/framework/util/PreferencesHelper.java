/*
 * Reads, saves and removes string values by key in a single private preferences file named "sp",
 * which is opened again on every call. get returns null for a key that is absent. save and remove
 * use commit, which writes to storage before returning.
 */
package com.cyrevo.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {

    public static String get(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("sp", Context.MODE_PRIVATE);
        return sp.getString(key, null);
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences("sp", Context.MODE_PRIVATE)
                .edit()
                .remove(key)
                .commit();
    }

    public static void save(Context context, String key, String value) {
        context.getSharedPreferences("sp", Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .commit();
    }
}
