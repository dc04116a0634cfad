/*
 * Shows camera focus progress as a view whose background image and scale change with a three-state
 * cycle: idle, focusing, focused. focus starts only from idle and grows the view, and focusSuccess
 * or focusFail act only while focusing. Either one shrinks the view back, then clears the
 * background 200 ms after that animation ends, returning to idle. Calls made in any other state
 * are ignored. focusCancel resets from any state at once.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.videorecord;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.raldeno.maternitymatron_inhabitant.R;

public class FocusIndicator extends View {
    private static final int STATE_IDLE = 0;
    private static final int STATE_FOCUSING = 1;
    private static final int STATE_FOCUSED = 2;

    private static final int FOCUS_DURATION_MS = 1000;
    private static final int ANIM_DURATION_MS = 200;
    private static final int RESET_DELAY_MS = 200;

    /**
     * Starts at 0, which is STATE_IDLE.
     */
    private int state;

    private Runnable clearTask = new ClearFocusTask();
    private Runnable delayedResetTask = new DelayedResetTask();

    public FocusIndicator(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void focus() {
        if (state == STATE_IDLE) {//空闲开始对焦
            setBackgroundResource(R.drawable.record_ic_focus_focusing);
            animate().withLayer().setDuration(FOCUS_DURATION_MS).scaleX(1.5f).scaleY(1.5f);
            state = STATE_FOCUSING;
        }
    }

    /**
     * 表示聚焦完成
     */
    public void focusSuccess() {
        if (state == STATE_FOCUSING) {
            setBackgroundResource(R.drawable.record_ic_focus_focused);
            // Shrinks back over 200 ms, then delayedResetTask queues the clear; so the background
            // is gone about 400 ms after this call.
            animate().withLayer().setDuration(ANIM_DURATION_MS).scaleX(1f).scaleY(1f).withEndAction(delayedResetTask);
            state = STATE_FOCUSED;
        }
    }

    /**
     * 表示聚焦失败
     */
    public void focusFail() {
        if (state == STATE_FOCUSING) {
            setBackgroundResource(R.drawable.record_ic_focus_failed);
            animate().withLayer().setDuration(ANIM_DURATION_MS).scaleX(1f).scaleY(1f).withEndAction(delayedResetTask);
            // Failure also moves to STATE_FOCUSED so it shares the reset path and blocks a new
            // focus until cleared.
            state = STATE_FOCUSED;
        }
    }

    /**
     * 表示取消聚焦
     */
    public void focusCancel() {
        animate().cancel();
        // Drops any queued clear before running it directly, so it does not run a second time
        // later.
        removeCallbacks(clearTask);
        clearTask.run();
        setScaleX(1f);
        setScaleY(1f);
    }

    private class ClearFocusTask implements Runnable {
        @Override
        public void run() {
            // Going back to idle here is what allows the next focus call to start.
            setBackgroundDrawable(null);
            state = STATE_IDLE;
        }
    }

    private class DelayedResetTask implements Runnable {
        @Override
        public void run() {
            postDelayed(clearTask, RESET_DELAY_MS);
        }
    }
}
