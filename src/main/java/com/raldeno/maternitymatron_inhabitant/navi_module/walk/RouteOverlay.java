/*
 * Base for the route overlays. Subclasses fill aMap, startPoint and endPoint and add their shapes
 * through addStationMarker and addPolyLine, which keep every marker and line they add.
 * removeFromMap and zoomToSpan then work from those lists. The protected style getters let a
 * subclass change icons, colors and width.
 */
package com.raldeno.maternitymatron_inhabitant.navi_module.walk;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层的基类：记下添加到地图上的标记和线，可一并移除，并把镜头移到整条路线。
 */
public class RouteOverlay {
    protected Context mContext;
    protected AMap aMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    /** 步骤拐点的标记是否显示。 */
    protected boolean nodeIconVisible = true;
    /**
     * Only shapes added through the two helpers land in these lists; the start and end markers are
     * held in their own fields.
     */
    protected List<Marker> stationMarkers = new ArrayList<Marker>();
    protected List<Polyline> allPolyLines = new ArrayList<Polyline>();
    protected Marker startMarker;
    protected Marker endMarker;

    public RouteOverlay(Context context) {
        mContext = context;
    }

    /**
     * 去掉此图层添加到地图上的起终点标记、步骤标记和线。
     */
    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
        }
        if (endMarker != null) {
            endMarker.remove();
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        // The lists are cleared so that a later addToMap starts from an empty record.
        stationMarkers.clear();
        allPolyLines.clear();
    }

    /**
     * 添加起点、终点标记。
     */
    protected void addStartAndEndMarker() {
        startMarker = aMap.addMarker(new MarkerOptions().position(startPoint)
                .icon(BitmapDescriptorFactory.defaultMarker()).title("起点"));
        endMarker = aMap.addMarker(new MarkerOptions().position(endPoint)
                .icon(BitmapDescriptorFactory.defaultMarker()).title("终点"));
    }

    /**
     * 移动镜头，使起点、终点和路线上的点都在视野内。
     */
    public void zoomToSpan() {
        // Returns without moving when nothing has been set up. Otherwise the bounds take the
        // start, the end and every point of every recorded line, with 50 pixels of padding; called
        // before any line is added, it frames just the two end points.
        if (startPoint == null || aMap == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(startPoint);
        builder.include(endPoint);
        for (Polyline line : allPolyLines) {
            for (LatLng point : line.getPoints()) {
                builder.include(point);
            }
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
    }

    protected void addStationMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        Marker marker = aMap.addMarker(options);
        // A marker is recorded only when the map returned one.
        if (marker != null) {
            stationMarkers.add(marker);
        }
    }

    protected void addPolyLine(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline polyline = aMap.addPolyline(options);
        if (polyline != null) {
            allPolyLines.add(polyline);
        }
    }

    protected BitmapDescriptor getWalkBitmapDescriptor() {
        // Every step icon defaults to the standard marker; a subclass overrides these getters to
        // tell step kinds apart.
        return BitmapDescriptorFactory.defaultMarker();
    }

    protected BitmapDescriptor getBusBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker();
    }

    protected BitmapDescriptor getDriveBitmapDescriptor() {
        return BitmapDescriptorFactory.defaultMarker();
    }

    /**
     * One width for every route line, whether bus, walk or drive.
     */
    protected float getRouteWidth() {
        return 18f;
    }

    protected int getWalkColor() {
        return Color.parseColor("#6db74d");
    }

    protected int getBusColor() {
        return Color.parseColor("#537edc");
    }

    /**
     * Drive lines use the same color as bus lines.
     */
    protected int getDriveColor() {
        return Color.parseColor("#537edc");
    }
}
