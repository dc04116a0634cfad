/*
 * Turns a ViewPager into a carousel that advances one page every three seconds and wraps from the
 * last page to the first. It uses a single Runnable posted on the view's own queue, and startNext
 * removes any pending copy before posting it again. Setting an adapter starts the cycle, and touch
 * handling pauses it during a gesture.
 */
package com.raldeno.maternitymatron_inhabitant.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * <p>文件描述：自动轮转的ViewPager，可以胜任广告轮播需求<p>
 */public class AutoViewPager extends ViewPager {
    /**
     * With count 3 and current page 2, nextIndex 3 equals the count and becomes 0. A null adapter
     * stops the cycle because the task is not reposted. An empty adapter reposts the task without
     * moving.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            final PagerAdapter adapter = getAdapter();
            if (adapter != null) {
                final int totalCount = adapter.getCount();
                if (totalCount > 0) {
                    int nextIndex = getCurrentItem() + 1;
                    if (nextIndex == totalCount) {
                        nextIndex = 0;
                    }
                    setCurrentItem(nextIndex, true);
                }
                startNext();
            }
        }
    };

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        startNext();
    }

    public void startNext() {
        stopNext();
        postDelayed(autoScrollTask, 3000L);
    }

    public void stopNext() {
        removeCallbacks(autoScrollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 拦截触控事件，在触碰时停止轮播计时，抬手时重新开始
        stopNext();
        // Every touch event cancels the pending advance. Only ACTION_UP or ACTION_CANCEL reposts
        // it, so the pager stays still while a finger is down.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 重新开始
                startNext();
                break;
        }
        return super.onTouchEvent(event);
    }
}
