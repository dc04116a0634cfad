/*
 * Draws one driving plan as a single polyline from the start point, through every step's points,
 * to the end point. It puts a marker at the start of each step and one at each pass-by point.
 * Start and end markers are added before the polyline, and the whole drawing is wrapped so that an
 * error is logged rather than thrown.
 */
package com.raldeno.maternitymatron_inhabitant.navi_module.walk;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.List;

/**
 * 在地图上绘制驾车路线。
 */
public class DriveRouteOverlay extends RouteOverlay {
    private DrivePath drivePath;
    private List<LatLonPoint> throughPointList;

    /**
     * @param context       上下文。
     * @param amap          高德地图对象。
     * @param path          驾车路线规划方案。
     * @param start         起点。
     * @param end           终点。
     * @param throughPoints 途经点，可为null。
     */
    public DriveRouteOverlay(Context context, AMap amap, DrivePath path,
                             LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints) {
        super(context);
        this.aMap = amap;
        this.drivePath = path;
        this.startPoint = LatLngConverter.convertToLatLng(start);
        this.endPoint = LatLngConverter.convertToLatLng(end);
        this.throughPointList = throughPoints;
    }

    /**
     * 将驾车路径规划方案显示在地图上
     */
    public void addToMap() {
        try {
            PolylineOptions polylineOptions = new PolylineOptions().color(getDriveColor()).width(getRouteWidth());
            // The line begins at startPoint and ends at endPoint, around the step points, so it
            // always reaches both end markers.
            polylineOptions.add(startPoint);
            for (DriveStep step : drivePath.getSteps()) {
                List<LatLonPoint> polyline = step.getPolyline();
                if (!polyline.isEmpty()) {
                    addStationMarker(new MarkerOptions().position(LatLngConverter.convertToLatLng(polyline.get(0)))
                            .title("方向:" + step.getAction() + "\n道路:" + step.getRoad())
                            .snippet(step.getInstruction()).visible(nodeIconVisible)
                            .anchor(0.5f, 0.5f).icon(getDriveBitmapDescriptor()));
                }
                polylineOptions.addAll(LatLngConverter.convertArrList(polyline));
            }
            polylineOptions.add(endPoint);
            // Pass-by points may be null, which draws no pass-by markers; these markers do not
            // follow nodeIconVisible.
            if (throughPointList != null) {
                for (LatLonPoint point : throughPointList) {
                    addStationMarker(new MarkerOptions().position(LatLngConverter.convertToLatLng(point))
                            .title("途经点").icon(getDriveBitmapDescriptor()));
                }
            }
            addStartAndEndMarker();
            // Added last, so any failure earlier in this method leaves no route line on the map.
            addPolyLine(polylineOptions);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
