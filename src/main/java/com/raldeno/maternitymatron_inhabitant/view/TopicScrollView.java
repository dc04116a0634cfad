/*
 * An outer scroll view that decides, gesture by gesture, whether it or an inner child handles a
 * vertical drag. curView is an inner scrollable that may scroll back to its own top before this
 * view takes a downward drag. targetView marks a region at the bottom where, once this view cannot
 * scroll further, upward drags are left to children. Both are optional and are set from outside.
 */
package com.raldeno.maternitymatron_inhabitant.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class TopicScrollView extends ObservableNestedScrollView {

    private View targetView;

    private ViewGroup curView;
    private float downY;
    private float downX;
    /**
     * Minimum movement in pixels before a move counts as a drag, scaled for the device.
     */
    private int touchSlop;

    public TopicScrollView(Context context) {
        this(context, null);
    }

    public TopicScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean should = true;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Saves the start point; later MOVE events measure from it, and
                // isTargetBottomReached tests downY.
                downY = ev.getY();
                downX = ev.getX();
                should = super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // 偏移距离
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;

                // Within the slop, NestedScrollView decides. Past it, dy > 0 means the finger
                // moved down, pulling content toward its top, and dy < 0 means the finger moved
                // up.
                if (Math.abs(dy) > touchSlop) {
                    if (dy > 0) {
                        if (canScrollVertically(-1)) {
                            // Intercepts unless curView can still scroll up on its own.
                            should = !canCurViewScrollUp();
                        } else
                            should = super.onInterceptTouchEvent(ev);
                    } else if (dy < 0) {
                        if (canScrollVertically(1)) {
                            should = true;
                        } else {
                            // When already at the bottom, this view intercepts only if the gesture
                            // began above targetView's region.
                            should = !isTargetBottomReached();
                        }
                    } else {
                        should = super.onInterceptTouchEvent(ev);
                    }

                } else
                    should = super.onInterceptTouchEvent(ev);
                break;
            default:
                should = super.onInterceptTouchEvent(ev);
                break;
        }
        return should;
    }

    private boolean isTargetBottomReached() {
        boolean targetBottomReached = false;
        if (targetView != null) {
            // With height 1000 and target height 600 this is 400, so a touch that started at y 500
            // counts as reached. Without a targetView the method returns false.
            final int reachedRan = this.getHeight() - targetView.getHeight();
            if (downY > reachedRan) {
                targetBottomReached = true;
            }
        }

        return targetBottomReached;
    }

    private boolean canCurViewScrollUp() {
        if (curView == null)
            return false;

        return curView.canScrollVertically(-1);
    }

    public void setTargetView(View targetView) {
        this.targetView = targetView;
    }

    public void setCurView(ViewGroup curView) {
        this.curView = curView;
    }
}
