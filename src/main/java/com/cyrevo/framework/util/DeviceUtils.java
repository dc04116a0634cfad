/*
 * Asks the system for its id on every call, so the stored id is read, or made and saved, only
 * where the system returns none.
 */
package com.cyrevo.framework.util;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * An id of this device that stays the same between starts: the system's ANDROID_ID, or, where the
 * system gives none, an id made once and kept in the preferences.
 */
public class DeviceUtils {

    private static final String KEY_DEVICE_ID = "deviceId";

    public static String get(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.length() == 0) {
            id = PreferencesHelper.get(context, KEY_DEVICE_ID);
            if (id == null || id.length() == 0) {
                // 32 hex digits, the random UUID without its dashes. It is saved at once so that
                // later calls return the same value.
                id = UUID.randomUUID().toString().replace("-", "");
                PreferencesHelper.save(context, KEY_DEVICE_ID, id);
            }
        }
        return id;
    }
}
