/*
 * startAnimator runs an endless two-second linear animator, whose value becomes the phase offset
 * and triggers a redraw. onDraw builds a closed path from the bottom-left corner, along one period
 * of a sine curve, to the bottom-right corner, and fills it. clearAnimator stops the animation,
 * and detaching from the window calls it too.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A translucent sine wave along the bottom half of the view that moves sideways while its animator
 * runs (startAnimator / clearAnimator).
 */
public class WaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ValueAnimator animator;
    /**
     * Phase shift in whole periods, from 0 to 1. One period spans the width, so a full cycle moves
     * the wave by exactly the width and the loop has no visible jump.
     */
    private float offset;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        // White at alpha 0x55, so what lies behind the view shows through.
        paint.setColor(Color.argb(0x55, 0xff, 0xff, 0xff));
    }

    public void startAnimator() {
        // Cancels any running animator first, so repeated calls never leave two animators driving
        // offset.
        clearAnimator();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void clearAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        clearAnimator();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // Skips drawing before layout, which also keeps the division by w below from using zero.
        if (w == 0 || h == 0) {
            return;
        }
        // The curve is centred on the middle line and swings h/8 each way. For h = 400 it stays
        // between 150 and 250.
        float amplitude = h / 8f, base = h / 2f;
        path.reset();
        path.moveTo(0, h);
        // Steps of 4 px; x = w is reached only when w is a multiple of 4. Otherwise the last point
        // joins straight to (w, h) below.
        for (int x = 0; x <= w; x += 4) {
            // x / w runs from 0 to 1, so the width holds one full period, shifted by offset.
            double angle = 2 * Math.PI * ((double) x / w + offset);
            path.lineTo(x, (float) (base + amplitude * Math.sin(angle)));
        }
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
