/*
 * The same player view as the control-hiding one in this package, but it hides no views and keeps
 * the inherited start image: setUp keeps the first extra argument as a title,
 * startWindowFullscreen writes it into at, and both back buttons and backpress clear it again.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.k;

import com.raldeno.maternitymatron_inhabitant.R;

public class VideoPlayerStandard extends k {
    private boolean touched;
    private String title;

    public VideoPlayerStandard(Context context) {
        super(context);
    }

    public VideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both inherited values are zeroed on each measure pass, before the superclass measures.
        R_2 = 0;
        S = 0;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        touched = true;
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.back) {
            at.setText("");
        } else if (i == R.id.back_tiny) {
            at.setText("");
        }
    }

    public boolean backpress() {
        at.setText("");
        return backPress();
    }

    @Override
    public void startWindowFullscreen() {
        at.setText(title);
        super.startWindowFullscreen();
    }


    @Override
    public void setUp(String dataSourceObjects, int state, Object... objects) {
        super.setUp(dataSourceObjects, state, objects);


        touched = true;
        // Only the first extra argument becomes the title; with none the earlier title stays.
        if (objects != null && objects.length > 0) {
            title = objects[0].toString();
        }
        // G values 2 and 3 show both views, 0 and 1 make them invisible, and other values leave
        // them as they are.
        if (G == 2) {
            at.setVisibility(View.VISIBLE);
            aq.setVisibility(View.VISIBLE);
        } else if (G == 0 || G == 1) {
            at.setVisibility(View.INVISIBLE);
            aq.setVisibility(View.INVISIBLE);
        } else if (G == 3) {
            at.setVisibility(View.VISIBLE);
            aq.setVisibility(View.VISIBLE);
        }
    }


}
