/*
 * ConstraintLayout that watches touches bound for its children and turns a horizontal swipe into
 * onSlippingRight or onSlippingLeft. onInterceptTouchEvent records the down point. On ACTION_UP or
 * ACTION_CANCEL, when horizontal movement beats vertical movement and the touch slop, it calls the
 * listener and returns true to intercept; otherwise it defers to ConstraintLayout. Children still
 * receive the gesture while it is in progress.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class VideoHuifuLayout extends ConstraintLayout {
    private int touchSlop;
    private float downY;
    private float downX;
    private OnSlippingListener slippingListener;


    public VideoHuifuLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public VideoHuifuLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    public VideoHuifuLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // This method sees ACTION_UP only while a child is handling the gesture. If no child
        // consumes ACTION_DOWN, later events go straight to onTouchEvent, which only delegates, so
        // no swipe is reported.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downX = event.getX();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                float moveY = event.getY()-downY;
                float moveX = event.getX()-downX;
                // e.g. down at (300, 400) and up at (120, 420) gives moveX -180 against moveY 20,
                // which beats a typical slop, so onSlippingLeft fires.
                if(Math.abs(moveX)>Math.abs(moveY)){
                    if(Math.abs(moveX)>touchSlop){
                        if(moveX>0){
                            // Returning true steals the rest of the gesture from the child, which
                            // receives ACTION_CANCEL.
                            if(slippingListener!=null){
                                slippingListener.onSlippingRight(this);
                                return true;
                            }
                        }
                        else if(moveX<0){
                            if(slippingListener!=null){
                                slippingListener.onSlippingLeft(this);
                                return true;
                            }
                        }
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public void setOnSlippingListener(OnSlippingListener listener){
        slippingListener = listener;
    }

    public interface OnSlippingListener{
        void onSlippingRight(View view);
        void onSlippingLeft(View view);
    }
}
