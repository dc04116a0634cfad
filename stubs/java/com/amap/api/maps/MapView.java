// Stand-in for the AMap 3D map SDK (com.amap.api.maps, not served here: its renderer is native):
// only the members this app calls.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain map view: a flat background and an {@link AMap} that keeps the markers and lines it is
 * given. It draws no tiles. The map counts as loaded once the main thread runs after onCreate.
 */
public class MapView extends FrameLayout {
    private static final int BACKGROUND = Color.rgb(0xEE, 0xEB, 0xE4);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMap map;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(BACKGROUND);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(BACKGROUND);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(BACKGROUND);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap();
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        final AMap created = getMap();
        // Listeners are usually set right after onCreate, so the load is reported on a later
        // turn of the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                created.loaded();
            }
        });
    }

    /**
     * Empty in this stub, as is onPause. The SDK's MapView needs these calls forwarded from the
     * activity to resume and pause its rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (map != null) {
            map.clear();
        }
    }
}
