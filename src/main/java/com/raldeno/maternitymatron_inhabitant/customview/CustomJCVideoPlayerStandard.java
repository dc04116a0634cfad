/*
 * A lighter subclass of the same cn.jzvd player class k, with no custom timer or progress hiding.
 * It clears at's text on the back ids, writes the setUp title into at before going fullscreen, and
 * keeps at visible when G is 2 or 3.
 */
package com.raldeno.maternitymatron_inhabitant.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.k;

import com.raldeno.maternitymatron_inhabitant.R;

public class CustomJCVideoPlayerStandard extends k {

    private String title;
    private boolean hasSetUp;


    public CustomJCVideoPlayerStandard(Context context) {
        super(context);
    }

    public CustomJCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        R_2 = 0;
        S = 0;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        // Unlike the hide variant, clicks always reach the base handler, because hasSetUp is set
        // here before super is called.
        hasSetUp = true;
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.back) {
            at.setText("");
        } else if (i == R.id.back_tiny) {
            at.setText("");
        }
    }

    public boolean backpress() {
        // Clears at's text first, then returns whatever the inherited backPress() reports.
        at.setText("");
        return backPress();
    }

    @Override
    public void startWindowFullscreen() {
        at.setText(title);
        super.startWindowFullscreen();
    }


    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        hasSetUp = true;
        if (objects != null && objects.length > 0) {
            title = objects[0].toString();
        }
        // 按屏幕模式设置标题可见性
        if (G == 2) {
            at.setVisibility(VISIBLE);
        } else if (G == 0 || G == 1) {
            at.setVisibility(INVISIBLE);
        } else if (G == 3) {
            at.setVisibility(VISIBLE);
        }
    }


}
