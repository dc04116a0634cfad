/*
 * Runs turn-by-turn guidance in an AMapNaviView between two points passed as extras. The shared
 * AMapNavi engine calls back into this activity in a fixed chain. A successful init starts route
 * planning for walking or driving. A successful plan may pick one of several driving routes and
 * then starts GPS guidance. Any failure shows a toast and closes the screen, and onDestroy stops
 * guidance and detaches from the engine.
 */
package com.raldeno.maternitymatron_inhabitant.navi_module;

import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.enums.PathPlanningStrategy;
import com.amap.api.navi.model.NaviLatLng;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.cyrevo.framework.util.ToastUtils;

import java.util.Collections;

/**
 * Navigation between "startLatlng" and "endLatlng": driving when "naviType" is 1 (CarAdapter),
 * walking when it is 2 (FootAdapter). For driving the engine's route at "index" (the row tapped
 * in the list) is followed when the engine offers that many.
 */
public class NaviActivity extends BaseActivity implements AMapNaviListener {

    private AMapNaviView naviView;
    private AMapNavi aMapNavi;
    private NaviLatLng startLatlng;
    private NaviLatLng endLatlng;
    private int naviType;
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate because naviView is assigned only in initViews,
        // and the call on naviView two lines down needs it non-null, so navi_view must already be
        // found by then.
        setContentView(R.layout.activity_navi);
        super.onCreate(savedInstanceState);
        naviView.onCreate(savedInstanceState);
        aMapNavi = AMapNavi.getInstance(getApplicationContext());
        // Once registered, onInitNaviSuccess starts route planning; nothing else here does.
        aMapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void initListeners() {
        startLatlng = getIntent().getParcelableExtra("startLatlng");
        endLatlng = getIntent().getParcelableExtra("endLatlng");
        // Any value other than 2 plans a drive, and so does a missing extra.
        naviType = getIntent().getIntExtra("naviType", 1);
        index = getIntent().getIntExtra("index", 0);
    }

    @Override
    protected void initViews() {
        naviView = (AMapNaviView) findViewById(R.id.navi_view);
    }

    @Override
    protected void initialize() {
        showTitleView().setText(naviType == 2 ? "步行导航" : "驾车导航");
    }

    @Override
    protected void onResume() {
        super.onResume();
        naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        naviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        naviView.onDestroy();
        aMapNavi.stopNavi();
        // Removing the listener stops the engine from calling back into this finished activity.
        aMapNavi.removeAMapNaviListener(this);
        aMapNavi.destroy();
    }

    @Override
    public void onInitNaviSuccess() {
        if (naviType == 2) {
            aMapNavi.calculateWalkRoute(startLatlng, endLatlng);
        } else {
            aMapNavi.calculateDriveRoute(Collections.singletonList(startLatlng), Collections.singletonList(endLatlng),
                    null, PathPlanningStrategy.DRIVING_MULTIPLE_ROUTES_DEFAULT);
        }
    }

    @Override
    public void onInitNaviFailure() {
        ToastUtils.showShortToast(activity, "导航初始化失败");
        finish();
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        // Example: index 2 with three routes selects routeIds[2]; index 3 with two routes selects
        // nothing, so the engine's own route is followed. Walking never selects a route.
        if (naviType != 2 && index < routeIds.length) {
            aMapNavi.selectRouteId(routeIds[index]);
        }
        aMapNavi.startNavi(NaviType.GPS);
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        ToastUtils.showShortToast(activity, "路线规划失败，错误码：" + errorCode);
        finish();
    }

    @Override
    public void onArriveDestination() {
        ToastUtils.showShortToast(activity, "已到达目的地");
    }
}
