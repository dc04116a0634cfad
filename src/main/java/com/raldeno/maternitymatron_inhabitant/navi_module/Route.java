/*
 * Carries one route from the list to the map screen as a Parcelable. It holds display strings that
 * are already formatted, the two end points, and at most one of the three path kinds. Fields are
 * written and read back in one fixed order, so the Parcel constructor and writeToParcel must
 * change together.
 */
package com.raldeno.maternitymatron_inhabitant.navi_module;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.WalkPath;

/**
 * One planned route between two points: the texts its list row shows and the path it was made
 * from (bus, drive or walk; the other two stay null). Passed to RouteMapActivity as the "route"
 * extra.
 */
public class Route implements Parcelable {

    /**
     * For bus routes this is the line names joined by " > "; for drive and walk routes it is the
     * destination name.
     */
    private String name;
    private String distance;
    private String time;
    /**
     * walkDistance, cost and firstBusStation are filled only for bus routes and stay null
     * otherwise.
     */
    private String walkDistance;
    private String cost;
    private String firstBusStation;
    private LatLonPoint fromPoint;
    private LatLonPoint toPoint;
    private BusPath busPath;
    private DrivePath drivePath;
    private WalkPath walkPath;

    public Route() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a field added to one and not the other
     * shifts every later read. A null path written by writeParcelable comes back as null, so the
     * two unused path kinds survive the round trip.
     */
    protected Route(Parcel in) {
        name = in.readString();
        distance = in.readString();
        time = in.readString();
        walkDistance = in.readString();
        cost = in.readString();
        firstBusStation = in.readString();
        // Each parcelable is read with its own class's loader so the class can be found to rebuild
        // it.
        fromPoint = in.readParcelable(LatLonPoint.class.getClassLoader());
        toPoint = in.readParcelable(LatLonPoint.class.getClassLoader());
        busPath = in.readParcelable(BusPath.class.getClassLoader());
        drivePath = in.readParcelable(DrivePath.class.getClassLoader());
        walkPath = in.readParcelable(WalkPath.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(distance);
        dest.writeString(time);
        dest.writeString(walkDistance);
        dest.writeString(cost);
        dest.writeString(firstBusStation);
        dest.writeParcelable(fromPoint, flags);
        dest.writeParcelable(toPoint, flags);
        dest.writeParcelable(busPath, flags);
        dest.writeParcelable(drivePath, flags);
        dest.writeParcelable(walkPath, flags);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a Route from an Intent
     * extra; newArray serves arrays of routes.
     */
    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWalkDistance() {
        return walkDistance;
    }

    public void setWalkDistance(String walkDistance) {
        this.walkDistance = walkDistance;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    /**
     * Null until RouteActivity reaches the first step that has a bus line, which is how it tells
     * the first line apart from the later ones.
     */
    public String getFirstBusStation() {
        return firstBusStation;
    }

    public void setFirstBusStation(String firstBusStation) {
        this.firstBusStation = firstBusStation;
    }

    public LatLonPoint getFromPoint() {
        return fromPoint;
    }

    public void setFromPoint(LatLonPoint fromPoint) {
        this.fromPoint = fromPoint;
    }

    public LatLonPoint getToPoint() {
        return toPoint;
    }

    public void setToPoint(LatLonPoint toPoint) {
        this.toPoint = toPoint;
    }

    public BusPath getBusPath() {
        return busPath;
    }

    public void setBusPath(BusPath busPath) {
        this.busPath = busPath;
    }

    public DrivePath getDrivePath() {
        return drivePath;
    }

    public void setDrivePath(DrivePath drivePath) {
        this.drivePath = drivePath;
    }

    public WalkPath getWalkPath() {
        return walkPath;
    }

    public void setWalkPath(WalkPath walkPath) {
        this.walkPath = walkPath;
    }
}
