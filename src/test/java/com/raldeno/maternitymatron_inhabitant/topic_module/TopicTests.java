/*
 * Two static helpers for the community tests, on a class that cannot be instantiated. faces reads
 * the face pictures placed in a text. pickFace opens a screen's face panel and taps one face.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.raldeno.maternitymatron_inhabitant.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the community tests add to login_moudle.AccountTests: the faces in a text and the face panel. */
public final class TopicTests {

    private TopicTests() {
    }

    /** The tokens of the face pictures in a text. */
    public static String faces(CharSequence text) {
        StringBuilder sb = new StringBuilder();
        // The text must be a Spanned or the cast throws. Span sources are joined with no separator
        // in getSpans order, so one [强] span gives "[强]".
        for (ImageSpan span : ((Spanned) text).getSpans(0, text.length(), ImageSpan.class)) {
            sb.append(span.getSource());
        }
        return sb.toString();
    }

    /** Taps face {@code position} of the screen's face panel (the face button opens it). */
    public static void pickFace(Activity screen, int position) {
        screen.findViewById(R.id.ib_bq).performClick();
        // the user is typing in the input (Robolectric keeps the window's focus apart)
        shadowOf(screen).setCurrentFocus(screen.findViewById(R.id.et_content));
        ViewGroup face = screen.findViewById(R.id.face);
        assertEquals(View.VISIBLE, face.getVisibility());
        // The panel's first child is taken as the grid of faces. The position doubles as the item
        // id passed with the click.
        GridView grid = (GridView) face.getChildAt(0);
        grid.performItemClick(null, position, position);
    }
}
