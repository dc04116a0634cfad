/*
 * Extends k to show a title through at when going fullscreen: setUp keeps the first extra as the
 * title and sets at's visibility from G, startWindowFullscreen writes the title in first, and
 * backpress or a back click empties it again. onMeasure zeroes R_2 and S before each superclass
 * measure.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.k;

import com.raldeno.maternitymatron_inhabitant.R;

public class CustomJZVideoPlayerStandard extends k {

    private String title;
    private boolean initialized;

    public CustomJZVideoPlayerStandard(Context context) {
        super(context);
    }

    public CustomJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        x = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        R_2 = 0;
        S = 0;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        initialized = true;
        // Only objects[0] is used, via toString; with no extras the title keeps its earlier value,
        // which is null at first.
        if (objects != null && objects.length > 0) {
            title = objects[0].toString();
        }
        // G of 2 or 3 shows at, 0 or 1 makes it INVISIBLE, and any other value leaves it as the
        // superclass set it.
        if (G == 2) {
            at.setVisibility(View.VISIBLE);
        } else if (G == 0 || G == 1) {
            at.setVisibility(View.INVISIBLE);
        } else if (G == 3) {
            at.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void startWindowFullscreen() {
        at.setText(title);
        super.startWindowFullscreen();
    }

    public boolean backpress() {
        at.setText("");
        return backPress();
    }

    @Override
    public void onClick(View v) {
        initialized = true;
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.back) {
            at.setText("");
        } else if (i == R.id.back_tiny) {
            at.setText("");
        }
    }
}
