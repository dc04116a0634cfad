/*
 * Extends the cn.jzvd player class k. Base click handling is blocked until setUp has run, and
 * setUp also sets visibilities by the value of G. The auto-hide timer is replaced with a task that
 * fires after 2500 ms, and hideProgress hides or shows five base views together. The title from
 * setUp's first extra object is written into at before going fullscreen. A static backPress
 * handles the back key through j's first and second floors, throttled by the shared timestamp A.
 */
package com.raldeno.maternitymatron_inhabitant.customview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.jzvd.i;
import cn.jzvd.j;
import cn.jzvd.k;

import com.raldeno.maternitymatron_inhabitant.R;

import java.util.Timer;

public class CustomHideJCVideoPlayerStandard extends k {
    private String title;
    private boolean hasSetUp;

    public CustomHideJCVideoPlayerStandard(Context context) {
        super(context);
    }

    public CustomHideJCVideoPlayerStandard(Context context, AttributeSet attrs) {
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
        // Until setUp sets hasSetUp, clicks skip the base handler, but the back and back_tiny ids
        // still clear at's text.
        if (hasSetUp){
            super.onClick(v);
        }

        int i = v.getId();
        if (i == R.id.back) {
            at.setText("");
        } else if (i == R.id.back_tiny) {
            at.setText("");
        }
    }

    @Override
    public void startDismissControlViewTimer() {
        // Each call first runs cancelDismissControlViewTimer, then puts a new DismissControlTask
        // on a new Timer, 2500 ms out.
        cancelDismissControlViewTimer();
        ap = new Timer();
        aE = new DismissControlTask();
        ap.schedule(aE, 2500);
    }

    public class DismissControlTask extends k.a_2 {

        @Override
        public void run() {
            // The task runs on the Timer's thread, so the view changes are posted to the UI
            // thread. Nothing is hidden when F is 0, 6 or 7, or when the context is not an
            // Activity.
            if (F != 0
                    && F != 7
                    && F != 6) {
                if (getContext() != null && getContext() instanceof Activity) {
                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Q.setVisibility(INVISIBLE);
                            P.setVisibility(INVISIBLE);
                            J.setVisibility(INVISIBLE);
                            if (aB != null) {
                                aB.dismiss();
                            }
                        }
                    });
                }
            }
        }
    }

    public static boolean backPress() {
        Log.i("JiaoZiVideoPlayer", "backPress");
        // A press within 300 ms of the last handled one returns false and does nothing. For
        // example, with A set at t = 1000, a press at t = 1200 returns false and one at t = 1400
        // goes ahead.
        if (System.currentTimeMillis() - A < 300) {
            return false;
        }
        if (j.getSecondFloor() != null) {
            A = System.currentTimeMillis();
            i secondFloor = j.getSecondFloor();
            // Sends event 8 when the second floor's G is 2 and event 10 otherwise, then calls
            // playOnThisJzvd on the first floor. A is stamped beforehand so the throttle counts
            // from this press.
            secondFloor.onEvent(secondFloor.G == 2 ? 8 : 10);
            j.getFirstFloor().playOnThisJzvd();
            return true;
        } else if (j.getFirstFloor() != null && j.getFirstFloor().G == 2) {
            A = System.currentTimeMillis();
            j.getFirstFloor().clearFloatScreen();
            cn.jzvd.c.instance().releaseMediaPlayer();
            j.completeAll();
            return true;
        }
        return false;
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
        // With no extra objects the previous title is kept.
        if (objects != null && objects.length > 0) {
            title = objects[0].toString();
        }
        // 按屏幕模式设置标题可见性
        if (G == 2) {
            at.setVisibility(VISIBLE);
        } else if (G == 0 || G == 1) {
            at.setVisibility(INVISIBLE);
        } else if (G == 3) {
            at.setVisibility(INVISIBLE);
            av.setVisibility(INVISIBLE);
        }
    }

    public void hideProgress(boolean hide) {
        // GONE lets the five views give up their layout space, and passing false makes all five
        // visible again.
        if (hide) {
            av.setVisibility(View.GONE);
            K.setVisibility(View.GONE);
            L.setVisibility(View.GONE);
            M.setVisibility(View.GONE);
            N.setVisibility(View.GONE);
        } else {
            av.setVisibility(View.VISIBLE);
            K.setVisibility(View.VISIBLE);
            L.setVisibility(View.VISIBLE);
            M.setVisibility(View.VISIBLE);
            N.setVisibility(View.VISIBLE);
        }
    }
}
