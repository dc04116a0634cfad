/*
 * View that turns a vertical swipe into a callback. onTouchEvent stores where the finger went
 * down. On ACTION_UP or ACTION_CANCEL it compares the total movement: when vertical distance beats
 * both horizontal distance and the touch slop, it calls onSlippingDown or onSlippingUp and
 * consumes the event. Everything else goes to View's default handling.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class VideoControlView extends View {
    /**
     * Density-scaled touch slop in pixels from ViewConfiguration. Smaller vertical moves are not
     * treated as swipes.
     */
    private int touchSlop;
    private float downY;
    private float downX;
    private OnSlippingListener slippingListener;
    public VideoControlView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public VideoControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public VideoControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // ACTION_DOWN goes on to super. Unless super reports it handled, for example when
                // the view is clickable, later events of the gesture, ACTION_UP included, are not
                // delivered here.
                downY = event.getY();
                downX = event.getX();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // e.g. down at (100, 200) and up at (110, 260) gives moveY 60 against moveX 10;
                // with a slop of 24 that is a downward swipe.
                float moveY = event.getY()-downY;
                float moveX = event.getX()-downX;
                if(Math.abs(moveY)>Math.abs(moveX)){
                    if(Math.abs(moveY)>touchSlop){
                        if(moveY>0){
                            // Without a listener, even a valid swipe falls through to super.
                            if(slippingListener!=null){
                                slippingListener.onSlippingDown(this);
                                return true;
                            }
                        }
                        else if(moveY<0){
                            if(slippingListener!=null){
                                slippingListener.onSlippingUp(this);
                                return true;
                            }
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setOnSlippingListener(OnSlippingListener listener){
        slippingListener = listener;
    }

    public interface OnSlippingListener{
        void onSlippingDown(View view);
        void onSlippingUp(View view);
    }
}
