/*
 * Draws one walking path on an AMap. It builds a single polyline from the start point, through
 * every step's points in order, to the end point, and adds a marker at the first point of each
 * step plus start and end markers. The constructor stores the map, the path and the converted
 * endpoints, the last three in fields inherited from RouteOverlay. addToMap must then be called.
 * It prepares a fresh PolylineOptions, fills it step by step and passes it to addPolyLine. Every
 * point goes into the one polylineOptions field, so the order of the add calls is the order the
 * line is drawn in.
 */
package com.raldeno.maternitymatron_inhabitant.navi_module.walk;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.List;

/**
 * 在地图上绘制步行路线。
 */
public class WalkRouteOverlay extends RouteOverlay {
    private WalkPath walkPath;
    /**
     * Loaded lazily the first time preparePolyline runs and reused on later addToMap calls.
     */
    private BitmapDescriptor stepIcon = null;
    /**
     * Rebuilt by preparePolyline on each addToMap call. Every helper that adds points appends to
     * it.
     */
    private PolylineOptions polylineOptions;

    /**
     * @param context      上下文。
     * @param amap         高德地图对象。
     * @param walkPath     步行路线规划方案。
     * @param start        起点。
     * @param end          终点。
     */
    public WalkRouteOverlay(Context context, AMap amap, WalkPath walkPath,
                            LatLonPoint start, LatLonPoint end) {
        super(context);
        this.aMap = amap;
        this.walkPath = walkPath;
        // The endpoints are converted to map LatLng once here. addToMap then adds them as the
        // first and last polyline points.
        this.startPoint = LatLngConverter.convertToLatLng(start);
        this.endPoint = LatLngConverter.convertToLatLng(end);
    }

    /**
     * 将步行路径规划方案显示在地图上
     */
    public void addToMap() {
        preparePolyline();
        // Any Throwable is caught and printed. A step whose polyline is empty, for example, makes
        // get(0) throw. drawRoute is the last step of the block, so after such a failure no
        // polyline is added to the map.
        try {
            List<WalkStep> steps = walkPath.getSteps();
            int size = steps.size();
            // The start point goes in before any step, so the line begins at the requested start
            // even when the first step's points begin elsewhere.
            polylineOptions.add(startPoint);
            for (int i = 0; i < size; i++) {
                WalkStep segment = steps.get(i);
                // 单步骤规划绘制
                addStepMarker(segment, LatLngConverter.convertToLatLng(segment.getPolyline().get(0)));
                addStepPolyline(segment);
            }
            // The end point is appended after the last step, closing the line at the requested
            // destination.
            polylineOptions.add(endPoint);
            addStartAndEndMarker();
            drawRoute();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 在规划方案步骤间添加步骤与步骤间的连接线段
     *
     * @param lastWalkStep  上一个步骤的方案
     * @param currentStep   当前步骤的方案
     */
    private void drawStepConnector(WalkStep lastWalkStep, WalkStep currentStep) {
        LatLonPoint latLonPoint = getStepEnd(lastWalkStep);
        LatLonPoint anotherLatLonPoint = getStepStart(currentStep);
        // 上一个步骤的终点与当前步骤的起点不一样时
        if (latLonPoint.equals(anotherLatLonPoint) == false) {
            drawLine(latLonPoint, anotherLatLonPoint);
        }
    }

    /**
     * 获取步行指定步骤的终点
     *
     * @param step  要获取终点的步骤
     * @return      步骤的终点
     */
    private LatLonPoint getStepEnd(WalkStep step) {
        List<LatLonPoint> points = step.getPolyline();
        return points.get(points.size() - 1);
    }

    /**
     * 获取步行指定步骤的起点
     *
     * @param step  起点的步骤
     * @return      步骤的起点
     */
    private LatLonPoint getStepStart(WalkStep step) {
        List<LatLonPoint> points = step.getPolyline();
        return points.get(0);
    }

    /**
     * 在步骤间添加连接的线段
     *
     * @param from 起点
     * @param to   终点
     */
    private void drawLine(LatLonPoint from, LatLonPoint to) {
        addSegment(LatLngConverter.convertToLatLng(from), LatLngConverter.convertToLatLng(to));
    }

    /**
     * 在步骤间添加连接的线段
     *
     * @param from 起点
     * @param to   终点
     */
    private void addSegment(LatLng from, LatLng to) {
        polylineOptions.add(from, to);
    }

    /**
     * 在步骤中添加方案线段
     *
     * @param walkStep 步行的步骤
     */
    private void addStepPolyline(WalkStep walkStep) {
        // Appends the step's converted points after those already present. Consecutive steps are
        // therefore joined straight from one step's last point to the next step's first point.
        polylineOptions.addAll(LatLngConverter.convertArrList(walkStep.getPolyline()));
    }

    /**
     * 在步骤拐点处添加方案说明
     *
     * @param walkStep 步行的步骤
     * @param position 步骤的起点
     */
    private void addStepMarker(WalkStep walkStep, LatLng position) {
        // The title combines the step's action and road, and the snippet holds its instruction.
        // Anchor (0.5, 0.5) centres the icon on the step's first point. Visibility follows
        // nodeIconVisible.
        addStationMarker(new MarkerOptions().position(position)
                .title("方向:" + walkStep.getAction() + "\n道路:" + walkStep.getRoad())
                .snippet(walkStep.getInstruction()).visible(nodeIconVisible)
                .anchor(0.5f, 0.5f).icon(stepIcon));
    }

    private void preparePolyline() {
        if (stepIcon == null) {
            stepIcon = getWalkBitmapDescriptor();
        }
        // Replaces the options with a fresh instance, so a second addToMap call starts from no
        // points instead of appending to the previous path.
        polylineOptions = null;
        polylineOptions = new PolylineOptions();
        // Colour and width come from the base-class getters getWalkColor and getRouteWidth.
        polylineOptions.color(getWalkColor()).width(getRouteWidth());
    }

    /**
     * 绘制步行路线
     */
    private void drawRoute() {
        // Passes the completed options to the inherited addPolyLine. Points added to
        // polylineOptions after this call are not part of this handoff.
        addPolyLine(polylineOptions);
    }
}
