/*
 * ViewPager whose onInterceptTouchEvent catches an IllegalArgumentException from the standard
 * implementation, prints the stack trace and carries on.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 消息imageviewpager
 */

public class NewsImageViewpager extends ViewPager{
    public NewsImageViewpager(Context context) {
        super(context);
    }

    public NewsImageViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Stays false when the exception is caught, so that event is not intercepted and goes on
        // to the children.
        boolean result = false;
        try{
            result = super.onInterceptTouchEvent(ev);
        }catch(IllegalArgumentException e){
            e.printStackTrace();
        }
        return result;
    }
}
