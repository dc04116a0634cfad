/*
 * Checks whether location providers are switched on, and builds AMap location clients after
 * telling the SDK that its privacy notice was shown and agreed to.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.location.LocationManager;

import com.amap.api.location.AMapLocationClient;

/**
 * Location-service checks.
 */
public class LocationUtils {

    /**
     * True when the device's location service is on through GPS or the network provider.
     */
    public static boolean isOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        // Either provider being enabled is enough. This reports the settings only, not whether a
        // position is available.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * A new AMap location client. The served location SDK builds one only after the privacy notice
     * has been shown and agreed to (its constructor declares Exception for that case).
     */
    public static AMapLocationClient newLocationClient(Context context) {
        // These calls must come before the constructor, or the SDK will not build the client. Its
        // checked failure is rethrown unchecked, so callers need no try block.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        try {
            return new AMapLocationClient(context);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
