/*
 * Keeps SwipeRefreshLayout from taking over a gesture that moves sideways, so horizontally
 * scrolling children still get it. ACTION_DOWN stores the start point and clears the flag. A move
 * past the touch slop that is more horizontal than vertical sets the flag. Every later move in
 * that gesture then returns false without calling the superclass, until UP, CANCEL or a new DOWN
 * clears the flag.
 */
package com.raldeno.maternitymatron_inhabitant.customview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 处理水平滑动冲突的自定义SwipeRefreshLayout
 */

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private float lastTouchY;

    private float lastTouchX;

    private final int touchSlop;

    private boolean isHorizontalDrag;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean originResult = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = ev.getY();
                lastTouchX = ev.getX();
                isHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalDrag) {
                    return originResult;
                }
                float currentY = ev.getY();
                float currentX = ev.getX();
                // yDiff holds the horizontal distance and xDiff the vertical one. For example, a
                // start of (100,100) and a move to (130,110) give yDiff 30 and xDiff 10, so with a
                // slop of 8 the gesture counts as horizontal.
                float yDiff = Math.abs(currentX - lastTouchX);
                float xDiff = Math.abs(currentY - lastTouchY);

                if (yDiff > touchSlop  && yDiff > xDiff) {
                    isHorizontalDrag = true;
                    return originResult;
                }
        }
        // DOWN, UP, CANCEL and non-horizontal moves all reach the superclass here, so pull-down
        // detection works as usual.
        originResult = super.onInterceptTouchEvent(ev);
        return originResult;
    }
}
