package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.os.Looper;
import android.view.MotionEvent;

import com.raldeno.maternitymatron_inhabitant.topic_module.videorecord.RecordedButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The record button's gestures, which start and end a section of the recording. */
@RunWith(RobolectricTestRunner.class)
public class RecordedButtonTest {

    private final StringBuilder seen = new StringBuilder();

    private RecordedButton button() {
        RecordedButton button = new RecordedButton(RuntimeEnvironment.getApplication());
        button.setMax(30000);
        button.setOnGestureListener(new RecordedButton.OnGestureListener() {
            @Override
            public void onClick() {
                seen.append("click ");
            }

            @Override
            public void onLongClick() {
                seen.append("long ");
            }

            @Override
            public void onLift() {
                seen.append("lift ");
            }

            @Override
            public void onOver() {
                seen.append("over ");
            }
        });
        return button;
    }

    private static void touch(RecordedButton button, int action) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
    }

    @Test
    public void aTapIsAClickAndHoldingIsALongClickEndedByLifting() {
        RecordedButton button = button();
        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(button, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(button, MotionEvent.ACTION_UP);
        assertEquals("click long lift ", seen.toString());
    }

    @Test
    public void reachingTheMaximumWhileHeldEndsThePress() {
        RecordedButton button = button();
        touch(button, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.setProgress(12000);
        button.setProgress(30000);
        touch(button, MotionEvent.ACTION_UP);
        assertEquals("long over ", seen.toString());
    }
}
