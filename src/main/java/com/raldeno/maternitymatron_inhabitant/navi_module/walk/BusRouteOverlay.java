/*
 * Draws one bus plan onto an AMap by going through its steps in order. Each step's walking leg
 * becomes one polyline with a marker at its first point, and its bus leg becomes another polyline
 * with a marker at the boarding station. Start and end markers go on last. Everything is drawn
 * through the base class helpers, so removeFromMap and zoomToSpan cover it.
 */
package com.raldeno.maternitymatron_inhabitant.navi_module.walk;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.WalkStep;

import java.util.List;

/**
 * 在地图上绘制公交路线：步行段和乘车段各画一条线，上车站和步行起点加标记。
 */
public class BusRouteOverlay extends RouteOverlay {
    private BusPath busPath;

    /**
     * @param context 上下文。
     * @param amap    高德地图对象。
     * @param path    公交路线规划方案。
     * @param start   起点。
     * @param end     终点。
     */
    public BusRouteOverlay(Context context, AMap amap, BusPath path,
                           LatLonPoint start, LatLonPoint end) {
        super(context);
        this.aMap = amap;
        this.busPath = path;
        // Start and end are kept as map LatLng values because the base class markers and bounds
        // use that type.
        this.startPoint = LatLngConverter.convertToLatLng(start);
        this.endPoint = LatLngConverter.convertToLatLng(end);
    }

    /**
     * 将公交路径规划方案显示在地图上
     */
    public void addToMap() {
        try {
            List<BusStep> busSteps = busPath.getSteps();
            for (BusStep busStep : busSteps) {
                RouteBusWalkItem walk = busStep.getWalk();
                if (walk != null && walk.getSteps() != null && !walk.getSteps().isEmpty()) {
                    addWalkSteps(walk.getSteps());
                }
                RouteBusLineItem busLine = busStep.getBusLine();
                if (busLine != null) {
                    addBusLine(busLine);
                }
            }
            // Added after the steps, so a failure partway leaves the steps drawn so far but no
            // start or end marker. The catch below logs the error instead of letting it reach the
            // caller.
            addStartAndEndMarker();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void addWalkSteps(List<WalkStep> walkSteps) {
        PolylineOptions options = new PolylineOptions().color(getWalkColor()).width(getRouteWidth());
        // All walk steps of one leg are joined into a single polyline. Only the first step gets a
        // marker, and only if its polyline has a point.
        for (int i = 0; i < walkSteps.size(); i++) {
            WalkStep walkStep = walkSteps.get(i);
            List<LatLonPoint> polyline = walkStep.getPolyline();
            if (i == 0 && !polyline.isEmpty()) {
                addStationMarker(new MarkerOptions().position(LatLngConverter.convertToLatLng(polyline.get(0)))
                        .title("步行").snippet(walkStep.getInstruction()).visible(nodeIconVisible)
                        .anchor(0.5f, 0.5f).icon(getWalkBitmapDescriptor()));
            }
            options.addAll(LatLngConverter.convertArrList(polyline));
        }
        addPolyLine(options);
    }

    private void addBusLine(RouteBusLineItem busLine) {
        BusStationItem departure = busLine.getDepartureBusStation();
        // Without a boarding station point the marker is skipped, but the line itself is still
        // drawn.
        if (departure != null && departure.getLatLonPoint() != null) {
            LatLng position = LatLngConverter.convertToLatLng(departure.getLatLonPoint());
            addStationMarker(new MarkerOptions().position(position)
                    .title(busLine.getBusLineName())
                    .snippet("在" + departure.getBusStationName() + "上车").visible(nodeIconVisible)
                    .anchor(0.5f, 0.5f).icon(getBusBitmapDescriptor()));
        }
        addPolyLine(new PolylineOptions().addAll(LatLngConverter.convertArrList(busLine.getPolyline()))
                .color(getBusColor()).width(getRouteWidth()));
    }
}
