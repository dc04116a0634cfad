// Stand-in for the AMap navigation SDK (com.amap.api.navi, not served here: native, and it bundles
// its own map classes): only the members this app calls.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation engine. It has no road data: a route request is planned as one route (id 1)
 * between the given points, and a started navigation follows no position and never arrives.
 * Listener calls are posted to the main thread.
 */
public class AMapNavi {
    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private int[] routeIds = new int[0];

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /** The engine is ready at once: the new listener hears onInitNaviSuccess. */
    public void addAMapNaviListener(final AMapNaviListener listener) {
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * Ignores every argument, including the strategy. It never reports onCalculateRouteFailure,
     * which the SDK gives when no route can be planned.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to,
                                       List<NaviLatLng> wayPoints, int strategy) {
        return plan();
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return plan();
    }

    private boolean plan() {
        routeIds = new int[]{1};
        final int[] planned = routeIds;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    listener.onCalculateRouteSuccess(planned);
                }
            }
        });
        return true;
    }

    public boolean selectRouteId(int routeId) {
        for (int id : routeIds) {
            if (id == routeId) {
                return true;
            }
        }
        return false;
    }

    /** Starts navigation on the last planned route; false when none was planned. */
    public boolean startNavi(int type) {
        if (routeIds.length == 0) {
            return false;
        }
        return true;
    }

    /**
     * Does nothing in this stub. In the SDK it ends the running navigation.
     */
    public void stopNavi() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        routeIds = new int[0];
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
