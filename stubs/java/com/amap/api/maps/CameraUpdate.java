// Stand-in for the AMap 3D map SDK (com.amap.api.maps, not served here: its renderer is native):
// only the members this app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/** A camera move made by {@link CameraUpdateFactory}: a target and zoom, or bounds to fit. */
public final class CameraUpdate {
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
