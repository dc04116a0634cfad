// Stand-in for the AMap navigation SDK (com.amap.api.navi, not served here: native, and it bundles
// its own map classes): only the members this app calls.
package com.amap.api.navi.enums;

/** How navigation runs once started. */
public final class NaviType {
    /** Follows the device's real position. */
    public static final int GPS = 1;

    private NaviType() {
    }
}
