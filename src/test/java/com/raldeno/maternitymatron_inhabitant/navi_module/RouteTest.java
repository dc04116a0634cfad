/*
 * Tests the route screen reached from a medical service and from a nearby shop. setUp signs MOTHER
 * in and grants location permissions. waitForAFix feeds the shadowed LocationManager a GPS fix
 * until the screen leaves its locating tip, and waitForTheSearchesToFail clicks each way and waits
 * for its failure tip. The shop test then calls the activity's search callbacks itself, with
 * results built by step, station and busResult. It follows the bus row to RouteMapActivity and the
 * walking row to NaviActivity, and the expected texts are the built numbers as the screens format
 * them.
 */
package com.raldeno.maternitymatron_inhabitant.navi_module;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.medical_module.MedicalServiceDetailActivity;
import com.raldeno.maternitymatron_inhabitant.nearby_shop_module.NearbyShopDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static com.raldeno.maternitymatron_inhabitant.mall_module.ShopTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The route to a shop or a service's place. The position comes from the device (here a
 * GPS fix given to the location service); AMap's route search can't reach its servers here, so
 * each way shows the search's own failure.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    @Before
    public void setUp() {
        start(MOTHER);
        // Both location permissions are granted before any screen opens, so the route screen can
        // ask for a position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION");
    }

    /** The device's GPS reports a position, again until the screen has it. */
    private static void waitForAFix(final RouteActivity route) {
        // Enables the GPS provider before any fix is simulated on it.
        final ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        final TextView tip = route.findViewById(R.id.tv_route_tip);
        waitUntil("a position", new Callable<Boolean>() {
            // Counts calls of the condition, so the fix is simulated on calls 0, 25, 50 and so on
            // rather than on every call.
            int turn;

            @Override
            public Boolean call() {
                if (turn++ % 25 == 0) {
                    Location fix = new Location(LocationManager.GPS_PROVIDER);
                    fix.setLatitude(32.0584);
                    fix.setLongitude(118.7965);
                    fix.setAccuracy(8);
                    // A Location needs its time, elapsed realtime and accuracy set to count as
                    // complete, which is why all three are filled.
                    fix.setTime(System.currentTimeMillis());
                    fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                    gps.simulateLocation(fix);
                }
                // The wait ends once the tip no longer reads "正在定位...", whatever it shows instead.
                return !"正在定位...".equals(tip.getText().toString());
            }
        });
    }

    /** Each way (bus, car, on foot) shows the failure of its search. */
    private static void waitForTheSearchesToFail(RouteActivity route) {
        final TextView tip = route.findViewById(R.id.tv_route_tip);
        for (int way : new int[]{R.id.tv_route_bus, R.id.tv_route_car, R.id.tv_route_foot}) {
            click(route.findViewById(way));
            // Each click starts that way's search, and the failure tip carries the search's error
            // code after the fixed prefix.
            waitUntil("the search's answer", () -> tip.getText().toString().startsWith("路线规划失败，错误码："));
        }
    }

    @Test
    public void aServicesDetail_opensTheRouteToItsAddress() {
        MedicalServiceDetailActivity detail = open(MedicalServiceDetailActivity.class,
                new Intent().putExtra("serviceId", "ms-2"));
        waitForText(detail, R.id.tv_detail_name, "孕中期四维彩超");
        click(detail.findViewById(R.id.tv_navigation));
        Intent next = nextStarted(RouteActivity.class);
        // The service's address and point reach RouteActivity as the toName and toPoint extras.
        assertEquals("南京市鼓楼区广州路300号", next.getStringExtra("toName"));
        LatLonPoint to = next.getParcelableExtra("toPoint");
        assertEquals(32.0552, to.getLatitude(), 1e-6);
        assertEquals(118.7631, to.getLongitude(), 1e-6);
    }

    private static WalkStep step(String action, String road, LatLonPoint... points) {
        WalkStep step = new WalkStep();
        step.setAction(action);
        step.setRoad(road);
        // The instruction joins "沿", the road and the action; for example, the first walk gives
        // "沿中山路直行".
        step.setInstruction("沿" + road + action);
        // The given points become the step's polyline in the order passed.
        step.setPolyline(Arrays.asList(points));
        return step;
    }

    private static BusStationItem station(String name, LatLonPoint at) {
        BusStationItem station = new BusStationItem();
        station.setBusStationName(name);
        station.setLatLonPoint(at);
        return station;
    }

    /** A bus route as AMap's search reports it: a short walk, bus 11 for 3 stops, a last walk. */
    private static BusRouteResult busResult(LatLonPoint from, LatLonPoint stop, LatLonPoint off, LatLonPoint to) {
        // The numbers are chosen so the screens' formatting can be checked: walks of 200 m and 850
        // m add up to the 1050 m walk distance, and the whole path is 4321 m in 1500 s at a cost
        // of 2.
        RouteBusWalkItem toStop = new RouteBusWalkItem();
        toStop.setDistance(200);
        toStop.setSteps(Arrays.asList(step("直行", "中山路", from, stop)));
        RouteBusLineItem line = new RouteBusLineItem();
        line.setBusLineName("11路(火车站--夫子庙)");
        line.setDepartureBusStation(station("鼓楼", stop));
        line.setArrivalBusStation(station("大行宫", off));
        // Three passed stations, which the map's step text shows as four stops.
        line.setPassStationNum(3);
        line.setPolyline(Arrays.asList(stop, off));
        BusStep ride = new BusStep();
        ride.setWalk(toStop);
        ride.setBusLine(line);
        RouteBusWalkItem last = new RouteBusWalkItem();
        last.setDistance(850);
        last.setSteps(Arrays.asList(step("右转", "中华路", off, to)));
        BusStep walk = new BusStep();
        walk.setWalk(last);
        BusPath path = new BusPath();
        // The path has two steps: the first holds the walk to the stop and the ride, and the
        // second holds only the last walk.
        path.setSteps(Arrays.asList(ride, walk));
        path.setDistance(4321);
        path.setDuration(1500);
        path.setWalkDistance(1050);
        path.setCost(2);
        BusRouteResult result = new BusRouteResult();
        result.setPaths(Arrays.asList(path));
        return result;
    }

    @Test
    public void theRouteToAShop_isSearchedFromTheUsersPosition_eachWayShowsTheSearchsFailureOrItsRoutes() {
        NearbyShopDetailActivity shop = open(NearbyShopDetailActivity.class,
                new Intent().putExtra("shopId", "shop-2"));
        waitForText(shop, R.id.tv_shop_address, "南京市秦淮区中华路120号");
        click(shop.findViewById(R.id.tv_shop_address));
        Intent next = nextStarted(RouteActivity.class);
        LatLonPoint to = next.getParcelableExtra("toPoint");
        assertEquals(32.0331, to.getLatitude(), 1e-6);
        assertEquals(118.7837, to.getLongitude(), 1e-6);

        // The Intent that RouteActivity was started with is reused to open the screen directly.
        final RouteActivity route = open(RouteActivity.class, next);
        assertEquals("南京市秦淮区中华路120号", text(route, R.id.tv_title));
        assertEquals("正在定位...", text(route, R.id.tv_route_tip));
        waitForAFix(route);
        // The successful results are handed in only after the real searches have failed, so the
        // test sees both outcomes.
        waitForTheSearchesToFail(route);
        LatLonPoint from = new LatLonPoint(32.0584, 118.7965);
        LatLonPoint stop = new LatLonPoint(32.0580, 118.7900);
        LatLonPoint off = new LatLonPoint(32.0400, 118.7900);

        // what AMap's search reports when it reaches its servers (on the main thread): the routes it found,
        // listed; a bus route opens on the map, a walk opens navigation
        route.onBusRouteSearched(busResult(from, stop, off, to), AMapException.CODE_AMAP_SUCCESS);
        WalkPath walkPath = new WalkPath();
        walkPath.setSteps(Arrays.asList(step("直行", "中山路", from, off), step("右转", "中华路", off, to)));
        walkPath.setDistance(3500);
        walkPath.setDuration(2700);
        WalkRouteResult walks = new WalkRouteResult();
        walks.setPaths(Arrays.asList(walkPath));
        route.onWalkRouteSearched(walks, AMapException.CODE_AMAP_SUCCESS);
        // An empty drive result arrives with the success code, and the car tab later shows it as
        // "没有找到路线".
        route.onDriveRouteSearched(new DriveRouteResult(), AMapException.CODE_AMAP_SUCCESS);

        click(route.findViewById(R.id.tv_route_bus));
        RecyclerView list = route.findViewById(R.id.rv_route);
        waitForRows(list, 1);
        assertEquals(View.GONE, route.findViewById(R.id.tv_route_tip).getVisibility());
        // 1500 s gives "25分钟" and 1050 m of walking gives "步行1.05公里". The line name is cut before
        // its bracket to "11路", and cost 2 with the departure station gives "2元-鼓楼上车".
        assertEquals(Arrays.asList("25分钟", "步行1.05公里", "11路", "2元-鼓楼上车"), texts(row(list, 0)));
        click(route.findViewById(R.id.tv_route_car));
        assertEquals("没有找到路线", text(route, R.id.tv_route_tip));

        click(route.findViewById(R.id.tv_route_bus));
        click(row(list, 0));
        RouteMapActivity map = openNext(RouteMapActivity.class);
        settle();
        assertEquals("11路", text(map, R.id.tv_title));
        // The 4321 m path distance is shown as "4.32公里".
        assertEquals("4.32公里", text(map, R.id.route_1));
        List<Marker> markers = ((MapView) map.findViewById(R.id.bmapView)).getMap().getMapScreenMarkers();
        assertEquals(5, markers.size()); // two walks, the stop, the start and the end
        // The marker at index 1 carries the full line name.
        assertEquals("11路(火车站--夫子庙)", markers.get(1).getTitle());
        LinearLayout steps = map.findViewById(R.id.liner_lay);
        assertEquals(3, steps.getChildCount());
        assertEquals("[步行200.0米,到达鼓楼站]", texts(steps.getChildAt(0)).toString());
        // passStationNum 3 appears as "经过4站", one more than the stations passed.
        assertEquals("[乘坐11路经过4站,到达大行宫站下车]", texts(steps.getChildAt(1)).toString());
        assertEquals("[步行850.0米,到达目的地]", texts(steps.getChildAt(2)).toString());

        click(route.findViewById(R.id.tv_route_foot));
        waitForRows(list, 1);
        // In the walking row, 3500 m is shown as "3.50公里" and 2700 s as "45分钟".
        assertEquals(Arrays.asList("线路1", "3.50公里", "45分钟"), texts(row(list, 0)));
        click(row(list, 0));
        Intent navi = nextStarted(NaviActivity.class);
        // naviType 2 is what the walk row sends to NaviActivity, whose title then reads "步行导航".
        assertEquals(2, navi.getIntExtra("naviType", 0));
        NaviLatLng start = navi.getParcelableExtra("startLatlng");
        assertEquals(32.058, start.getLatitude(), 0.01); // AMap shifts a GPS fix into its own grid
        NaviActivity guide = open(NaviActivity.class, navi);
        settle();
        assertEquals("步行导航", text(guide, R.id.tv_title));
        // The guide stays open after settling instead of finishing.
        assertFalse(guide.isFinishing());
    }
}
