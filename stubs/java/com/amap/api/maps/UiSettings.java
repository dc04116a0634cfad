// Stand-in for the AMap 3D map SDK (com.amap.api.maps, not served here: its renderer is native):
// only the members this app calls.
package com.amap.api.maps;

/** The map's control settings; the plain map shows no controls, so they are only kept. */
public class UiSettings {
    private boolean zoomControlsEnabled = true;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
