/*
 * Reads the active network from ConnectivityManager and reports whether it is connected and
 * whether it is WiFi. Both public checks go through activeNetwork, so a missing service and no
 * active network both count as no connection.
 */
package com.raldeno.maternitymatron_inhabitant.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state checks.
 */
public class NetworkUtils {

    /** getNetWorkStates: no connected network. */
    public static final int NETWORK_NONE = -1;
    /** getNetWorkStates: connected through the mobile network (anything but WiFi). */
    public static final int NETWORK_MOBILE = 0;
    /** getNetWorkStates: connected through WiFi. */
    public static final int NETWORK_WIFI = 1;

    /**
     * True when an active network is connected.
     */
    public static boolean hasNetWork(Context context) {
        NetworkInfo info = activeNetwork(context);
        // An active network that is still connecting does not count.
        return info != null && info.isConnected();
    }

    /**
     * NETWORK_NONE (-1), NETWORK_MOBILE (0) or NETWORK_WIFI (1) for the active network.
     */
    public static int getNetWorkStates(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Every connected type other than TYPE_WIFI, ethernet for example, is reported as
        // NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
