/*
 * Detects EMUI and Flyme devices. EMUI is found by reading a system property through reflection on
 * the hidden SystemProperties class, and Flyme by the build display string.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells which vendor system the device runs.
 */
public class RomUtils {

    public enum RomType {
        EMUI, FLYME, OTHER
    }

    /**
     * EMUI when the system has an EMUI version property, FLYME when the build display id names
     * Flyme, OTHER for everything else.
     */
    public static RomType getRomType() {
        // TextUtils.isEmpty covers both the null from a failed lookup and the empty string that
        // SystemProperties.get returns for an unset key.
        if (!TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))) {
            return RomType.EMUI;
        }
        String display = Build.DISPLAY;
        // Lowercasing makes the match ignore case, so a display id containing "FLYME" or "Flyme"
        // matches.
        if (display != null && display.toLowerCase().contains("flyme")) {
            return RomType.FLYME;
        }
        return RomType.OTHER;
    }

    /**
     * The system property's value, or null when it can't be read.
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
