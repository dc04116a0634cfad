// Stand-in for the AMap 3D map SDK (com.amap.api.maps, not served here: its renderer is native):
// only the members this app calls.
package com.amap.api.maps.model;

/** An icon for a marker, named by its drawable resource; the plain map never draws it. */
public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
