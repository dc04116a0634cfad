/*
 * Tests of the face text helpers in emoji.Util and of the face keyboard's delete key on
 * TopicInfoActivity. The first two tests call Util's setters on a plain TextView and read the
 * pictured tokens back through TopicTests.faces. The third opens a topic page, adds a face with
 * pickFace, and clicks the grid's last cell, the delete key, to check what each press removes.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.topic_module.emoji.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.freshStart;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.open;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.settle;
import static com.raldeno.maternitymatron_inhabitant.topic_module.TopicTests.faces;
import static com.raldeno.maternitymatron_inhabitant.topic_module.TopicTests.pickFace;
import static org.junit.Assert.assertEquals;

/** The rules the faces in topics rest on: tokens shown as pictures, a reply's coloured name, what the delete key removes. */
@RunWith(RobolectricTestRunner.class)
public class FaceTextTest {

    /**
     * The application context, shared by the views built here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void onlyKnownFaceTokensBecomePictures() {
        TextView view = new TextView(context);
        // Only tokens in the face table become pictures: [微笑] and [强] do, while [楼主] and [不存在]
        // stay plain text even though they are bracketed the same way.
        Util.SetMessageTextView(context, view, "[微笑]你好[楼主][不存在][强]");
        assertEquals("[微笑][强]", faces(view.getText()));
        // Null text leaves the view empty rather than failing.
        Util.SetMessageTextView(context, view, null);
        assertEquals("", view.getText().toString());
    }

    @Test
    public void theNameOfAReplyIsColouredBeforeItsText() {
        TextView view = new TextView(context);
        // The second argument is the leading part to colour, and it must match the start of the
        // text.
        Util.SetMessageTextViewForNameColor(context, view, "王月嫂[楼主]：谢谢[微笑]", "王月嫂[楼主]：");
        Spanned text = (Spanned) view.getText();
        ForegroundColorSpan[] colour = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, colour.length);
        assertEquals(0, text.getSpanStart(colour[0]));
        // The span runs from 0 to the prefix length, so it covers the name and stops before the
        // reply.
        assertEquals("王月嫂[楼主]：".length(), text.getSpanEnd(colour[0]));
        assertEquals("[微笑]", faces(text));
    }

    @Test
    public void theDeleteKeyRemovesAWholeFaceOrOneCharacter() {
        // Only this test needs the server, so it resets it here.
        freshStart();
        TopicInfoActivity page = open(TopicInfoActivity.class, new Intent().putExtra("topicId", "topic-0001"));
        settle();
        EditText input = page.findViewById(R.id.et_content);
        input.setText("ab");
        pickFace(page, 0);
        input.setSelection(input.length());
        GridView grid = (GridView) ((ViewGroup) page.findViewById(R.id.face)).getChildAt(0);
        // The delete key is the grid's last cell, so its position is count - 1.
        int delete = grid.getAdapter().getCount() - 1;
        // At the end of the text, the first press removes the whole face token just picked,
        // leaving ab; the next press removes one character.
        grid.performItemClick(null, delete, delete);
        assertEquals("ab", input.getText().toString());
        grid.performItemClick(null, delete, delete);
        assertEquals("a", input.getText().toString());
        input.setText("a]");
        input.setSelection(input.length());
        // A lone ] with no opening bracket is not a face, so only that one character goes.
        grid.performItemClick(null, delete, delete);
        assertEquals("a", input.getText().toString());
        input.setSelection(0);
        // With the cursor at 0 there is nothing before it, so the text is kept.
        grid.performItemClick(null, delete, delete);
        assertEquals("a", input.getText().toString());
    }
}
