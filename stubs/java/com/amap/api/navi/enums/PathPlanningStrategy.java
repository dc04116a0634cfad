// Stand-in for the AMap navigation SDK (com.amap.api.navi, not served here: native, and it bundles
// its own map classes): only the members this app calls.
package com.amap.api.navi.enums;

/** Driving route strategies for AMapNavi.calculateDriveRoute. */
public final class PathPlanningStrategy {
    /** Several alternative routes, fastest first. */
    public static final int DRIVING_MULTIPLE_ROUTES_DEFAULT = 10;

    private PathPlanningStrategy() {
    }
}
