/*
 * Asks its ancestors not to intercept touch events on every dispatch. Gestures that start inside
 * this LinearLayout then reach its children instead of being taken over by a scrolling parent.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {
    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Repeated for each event because a ViewGroup clears this request when a new gesture
        // begins with ACTION_DOWN.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }
}
