/*
 * A video player view on the library base class k that hides eight inherited views after each
 * setUp and keeps the first extra setUp argument as a title. The title is written into at only
 * when the window goes fullscreen, and both back buttons and backpress clear it, so setUp must
 * have received a title before startWindowFullscreen or the text is set to null.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.k;

import com.raldeno.maternitymatron_inhabitant.R;

public class NoControlVideoPlayerStandard extends k {
    private boolean touched;
    private String title;

    public NoControlVideoPlayerStandard(Context context) {
        super(context);
    }

    public NoControlVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both inherited values are zeroed on each measure pass, before the superclass measures
        // with them.
        R_2 = 0;
        S = 0;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onClick(View v) {
        touched = true;
        super.onClick(v);
        int i = v.getId();
        // After the superclass handles the click, either back button clears the title text.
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

        // This runs after the superclass setup, so these eight views end up hidden whatever it
        // set.
        J.setVisibility(GONE);
        L.setVisibility(GONE);
        K.setVisibility(GONE);
        M.setVisibility(GONE);
        N.setVisibility(GONE);
        Q.setVisibility(GONE);
        O.setVisibility(GONE);
        P.setVisibility(GONE);
        touched = true;
        // Only the first extra argument is kept; with none the earlier title stays, and a null
        // first argument would throw on toString.
        if (objects != null && objects.length > 0) {
            title = objects[0].toString();
        }
        // G values 2 and 3 show both views, 0 and 1 hide them while keeping their space, and any
        // other value leaves them unchanged.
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

    @Override
    public void updateStartImage() {
        // F value 3 shows J with the pause image, 6 and 7 hide J, and any other value only swaps
        // in the play image; az is hidden in every branch.
        if (F == 3) {
            J.setVisibility(VISIBLE);
            J.setImageResource(R.drawable.jz_click_pause_selector);
            az.setVisibility(INVISIBLE);
        } else if (F == 7) {
            J.setVisibility(INVISIBLE);
            az.setVisibility(INVISIBLE);
        } else if (F == 6) {
            J.setVisibility(INVISIBLE);
            J.setImageResource(R.drawable.jz_click_replay_selector);
            az.setVisibility(INVISIBLE);
        } else {
            J.setImageResource(R.drawable.jz_click_play_selector);
            az.setVisibility(INVISIBLE);
        }
    }

}
