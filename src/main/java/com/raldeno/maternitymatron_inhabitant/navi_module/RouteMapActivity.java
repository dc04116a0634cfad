/*
 * Shows one route, read from the launching intent's "route" extra, on a map together with a
 * summary and an expandable list of step sentences. When the map reports that it has loaded, the
 * route's path is drawn as an overlay, its steps are turned into text rows, and touch handling is
 * attached to the handle layout. Bus, drive and walk paths are each handled whenever they are
 * non-null. The step panel is a ScrollView whose height is animated between 2 pixels and
 * collapsedHeight. The expanded and animating flags are shared by the gesture listener, the open
 * and close methods, and the animation listener.
 */
package com.raldeno.maternitymatron_inhabitant.navi_module;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteBusWalkItem;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.navi_module.walk.BusRouteOverlay;
import com.raldeno.maternitymatron_inhabitant.navi_module.walk.DriveRouteOverlay;
import com.raldeno.maternitymatron_inhabitant.navi_module.walk.WalkRouteOverlay;
import com.cyrevo.framework.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RouteMapActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnMarkerClickListener {

    private AMap aMap;
    private MapView mapView;
    private  Route route;
    private ScrollView stretchView;
    private LinearLayout touchLayout;
    private LinearLayout stepsLayout;
    private TextView distanceText;
    private TextView timeText;
    /**
     * Holds step sentences in the order buildSteps collects them. The list is never cleared, so
     * each renderSteps call lays out every step gathered so far, including steps from an earlier
     * path type.
     */
    private ArrayList<String> stepTexts = new ArrayList<>();
    /**
     * Height the panel grows to when opening and shrinks from when closing. renderSteps sets it to
     * the smaller of the rows' measured height and 30% of the screen height, and it stays 0 until
     * then.
     */
    private int collapsedHeight = 0;
    /**
     * expanded is flipped only when an animation finishes. animating blocks new scroll or fling
     * toggles while an animation is pending or running.
     */
    private boolean expanded = false;
    private boolean animating = false;
    private GestureDetector gestureDetector;
    private int animationDuration = 300;
    /**
     * Both the open and the close animation share this listener, so state changes only after the
     * height has stopped moving.
     */
    private Animation.AnimationListener animationListener=new Animation.AnimationListener(){
        @Override
        public void onAnimationEnd(Animation animation) {
            expanded= !expanded;
            animating = false;
        }
        @Override
        public void onAnimationRepeat(Animation animation) {
        }
        @Override
        public void onAnimationStart(Animation animation) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_routemap);
        // mapView is used right after this call but is assigned only in initViews. The layout must
        // therefore be set and initViews must have run inside super.onCreate by this point.
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnMarkerClickListener(this);
        // Drawing and step building wait for the map-loaded callback instead of running here.
        aMap.setOnMapLoadedListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive its activity's lifecycle callbacks, so resume, pause, state
        // saving and destroy are each forwarded after the super call.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void initViews() {
        mapView = (MapView) findViewById(R.id.bmapView);
        touchLayout = (LinearLayout) findViewById(R.id.f1_lay);
        distanceText = (TextView) findViewById(R.id.route_1);
        timeText = (TextView) findViewById(R.id.route_2);
        stretchView = (ScrollView) findViewById(R.id.scrollview);
        stepsLayout = (LinearLayout) findViewById(R.id.liner_lay);
    }

    @Override
    protected void initListeners() {
        // route is read later by initialize, releaseResources and buildSteps. If the extra is
        // missing, route stays null and those methods fail.
        route = getIntent().getParcelableExtra("route");
    }

    @Override
    protected void initialize() {
        showTitleView().setText(route.getName());
        distanceText.setText(route.getDistance());
        timeText.setText(route.getTime());
    }

    // Draws the route overlay on the map
    private void releaseResources() {
        // With no map there is nothing to draw on.
        if (aMap == null)
            return;
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Each non-null path clears the map before drawing its own overlay. If several paths are
        // set, only the last one drawn stays visible: walk wins over drive, and drive wins over
        // bus.
        if (route.getBusPath() != null) {
            aMap.clear();
            BusRouteOverlay busRouteOverlay = new BusRouteOverlay(this, aMap, route.getBusPath(), route.getFromPoint(), route.getToPoint());
            busRouteOverlay.removeFromMap();
            busRouteOverlay.addToMap();
            busRouteOverlay.zoomToSpan();
        }
        if (route.getDrivePath() != null) {
            aMap.clear();
            DriveRouteOverlay driveRouteOverlay = new DriveRouteOverlay(this, aMap, route.getDrivePath(), route.getFromPoint(), route.getToPoint(), null);
            driveRouteOverlay.removeFromMap();
            driveRouteOverlay.addToMap();
            driveRouteOverlay.zoomToSpan();
        }
        if (route.getWalkPath() != null) {
            aMap.clear();
            WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(this, aMap, route.getWalkPath(), route.getFromPoint(), route.getToPoint());
            walkRouteOverlay.removeFromMap();
            walkRouteOverlay.addToMap();
            walkRouteOverlay.zoomToSpan();
        }
    }

    private void buildSteps() {
        if (route.getBusPath() != null) {
            BusPath busPath =route. getBusPath();
            List<BusStep> busSteps = busPath.getSteps();
            // Each bus step gives up to two sentences: an optional walk to the boarding stop, then
            // the ride itself. A step with neither a line nor a walk adds nothing.
            for (BusStep busStep : busSteps) {
                RouteBusLineItem busLine = busStep.getBusLine();
                RouteBusWalkItem walk =busStep.getWalk();
                if (busLine != null) {
                    String startBusStation =busLine.getDepartureBusStation().getBusStationName();
                    if (walk != null) {
                        float d =walk.getDistance();
                        // Walks of 10 metres or less are left out as not worth a sentence.
                        if (d > 10) {
                            String w = "步行" + NaviFormatter.transDistance(d) + ",到达" + startBusStation + "站";
                            stepTexts.add(w);
                            logInfo("walk==" + w);
                        }
                    }
                    String endBusStation =busLine.getArrivalBusStation().getBusStationName();
                    // One is added to the pass-through count so the total includes the arrival
                    // stop. For example, 3 intermediate stations are shown as 4 stops.
                    int passstationcount =busLine.getPassStationNum() + 1;
                    // Only the text before the first "路" is kept, and "路" is appended again. For
                    // example, "5路(A--B)" becomes "5路".
                    String busName =busLine.getBusLineName().split("路")[0] + "路";
                    String b = "乘坐" + busName + "经过" + passstationcount + "站,到达" + endBusStation + "站下车";
                    stepTexts.add(b);
                    logInfo("bus=" + b);
                } else if (walk != null) {
                    // A step with no bus line but with a walk is treated as the final walk.
                    String w = "步行" + NaviFormatter.transDistance(walk.getDistance()) + ",到达目的地";
                    stepTexts.add(w);
                    logInfo("walk==" + w);
                }
            }
            renderSteps();
        }
        if (route.getDrivePath() != null) {
            List<DriveStep> driveSteps = route.getDrivePath().getSteps();
            for (DriveStep driveStep : driveSteps) {
                String header =  driveStep.getAction();
                String name = driveStep.getInstruction();
                // The action is prefixed with a comma unless isNullString flags it. For example, a
                // turn action plus an instruction becomes "action,instruction".
                if (!isNullString( header)) {
                    name = header + "," + name;
                }
                stepTexts.add(name);
                logInfo("drive=" + name);
            }
            renderSteps();
        }
        if (route.getWalkPath() != null) {
            List<WalkStep> walkSteps =route.getWalkPath().getSteps();
            for (WalkStep walkStep : walkSteps) {
                String header = walkStep.getAction();
                String name = walkStep.getInstruction();
                if ( !isNullString(header)) {
                    name = header + "," + name;
                }
                stepTexts.add(name);
                logInfo("walk=" + name);
            }
            renderSteps();
        }
    }

    private void renderSteps() {
        stepsLayout.removeAllViews();
        // With a 1920-pixel-tall screen, the cap is 576. Five rows of 80 pixels give 400 and set
        // collapsedHeight to 400, while ten such rows give 800 and are capped at 576.
        int maxHeight = (int) (ScreenUtils.getHeight(RouteMapActivity.this) * 0.3);
        int realHeight = 0;
        for (String step : stepTexts) {
            View view = getLayoutInflater().inflate(R.layout.listitem_navi_route, null);
            bindStepText(view, step);
            stepsLayout.addView(view);
            // Measuring with zero specs, which means unspecified, gives each row its natural
            // height before layout has happened.
            view.measure(0, 0);
            realHeight += view.getMeasuredHeight();
        }
        if (realHeight < maxHeight)
            collapsedHeight = realHeight;
        else
            collapsedHeight = maxHeight;
    }

    private void bindStepText(View target, String step) {
        TextView route_step = (TextView) target.findViewById(R.id.route_bus_txt);
        route_step.setText(step);
    }

    @Override
    public boolean onMarkerClick(Marker arg0) {
        // Tapping a marker toggles its info window.
        if (arg0.isInfoWindowShown()) {
            arg0.hideInfoWindow();
        } else {
            arg0.showInfoWindow();
        }
        return false;
    }

    @Override
    public void onMapLoaded() {
        // The overlay is drawn before the steps are built. Touch handling is attached last, so a
        // tap cannot open the panel before collapsedHeight has been computed.
        releaseResources();
        buildSteps();
        gestureDetector = new GestureDetector(this, new StretchGestureListener());
        touchLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                gestureDetector.onTouchEvent(motionEvent);
                // Returning true consumes the whole touch sequence on the handle, so the detector
                // receives every move and up event after the down event.
                return true;
            }
        });
    }

    class StretchGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            if (!animating) {
                // Finger movement since the down event, where a negative value means upward. For
                // example, going from y=500 to y=470 gives -30, which opens the panel if it is
                // collapsed. A change of 20 pixels or less is ignored.
                float move = motionEvent1.getY() - motionEvent.getY();
                if (move < -20 && !expanded) {
                    openStretchView();
                } else if (move > 20 && expanded) {
                    closeStretchView();
                }
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent motionEvent) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            // A tap toggles the panel whatever its animating state.
            if (expanded) {
                closeStretchView();
            } else {
                openStretchView();
            }
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
            if (!animating) {
                float move = motionEvent1.getY() - motionEvent.getY();
                if (move < -20 && !expanded) {
                    openStretchView();
                } else if (move > 20 && expanded) {
                    closeStretchView();
                }
            }
            return false;
        }
    }

    public void openStretchView() {
        // The animation is posted so it starts on the view's next message-loop turn.
        stretchView.post(new Runnable() {
            @Override
            public void run() {
                // Opening grows the panel from 2 pixels to collapsedHeight.
                RouteMapActivity.StretchAnimation stretchAnimation = new StretchAnimation(2, collapsedHeight);
                stretchAnimation.setDuration(animationDuration);
                stretchAnimation.setAnimationListener(animationListener);
                stretchView.startAnimation(stretchAnimation);
                stretchView.invalidate();
            }
        });
        // animating is set immediately rather than when the posted runnable runs, so further
        // scroll or fling events are ignored during that gap.
        animating = true;
    }

    public void closeStretchView() {
        stretchView.post(new Runnable() {
            @Override
            public void run() {
                // Closing reverses the opening range, shrinking the panel from collapsedHeight to
                // 2 pixels.
                RouteMapActivity.StretchAnimation stretchAnimation = new RouteMapActivity.StretchAnimation(collapsedHeight, 2);
                stretchAnimation.setDuration(animationDuration);
                stretchAnimation.setAnimationListener(animationListener);
                stretchView.startAnimation(stretchAnimation);
                stretchView.invalidate();
            }
        });
        animating = true;
    }

    private class StretchAnimation extends Animation {
        private int startHeight;
        private int heightDelta;

        public StretchAnimation(int startHeight, int endHeight) {
            this.startHeight = startHeight;
            // The delta is stored so each frame needs only one multiply. It is negative when
            // closing.
            this.heightDelta = endHeight - startHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            if (stretchView != null) {
                // The cast requires the ScrollView's parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stretchView.getLayoutParams();
                // The height moves linearly with interpolated time. When opening to 400,
                // startHeight is 2 and heightDelta is 398, so at 0.5 the height is 2 + 199 = 201
                // pixels.
                layoutParams.height = (int) (startHeight + heightDelta * interpolatedTime);
                stretchView.setLayoutParams(layoutParams);
            }
        }
    }
}
