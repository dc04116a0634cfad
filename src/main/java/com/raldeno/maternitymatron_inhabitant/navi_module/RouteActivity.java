/*
 * Gathers the three kinds of route to one destination and shows them in a single list whose
 * adapter is swapped by tab. startLocation asks for one high-accuracy fix. onLocationChanged
 * stores the start point, and searchRoutes fires the bus, drive and walk searches at once. Each
 * search callback checks its result, rebuilds its own Route list and notifies its adapter, so the
 * tabs fill in whatever order the answers arrive. tips holds one status text per tab, and
 * refreshTip shows the current tab's text only while that tab's list is empty.
 */
package com.raldeno.maternitymatron_inhabitant.navi_module;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.navi_module.adapter.BusAdapter;
import com.raldeno.maternitymatron_inhabitant.navi_module.adapter.CarAdapter;
import com.raldeno.maternitymatron_inhabitant.navi_module.adapter.FootAdapter;
import com.raldeno.maternitymatron_inhabitant.utils.LocationUtils;
import com.cyrevo.framework.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes from the user's position to "toPoint" (a LatLonPoint; "toName" is its address) by bus,
 * car and on foot, one tab each. The position comes from one AMap location fix; then the three
 * route searches run and each tab shows its routes, or why it has none.
 */
public class RouteActivity extends BaseActivity implements AMapLocationListener,
        RouteSearch.OnRouteSearchListener, View.OnClickListener {

    /**
     * The MODE values double as indexes into tabs, adapters and tips, so they must stay 0, 1 and 2
     * in that order.
     */
    private static final int MODE_BUS = 0;
    private static final int MODE_CAR = 1;
    private static final int MODE_FOOT = 2;

    private TextView[] tabs = new TextView[3];
    private TextView tvTip;
    private RecyclerView rvRoute;
    private String toName;
    private LatLonPoint toPoint;
    private LatLonPoint fromPoint;
    private AMapLocationClient locationClient;
    private RouteSearch routeSearch;
    /**
     * Each list is handed to its adapter in initViews and then refilled in place, so the adapter
     * sees new routes after notifyDataSetChanged without being rebuilt.
     */
    private List<Route> busRoutes = new ArrayList<>();
    private List<Route> carRoutes = new ArrayList<>();
    private List<Route> footRoutes = new ArrayList<>();
    private BaseQuickAdapter[] adapters = new BaseQuickAdapter[3];
    /** What each tab shows while its list is empty. */
    private String[] tips = {"正在定位...", "正在定位...", "正在定位..."};
    private int mode = MODE_BUS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set first so that it is in place for the view lookups in initViews.
        setContentView(R.layout.activity_route);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        toName = getIntent().getStringExtra("toName");
        toPoint = getIntent().getParcelableExtra("toPoint");
    }

    @Override
    protected void initViews() {
        tabs[MODE_BUS] = (TextView) findViewById(R.id.tv_route_bus);
        tabs[MODE_CAR] = (TextView) findViewById(R.id.tv_route_car);
        tabs[MODE_FOOT] = (TextView) findViewById(R.id.tv_route_foot);
        tvTip = (TextView) findViewById(R.id.tv_route_tip);
        rvRoute = (RecyclerView) findViewById(R.id.rv_route);
        rvRoute.setLayoutManager(new LinearLayoutManager(this));
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        adapters[MODE_BUS] = new BusAdapter(this, busRoutes);
        adapters[MODE_CAR] = new CarAdapter(this, carRoutes);
        adapters[MODE_FOOT] = new FootAdapter(this, footRoutes);
    }

    @Override
    protected void initialize() {
        showTitleView().setText(toName);
        // The bus tab is selected before locating starts, so the first text on screen is the
        // initial locating tip.
        showMode(MODE_BUS);
        startLocation();
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                showMode(i);
            }
        }
    }

    private void showMode(int newMode) {
        mode = newMode;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(this, i == mode ? R.color.colorPrimary : R.color.textGray));
        }
        // Swapping the adapter rather than its data keeps each tab's list intact between switches.
        rvRoute.setAdapter(adapters[mode]);
        refreshTip();
    }

    private void refreshTip() {
        // Example: a car tab holding two routes hides the tip, while a foot tab still waiting for
        // its search shows the planning text.
        boolean empty = adapters[mode].getData().isEmpty();
        tvTip.setVisibility(empty ? View.VISIBLE : View.GONE);
        tvTip.setText(tips[mode]);
    }

    private void startLocation() {
        locationClient = LocationUtils.newLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix only, so onLocationChanged runs once and the searches start once.
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location or any nonzero error code stops here; every tab then shows the failure
        // text and no search is started.
        if (location == null || location.getErrorCode() != 0) {
            String reason = location == null ? "" : location.getErrorInfo();
            logWarn("location failed: " + reason);
            setAllTips("定位失败，无法规划路线");
            ToastUtils.showShortToast(activity, "定位失败，无法规划路线");
            return;
        }
        fromPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
        // The fix's city code is passed on because the bus query needs a city; the drive and walk
        // queries do not take one.
        searchRoutes(location.getCityCode());
    }

    private void searchRoutes(String city) {
        try {
            // The privacy flags are set before RouteSearch is built. If the constructor throws
            // AMapException, every tab shows its message and no search runs.
            ServiceSettings.updatePrivacyShow(getApplicationContext(), true, true);
            ServiceSettings.updatePrivacyAgree(getApplicationContext(), true);
            routeSearch = new RouteSearch(getApplicationContext());
        } catch (AMapException e) {
            setAllTips("路线规划失败：" + e.getErrorMessage());
            return;
        }
        setAllTips("正在规划路线...");
        routeSearch.setRouteSearchListener(this);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromPoint, toPoint);
        // The three searches are asynchronous and independent; each answer arrives in its own
        // callback below, in no set order.
        routeSearch.calculateBusRouteAsyn(new RouteSearch.BusRouteQuery(fromAndTo, RouteSearch.BUS_DEFAULT, city, 0));
        // Multi-strategy drive planning can return several paths, which become several rows in the
        // car list; pass-by points, avoid areas and avoid roads are left empty.
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo,
                RouteSearch.DRIVING_MULTI_STRATEGY_FASTEST_SHORTEST, null, null, ""));
        routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo));
    }

    /**
     * Overwrites every tab's text but refreshes only the visible one; the other tabs show the new
     * text when showMode selects them.
     */
    private void setAllTips(String tip) {
        for (int i = 0; i < tips.length; i++) {
            tips[i] = tip;
        }
        refreshTip();
    }

    /**
     * True when the search answered with paths; otherwise the tab's tip says why.
     */
    private boolean checkResult(int searchMode, int errorCode, List<?> paths) {
        // The error code is checked before the paths, so a failed search shows its code whatever
        // it returned. Example: success with an empty list shows the no-route text, while success
        // with two paths returns true and leaves the tip for the caller to hide.
        if (errorCode != AMapException.CODE_AMAP_SUCCESS) {
            tips[searchMode] = "路线规划失败，错误码：" + errorCode;
        } else if (paths == null || paths.isEmpty()) {
            tips[searchMode] = "没有找到路线";
        } else {
            return true;
        }
        refreshTip();
        return false;
    }

    /** A route with what every mode fills the same way: time, distance and the two end points. */
    private Route newRoute(Path path) {
        Route route = new Route();
        // Duration and distance are turned into display strings here through NaviFormatter, so the
        // adapters only show text.
        route.setTime(NaviFormatter.transDuration(path.getDuration()));
        route.setDistance(NaviFormatter.transDistance(path.getDistance()));
        route.setFromPoint(fromPoint);
        route.setToPoint(toPoint);
        return route;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        if (!checkResult(MODE_BUS, errorCode, result == null ? null : result.getPaths())) {
            return;
        }
        // Cleared before refilling so that a repeated callback replaces the routes instead of
        // adding to them.
        busRoutes.clear();
        for (BusPath path : result.getPaths()) {
            Route route = newRoute(path);
            StringBuilder name = new StringBuilder();
            for (BusStep step : path.getSteps()) {
                // Steps without a bus line are walking-only and add nothing to the name.
                if (step.getBusLine() == null) {
                    continue;
                }
                // The first bus line sets the boarding station and gets no separator; each later
                // line is prefixed with " > ".
                if (route.getFirstBusStation() == null) {
                    route.setFirstBusStation(step.getBusLine().getDepartureBusStation().getBusStationName());
                } else {
                    name.append(" > ");
                }
                // Only the part before the first "(" is kept. Example: lines "K1(A--B)" then
                // "K2(C--D)" give the name "K1 > K2", and a path with no bus step gets an empty
                // name and a null firstBusStation.
                name.append(step.getBusLine().getBusLineName().split("\\(")[0]);
            }
            route.setName(name.toString());
            route.setWalkDistance("步行" + NaviFormatter.transDistance(path.getWalkDistance()));
            route.setCost(NaviFormatter.transCost(path.getCost()));
            route.setBusPath(path);
            busRoutes.add(route);
        }
        // refreshTip follows so that the tip hides when this is the tab on screen.
        adapters[MODE_BUS].notifyDataSetChanged();
        refreshTip();
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        if (!checkResult(MODE_CAR, errorCode, result == null ? null : result.getPaths())) {
            return;
        }
        carRoutes.clear();
        for (DrivePath path : result.getPaths()) {
            Route route = newRoute(path);
            // Drive and walk rows all carry the destination name and differ only by time and
            // distance.
            route.setName(toName);
            route.setDrivePath(path);
            carRoutes.add(route);
        }
        adapters[MODE_CAR].notifyDataSetChanged();
        refreshTip();
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        if (!checkResult(MODE_FOOT, errorCode, result == null ? null : result.getPaths())) {
            return;
        }
        footRoutes.clear();
        for (WalkPath path : result.getPaths()) {
            Route route = newRoute(path);
            route.setName(toName);
            route.setWalkPath(path);
            footRoutes.add(route);
        }
        adapters[MODE_FOOT].notifyDataSetChanged();
        refreshTip();
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient is set only in startLocation, so it may still be null here.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }
}
