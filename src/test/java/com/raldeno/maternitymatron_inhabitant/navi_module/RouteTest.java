package com.raldeno.maternitymatron_inhabitant.navi_module;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.medical_module.MedicalServiceDetailActivity;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.NearbyShopDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.mall_module.ShopTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3: the route to a shop or a service's place. The position comes from the device (here a
 * GPS fix given to the location service); AMap's route search can't reach its servers here, so
 * each way shows the search's own failure.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    @Before
    public void setUp() {
        start(MOTHER);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
    }

    /** The device's GPS reports a position, again until the screen has it. */
    private static void waitForAFix(final RouteActivity route) {
        final ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        final TextView tip = route.findViewById(R.id.tv_route_tip);
        waitUntil("a position", new Callable<Boolean>() {
            int turn;

            @Override
            public Boolean call() {
                if (turn++ % 25 == 0) {
                    Location fix = new Location(LocationManager.GPS_PROVIDER);
                    fix.setLatitude(32.0584);
                    fix.setLongitude(118.7965);
                    fix.setAccuracy(8);
                    fix.setTime(System.currentTimeMillis());
                    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                    gps.simulateLocation(fix);
                }
                return !"正在定位...".equals(tip.getText().toString());
            }
        });
    }

    @Test
    public void theRouteToAShop_isSearchedFromTheUsersPosition_andEachWayShowsTheSearchsFailure() {
        NearbyShopDetailActivity shop = Robolectric.buildActivity(NearbyShopDetailActivity.class,
                new Intent().putExtra("shopId", "shop-2")).setup().get();
        waitForText(shop, R.id.tv_shop_address, "南京市秦淮区中华路120号");
        click(shop.findViewById(R.id.tv_shop_address));
        Intent next = nextStarted(RouteActivity.class);
        LatLonPoint to = next.getParcelableExtra("toPoint");
        assertEquals(32.0331, to.getLatitude(), 1e-6);
        assertEquals(118.7837, to.getLongitude(), 1e-6);

        final RouteActivity route = Robolectric.buildActivity(RouteActivity.class, next).setup().get();
        assertEquals("南京市秦淮区中华路120号", ((TextView) route.findViewById(R.id.tv_title)).getText().toString());
        final TextView tip = route.findViewById(R.id.tv_route_tip);
        assertEquals("正在定位...", tip.getText().toString());
        waitForAFix(route);
        for (int way : new int[]{R.id.tv_route_bus, R.id.tv_route_car, R.id.tv_route_foot}) {
            click(route.findViewById(way));
            waitUntil("the search's answer", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return tip.getText().toString().startsWith("路线规划失败，错误码：");
                }
            });
        }
    }

    @Test
    public void aServicesDetail_opensTheRouteToItsAddress() {
        MedicalServiceDetailActivity detail = Robolectric.buildActivity(MedicalServiceDetailActivity.class,
                new Intent().putExtra("serviceId", "ms-2")).setup().get();
        waitForText(detail, R.id.tv_detail_name, "孕中期四维彩超");
        click(detail.findViewById(R.id.tv_navigation));
        Intent next = nextStarted(RouteActivity.class);
        assertEquals("南京市鼓楼区广州路300号", next.getStringExtra("toName"));
        LatLonPoint to = next.getParcelableExtra("toPoint");
        assertEquals(32.0552, to.getLatitude(), 1e-6);
        assertEquals(118.7631, to.getLongitude(), 1e-6);
    }

    private static WalkStep step(String action, String road, LatLonPoint... points) {
        WalkStep step = new WalkStep();
        step.setAction(action);
        step.setRoad(road);
        step.setInstruction("沿" + road + action);
        step.setPolyline(Arrays.asList(points));
        return step;
    }

    @Test
    public void aFoundWalkingRoute_isDrawnOnTheMap_withItsSteps() {
        LatLonPoint from = new LatLonPoint(32.0584, 118.7965);
        LatLonPoint to = new LatLonPoint(32.0507, 118.7925);
        WalkPath path = new WalkPath();
        path.setSteps(Arrays.asList(
                step("左转", "中山路", from, new LatLonPoint(32.0550, 118.7960)),
                step("直行", "珠江路", new LatLonPoint(32.0550, 118.7960), to)));
        Route found = new Route();
        found.setName("贝贝母婴摄影馆");
        found.setDistance(NaviFormatter.transDistance(1234));
        found.setTime(NaviFormatter.transDuration(900));
        found.setFromPoint(from);
        found.setToPoint(to);
        found.setWalkPath(path);

        RouteMapActivity map = Robolectric.buildActivity(RouteMapActivity.class, new Intent().putExtra("route", found)).setup().get();
        settle();
        assertEquals("1.23公里", ((TextView) map.findViewById(R.id.route_1)).getText().toString());
        assertEquals("15分钟", ((TextView) map.findViewById(R.id.route_2)).getText().toString());
        List<Marker> markers = ((MapView) map.findViewById(R.id.bmapView)).getMap().getMapScreenMarkers();
        assertEquals(4, markers.size()); // one per step, the start and the end
        assertEquals("起点", markers.get(2).getTitle());
        LinearLayout steps = map.findViewById(R.id.liner_lay);
        assertEquals(2, steps.getChildCount());
        assertTrue(texts(steps.getChildAt(0)).contains("左转,沿中山路左转"));
    }
}
