package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.location.LocationManager;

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
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
