// Stand-in for the AMap navigation SDK (com.amap.api.navi, not served here: native, and it bundles
// its own map classes): only the members this app calls.
package com.amap.api.navi;

/** What the navigation engine reports; calls arrive on the main thread. */
public interface AMapNaviListener {
    void onInitNaviSuccess();

    void onInitNaviFailure();

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);

    void onArriveDestination();
}
