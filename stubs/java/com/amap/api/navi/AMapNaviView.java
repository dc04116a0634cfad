// Stand-in for the AMap navigation SDK (com.amap.api.navi, not served here: native, and it bundles
// its own map classes): only the members this app calls.
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The navigation screen's map: a plain background; it draws no tiles, route or guidance. */
public class AMapNaviView extends FrameLayout {
    private static final int BACKGROUND = Color.rgb(0xEE, 0xEB, 0xE4);

    public AMapNaviView(Context context) {
        super(context);
        setBackgroundColor(BACKGROUND);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(BACKGROUND);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(BACKGROUND);
    }

    /**
     * This and the other lifecycle calls do nothing in this stub. The SDK's view needs them
     * forwarded to run its map and guidance.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
