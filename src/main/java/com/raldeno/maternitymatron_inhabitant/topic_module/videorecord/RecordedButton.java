/*
 * Draws a round record button and turns touches into click, long-click, lift and over events for
 * an OnGestureListener. A touch down posts a long-press task on a main-thread handler. Lifting the
 * finger before that task runs is a click; lifting after it is a lift. The caller feeds progress
 * through setProgress, which redraws the arc and fires onOver once the maximum is reached during a
 * long press. pressing and longPressed are shared by the touch handler, the delayed task and
 * setProgress, and each path clears them so that only one end event fires per press.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.videorecord;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * The round record button. A tap is a click; holding it is a long click (recording starts), and
 * lifting the finger after that ends it. The ring around the button shows the progress (in ms)
 * towards the maximum; reaching the maximum while held ends the press ("over").
 */
public class RecordedButton extends View {

    public interface OnGestureListener {
        void onClick();

        void onLongClick();

        void onLift();

        void onOver();
    }

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Starts at 1 so that onDraw's division by max has a nonzero divisor before setMax is called.
     */
    private float max = 1;
    private float progress;
    private boolean pressing;
    private boolean longPressed;
    private OnGestureListener onGestureListener;

    /**
     * Acts only if the finger is still down: it marks the press as long, redraws with the smaller
     * inner circle and reports onLongClick.
     */
    private final Runnable longPressTask = new Runnable() {
        @Override
        public void run() {
            if (pressing) {
                longPressed = true;
                invalidate();
                if (onGestureListener != null) {
                    onGestureListener.onLongClick();
                }
            }
        }
    };

    public RecordedButton(Context context) {
        this(context, null);
    }

    public RecordedButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.WHITE);
        ringPaint.setColor(0x66FFFFFF);
        ringPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(0xFFF48FB1);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnGestureListener(OnGestureListener listener) {
        this.onGestureListener = listener;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(float progress) {
        // The stored value is capped at max so the arc never passes a full circle, while the check
        // below uses the argument as given.
        this.progress = Math.min(progress, max);
        invalidate();
        // Clearing pressing here makes the later ACTION_UP see wasPressing as false, so a press
        // that runs to the maximum reports onOver and not onLift as well.
        if (progress >= max && longPressed) {
            pressing = false;
            longPressed = false;
            if (onGestureListener != null) {
                onGestureListener.onOver();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressing = true;
                longPressed = false;
                // Waits the system long-press timeout so the button feels like other long-press
                // views; UP or CANCEL removes the task again.
                handler.postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
                // Returning true claims the gesture so the view keeps getting the following events
                // of this touch.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressTask);
                // The old state is copied before the reset so the callbacks below can see how the
                // press ended.
                boolean wasPressing = pressing;
                boolean wasLong = longPressed;
                pressing = false;
                longPressed = false;
                invalidate();
                if (onGestureListener != null && wasPressing) {
                    // A long press ends with onLift on either UP or CANCEL. A short press is a
                    // click only on UP, so a cancelled tap reports nothing.
                    if (wasLong) {
                        onGestureListener.onLift();
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        onGestureListener.onClick();
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a fourteenth of the smaller side, and the radius is inset by half the
        // stroke so the ring stays inside the view. For example, size 140 gives stroke 10 and ring
        // radius 65.
        float stroke = size / 14;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float ringRadius = size / 2 - stroke / 2;
        ringPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, ringRadius, ringPaint);
        // the inner circle shrinks while recording
        canvas.drawCircle(cx, cy, longPressed ? size / 4 : size / 3, circlePaint);
        if (progress > 0) {
            ringRect.set(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);
            // The arc starts at the top (-90 degrees) and sweeps clockwise in proportion to
            // progress. For example, progress 5000 with max 10000 sweeps 180 degrees.
            canvas.drawArc(ringRect, -90, 360 * progress / max, false, progressPaint);
        }
    }
}
